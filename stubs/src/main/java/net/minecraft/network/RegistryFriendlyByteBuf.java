// Stand-in for Minecraft: a packet buffer that can also write registry entries.
package net.minecraft.network;

/**
 * Carries no registry access here, unlike Minecraft's, which holds one.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {}
