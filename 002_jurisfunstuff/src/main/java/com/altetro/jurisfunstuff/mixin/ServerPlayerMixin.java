/*
 * When the server copies an old ServerPlayer into its replacement, this carries the transformation
 * over, but only if keepEverything is set and the old player was transformed. The transformation
 * effect is copied first, and only if the new player lacks it; then JurisFunStuff.transform
 * reapplies the old id, name and small-arms flag.
 */
package com.altetro.jurisfunstuff.mixin;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.Transformable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {
    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void juris_fun_stuff$keepTransformation(
            ServerPlayer oldPlayer, boolean keepEverything, CallbackInfo ci) {
        Transformable old = (Transformable) oldPlayer;
        if (!keepEverything || old.juris_fun_stuff$transformationId().isEmpty()) {
            return;
        }

        ServerPlayer player = (ServerPlayer) (Object) this;
        MobEffectInstance inherited = oldPlayer.getEffect(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION));
        if (inherited != null && !player.hasEffect(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION))) {
            // A new instance is built from the old one, so the two players do not share one effect
            // object.
            player.addEffect(new MobEffectInstance(inherited));
        }

        JurisFunStuff.transform(player, old.juris_fun_stuff$transformationId(), old.juris_fun_stuff$transformationName(), old.juris_fun_stuff$smallArms());
    }
}
