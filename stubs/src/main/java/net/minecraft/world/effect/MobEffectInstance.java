// Stand-in for Minecraft: an effect on a living entity, with its duration (-1: infinite).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible); }

	public Holder<MobEffect> getEffect() { return effect; }

	public int getDuration() { return duration; }

	public int getAmplifier() { return amplifier; }

	public boolean isAmbient() { return ambient; }

	public boolean isVisible() { return visible; }

	public boolean isInfiniteDuration() { return duration == -1; }

	/** Takes the other's values when it is stronger or lasts longer. */
	public boolean update(MobEffectInstance other) {
		boolean longer = !isInfiniteDuration() && (other.isInfiniteDuration() || other.duration > duration);
		// A weaker but longer other is dropped; Minecraft keeps it as a hidden effect that resumes
		// when this one ends.
		if (other.amplifier < amplifier || other.amplifier == amplifier && !longer) return false;
		duration = other.duration;
		amplifier = other.amplifier;
		ambient = other.ambient;
		visible = other.visible;
		return true;
	}

	/** @return whether the effect is still on after this tick */
	public boolean tickServer(ServerLevel level, LivingEntity entity) {
		if (!isInfiniteDuration() && duration <= 0) return false;
		if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(level, entity, amplifier)) return false;
		if (!isInfiniteDuration()) duration--;
		return isInfiniteDuration() || duration > 0;
	}
}
