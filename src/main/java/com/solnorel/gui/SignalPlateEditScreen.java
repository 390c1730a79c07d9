/*
 * Client screen that edits the short text of a signal plate and sends it only when Save is
 * pressed. The constructor takes the position from the entity. Setup builds a 16-character field
 * filled with the entity's current message. saveAndClose writes the position and text to the
 * server and then closes the screen, so leaving any other way sends nothing.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntitySignalPlate;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import mtr.mappings.ScreenMapper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

public class SignalPlateEditScreen extends ScreenMapper {

    private final TileEntitySignalPlate entity;
    private final BlockPos pos;
    private EditBox messageField;

    public SignalPlateEditScreen(TileEntitySignalPlate entity) {
        super(Component.m_237113_("Edit Signal Plate"));
        this.entity = entity;
        // The position is read once here and reused for every packet.
        this.pos = entity.m_58899_();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int x = this.f_96543_ / 2;
        int y = this.f_96544_ / 2;

        this.messageField = new EditBox(this.f_96547_, x - 100, y - 20, 200, 20, Component.m_237113_("Message"));
        this.messageField.m_94144_(entity.message);
        this.messageField.m_94199_(16); // 最大16文字
        this.m_142416_(messageField);

        // 送信ボタン
        this.m_142416_(Button.m_253074_(Component.m_237113_("Save"), b -> {
            saveAndClose();
        }).m_252987_(x - 50, y + 20, 100, 20).m_253136_());
    }

    /**
     * The packet layout is the block position followed by the text, and the server's handler for
     * this packet id must read it in that order.
     */
    private void saveAndClose() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        buf.m_130070_(messageField.m_94155_());

        NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_SIGNAL_PLATE, buf);
        this.m_7379_(); // 画面を閉じる
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(guiGraphics);

        // The title is drawn before the widgets, so a widget that overlaps it would cover it.
        guiGraphics.m_280137_(this.f_96547_, "Signal Plate Text (Vertical)", this.f_96543_ / 2, this.f_96544_ / 2 - 40, 0xFFFFFF);

        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    }
}
