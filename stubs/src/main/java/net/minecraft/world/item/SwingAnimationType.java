// Stand-in for Minecraft: how an arm swings with an item.
package net.minecraft.world.item;

public enum SwingAnimationType {
	NONE, WHACK
}
