// Stand-in for Minecraft: the slots an attribute modifier applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY, MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;

	public static EquipmentSlotGroup bySlot(EquipmentSlot slot) { return valueOf(slot.name()); }

	public boolean test(EquipmentSlot slot) { return this == ANY || name().equals(slot.name()); }
}
