/*
 * Runs the shared start checks under neoforge and also expects the mod's only attachment type,
 * disguise, to be registered.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.altetro.jurisfunstuff.TestWorld;

import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    @Test
    void startRegistersContentTheDisguiseAttachmentAndTabEntries() {
        TestWorld.assertStarted("neoforge");
        assertEquals("[disguise]", TestWorld.paths(NeoForgeRegistries.ATTACHMENT_TYPES));
    }
}
