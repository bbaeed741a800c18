// Stand-in for Minecraft: where an entity reads its saved data.
package net.minecraft.world.level.storage;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class ValueInput {
	private final CompoundTag tag;

	public ValueInput(CompoundTag tag) { this.tag = tag; }

	public String getStringOr(String key, String fallback) { return tag.getStringOr(key, fallback); }

	public boolean getBooleanOr(String key, boolean fallback) { return tag.getBooleanOr(key, fallback); }

	public double getDoubleOr(String key, double fallback) { return tag.getDoubleOr(key, fallback); }

	public float getFloatOr(String key, float fallback) { return tag.getFloatOr(key, fallback); }

	public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }

	/** The entries of the list under the key. */
	public List<ValueInput> children(String key) { return tag.contains(key) ? tag.list(key).stream().map(ValueInput::new).toList() : List.of(); }
}
