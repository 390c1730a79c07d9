package com.solnorel;

import com.solnorel.blockentities.ModBlockEntities;
import com.solnorel.blockentities.TileEntityCrossingGate;
import com.solnorel.blockentities.TileEntityGradientMarker;
import com.solnorel.blockentities.TileEntityGuidanceBell;
import com.solnorel.blockentities.TileEntityHangingStationSign;
import com.solnorel.blockentities.TileEntityJNRStationSign;
import com.solnorel.blockentities.TileEntitySignalPlate;
import com.solnorel.blockentities.TileEntitySpeedLimitSign;
import com.solnorel.blockentities.TileEntityStationGuideSign;
import com.solnorel.blockentities.TileEntityStoppingPositionSign;
import com.solnorel.blocks.ModBlocks;
import com.solnorel.entity.ModEntities;
import com.solnorel.gui.GuidanceBellEditScreen;
import com.solnorel.gui.ScreenCrossingGate;
import com.solnorel.gui.ScreenGradientMarker;
import com.solnorel.gui.ScreenJNRStationSign;
import com.solnorel.gui.ScreenSpeedLimitSign;
import com.solnorel.gui.ScreenStationGuideSign;
import com.solnorel.gui.ScreenStoppingPositionSign;
import com.solnorel.gui.SignalPlateEditScreen;
import com.solnorel.gui.StationSignEditScreen;
import com.solnorel.renderer.RenderCatenaryInsulator;
import com.solnorel.renderer.RenderCommunicationInsulator;
import com.solnorel.renderer.RenderCrossingGate;
import com.solnorel.renderer.RenderCrossingPole;
import com.solnorel.renderer.RenderCrossingSignmark;
import com.solnorel.renderer.RenderEastJapanPIDS;
import com.solnorel.renderer.RenderFourLightSignal;
import com.solnorel.renderer.RenderGradientMarker;
import com.solnorel.renderer.RenderHangingStationSign;
import com.solnorel.renderer.RenderJNRStationSign;
import com.solnorel.renderer.RenderJREastVerticalSign;
import com.solnorel.renderer.RenderMovableBracket;
import com.solnorel.renderer.RenderSignalPlate;
import com.solnorel.renderer.RenderSpeedLimitSign;
import com.solnorel.renderer.RenderStationClock;
import com.solnorel.renderer.RenderStationGuideSign;
import com.solnorel.renderer.RenderStoppingPositionSign;
import com.solnorel.renderer.RenderSwitchingSignal;
import com.solnorel.renderer.RenderThreeLightSignal;
import com.solnorel.renderer.RenderTwoLightSignal;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_6344;

/**
 * Client-only: everything here registers renderers, render layers or screens.
 */
@Environment(EnvType.CLIENT)
public class MTREastJapanRailwayAddonClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Every block listed gets the same render layer, and blocks not listed keep their default.
		// When a block gains a block entity renderer below, its layer is set beside it, so keep
		// each renderer and layer call together.
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GUIDANCE_BLOCK, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CAUTION_BLOCK, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CAUTION_BLOCK_ROW, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CAUTION_BLOCK_WITH_GUIDANCE_BLOCK, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CAUTION_BLOCK_ENCLOSEDLINE, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROUTE_MARKER_YELLOW, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROUTE_MARKER_WHITE, class_1921.method_23581());
		// Renderers are keyed by block entity type, so the ModBlockEntities field must already
		// hold its registered value when this runs.
		BlockEntityRendererRegistry.register(ModBlockEntities.JR_EAST_VERTICAL_SIGN, RenderJREastVerticalSign::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.JR_EAST_VERTICAL_SIGN_BLOCK, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.HANGING_STATION_SIGN,RenderHangingStationSign::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.HANGING_STATION_SIGN, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.SIGNAL_PLATE,RenderSignalPlate::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SIGNAL_PLATE,class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.TWO_LIGHT_SIGNAL,RenderTwoLightSignal::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TWO_LIGHT_SIGNAL,class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.THREE_LIGHT_SIGNAL,RenderThreeLightSignal::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.THREE_LIGHT_SIGNAL,class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.FOUR_LIGHT_SIGNAL,RenderFourLightSignal::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.FOUR_LIGHT_SIGNAL,class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.SWITCHING_SIGNAL,RenderSwitchingSignal::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SWITCHING_SIGNAL,class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.STATION_CLOCK,RenderStationClock::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STATION_CLOCK,class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.EAST_JAPAN_PIDS, RenderEastJapanPIDS::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.EAST_JAPAN_PIDS, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.STATION_GUIDE_SIGN,RenderStationGuideSign::new );
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STATION_GUIDE_SIGN,class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STATION_GUIDE_SIGN_POLE,class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.STOPPING_POSITION_SIGN, RenderStoppingPositionSign::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STOPPING_POSITION_SIGN, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.SPEED_LIMIT_SIGN, RenderSpeedLimitSign::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SPEED_LIMIT_SIGN, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.GRADIENT_MARKER, RenderGradientMarker::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GRADIENT_MARKER, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CONCRETE_CATENARY_POLE, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRUSS_CATENARY_POLE, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STEEL_PIPE_CATENARY_POLE, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.CATENARY_INSULATOR, RenderCatenaryInsulator::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CATENARY_INSULATOR, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.COMMUNICATION_INSULATOR, RenderCommunicationInsulator::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.COMMUNICATION_INSULATOR, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CATENARY_STRUCTURE, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STEEL_PIPE_CATENARY_STRUCTURE, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.MOVABLE_BRACKET,RenderMovableBracket::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.MOVABLE_BRACKET, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.JNR_STATION_SIGN, RenderJNRStationSign::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.JNR_STATION_SIGN, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.CROSSING_SIGNMARK, RenderCrossingSignmark::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CROSSING_SIGNMARK, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.CROSSING_POLE, RenderCrossingPole::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CROSSING_POLE, class_1921.method_23581());
		BlockEntityRendererRegistry.register(ModBlockEntities.CROSSING_GATE, RenderCrossingGate::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CROSSING_GATE, class_1921.method_23581());
        // The seat uses a renderer class from the game itself, so this mod needs no renderer of
        // its own for it.
        EntityRendererRegistry.register(ModEntities.SEAT_ENTITY, class_6344::new);
		// Every block use on the client passes through onUseBlock, so each check there must return
		// field_5811 quickly when it doesn't apply.
		UseBlockCallback.EVENT.register(MTREastJapanRailwayAddonClient::onUseBlock);
	}
	// Opens the matching edit screen when a supported block is used with the MTR brush.
	private static class_1269 onUseBlock(class_1657 player,
										   class_1937 world,
										   class_1268 hand,
										   class_3965 hitResult) {
		// Only a world with field_9236 set goes on. Otherwise the result is the same field_5811 as
		// the final fallthrough.
		if (!world.field_9236){
			return class_1269.field_5811;
		}
		// Only field_5808 is handled. A use with any other hand falls through unchanged.
		if (hand != class_1268.field_5808) return class_1269.field_5811;
		// The brush is looked up by its "mtr" id on every call rather than kept in a static field.
		// The cast result is only compared by identity below.
		class_1792 TARGET_TOOL = (class_1792) class_2378.field_11142.method_10223(new class_2960("mtr", "brush"));
		class_1799 stack = player.method_5998(hand);
		// Items are compared by reference, so any brush stack matches whatever its count or data.
		if (stack.method_7909() == TARGET_TOOL) {
			class_2338 pos = hitResult.method_17777();
			class_2680 state = world.method_8320(pos);
			class_2248 block = state.method_26204();

			// Each branch checks the block first, then the block entity type. If the block entity
			// is absent or of another type, nothing returns and the method ends with field_5811.
			if (block == ModBlocks.SIGNAL_PLATE) {
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntitySignalPlate plate) {
					class_310.method_1551()
							.method_1507(new SignalPlateEditScreen(plate));
					return class_1269.field_5812;
				}
			} else if (block == ModBlocks.HANGING_STATION_SIGN) {
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntityHangingStationSign sign) {
					class_310.method_1551()
							.method_1507(new StationSignEditScreen(sign));
					return class_1269.field_5812;
				}
			} else if (block == ModBlocks.GUIDANCE_BELL) {
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntityGuidanceBell guidanceBell) {
					class_310.method_1551()
							.method_1507(new GuidanceBellEditScreen(pos, guidanceBell));
					return class_1269.field_5812;
				}
			}
			// A second if-chain starts here, but the block checks are all distinct. At most one
			// branch across both chains can match, so their order doesn't matter.
			if (block == ModBlocks.STATION_GUIDE_SIGN){
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntityStationGuideSign guideSign){
					class_2350 facing = state.method_11654(class_2383.field_11177);
					class_2350 hitSide = hitResult.method_17780();
					// Using the face the block's facing points to edits the back. For example,
					// with facing north, clicking the north face gives isBack true. Any other
					// face, including the top, gives false.
					boolean isBack = (hitSide == facing);
					class_310.method_1551()
							.method_1507(new ScreenStationGuideSign(pos, guideSign, isBack));
					return class_1269.field_5812;
				}
			}else if (block == ModBlocks.STOPPING_POSITION_SIGN){
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntityStoppingPositionSign sign){
					class_310.method_1551()
							.method_1507(new ScreenStoppingPositionSign(pos,sign));
					return class_1269.field_5812;
				}
			} else if (block == ModBlocks.SPEED_LIMIT_SIGN) {
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntitySpeedLimitSign sign){
					class_310.method_1551()
							.method_1507(new ScreenSpeedLimitSign(pos,sign));
					return class_1269.field_5812;
				}
			} else if (block == ModBlocks.GRADIENT_MARKER) {
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntityGradientMarker marker){
					class_310.method_1551()
							.method_1507(new ScreenGradientMarker(pos,marker));
					return class_1269.field_5812;
				}
			}else if (block == ModBlocks.JNR_STATION_SIGN){
				class_2586 be = world.method_8321(pos);
				if (be instanceof  TileEntityJNRStationSign sign){
					class_310.method_1551()
							.method_1507(new ScreenJNRStationSign(pos,sign));
					return class_1269.field_5812;
				}
			} else if (block == ModBlocks.CROSSING_GATE) {
				class_2586 be = world.method_8321(pos);
				if (be instanceof TileEntityCrossingGate gate){
					class_310.method_1551()
							.method_1507(new ScreenCrossingGate(pos,gate));
					return class_1269.field_5812;
				}
			}
		}
		return class_1269.field_5811;
	}
}
