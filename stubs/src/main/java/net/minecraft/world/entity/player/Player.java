// Stand-in for Minecraft (as the loaders patch it: entity interaction fires their hooks): a player, with
// inventory, cooldowns, attacks and entity interaction.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.id();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public abstract boolean isCreative();

	public abstract boolean isSpectator();

	public GameProfile getGameProfile() { return gameProfile; }

	@Override
	public Component getName() { return Component.literal(gameProfile.name()); }

	@Override
	public Component getDisplayName() { return getName(); }

	public Inventory getInventory() { return inventory; }

	public ItemCooldowns getCooldowns() { return cooldowns; }

	@Override
	public void tick() {
		cooldowns.tick();
		super.tick();
		if (!level().isClientSide()) inventory.tick();
	}

	/** The ammo the weapon would shoot: any arrow held, else the first in the inventory. */
	public ItemStack getProjectile(ItemStack weapon) {
		if (!(weapon.getItem() instanceof ProjectileWeaponItem)) return ItemStack.EMPTY;
		for (ItemStack held : new ItemStack[] {getOffhandItem(), getMainHandItem()}) {
			if (held.getItem() instanceof ArrowItem) return held;
		}
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			if (inventory.getItem(i).getItem() instanceof ArrowItem) return inventory.getItem(i);
		}
		// With no arrow found this gives empty even in creative, where Minecraft gives a new arrow
		// stack.
		return ItemStack.EMPTY;
	}

	public void attack(Entity target) {
		if (target.skipAttackInteraction(this) || !(level() instanceof ServerLevel level)) return;
		ItemStack weapon = getMainHandItem();
		// Deals the whole attack damage attribute, without Minecraft's attack cooldown scaling,
		// critical hits, sweeps or knockback.
		if (target.hurtServer(level, damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)) && target instanceof LivingEntity living) {
			weapon.hurtEnemy(living, this);
		}
	}

	/** A right click on an entity: the loaders' hooks first, then the entity's own interaction. */
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		InteractionResult result = UseEntityCallback.EVENT.invoker().interact(this, level(), hand, entity, null);
		if (result != InteractionResult.PASS) return result;
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, entity));
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, entity));
		// Ends with the entity's answer, while Minecraft also tries the held item on a living
		// target when that answer does not consume the click.
		return entity.interact(this, hand);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) { super.addAdditionalSaveData(output); }

	@Override
	protected void readAdditionalSaveData(ValueInput input) { super.readAdditionalSaveData(input); }
}
