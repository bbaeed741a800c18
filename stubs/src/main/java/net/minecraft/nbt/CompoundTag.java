// Stand-in for Minecraft: a tag of named values.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void putString(String key, String value) { tags.put(key, value); }

	public void putBoolean(String key, boolean value) { tags.put(key, value); }

	public void putDouble(String key, double value) { tags.put(key, value); }

	public void putFloat(String key, float value) { tags.put(key, value); }

	public void putInt(String key, int value) { tags.put(key, value); }

	/** The list of tags under the key, made when there is none. */
	@SuppressWarnings("unchecked")
	public List<CompoundTag> list(String key) { return (List<CompoundTag>) tags.computeIfAbsent(key, k -> new ArrayList<CompoundTag>()); }

	/**
	 * Getters see only a value put with the same type, else the fallback; Minecraft converts
	 * between numeric tags, so putInt then getDoubleOr works there.
	 */
	public String getStringOr(String key, String fallback) { return tags.get(key) instanceof String s ? s : fallback; }

	public boolean getBooleanOr(String key, boolean fallback) { return tags.get(key) instanceof Boolean b ? b : fallback; }

	public double getDoubleOr(String key, double fallback) { return tags.get(key) instanceof Double d ? d : fallback; }

	public float getFloatOr(String key, float fallback) { return tags.get(key) instanceof Float f ? f : fallback; }

	public int getIntOr(String key, int fallback) { return tags.get(key) instanceof Integer i ? i : fallback; }

	public boolean contains(String key) { return tags.containsKey(key); }

	public boolean isEmpty() { return tags.isEmpty(); }

	public CompoundTag merge(CompoundTag other) { tags.putAll(other.tags); return this; }

	/**
	 * Shallow: lists stay shared with the copy, where Minecraft's copy is deep.
	 */
	public CompoundTag copy() { return new CompoundTag().merge(this); }

	@Override
	public boolean equals(Object o) { return o instanceof CompoundTag t && t.tags.equals(tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }

	@Override
	public String toString() { return tags.toString(); }
}
