/*
 * Under the forge loader, runs the shared start checks and then the brewing recipe: an amethyst
 * shard turns mundane potions of all three bottle kinds into blood transformation potions, while
 * water and awkward potions, or a stone ingredient, brew nothing.
 */
package com.altetro.jurisfunstuff.platform.forge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;

import org.junit.jupiter.api.Test;

class ForgeStartTest {
    @Test
    void startRegistersContentAndTabEntries() {
        TestWorld.assertStarted("forge");
    }

    @Test
    void mundanePotionsBrewWithAnAmethystShardIntoBloodPotions() {
        new TestWorld("forge");
        ItemStack[] mundane = {
                PotionContents.createItemStack(Items.POTION, Potions.MUNDANE),
                PotionContents.createItemStack(Items.SPLASH_POTION, Potions.MUNDANE),
                PotionContents.createItemStack(Items.LINGERING_POTION, Potions.MUNDANE)};
        // doBrew rewrites the array's stacks in place and returns whether anything brewed, so the
        // next line reads the results from the same array.
        assertTrue(BrewingStandBlockEntity.doBrew(new ItemStack(Items.AMETHYST_SHARD), mundane));
        assertTrue(Arrays.stream(mundane).allMatch(s -> s.is(JurisFunStuff.BLOOD_TRANSFORMATION_POTION.get())));

        ItemStack[] others = {PotionContents.createItemStack(Items.POTION, Potions.WATER), PotionContents.createItemStack(Items.POTION, Potions.AWKWARD)};
        assertFalse(BrewingStandBlockEntity.doBrew(new ItemStack(Items.AMETHYST_SHARD), others));
        ItemStack[] wrongIngredient = {PotionContents.createItemStack(Items.POTION, Potions.MUNDANE)};
        assertFalse(BrewingStandBlockEntity.doBrew(new ItemStack(Items.STONE), wrongIngredient));
        // A brew that fails leaves the stack a plain potion rather than emptying or replacing it.
        assertTrue(wrongIngredient[0].is(Items.POTION));
    }
}
