// Stand-in for Minecraft: saves, loads and respawns the players of a level.
package net.minecraft.server.players;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class PlayerList {
	private final ServerLevel level;

	public PlayerList(ServerLevel level) { this.level = level; }

	public CompoundTag save(ServerPlayer player) {
		CompoundTag tag = new CompoundTag();
		player.saveWithoutId(new ValueOutput(tag));
		return tag;
	}

	public void load(ServerPlayer player, CompoundTag tag) { player.load(new ValueInput(tag)); }

	/** A new player entity takes the old one's place: after a death, or on the way back from the End. */
	public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData) {
		ServerPlayer respawned = new ServerPlayer(level, player.getGameProfile());
		respawned.restoreFrom(player, keepAllPlayerData);
		// Keeps the old position, whereas Minecraft respawns at the respawn point.
		respawned.setPos(player.getX(), player.getY(), player.getZ());
		player.discard();
		level.addFreshEntity(respawned);
		return respawned;
	}
}
