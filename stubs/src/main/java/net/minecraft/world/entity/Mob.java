// Stand-in for Minecraft: a mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected int xpReward;

	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes(); }

	/**
	 * Does nothing here, while in Minecraft it marks the mob so it never despawns.
	 */
	public void setPersistenceRequired() {}

	public boolean removeWhenFarAway(double distance) { return true; }
}
