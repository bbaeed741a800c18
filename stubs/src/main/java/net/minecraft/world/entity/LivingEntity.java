// Stand-in for Minecraft: a living entity, with health, attributes, effects, equipment, item use, gravity and
// ground friction.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	public static final double GRAVITY = 0.08;
	public static final double SLOW_FALLING_GRAVITY = 0.01;

	private final AttributeSupplier attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private boolean discardFriction;
	private ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private int useItemRemaining;
	public boolean swinging;
	public InteractionHand swingingArm;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = DefaultAttributes.getSupplier(type);
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.STEP_HEIGHT)
				.add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
	}

	/** The base value plus the modifiers of the stacks worn in the slots they apply to. */
	public double getAttributeValue(Holder<Attribute> attribute) {
		double value = attributes.getBaseValue(attribute);
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			for (ItemAttributeModifiers.Entry entry : getItemBySlot(slot).getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
				if (entry.attribute().equals(attribute) && entry.slot().test(slot)) value += entry.modifier().amount();
			}
		}
		return value;
	}

	public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }

	@Override
	public double maxUpStep() { return getAttributeValue(Attributes.STEP_HEIGHT); }

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

	public boolean isDeadOrDying() { return health <= 0; }

	@Override
	public boolean isPickable() { return !isRemoved(); }

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Any damage left comes straight off health in this stub, while Minecraft also applies
		// armor, absorption and a hurt cooldown, and handles death.
		if (isInvulnerableTo(level, source) || isDeadOrDying()) return false;
		setHealth(health - amount);
		return true;
	}

	@Override
	public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
		int damage = (int) Math.ceil((fallDistance - 3) * damageMultiplier);
		if (damage <= 0 || !(level() instanceof ServerLevel server)) return false;
		hurtServer(server, source, damage);
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

	public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance old = activeEffects.get(instance.getEffect());
		if (old != null) return old.update(instance);
		activeEffects.put(instance.getEffect(), new MobEffectInstance(instance));
		return true;
	}

	public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

	protected void tickEffects() {
		Iterator<MobEffectInstance> it = activeEffects.values().iterator();
		while (it.hasNext()) {
			if (!it.next().tickServer((ServerLevel) level(), this)) it.remove();
		}
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }

	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }

	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

	public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

	private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

	/**
	 * Only sets the two fields here, with no swing timer or packets as in Minecraft.
	 */
	public void swing(InteractionHand hand, SwingAnimationType animation, boolean sendToSwingingEntity) {
		swinging = true;
		swingingArm = hand;
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem()) return;
		useItem = stack;
		usedHand = hand;
		useItemRemaining = stack.getUseDuration(this);
	}

	public boolean isUsingItem() { return !useItem.isEmpty(); }

	public ItemStack getUseItem() { return useItem; }

	public void releaseUsingItem() {
		if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining);
		stopUsingItem();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	private void updatingUsingItem() {
		if (!isUsingItem()) return;
		if (getItemInHand(usedHand) != useItem) {
			stopUsingItem();
		} else if (--useItemRemaining == 0) {
			ItemStack result = useItem.finishUsingItem(level(), this);
			if (result != useItem) setItemInHand(usedHand, result);
			stopUsingItem();
		}
	}

	public void setDiscardFriction(boolean discardFriction) { this.discardFriction = discardFriction; }

	public boolean shouldDiscardFriction() { return discardFriction; }

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide()) return;
		tickEffects();
		updatingUsingItem();
		if (!isPassenger()) travel();
	}

	/** Moves by the motion, then gravity (slowed while slow falling and going down) and, unless discarded, friction. */
	protected void travel() {
		move(MoverType.SELF, getDeltaMovement());
		Vec3 motion = getDeltaMovement();
		boolean slowFalling = motion.y <= 0 && hasEffect(MobEffects.SLOW_FALLING);
		if (slowFalling) resetFallDistance();
		double y = motion.y - (slowFalling ? SLOW_FALLING_GRAVITY : GRAVITY);
		if (shouldDiscardFriction()) {
			setDeltaMovement(motion.x, y, motion.z);
		} else {
			// In this stub every block grips like a plain one (0.6), while Minecraft uses the
			// friction of the block below, so ice slides further there.
			double friction = onGround() ? 0.6 * 0.91 : 0.91;
			setDeltaMovement(motion.x * friction, y * 0.98, motion.z * friction);
		}
	}

	/** Saves the health and the active effects. */
	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		// Minecraft also saves attributes, absorption and other living state, which this stub
		// leaves out.
		output.putFloat("Health", health);
		for (MobEffectInstance effect : activeEffects.values()) {
			ValueOutput saved = output.addChild("active_effects");
			saved.putString("id", BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()).toString());
			saved.putInt("duration", effect.getDuration());
			saved.putInt("amplifier", effect.getAmplifier());
			saved.putBoolean("ambient", effect.isAmbient());
			saved.putBoolean("show_particles", effect.isVisible());
		}
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		health = input.getFloatOr("Health", health);
		for (ValueInput saved : input.children("active_effects")) {
			MobEffect effect = BuiltInRegistries.MOB_EFFECT.getValue(Identifier.parse(saved.getStringOr("id", "")));
			if (effect != null) addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), saved.getIntOr("duration", 0),
					saved.getIntOr("amplifier", 0), saved.getBooleanOr("ambient", false), saved.getBooleanOr("show_particles", true)));
		}
	}
}
