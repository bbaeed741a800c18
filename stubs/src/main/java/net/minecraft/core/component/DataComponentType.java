// Stand-in for Minecraft: the type of a component kept on an item stack.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
