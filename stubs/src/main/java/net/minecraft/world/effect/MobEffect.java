// Stand-in for Minecraft: a mob effect.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {}

	/** @return whether the effect stays on the entity */
	public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) { return true; }

	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
}
