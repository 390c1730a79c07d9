/*
 * Receives client edits for the addon's station signs, signal plates, markers, speed limit signs
 * and crossing gates, and applies them on the server. registerC2SPackets binds one receiver to
 * each of the eight channel ids declared below. Each receiver reads its fields from the buffer in
 * a fixed order, then hands the rest to the server with server.execute. That scheduled task
 * rechecks canEdit for the sending player and writes the values only into a block entity of the
 * expected type at that position. The gradient marker and speed limit receivers also copy a type
 * ordinal into the block state, wrapping it into the enum's range.
 */
package com.solnorel.network;

import com.solnorel.blockentities.TileEntityCrossingGate;
import com.solnorel.blockentities.TileEntityGradientMarker;
import com.solnorel.blockentities.TileEntityHangingStationSign;
import com.solnorel.blockentities.TileEntityJNRStationSign;
import com.solnorel.blockentities.TileEntitySignalPlate;
import com.solnorel.blockentities.TileEntitySpeedLimitSign;
import com.solnorel.blockentities.TileEntityStationGuideSign;
import com.solnorel.blockentities.TileEntityStoppingPositionSign;
import com.solnorel.blocks.BlockGradientMarker;
import com.solnorel.blocks.BlockSpeedLimitSign;
import com.solnorel.data.EnumGradientType;
import com.solnorel.data.EnumSpeedLimitType;

import mtr.mappings.NetworkUtilities;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ModPackets {

    /**
     * Channel ids in the addon's namespace; a client must send on the same id for its payload to
     * reach the matching receiver below.
     */
    public static final ResourceLocation PACKET_UPDATE_SIGN = new ResourceLocation("mtr-east-japan-railway-addon", "update_sign");
    public static final ResourceLocation PACKET_UPDATE_SIGNAL_PLATE = new ResourceLocation("mtr-east-japan-railway-addon", "update_signal_plate");
    public static final ResourceLocation PACKET_UPDATE_GUIDE_SIGN = new ResourceLocation("mtr-east-japan-railway-addon", "update_guide_sign");
    public static final ResourceLocation PACKET_UPDATE_STOPPING_POS = new ResourceLocation("mtr-east-japan-railway-addon", "update_stopping_pos");
    public static final ResourceLocation PACKET_UPDATE_GRADIENT_MARKER = new ResourceLocation("mtr-east-japan-railway-addon", "update_gradient_marker");
    public static final ResourceLocation PACKET_UPDATE_SPEED_LIMIT = new ResourceLocation("mtr-east-japan-railway-addon", "update_speed_limit");
    public static final ResourceLocation PACKET_UPDATE_JNR_SIGN = new ResourceLocation("mtr-east-japan-railway-addon", "update_jnr_sign");
    public static final ResourceLocation PACKET_UPDATE_CROSSING_GATE = new ResourceLocation("mtr-east-japan-railway-addon", "update_crossing_gate");

    /**
     * Must run once at startup, before any client sends an edit, or the packets have no receiver
     * on the server.
     */
    public static void registerC2SPackets() {

        // The reads must follow exactly the order and types the sender wrote: nine strings, then
        // four ints. Swapping two reads would store each value into the other's field, or misread
        // every field after a type mismatch.
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_SIGN, (server, player, buf) -> {
            final BlockPos pos = buf.m_130135_();
            final String stationName = buf.m_130277_();
            final String stationHiragana = buf.m_130277_();
            final String stationRomaji = buf.m_130277_();
            final String nextStation = buf.m_130277_();
            final String nextStationRomaji = buf.m_130277_();
            final String prevStation = buf.m_130277_();
            final String prevStationRomaji = buf.m_130277_();
            final String stationNumber = buf.m_130277_();
            final String stationNumberPrefix = buf.m_130277_();
            // Colors travel as plain ints and are stored without any range check.
            final int lineColor = buf.readInt();
            final int stationColor = buf.readInt();
            // Arrows arrive as enum ordinals rather than names, so the client and server must list
            // ArrowType in the same order.
            final int arrowFrontOrdinal = buf.readInt();
            final int arrowBackOrdinal = buf.readInt();

            // Everything from the buffer is already copied into final locals, so the scheduled
            // task uses only captured values and no longer touches the buffer.
            server.execute(() -> {
                final Level world = player.m_9236_();
                // The permission check runs inside the task, so it judges the player's position
                // and rights at the moment the edit is applied. A refused edit is dropped silently
                // and sends nothing back.
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                // A position whose block entity is missing or of another type is ignored, so a
                // stale packet for a replaced block changes nothing.
                if (blockEntity instanceof TileEntityHangingStationSign sign) {
                    sign.stationName = stationName;
                    sign.stationHiragana = stationHiragana;
                    sign.stationRomaji = stationRomaji;
                    sign.nextStation = nextStation;
                    sign.nextStationRomaji = nextStationRomaji;
                    sign.prevStation = prevStation;
                    sign.prevStationRomaji = prevStationRomaji;
                    sign.stationNumber = stationNumber;
                    sign.stationNumberPrefix = stationNumberPrefix;
                    sign.lineColor = lineColor;
                    sign.stationColor = stationColor;
                    // An out-of-range ordinal keeps the previous arrow rather than failing. With
                    // four arrow types, for example, -1 or 4 is skipped and 0 to 3 are taken.
                    if (arrowFrontOrdinal >= 0 && arrowFrontOrdinal < TileEntityHangingStationSign.ArrowType.values().length) {
                        sign.arrowTypeFront = TileEntityHangingStationSign.ArrowType.values()[arrowFrontOrdinal];
                    }
                    if (arrowBackOrdinal >= 0 && arrowBackOrdinal < TileEntityHangingStationSign.ArrowType.values().length) {
                        sign.arrowTypeBack = TileEntityHangingStationSign.ArrowType.values()[arrowBackOrdinal];
                    }
                    sign.m_6596_();
                    world.m_7260_(pos, sign.m_58900_(), sign.m_58900_(), 3);
                }
            });
        });

        // Same pattern as the station sign, with a single message string as the whole payload.
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_SIGNAL_PLATE, (server, player, buf) -> {
            final BlockPos pos = buf.m_130135_();
            final String message = buf.m_130277_();
            server.execute(() -> {
                final Level world = player.m_9236_();
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof TileEntitySignalPlate plate) {
                    plate.message = message;
                    plate.m_6596_();
                    world.m_7260_(pos, plate.m_58900_(), plate.m_58900_(), 3);
                }
            });
        });

        // The fields are front-then-back pairs: color, text, English text, icon, alignment, line
        // color and a black-text flag, read in that order for each face.
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_GUIDE_SIGN, (server, player, buf) -> {
            final BlockPos pos = buf.m_130135_();
            final int color = buf.readInt();
            final String text = buf.m_130277_();
            final String textEnglish = buf.m_130277_();
            final String icon = buf.m_130277_();
            final int align = buf.readInt();
            final int lineColor = buf.readInt();
            final boolean isTextBlackFront = buf.readBoolean();
            final int colorBack = buf.readInt();
            final String textBack = buf.m_130277_();
            final String textEnglishBack = buf.m_130277_();
            final String iconBack = buf.m_130277_();
            final int alignBack = buf.readInt();
            final int lineColorBack = buf.readInt();
            final boolean isTextBlackBack = buf.readBoolean();

            server.execute(() -> {
                final Level world = player.m_9236_();
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                // The values go through setters rather than direct field writes. Any validation of
                // alignment or icon ids is left to the sign itself.
                if (blockEntity instanceof TileEntityStationGuideSign sign) {
                    sign.setBackgroundColor(color);
                    sign.setSignText(text);
                    sign.setSignTextEnglish(textEnglish);
                    sign.setIconId(icon);
                    sign.setIconAlign(align);
                    sign.setLineColor(lineColor);
                    sign.setTextBlack(isTextBlackFront);
                    sign.setBackgroundColorBack(colorBack);
                    sign.setSignTextBack(textBack);
                    sign.setSignTextEnglishBack(textEnglishBack);
                    sign.setIconIdBack(iconBack);
                    sign.setIconAlignBack(alignBack);
                    sign.setLineColorBack(lineColorBack);
                    sign.setTextBlackBack(isTextBlackBack);
                    sign.m_6596_();
                    world.m_7260_(pos, sign.m_58900_(), sign.m_58900_(), 3);
                }
            });
        });

        // The stopping position value stays a string here, and parsing it is left to setSignValue.
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_STOPPING_POS, (server, player, buf) -> {
            final BlockPos pos = buf.m_130135_();
            final String value = buf.m_130277_();

            server.execute(() -> {
                final Level world = player.m_9236_();
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof TileEntityStoppingPositionSign sign) {
                    sign.setSignValue(value);
                    sign.m_6596_();
                    world.m_7260_(pos, sign.m_58900_(), sign.m_58900_(), 3);
                }
            });
        });

        // Each face sends a type ordinal followed by its value string, front first, so the reads
        // alternate between int and string.
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_GRADIENT_MARKER, (server, player, buf) -> {
            final BlockPos pos = buf.m_130135_();
            final int typeFrontOrdinal = buf.readInt();
            final String valueFront = buf.m_130277_();
            final int typeBackOrdinal = buf.readInt();
            final String valueBack = buf.m_130277_();

            server.execute(() -> {
                final Level world = player.m_9236_();
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof TileEntityGradientMarker marker) {
                    // The raw ordinals are passed on unchanged; any range handling happens inside
                    // the marker's setters.
                    marker.setTypeFront(typeFrontOrdinal);
                    marker.setValueFront(valueFront);
                    marker.setTypeBack(typeBackOrdinal);
                    marker.setValueBack(valueBack);

                    marker.m_6596_();
                    BlockState state = world.m_8055_(pos);
                    world.m_7260_(pos, state, state, 3);
                }

                // Mirror the selected types into the block state as well
                final BlockState state = world.m_8055_(pos);
                // This step sits outside the block entity check, so the block state is still
                // updated when the block is a gradient marker but its block entity is missing. The
                // state is read again because the refresh above may have run first.
                if (state.m_60734_() instanceof BlockGradientMarker) {
                    final EnumGradientType[] types = EnumGradientType.values();
                    // floorMod wraps any int into range instead of rejecting it. With three types,
                    // for example, -1 maps to index 2 and 4 maps to index 1.
                    final EnumGradientType frontType = types[Math.floorMod(typeFrontOrdinal, types.length)];
                    final EnumGradientType backType = types[Math.floorMod(typeBackOrdinal, types.length)];

                    final BlockState newState = state
                            .m_61124_(BlockGradientMarker.FRONT_TYPE, frontType)
                            .m_61124_(BlockGradientMarker.BACK_TYPE, backType);

                    // Setting the state only when a property actually changed avoids a redundant
                    // block update on every save.
                    if (!state.equals(newState)) {
                        world.m_7731_(pos, newState, 3);
                    }
                }
            });
        });

        // 速度制限標識の設定を反映
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_SPEED_LIMIT, (server, player, buf) -> {
            // Wire order is the value string first, then the type ordinal; the sender must match
            // it.
            final BlockPos pos = buf.m_130135_();
            final String value = buf.m_130277_();
            final int typeOrdinal = buf.readInt();
            
            server.execute(() -> {
                final Level world = player.m_9236_();
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                // Only the limit value lives in the block entity. The type is kept solely in the
                // block state, set further down.
                if (blockEntity instanceof TileEntitySpeedLimitSign sign) {
                    sign.setLimitValue(value);
                    sign.m_6596_();
                    // データ同期のために blockState を再設定してクライアントに通知
                    BlockState state = world.m_8055_(pos);
                    world.m_7260_(pos, state, state, 3);
                }
                
                final BlockState state = world.m_8055_(pos);
                // Runs whether or not the block entity matched, as long as the block is a speed
                // limit sign.
                if (state.m_60734_() instanceof BlockSpeedLimitSign) {
                    final EnumSpeedLimitType[] types = EnumSpeedLimitType.values();
                    // An out-of-range ordinal wraps rather than failing: with five types, 7
                    // selects index 2 and -1 selects index 4.
                    final EnumSpeedLimitType newType = types[Math.floorMod(typeOrdinal, types.length)];
                    final BlockState newState = state.m_61124_(BlockSpeedLimitSign.TYPE, newType);
                    if (!state.equals(newState)) {
                        world.m_7731_(pos, newState, 3);
                    }
                }
            });
        });

        // JNR駅名標識の設定を反映
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_JNR_SIGN, (server, player, buf) -> {
            // Eight strings in a row, with no ints, so only their order ties each value to its
            // field.
            final BlockPos pos = buf.m_130135_();
            final String hiragana = buf.m_130277_();
            final String kanji = buf.m_130277_();
            final String english = buf.m_130277_();
            final String location = buf.m_130277_();
            final String prevHira = buf.m_130277_();
            final String prevEng = buf.m_130277_();
            final String nextHira = buf.m_130277_();
            final String nextEng = buf.m_130277_();

            server.execute(() -> {
                final Level world = player.m_9236_();
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                // Fields are assigned directly, so empty strings are stored as they arrive, with
                // no defaults.
                if (blockEntity instanceof TileEntityJNRStationSign sign) {
                    sign.stationHiragana = hiragana;
                    sign.stationKanji = kanji;
                    sign.stationEnglish = english;
                    sign.location = location;
                    sign.prevStationHiragana = prevHira;
                    sign.prevStationEnglish = prevEng;
                    sign.nextStationHiragana = nextHira;
                    sign.nextStationEnglish = nextEng;

                    sign.m_6596_();
                    BlockState state = world.m_8055_(pos);
                    world.m_7260_(pos, state, state, 3);
                }
            });
        });

        // 踏切制御機の設定を反映
        NetworkUtilities.registerReceiverC2S(PACKET_UPDATE_CROSSING_GATE, (server, player, buf) -> {
            // The length and the delay arrive as raw ints, and the server enforces their bounds
            // below.
            final BlockPos pos = buf.m_130135_();
            final int length = buf.readInt();
            final int delayTicks = buf.readInt();
            
            server.execute(() -> {
                final Level world = player.m_9236_();
                if (!canEdit(player, pos)) return;
                final BlockEntity blockEntity = world.m_7702_(pos);
                // Clamping the length example: 0 becomes 1, 150 becomes 99, and 40 passes
                // unchanged.
                if (blockEntity instanceof TileEntityCrossingGate gate) {
                    // The screen's own bounds: a length of 1 to 99 blocks, no negative delay.
                    gate.setGateLength(Math.max(1, Math.min(99, length)));
                    // Only negative delays are raised to 0, for example -5 becomes 0. There is no
                    // upper bound, so a very large delay is kept as sent.
                    gate.setDelayTicks(Math.max(0, delayTicks));
                    gate.m_6596_();
                    BlockState state = world.m_8055_(pos);
                    world.m_7260_(pos, state, state, 3);
                }
            });
        });
    }

    /**
     * An edit is taken only for a loaded block that the player may use and stands within 8 blocks
     * of, as for the game's own sign edit screen.
     */
    public static boolean canEdit(Player player, BlockPos pos) {
        // Every receiver calls this twice in effect: once for its own Level lookup and once here,
        // both on the sender's current level.
        final Level world = player.m_9236_();
        // The distance is measured to the block's center, hence the 0.5 offsets, and compared
        // against 64, the square of the 8-block reach. A player offset by 6, 5 and 0 blocks from
        // the center gives 36 + 25 = 61 and passes; 6, 6 and 0 gives 72 and is refused.
        return world.m_46805_(pos) && world.m_7966_(player, pos)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }
}
