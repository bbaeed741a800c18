// Stand-in for Minecraft: a text component, literal or translated through the lang files.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	Style getStyle();

	MutableComponent copy();

	static MutableComponent literal(String text) { return new MutableComponent(text, null); }

	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
