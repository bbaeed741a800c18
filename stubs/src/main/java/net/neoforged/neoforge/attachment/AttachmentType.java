// Stand-in for NeoForge: a kind of data attached to entities, with its default and, when synced, its stream codec.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.Entity;

public class AttachmentType<T> {
	private final Supplier<T> defaultValue;
	private final StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

	private AttachmentType(Supplier<T> defaultValue, StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec) {
		this.defaultValue = defaultValue;
		this.syncCodec = syncCodec;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

	public T defaultValue() { return defaultValue.get(); }

	/** Sends the value to a client's copy of the entity through the codec, if this type is synced. */
	public void sync(T value, Entity copy) {
		if (syncCodec == null) return;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		syncCodec.encode(buf, value);
		copy.setData(this, syncCodec.decode(buf));
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

		private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

		public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
			syncCodec = codec;
			return this;
		}

		public AttachmentType<T> build() { return new AttachmentType<>(defaultValue, syncCodec); }
	}
}
