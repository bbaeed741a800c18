// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

	public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

	@Override
	public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }

	@Override
	public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }

	/** Called on the new player after a respawn; keepEverything is true for a return from the End, false for a death. */
	public void restoreFrom(ServerPlayer that, boolean keepEverything) {
		// A death carries nothing over here; Minecraft still copies some state, such as the ender
		// chest.
		if (keepEverything) {
			getInventory().replaceWith(that.getInventory());
			for (EquipmentSlot slot : EquipmentSlot.values()) setItemSlot(slot, that.getItemBySlot(slot));
			setHealth(that.getHealth());
		}
	}
}
