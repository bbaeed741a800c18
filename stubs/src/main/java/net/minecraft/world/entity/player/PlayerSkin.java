// Stand-in for Minecraft: a player's skin textures and model.
package net.minecraft.world.entity.player;

import net.minecraft.resources.Identifier;

public record PlayerSkin(Identifier body, Identifier cape, Identifier elytra, PlayerModelType model, boolean secure) {}
