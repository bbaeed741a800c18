// Stand-in for Minecraft: a baked model part with its cubes, pose and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void setPos(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setRotation(float xRot, float yRot, float zRot) {
		this.xRot = xRot;
		this.yRot = yRot;
		this.zRot = zRot;
	}

	public void copyFrom(ModelPart other) {
		setPos(other.x, other.y, other.z);
		setRotation(other.xRot, other.yRot, other.zRot);
	}

	/** What is drawn: the visible children that carry cubes or hold such, as a tree of names with cube counts, for example "a[1](b[2], c(d[1]))". */
	public String describe() {
		return children.entrySet().stream().filter(e -> e.getValue().visible).map(e -> e.getValue().describe(e.getKey()))
				.filter(drawn -> !drawn.isEmpty()).collect(Collectors.joining(", "));
	}

	private String describe(String name) {
		String below = describe();
		if (cubes.isEmpty() && below.isEmpty()) return "";
		return name + (cubes.isEmpty() ? "" : "[" + cubes.size() + "]") + (below.isEmpty() ? "" : "(" + below + ")");
	}

	public record Cube(float x, float y, float z, float width, float height, float depth, int u, int v) {}
}
