/*
 * Checks the floating staff on neoforge: used from the main hand on an animal it toggles an
 * endless floating effect with particles, a sound and a swing; from the off hand, or on a player
 * or a ride, it does nothing; and a floating animal hovers above the floor and sinks slowly after
 * being lifted high.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.effect.FloatingEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class FloatingStaffTest {
    private final TestWorld world = new TestWorld("neoforge");

    @Test
    void staffTogglesFloatingOnAnAnimal() {
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.FLOATING_STAFF.get());
        Pig pig = world.pig(0, 2);
        player.interactOn(pig, InteractionHand.MAIN_HAND);
        assertTrue(player.swinging);
        assertEquals(JurisFunStuff.STAFF_PARTICLES, world.emitted(ParticleTypes.ENTITY_EFFECT));
        assertEquals(1, world.emitted(SoundEvents.EVOKER_CAST_SPELL));
        MobEffectInstance floating = pig.getEffect(JurisFunStuff.effect(JurisFunStuff.FLOATING));
        assertTrue(floating.isInfiniteDuration() && floating.isAmbient() && floating.isVisible());
        // A second use on an animal that already floats removes the effect instead of adding it
        // again.
        player.interactOn(pig, InteractionHand.MAIN_HAND);
        assertFalse(pig.hasEffect(JurisFunStuff.effect(JurisFunStuff.FLOATING)));
    }

    @Test
    void staffDoesNothingFromTheOtherHandWithAnotherItemOrOnANonAnimal() {
        ServerPlayer player = world.player("A", 0.5, 0.5, Items.STONE);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(JurisFunStuff.FLOATING_STAFF.get()));
        Pig pig = world.pig(0, 2);
        player.interactOn(pig, InteractionHand.MAIN_HAND);
        ServerPlayer other = world.player("B", 2.5, 0.5, null);
        // summon returns a plain Entity; the skate is cast so its effects can be read.
        LivingEntity skate = (LivingEntity) JurisFunStuff.summon(JurisFunStuff.SKATE, world.level, new BlockPos(3, 1, 3));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(JurisFunStuff.FLOATING_STAFF.get()));
        player.interactOn(other, InteractionHand.MAIN_HAND);
        player.interactOn(skate, InteractionHand.MAIN_HAND);
        // Neither the off-hand staff on the pig nor the main-hand staff on player B or the skate
        // applies the effect.
        for (LivingEntity target : new LivingEntity[] {pig, other, skate}) assertFalse(target.hasEffect(JurisFunStuff.effect(JurisFunStuff.FLOATING)));
        assertEquals(0, world.emitted(SoundEvents.EVOKER_CAST_SPELL));
        assertFalse(player.swinging);
    }

    @Test
    void floatingAnimalHoversLowAndSinksSlowlyOverADrop() {
        Pig pig = world.pig(0, 2);
        // Duration -1 is infinite; the two trues make it ambient and visible, as the staff does.
        pig.addEffect(new MobEffectInstance(JurisFunStuff.effect(JurisFunStuff.FLOATING), -1, 0, true, true));
        world.tick(60);
        // The floor top is y 1, so after 60 ticks the pig must be more than 1.5 blocks up but less
        // than DEPTH + 0.2 above the floor.
        assertTrue(pig.getY() > 2.5 && pig.getY() < 1 + FloatingEffect.DEPTH + 0.2, "y " + pig.getY());
        // The effect keeps slow falling topped up; one tick of slack covers the time since the
        // last refresh.
        assertTrue(pig.getEffect(MobEffects.SLOW_FALLING).getDuration() >= FloatingEffect.SLOW_FALLING_TICKS - 1);
        pig.setPos(0.5, 30, 2.5);
        world.tick(10);
        assertTrue(pig.getY() > 29 && pig.getY() < 30, "y " + pig.getY());
        world.tick(200);
        // After 200 more ticks it has sunk back within the hover range above the floor.
        assertTrue(pig.getY() < 1 + FloatingEffect.DEPTH + 0.2, "y " + pig.getY());
    }
}
