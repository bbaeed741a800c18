/*
 * Common entry point that builds one NeoForgeRegistrar, lets JurisFunStuff and Disguise queue
 * their entries into it, and then attaches its deferred registers to the mod bus. It also adds
 * creative tab contents and entity attributes on the mod bus. Entity interactions on the game bus
 * are forwarded to JurisFunStuff.onInteractEntity.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.entity.PogoStick;
import com.altetro.jurisfunstuff.entity.Skate;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod("juris_fun_stuff")
public class JurisFunStuffModNeoForge {
    public JurisFunStuffModNeoForge(IEventBus modBus) {
        NeoForgeRegistrar registrar = new NeoForgeRegistrar();
        JurisFunStuff.register(registrar);
        Disguise.register(registrar);
        // Must come after every register call: a registry first used after this point would get a
        // DeferredRegister that is never attached to the bus.
        registrar.register(modBus);
        modBus.addListener(this::onCreativeTabs);

        NeoForge.EVENT_BUS.addListener(
                (PlayerInteractEvent.EntityInteract event) ->
                        JurisFunStuff.onInteractEntity(
                                event.getEntity(), event.getHand(), event.getTarget()));

        // The skate and pogo stick entity types need their attribute sets supplied here before any
        // of them can be created.
        modBus.addListener(
                (EntityAttributeCreationEvent event) ->
                        event.put(JurisFunStuff.SKATE.get(), Skate.createAttributes().build()));
        modBus.addListener(
                (EntityAttributeCreationEvent event) ->
                        event.put(JurisFunStuff.POGO_STICK.get(), PogoStick.createAttributes().build()));
    }

    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        JurisFunStuff.addToCreativeTabs(
                (tab, item) -> {
                    // ResourceKey instances are interned, so this identity check matches equal tab
                    // keys.
                    if (event.getTabKey() == tab) {
                        event.accept(item.get());
                    }
                });
    }
}
