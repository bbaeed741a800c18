/*
 * Each server tick, while a player is the first passenger, keeps that rider's pogo item on
 * cooldown and, when the stick is on the ground, sets its motion to bounce up and forward along
 * its look. Without a player as first passenger it makes a poof and discards itself. Distance
 * despawning, fall damage and experience on death are switched off.
 */
package com.altetro.jurisfunstuff.entity;

import com.altetro.jurisfunstuff.JurisFunStuff;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Rideable pogo stick that bounces its rider along; disappears as soon as it has no player riding it.
 */
public class PogoStick extends PathfinderMob {

    public static final double MAX_HEALTH = 10;

    public static final double SPEED = 0.05;

    public static final double STEP_HEIGHT = 1;

    /**
     * In ticks; it is set again on every server tick of the ride, so it does not run out while
     * someone is riding.
     */
    public static final int COOLDOWN = 20;

    /**
     * Worked example: facing straight along +Z the look is (0, 0, 1), so a landing sets motion to
     * (0, 0.6, 0.25); looking up or down shortens the x and z parts, since only those parts of the
     * look are scaled by HOP.
     */
    public static final double BOUNCE = 0.6;

    public static final double HOP = 0.25;

    public static final double POOF_HEIGHT = 0.5;

    public static final double POOF_SPEED = 0.5;

    public PogoStick(EntityType<? extends PogoStick> type, Level level) {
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
        // The client returns here, so the cooldown, the bounce and the removal are decided on the
        // server only.
        if (level().isClientSide()) {
            return;
        }
        if (getFirstPassenger() instanceof Player rider) {
            // Keeps the pogo item on cooldown while riding, so it cannot be used to spawn another
            // pogo stick.
            JurisFunStuff.cooldown(rider, JurisFunStuff.POGO.get(), COOLDOWN);

            // Every landing bounces it up again, hopping forward along its look.
            if (onGround()) {
                Vec3 look = getLookAngle();
                setDeltaMovement(look.x * HOP, BOUNCE, look.z * HOP);
            }
        } else {
            JurisFunStuff.poof(this, POOF_HEIGHT, POOF_SPEED);
            discard();
        }
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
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
