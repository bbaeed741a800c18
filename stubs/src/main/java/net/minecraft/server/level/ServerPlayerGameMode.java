// Stand-in for Minecraft: a player's game mode and item use on the server.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType gameType = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

	public GameType getGameModeForPlayer() { return gameType; }

	public void changeGameModeForPlayer(GameType gameType) { this.gameType = gameType; }

	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		// No spectator check; Minecraft passes for spectators before testing the cooldown.
		if (player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
		return stack.use(level, player, hand);
	}
}
