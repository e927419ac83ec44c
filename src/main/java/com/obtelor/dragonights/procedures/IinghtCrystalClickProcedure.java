/*
 * Reacts to a click at a block position. It plays the amethyst resonate sound, takes one shard
 * from a player in survival or adventure mode, then chills the clicked block. Snow may be laid on
 * top, and fire and plants are cleared to air. Lava becomes stone, water becomes ice and then
 * packed ice in the same call, and ice becomes packed ice. Mossy cobblestone becomes cobblestone.
 */
package com.obtelor.dragonights.procedures;

import com.obtelor.dragonights.init.DragonightsModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class IinghtCrystalClickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double tick_z = 0;
		double tick_x = 0;
		double tick_y = 0;
		// Mth.nextInt returns the minimum when min and max are equal, so every offset is 0 and
		// each check below targets the clicked block itself.
		tick_x = Mth.nextInt(RandomSource.create(), 0, 0);
		tick_y = Mth.nextInt(RandomSource.create(), 0, 0);
		tick_z = Mth.nextInt(RandomSource.create(), 0, 0);
		// On the server, the player argument is null, so the sound goes out to all nearby players
		// with no one excluded. On the client, it is only played locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.amethyst_block.resonate")), SoundSource.BLOCKS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.amethyst_block.resonate")), SoundSource.BLOCKS, 1, 1, false);
			}
		}
		// Two anonymous helpers test for survival and for adventure. A server player's mode is
		// read from its game mode, and a client player's from the connection's player list. Any
		// other entity counts as neither.
		if ((new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SURVIVAL;
				} else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
					return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
							&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SURVIVAL;
				}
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
		}.checkGamemode(entity)) && entity instanceof Player _player) {
			// Removes at most one matching shard across the inventory and the crafting grid.
			// Creative and spectator players, and non-player entities, keep theirs.
			ItemStack _stktoremove = new ItemStack(DragonightsModItems.IINGHT_CRYSTAL_SHARD.get());
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		}
		// Snow is placed one block above the click, only into air, and only when the clicked block
		// below it occludes and is not snow.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + 1, z + tick_z)).getBlock() == Blocks.AIR) {
			if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() != Blocks.SNOW)
					&& world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).canOcclude()) {
				world.setBlock(BlockPos.containing(x + tick_x, y + 1, z + tick_z), Blocks.SNOW.defaultBlockState(), 3);
			}
		}
		// Tags are looked up by name, so any block that the loaded data adds to crops, flowers,
		// saplings or leaves is cleared too.
		if ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.FIRE)
				|| ((world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.SOUL_FIRE)
						|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:crops")))
								|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:flowers")))
										|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:saplings"))))
										|| (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).is(BlockTags.create(new ResourceLocation("minecraft:leaves")))))))) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.AIR.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LAVA) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.STONE.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.LAVA) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.OBSIDIAN.defaultBlockState(), 3);
		}
		// Checks run in order on the same block, so water frozen here is matched by the ice check
		// next and ends this call as packed ice.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.WATER) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.ICE.defaultBlockState(), 3);
		}
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.ICE) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.PACKED_ICE.defaultBlockState(), 3);
		}
		// Mossy cobblestone loses its moss. This is the last change, and nothing reads the block
		// after it.
		if (world.getBlockState(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z)).getBlock() == Blocks.MOSSY_COBBLESTONE) {
			world.setBlock(BlockPos.containing(x + tick_x, y + tick_y, z + tick_z), Blocks.COBBLESTONE.defaultBlockState(), 3);
		}
	}
}
