// Stand-in for NeoForge: client-side extras of an item, here the model and texture it is worn with.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
	Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

	static IClientItemExtensions of(ItemStack stack) { return BY_ITEM.getOrDefault(stack.getItem(), DEFAULT); }

	/** The model to draw the worn item with, or the original. */
	default Model<?> getGenericArmorModel(ItemStack stack, EquipmentSlot slot, Model<?> original) { return original; }

	/** The texture to draw the worn item with, or the default. */
	default Identifier getArmorTexture(ItemStack stack, EquipmentSlot slot, Identifier defaultTexture) { return defaultTexture; }
}
