// Stand-in for Minecraft: a potion.
package net.minecraft.world.item.alchemy;

public record Potion(String name) {}
