/*
 * Runs at the start of Player.getDisplayName: a non-null name from Disguises.name replaces the
 * result and skips the original method, while null keeps the player's usual name.
 */
package com.altetro.jurisfunstuff.mixin.client;

import com.altetro.jurisfunstuff.client.Disguises;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shows a transformed player under the disguise's name on the client.
 */
@Mixin(Player.class)
public abstract class PlayerNameMixin {
    @Inject(method = "getDisplayName", at = @At("HEAD"), cancellable = true)
    private void juris_fun_stuff$disguiseName(CallbackInfoReturnable<Component> cir) {
        // Same cast through Object as in the skin hook, since the mixin does not extend Player.
        Component name = Disguises.name((Player) (Object) this);
        if (name != null) {
            cir.setReturnValue(name);
        }
    }
}
