// Stand-in for Minecraft: an item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	final Map<DataComponentType<?>, Object> components;
	private final String descriptionId;

	public Item(Properties properties) {
		if (properties.id == null) throw new NullPointerException("Item id not set");
		components = new HashMap<>(properties.components);
		descriptionId = "item." + properties.id.location().getNamespace() + "." + properties.id.location().getPath();
	}

	@Override
	public Item asItem() { return this; }

	public String getDescriptionId() { return descriptionId; }

	/** Equippable items are put on; anything else does nothing. */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Only the equippable component is checked, where Minecraft's use also handles consumable
		// items.
		ItemStack stack = player.getItemInHand(hand);
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		return equippable == null ? InteractionResult.PASS : equippable.swapWithEquipmentSlot(stack, player, hand);
	}

	/**
	 * Returns the stack untouched, where Minecraft consumes an item that has a consumable
	 * component.
	 */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }

	/**
	 * Always zero, where Minecraft takes a consumable component's duration.
	 */
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

	public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }

	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}

	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {}

	@Override
	public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}

	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();
		private ResourceKey<Item> id;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

		public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

		public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
	}
}
