/*
 * Handles one use of a fusite crystal on a block: it may take a shard from the user, plays a
 * resonating sound, and then runs the block at the given position through a fixed chain of
 * weathering conversions. The single static method reads and writes only the world at that one
 * position and the acting entity's inventory. Survival and adventure players pay one shard unless
 * the block is already a sand or sandstone type, while creative players, spectators and non-player
 * entities pay nothing. Each conversion test reads the block again after the earlier writes, so
 * the order of the tests decides how far a block moves in one call.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModBlocks;
import com.obtelor.dragonights.init.DragonightsModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;

public class FusiteCrystalClickProcedure {
    /**
     * Returns nothing and reports no success; the effect lies wholly in the inventory change, the
     * sound and the block writes. The coordinates may be fractional and are floored to a block
     * position before each lookup. The conversions below do not depend on the entity's game mode,
     * so they run for every caller that passes a non-null entity.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity stops everything early: no shard is taken, no sound plays and the block at
        // the position is left as it is.
        if (entity == null)
            return;
        // The three offsets start at zero and are never set to anything else, so every lookup and
        // write targets the block containing (x, y, z). BlockPos.containing floors each
        // coordinate, so x = 10.7 maps to 10 and x = -0.5 maps to -1.
        double tick_z = 0;
        double tick_x = 0;
        double tick_y = 0;
        // On the server the game mode is read straight from the ServerPlayer's game mode manager
        // and compared with SURVIVAL.
        if (new Object() {
            public boolean checkGamemode(Entity _ent) {
                if (_ent instanceof ServerPlayer _serverPlayer) {
                    return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SURVIVAL;
                } else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
                    return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
                            && Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SURVIVAL;
                }
                // Any entity that is neither a ServerPlayer nor a Player on a client side level
                // fails this test, so mobs and other entities never lose items here.
                return false;
            }
        }.checkGamemode(entity) || new Object() {
            public boolean checkGamemode(Entity _ent) {
                if (_ent instanceof ServerPlayer _serverPlayer) {
                    return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.ADVENTURE;
                } else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
                    return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
                            && Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.ADVENTURE;
                }
                return false;
            }
        }.checkGamemode(entity)) {
            // Sand-type blocks don't use up a shard
            if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_STAIRS
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_SLAB
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_WALL
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_STAIRS
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SANDSTONE_SLAB
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE_WALL) {
            } else {
                // The sand test above looks at the block before any conversion below runs, so
                // turning cobblestone into sandstone still costs a shard and only a block that is
                // already sand or sandstone is free. A player is always matched here, since both
                // mode checks return false for every entity that is not a Player.
                if (entity instanceof Player _player) {
                    // A fresh stack made only so its item can be compared with each inventory
                    // slot; its own count is never read.
                    ItemStack _stktoremove = new ItemStack(DragonightsModItems.FUSITE_CRYSTAL_SHARD.get());
                    // With a maximum count of 1, clearOrCountMatchingItems removes at most one
                    // shard, searching the player's inventory and the 2x2 crafting grid. If the
                    // player holds no shard, nothing is removed and the sound and conversions
                    // below still run.
                    _player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
                }
            }
        }
        // The sound plays for every caller, whatever its game mode and whether or not a shard was
        // taken. A LevelAccessor that is not a Level plays no sound.
        if (world instanceof Level _level) {
            if (!_level.isClientSide()) {
                // On the server a null player argument sends the sound to every nearby player, the
                // user included, at volume 1 and pitch 1.
                _level.playSound(null, BlockPos.containing(x, y, z),
                        (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.amethyst_block.resonate")), SoundSource.BLOCKS, 1, 1);
            } else {
                // On the client the sound is played only locally, with no network traffic; the
                // final false turns off the distance-based delay.
                _level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.amethyst_block.resonate")), SoundSource.BLOCKS, 1, 1, false);
            }
        }
        // Resetting to zero again has no effect, because the offsets were never changed. All later
        // tests therefore keep using the same position.
        tick_x = 0;
        tick_y = 0;
        tick_z = 0;
        // From here on each if reads the current block again, so a block written by one step can
        // be matched by a later step in the same call. Most steps are placed before the step that
        // could produce their input, which limits a block to one change per call. Here cobblestone
        // outside the three badlands biomes becomes plain sandstone. Biome ids written without a
        // namespace resolve to the minecraft namespace.
        if ((!(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE.defaultBlockState(), 3);
        }
        // Outside badlands, cobblestone stairs become sandstone stairs. Like the other variants,
        // the new block takes its default state, so facing and shape are not carried over.
        if ((!(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_STAIRS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_STAIRS.defaultBlockState(), 3);
        }
        // Outside badlands, a cobblestone slab becomes a sandstone slab in its default state, so a
        // top or double slab is not kept as such.
        if ((!(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_SLAB) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_SLAB.defaultBlockState(), 3);
        }
        // Outside badlands, a cobblestone wall becomes a sandstone wall in its default state.
        if ((!(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_WALL) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SANDSTONE_WALL.defaultBlockState(), 3);
        }
        // These four steps mirror the ones above for the badlands, eroded badlands and wooded
        // badlands biomes, where each cobblestone variant becomes its red sandstone form. A biome
        // matches either the plain set or the red set, never both, so each cobblestone block is
        // converted at most once.
        if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("eroded_badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE.defaultBlockState(), 3);
        }
        // In a badlands biome, cobblestone stairs become red sandstone stairs.
        if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("eroded_badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_STAIRS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_STAIRS.defaultBlockState(), 3);
        }
        // In a badlands biome, a cobblestone slab becomes a red sandstone slab.
        if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("eroded_badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_SLAB) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_SLAB.defaultBlockState(), 3);
        }
        // In a badlands biome, a cobblestone wall becomes a red sandstone wall.
        if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("eroded_badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("wooded_badlands")))
                && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COBBLESTONE_WALL) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SANDSTONE_WALL.defaultBlockState(), 3);
        }
        // Outside badlands, coarse dirt, gravel, clay, bamboo and anything in the listed wood,
        // wool, sign and glass tags becomes sand. Netherrack is included only when the world is
        // not the Nether. The dimension comes from the Level, or from the WorldGenLevel's backing
        // level, and any other accessor is treated as the overworld. For example, netherrack in an
        // overworld plains biome becomes sand here.
        if ((!(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("eroded_badlands"))
                && !(world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))).is(new ResourceLocation("wooded_badlands")))
                && (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:planks")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:logs")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))
                .is(BlockTags.create(new ResourceLocation("minecraft:wooden_slabs")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))
                .is(BlockTags.create(new ResourceLocation("minecraft:wooden_doors")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))
                .is(BlockTags.create(new ResourceLocation("minecraft:wooden_stairs")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z))
                .is(BlockTags.create(new ResourceLocation("minecraft:wooden_trapdoors")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:wool")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:signs")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:glass")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BAMBOO
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRAVEL
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CLAY
                || ((world instanceof Level _lvl ? _lvl.dimension()
                : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) != Level.NETHER && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHERRACK))) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SAND.defaultBlockState(), 3);
        }
        // Inside badlands, only coarse dirt, and netherrack outside the Nether, become red sand.
        // Wood, glass, gravel and the other blocks from the sand list above are left alone in
        // these biomes. These steps come before the dirt steps below, so plain dirt needs two
        // uses: dirt, then coarse dirt, then sand or red sand.
        if ((world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("eroded_badlands"))
                || world.getBiome(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(new ResourceLocation("wooded_badlands")))
                && (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
                || ((world instanceof Level _lvl ? _lvl.dimension()
                : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) != Level.NETHER && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHERRACK))) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.RED_SAND.defaultBlockState(), 3);
        }
        // Dirt and the dirt-like blocks in the next six steps (rooted dirt, farmland, path, grass,
        // podzol and mycelium) all become coarse dirt. No test after these matches coarse dirt, so
        // each stops there for this call.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
        }
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ROOTED_DIRT) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
        }
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FARMLAND) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
        }
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT_PATH) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
        }
        // Grass blocks are dried to coarse dirt in a single step, with no pass through plain dirt.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
        }
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
        }
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
        }
        // Snow, water, plants, leaves, moss, vines, fire and the listed pane, carpet, sapling,
        // flower, crop and coral tags are all removed by setting air. Matching on the block rather
        // than the state means water of any level is removed, not just source blocks.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SNOW
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.POWDER_SNOW
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SNOW_BLOCK
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.MESQUITE_SAPLING.get()
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.OAK_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SPRUCE_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BIRCH_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.JUNGLE_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ACACIA_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DARK_OAK_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHERRY_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BAMBOO_SAPLING
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LILY_PAD
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SWEET_BERRY_BUSH
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BUBBLE_COLUMN
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == DragonightsModBlocks.MESQUITE_LEAVES.get()
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.OAK_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SPRUCE_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BIRCH_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.JUNGLE_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ACACIA_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DARK_OAK_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MANGROVE_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.AZALEA_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FLOWERING_AZALEA_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CHERRY_LEAVES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.AZALEA
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FLOWERING_AZALEA
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSS_BLOCK
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSS_CARPET
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.VINE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CAVE_VINES
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GLOW_LICHEN
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DEAD_BUSH
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SHORT_GRASS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.TALL_GRASS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FERN
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SEAGRASS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.TALL_SEAGRASS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SEA_PICKLE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LARGE_FERN
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FIRE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_FIRE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:glass_panes")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:wool_carpets")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:saplings")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:flowers")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:crops")))
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:corals")))) {
            // Flag 3 both notifies neighbouring blocks and sends the change to clients, so falling
            // blocks, fluids and attached plants around the position react to the removal.
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.AIR.defaultBlockState(), 3);
        }
        // Every ice variant melts into a water source. This step comes after the removal step
        // above, so the new water survives this call and is removed only on the next use.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ICE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PACKED_ICE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FROSTED_ICE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.BLUE_ICE) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.WATER.defaultBlockState(), 3);
        }
        // A cauldron holding powder snow is emptied. Because the plain cauldron takes its default
        // state, nothing of the old block's state is carried over.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.POWDER_SNOW_CAULDRON) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CAULDRON.defaultBlockState(), 3);
        }
        // Mossy cobblestone, stone and stone brick stairs become cobblestone stairs. The
        // cobblestone stairs steps have already run, so reaching sandstone stairs takes a second
        // use.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_STAIRS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_STAIRS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICK_STAIRS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_STAIRS.defaultBlockState(), 3);
        }
        // Mossy cobblestone, stone and stone brick slabs become cobblestone slabs in their default
        // state.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_SLAB
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_SLAB
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICK_SLAB) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_SLAB.defaultBlockState(), 3);
        }
        // Mossy cobblestone and stone brick walls become cobblestone walls.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE_WALL
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICK_WALL) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE_WALL.defaultBlockState(), 3);
        }
        // Smooth stone slabs become stone slabs. This runs after the stone slab step above, so a
        // smooth slab needs three uses to reach sandstone: smooth stone slab, stone slab,
        // cobblestone slab, sandstone slab.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_STONE_SLAB) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_SLAB.defaultBlockState(), 3);
        }
        // Mossy cobblestone, cracked stone bricks and stone all become cobblestone, which a later
        // use can turn into sandstone or red sandstone.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CRACKED_STONE_BRICKS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE.defaultBlockState(), 3);
        }
        // Smooth stone becomes stone. Placing this after the stone step limits smooth stone to one
        // change per call.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SMOOTH_STONE) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE.defaultBlockState(), 3);
        }
        // Stone bricks, including the infested kind, become cracked stone bricks. The infested
        // block is replaced, not broken, so no silverfish comes out. Cracked bricks become
        // cobblestone only on a later use, because the cobblestone step above has already run.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE_BRICKS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.INFESTED_STONE_BRICKS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_STONE_BRICKS.defaultBlockState(), 3);
        }
        // Mossy stone bricks, including the infested kind, lose their moss and become plain stone
        // bricks. This runs after the cracking step, so they stop here for this call.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICKS
                || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.INFESTED_MOSSY_STONE_BRICKS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICKS.defaultBlockState(), 3);
        }
        // Mossy stone brick stairs become stone brick stairs. The stone brick stairs step ran
        // earlier, so the block does not go on to cobblestone stairs in the same call.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_STAIRS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_STAIRS.defaultBlockState(), 3);
        }
        // Mossy stone brick walls become stone brick walls and, since the wall step already ran,
        // stop there for this call.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_WALL) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_WALL.defaultBlockState(), 3);
        }
        // Mossy stone brick slabs become stone brick slabs and stop there for this call, for the
        // same ordering reason.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_STONE_BRICK_SLAB) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE_BRICK_SLAB.defaultBlockState(), 3);
        }
        // Deepslate bricks become their cracked form. No later test matches any cracked result, so
        // each of these brick steps is final.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DEEPSLATE_BRICKS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState(), 3);
        }
        // Nether bricks become cracked nether bricks.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHER_BRICKS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_NETHER_BRICKS.defaultBlockState(), 3);
        }
        // Deepslate tiles become cracked deepslate tiles.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DEEPSLATE_TILES) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_DEEPSLATE_TILES.defaultBlockState(), 3);
        }
        // Polished blackstone bricks become their cracked form.
        if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.POLISHED_BLACKSTONE_BRICKS) {
            world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.CRACKED_POLISHED_BLACKSTONE_BRICKS.defaultBlockState(), 3);
        }
        // In the Nether, netherrack and soul soil become soul sand. The dimension is found the
        // same way as in the sand tests, and an accessor that is neither a Level nor a
        // WorldGenLevel is treated as the overworld, so this step does not run for it.
        if ((world instanceof Level _lvl ? _lvl.dimension()
                : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER) {
            if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.NETHERRACK
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_SOIL) {
                world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SOUL_SAND.defaultBlockState(), 3);
            }
        }
        // In the Nether, crimson or warped nylium loses its surface and becomes netherrack. This
        // step runs after the soul sand step, so reaching soul sand takes a second use.
        if ((world instanceof Level _lvl ? _lvl.dimension()
                : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER) {
            if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.CRIMSON_NYLIUM
                    || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WARPED_NYLIUM) {
                world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.NETHERRACK.defaultBlockState(), 3);
            }
        }
    }
}
