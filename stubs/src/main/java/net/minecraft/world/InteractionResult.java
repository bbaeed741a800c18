// Stand-in for Minecraft: the result of a use or an interaction.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, FAIL, PASS
}
