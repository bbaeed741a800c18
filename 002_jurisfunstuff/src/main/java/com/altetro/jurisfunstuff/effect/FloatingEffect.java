/*
 * Keeps an entity hovering just above the ground by running hover on every tick of the effect.
 * shouldApplyEffectTickThisTick always returns true, and applyEffectTick always returns true.
 * hover passes SLOW_FALLING_TICKS to the shared slow-falling helper. When nearGround finds any
 * non-empty block below, hover also overwrites the vertical velocity with LIFT and keeps the
 * horizontal motion.
 */
package com.altetro.jurisfunstuff.effect;

import com.altetro.jurisfunstuff.JurisFunStuff;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Slows falling and gently lifts the entity while it is close to the
 * ground, so it hovers just above it.
 */
public class FloatingEffect extends MobEffect {

    public static final int SLOW_FALLING_TICKS = 25;

    /**
     * Replaces the Y velocity rather than adding to it, so near the ground the entity rises at
     * 0.075 per tick however fast it was falling.
     */
    public static final double LIFT = 0.075;

    public static final double REACH = 0.5;

    public static final int DEPTH = 2;

    public FloatingEffect() {
        super(MobEffectCategory.NEUTRAL, JurisFunStuff.FLOATING_COLOR);
    }
    
    private static void hover(LivingEntity entity) {
        JurisFunStuff.slowFalling(entity, SLOW_FALLING_TICKS);
        
        if (nearGround(entity.level(), entity.position())) {
            Vec3 motion = entity.getDeltaMovement();
            entity.setDeltaMovement(motion.x, LIFT, motion.z);
        }
    }

    private static boolean nearGround(Level level, Vec3 pos) {
        // dx starts at -0.5 and steps by 1.0, so it only takes -0.5 and 0.5, and dz does the same.
        // With DEPTH 2 that makes eight probes, and the loop stops at the first solid one.
        for (double dx = -REACH; dx <= REACH; dx += REACH * 2) {
            for (double dz = -REACH; dz <= REACH; dz += REACH * 2) {
                for (int dy = 1; dy <= DEPTH; dy++) {
                    // containing floors each coordinate, so an entity at y 64.3 checks blocks 63
                    // and 62 under each corner.
                    BlockPos under = BlockPos.containing(pos.x + dx, pos.y - dy, pos.z + dz);
                    if (!level.isEmptyBlock(under)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * @return Should the entity still have effect next tick?
     */
    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
    	hover(entity);
        return true;
    }
    
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
