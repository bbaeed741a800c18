// Stand-in for Minecraft: an item that is worn in a slot; using it puts it on.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, ResourceKey<EquipmentAsset> assetId) {
	public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

	/**
	 * Swaps the whole stack unchecked, where Minecraft refuses some swaps and equips only one item
	 * from a larger stack.
	 */
	public InteractionResult swapWithEquipmentSlot(ItemStack stack, Player player, InteractionHand hand) {
		ItemStack worn = player.getItemBySlot(slot);
		player.setItemSlot(slot, stack);
		player.setItemInHand(hand, worn);
		player.level().playSound(null, player.blockPosition(), equipSound.value(), net.minecraft.sounds.SoundSource.PLAYERS, 1, 1);
		return InteractionResult.SUCCESS;
	}

	public static class Builder {
		private final EquipmentSlot slot;
		/**
		 * Stays null unless set, where Minecraft defaults to the generic armor equip sound.
		 */
		private Holder<SoundEvent> equipSound;
		private ResourceKey<EquipmentAsset> assetId;

		private Builder(EquipmentSlot slot) { this.slot = slot; }

		public Builder setEquipSound(Holder<SoundEvent> equipSound) {
			this.equipSound = equipSound;
			return this;
		}

		public Builder setAsset(ResourceKey<EquipmentAsset> assetId) {
			this.assetId = assetId;
			return this;
		}

		public Equippable build() { return new Equippable(slot, equipSound, assetId); }
	}
}
