// Stand-in for Minecraft: maths helpers.
package net.minecraft.util;

public final class Mth {
	public static int ceil(double value) { return (int) Math.ceil(value); }

	public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
