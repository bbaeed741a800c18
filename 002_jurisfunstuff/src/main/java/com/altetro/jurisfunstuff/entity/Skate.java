package com.altetro.jurisfunstuff.entity;

import com.altetro.jurisfunstuff.JurisFunStuff;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Rideable skateboard; disappears as soon as it has no player riding it.
 */
public class Skate extends PathfinderMob {

    public static final float WIDTH = 0.6f;

    public static final float HEIGHT = 0.25f;

    public static final float RIDER_OFFSET = 0.2625f;

    public static final double LEGACY_RIDER_OFFSET = -0.175;

    public static final double MAX_HEALTH = 10;

    public static final double SPEED = 0.05;

    public static final double STEP_HEIGHT = 1;

    public static final int COOLDOWN = 20;

    public static final double DOWNHILL_SPEED = -0.1;

    public static final double DOWNHILL_PUSH = 0.025;

    public static final double DOWNHILL_PULL = 0.05;

    public static final int FRICTION_INTERVAL = 8;

    public static final double RAMP_REACH = 1.9;

    public static final double RAMP_HEIGHT = STEP_HEIGHT + 0.1;
    
    public static final double POOF_HEIGHT = 0.25;
    
    public static final double POOF_SPEED = 0.5;

    /**
     * Ticks spent on the ground or against a wall; friction only applies
     * every FRICTION_INTERVAL of them, so the skate glides along.
     */
    private int groundTicks;

    /**
     * Set in move when the skate stepped up onto a higher block: a point
     * above where the step started. On a later tick, if the space ahead of
     * it is empty, the skate is launched upward as if off a ramp.
     */
    private Vec3 ramp;

    /**
     * Tick count at which the last step-up happened.
     */
    private int rampTick;
    
    public Skate(EntityType<? extends Skate> type, Level level) {
        super(type, level);
        xpReward = 0;
        setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, MAX_HEALTH)
            .add(Attributes.STEP_HEIGHT, STEP_HEIGHT)
            .add(Attributes.MOVEMENT_SPEED, SPEED);
    }
    
    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            return;
        }
        if (getFirstPassenger() instanceof Player rider) {
            // Keeps the skateboard item on cooldown while riding, so it cannot be used to spawn
            // another skate.
            JurisFunStuff.cooldown(rider, JurisFunStuff.SKATEBOARD.get(), COOLDOWN);

            Vec3 look = getLookAngle();
            Vec3 motion = getDeltaMovement();
            // Only once falling faster than 0.1 per tick is it treated as a downhill run: speed
            // builds along the look direction and the drop steepens.
            if (motion.y < DOWNHILL_SPEED) {
                setDeltaMovement(motion.x + look.x * DOWNHILL_PUSH, motion.y - DOWNHILL_PULL, motion.z + look.z * DOWNHILL_PUSH);
            }

            if (!horizontalCollision && !onGround()) {
                groundTicks = 0;
                // Friction is skipped entirely while airborne, and the ground counter restarts for
                // the next landing.
                setDiscardFriction(true);
            } else {
                groundTicks++;
                // On the ground friction applies on one tick in eight, e.g. ticks 8, 16, 24, so
                // the skate slows gradually.
                setDiscardFriction(groundTicks % FRICTION_INTERVAL != 0);
            }

            // Waits at least one tick after the step-up so the position ahead is judged from the
            // new height.
            if (ramp != null && tickCount > rampTick) {
                // Launch only if nothing lies beyond the step
                Vec3 ahead = ramp.add(look.x * RAMP_REACH, 0, look.z * RAMP_REACH);
                if (level().isEmptyBlock(BlockPos.containing(ahead))) {
                    motion = getDeltaMovement();
                    // Adds the horizontal speed as upward speed, so a faster skate leaves the ramp
                    // higher.
                    setDeltaMovement(motion.x, motion.y + motion.horizontalDistance(), motion.z);
                }
                // Cleared whether or not it launched, so one step gives at most one launch.
                ramp = null;
            }
        } else {
            // No player rider means it is removed at once, including after a dismount.
            JurisFunStuff.poof(this, POOF_HEIGHT, POOF_SPEED);
            discard();
        }
    }

    @Override
    public void move(MoverType type, Vec3 movement) {
        Vec3 start = position();
        super.move(type, movement);
        // A rise greater than the requested upward movement means the step-height logic lifted it;
        // the epsilon ignores rounding.
        if (!level().isClientSide() && (getY() - start.y) > Math.max(movement.y, 0) + 1e-7) {
            ramp = start.add(0, RAMP_HEIGHT, 0);
            rampTick = tickCount;
        }
    }
    
    @Override
    public boolean removeWhenFarAway(double distance) {
        // Together with setPersistenceRequired, this stops the skate despawning while far from
        // players.
        return false;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return source.is(DamageTypes.FALL) || super.isInvulnerableTo(level, source);
    }
}
