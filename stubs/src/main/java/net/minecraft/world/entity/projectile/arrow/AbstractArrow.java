// Stand-in for Minecraft: an arrow, which stops in the ground and carries its riders.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public static final double BASE_DAMAGE = 2;

	private ItemStack pickupItemStack = ItemStack.EMPTY;
	private boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickup, ItemStack weapon) {
		this(type, level);
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
		setOwner(owner);
		pickupItemStack = pickup.copy();
	}

	public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }

	public boolean isInGround() { return inGround; }

	@Override
	protected double getDefaultGravity() { return 0.05; }

	@Override
	public void tick() {
		if (inGround) {
			// Only counts ticks here, while Minecraft removes an arrow that has stayed stuck for a
			// while.
			tickCount++;
			return;
		}
		super.tick();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		inGround = true;
		setDeltaMovement(Vec3.ZERO);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		if (level() instanceof ServerLevel level) {
			float damage = (float) Math.ceil(getDeltaMovement().length() * BASE_DAMAGE);
			result.getEntity().hurtServer(level, damageSources().arrow(this, getOwner()), damage);
		}
		// Removed whether or not the hurt took hold, while Minecraft's arrow bounces off a target
		// it fails to hurt.
		discard();
	}
}
