/*
 * Summons the configured entity at the player's block when the item is used on the ground. The
 * ride's body, head and yaw are turned to the player's facing, the player is mounted, and the ride
 * is pushed horizontally along the look direction. Use is refused when airborne, or when in water
 * if dryOnly is set. The tooltip comes from TooltipItem.
 */
package com.altetro.jurisfunstuff.item;

import com.altetro.jurisfunstuff.JurisFunStuff;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RideItem extends TooltipItem {

    public static final double PUSH = 0.6;
    
    private final Supplier<? extends EntityType<?>> ride;
    
    private final boolean dryOnly;
    
    public RideItem(Properties properties, Supplier<? extends EntityType<?>> ride, boolean dryOnly, int lines) {
        super(properties, lines);
        this.ride = ride;
        this.dryOnly = dryOnly;
    }

    private boolean mount(Level level, Player player) {
        if (!player.onGround() || (dryOnly && player.isInWater())) {
            // A refusal becomes PASS in use.
            return false;
        }
        
        if (level instanceof ServerLevel serverLevel) {
            Entity ride = JurisFunStuff.summon(this.ride, serverLevel, player.blockPosition());
            if (ride != null) {
                ride.setYRot(player.getYRot());
                ride.setYBodyRot(player.getYRot());
                ride.setYHeadRot(player.getYRot());
                player.startRiding(ride);
                Vec3 look = player.getLookAngle();
                // Only the horizontal look parts are scaled by 0.6. Looking level along x gives
                // 0.6 per tick, while looking downward shrinks the push.
                ride.setDeltaMovement(look.x * PUSH, 0, look.z * PUSH);
            }
        }
        
        // Returns true on the client and even when summon returned null, so use still reports
        // SUCCESS.
        return true;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return mount(level, player) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
