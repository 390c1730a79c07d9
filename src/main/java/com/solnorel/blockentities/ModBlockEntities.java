/*
 * Builds and registers the addon's block-entity types. registerBlockEntities first gives each
 * static field a RegistryObject that wraps a lambda. Each lambda builds a type from a tile-entity
 * constructor and the block or blocks that type attaches to. The method then hands every field to
 * the registries wrapper under a string id. The fields stay null until that method runs, so any
 * tile-entity constructor that calls get() on one of them relies on registration having happened
 * first.
 */
package com.solnorel.blockentities;

import com.solnorel.Main;
import com.solnorel.RegistriesWrapper;
import com.solnorel.blocks.BlockJREastVerticalSign;
import com.solnorel.blocks.ModBlocks;

import mtr.RegistryObject;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {
    /**
     * Each field is assigned once inside registerBlockEntities, so reading one before that call
     * yields null. The two-argument tile-entity constructors call get() on these fields.
     */
    public static RegistryObject<BlockEntityType<BlockJREastVerticalSign.TileEntityJREastVerticalSign>> JR_EAST_VERTICAL_SIGN;
    public static RegistryObject<BlockEntityType<TileEntityHangingStationSign>> HANGING_STATION_SIGN;
    public static RegistryObject<BlockEntityType<TileEntityJNRStationSign>> JNR_STATION_SIGN;
    public static RegistryObject<BlockEntityType<TileEntitySignalPlate>> SIGNAL_PLATE;
    public static RegistryObject<BlockEntityType<TileEntityTwoLightSignal>> TWO_LIGHT_SIGNAL;
    public static RegistryObject<BlockEntityType<TileEntityThreeLightSignal>> THREE_LIGHT_SIGNAL;
    public static RegistryObject<BlockEntityType<TileEntityFourLightSignal>> FOUR_LIGHT_SIGNAL;
    public static RegistryObject<BlockEntityType<TileEntitySwitchingSignal>> SWITCHING_SIGNAL;
    public static RegistryObject<BlockEntityType<TileEntityGuidanceBell>> GUIDANCE_BELL;
    public static RegistryObject<BlockEntityType<TileEntityStationClock>> STATION_CLOCK;
    public static RegistryObject<BlockEntityType<TileEntityEastJapanPIDS>> EAST_JAPAN_PIDS;
    public static RegistryObject<BlockEntityType<TileEntityStationGuideSign>> STATION_GUIDE_SIGN;
    public static RegistryObject<BlockEntityType<TileEntityStoppingPositionSign>> STOPPING_POSITION_SIGN;
    public static RegistryObject<BlockEntityType<TileEntitySpeedLimitSign>> SPEED_LIMIT_SIGN;
    public static RegistryObject<BlockEntityType<TileEntityGradientMarker>> GRADIENT_MARKER;
    public static RegistryObject<BlockEntityType<TileEntityMovableBracket>> MOVABLE_BRACKET;
    /**
     * Bound only to the catenary insulator block, unlike COMMUNICATION_INSULATOR below, which
     * spans three blocks.
     */
    public static RegistryObject<BlockEntityType<TileEntityCatenaryInsulator>> CATENARY_INSULATOR;
    public static RegistryObject<BlockEntityType<TileEntityCommunicationInsulator>> COMMUNICATION_INSULATOR;
    public static RegistryObject<BlockEntityType<TileEntityCrossingSignmark>> CROSSING_SIGNMARK;
    public static RegistryObject<BlockEntityType<TileEntityCrossingPole>> CROSSING_POLE;
    public static RegistryObject<BlockEntityType<TileEntityCrossingGate>> CROSSING_GATE;
    public static RegistryObject<BlockEntityType<TileEntityCrossingControlPanel>> CROSSING_CONTROL_PANEL;
    public static RegistryObject<BlockEntityType<TileEntityCrossingSensor>> CROSSING_SENSOR;
    public static RegistryObject<BlockEntityType<TileEntityRepeatingSignal>> REPEATING_SIGNAL;

    /**
     * Must run before any of these tile entities is created. Calling it again replaces every field
     * with a new RegistryObject and passes the same ids to the wrapper a second time.
     */
    public static void registerBlockEntities(RegistriesWrapper registries) {
        Main.LOGGER.info("Registering BlockEntities for mtr-east-japan-railway-addon");

        // The vertical sign's entity class is nested in its block class, so the constructor
        // reference goes through BlockJREastVerticalSign. Every other type here uses a top-level
        // class from this package.
        JR_EAST_VERTICAL_SIGN = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(BlockJREastVerticalSign.TileEntityJREastVerticalSign::new, ModBlocks.JR_EAST_VERTICAL_SIGN_BLOCK.get()).m_58966_(null));
        // One type shared by three blocks: the communication insulator and both catenary structure
        // blocks all create TileEntityCommunicationInsulator. Entities on any of them therefore
        // keep a connection set and save it the same way.
        COMMUNICATION_INSULATOR = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityCommunicationInsulator::new,
                ModBlocks.COMMUNICATION_INSULATOR.get(),
                ModBlocks.CATENARY_STRUCTURE.get(),
                ModBlocks.STEEL_PIPE_CATENARY_STRUCTURE.get()).m_58966_(null));
        // Each remaining type pairs one constructor reference with a single block, and every build
        // call here receives null.
        HANGING_STATION_SIGN = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityHangingStationSign::new, ModBlocks.HANGING_STATION_SIGN.get()).m_58966_(null));
        JNR_STATION_SIGN = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityJNRStationSign::new, ModBlocks.JNR_STATION_SIGN.get()).m_58966_(null));
        SIGNAL_PLATE = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntitySignalPlate::new, ModBlocks.SIGNAL_PLATE.get()).m_58966_(null));
        TWO_LIGHT_SIGNAL = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityTwoLightSignal::new, ModBlocks.TWO_LIGHT_SIGNAL.get()).m_58966_(null));
        THREE_LIGHT_SIGNAL = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityThreeLightSignal::new, ModBlocks.THREE_LIGHT_SIGNAL.get()).m_58966_(null));
        FOUR_LIGHT_SIGNAL = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityFourLightSignal::new, ModBlocks.FOUR_LIGHT_SIGNAL.get()).m_58966_(null));
        SWITCHING_SIGNAL = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntitySwitchingSignal::new, ModBlocks.SWITCHING_SIGNAL.get()).m_58966_(null));
        GUIDANCE_BELL = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityGuidanceBell::new, ModBlocks.GUIDANCE_BELL.get()).m_58966_(null));
        STATION_CLOCK = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityStationClock::new, ModBlocks.STATION_CLOCK.get()).m_58966_(null));
        EAST_JAPAN_PIDS = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityEastJapanPIDS::new, ModBlocks.EAST_JAPAN_PIDS.get()).m_58966_(null));
        STATION_GUIDE_SIGN = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityStationGuideSign::new, ModBlocks.STATION_GUIDE_SIGN.get()).m_58966_(null));
        STOPPING_POSITION_SIGN = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityStoppingPositionSign::new, ModBlocks.STOPPING_POSITION_SIGN.get()).m_58966_(null));
        SPEED_LIMIT_SIGN = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntitySpeedLimitSign::new, ModBlocks.SPEED_LIMIT_SIGN.get()).m_58966_(null));
        GRADIENT_MARKER = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityGradientMarker::new, ModBlocks.GRADIENT_MARKER.get()).m_58966_(null));
        // The constructor reference resolves to the two-argument (pos, state) constructor, which
        // in turn fetches CATENARY_INSULATOR through get() each time an entity is made.
        CATENARY_INSULATOR = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityCatenaryInsulator::new, ModBlocks.CATENARY_INSULATOR.get()).m_58966_(null));
        MOVABLE_BRACKET = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityMovableBracket::new, ModBlocks.MOVABLE_BRACKET.get()).m_58966_(null));
        CROSSING_SIGNMARK = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityCrossingSignmark::new, ModBlocks.CROSSING_SIGNMARK.get()).m_58966_(null));
        CROSSING_POLE = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityCrossingPole::new, ModBlocks.CROSSING_POLE.get()).m_58966_(null));
        CROSSING_GATE = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityCrossingGate::new, ModBlocks.CROSSING_GATE.get()).m_58966_(null));
        CROSSING_CONTROL_PANEL = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityCrossingControlPanel::new, ModBlocks.CROSSING_CONTROL_PANEL.get()).m_58966_(null));
        CROSSING_SENSOR = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityCrossingSensor::new, ModBlocks.CROSSING_SENSOR.get()).m_58966_(null));
        // Each lambda touches only static references, so the order of these assignments does not
        // matter to one another.
        REPEATING_SIGNAL = new RegistryObject<>(() -> BlockEntityType.Builder.m_155273_(TileEntityRepeatingSignal::new, ModBlocks.REPEATING_SIGNAL.get()).m_58966_(null));

        // These calls come after all the assignments because each call receives the field's
        // current value. Moving a call above its assignment would pass null. Each id string
        // matches its field name in lower case and must stay unique.
        registries.registerBlockEntityType("jr_east_vertical_sign", JR_EAST_VERTICAL_SIGN);
        registries.registerBlockEntityType("communication_insulator", COMMUNICATION_INSULATOR);
        registries.registerBlockEntityType("hanging_station_sign", HANGING_STATION_SIGN);
        registries.registerBlockEntityType("jnr_station_sign", JNR_STATION_SIGN);
        registries.registerBlockEntityType("signal_plate", SIGNAL_PLATE);
        registries.registerBlockEntityType("two_light_signal", TWO_LIGHT_SIGNAL);
        registries.registerBlockEntityType("three_light_signal", THREE_LIGHT_SIGNAL);
        registries.registerBlockEntityType("four_light_signal", FOUR_LIGHT_SIGNAL);
        registries.registerBlockEntityType("switching_signal", SWITCHING_SIGNAL);
        registries.registerBlockEntityType("guidance_bell", GUIDANCE_BELL);
        registries.registerBlockEntityType("station_clock", STATION_CLOCK);
        registries.registerBlockEntityType("east_japan_pids", EAST_JAPAN_PIDS);
        registries.registerBlockEntityType("station_guide_sign", STATION_GUIDE_SIGN);
        registries.registerBlockEntityType("stopping_position_sign", STOPPING_POSITION_SIGN);
        registries.registerBlockEntityType("speed_limit_sign", SPEED_LIMIT_SIGN);
        registries.registerBlockEntityType("gradient_marker", GRADIENT_MARKER);
        registries.registerBlockEntityType("catenary_insulator", CATENARY_INSULATOR);
        registries.registerBlockEntityType("movable_bracket", MOVABLE_BRACKET);
        registries.registerBlockEntityType("crossing_signmark", CROSSING_SIGNMARK);
        registries.registerBlockEntityType("crossing_pole", CROSSING_POLE);
        registries.registerBlockEntityType("crossing_gate", CROSSING_GATE);
        registries.registerBlockEntityType("crossing_control_panel", CROSSING_CONTROL_PANEL);
        registries.registerBlockEntityType("crossing_sensor", CROSSING_SENSOR);
        // Adding a type needs three edits: a field, an assignment above, and a call here.
        registries.registerBlockEntityType("repeating_signal", REPEATING_SIGNAL);
    }
}
