package com.solnorel.blocks;

import net.minecraft.world.level.block.Block;

/**
 * The hanging bracket. Its item is what BlockRaceway takes to fit a bracket.
 */
public class BlockHangingBracket extends Block {

    public BlockHangingBracket(Properties properties) {
        super(properties);
    }
}
