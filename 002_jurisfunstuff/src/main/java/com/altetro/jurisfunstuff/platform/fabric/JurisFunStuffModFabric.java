/*
 * Common Fabric entry point that runs the shared registration through FabricRegistrar. It then
 * connects creative tab contents, entity interaction and mob attributes to Fabric events and
 * registries.
 */
package com.altetro.jurisfunstuff.platform.fabric;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.entity.PogoStick;
import com.altetro.jurisfunstuff.entity.Skate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.world.InteractionResult;

public class JurisFunStuffModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Runs first because the later steps read entity and item suppliers that this registration
        // fills.
        JurisFunStuff.register(new FabricRegistrar());

        JurisFunStuff.addToCreativeTabs((tab, item) ->
                CreativeModeTabEvents.modifyOutputEvent(tab).register(output -> output.accept(item.get())));

        // Forwards every entity use to the shared handler but returns PASS, so vanilla and other
        // listeners still handle the interaction.
        UseEntityCallback.EVENT.register((player, level, hand, entity, entityHitResult) -> {
            JurisFunStuff.onInteractEntity(player, hand, entity);
            return InteractionResult.PASS;
        });

        // Registers default attributes for both ride entities, built by their own createAttributes
        // methods.
        FabricDefaultAttributeRegistry.register(JurisFunStuff.SKATE.get(), Skate.createAttributes());
        FabricDefaultAttributeRegistry.register(JurisFunStuff.POGO_STICK.get(), PogoStick.createAttributes());
    }

}
