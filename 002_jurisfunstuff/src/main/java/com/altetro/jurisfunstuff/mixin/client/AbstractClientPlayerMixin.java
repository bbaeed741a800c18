/*
 * Runs at the start of AbstractClientPlayer.getSkin: when Disguises.skin gives a skin for this
 * player, that skin is returned and the original method is skipped; a null result leaves the
 * player's own skin.
 */
package com.altetro.jurisfunstuff.mixin.client;

import com.altetro.jurisfunstuff.client.Disguises;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Draws a transformed player with the disguise's skin.
 */
@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin {
    @Inject(method = "getSkin", at = @At("HEAD"), cancellable = true)
    private void juris_fun_stuff$disguiseSkin(CallbackInfoReturnable<PlayerSkin> cir) {
        // The cast goes through Object because the mixin class is not itself a Player subtype.
        PlayerSkin skin = Disguises.skin((Player) (Object) this);
        if (skin != null) {
            cir.setReturnValue(skin);
        }
    }
}
