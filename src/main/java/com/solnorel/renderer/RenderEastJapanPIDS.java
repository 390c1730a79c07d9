/*
 * Renders a station departure board block. The header shows the platform name, the first scheduled
 * route's name and colour bar, and that route's final station. The lower LED area lists up to two
 * upcoming departures with type, destination and in-game arrival time. m_6922_ gathers the header
 * text from the client railway cache, sets up the board's transform and hands drawing to
 * renderHeader and renderLED, which place text through drawTextFit and shapes through drawRect.
 * Both m_6922_ and renderLED call getSchedules, so header and LED rows share the same filtering
 * and order, and text alternates between Japanese and English in 140-tick phases of the level's
 * tick count.
 */
package com.solnorel.renderer;

import com.solnorel.blockentities.TileEntityEastJapanPIDS;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtr.client.ClientData;
import mtr.data.Platform;
import mtr.data.RailwayData;
import mtr.data.Route;
import mtr.data.ScheduleEntry;
import mtr.data.Station;
import mtr.mappings.BlockEntityRendererMapper;
import mtr.mappings.RenderLayerMapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RenderEastJapanPIDS extends BlockEntityRendererMapper<TileEntityEastJapanPIDS> {

    // 色定数
    private static final int COLOR_ORANGE = 0xFFFF8800; // 橙
    private static final int COLOR_GREEN  = 0xFF00FF00;   // 緑
    private static final int COLOR_RED    = 0xFFFF0000;   // 赤
    private static final int COLOR_WHITE  = 0xFFFFFFFF;   // 白

    /**
     * Length of each language phase in ticks: ticks 0–139 give index 0, 140–279 index 1, and so
     * on; even indices show the Japanese strings in renderLED.
     */
    private static final int SWITCH_LANGUAGE_TICKS = 140;

    public RenderEastJapanPIDS(BlockEntityRendererProvider.Context ctx) {
        super(ctx.m_173581_());
    }

    @Override
    public void m_6922_(TileEntityEastJapanPIDS entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        // Returns before touching the pose stack when the entity has no level, so no push/pop
        // pairs are left unbalanced.
        if (entity.m_58904_() == null) return;
        BlockPos pos = entity.m_58899_();
        Direction facing = entity.m_58900_().m_61143_(HorizontalDirectionalBlock.f_54117_);

        // 表裏判定
        Vector3f renderNormal = new Vector3f(0, 0, 1);
        // Transforms the local +Z axis by the current pose's normal matrix and compares it with
        // the block's facing; a negative dot product means the board is being drawn from its back
        // side, which selects the back offsets below.
        Matrix3f normalMatrix = matrices.m_85850_().m_252943_();
        normalMatrix.transform(renderNormal);
        Vector3f blockFacingVec = facing.m_253071_();
        float dot = renderNormal.dot(blockFacingVec);
        boolean isBack = dot < 0;

        // Zオフセット
        float zOffsetFront = 11.0f;
        float xOffsetFront = 0.5f;
      
        float zOffsetBack = 11.0f;
        float xOffsetBack = 0.5f;

        float zOffset = isBack ? zOffsetBack : zOffsetFront;
        float xOffset = isBack ? xOffsetBack : xOffsetFront;

        // --- データ準備 ---
        String platformNum = "";
        // Defaults used when no platform, route or station is found: empty texts and a dark grey
        // bar.
        String[] lineNames = {"", ""}; 
        int lineColor = 0xFF444444;
        String[] destNames = {"", ""};

        try {
            Set<Long> platformIds = entity.getPlatformIds();
            List<String> platformNameList = new ArrayList<>();
            // With explicitly selected platforms, their names are collected and sorted as strings,
            // so "10" sorts before "2"; otherwise the single platform found for the block is used,
            // and an ID of 0 means none.
            if (!platformIds.isEmpty()) {
                for (Long id : platformIds) {
                    Platform platform = ClientData.DATA_CACHE.platformIdMap.get(id);
                    if (platform != null) platformNameList.add(platform.name);
                }
                Collections.sort(platformNameList);
            } else {
                long platformId = entity.getPlatformId(ClientData.PLATFORMS, ClientData.DATA_CACHE);
                if (platformId != 0) {
                    Platform platform = ClientData.DATA_CACHE.platformIdMap.get(platformId);
                    if (platform != null) platformNameList.add(platform.name);
                }
            }

            if (!platformNameList.isEmpty()) {
                // Several platforms are joined with a middle dot, e.g. names 1 and 2 become "1·2".
                platformNum = String.join("·", platformNameList);
            }

            Map<Long, String> dummyMap = new HashMap<>();
            List<ScheduleEntry> schedules = getSchedules(entity, pos, dummyMap);
            if (!schedules.isEmpty()) {
                ScheduleEntry firstSchedule = schedules.get(0);
                // The header follows only the earliest schedule entry; its route name is split on
                // | into a main line name and a secondary one.
                Route route = ClientData.DATA_CACHE.routeIdMap.get(firstSchedule.routeId);
                if (route != null) {
                    lineNames = route.name.split("\\|");
                    lineColor = route.color - 0x1000000;
                    if (!route.platformIds.isEmpty()) {
                        // The destination is the station owning the route's last platform; the
                        // first name part gets " 方面" appended and each later part is prefixed with
                        // "For ", e.g. "東京|Tokyo" becomes "東京 方面" and "For Tokyo".
                        long lastPlatformId = route.platformIds.get(route.platformIds.size() - 1).platformId;
                        Station lastStation = ClientData.DATA_CACHE.platformIdToStation.get(lastPlatformId);
                        if (lastStation != null) {
                            String[] stationSplit = lastStation.name.split("\\|");
                            destNames = new String[stationSplit.length];
                            for (int i = 0; i < stationSplit.length; i++) {
                                if (i == 0) destNames[i] = stationSplit[i] + " 方面";
                                else destNames[i] = "For " + stationSplit[i];
                            }
                        }
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        // A single name is duplicated so renderHeader can always read index 1.
        if (lineNames.length < 2) lineNames = new String[]{lineNames[0], lineNames[0]};
        // A name made only of separators splits into an empty array, which falls back to two
        // blanks.
        if (destNames.length < 2 && destNames.length > 0) destNames = new String[]{destNames[0], destNames[0]};
        else if (destNames.length == 0) destNames = new String[]{"", ""};

        // --- 変形 ---
        matrices.m_85836_();
        // Moves to the block centre and 0.2 up, turns the board to match the block's facing, adds
        // a second 180° rotation, then shifts sideways by the chosen x offset.
        matrices.m_85837_(0.5, 0.2, 0.5); 
        matrices.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_() + 90));
        matrices.m_252781_(Axis.f_252403_.m_252977_(180));
        matrices.m_252880_(xOffset, 0, 0);
        
        // One text unit becomes 0.015 blocks, so a 100-unit-wide string spans 1.5 blocks.
        float scale = 0.015f; 
        matrices.m_85841_(scale, scale, scale);

        Font font = Minecraft.m_91087_().f_91062_;
        // Packed full-brightness light value, so LED text glows regardless of the surroundings.
        int lightLED = 15728880;

        // --- 描画 ---
        matrices.m_85836_();
        // Raises the drawing area by 25 units and pushes it along -Z by 11 units (0.165 blocks) so
        // the face sits in front of the block model.
        matrices.m_252880_(0, -25.0f, -zOffset); 
        
                renderHeader(matrices, font, vertexConsumers, light, platformNum, lineNames, lineColor, destNames);
      renderLED(matrices, font, vertexConsumers, entity, pos, lightLED);
      
      
        // The two pops match the two pushes above, leaving the pose stack as the caller gave it.
        matrices.m_85849_();
        matrices.m_85849_();
    }

    /**
     * Lays out the header row at y -7: a large platform name at the left, the route name with a
     * smaller second line, a coloured vertical bar, and destination lines at the right; each text
     * is squeezed to its own width limit.
     */
    private void renderHeader(PoseStack matrices, Font font, MultiBufferSource vertexConsumers, int light, String platformNum, String[] lineNames, int lineColor, String[] destNames) {
         float y = -7.0f;

        float x_platform = -55.0f;
        
        float x_line = -19.0f;
        float x_bar = -1.0f;       
        float x_dest = 30.0f; // 右端


        float barWidth = 4.0f;
        float barHeight = 13.0f;

        matrices.m_85836_();
        float platformScale = 2.2f;
        matrices.m_252880_(x_platform, y, 0);
        // Scales the platform name up 2.2 times; its 15-unit limit applies before this scale, so
        // it can occupy about 33 units.
        matrices.m_85841_(platformScale, platformScale, 1.0f);
        drawTextFit(matrices, font, vertexConsumers, platformNum, 0, -2.0f, COLOR_WHITE, light, 15.0f);
        matrices.m_85849_();

        drawTextFit(matrices, font, vertexConsumers, lineNames[0], x_line, y - 2, COLOR_WHITE, light, 30.0f);
        matrices.m_85836_();
        matrices.m_252880_(x_line, y + 7, 0);
        matrices.m_85841_(0.6f, 0.6f, 1.0f);
        drawTextFit(matrices, font, vertexConsumers, lineNames[1], 0, 0, COLOR_WHITE, light, 50.0f);
        matrices.m_85849_();

        // drawRect reads only the low 24 bits of lineColor, so its top byte does not affect the
        // bar.
        drawRect(matrices, vertexConsumers, x_bar, y - 1, barWidth, barHeight, lineColor, light);


        drawTextFit(matrices, font, vertexConsumers, destNames[0], x_dest, y - 2, COLOR_WHITE, light, 35.0f);
        matrices.m_85836_();
        matrices.m_252880_(x_dest, y + 7, 0);
        matrices.m_85841_(0.6f, 0.6f, 1.0f);
        drawTextFit(matrices, font, vertexConsumers, destNames[1], 0, 0, COLOR_WHITE, light, 58.0f);
        matrices.m_85849_();
    }

    /**
     * Draws up to two departure rows 12 units apart starting at y 11, or a no-departures message
     * when the list is empty.
     */
    private void renderLED(PoseStack matrices, Font font, MultiBufferSource vertexConsumers, TileEntityEastJapanPIDS entity, BlockPos pos, int light) {
        try {
            Map<Long, String> dummyMap = new HashMap<>();
            List<ScheduleEntry> schedules = getSchedules(entity, pos, dummyMap);
            
            int maxArrivals = 2;

            // 言語切り替え
            long currentTick = entity.m_58904_() != null ? entity.m_58904_().m_46467_() : 0;
            // E.g. tick 300 gives index 2 (Japanese), and tick 420 gives 3 (English).
            int languageIndex = (int) Math.floor(currentTick / (double)SWITCH_LANGUAGE_TICKS);

            boolean isArriving = false;
            long currentTime = System.currentTimeMillis();
            // The board counts as arriving when the first entry is due within 25 seconds but not
            // yet past.
            if (!schedules.isEmpty()) {
                long timeLeft = schedules.get(0).arrivalMillis - System.currentTimeMillis();
                if (timeLeft <= 25000 && timeLeft > 0) isArriving = true;
            }

            for (int i = 0; i < maxArrivals; i++) {
                float y = i * 12 + 11; // 行間調整
                
                // Rows beyond the list stay blank, except that row 1 still shows the approaching
                // notice while arriving.
                if (i >= schedules.size()) {
                    if (i == 1 && isArriving) {
                        // Visible for 500 ms, then hidden for 500 ms, timed by the wall clock.
                        boolean blink = (System.currentTimeMillis() / 500) % 2 == 0;
                        if (blink) {
                            String arriveText = languageIndex % 2 == 0 ? "列車がまいります" : "Train Approaching";
                            drawTextFit(matrices, font, vertexConsumers, arriveText, 0, y, COLOR_RED, light, 80f);
                        }
                    }
                    continue;
                }

                // While a train is arriving, row 1 is given over to the notice even when a second
                // departure exists.
                if (i == 1 && isArriving) { 
                    boolean blink = (System.currentTimeMillis() / 500) % 2 == 0;
                    if (blink) { 
                        String arriveText = languageIndex % 2 == 0 ? "列車がまいります" : "Train Approaching";
                        drawTextFit(matrices, font, vertexConsumers, arriveText, 0, y, COLOR_RED, light, 80f);
                    }
                    continue; 
                }

                ScheduleEntry schedule = schedules.get(i);
                Route route = ClientData.DATA_CACHE.routeIdMap.get(schedule.routeId);
                if (route != null) {
                    String[] typeSplit = route.name.split("\\|");
                    // Picks the name part for the current language index, wrapping by the number
                    // of parts, e.g. index 3 with two parts uses part 1.
                    String typeText = typeSplit[languageIndex % typeSplit.length];

                    String[] destSplit = ClientData.DATA_CACHE.getFormattedRouteDestination(route, schedule.currentStationIndex, "").split("\\|");
                    String destText = destSplit[languageIndex % destSplit.length];

                    // 到着時刻計算
                    String timeText;
                    long timeLeftForEntry = schedule.arrivalMillis - currentTime;
                    // Entries whose arrival time has passed show a fixed label instead of a clock
                    // time.
                    if (timeLeftForEntry <= 0) {
                        // もし到着時刻を過ぎているなら、「現在時刻」と表示する
                        timeText = languageIndex % 2 == 0 ? "現在時刻" : "Current time";
                    } else {
                        // 通常時はゲーム内時60進数で計算
                        timeText = getGameTime(entity.m_58904_(), schedule.arrivalMillis);
                    }

                    // Columns are type at -43 (green), destination at -3 (orange) and time at 45
                    // (green); each x is a centre point.
                    drawTextFit(matrices, font, vertexConsumers, typeText, -43, y, COLOR_GREEN, light, 28f);
                    drawTextFit(matrices, font, vertexConsumers, destText, -3, y, COLOR_ORANGE, light, 48f);
                    drawTextFit(matrices, font, vertexConsumers, timeText, 45, y, COLOR_GREEN, light, 30f);
                }
            }
            
            // Message centred at y 10, drawn in place of any departure rows.
            if (schedules.isEmpty()) {
                drawTextFit(matrices, font, vertexConsumers, "発着予定はありません", 0, 10, COLOR_ORANGE, light, 100f);
            }
        } catch (Exception e) { }
    }
    
    /**
     * Draws text centred on x with its top at y; text wider than maxWidth is narrowed horizontally
     * only, e.g. a 60-unit string with a 30 limit gets x scale 0.5 while keeping its height. The
     * translate comes before the scale, so the centre stays at x.
     */
    private void drawTextFit(PoseStack matrices, Font font, MultiBufferSource vertexConsumers, String text, float x, float y, int color, int light, float maxWidth) {
        if (text == null || text.isEmpty()) return;
        matrices.m_85836_();
        int textWidth = font.m_92895_(text);
        matrices.m_252880_(x, y, 0);
        
        if (textWidth > maxWidth) {
            float scale = maxWidth / textWidth;
            matrices.m_85841_(scale, 1.0f, 1.0f);
        }
        
        // drawInBatchで描画
        font.m_272077_(Component.m_237113_(text), -textWidth / 2f, 0, color, false, matrices.m_85850_().m_252922_(), vertexConsumers, Font.DisplayMode.NORMAL, 0, light);
        matrices.m_85849_();
    }
    
    /**
     * Emits one opaque quad textured with white concrete and tinted by the colour's RGB bytes,
     * with vertices at (x, y+height), (x+width, y+height), (x+width, y), (x, y).
     */
    private void drawRect(PoseStack matrices, MultiBufferSource vertexConsumers, float x, float y, float width, float height, int colorRGB, int light) {
        VertexConsumer buffer = vertexConsumers.m_6299_(RenderLayerMapper.m_110497_(new ResourceLocation("minecraft", "textures/block/white_concrete.png")));
        Matrix4f matrix = matrices.m_85850_().m_252922_();
        float r = ((colorRGB >> 16) & 0xFF) / 255.0f;
        float g = ((colorRGB >> 8) & 0xFF) / 255.0f;
        float b = (colorRGB & 0xFF) / 255.0f;
        float a = 1.0f;
        buffer.m_252986_(matrix, x, y + height, 0).m_85950_(r, g, b, a).m_7421_(0, 1).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + width, y + height, 0).m_85950_(r, g, b, a).m_7421_(1, 1).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x + width, y, 0).m_85950_(r, g, b, a).m_7421_(1, 0).m_85969_(light).m_5752_();
        buffer.m_252986_(matrix, x, y, 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
    }

    /**
     * Converts a real-time arrival into an in-game clock: remaining milliseconds become ticks at
     * 50 ms each, are added to the level's day time and wrapped into a 24000-tick day where tick 0
     * reads 06:00. E.g. day time 18000 with 30 s left gives 600 ticks and target 18600, so hour
     * (18+6)%24 = 0 and minutes 600*60/1000 = 36, giving "00:36".
     */
    private String getGameTime(Level level, long arrivalMillis) {
        if (level == null) return "--:--";
        long delayMs = arrivalMillis - System.currentTimeMillis();
        if (delayMs < 0) delayMs = 0;
        long ticksToAdd = delayMs / 50; 
        long currentTick = level.m_46468_();
        long targetTick = (currentTick + ticksToAdd) % 24000;
        // Keeps the result within 0..23999 when the day time is negative.
        if (targetTick < 0) targetTick += 24000;
        int totalHours = (int)(targetTick / 1000) + 6;
        int hours = totalHours % 24;
        int minutes = (int)(targetTick % 1000 * 60 / 1000);
        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * Collects schedule entries for the station containing pos, limited to the entity's selected
     * platforms when it has any. Entries whose current station index is at the route's last
     * platform or beyond are dropped, so trains ending here are not listed. A HashSet merges
     * duplicates across platforms, and the list is sorted by ScheduleEntry's natural order. Each
     * accepted platform's name is written into platformIdToName. Returns an empty list when no
     * station or platforms are found.
     */
    public List<ScheduleEntry> getSchedules(TileEntityEastJapanPIDS entity, BlockPos pos, Map<Long, String> platformIdToName) {
        Station station = RailwayData.getStation(ClientData.STATIONS, ClientData.DATA_CACHE, pos);
        if (station == null) return new ArrayList<>();
        Map<Long, mtr.data.Platform> platforms = ClientData.DATA_CACHE.requestStationIdToPlatforms(station.id);
        if (platforms.isEmpty()) return new ArrayList<>();
        Set<Long> platformIds = entity.getPlatformIds();
        Set<ScheduleEntry> schedules = new HashSet<>();
        platforms.values().forEach(platform -> {
            if (!platformIds.isEmpty() && !platformIds.contains(platform.id)) return;
            Set<ScheduleEntry> scheduleForPlatform = ClientData.SCHEDULES_FOR_PLATFORM.get(platform.id);
            if (scheduleForPlatform != null) {
                scheduleForPlatform.forEach(scheduleEntry -> {
                    Route route = ClientData.DATA_CACHE.routeIdMap.get(scheduleEntry.routeId);
                    if (route == null) return;
                    if (scheduleEntry.currentStationIndex >= route.platformIds.size() - 1) return;
                    schedules.add(scheduleEntry);
                    platformIdToName.put(platform.id, platform.name);
                });
            }
        });
        List<ScheduleEntry> scheduleList = new ArrayList<>(schedules);
        Collections.sort(scheduleList);
        return scheduleList;
    }
}
