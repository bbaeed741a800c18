/*
 * Renders the mod's entities and transformed players through a client view of the test level on
 * neoforge. The first test checks the renderer, shadow, drawn parts, texture and scale chosen for
 * the skateboard, pogo stick and tennis ball, and that each ride's texture file matches its
 * model's texture size; the second checks the disguise name and skin hooks under survival and
 * creative game modes.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.TestWorld;
import com.altetro.jurisfunstuff.client.RideModel;
import com.altetro.jurisfunstuff.client.RideRenderer;
import com.altetro.jurisfunstuff.entity.TennisBall;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher.Report;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class ClientTest {
    private final TestWorld world = new TestWorld("neoforge");

    private Report render(ClientLevel client, Entity entity) {
        // The entity is looked up in the client level by UUID, so it must be in the server level
        // that the ClientLevel was built from.
        return Minecraft.getInstance().getEntityRenderDispatcher().render(client.getEntity(entity.getUUID()));
    }

    private static void assertTexture(Identifier texture, int width, int height) throws IOException {
        // The texture id maps to the classpath path /assets/<namespace>/<path>; width and height
        // are compared together in one string so a failure shows both.
        BufferedImage image = ImageIO.read(ClientTest.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()));
        assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
    }

    @Test
    void ridesAndBallAreDrawnWithTheirModelsTexturesAndScales() throws IOException {
        TennisBall ball = TennisBall.serve(world.level, world.player("A", 4.5, 0.5, null));
        Entity skate = JurisFunStuff.summon(JurisFunStuff.SKATE, world.level, new BlockPos(0, 1, 0));
        Entity pogo = JurisFunStuff.summon(JurisFunStuff.POGO_STICK, world.level, new BlockPos(2, 1, 0));
        ClientLevel client = new ClientLevel(world.level);

        Report drawn = render(client, skate);
        assertInstanceOf(RideRenderer.class, drawn.renderer());
        assertEquals(RideRenderer.SKATE_SHADOW, drawn.shadow());
        // The expected Submission borrows the actual submission's item, so only parts, texture and
        // scale are really compared.
        assertEquals(new Submission("group2[1](cube_r1[1], cube_r2[1], group3(cube_r3[2]), group(cube_r4[2]))", RideRenderer.SKATE_TEXTURE, RideRenderer.SKATE_SCALE, drawn.submitted().get(0).item()), drawn.submitted().get(0));
        drawn = render(client, pogo);
        assertEquals(RideRenderer.POGO_SHADOW, drawn.shadow());
        assertEquals(new Submission("root[2](palo[8])", RideRenderer.POGO_TEXTURE, 1, drawn.submitted().get(0).item()), drawn.submitted().get(0));
        drawn = render(client, ball);
        assertInstanceOf(ThrownItemRenderer.class, drawn.renderer());
        // The served ball is drawn as a thrown item, a stone stack.
        assertEquals(Items.STONE, drawn.submitted().get(0).item().getItem());

        assertTexture(RideRenderer.SKATE_TEXTURE, RideModel.skateBoard().textureWidth(), RideModel.skateBoard().textureHeight());
        assertTexture(RideRenderer.POGO_TEXTURE, RideModel.pogoStick().textureWidth(), RideModel.pogoStick().textureHeight());
    }

    @Test
    void transformedPlayerShowsTheTargetsNameAndSkinOnClients() {
        ServerPlayer a = world.player("A", 0.5, 0.5, null);
        ServerPlayer b = world.player("B", 2.5, 0.5, null);
        Minecraft mc = Minecraft.getInstance();
        // The client game mode is set before the disguise checks; under survival the disguise is
        // shown.
        mc.gameMode = new MultiPlayerGameMode(GameType.SURVIVAL);
        ClientLevel client = new ClientLevel(world.level);
        AbstractClientPlayer seenA = (AbstractClientPlayer) client.getEntity(a.getUUID());
        assertEquals("A", seenA.getDisplayName().getString());
        assertEquals(DefaultPlayerSkin.get(a.getUUID()), seenA.getSkin());

        JurisFunStuff.transform(a, b.getStringUUID(), "B", true);
        assertEquals("B", seenA.getDisplayName().getString());
        // Only the body texture is compared, because the model type follows the small-arms flag
        // rather than B's own skin.
        assertEquals(DefaultPlayerSkin.get(b.getUUID()).body(), seenA.getSkin().body());
        assertEquals(PlayerModelType.SLIM, seenA.getSkin().model());
        JurisFunStuff.transform(a, b.getStringUUID(), "B", false);
        assertEquals(PlayerModelType.WIDE, seenA.getSkin().model());
        // The server player keeps its real display name; only the client copy shows the disguise.
        assertEquals("A", a.getDisplayName().getString());

        // In creative the client shows A's real name, coloured red, instead of the disguise.
        mc.gameMode = new MultiPlayerGameMode(GameType.CREATIVE);
        Component name = seenA.getDisplayName();
        assertEquals("A", name.getString());
        assertEquals(ChatFormatting.RED, name.getStyle().getColor());
    }
}
