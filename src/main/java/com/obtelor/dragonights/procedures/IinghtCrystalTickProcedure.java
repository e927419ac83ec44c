/*
 * Picks one block near the given position at random and changes it in a frost-like way, then
 * changes the biome around that block. The spot starts within one block of the input and is drawn
 * again up to two times, wider each time, while it lands on a listed ground block. The block at
 * the spot then passes through a fixed chain of checks. Each check rereads the current block, so
 * one replacement can feed the next. In the overworld on a server, a command then sets the biome
 * in a column around the chosen spot.
 */
package com.obtelor.dragonights.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Holds no state; every call works only from its arguments and fresh random draws.
 */
public class IinghtCrystalTickProcedure {
   /**
    * The coordinates are turned into blocks by BlockPos.containing, which floors them, so an input
    * x of 10.7 addresses block 10 before the offset is added.
    */
   public static void execute(LevelAccessor world, double x, double y, double z) {
      boolean found = false;
      double tick_x = 0.0;
      double tick_y = 0.0;
      double tick_z = 0.0;
      // Mth.nextInt includes both bounds, so each offset is -1, 0 or 1. The first spot is one of
      // the 27 blocks of the 3x3x3 cube centred on the input, the input block included. Each draw
      // builds a fresh RandomSource.
      tick_x = Mth.nextInt(RandomSource.create(), -1, 1);
      tick_y = Mth.nextInt(RandomSource.create(), -1, 1);
      tick_z = Mth.nextInt(RandomSource.create(), -1, 1);
      // Natural ground blocks are skipped: pick a wider random offset instead
      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ICE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SNOW
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PACKED_ICE) {
         // The second draw widens the cube to 9 blocks per side, from -4 to 4 on each axis.
         tick_x = Mth.nextInt(RandomSource.create(), -4, 4);
         tick_y = Mth.nextInt(RandomSource.create(), -4, 4);
         tick_z = Mth.nextInt(RandomSource.create(), -4, 4);
      }

      // The same list is checked on the second spot. The third draw reaches -8 to 8, or 17 blocks
      // per side. That last spot is not checked against the list, so later steps may still meet a
      // ground block; of those, only ice is acted on below.
      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SAND
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.RED_SAND
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.GRASS_BLOCK
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.DIRT
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PODZOL
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.COARSE_DIRT
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.STONE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SANDSTONE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MYCELIUM
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ICE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SNOW
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.PACKED_ICE) {
         tick_x = Mth.nextInt(RandomSource.create(), -8, 8);
         tick_y = Mth.nextInt(RandomSource.create(), -8, 8);
         tick_z = Mth.nextInt(RandomSource.create(), -8, 8);
      }

      // Fire, soul fire and blocks in the crops, flowers, saplings or leaves tags are cleared to
      // air. Flag 3 on setBlock updates neighbours and sends the change to clients.
      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FIRE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_FIRE
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(ResourceLocation.parse("minecraft:crops")))
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(ResourceLocation.parse("minecraft:flowers")))
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(ResourceLocation.parse("minecraft:saplings")))
         || world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(ResourceLocation.parse("minecraft:leaves")))) {
         world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.AIR.defaultBlockState(), 3);
      }

      // From here on, each check reads the spot again, so the rules act in order on whatever the
      // previous rule left.
      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LAVA) {
         world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE.defaultBlockState(), 3);
      }

      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LAVA) {
         world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.OBSIDIAN.defaultBlockState(), 3);
      }

      // Water becomes ice here, and the next check rereads the spot, so in one call water ends as
      // packed ice. Ice found directly also becomes packed ice.
      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER) {
         world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.ICE.defaultBlockState(), 3);
      }

      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ICE) {
         world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.PACKED_ICE.defaultBlockState(), 3);
      }

      // Mossy cobblestone loses its moss and becomes plain cobblestone.
      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE) {
         world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE.defaultBlockState(), 3);
      }

      // Snow goes only into an air spot whose block below is not snow and can occlude, such as a
      // stone floor. Air left by the clearing step above qualifies in the same call.
      if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.AIR
         && !(world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y - 1.0, z + tick_z)).getBlock() == Blocks.SNOW)
         && world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y - 1.0, z + tick_z)).canOcclude()) {
         world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.SNOW.defaultBlockState(), 3);
      }

      // The dimension comes from the Level itself, or from a WorldGenLevel's backing level, and
      // otherwise counts as the overworld. The command also needs a ServerLevel to run.
      if ((
            world instanceof Level _lvl
               ? _lvl.dimension()
               : (world instanceof WorldGenLevel _serverworld ? _serverworld.getLevel().dimension() : Level.OVERWORLD)
         )
            == Level.OVERWORLD
         && !found
         && world instanceof ServerLevel _level) {
         // The command source sits at the chosen spot with permission level 4 and suppressed
         // output. The relative bounds ~-1 to ~1 therefore fill a 3x3 column from y -64 to 254
         // with the dragonights:iinght_effect biome.
         _level.getServer()
            .getCommands()
            .performPrefixedCommand(
               new CommandSourceStack(
                     CommandSource.NULL, new Vec3(x + tick_x, y + tick_y, z + tick_z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null
                  )
                  .withSuppressedOutput(),
               "fillbiome ~-1 -64 ~-1 ~1 254 ~1 dragonights:iinght_effect"
            );
      }
   }
}
