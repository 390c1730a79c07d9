/*
 * Edits the text of a station sign: hiragana, kanji, English and location for the station, plus
 * hiragana and English for the previous and next stations. The widget-building method creates
 * eight text fields from the entity's strings through createField. Four are centered and 200 wide,
 * with two 90-wide pairs to the left and right below them. Only the Save button calls sendPacket,
 * which writes all eight field values after the position and then closes the screen.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntityJNRStationSign;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import mtr.mappings.ScreenMapper;
import mtr.mappings.Text;
import mtr.screen.WidgetBetterTextField;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class ScreenJNRStationSign extends ScreenMapper {

    private final BlockPos pos;
    /**
     * Read only while building the fields, for their starting text.
     */
    private final TileEntityJNRStationSign entity;

    // Common Fields
    private WidgetBetterTextField fieldHiragana;
    private WidgetBetterTextField fieldKanji;
    private WidgetBetterTextField fieldEnglish;
    private WidgetBetterTextField fieldLocation;

    // Side Fields
    private WidgetBetterTextField fieldPrevHira;
    private WidgetBetterTextField fieldPrevEng;
    private WidgetBetterTextField fieldNextHira;
    private WidgetBetterTextField fieldNextEng;

    public ScreenJNRStationSign(BlockPos pos, TileEntityJNRStationSign entity) {
        super(Text.literal("JNR Sign Config"));
        this.pos = pos;
        this.entity = entity;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int w = f_96543_;
        int h = f_96544_;
        int x = w / 2;
        // Fields start a sixth of the way down the screen and step 25 pixels apart.
        int y = h / 6;

        // --- Main ---

        // 1. Hiragana
        m_142416_(fieldHiragana = createField(x - 100, y, 200, entity.stationHiragana));

        // 2. Kanji
        m_142416_(fieldKanji = createField(x - 100, y + 25, 200, entity.stationKanji));

        // 3. English
        m_142416_(fieldEnglish = createField(x - 100, y + 50, 200, entity.stationEnglish));

        // 4. Location
        m_142416_(fieldLocation = createField(x - 100, y + 75, 200, entity.location));

        // --- Prev/Next ---
        int yNav = y + 110;

        // Prev Station
        m_142416_(fieldPrevHira = createField(x - 150, yNav, 90, entity.prevStationHiragana));
        // The left column spans x - 150 to x - 60, and its midpoint, x - 105, is where render
        // centers the Prev Station label.
        m_142416_(fieldPrevEng = createField(x - 150, yNav + 25, 90, entity.prevStationEnglish));

        // Next Station
        m_142416_(fieldNextHira = createField(x + 60, yNav, 90, entity.nextStationHiragana));
        // The right column spans x + 60 to x + 150, centered at x + 105 like its label.
        m_142416_(fieldNextEng = createField(x + 60, yNav + 25, 90, entity.nextStationEnglish));

        // Save Button
        m_142416_(Button.m_253074_(Text.literal("Save"), button -> sendPacket())
                .m_252987_(x - 40, h - 30, 80, 20).m_253136_());
    }

    /**
     * Creates a text field at the given position and width, filled with the given text.
     */
    private WidgetBetterTextField createField(int x, int y, int width, String text) {
        // Every field is built with the same arguments, "" and 64, and then takes its position and
        // width from this method's parameters.
        WidgetBetterTextField widget = new WidgetBetterTextField("", text, 64);
        widget.m_252865_(x);
        widget.m_253211_(y);
        widget.m_93674_(width);

        // Safety check: ensure text is not null before setting value
        widget.m_94144_(text != null ? text : "");

        return widget;
    }

    private void sendPacket() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Wire order: position, the four main strings, then previous hiragana, previous English,
        // next hiragana and next English.
        buf.m_130064_(pos);

        // Main
        buf.m_130070_(fieldHiragana.m_94155_());
        buf.m_130070_(fieldKanji.m_94155_());
        buf.m_130070_(fieldEnglish.m_94155_());
        buf.m_130070_(fieldLocation.m_94155_());

        // Nav
        buf.m_130070_(fieldPrevHira.m_94155_());
        buf.m_130070_(fieldPrevEng.m_94155_());
        buf.m_130070_(fieldNextHira.m_94155_());
        buf.m_130070_(fieldNextEng.m_94155_());

        NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_JNR_SIGN, buf);
        m_7379_(); // Close screen
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // This line handles the dark background
        this.m_280273_(guiGraphics);

        super.m_88315_(guiGraphics, mouseX, mouseY, delta);

        int x = f_96543_ / 2;
        int y = f_96544_ / 6;

        guiGraphics.m_280653_(this.f_96547_, Text.literal("JNR Station Sign"), f_96543_ / 2, 10, 0xFFFFFF);

        // Main Labels
        guiGraphics.m_280430_(this.f_96547_, Text.literal("Main (Hiragana)"), x + 110, y + 6, 0xAAAAAA);
        guiGraphics.m_280430_(this.f_96547_, Text.literal("Kanji"), x + 110, y + 31, 0xAAAAAA);
        guiGraphics.m_280430_(this.f_96547_, Text.literal("English"), x + 110, y + 56, 0xAAAAAA);
        guiGraphics.m_280430_(this.f_96547_, Text.literal("Location"), x + 110, y + 81, 0xAAAAAA);

        // Nav Labels
        guiGraphics.m_280653_(this.f_96547_, Text.literal("Prev Station"), x - 105, y + 100, 0xAAAAAA);
        guiGraphics.m_280653_(this.f_96547_, Text.literal("Next Station"), x + 105, y + 100, 0xAAAAAA);
    }
}
