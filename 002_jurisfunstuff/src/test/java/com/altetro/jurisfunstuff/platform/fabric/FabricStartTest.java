package com.altetro.jurisfunstuff.platform.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.client.UmbrellaHatModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.server.level.ServerPlayer;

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
        ClientLevel client = new ClientLevel(world.level);
        Submission hat = Minecraft.getInstance().getEntityRenderDispatcher().render(client.getEntity(player.getUUID())).submitted().get(1);
        assertEquals(UmbrellaHatModel.TEXTURE, hat.texture());
        assertEquals("head(hat, canopy, pole), body, right_arm, left_arm, right_leg, left_leg", hat.parts());
    }
}
