// Stand-in for Minecraft: a text component whose style can change.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	private Style style = Style.EMPTY;

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		// Replaces the style and takes any format as its colour; Minecraft applies the format to
		// the current style.
		style = new Style(format);
		return this;
	}

	@Override
	public String getString() {
		if (args == null) return text;
		String pattern = Language.getInstance().getOrDefault(text);
		Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
		try {
			return String.format(pattern, values);
		} catch (IllegalFormatException e) {
			return pattern;
		}
	}

	@Override
	public Style getStyle() { return style; }

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, args);
		copy.style = style;
		return copy;
	}

	@Override
	public String toString() { return getString(); }
}
