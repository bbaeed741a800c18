/*
 * Handles a tennis ball. serve drops it in front of the player and tosses it straight up. A player
 * attacking it with a racket in the main hand redirects it along their look vector and becomes its
 * owner. When it strikes an entity it deals damage scaled by its speed and disappears, and when it
 * strikes a block it simply disappears. Clients draw a crit-particle trail each tick.
 */
package com.altetro.jurisfunstuff.entity;

import com.altetro.jurisfunstuff.JurisFunStuff;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A ball that can be served and then hit with a tennis racket.
 */
public class TennisBall extends ThrowableItemProjectile {

    public static final float SIZE = 0.5f;

    public static final double DAMAGE = 3;

    public static final double GRAVITY = 0.05;
    
    public static final double SERVE_HEIGHT = 1.25;
    
    public static final float SERVE_SPEED = 0.25f;
    
    public static final int TRAIL_PARTICLES = 4;

    public TennisBall(EntityType<? extends TennisBall> type, Level level) {
        super(type, level);
    }

    /**
     * Spawn a ball in front of the player and toss it straight up
     */
    public static TennisBall serve(Level level, Player player) {
        TennisBall ball = new TennisBall(JurisFunStuff.TENNIS_BALL.get(), level);
        Vec3 look = player.getLookAngle();
        ball.setOwner(player);
        ball.setSilent(true);
        // The look vector has unit length, so its x and z parts place the ball at most one block
        // ahead, 1.25 above the feet.
        ball.setPos(player.getX() + look.x, player.getY() + SERVE_HEIGHT, player.getZ() + look.z);
        // Straight up at 0.25 per tick, with zero inaccuracy.
        ball.shoot(0, 1, 0, SERVE_SPEED, 0);
        level.addFreshEntity(ball);
        return ball;
    }
    
    @Override
    protected Item getDefaultItem() {
        return Items.STONE;
    }

    @Override
    protected double getDefaultGravity() {
        return GRAVITY;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            Vec3 motion = getDeltaMovement();
            // The four particles sit at 0, 1/4, 2/4 and 3/4 of this tick's motion and drift
            // against it with a slight upward bias.
            for (int i = 0; i < TRAIL_PARTICLES; i++) {
                level().addParticle(
                    ParticleTypes.CRIT,
                    getX() + motion.x * i / TRAIL_PARTICLES,
                    getY() + motion.y * i / TRAIL_PARTICLES,
                    getZ() + motion.z * i / TRAIL_PARTICLES,
                    -motion.x, -motion.y + 0.2, -motion.z
                );
            }
        }
    }

    @Override
    public boolean isPickable() {
        // Lets a player's attack target the ball, which is how skipAttackInteraction is reached.
        return true;
    }

    /**
     * Swing a tennis racket to make the ball fly in the direction
     * the player is looking
     */
    @Override
    public boolean skipAttackInteraction(Entity attacker) {
        if (!level().isClientSide()
        && attacker instanceof Player player
        && player.getMainHandItem().is(JurisFunStuff.TENNIS_RACKET.get())) {
            // A unit look vector sets the speed to 1 block per tick whatever the ball was doing.
            // needsSync sends the new velocity to clients.
            setDeltaMovement(player.getLookAngle());
            setOwner(player);
            needsSync = true;
        }
        // Returns true for every attacker, racket or not, so the ball never takes normal attack
        // damage.
        return true;
    }

    /**
     * Deal more damage the faster the ball is going
     */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // For example, a racket hit at speed 1.0 gives 3, plus nextInt(3/2+2) = 0–2, for 3–5
        // damage. A served ball at 0.25 gives ceil(0.75) = 1 plus 0–1.
        int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * DAMAGE, 0, Integer.MAX_VALUE));
        damage += random.nextInt(damage / 2 + 2);
        // Without an owner, the ball itself is credited as the attacker.
        DamageSource source = damageSources().thrown(this, getOwner() == null ? this : getOwner());
        if (level() instanceof ServerLevel level) {
            result.getEntity().hurtServer(level, source, damage);
        }
        if (!level().isClientSide()) {
            discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!level().isClientSide()) {
            discard();
        }
    }
}
