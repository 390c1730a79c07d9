/*
 * Sets up client-side drawing for the addon's blocks and entities, and turns a use of the MTR
 * brush on a supported block into opening that block's edit screen. onInitializeClient gives each
 * listed block a render layer. It also pairs each listed block entity type with a renderer factory
 * and gives the seat entity a renderer that draws nothing. onUseBlock reads the held item, the
 * block at the hit position and that block's entity, then opens the screen that matches both. The
 * two methods share no state, but both call get() on the holders in ModBlocks, ModBlockEntities
 * and ModEntities, so those holders must be able to return their objects first.
 */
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

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.client.renderer.entity.NoopRenderer;

/**
 * Client-only holder of hooks; it has no fields and all its members are static.
 */
@OnlyIn(Dist.CLIENT)
public class MTREastJapanRailwayAddonClient {
	/**
	 * Each block that has a custom block entity renderer gets a renderer line and a layer line.
	 * GUIDANCE_BLOCK, the caution and route marker blocks, the catenary poles, the catenary
	 * structures and the guide sign pole get only a layer. The entries do not depend on one
	 * another. A new block needs its own setRenderLayer line, and a renderer line as well if it
	 * has a block entity to draw.
	 */
	public static void onInitializeClient() {
		// Every block in this method gets the same RenderType.m_110463_() layer, so a block that
		// needs a different layer only needs its own line changed.
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.GUIDANCE_BLOCK.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CAUTION_BLOCK.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CAUTION_BLOCK_ROW.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CAUTION_BLOCK_WITH_GUIDANCE_BLOCK.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CAUTION_BLOCK_ENCLOSEDLINE.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.ROUTE_MARKER_YELLOW.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.ROUTE_MARKER_WHITE.get(), RenderType.m_110463_());
		// A constructor reference is passed, so the call receives a factory that can build
		// renderers rather than a single renderer instance.
		BlockEntityRenderers.m_173590_(ModBlockEntities.JR_EAST_VERTICAL_SIGN.get(), RenderJREastVerticalSign::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.JR_EAST_VERTICAL_SIGN_BLOCK.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.HANGING_STATION_SIGN.get(), RenderHangingStationSign::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.HANGING_STATION_SIGN.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.SIGNAL_PLATE.get(), RenderSignalPlate::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.SIGNAL_PLATE.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.TWO_LIGHT_SIGNAL.get(), RenderTwoLightSignal::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.TWO_LIGHT_SIGNAL.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.THREE_LIGHT_SIGNAL.get(), RenderThreeLightSignal::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.THREE_LIGHT_SIGNAL.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.FOUR_LIGHT_SIGNAL.get(), RenderFourLightSignal::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.FOUR_LIGHT_SIGNAL.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.SWITCHING_SIGNAL.get(), RenderSwitchingSignal::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.SWITCHING_SIGNAL.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.STATION_CLOCK.get(), RenderStationClock::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.STATION_CLOCK.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.EAST_JAPAN_PIDS.get(), RenderEastJapanPIDS::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.EAST_JAPAN_PIDS.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.STATION_GUIDE_SIGN.get(), RenderStationGuideSign::new );
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.STATION_GUIDE_SIGN.get(), RenderType.m_110463_());
		// The pole block shares the guide sign's layer but gets no block entity renderer here.
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.STATION_GUIDE_SIGN_POLE.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.STOPPING_POSITION_SIGN.get(), RenderStoppingPositionSign::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.STOPPING_POSITION_SIGN.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.SPEED_LIMIT_SIGN.get(), RenderSpeedLimitSign::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.SPEED_LIMIT_SIGN.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.GRADIENT_MARKER.get(), RenderGradientMarker::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.GRADIENT_MARKER.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CONCRETE_CATENARY_POLE.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.TRUSS_CATENARY_POLE.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.STEEL_PIPE_CATENARY_POLE.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.CATENARY_INSULATOR.get(), RenderCatenaryInsulator::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CATENARY_INSULATOR.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.COMMUNICATION_INSULATOR.get(), RenderCommunicationInsulator::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.COMMUNICATION_INSULATOR.get(), RenderType.m_110463_());
		// Like the catenary poles above, the catenary structures get a layer only.
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CATENARY_STRUCTURE.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.STEEL_PIPE_CATENARY_STRUCTURE.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.MOVABLE_BRACKET.get(), RenderMovableBracket::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.MOVABLE_BRACKET.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.JNR_STATION_SIGN.get(), RenderJNRStationSign::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.JNR_STATION_SIGN.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.CROSSING_SIGNMARK.get(), RenderCrossingSignmark::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CROSSING_SIGNMARK.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.CROSSING_POLE.get(), RenderCrossingPole::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CROSSING_POLE.get(), RenderType.m_110463_());
		BlockEntityRenderers.m_173590_(ModBlockEntities.CROSSING_GATE.get(), RenderCrossingGate::new);
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.CROSSING_GATE.get(), RenderType.m_110463_());
        // The seat entity is given NoopRenderer, so nothing is drawn for it.
        EntityRenderers.m_174036_(ModEntities.SEAT_ENTITY.get(), NoopRenderer::new);
	}
	// Opens the matching edit screen when a supported block is used with the MTR brush.
	public static InteractionResult onUseBlock(Player player,
										   Level world,
										   InteractionHand hand,
										   BlockHitResult hitResult) {
		// Only a world with f_46443_ set goes on. Otherwise the result is the same PASS as
		// the final fallthrough.
		if (!world.f_46443_){
			return InteractionResult.PASS;
		}
		// Only MAIN_HAND is handled. A use with any other hand falls through unchanged.
		if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
		// The brush is looked up by its "mtr" id on every call rather than kept in a static field.
		Item TARGET_TOOL = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("mtr", "brush"));
		// The hand has already been checked, so this is always the main hand's stack.
		ItemStack stack = player.m_21120_(hand);
		// Items are compared by reference, so any stack of the brush item matches, whatever its
		// count or data.
		if (stack.m_41720_() == TARGET_TOOL) {
			// The block state is read from the world at the hit position rather than taken from
			// the hit result, so it reflects the block now standing there.
			BlockPos pos = hitResult.m_82425_();
			BlockState state = world.m_8055_(pos);
			Block block = state.m_60734_();

			// Each branch checks the block first, then the block entity type. If the block entity
			// is absent or of another type, nothing returns and the method ends with PASS.
			if (block == ModBlocks.SIGNAL_PLATE.get()) {
				// The block entity is fetched only inside a matching branch, so a block that no
				// branch names never triggers this lookup.
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntitySignalPlate plate) {
					// The screen is set on the Minecraft client singleton, and SUCCESS is returned
					// at once, so the second if-chain below is never reached.
					Minecraft.m_91087_()
							.m_91152_(new SignalPlateEditScreen(plate));
					return InteractionResult.SUCCESS;
				}
			} else if (block == ModBlocks.HANGING_STATION_SIGN.get()) {
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntityHangingStationSign sign) {
					Minecraft.m_91087_()
							.m_91152_(new StationSignEditScreen(sign));
					return InteractionResult.SUCCESS;
				}
			} else if (block == ModBlocks.GUIDANCE_BELL.get()) {
				// GUIDANCE_BELL gets neither a renderer nor a layer in onInitializeClient, yet its
				// screen is opened here like the others.
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntityGuidanceBell guidanceBell) {
					Minecraft.m_91087_()
							.m_91152_(new GuidanceBellEditScreen(pos, guidanceBell));
					return InteractionResult.SUCCESS;
				}
			}
			// A second if-chain starts here. A block from the first chain whose block entity check
			// failed is also tested against these branches before the final PASS.
			if (block == ModBlocks.STATION_GUIDE_SIGN.get()){
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntityStationGuideSign guideSign){
					// The state must carry the f_54117_ facing property of
					// HorizontalDirectionalBlock for this read to work.
					Direction facing = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
					Direction hitSide = hitResult.m_82434_();
					// isBack is true when the clicked face equals the block's facing. For a sign
					// facing NORTH, clicking its north face gives true and clicking its south face
					// gives false. Only the guide sign screen receives this flag.
					boolean isBack = (hitSide == facing);
					Minecraft.m_91087_()
							.m_91152_(new ScreenStationGuideSign(pos, guideSign, isBack));
					return InteractionResult.SUCCESS;
				}
			}else if (block == ModBlocks.STOPPING_POSITION_SIGN.get()){
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntityStoppingPositionSign sign){
					Minecraft.m_91087_()
							.m_91152_(new ScreenStoppingPositionSign(pos,sign));
					return InteractionResult.SUCCESS;
				}
			} else if (block == ModBlocks.SPEED_LIMIT_SIGN.get()) {
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntitySpeedLimitSign sign){
					Minecraft.m_91087_()
							.m_91152_(new ScreenSpeedLimitSign(pos,sign));
					return InteractionResult.SUCCESS;
				}
			} else if (block == ModBlocks.GRADIENT_MARKER.get()) {
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntityGradientMarker marker){
					Minecraft.m_91087_()
							.m_91152_(new ScreenGradientMarker(pos,marker));
					return InteractionResult.SUCCESS;
				}
			}else if (block == ModBlocks.JNR_STATION_SIGN.get()){
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof  TileEntityJNRStationSign sign){
					Minecraft.m_91087_()
							.m_91152_(new ScreenJNRStationSign(pos,sign));
					return InteractionResult.SUCCESS;
				}
			} else if (block == ModBlocks.CROSSING_GATE.get()) {
				BlockEntity be = world.m_7702_(pos);
				if (be instanceof TileEntityCrossingGate gate){
					Minecraft.m_91087_()
							.m_91152_(new ScreenCrossingGate(pos,gate));
					return InteractionResult.SUCCESS;
				}
			}
		}
		// This is reached when the held item is not the brush, when no branch names the block, or
		// when its block entity is missing or of another type.
		return InteractionResult.PASS;
	}
}
