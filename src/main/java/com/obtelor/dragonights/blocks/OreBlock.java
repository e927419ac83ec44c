package com.obtelor.dragonights.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A plain ore: breaking it drops experience, as the crystal ores do.
 */
public class OreBlock extends Block {

    public OreBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState state, Player player) {
        // Only on the server, and never for creative players. The tool is not checked.
        if (!world.isClientSide && !player.isCreative() && world instanceof ServerLevel serverWorld) {
            int xp = 3 + world.random.nextInt(5); // 3 to 7 xp
            popExperience(serverWorld, pos, xp);
        }
        return super.playerWillDestroy(world, pos, state, player);
    }
}
