/*
 * Renders both mounts with one generic MobRenderer: the skate and pogo factories pair a RideModel
 * baked from the matching layer with a shadow radius, texture and uniform scale. The overrides
 * then return those fixed values for every entity of that type. The render state is the plain
 * living-entity state and carries nothing specific to a mount.
 */
package com.altetro.jurisfunstuff.client;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.entity.PogoStick;
import com.altetro.jurisfunstuff.entity.Skate;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public class RideRenderer<T extends Mob> extends MobRenderer<T, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
    /**
     * Keys that context.bakeLayer uses in skate and pogo to fetch each baked mesh.
     */
    public static final ModelLayerLocation SKATE_LAYER = new ModelLayerLocation(JurisFunStuff.id("skate"), "main");
    public static final ModelLayerLocation POGO_LAYER = new ModelLayerLocation(JurisFunStuff.id("pogo_stick"), "main");

    public static final Identifier SKATE_TEXTURE = JurisFunStuff.id("textures/entities/skate_board.png");
    public static final Identifier POGO_TEXTURE = JurisFunStuff.id("textures/entities/pogostick.png");

    public static final float SKATE_SHADOW = 0.3F;
    public static final float POGO_SHADOW = 0.5F;

    /**
     * Only the skate is enlarged; the pogo factory passes 1.
     */
    public static final float SKATE_SCALE = 1.75F;

    private final Identifier texture;
    private final float scale;

    public RideRenderer(EntityRendererProvider.Context context, EntityModel<LivingEntityRenderState> model, float shadowRadius, Identifier texture, float scale) {
        super(context, model, shadowRadius);
        this.texture = texture;
        this.scale = scale;
    }

    public static RideRenderer<Skate> skate(EntityRendererProvider.Context context) {
        return new RideRenderer<>(context, new RideModel(context.bakeLayer(SKATE_LAYER)), SKATE_SHADOW, SKATE_TEXTURE, SKATE_SCALE);
    }

    public static RideRenderer<PogoStick> pogo(EntityRendererProvider.Context context) {
        return new RideRenderer<>(context, new RideModel(context.bakeLayer(POGO_LAYER)), POGO_SHADOW, POGO_TEXTURE, 1.f);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    protected void scale(LivingEntityRenderState state, PoseStack matrices) {
        // Uniform scale on all three axes, so 1.75 makes the skateboard 1.75 times larger in every
        // direction and 1 leaves the pogo stick unchanged.
        matrices.scale(this.scale, this.scale, this.scale);
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        // The same texture is returned for every entity and state.
        return this.texture;
    }
}
