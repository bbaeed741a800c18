// Stand-in for Minecraft: the item stack components the mod and the stand-in read.
package net.minecraft.core.component;

import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Only six of Minecraft's components exist here, as name-only types without the codecs the game
 * attaches.
 */
public final class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
	public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
	public static final DataComponentType<Rarity> RARITY = new DataComponentType<>("rarity");
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>("attribute_modifiers");
	public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>("potion_contents");
	public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");
}
