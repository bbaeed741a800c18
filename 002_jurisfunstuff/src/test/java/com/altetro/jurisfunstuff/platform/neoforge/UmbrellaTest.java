/*
 * Checks the umbrella hat. It stacks to one, and using it puts it on the head with one point of
 * armor. Worn, it gives slow falling to its wearer and to the mount the wearer rides. Carried only
 * in the inventory, it gives neither the effect nor armor. The second test checks that the worn
 * hat is drawn with the UmbrellaHatModel texture, and that nothing is drawn once the head slot is
 * empty.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.client.UmbrellaHatModel;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.List;

import org.junit.jupiter.api.Test;

class UmbrellaTest {
    private final TestWorld world = new TestWorld("neoforge");

    @Test
    void wornHatSlowsTheFallOfWearerAndMountButCarriedItDoesNot() {
        ServerPlayer wearer = world.player("A", 0.5, 0.5, JurisFunStuff.UMBRELLA_HAT.get());
        assertEquals(1, wearer.getMainHandItem().getMaxStackSize());
        assertEquals(InteractionResult.SUCCESS, world.use(wearer));
        assertTrue(wearer.getItemBySlot(EquipmentSlot.HEAD).is(JurisFunStuff.UMBRELLA_HAT.get()));
        assertEquals(1, wearer.getArmorValue());
        // Raised to y 30 and ticked 10 times, the wearer has slow falling and falls slower than
        // 0.3 per tick.
        wearer.setPos(0.5, 30, 0.5);
        world.tick(10);
        assertTrue(wearer.hasEffect(MobEffects.SLOW_FALLING));
        assertTrue(wearer.getDeltaMovement().y > -0.3);

        // A skate summoned at y 20 serves as a living mount. One tick with the wearer aboard gives
        // it slow falling too.
        LivingEntity mount = (LivingEntity) JurisFunStuff.summon(JurisFunStuff.SKATE, world.level, new BlockPos(0, 20, 0));
        wearer.startRiding(mount);
        world.tick(1);
        assertTrue(mount.hasEffect(MobEffects.SLOW_FALLING));

        ServerPlayer carrier = world.player("B", 3.5, 0.5, null);
        carrier.getInventory().add(new ItemStack(JurisFunStuff.UMBRELLA_HAT.get()));
        world.tick(1);
        assertFalse(carrier.hasEffect(MobEffects.SLOW_FALLING));
        assertEquals(0, carrier.getArmorValue());
    }

    @Test
    void wornHatIsDrawnWithTheModelAndTextureOfTheClientExtension() {
        ServerPlayer wearer = world.player("A", 0.5, 0.5, JurisFunStuff.UMBRELLA_HAT.get());
        world.use(wearer);
        // In the notation of ModelPart.describe, this is the head part holding canopy and pole
        // with one cube each. Clearing the head slot draws nothing.
        assertEquals(List.of("head(canopy[1], pole[1])"), world.drawn(wearer, UmbrellaHatModel.TEXTURE));
        wearer.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertEquals(List.of(), world.drawn(wearer, UmbrellaHatModel.TEXTURE));
    }
}
