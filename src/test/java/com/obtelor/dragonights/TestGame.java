package com.obtelor.dragonights;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import standin.Game;
import standin.Log;

/**
 * Starts the stand-in game the way the console does (each test class runs in its own JVM) and
 * acts as the player the client plays.
 */
final class TestGame {
    private TestGame() {}

    static Game game() {
        Log.echo = false;
        Game game = Game.start();
        if (game.client() == null) game.login("Dev");
        return game;
    }

    static ServerPlayer player() {
        return game().client().serverPlayer();
    }

    static ServerLevel level() {
        return player().level();
    }

    /** Runs an action and returns the lines the game printed meanwhile. */
    static List<String> output(Runnable action) {
        int mark = Log.mark();
        action.run();
        return Log.since(mark);
    }

    static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(id));
    }

    static BlockState place(BlockPos pos, String id) {
        level().setBlock(pos, block(id).defaultBlockState(), 3);
        return level().getBlockState(pos);
    }

    static void command(String line) {
        game().command(player(), line);
    }

    static void tick(int ticks) {
        game().tick(ticks);
    }

    static void hold(String item) {
        player().setItemInHand(InteractionHand.MAIN_HAND, item == null ? ItemStack.EMPTY
                : new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(item))));
    }

    static void look(BlockPos pos) {
        player().lookAtPoint(pos.getCenter());
        tick(1);
    }

    /** Holds a key for some ticks, then lets go and lets one more tick pass. */
    static void press(KeyMapping key, int ticks) {
        key.setDown(true);
        tick(ticks);
        key.setDown(false);
        tick(1);
    }

    static void use(int ticks) {
        press(Minecraft.getInstance().options.keyUse, ticks);
    }
}
