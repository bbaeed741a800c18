// Stand-in for Minecraft: why an entity spawns.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	MOB_SUMMONED, LOAD
}
