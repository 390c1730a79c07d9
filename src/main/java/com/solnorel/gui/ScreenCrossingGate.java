/*
 * Edits a crossing gate's length in blocks and its action delay, showing the delay in seconds
 * while the entity and the packet use ticks. The widget-building method fills two fields from the
 * entity. The Save button parses both fields, falls back to defaults on bad input, sends the
 * position, length and delay ticks to the server, and closes the screen.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntityCrossingGate;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import mtr.mappings.ScreenMapper;
import mtr.mappings.Text;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class ScreenCrossingGate extends ScreenMapper {

    private final BlockPos pos;
    /**
     * Read only while building the fields, for their starting values.
     */
    private final TileEntityCrossingGate entity;
    
    private EditBox fieldLength;
    private EditBox fieldDelay;

    public ScreenCrossingGate(BlockPos pos, TileEntityCrossingGate entity) {
        super(Text.literal("Crossing Gate Config"));
        this.pos = pos;
        this.entity = entity;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int w = f_96543_;
        int h = f_96544_;
        int x = w / 2;
        int y = h / 4;

        // 1. Gate Length
        this.fieldLength = new EditBox(this.f_96547_, x - 100, y, 200, 20, Text.literal("Gate Length"));
        this.fieldLength.m_94199_(2); // Max 2 chars
        this.fieldLength.m_94144_(String.valueOf(entity.getGateLength()));
        m_142416_(this.fieldLength);

        // 2. Delay
        this.fieldDelay = new EditBox(this.f_96547_, x - 100, y + 40, 200, 20, Text.literal("Delay Seconds"));
        this.fieldDelay.m_94199_(4); // Max 4 chars
        // Convert ticks to seconds for display
        this.fieldDelay.m_94144_(String.valueOf(entity.getDelayTicks() / 20.0f));
        m_142416_(this.fieldDelay);

        // Save Button
        m_142416_(Button.m_253074_(Text.literal("Save"), b -> saveAndClose())
                .m_252987_(x - 50, y + 90, 100, 20).m_253136_());
    }

    private void saveAndClose() {
        // Parse Length
        int length = 3;
        try {
            // Values below 1 become 1, so "0" saves a length of 1, while an empty or non-numeric
            // field keeps the default of 3.
            length = Math.max(1, Integer.parseInt(fieldLength.m_94155_()));
        } catch (NumberFormatException ignored) {}

        // Parse Delay (Seconds -> Ticks)
        int delayTicks = 40;
        try {
            // Negative input is clamped to 0 seconds, and unparsable text keeps the default of 40
            // ticks.
            float seconds = Math.max(0, Float.parseFloat(fieldDelay.m_94155_()));
            // Rounds to the nearest tick: 1.33 seconds gives 26.6, which is saved as 27 ticks.
            delayTicks = Math.round(seconds * 20.0f);
        } catch (NumberFormatException ignored) {}

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos); // Write Pos
        // Written after the position and before the delay, and the receiver reads in this same
        // order.
        buf.writeInt(length);
        buf.writeInt(delayTicks);
        
        // Send Packet
        NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_CROSSING_GATE, buf);
        
        this.m_7379_(); // Close
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // This line handles the dark background
        this.m_280273_(guiGraphics);
        
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);

        int x = f_96543_ / 2;
        int y = f_96544_ / 4;

        // Labels sit 12 pixels above each field and are drawn after the widgets, so they stay on
        // top.
        guiGraphics.m_280488_(this.f_96547_, "Gate Length (Blocks):", x - 100, y - 12, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, "Action Delay (Seconds):", x - 100, y + 28, 0xFFFFFF);
    }
}
