// Stand-in for Minecraft: a projectile, which flies with its gravity and hits blocks and entity boxes.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void setOwner(Entity owner) { this.owner = owner; }

	public Entity getOwner() { return owner; }

	protected double getDefaultGravity() { return 0; }

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 direction = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy,
				random.nextGaussian() * 0.0075 * inaccuracy);
		Vec3 motion = direction.scale(velocity);
		setDeltaMovement(motion);
		setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
		setXRot((float) Math.toDegrees(Math.atan2(motion.y, motion.horizontalDistance())));
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		shoot(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch), velocity, inaccuracy);
		Vec3 push = shooter.getDeltaMovement();
		setDeltaMovement(getDeltaMovement().add(push.x, shooter.onGround() ? 0 : push.y, push.z));
	}

	protected boolean canHitEntity(Entity target) {
		// The owner is never hit here, while Minecraft allows it once the projectile has left the
		// owner.
		return target != this && target != owner && target.isPickable() && target.getVehicle() != this;
	}

	@Override
	public void tick() {
		super.tick();
		Vec3 motion = getDeltaMovement();
		setDeltaMovement(new Vec3(motion.x, motion.y - getDefaultGravity(), motion.z).scale(0.99));
		motion = getDeltaMovement();
		HitResult hit = findHit(position(), position().add(motion));
		if (hit == null) {
			setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
		} else {
			setPos(hit.getLocation().x, hit.getLocation().y, hit.getLocation().z);
			if (hit instanceof EntityHitResult entityHit) onHitEntity(entityHit);
			else onHitBlock((BlockHitResult) hit);
		}
	}

	private HitResult findHit(Vec3 from, Vec3 to) {
		HitResult nearest = level().clip(from, to);
		for (Entity target : level().getEntities()) {
			if (!canHitEntity(target)) continue;
			Vec3 at = target.getBoundingBox().inflate(0.3).clip(from, to).orElse(null);
			if (at != null && (nearest == null || at.distanceTo(from) < nearest.getLocation().distanceTo(from))) nearest = new EntityHitResult(target, at);
		}
		return nearest;
	}

	protected void onHitEntity(EntityHitResult result) {}

	protected void onHitBlock(BlockHitResult result) {}
}
