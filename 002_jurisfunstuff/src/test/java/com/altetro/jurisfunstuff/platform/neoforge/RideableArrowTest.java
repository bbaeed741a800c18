/*
 * Checks riding an arrow shot from a bow with the mod's rideable arrows in the inventory. The
 * shooter mounts the arrow and rides it until it lands. The bow stays on cooldown after a shot
 * until the player is back on the ground. The shoot helper draws the bow for 20 ticks, releases it
 * and returns whatever the player then rides.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class RideableArrowTest {
    private final TestWorld world = new TestWorld("neoforge");

    private Arrow shoot(ServerPlayer player, InteractionHand hand) {
        // Starts drawing the bow held in the given hand. In vanilla, 20 ticks of drawing is a full
        // draw.
        player.gameMode.useItem(player, world.level, player.getItemInHand(hand), hand);
        world.tick(20);
        player.releaseUsingItem();
        return (Arrow) player.getVehicle();
    }

    @Test
    void shooterRidesTheArrowAndTheBowCoolsDownUntilTenTicksGrounded() {
        ServerPlayer player = world.player("A", 0.5, 0.5, Items.BOW);
        ItemStack bow = player.getMainHandItem();
        player.getInventory().add(new ItemStack(JurisFunStuff.RIDEABLE_ARROW.get(), 16));
        Arrow arrow = shoot(player, InteractionHand.MAIN_HAND);
        // The arrow picks up as a plain vanilla arrow. One of the 16 rideable arrows is spent, so
        // slot 0 reads 15.
        assertTrue(arrow.getPickupItemStackOrigin().is(Items.ARROW));
        assertEquals(15, player.getInventory().getItem(0).getCount());
        // Ticks at most 40 times, stopping once the arrow sticks in the ground. It must have
        // landed past z 10 with the player still aboard.
        for (int i = 0; i < 40 && !arrow.isInGround(); i++) world.tick(1);
        assertTrue(arrow.isInGround() && arrow.getZ() > 10);
        assertEquals(arrow, player.getVehicle());
        assertTrue(player.getCooldowns().isOnCooldown(bow));

        player.stopRiding();
        world.tick(20);
        assertTrue(player.onGround());
        assertFalse(player.getCooldowns().isOnCooldown(bow));
        // Grounded for 10 ticks: airborne again, no cooldown until the next shot.
        player.setPos(player.getX(), 10, player.getZ());
        world.tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(bow));

        // The bow moves to the off hand and is shot again, so the cooldown must follow a shot from
        // either hand.
        world.tick(30);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.setItemInHand(InteractionHand.OFF_HAND, bow);
        shoot(player, InteractionHand.OFF_HAND);
        world.tick(1);
        assertTrue(player.getCooldowns().isOnCooldown(bow));
    }
}
