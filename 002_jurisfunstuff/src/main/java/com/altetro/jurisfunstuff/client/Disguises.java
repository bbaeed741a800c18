package com.altetro.jurisfunstuff.client;

import com.altetro.jurisfunstuff.Transformable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.GameType;

/**
 * Resolves a transformed player's visual identity — name and skin — on the client, from the
 * impersonated player's id stored in {@link Transformable}.
 */
public class Disguises {
    /**
     * Caches one profile per impersonated player id for the rest of the session, so every frame
     * reuses it instead of making a new unresolved profile.
     */
    private static final Map<UUID, ResolvableProfile> PROFILES = new HashMap<>();

    /** The player the given player is transformed into, or null if they aren't transformed. */
    private static UUID target(Player player) {
        String id = ((Transformable) player).juris_fun_stuff$transformationId();
        if (id.isEmpty()) return null;
        try {
            // A stored id that is not a valid UUID is treated as not transformed rather than an
            // error.
            return UUID.fromString(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean slim(Player player) {
        return ((Transformable) player).juris_fun_stuff$smallArms();
    }

    /**
     * The disguised name, or null to leave the player's real name alone (client-side only).
     *
     * <p>If the local client is in creative or spectator mode, the real name is shown in red
     * instead of the disguise name.
     */
    public static Component name(Player player) {
        if (player.level().isClientSide() && target(player) != null) {
            Minecraft mc = Minecraft.getInstance();
            // With no game mode yet known, the client is treated as survival and sees the disguise
            // name.
            GameType mode = mc.gameMode == null ? GameType.SURVIVAL : mc.gameMode.getPlayerMode();
            if (mode == GameType.CREATIVE || mode == GameType.SPECTATOR) {
                // Creative and spectator viewers see through the disguise: the real name, coloured
                // red.
                return player.getName().copy().withStyle(ChatFormatting.RED);
            }
            return Component.literal(((Transformable) player).juris_fun_stuff$transformationName());
        }
        return null;
    }

    /**
     * The disguised skin, or null to leave the player's real skin alone. The arm style (wide/slim)
     * is taken from the transformation's stored value rather than from whoever we're disguised as.
     */
    public static PlayerSkin skin(Player player) {
        UUID id = target(player);
        if (id == null) return null;

        // Created unresolved here; the render cache fills in the skin later, and until then
        // getOrDefault gives a default skin.
        ResolvableProfile profile = PROFILES.computeIfAbsent(id, ResolvableProfile::createUnresolved);
        PlayerSkin skin = Minecraft.getInstance().playerSkinRenderCache().getOrDefault(profile).playerSkin();

        // Only the model type is replaced; body, cape, elytra and secure come from the looked-up
        // skin.
        return new PlayerSkin(skin.body(), skin.cape(), skin.elytra(),
                slim(player) ? PlayerModelType.SLIM : PlayerModelType.WIDE,
                skin.secure());
    }
}
