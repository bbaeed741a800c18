/*
 * Runs the shared start checks under the fabric loader and checks the worn umbrella: after the
 * player uses the umbrella item, the client draws the head with the canopy and pole that
 * UmbrellaHatModel hangs on it, in the umbrella texture, and once the head slot is emptied nothing
 * in that texture is drawn.
 */
package com.altetro.jurisfunstuff.platform.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.client.UmbrellaHatModel;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class FabricStartTest {
    @Test
    void startRegistersContentAndTabEntries() {
        TestWorld.assertStarted("fabric");
    }

    @Test
    void wornUmbrellaIsDrawnByTheArmorRendererOnTheWearersPose() {
        TestWorld world = new TestWorld("fabric");
        ServerPlayer player = world.player("A", 0.5, 0.5, JurisFunStuff.UMBRELLA_HAT.get());
        world.use(player);
        assertEquals(List.of("head(canopy[1], pole[1])"), world.drawn(player, UmbrellaHatModel.TEXTURE));
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertEquals(List.of(), world.drawn(player, UmbrellaHatModel.TEXTURE));
    }
}
