/*
 * Declares each block as a public static RegistryObject that wraps a lambda building it, and
 * registerModBlocks then passes each one to the RegistriesWrapper with a string id and one
 * creative tab. The constructor calls sit inside lambdas, so they run only when a lambda is
 * invoked, not while the class initializes; the one exception is BRAILLE_SETTINGS, which is built
 * during class initialization. The block fields and the registration calls are kept in the same
 * order, and the calls are the only place a field is paired with its id. Several fields build the
 * same class with identical arguments and become distinct only through those ids.
 */
package com.solnorel.blocks;

import com.solnorel.Main;
import com.solnorel.ModItemGroup;
import com.solnorel.RegistriesWrapper;

import mtr.CreativeModeTabs;
import mtr.RegistryObject;
import mtr.block.BlockPIDSPole;
import mtr.block.BlockPlatform;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Holds only static state: 63 RegistryObject fields, one shared Properties value and a single
 * registration method, so nothing here needs an instance.
 */
public class ModBlocks {

	/**
	 * Entrance and exit barriers share one class and differ only in the boolean passed to
	 * BlockEastJapanTicketBarrier: true here, false on the exit field below.
	 */
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_BARRIER_ENTRANCE = new RegistryObject<>(() -> new BlockEastJapanTicketBarrier(true));
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_BARRIER_EXIT = new RegistryObject<>(() -> new BlockEastJapanTicketBarrier(false));
	/**
	 * The IC-only pair passes exactly the same arguments as the two fields above, so the objects
	 * they build are configured alike. They differ only by the ids given to them in
	 * registerModBlocks.
	 */
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_IC_ONLY_BARRIER_ENTRANCE = new RegistryObject<>(() -> new BlockEastJapanTicketBarrier(true));
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_IC_ONLY_BARRIER_EXIT = new RegistryObject<>(() -> new BlockEastJapanTicketBarrier(false));
	/**
	 * The three processor fields vary the last two booleans. The combined processor passes true
	 * for all three, the entrance variant clears the third flag and the exit variant clears the
	 * second, while the first flag is true in every case.
	 */
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_PROCESSOR = new RegistryObject<>(() -> new BlockEastJapanTicketProcessor(true, true, true));
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_PROCESSOR_ENTRANCE = new RegistryObject<>(() -> new BlockEastJapanTicketProcessor(true, true, false));
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_PROCESSOR_EXIT = new RegistryObject<>(() -> new BlockEastJapanTicketProcessor(true, false, true));
	/**
	 * The ticket machine and the overcharge machine build the same class from the same property
	 * chain, so any difference between them comes only from their registered ids.
	 */
	public static final RegistryObject<Block> EAST_JAPAN_TICKET_MACHINE = new RegistryObject<>(() -> new BlockEastJapanTicketMachine(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(2, 6)));
	public static final RegistryObject<Block> EAST_JAPAN_OVERCHARGE_MACHINE = new RegistryObject<>(() -> new BlockEastJapanTicketMachine(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(2, 6)));
    /**
     * Both platforms reuse mtr's BlockPlatform rather than a class from this package, passing the
     * property chain plus a trailing true. The two fields are identical apart from their ids.
     */
    public static final RegistryObject<Block> SHINJUKU_PLATFORM = new RegistryObject<>(() -> new BlockPlatform(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6), true));
    public static final RegistryObject<Block> OLD_PLATFORM = new RegistryObject<>(() -> new BlockPlatform(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6), true));
    /**
     * These three fields construct a bare Block with no subclass, using one shared property chain,
     * so they have no behaviour of their own beyond what that chain sets.
     */
    public static final RegistryObject<Block> BRIGHT_TILE = new RegistryObject<>(() -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60999_()));
    public static final RegistryObject<Block> DARK_TILE = new RegistryObject<>(() -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60999_()));
    public static final RegistryObject<Block> ALUMINUM_PANEL = new RegistryObject<>(() -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60999_()));
	/**
	 * The lambda given to m_60953_ ignores its state argument and returns 15, so every state of
	 * this block yields the same value.
	 */
	public static final RegistryObject<Block> FLUORESCENT_LIGHT = new RegistryObject<>(() -> new BlockFluorescentLight(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(0.3F).m_60953_(state -> 15).m_60955_()));
    public static final RegistryObject<Block> HANGING_BRACKET = new RegistryObject<>(() -> new BlockHangingBracket(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> RACEWAY = new RegistryObject<>(() -> new BlockRaceway(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> CABLE_RACK = new RegistryObject<>(() -> new BlockCableRack(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
	public static final RegistryObject<Block> GUIDANCE_BELL = new RegistryObject<>(() -> new BlockGuidanceBell(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(2, 6).m_60999_()));
    public static final RegistryObject<Block> STATION_BENCH = new RegistryObject<>(() -> new BlockStationBench(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60999_()));
    public static final RegistryObject<Block> STATION_CLOCK = new RegistryObject<>(() -> new BlockStationClock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(2, 6).m_60999_()));
	public static final RegistryObject<Block> EAST_JAPAN_PIDS = new RegistryObject<>(() -> new BlockEastJapanPIDS(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(2.25F, 6).m_60999_()));
    /**
     * The PIDS pole is mtr's BlockPIDSPole, imported directly rather than defined in this package,
     * unlike the EAST_JAPAN_PIDS block above it.
     */
    public static final RegistryObject<Block> EAST_JAPAN_PIDS_POLE = new RegistryObject<>(() -> new BlockPIDSPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60913_(2, 6).m_60999_()));
	public static final RegistryObject<Block> STATION_GUIDE_SIGN = new RegistryObject<>(() -> new BlockStationGuideSign(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60999_()));
    public static final RegistryObject<Block> STATION_GUIDE_SIGN_POLE = new RegistryObject<>(() -> new BlockStationGuideSignPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60999_()));
    /**
     * Unlike the other property chains, this one is evaluated once, during class initialization,
     * and not inside a supplier. It is declared before the seven fields whose lambdas read it, so
     * it is already set when class initialization reaches them.
     */
    private static final BlockBehaviour.Properties BRAILLE_SETTINGS = BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60999_().m_60955_();
    /**
     * This field and the six below it all build a BrailleBlock from the same BRAILLE_SETTINGS
     * reference instead of a fresh chain each. Any change to that shared value therefore reaches
     * all seven blocks.
     */
    public static final RegistryObject<Block> GUIDANCE_BLOCK = new RegistryObject<>(() -> new BrailleBlock(BRAILLE_SETTINGS));
    public static final RegistryObject<Block> CAUTION_BLOCK = new RegistryObject<>(() -> new BrailleBlock(BRAILLE_SETTINGS));
    public static final RegistryObject<Block> CAUTION_BLOCK_ROW = new RegistryObject<>(() -> new BrailleBlock(BRAILLE_SETTINGS));
    public static final RegistryObject<Block> CAUTION_BLOCK_WITH_GUIDANCE_BLOCK = new RegistryObject<>(() -> new BrailleBlock(BRAILLE_SETTINGS));
    public static final RegistryObject<Block> CAUTION_BLOCK_ENCLOSEDLINE = new RegistryObject<>(() -> new BrailleBlock(BRAILLE_SETTINGS));
    public static final RegistryObject<Block> ROUTE_MARKER_YELLOW = new RegistryObject<>(() -> new BrailleBlock(BRAILLE_SETTINGS));
    public static final RegistryObject<Block> ROUTE_MARKER_WHITE = new RegistryObject<>(() -> new BrailleBlock(BRAILLE_SETTINGS));
    /**
     * The field name does not match its registry id; registerModBlocks registers it as
     * vertical_station_name_sign. Renaming the field leaves the in-game id unchanged, and changing
     * the string changes the id.
     */
    public static final RegistryObject<Block> JR_EAST_VERTICAL_SIGN_BLOCK = new RegistryObject<>(() -> new BlockJREastVerticalSign(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> HANGING_STATION_SIGN = new RegistryObject<>(() -> new BlockHangingStationSign(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> HANGING_STATION_SIGN_POLE = new RegistryObject<>(() -> new BlockHangingStationSignPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    /**
     * This is the only block in this class that uses MapColor.f_283825_, and it passes 1 to
     * m_60978_, the same value used by the two insulator fields further down.
     */
    public static final RegistryObject<Block> JNR_STATION_SIGN = new RegistryObject<>(() -> new BlockJNRStationSign(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(1).m_60955_()));
    public static final RegistryObject<Block> SIGNAL_POLE = new RegistryObject<>(() -> new BlockSignalPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    /**
     * Registered as emergency_stop_button, so the id carries a word the field name lacks. The
     * alarm field below is registered in the same way, as emergency_stop_alarm.
     */
    public static final RegistryObject<Block> EMERGENCY_BUTTON = new RegistryObject<>(() -> new BlockEmergencyStopButton(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> EMERGENCY_ALARM = new RegistryObject<>(() -> new BlockEmergencyStopAlarm(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> SIGNAL_PLATE = new RegistryObject<>(() -> new BlockSignalPlate(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> TWO_LIGHT_SIGNAL = new RegistryObject<>(() -> new BlockTwoLightSignal(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> THREE_LIGHT_SIGNAL = new RegistryObject<>(() -> new BlockThreeLightSignal(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> FOUR_LIGHT_SIGNAL = new RegistryObject<>(() -> new BlockFourLightSignal(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> REPEATING_SIGNAL = new RegistryObject<>(() -> new BlockRepeatingSignal(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> SWITCHING_SIGNAL = new RegistryObject<>(() -> new BlockSwitchingSignal(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> STOPPING_POSITION_SIGN = new RegistryObject<>(() -> new BlockStoppingPositionSign(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    /**
     * The speed limit sign, restriction removal sign and gradient marker share one chain: the
     * two-argument m_60913_(1.5F, 6) followed by m_60955_, without the m_60999_ call used by the
     * tiles and station furniture.
     */
    public static final RegistryObject<Block> SPEED_LIMIT_SIGN = new RegistryObject<>(() -> new BlockSpeedLimitSign(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60955_()));
    public static final RegistryObject<Block> RESTRICTION_REMOVAL_SIGN = new RegistryObject<>(() -> new BlockRestrictionRemovalSign(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60955_()));
    public static final RegistryObject<Block> GRADIENT_MARKER = new RegistryObject<>(() -> new BlockGradientMarker(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6).m_60955_()));
    /**
     * The concrete pole is the only catenary field using MapColor.f_283947_; the other catenary
     * poles, brackets, insulators and structures use f_283906_.
     */
    public static final RegistryObject<Block> CONCRETE_CATENARY_POLE = new RegistryObject<>(() -> new BlockConcreteCatenaryPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> TRUSS_CATENARY_POLE = new RegistryObject<>(() -> new BlockTrussCatenaryPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> STEEL_PIPE_CATENARY_POLE = new RegistryObject<>(() -> new BlockSteelPipeCatenaryPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> MOVABLE_BRACKET = new RegistryObject<>(() -> new BlockMovableBracket(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> CATENARY_INSULATOR = new RegistryObject<>(() -> new BlockCatenaryInsulator(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(1).m_60955_()));
    public static final RegistryObject<Block> COMMUNICATION_INSULATOR = new RegistryObject<>(() -> new BlockCommunicationInsulator(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(1).m_60955_()));
    public static final RegistryObject<Block> CATENARY_STRUCTURE = new RegistryObject<>(() -> new BlockCatenaryStructure(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> STEEL_PIPE_CATENARY_STRUCTURE = new RegistryObject<>(() -> new BlockSteelPipeCatenaryStructure(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> CROSSING_SIGNMARK = new RegistryObject<>(() -> new BlockCrossingSignmark(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> CROSSING_POLE = new RegistryObject<>(() -> new BlockCrossingPole(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> CROSSING_GATE = new RegistryObject<>(() -> new BlockCrossingGate(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    /**
     * Within the crossing group, the fence and the sensor pass 1.5F and MapColor.f_283947_, while
     * the signmark, pole, gate and control panel pass 2 and f_283906_.
     */
    public static final RegistryObject<Block> CROSSING_FENCE = new RegistryObject<>(() -> new BlockCrossingFence(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(1.5F).m_60955_()));
    public static final RegistryObject<Block> CROSSING_CONTROL_PANEL = new RegistryObject<>(() -> new BlockCrossingControlPanel(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(2).m_60955_()));
    public static final RegistryObject<Block> CROSSING_SENSOR = new RegistryObject<>(() -> new BlockCrossingSensor(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(1.5F).m_60955_()));

    /**
     * Must receive a RegistriesWrapper that accepts block and item registrations. It logs one
     * line, picks the creative tab, and then makes one registerBlockAndItem call per field,
     * pairing each block with a block item in the same tab.
     */
    public static void registerModBlocks(RegistriesWrapper registries){
		Main.LOGGER.info("Registering ModBlocks for mtr-east-japan-railway-addon");

		// Every block uses this single tab, so the variable is read once and not looked up for
		// each call.
		CreativeModeTabs.Wrapper tab = ModItemGroup.JR_ADDON_GROUP;

		// The calls follow the field declaration order, and each of the 63 block fields appears
		// exactly once. The string is the id that identifies the block and its item, so each
		// string must stay unique and keep its current value. The IC-only fields depend on their
		// ids alone to differ from the plain barriers.
		registries.registerBlockAndItem("east_japan_ticket_barrier_entrance", EAST_JAPAN_TICKET_BARRIER_ENTRANCE, tab);
		registries.registerBlockAndItem("east_japan_ticket_barrier_exit", EAST_JAPAN_TICKET_BARRIER_EXIT, tab);
		registries.registerBlockAndItem("east_japan_ticket_barrier_ic_only_entrance", EAST_JAPAN_TICKET_IC_ONLY_BARRIER_ENTRANCE, tab);
		registries.registerBlockAndItem("east_japan_ticket_barrier_ic_only_exit", EAST_JAPAN_TICKET_IC_ONLY_BARRIER_EXIT, tab);
		registries.registerBlockAndItem("east_japan_ticket_processor", EAST_JAPAN_TICKET_PROCESSOR, tab);
		registries.registerBlockAndItem("east_japan_ticket_processor_entrance", EAST_JAPAN_TICKET_PROCESSOR_ENTRANCE, tab);
		registries.registerBlockAndItem("east_japan_ticket_processor_exit", EAST_JAPAN_TICKET_PROCESSOR_EXIT, tab);
		registries.registerBlockAndItem("east_japan_ticket_machine", EAST_JAPAN_TICKET_MACHINE, tab);
		registries.registerBlockAndItem("east_japan_overcharge_machine", EAST_JAPAN_OVERCHARGE_MACHINE, tab);
		registries.registerBlockAndItem("shinjuku_platform", SHINJUKU_PLATFORM, tab);
		registries.registerBlockAndItem("old_platform", OLD_PLATFORM, tab);
		registries.registerBlockAndItem("bright_tile", BRIGHT_TILE, tab);
		registries.registerBlockAndItem("dark_tile", DARK_TILE, tab);
		registries.registerBlockAndItem("aluminum_panel", ALUMINUM_PANEL, tab);
		registries.registerBlockAndItem("fluorescent_light", FLUORESCENT_LIGHT, tab);
		registries.registerBlockAndItem("hanging_bracket", HANGING_BRACKET, tab);
		registries.registerBlockAndItem("raceway", RACEWAY, tab);
		registries.registerBlockAndItem("cable_rack", CABLE_RACK, tab);
		registries.registerBlockAndItem("guidance_bell", GUIDANCE_BELL, tab);
		registries.registerBlockAndItem("station_bench", STATION_BENCH, tab);
		registries.registerBlockAndItem("station_clock", STATION_CLOCK, tab);
		registries.registerBlockAndItem("east_japan_pids", EAST_JAPAN_PIDS, tab);
		registries.registerBlockAndItem("east_japan_pids_pole", EAST_JAPAN_PIDS_POLE, tab);
		registries.registerBlockAndItem("station_guide_sign", STATION_GUIDE_SIGN, tab);
		registries.registerBlockAndItem("station_guide_sign_pole", STATION_GUIDE_SIGN_POLE, tab);
		registries.registerBlockAndItem("guidance_block", GUIDANCE_BLOCK, tab);
		registries.registerBlockAndItem("caution_block", CAUTION_BLOCK, tab);
		registries.registerBlockAndItem("caution_block_row", CAUTION_BLOCK_ROW, tab);
		registries.registerBlockAndItem("caution_block_with_guidance_block", CAUTION_BLOCK_WITH_GUIDANCE_BLOCK, tab);
		registries.registerBlockAndItem("caution_block_enclosedline", CAUTION_BLOCK_ENCLOSEDLINE, tab);
		registries.registerBlockAndItem("route_marker_yellow", ROUTE_MARKER_YELLOW, tab);
		registries.registerBlockAndItem("route_marker_white", ROUTE_MARKER_WHITE, tab);
		// The vertical sign is registered under an id that differs from its field name, so lookups
		// must use this string, not a lowercase form of the field name.
		registries.registerBlockAndItem("vertical_station_name_sign", JR_EAST_VERTICAL_SIGN_BLOCK, tab);
		registries.registerBlockAndItem("hanging_station_sign", HANGING_STATION_SIGN, tab);
		registries.registerBlockAndItem("hanging_station_sign_pole", HANGING_STATION_SIGN_POLE, tab);
		registries.registerBlockAndItem("jnr_station_sign", JNR_STATION_SIGN, tab);
		registries.registerBlockAndItem("signal_pole", SIGNAL_POLE, tab);
		// The emergency stop button and alarm are also registered under ids longer than their
		// field names; the other ids match the lowercase field names.
		registries.registerBlockAndItem("emergency_stop_button", EMERGENCY_BUTTON, tab);
		registries.registerBlockAndItem("emergency_stop_alarm", EMERGENCY_ALARM, tab);
		registries.registerBlockAndItem("signal_plate", SIGNAL_PLATE, tab);
		registries.registerBlockAndItem("two_light_signal", TWO_LIGHT_SIGNAL, tab);
		registries.registerBlockAndItem("three_light_signal", THREE_LIGHT_SIGNAL, tab);
		registries.registerBlockAndItem("four_light_signal", FOUR_LIGHT_SIGNAL, tab);
		registries.registerBlockAndItem("repeating_signal", REPEATING_SIGNAL, tab);
		registries.registerBlockAndItem("switching_signal", SWITCHING_SIGNAL, tab);
		registries.registerBlockAndItem("stopping_position_sign", STOPPING_POSITION_SIGN, tab);
		registries.registerBlockAndItem("speed_limit_sign", SPEED_LIMIT_SIGN, tab);
		registries.registerBlockAndItem("restriction_removal_sign", RESTRICTION_REMOVAL_SIGN, tab);
		registries.registerBlockAndItem("gradient_marker", GRADIENT_MARKER, tab);
		registries.registerBlockAndItem("concrete_catenary_pole", CONCRETE_CATENARY_POLE, tab);
		registries.registerBlockAndItem("truss_catenary_pole", TRUSS_CATENARY_POLE, tab);
		registries.registerBlockAndItem("steel_pipe_catenary_pole", STEEL_PIPE_CATENARY_POLE, tab);
		registries.registerBlockAndItem("movable_bracket", MOVABLE_BRACKET, tab);
		registries.registerBlockAndItem("catenary_insulator", CATENARY_INSULATOR, tab);
		registries.registerBlockAndItem("communication_insulator", COMMUNICATION_INSULATOR, tab);
		registries.registerBlockAndItem("catenary_structure", CATENARY_STRUCTURE, tab);
		registries.registerBlockAndItem("steel_pipe_catenary_structure", STEEL_PIPE_CATENARY_STRUCTURE, tab);
		registries.registerBlockAndItem("crossing_signmark", CROSSING_SIGNMARK, tab);
		registries.registerBlockAndItem("crossing_pole", CROSSING_POLE, tab);
		registries.registerBlockAndItem("crossing_gate", CROSSING_GATE, tab);
		registries.registerBlockAndItem("crossing_fence", CROSSING_FENCE, tab);
		registries.registerBlockAndItem("crossing_control_panel", CROSSING_CONTROL_PANEL, tab);
		// Last registration. A block field that is added without a matching call in this method is
		// never registered by this class, because nothing here loops over the fields.
		registries.registerBlockAndItem("crossing_sensor", CROSSING_SENSOR, tab);
	}
}
