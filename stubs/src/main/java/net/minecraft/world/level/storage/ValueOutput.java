// Stand-in for Minecraft: where an entity writes its saved data.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public class ValueOutput {
	private final CompoundTag tag;

	public ValueOutput(CompoundTag tag) { this.tag = tag; }

	public void putString(String key, String value) { tag.putString(key, value); }

	public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }

	public void putDouble(String key, double value) { tag.putDouble(key, value); }

	public void putFloat(String key, float value) { tag.putFloat(key, value); }

	public void putInt(String key, int value) { tag.putInt(key, value); }

	/** Adds an entry to the list under the key and returns where to write it. */
	public ValueOutput addChild(String key) {
		CompoundTag child = new CompoundTag();
		tag.list(key).add(child);
		return new ValueOutput(child);
	}
}
