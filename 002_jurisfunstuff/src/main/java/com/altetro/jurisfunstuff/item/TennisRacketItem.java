package com.altetro.jurisfunstuff.item;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.entity.TennisBall;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Serves a tennis ball, which the racket can then hit.
 */
public class TennisRacketItem extends Item {

    /**
     * 30 ticks, which is 1.5 seconds at 20 ticks per second.
     */
    public static final int COOLDOWN = 30;

    public TennisRacketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The cooldown is set on both sides; only the server spawns the ball.
        JurisFunStuff.cooldown(player, this, COOLDOWN);
        if (!level.isClientSide()) {
            TennisBall.serve(level, player);
        }
        // Returned on both sides, so the client also counts the use as done.
        return InteractionResult.SUCCESS;
    }
}
