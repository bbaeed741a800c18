// Stand-in for Minecraft: a player's inventory besides what is in the equipment slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final Player player;
	private final ItemStack[] items = new ItemStack[36];

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public int getContainerSize() { return items.length; }

	public ItemStack getItem(int slot) { return items[slot].isEmpty() ? ItemStack.EMPTY : items[slot]; }

	/**
	 * Takes the first empty slot without first merging into like stacks, as Minecraft does.
	 */
	public boolean add(ItemStack stack) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].isEmpty()) {
				items[i] = stack;
				return true;
			}
		}
		return false;
	}

	/** inventoryTick for every stack the player holds: with its slot when worn or in a hand. */
	public void tick() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = player.getItemBySlot(slot);
			if (!stack.isEmpty()) stack.inventoryTick(player.level(), player, slot);
		}
		for (ItemStack stack : items) {
			if (!stack.isEmpty()) stack.inventoryTick(player.level(), player, null);
		}
	}

	public void replaceWith(Inventory other) { System.arraycopy(other.items, 0, items, 0, items.length); }
}
