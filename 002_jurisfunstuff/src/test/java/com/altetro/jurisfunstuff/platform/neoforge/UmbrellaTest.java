package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.client.UmbrellaHatModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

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
        wearer.setPos(0.5, 30, 0.5);
        world.tick(10);
        assertTrue(wearer.hasEffect(MobEffects.SLOW_FALLING));
        assertTrue(wearer.getDeltaMovement().y > -0.3);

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
        ClientLevel client = new ClientLevel(world.level);
        Submission hat = Minecraft.getInstance().getEntityRenderDispatcher().render(client.getEntity(wearer.getUUID())).submitted().get(1);
        assertEquals(UmbrellaHatModel.TEXTURE, hat.texture());
        assertEquals("head(hat, canopy, pole)", hat.parts());
    }
}
