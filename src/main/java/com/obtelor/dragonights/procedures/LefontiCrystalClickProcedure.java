/*
 * Applies a crystal's use effect at a block position. It first charges one Lefonti crystal shard
 * from a survival or adventure player, then plays a resonance sound and tries bone meal growth on
 * the block. It then runs a fixed chain of block conversions, such as dirt to grass, sand to dirt,
 * ice to water, dead coral to live coral and cobblestone to mossy. Each conversion rereads the
 * block the previous steps may have written, so their order decides the result and one click can
 * chain two steps. The offsets stay zero, so every step targets the block at the given
 * coordinates.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModBlocks;
import com.obtelor.dragonights.init.DragonightsModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;

/**
 * Stateless holder; all the work is in the static execute method.
 */
public class LefontiCrystalClickProcedure {
	/**
	 * Runs on whichever side calls it: the block conversions go through the LevelAccessor, while
	 * the sound and bone meal steps branch on Level.isClientSide. A null entity ends the call
	 * before any cost or effect, but an entity that is not a player still triggers every world
	 * effect without paying a shard.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Offsets added to x, y and z to find the target block. They stay zero, so the target is
		// BlockPos.containing(x, y, z); for example (10.7, 64.2, -3.5) gives (10, 64, -4).
		double offsetX = 0;
		double offsetY = 0;
		double offsetZ = 0;
		// Only survival and adventure players pay a shard. Creative and spectator players, and any
		// entity that is not a player, use the crystal for free.
		if ((new Object() {
			public boolean checkGamemode(Entity ent) {
				// On the server the mode comes from the player's game-mode manager. On the client
				// it is looked up in the connection's player list by profile id, and a missing
				// entry counts as no match. A server-side entity that is not a ServerPlayer falls
				// through to false.
				if (ent instanceof ServerPlayer _plr) {
					return _plr.gameMode.getGameModeForPlayer() == GameType.SURVIVAL;
				} else if (ent.level().isClientSide() && ent instanceof Player _plr) {
					return Minecraft.getInstance().getConnection().getPlayerInfo(_plr.getGameProfile().getId()) != null
							&& Minecraft.getInstance().getConnection().getPlayerInfo(_plr.getGameProfile().getId()).getGameMode() == GameType.SURVIVAL;
				}
				return false;
			}
		}.checkGamemode(entity) || new Object() {
			public boolean checkGamemode(Entity ent) {
				if (ent instanceof ServerPlayer _plr) {
					return _plr.gameMode.getGameModeForPlayer() == GameType.ADVENTURE;
				} else if (ent.level().isClientSide() && ent instanceof Player _plr) {
					return Minecraft.getInstance().getConnection().getPlayerInfo(_plr.getGameProfile().getId()) != null
							&& Minecraft.getInstance().getConnection().getPlayerInfo(_plr.getGameProfile().getId()).getGameMode() == GameType.ADVENTURE;
				}
				return false;
			}
		}.checkGamemode(entity)) && entity instanceof Player _player) {
			{
				ItemStack _stktoremove = new ItemStack(DragonightsModItems.LEFONTI_CRYSTAL_SHARD.get());
				// Removes at most one matching shard, searching the inventory and the crafting
				// grid. If the player holds none, nothing is removed and all the effects below
				// still happen.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
		}
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// The server plays the sound with a null source player, so it reaches every nearby
				// client, including the one who clicked. A client-side call only plays it locally.
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.amethyst_block.resonate")), SoundSource.BLOCKS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.amethyst_block.resonate")), SoundSource.BLOCKS, 1,
						1, false);
			}
		}
				offsetX = 0;
				offsetY = 0;
				offsetZ = 0;
		if (world instanceof Level _level) {
			BlockPos _bp = BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ);
			// Bone meal runs before the conversions, against the block as it was clicked. The
			// water-plant attempt only runs if the crop attempt returns false, and it passes a
			// null face. Each attempt uses a fresh bone meal stack, so none of the player's items
			// is spent.
			if (BoneMealItem.growCrop(new ItemStack(Items.BONE_MEAL), _level, _bp)
					|| BoneMealItem.growWaterPlant(new ItemStack(Items.BONE_MEAL), _level, _bp, null)) {
				// The level event is raised only on the server side; a client-side call that grows
				// a plant sends no event.
				if (!_level.isClientSide())
					_level.levelEvent(2005, _bp, 0);
			}
		}
		// Every conversion uses flag 3, which updates neighbours and sends the change to clients.
		// Each places a default state, so properties of the old block such as stair or wall-fan
		// facing are not kept. Coarse dirt is checked here, before gravel turns into coarse dirt
		// further down, so one click stops gravel at coarse dirt and a second click makes it
		// podzol.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.COARSE_DIRT) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.PODZOL.defaultBlockState(), 3);
		}
		// This runs before sand, red sand and netherrack become dirt, so those blocks end a click
		// as dirt, not grass. It also turns plain dirt into grass before the mushroom-fields step,
		// so clicked dirt in that biome becomes grass. Only dirt made from sand, red sand or
		// netherrack in the same click reaches the mycelium step.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DIRT_PATH
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DIRT) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		}
		// The dimension is read from a Level, or from a WorldGenLevel's backing level; any other
		// accessor is taken as the Overworld. In the Nether the ternary yields false, so
		// netherrack is left for the nylium steps; in any other dimension netherrack becomes dirt.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.SAND
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.RED_SAND
				|| ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
						? false
						: world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.NETHERRACK)) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.DIRT.defaultBlockState(), 3);
		}
		// Snow layers, powder snow and snow blocks are removed outright, leaving air.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.SNOW
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.POWDER_SNOW
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.SNOW_BLOCK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.AIR.defaultBlockState(), 3);
		}
		// Any of the four ice kinds becomes water in its default state, a source block.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.ICE
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.PACKED_ICE
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.FROSTED_ICE
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.BLUE_ICE) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.WATER.defaultBlockState(), 3);
		}
		// Only the powder snow cauldron is emptied; cauldrons holding anything else are untouched.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.POWDER_SNOW_CAULDRON) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.CAULDRON.defaultBlockState(), 3);
		}
		// From here to the dead bush step, each cobblestone or stone brick form takes its mossy
		// counterpart. Infested cobblestone becomes plain mossy cobblestone, while infested stone
		// bricks stay infested.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.COBBLESTONE
				|| world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.INFESTED_COBBLESTONE) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_COBBLESTONE.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.STONE_BRICKS) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_STONE_BRICKS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.COBBLESTONE_WALL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_COBBLESTONE_WALL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.COBBLESTONE_STAIRS) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_COBBLESTONE_STAIRS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.COBBLESTONE_SLAB) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_COBBLESTONE_SLAB.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.STONE_BRICK_STAIRS) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_STONE_BRICK_STAIRS.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.STONE_BRICK_WALL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_STONE_BRICK_WALL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.STONE_BRICK_SLAB) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MOSSY_STONE_BRICK_SLAB.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.INFESTED_STONE_BRICKS) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.INFESTED_MOSSY_STONE_BRICKS.defaultBlockState(), 3);
		}
		// A dead bush becomes this mod's mesquite sapling.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BUSH) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), DragonightsModBlocks.MESQUITE_SAPLING.get().defaultBlockState(), 3);
		}
		// Gravel becomes coarse dirt. The coarse dirt step has already run, so the new block stays
		// coarse dirt for the rest of this click.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.GRAVEL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		}
		// In the Nether, netherrack becomes crimson nylium in every biome except warped_forest,
		// which gets warped nylium in the next step. The two biome tests exclude each other, so at
		// most one of them fires. The biome is sampled at the unoffset position, which is the same
		// block while the offsets are zero.
		if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
				&& !world.getBiome(BlockPos.containing(x, y, z)).is(new ResourceLocation("warped_forest"))
				&& world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.NETHERRACK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.CRIMSON_NYLIUM.defaultBlockState(), 3);
		}
		if ((world instanceof Level _lvl ? _lvl.dimension() : world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER
				&& world.getBiome(BlockPos.containing(x, y, z)).is(new ResourceLocation("warped_forest"))
				&& world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.NETHERRACK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.WARPED_NYLIUM.defaultBlockState(), 3);
		}
		// The biome is matched by its bare name in the default namespace. Worked case: sand
		// clicked in this biome turns to dirt in the earlier step and then to mycelium here, all
		// in one click.
		if (world.getBiome(BlockPos.containing(x, y, z)).is(new ResourceLocation("mushroom_fields"))
				&& world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DIRT) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.MYCELIUM.defaultBlockState(), 3);
		}
		// From here to the end, each dead coral block, plant, fan and wall fan becomes the living
		// form of the same colour. Because a default state is placed, a wall fan loses its old
		// facing.
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_TUBE_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.TUBE_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_TUBE_CORAL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.TUBE_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_TUBE_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.TUBE_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_TUBE_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.TUBE_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BRAIN_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BRAIN_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BRAIN_CORAL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BRAIN_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BRAIN_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BRAIN_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BRAIN_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BRAIN_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BUBBLE_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BUBBLE_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BUBBLE_CORAL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BUBBLE_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BUBBLE_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BUBBLE_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_BUBBLE_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.BUBBLE_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_FIRE_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.FIRE_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_FIRE_CORAL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.FIRE_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_FIRE_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.FIRE_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_FIRE_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.FIRE_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_HORN_CORAL_BLOCK) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.HORN_CORAL_BLOCK.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_HORN_CORAL) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.HORN_CORAL.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_HORN_CORAL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.HORN_CORAL_FAN.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ)).getBlock() == Blocks.DEAD_HORN_CORAL_WALL_FAN) {
			world.setBlock(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Blocks.HORN_CORAL_WALL_FAN.defaultBlockState(), 3);
		}
	}
}
