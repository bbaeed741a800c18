// Stand-in for Minecraft: a stack of items with its components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack();

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	private ItemStack() {
		item = null;
		components = new HashMap<>();
	}

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
		this.components = new HashMap<>(this.item.components);
	}

	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

	public Item getItem() { return isEmpty() ? Items.AIR : item; }

	public boolean is(Item other) { return getItem() == other; }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void shrink(int amount) { count -= amount; }

	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 64); }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		T value = get(type);
		return value == null ? fallback : value;
	}

	public <T> void set(DataComponentType<T> type, T value) {
		if (value == null) components.remove(type);
		else components.put(type, value);
	}

	public ItemStack copy() {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.clear();
		copy.components.putAll(components);
		return copy;
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }

	public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }

	public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }

	public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }

	public ItemUseAnimation getUseAnimation() { return getItem().getUseAnimation(this); }

	public SwingAnimationType getInteractAnimation() { return SwingAnimationType.WHACK; }

	public void hurtEnemy(LivingEntity target, LivingEntity attacker) { getItem().hurtEnemy(this, target, attacker); }

	public void inventoryTick(Level level, Entity entity, EquipmentSlot slot) {
		if (level instanceof ServerLevel server) getItem().inventoryTick(this, server, entity, slot);
	}

	/**
	 * Custom and item name components are ignored, where Minecraft shows them before the
	 * translated description.
	 */
	public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

	/** The name, then the lines the item adds. */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		// Minecraft also adds lines from components such as attribute modifiers, and the item id
		// when advanced; only the name and the item's own lines come here.
		List<Component> lines = new ArrayList<>();
		lines.add(getHoverName());
		getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
		return lines;
	}

	@Override
	public String toString() { return getCount() + " " + getItem(); }
}
