// Stand-in for Minecraft: a player model's arms.
package net.minecraft.world.entity.player;

public enum PlayerModelType {
	SLIM, WIDE
}
