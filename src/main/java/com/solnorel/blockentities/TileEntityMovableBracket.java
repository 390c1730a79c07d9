/*
 * Adds nothing of its own and only passes ModBlockEntities.MOVABLE_BRACKET as the type to
 * TileEntityCatenaryInsulator's constructor.
 */
package com.solnorel.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 可動ブラケットのブロックエンティティ。
 * TileEntityCatenaryInsulatorを継承し、独自のロジックを持たない。
 *
 * This class inherits from TileEntityCatenaryInsulator.
 */
public class TileEntityMovableBracket extends TileEntityCatenaryInsulator {

    public TileEntityMovableBracket(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MOVABLE_BRACKET.get(), pos, state);
    }
}
