// Stand-in for Minecraft (as NeoForge patches it: entities hold data attachments): the base entity, with position,
// motion, box, axis-by-axis collision with step-up, riding, and save/load.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
	private static final double EPSILON = 1e-7;
	private static int nextId;

	private final EntityType<?> type;
	private final Level level;
	private final int id = ++nextId;
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private AABB bb;
	private float yRot;
	private float xRot;
	private boolean onGround;
	public boolean horizontalCollision;
	public boolean needsSync;
	public int tickCount;
	public double fallDistance;
	private boolean shiftKeyDown;
	private boolean silent;
	private boolean removed;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		setPos(0, 0, 0);
	}

	public EntityType<?> getType() { return type; }

	public Level level() { return level; }

	public int getId() { return id; }

	public UUID getUUID() { return uuid; }

	public String getStringUUID() { return uuid.toString(); }

	public void setUUID(UUID uuid) { this.uuid = uuid; }

	public Component getName() { return type.getDescription(); }

	public Component getDisplayName() { return getName(); }

	public DamageSources damageSources() { return level.damageSources(); }

	public double getX() { return position.x; }

	public double getY() { return position.y; }

	public double getZ() { return position.z; }

	public Vec3 position() { return position; }

	public double getEyeY() { return position.y + type.getDimensions().eyeHeight(); }

	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

	public AABB getBoundingBox() { return bb; }

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
		bb = type.getDimensions().makeBoundingBox(position);
	}

	public Vec3 getDeltaMovement() { return deltaMovement; }

	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

	public float getYRot() { return yRot; }

	public void setYRot(float yRot) { this.yRot = yRot; }

	public float getXRot() { return xRot; }

	public void setXRot(float xRot) { this.xRot = xRot; }

	public void setYHeadRot(float yHeadRot) {}

	public void setYBodyRot(float yBodyRot) {}

	public Vec3 getLookAngle() { return calculateViewVector(xRot, yRot); }

	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public boolean onGround() { return onGround; }

	public boolean isShiftKeyDown() { return shiftKeyDown; }

	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

	public boolean isSilent() { return silent; }

	public void setSilent(boolean silent) { this.silent = silent; }

	public boolean isInWater() { return level.containsWater(bb); }

	public boolean isRemoved() { return removed; }

	public boolean isAlive() { return !removed; }

	public void discard() {
		removed = true;
		ejectPassengers();
		stopRiding();
	}

	public boolean isPickable() { return false; }

	public boolean skipAttackInteraction(Entity attacker) { return false; }

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

	/**
	 * Only removal makes it invulnerable; Minecraft also checks the invulnerable flag and fire and
	 * fall-damage immunity.
	 */
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return removed; }

	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	public double maxUpStep() { return 0; }

	public void tick() { tickCount++; }

	/** Ticks a passenger: it doesn't move itself, its vehicle carries it. */
	public void rideTick() {
		setDeltaMovement(Vec3.ZERO);
		tick();
		if (vehicle != null) vehicle.positionRider(this);
	}

	protected void positionRider(Entity passenger) {
		// A fixed height above the vehicle; Minecraft also subtracts the passenger's own vehicle
		// attachment point.
		passenger.setPos(getX(), getY() + type.getDimensions().passengerAttachment(), getZ());
	}

	public boolean startRiding(Entity vehicle) {
		// Checks only the vehicle's own vehicle, so a longer loop is allowed; Minecraft walks the
		// whole vehicle chain, refuses the current vehicle and asks canRide and canAddPassenger.
		if (vehicle == this || vehicle.vehicle == this) return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		onGround = false;
		vehicle.positionRider(this);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null) vehicle.passengers.remove(this);
		vehicle = null;
	}

	public void ejectPassengers() { List.copyOf(passengers).forEach(Entity::stopRiding); }

	public Entity getVehicle() { return vehicle; }

	public boolean isPassenger() { return vehicle != null; }

	public List<Entity> getPassengers() { return passengers; }

	public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }

	public void move(MoverType type, Vec3 movement) {
		// The mover type is ignored; Minecraft limits piston and shulker pushes and skips
		// collision for an entity with noPhysics.
		Vec3 allowed = collide(movement);
		setPos(getX() + allowed.x, getY() + allowed.y, getZ() + allowed.z);
		boolean hitX = Math.abs(movement.x - allowed.x) > EPSILON, hitZ = Math.abs(movement.z - allowed.z) > EPSILON;
		boolean hitY = Math.abs(movement.y - allowed.y) > EPSILON;
		horizontalCollision = hitX || hitZ;
		onGround = hitY && movement.y < 0;
		checkFallDamage(allowed.y, onGround);
		Vec3 motion = getDeltaMovement();
		setDeltaMovement(hitX ? 0 : motion.x, hitY ? 0 : motion.y, hitZ ? 0 : motion.z);
	}

	private Vec3 collide(Vec3 movement) {
		AABB box = getBoundingBox();
		Vec3 result = collideBoundingBox(movement, box, level.getBlockCollisions(box.expandTowards(movement)));
		boolean hitHorizontal = Math.abs(movement.x - result.x) > EPSILON || Math.abs(movement.z - result.z) > EPSILON;
		boolean landing = movement.y < 0 && Math.abs(movement.y - result.y) > EPSILON;
		double step = maxUpStep();
		if (step <= 0 || !hitHorizontal || !(onGround || landing)) return result;
		List<AABB> blocks = level.getBlockCollisions(box.expandTowards(movement.x, step, movement.z).expandTowards(0, movement.y, 0));
		// Tries only the full step height; Minecraft also tries the lower heights of block tops
		// within the step.
		Vec3 up = collideBoundingBox(new Vec3(0, step, 0), box, blocks);
		Vec3 stepped = collideBoundingBox(new Vec3(movement.x, 0, movement.z), box.move(up), blocks).add(up);
		if (stepped.horizontalDistance() <= result.horizontalDistance() + EPSILON) return result;
		return stepped.add(collideBoundingBox(new Vec3(0, -stepped.y + Math.min(movement.y, 0), 0), box.move(stepped), blocks));
	}

	private static Vec3 collideBoundingBox(Vec3 movement, AABB box, List<AABB> blocks) {
		double dy = movement.y, dx = movement.x, dz = movement.z;
		for (AABB block : blocks) dy = clip(1, block, box, dy);
		box = box.move(0, dy, 0);
		boolean zFirst = Math.abs(dx) < Math.abs(dz);
		if (zFirst) {
			for (AABB block : blocks) dz = clip(2, block, box, dz);
			box = box.move(0, 0, dz);
		}
		for (AABB block : blocks) dx = clip(0, block, box, dx);
		box = box.move(dx, 0, 0);
		if (!zFirst) {
			for (AABB block : blocks) dz = clip(2, block, box, dz);
		}
		return new Vec3(dx, dy, dz);
	}

	/** How far box may move along the axis (0 x, 1 y, 2 z) before it meets block. */
	private static double clip(int axis, AABB block, AABB box, double d) {
		double[] bMin = {block.minX, block.minY, block.minZ}, bMax = {block.maxX, block.maxY, block.maxZ};
		double[] min = {box.minX, box.minY, box.minZ}, max = {box.maxX, box.maxY, box.maxZ};
		for (int other = 0; other < 3; other++) {
			if (other != axis && (max[other] <= bMin[other] + EPSILON || min[other] >= bMax[other] - EPSILON)) return d;
		}
		if (d > 0 && bMin[axis] >= max[axis] - EPSILON) return Math.max(0, Math.min(d, bMin[axis] - max[axis]));
		if (d < 0 && bMax[axis] <= min[axis] + EPSILON) return Math.min(0, Math.max(d, bMax[axis] - min[axis]));
		return d;
	}

	protected void checkFallDamage(double dy, boolean onGround) {
		if (isInWater()) {
			resetFallDistance();
		} else if (onGround) {
			// Always a multiplier of 1; Minecraft lets the block landed on apply the damage, so a
			// hay bale reduces it.
			if (fallDistance > 0) causeFallDamage(fallDistance, 1, damageSources().fall());
			resetFallDistance();
		} else if (dy < 0) {
			fallDistance -= dy;
		}
	}

	public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) { return false; }

	public void resetFallDistance() { fallDistance = 0; }

	public void saveWithoutId(ValueOutput output) {
		// Only the UUID, as a string, and the position are saved; Minecraft writes the UUID as an
		// int array and also motion, rotation, fall distance and more.
		output.putString("UUID", getStringUUID());
		output.putDouble("X", getX());
		output.putDouble("Y", getY());
		output.putDouble("Z", getZ());
		addAdditionalSaveData(output);
	}

	public void load(ValueInput input) {
		uuid = UUID.fromString(input.getStringOr("UUID", getStringUUID()));
		setPos(input.getDoubleOr("X", getX()), input.getDoubleOr("Y", getY()), input.getDoubleOr("Z", getZ()));
		readAdditionalSaveData(input);
	}

	protected void addAdditionalSaveData(ValueOutput output) {}

	protected void readAdditionalSaveData(ValueInput input) {}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> type.defaultValue()); }

	/** Sets the attachment, and on the server sends a synced one to the clients that track this entity. */
	public <T> T setData(AttachmentType<T> type, T data) {
		// Creates the default when absent, so it is returned as the old value where NeoForge
		// returns null.
		T old = getData(type);
		attachments.put(type, data);
		if (level instanceof ServerLevel server) {
			for (Level client : server.clients) {
				Entity copy = client.getEntity(uuid);
				if (copy != null) type.sync(data, copy);
			}
		}
		return old;
	}

	/** Sends every synced attachment to the client's copy of this entity, as when it starts being tracked. */
	public void syncAttachmentsTo(Entity copy) {
		attachments.forEach((type, data) -> syncOne(type, data, copy));
	}

	@SuppressWarnings("unchecked")
	private static <T> void syncOne(AttachmentType<T> type, Object data, Entity copy) { type.sync((T) data, copy); }

	@Override
	public String toString() { return getClass().getSimpleName() + "#" + id + position; }
}
