// Stand-in for Minecraft: a whole-cube block, solid or liquid.
package net.minecraft.world.level.block;

public record Block(String name, boolean solid, boolean water) {}
