/*
 * Turns a clicked block into its oozed counterpart, using a fixed table built once when the class
 * is initialized. When a player uses the item on a block, useOn looks the block up in that table
 * and copies its state properties onto the replacement. On the server it grants an advancement,
 * uses up one item, swaps the block and shows particles. On the client it only plays a sound.
 * Blocks missing from the table are left to other handlers.
 */
package com.obtelor.dragonights.items;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class PearlOozeItem extends Item {
    /**
     * Maps each plain block to its oozed block and is shared by every instance of the item. Each
     * key is looked up by the exact Block object, so a block absent from this table cannot be
     * oozed.
     */
    private static final Map<Block, Block> OOZEABLES = new HashMap<>();

    static {
        // The .get() calls run once, during static initialization, so the table holds whatever
        // they return at that moment; putting the same key twice keeps only the later value.
        OOZEABLES.put(ModBlocks.LEFONTI_CLUSTER.get(), ModBlocks.OOZED_LEFONTI_CLUSTER.get());

        OOZEABLES.put(ModBlocks.LEFONTI_BLOCK.get(), ModBlocks.OOZED_LEFONTI_BLOCK.get());
        OOZEABLES.put(ModBlocks.POLISHED_LEFONTI_BLOCK.get(), ModBlocks.OOZED_POLISHED_LEFONTI_BLOCK.get());
        OOZEABLES.put(ModBlocks.POLISHED_LEFONTI_STAIRS.get(), ModBlocks.OOZED_POLISHED_LEFONTI_STAIRS.get());
        OOZEABLES.put(ModBlocks.POLISHED_LEFONTI_SLAB.get(), ModBlocks.OOZED_POLISHED_LEFONTI_SLAB.get());
        OOZEABLES.put(ModBlocks.LEFONTI_BRICKS.get(), ModBlocks.OOZED_LEFONTI_BRICKS.get());
        OOZEABLES.put(ModBlocks.LEFONTI_BRICK_STAIRS.get(), ModBlocks.OOZED_LEFONTI_BRICK_STAIRS.get());
        OOZEABLES.put(ModBlocks.LEFONTI_BRICK_SLAB.get(), ModBlocks.OOZED_LEFONTI_BRICK_SLAB.get());
        OOZEABLES.put(ModBlocks.LEFONTI_BRICK_WALL.get(), ModBlocks.OOZED_LEFONTI_BRICK_WALL.get());
        OOZEABLES.put(ModBlocks.CHISELED_LEFONTI_BRICKS.get(), ModBlocks.OOZED_CHISELED_LEFONTI_BRICKS.get());

        OOZEABLES.put(ModBlocks.CORRUPTED_LEFONTI_CLUSTER.get(), ModBlocks.OOZED_CORRUPTED_LEFONTI_CLUSTER.get());

        OOZEABLES.put(ModBlocks.CORRUPTED_LEFONTI_BLOCK.get(), ModBlocks.OOZED_CORRUPTED_LEFONTI_BLOCK.get());
        OOZEABLES.put(ModBlocks.POLISHED_CORRUPTED_LEFONTI_BLOCK.get(), ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_BLOCK.get());
        OOZEABLES.put(ModBlocks.POLISHED_CORRUPTED_LEFONTI_STAIRS.get(), ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_STAIRS.get());
        OOZEABLES.put(ModBlocks.POLISHED_CORRUPTED_LEFONTI_SLAB.get(), ModBlocks.OOZED_POLISHED_CORRUPTED_LEFONTI_SLAB.get());
        OOZEABLES.put(ModBlocks.CORRUPTED_LEFONTI_BRICKS.get(), ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICKS.get());
        OOZEABLES.put(ModBlocks.CORRUPTED_LEFONTI_BRICK_STAIRS.get(), ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_STAIRS.get());
        OOZEABLES.put(ModBlocks.CORRUPTED_LEFONTI_BRICK_SLAB.get(), ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_SLAB.get());
        OOZEABLES.put(ModBlocks.CORRUPTED_LEFONTI_BRICK_WALL.get(), ModBlocks.OOZED_CORRUPTED_LEFONTI_BRICK_WALL.get());
        OOZEABLES.put(ModBlocks.CHISELED_CORRUPTED_LEFONTI_BRICKS.get(), ModBlocks.OOZED_CHISELED_CORRUPTED_LEFONTI_BRICKS.get());


        OOZEABLES.put(ModBlocks.FUSITE_CLUSTER.get(), ModBlocks.OOZED_FUSITE_CLUSTER.get());

        OOZEABLES.put(ModBlocks.FUSITE_BLOCK.get(), ModBlocks.OOZED_FUSITE_BLOCK.get());
        OOZEABLES.put(ModBlocks.POLISHED_FUSITE_BLOCK.get(), ModBlocks.OOZED_POLISHED_FUSITE_BLOCK.get());
        OOZEABLES.put(ModBlocks.POLISHED_FUSITE_STAIRS.get(), ModBlocks.OOZED_POLISHED_FUSITE_STAIRS.get());
        OOZEABLES.put(ModBlocks.POLISHED_FUSITE_SLAB.get(), ModBlocks.OOZED_POLISHED_FUSITE_SLAB.get());
        OOZEABLES.put(ModBlocks.FUSITE_BRICKS.get(), ModBlocks.OOZED_FUSITE_BRICKS.get());
        OOZEABLES.put(ModBlocks.FUSITE_BRICK_STAIRS.get(), ModBlocks.OOZED_FUSITE_BRICK_STAIRS.get());
        OOZEABLES.put(ModBlocks.FUSITE_BRICK_SLAB.get(), ModBlocks.OOZED_FUSITE_BRICK_SLAB.get());
        OOZEABLES.put(ModBlocks.FUSITE_BRICK_WALL.get(), ModBlocks.OOZED_FUSITE_BRICK_WALL.get());
        OOZEABLES.put(ModBlocks.CHISELED_FUSITE_BRICKS.get(), ModBlocks.OOZED_CHISELED_FUSITE_BRICKS.get());

    }

    public PearlOozeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);

        // A null result means the block has no oozed form, which leads to the PASS at the end.
        Block oozedBlock = OOZEABLES.get(state.getBlock());
        if (oozedBlock != null) {
            // Copies every property the two blocks share, such as stair facing or slab half, so a
            // rotated stair or top slab keeps its shape after oozing.
            BlockState newState = oozedBlock.withPropertiesOf(state);

            Player player = context.getPlayer();
            ItemStack stack = context.getItemInHand();

            // Only a server-side ServerPlayer changes the world; a client call, or a server call
            // with no ServerPlayer, takes the sound-only branch instead.
            if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
                // Grant advancement
                var advId = ResourceLocation.tryParse("dragonights:dragonights/ooze_on");
                // tryParse returns null for a malformed id, so this check skips the grant instead
                // of failing.
                if (advId != null) {
                    // Finds the advancement by id among all loaded ones and awards each criterion
                    // still remaining, completing it; nothing happens if no advancement has that
                    // id.
                    serverPlayer.getServer().getAdvancements().getAllAdvancements().stream()
                        .filter(adv -> adv.id().equals(advId))
                        .forEach(adv -> serverPlayer.getAdvancements()
                            .getOrStartProgress(adv)
                            .getRemainingCriteria()
                            .forEach(criterion -> serverPlayer.getAdvancements().award(adv, criterion))
                        );
                }
                // One item is used for each block changed, whatever the stack size.
                stack.shrink(1);
                // Flag 11 is 1+2+8: notify neighbours, send the change to clients, and re-render
                // right away.
                level.setBlock(pos, newState, 11);
                // Reports the change as a block-change game event, with the player and the new
                // state as its context.
                level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, newState));

                // Sends 10 wax-off particles from the block centre (offset 0.5 on each axis),
                // spread 0.4 per axis, with a speed of 0.05.
                if (level instanceof ServerLevel serverLevel) {
                    // Wax-off particles around the oozed block
                    serverLevel.sendParticles(
                        ParticleTypes.WAX_OFF, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        10, 0.4, 0.4, 0.4, 0.05
                    );
                }
            } else {
                // Passing the player plays the honeycomb sound locally for the user.
                level.playSound(player, pos, SoundEvents.HONEYCOMB_WAX_ON, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
            // Returns SUCCESS on both sides so that client and server treat the use as handled.
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
