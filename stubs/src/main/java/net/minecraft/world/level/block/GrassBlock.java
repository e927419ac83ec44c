// Stand-in of Minecraft's grass block: bone meal grows short grass on the grass around it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class GrassBlock extends Block implements BonemealableBlock {
    public GrassBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return level.getBlockState(pos.above()).isAir();
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Eight tries at most and only short grass; Minecraft makes 128 random walks and can also
        // grow flowers.
        for (int i = 0; i < 8; i++) {
            BlockPos p = i == 0 ? pos : pos.offset(random.nextInt(5) - 2, 0, random.nextInt(5) - 2);
            if (level.getBlockState(p).is(this) && level.getBlockState(p.above()).isAir()) {
                level.setBlock(p.above(), Blocks.SHORT_GRASS.defaultBlockState(), 3);
            }
        }
    }
}
