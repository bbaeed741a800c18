/*
 * Covers the blood transformation potion on neoforge: filling it by hitting a player, drinking it
 * to take on that player's disguise, reverting when the effect ends, saving and loading the
 * disguise, and carrying it through respawns. JUnit builds a fresh instance for each test, so
 * every test gets its own world, with player A holding an unfilled potion and player B one block
 * ahead of A along +Z.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.Transformable;
import com.altetro.jurisfunstuff.item.BloodPotionItem;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;

import org.junit.jupiter.api.Test;

class BloodPotionTest {
    private final TestWorld world = new TestWorld("neoforge");
    private final ServerPlayer a = world.player("A", 0.5, 0.5, JurisFunStuff.BLOOD_TRANSFORMATION_POTION.get());
    private final ServerPlayer b = world.player("B", 0.5, 1.5, null);

    /**
     * Joins id, name and small-arms flag with slashes; an untransformed player reads "//false".
     */
    private static String disguise(ServerPlayer player) {
        Transformable t = (Transformable) player;
        return t.juris_fun_stuff$transformationId() + "/" + t.juris_fun_stuff$transformationName() + "/" + t.juris_fun_stuff$smallArms();
    }

    /**
     * Puts the player into B's disguise directly, with wide arms, and adds the hidden
     * transformation effect for its full length, so reverting can be timed without drinking.
     */
    private void transformIntoB(ServerPlayer player) {
        JurisFunStuff.transform(player, b.getStringUUID(), "B", false);
        player.addEffect(new MobEffectInstance(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION), JurisFunStuff.TRANSFORMATION_TICKS, 0, false, false));
    }

    @Test
    void hittingAPlayerFillsAnEmptyPotionOnlyOnce() {
        ItemStack potion = a.getMainHandItem();
        // Hitting a mob that is not a player leaves the potion unfilled.
        a.attack(world.pig(3, 3));
        assertEquals("", BloodPotionItem.target(potion, BloodPotionItem.UUID_KEY));
        a.attack(b);
        // A second hit on another player must not overwrite the first target.
        a.attack(world.player("C", 2.5, 0.5, null));
        assertEquals(b.getStringUUID(), BloodPotionItem.target(potion, BloodPotionItem.UUID_KEY));
        assertEquals("B", BloodPotionItem.target(potion, BloodPotionItem.NAME_KEY));
    }

    @Test
    void drinkingAFilledPotionTransformsTheDrinker() {
        // An unfilled potion cannot be used; once filled, use with sneak held starts drinking and
        // returns CONSUME.
        assertEquals(InteractionResult.FAIL, world.use(a));
        a.attack(b);
        a.setShiftKeyDown(true);
        assertEquals(InteractionResult.CONSUME, world.use(a));
        assertEquals(ItemUseAnimation.DRINK, a.getUseItem().getUseAnimation());
        // Stderr is captured to find the transformation log line and restored in finally even if
        // an assertion inside fails.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // After USE_DURATION - 1 ticks the drink is not finished and no disguise is set; the
            // last tick completes it.
            world.tick(BloodPotionItem.USE_DURATION - 1);
            assertEquals("//false", disguise(a));
            world.tick(1);
        } finally {
            System.setErr(err);
        }
        // Drinking here sets the small-arms flag to true, unlike transformIntoB.
        assertEquals(b.getStringUUID() + "/B/true", disguise(a));
        assertTrue(log.toString().contains("Player A transformed into B"));
        MobEffectInstance effect = a.getEffect(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION));
        assertEquals(JurisFunStuff.TRANSFORMATION_TICKS, effect.getDuration());
        assertFalse(effect.isVisible());
        assertTrue(a.getMainHandItem().isEmpty());
        assertEquals(1, world.emitted(SoundEvents.EVOKER_CAST_SPELL));
        assertEquals(BloodPotionItem.PARTICLES, world.emitted(ParticleTypes.ENTITY_EFFECT));
    }

    @Test
    void transformationRevertsWithASoundOnceTheEffectEnds() {
        transformIntoB(a);
        // One tick before the effect ends the disguise still holds; it clears on the tick the
        // effect runs out, and the depletion sound is counted once over the five ticks after.
        world.tick(JurisFunStuff.TRANSFORMATION_TICKS - 1);
        assertEquals(b.getStringUUID() + "/B/false", disguise(a));
        world.tick(1);
        assertEquals("//false", disguise(a));
        world.tick(5);
        assertEquals(1, world.emitted(SoundEvents.RESPAWN_ANCHOR_DEPLETE.value()));
    }

    @Test
    void disguiseIsSavedOnlyWhileTransformedAndLastsAfterLoading() {
        PlayerList players = new PlayerList(world.level);
        String target = b.getStringUUID() + "/B/false";
        CompoundTag plain = players.save(a);
        assertFalse(plain.contains("juris_fun_stuff:transformation"));
        transformIntoB(a);
        CompoundTag saved = players.save(a);
        assertEquals(b.getStringUUID(), saved.getStringOr("juris_fun_stuff:transformation", ""));
        a.discard();
        // The new player named A gets the same UUID as the discarded one, as a player rejoining
        // would.
        ServerPlayer loaded = world.player("A", 0.5, 0.5, null);
        players.load(loaded, saved);
        world.tick(100);
        assertEquals(target, disguise(loaded));
        // The loaded effect keeps counting down from where it was saved: 100 ticks after loading,
        // TRANSFORMATION_TICKS - 100 remain.
        assertEquals(JurisFunStuff.TRANSFORMATION_TICKS - 100, loaded.getEffect(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION)).getDuration());
        world.tick(JurisFunStuff.TRANSFORMATION_TICKS - 100);
        assertEquals("//false", disguise(loaded));
        assertEquals(1, world.emitted(SoundEvents.RESPAWN_ANCHOR_DEPLETE.value()));
        // Loading into another player copies the disguise, and loading the plain save clears an
        // existing one.
        players.load(b, saved);
        assertEquals(target, disguise(b));
        players.load(b, plain);
        assertEquals("//false", disguise(b));
    }

    @Test
    void returningFromTheEndKeepsTheTransformationButDeathDoesNot() {
        PlayerList players = new PlayerList(world.level);
        transformIntoB(a);
        world.tick(100);
        // true is the return from the End, which keeps the disguise and the remaining effect time;
        // false, a respawn after death, drops both.
        ServerPlayer back = players.respawn(a, true);
        assertEquals(b.getStringUUID() + "/B/false", disguise(back));
        assertEquals(JurisFunStuff.TRANSFORMATION_TICKS - 100, back.getEffect(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION)).getDuration());
        ServerPlayer dead = players.respawn(back, false);
        assertEquals("//false", disguise(dead));
        assertFalse(dead.hasEffect(JurisFunStuff.effect(JurisFunStuff.TRANSFORMATION)));
    }
}
