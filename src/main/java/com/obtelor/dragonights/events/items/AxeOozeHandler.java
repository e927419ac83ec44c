/*
 * Reverts oozed blocks to their plain counterparts when a player right-clicks one while holding
 * any axe. A static table, filled once when the class loads, maps each oozed block to the block it
 * reverts to. The right-click handler looks up the clicked block in that table. On a hit, the
 * server swaps the block while keeping its shared properties, grants every remaining criterion of
 * one advancement and emits a block-change game event. Whichever side runs it also plays the
 * wax-off sound, damages the axe and cancels the event; only the server sends particles.
 */
package com.obtelor.dragonights.events.items;

import com.obtelor.dragonights.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class AxeOozeHandler {
    /**
     * Keyed by the oozed block and valued by the plain block it reverts to. Lookup is by block, so
     * every state of an oozed block matches, and any block absent from the table yields null and
     * leaves the click untouched.
     */
    private static final Map<Block, Block> DEOOZEABLES = new HashMap<>();

    static {
        // Add each ooze -> original mapping manually
        DEOOZEABLES.put(ModBlocks.OOZED_LEFONTI_CLUSTER.get(), ModBlocks.LEFONTI_CLUSTER.get());
        DEOOZEABLES.put(ModBlocks.OOZED_LEFONTI_BLOCK.get(), ModBlocks.LEFONTI_BLOCK.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_LEFONTI_BLOCK.get(), ModBlocks.POLISHED_LEFONTI_BLOCK.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_LEFONTI_STAIRS.get(), ModBlocks.POLISHED_LEFONTI_STAIRS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_LEFONTI_SLAB.get(), ModBlocks.POLISHED_LEFONTI_SLAB.get());
        DEOOZEABLES.put(ModBlocks.OOZED_LEFONTI_BRICKS.get(), ModBlocks.LEFONTI_BRICKS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_LEFONTI_BRICK_STAIRS.get(), ModBlocks.LEFONTI_BRICK_STAIRS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_LEFONTI_BRICK_SLAB.get(), ModBlocks.LEFONTI_BRICK_SLAB.get());
        DEOOZEABLES.put(ModBlocks.OOZED_LEFONTI_BRICK_WALL.get(), ModBlocks.LEFONTI_BRICK_WALL.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CHISELED_LEFONTI_BRICKS.get(), ModBlocks.CHISELED_LEFONTI_BRICKS.get());

        // Corrupted Lefonti entries cover the same ten shapes as the plain Lefonti group above.
        DEOOZEABLES.put(ModBlocks.OOZED_CORRUPTED_LEFONTI_CLUSTER.get(), ModBlocks.CORRUPTED_LEFONTI_CLUSTER.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CORRUPTED_LEFONTI_BLOCK.get(), ModBlocks.CORRUPTED_LEFONTI_BLOCK.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK.get(), ModBlocks.POLISHED_CORRUPTED_LEFONTI_BLOCK.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_STAIRS.get(), ModBlocks.POLISHED_CORRUPTED_LEFONTI_STAIRS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_SLAB.get(), ModBlocks.POLISHED_CORRUPTED_LEFONTI_SLAB.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICKS.get(), ModBlocks.CORRUPTED_LEFONTI_BRICKS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_STAIRS.get(), ModBlocks.CORRUPTED_LEFONTI_BRICK_STAIRS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_SLAB.get(), ModBlocks.CORRUPTED_LEFONTI_BRICK_SLAB.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_WALL.get(), ModBlocks.CORRUPTED_LEFONTI_BRICK_WALL.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CHISELED_CORRUPTED_LEFONTI_BRICKS.get(), ModBlocks.CHISELED_CORRUPTED_LEFONTI_BRICKS.get());

        DEOOZEABLES.put(ModBlocks.OOZED_FUSITE_CLUSTER.get(), ModBlocks.FUSITE_CLUSTER.get());
        DEOOZEABLES.put(ModBlocks.OOZED_FUSITE_BLOCK.get(), ModBlocks.FUSITE_BLOCK.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_FUSITE_BLOCK.get(), ModBlocks.POLISHED_FUSITE_BLOCK.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_FUSITE_STAIRS.get(), ModBlocks.POLISHED_FUSITE_STAIRS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_POLISHED_FUSITE_SLAB.get(), ModBlocks.POLISHED_FUSITE_SLAB.get());
        DEOOZEABLES.put(ModBlocks.OOZED_FUSITE_BRICKS.get(), ModBlocks.FUSITE_BRICKS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_FUSITE_BRICK_STAIRS.get(), ModBlocks.FUSITE_BRICK_STAIRS.get());
        DEOOZEABLES.put(ModBlocks.OOZED_FUSITE_BRICK_SLAB.get(), ModBlocks.FUSITE_BRICK_SLAB.get());
        DEOOZEABLES.put(ModBlocks.OOZED_FUSITE_BRICK_WALL.get(), ModBlocks.FUSITE_BRICK_WALL.get());
        DEOOZEABLES.put(ModBlocks.OOZED_CHISELED_FUSITE_BRICKS.get(), ModBlocks.CHISELED_FUSITE_BRICKS.get());
    }

    /**
     * Runs on both logical sides. The lookup and early exits happen everywhere, world changes and
     * advancement grants happen only on the server, and sound, durability loss and cancellation
     * happen on whichever side reaches them.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // Any AxeItem passes, subclasses included, so the Fusite axe reverts ooze too; other items
        // return without touching the event.
        if (!(stack.getItem() instanceof AxeItem)) return;

        BlockState state = level.getBlockState(pos);
        Block originalBlock = DEOOZEABLES.get(state.getBlock());
        if (originalBlock != null) {
            // Copies each property the two blocks share, so oozed stairs facing north with
            // half=top become plain stairs facing north with half=top.
            BlockState newState = originalBlock.withPropertiesOf(state);
            if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
                // Every criterion still open on the matching advancement is awarded at once. If
                // the id fails to parse or no loaded advancement has it, nothing is granted and
                // the block still reverts.
                ResourceLocation advId = ResourceLocation.tryParse("dragonights:dragonights/ooze_off");
                if (advId != null) {
                    serverPlayer.getServer().getAdvancements().getAllAdvancements().stream()
                        .filter(adv -> adv.id().equals(advId))
                        .forEach(adv -> serverPlayer.getAdvancements().getOrStartProgress(adv)
                            .getRemainingCriteria()
                            .forEach(criterion -> serverPlayer.getAdvancements().award(adv, criterion)));
                }
                // Flag 11 is 1 + 2 + 8: update neighbours, send the change to clients, and
                // rerender on the main thread.
                level.setBlock(pos, newState, 11);
                // Reports the change to game event listeners, with the player as source and the
                // new state as context.
                level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, newState));
            }

            // Play the axe wax-off sound
            level.playSound(player, pos, SoundEvents.AXE_WAX_OFF, SoundSource.BLOCKS, 1.0F, 1.0F);

            // Damage axe
            stack.hurtAndBreak(1, player, event.getHand());

            // Particle effect: spawn WAX_OFF in a small area
            if (level instanceof ServerLevel serverLevel) {
                // Ten particles centred on the block, spread up to 0.4 on each axis, with speed
                // 0.05.
                serverLevel.sendParticles(
                    ParticleTypes.WAX_OFF,
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    10, 0.4, 0.4, 0.4, 0.05
                );
            }

            // Cancel the event so the default block interaction doesn't occur
            event.setCanceled(true);
            // SUCCESS is reported as the outcome of the cancelled click, so it counts as consumed
            // rather than being passed on to the item's own use.
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
