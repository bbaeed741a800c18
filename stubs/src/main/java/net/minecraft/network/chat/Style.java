// Stand-in for Minecraft: the style of a text component (its colour only).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color) {
	public static final Style EMPTY = new Style(null);

	public ChatFormatting getColor() { return color; }
}
