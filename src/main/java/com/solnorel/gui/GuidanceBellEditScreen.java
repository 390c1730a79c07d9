/*
 * Lets the player pick a guidance sound and an interval for the bell at a given position, then
 * sends both to the server and closes. The constructor copies the entity's sound and its tick
 * interval, shown in whole seconds. The widget-building method lays out one button per sound on
 * the left and a digits-only interval field on the right. Choosing a sound stores it, resets the
 * interval to that sound's default and rebuilds the widgets, so any typed interval is replaced.
 * Only the Save & Close button sends anything.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntityGuidanceBell;
import com.solnorel.data.GuidanceSound;
import com.solnorel.packet.PacketHandler;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import mtr.mappings.ScreenMapper;
import mtr.mappings.Text;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class GuidanceBellEditScreen extends ScreenMapper {

    private final BlockPos pos;
    /**
     * Read only in the constructor, for the starting sound and interval; changes go out by packet,
     * not by writing to this object.
     */
    private final TileEntityGuidanceBell entity;
    
    // UI State
    private GuidanceSound selectedSound;
    private int currentIntervalSeconds;
    
    // Widget
    private EditBox intervalField;

    public GuidanceBellEditScreen(BlockPos pos, TileEntityGuidanceBell entity) {
        super(Text.literal("Guidance Bell Settings"));
        this.pos = pos;
        this.entity = entity;
        this.selectedSound = entity.soundType;
        // Integer division drops partial seconds: 100 ticks show as 5, and 30 ticks show as 1.
        this.currentIntervalSeconds = entity.interval / 20;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        int centerX = f_96543_ / 2;
        int startY = 40;
        
        // Radio Buttons (Left Side)
        int buttonY = startY;
        // Each sound gets one 140-wide button, stacked 24 pixels apart from startY, so the column
        // grows with the number of sounds.
        for (GuidanceSound sound : GuidanceSound.values()) {
            boolean isSelected = (sound == selectedSound);
            
            Button btn = Button.m_253074_(Text.literal(sound.name()), b -> {
                this.selectedSound = sound;
                // Reset interval to the sound's default (in seconds)
                this.currentIntervalSeconds = sound.getDefaultInterval() / 20;
                m_232761_(); // Rebuild widgets to show selection
            }).m_252987_(centerX - 160, buttonY, 140, 20).m_253136_();
            
            // The disabled button marks the current choice; after a click, the rebuild moves the
            // disabled state to the newly chosen sound.
            if (isSelected) {
                btn.f_93623_ = false; // Disable clicking the already selected
            }
            
            m_142416_(btn);
            buttonY += 24;
        }
        
        // Interval Input (Right Side)
        this.intervalField = new EditBox(this.f_96547_, centerX + 20, startY + 20, 100, 20, Text.literal("Interval"));
        this.intervalField.m_94144_(String.valueOf(currentIntervalSeconds));
        this.intervalField.m_94151_(text -> {
            // Any non-digit is stripped, so the field holds only digits or nothing, and a minus
            // sign cannot be typed.
            if (!text.matches("\\d*")) {
                intervalField.m_94144_(text.replaceAll("[^\\d]", ""));
            }
        });
        m_142416_(intervalField);
        
        // Save & Close Button
        m_142416_(Button.m_253074_(Text.literal("Save & Close"), b -> saveAndClose())
            .m_252987_(centerX - 50, f_96544_ - 40, 100, 20).m_253136_());
    }

    private void saveAndClose() {
        int newInterval = 5;
        try {
            // An empty field, or a digit string too large for an int, throws
            // NumberFormatException, and in both cases the interval stays 5.
            newInterval = Integer.parseInt(intervalField.m_94155_());
        } catch (NumberFormatException e) {
            // Default to 5 if invalid
        }

        // Field order here is the wire format: position, the sound's enum constant name, then the
        // interval in seconds as typed.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(this.pos);
        buf.m_130070_(selectedSound.name()); // Send name
        buf.writeInt(newInterval);
        
        NetworkManager.sendToServer(PacketHandler.PACKET_UPDATE_BELL, buf);
        
        this.m_7379_(); // Close
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Render Background
        this.m_280273_(guiGraphics); 

        int centerX = f_96543_ / 2;
        int startY = 40;

        // Title
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, centerX, 10, 0xFFFFFF);
        
        // Labels
        guiGraphics.m_280488_(this.f_96547_, "Select Sound:", centerX - 160, startY - 12, 0xA0A0A0);
        
        // Called last so the widgets are drawn over the background, title and label.
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    }
}
