/*
 * Checks the skateboard and pogo stick rides. Using either item spawns a ride with the player
 * aboard, the ride moves forward as ticks pass, the item goes on cooldown, and the ride is removed
 * once the rider leaves. JUnit makes a fresh test instance for each method, so each test gets its
 * own world from the field. The step test is the exception: it builds a new world on each call.
 * Movement is checked by stepping single ticks and comparing the entity's delta movement with the
 * value from the tick before.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.entity.PogoStick;
import com.altetro.jurisfunstuff.entity.Skate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RideTest {
    private final TestWorld world = new TestWorld("neoforge");

    @Test
    void skateboardCarriesItsRiderAndPoofsWhenLeft() {
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.SKATEBOARD.get());
        assertEquals(InteractionResult.SUCCESS, world.use(player));
        Skate skate = world.only(Skate.class);
        assertEquals(skate, player.getVehicle());
        assertEquals(new BlockPos(0, 1, 0), skate.blockPosition());
        assertEquals(0, skate.getYRot());
        // The skate appears at block (0, 1, 0), facing yaw 0 and moving 0.6 per tick along +z.
        // Five ticks at about that speed add about 3 blocks, which is what the z check after the
        // ticks relies on.
        assertEquals(0.6, skate.getDeltaMovement().z, 1e-9);
        world.tick(5);
        assertTrue(skate.getZ() > 3);
        assertTrue(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
        // Leaving the ride removes the skate on the next tick, and that removal emits exactly
        // POOF_PARTICLES poof particles.
        player.stopRiding();
        world.tick(1);
        assertTrue(skate.isRemoved());
        assertEquals(JurisFunStuff.POOF_PARTICLES, world.emitted(ParticleTypes.POOF));
    }

    @Test
    void skateboardDoesNothingInTheAir() {
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.SKATEBOARD.get());
        // After being lifted to y 5 and ticked once, the player is still airborne, so use gives
        // PASS and no skate is spawned.
        player.setPos(0.5, 5, 0.5);
        world.tick(1);
        assertEquals(InteractionResult.PASS, world.use(player));
        assertTrue(world.level.getEntities().stream().noneMatch(Skate.class::isInstance));
    }

    @Test
    void frictionSlowsTheSkateOnlyOnEveryEighthGroundTick() {
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.SKATEBOARD.get());
        world.use(player);
        Entity skate = player.getVehicle();
        List<Integer> slowed = new ArrayList<>();
        double speed = 0.6;
        // Records each tick whose z speed fell below the previous tick's, with 1e-9 slack for
        // floating error. speed starts at the 0.6 that use gives.
        for (int tick = 1; tick <= 18; tick++) {
            world.tick(1);
            if (skate.getDeltaMovement().z < speed - 1e-9) slowed.add(tick);
            speed = skate.getDeltaMovement().z;
        }
        // Tick 1 is airborne (friction not yet discarded); ground ticks 8 and 16 let it act on ticks 10 and 18.
        assertEquals(List.of(1, 10, 18), slowed);
    }

    @Test
    void fallingFasterThanATenthPushesAlongTheLookAndDoesNoHarm() {
        ServerPlayer player = world.player("A", 0.5, 0.5, null);
        Skate skate = (Skate) JurisFunStuff.summon(JurisFunStuff.SKATE, world.level, new BlockPos(0, 20, 0));
        player.startRiding(skate);
        // Spawned at y 20 with 0.3 z speed, so the skate is falling. The first tick builds
        // downward speed. The second tick's z gain must equal DOWNHILL_PUSH exactly, and its y
        // loss must equal GRAVITY plus DOWNHILL_PULL, so nothing else may act in that tick.
        skate.setDeltaMovement(0, 0, 0.3);
        world.tick(1);
        Vec3 before = skate.getDeltaMovement();
        world.tick(1);
        Vec3 after = skate.getDeltaMovement();
        assertEquals(before.z + Skate.DOWNHILL_PUSH, after.z, 1e-9);
        assertEquals(before.y - LivingEntity.GRAVITY - Skate.DOWNHILL_PULL, after.y, 1e-9);
        // Forty more ticks let it land from y 20, and health still at MAX_HEALTH shows the fall
        // did no damage.
        world.tick(40);
        assertTrue(skate.onGround());
        assertEquals(Skate.MAX_HEALTH, skate.getHealth());
    }

    @Test
    void aStepLaunchesTheSkateOnceOnlyWhenTheWayAheadIsClear() {
        // Without a wall the step gives exactly one launch. With stone at y 2 and 3 just beyond
        // the step, it gives none.
        assertEquals(1, launchesOffStep(false));
        assertEquals(0, launchesOffStep(true));
    }

    private static int launchesOffStep(boolean wall) {
        TestWorld world = new TestWorld("neoforge");
        // A one-block stone step at (0, 1, 5), in the skate's path along +z from the player at z
        // 2.5.
        world.fill(0, 1, 5, 0, 1, 5, Blocks.STONE);
        if (wall) world.fill(0, 2, 6, 0, 3, 6, Blocks.STONE);
        ServerPlayer player = world.player("A", 0.5, 2.5, JurisFunStuff.SKATEBOARD.get());
        world.use(player);
        Entity skate = player.getVehicle();
        int launches = 0;
        double rise = 0;
        for (int i = 0; i < 12; i++) {
            world.tick(1);
            // A launch is a tick whose upward speed is greater than the last tick's. For example,
            // y speeds 0, 0.4, 0.3 count once, at 0.4.
            if (skate.getDeltaMovement().y > 0 && skate.getDeltaMovement().y > rise) launches++;
            rise = skate.getDeltaMovement().y;
        }
        // In both runs the skate ends at y 2 or higher, the top face of the stone at y 1.
        assertTrue(skate.getY() >= 2);
        return launches;
    }

    @Test
    void pogoBouncesItsRiderForwardButNotFromWater() {
        ServerPlayer wet = world.player("W", 5.5, 0.5, JurisFunStuff.POGO.get());
        // The water block is in the wet player's own column, and it makes using the pogo PASS
        // without mounting them.
        world.fill(5, 1, 0, 5, 1, 0, Blocks.WATER);
        assertEquals(InteractionResult.PASS, world.use(wet));
        assertFalse(wet.isPassenger());

        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.POGO.get());
        assertEquals(InteractionResult.SUCCESS, world.use(player));
        PogoStick pogo = world.only(PogoStick.class);
        int bounces = 0;
        for (int i = 0; i < 60; i++) {
            world.tick(1);
            // A bounce is a tick whose y speed is exactly BOUNCE. Sixty ticks must give at least
            // three bounces and more than 4 blocks of travel along z.
            if (pogo.getDeltaMovement().y == PogoStick.BOUNCE) bounces++;
        }
        assertTrue(bounces >= 3);
        assertTrue(pogo.getZ() > 4);
        assertEquals(pogo, player.getVehicle());
        assertTrue(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
        player.stopRiding();
        world.tick(1);
        assertTrue(pogo.isRemoved());
    }
}
