package com.solnorel.renderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Draws a movable bracket's wires as the insulator renderer does; they start from the arm tip.
 */
public class RenderMovableBracket extends RenderCatenaryInsulator {

    public RenderMovableBracket(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
