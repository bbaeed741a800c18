/*
 * Holds one player's disguise as an immutable record and registers it as a NeoForge attachment
 * type that defaults to NONE and syncs to clients with STREAM_CODEC. The builder sets no save
 * serializer; PlayerMixin writes its own save keys instead.
 */
package com.altetro.jurisfunstuff.platform.neoforge;

import com.altetro.jurisfunstuff.Registrar;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public record Disguise(String id, String name, boolean smallArms) {
    public static final Disguise NONE = new Disguise("", "", false);
    /**
     * Encodes id, name and then smallArms in that order, and decodes them in the same order into
     * the constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Disguise> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, Disguise::id,
                    ByteBufCodecs.STRING_UTF8, Disguise::name,
                    ByteBufCodecs.BOOL, Disguise::smallArms,
                    Disguise::new);
    /**
     * Null until register runs; PlayerMixin reads the attachment through get().
     */
    public static Supplier<AttachmentType<Disguise>> type;

    public static void register(Registrar registrar) {
        type =
                registrar.register(
                        NeoForgeRegistries.Keys.ATTACHMENT_TYPES,
                        "disguise",
                        key -> AttachmentType.builder(() -> NONE).sync(STREAM_CODEC).build());
    }
}
