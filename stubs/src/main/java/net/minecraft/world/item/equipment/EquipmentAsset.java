// Stand-in for Minecraft: the looks of worn equipment.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}
