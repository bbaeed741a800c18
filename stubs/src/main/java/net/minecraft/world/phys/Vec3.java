// Stand-in for Minecraft: a vector.
package net.minecraft.world.phys;

/**
 * Lacks equals, so vectors with equal coordinates compare unequal here; Minecraft's Vec3 compares
 * coordinates.
 */
public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

	public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }

	public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }

	public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }

	public Vec3 normalize() {
		double length = length();
		return length < 1e-5 ? ZERO : scale(1 / length);
	}

	public double length() { return Math.sqrt(x * x + y * y + z * z); }

	public double horizontalDistance() { return Math.sqrt(x * x + z * z); }

	public double distanceTo(Vec3 v) { return subtract(v).length(); }

	@Override
	public String toString() { return String.format("(%.3f, %.3f, %.3f)", x, y, z); }
}
