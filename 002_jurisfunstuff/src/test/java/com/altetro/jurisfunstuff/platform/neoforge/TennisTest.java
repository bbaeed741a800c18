/*
 * Checks the tennis racket. Using it serves a silent ball, owned by the player, one block ahead
 * and tossed upward. Attacking the ball with the racket drives it along the player's look into a
 * pig, while attacking with any other item leaves it untouched. The racket then cools down for
 * exactly 30 ticks.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.entity.TennisBall;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TennisTest {
    private final TestWorld world = new TestWorld("neoforge");

    @Test
    void racketServesABallAndHitsItIntoAMob() {
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.TENNIS_RACKET.get());
        Pig pig = world.pig(0, 5);
        assertEquals(InteractionResult.SUCCESS, world.use(player));
        TennisBall ball = world.only(TennisBall.class);
        // With the player at x 0.5, z 0.5, the ball starts at x 0.5, z 1.5, one block ahead along
        // z, tossed up at 0.25 per tick.
        assertEquals(0, ball.position().distanceTo(new Vec3(0.5, 1 + TennisBall.SERVE_HEIGHT, 1.5)), 1e-9);
        assertEquals(0.25, ball.getDeltaMovement().y, 1e-9);
        assertEquals(player, ball.getOwner());
        assertTrue(ball.isSilent());
        double top = 0;
        // Ticks while the ball still rises or is above y 2, keeping the peak height. The hit
        // therefore lands on the way down, at or below y 2, and the peak must have passed 2.5.
        while (ball.getDeltaMovement().y > 0 || ball.getY() > 2) {
            world.tick(1);
            top = Math.max(top, ball.getY());
        }
        assertTrue(top > 2.5);

        player.attack(ball);
        // After the hit, the ball's z speed is exactly the z of the player's look, with no
        // scaling.
        assertEquals(player.getLookAngle().z, ball.getDeltaMovement().z, 1e-9);
        world.tick(5);
        assertTrue(ball.isRemoved());
        // Within five ticks the ball is gone, and the pig has lost from 3 to 5 health.
        assertTrue(pig.getHealth() >= pig.getMaxHealth() - 5 && pig.getHealth() <= pig.getMaxHealth() - 3, "health " + pig.getHealth());
    }

    @Test
    void anotherItemDoesNotHitTheBall() {
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.TENNIS_RACKET.get());
        world.use(player);
        TennisBall ball = world.only(TennisBall.class);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        Vec3 motion = ball.getDeltaMovement();
        player.attack(ball);
        // With stone in hand, the attack neither changes the ball's motion nor removes it.
        assertEquals(motion, ball.getDeltaMovement());
        assertFalse(ball.isRemoved());
    }

    @Test
    void racketCoolsDownForThirtyTicksAndTheBallGoesOnHittingTheFloor() {
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.TENNIS_RACKET.get());
        world.use(player);
        TennisBall ball = world.only(TennisBall.class);
        // Twenty-nine ticks after the serve, the unhit ball is already removed, yet the racket
        // still cools. One more tick, 30 in all, ends the cooldown.
        world.tick(29);
        assertTrue(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
        assertTrue(ball.isRemoved());
        world.tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
    }
}
