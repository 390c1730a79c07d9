/*
 * Client screen for a stopping position sign that edits a number of up to four digits, sending it
 * to the server on every change and again when the screen closes. The field's responder removes
 * non-digits before sending, and the packet holds only the block position and the field text.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntityStoppingPositionSign;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import mtr.mappings.ScreenMapper;
import mtr.mappings.Text;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class ScreenStoppingPositionSign extends ScreenMapper {

    private final BlockPos pos;
    private final TileEntityStoppingPositionSign entity;
    private EditBox textField;

    public ScreenStoppingPositionSign(BlockPos pos, TileEntityStoppingPositionSign entity) {
        super(Text.literal("Stopping Position Config"));
        this.pos = pos;
        this.entity = entity;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int w = this.f_96543_;
        int h = this.f_96544_;

        // 入力欄
        this.textField = new EditBox(this.f_96547_, w / 2 - 50, h / 2 - 10, 100, 20, Text.literal("Value"));
        this.textField.m_94199_(4); // 最大4桁
        this.textField.m_94144_(entity.getSignValue()); // 既存の値を表示

        // 数字以外を除去して送信
        this.textField.m_94151_(text -> {
            // Setting the cleaned text runs this responder again. Typing 12a therefore sends 12
            // from the nested call and 12 again from this one, because sendPacket reads the field
            // rather than text. Text that is all digits, or empty, is sent as it is.
            if (!text.matches("^[0-9]*$")) {
                this.textField.m_94144_(text.replaceAll("[^0-9]", ""));
            }
            sendPacket();
        });

        this.m_142416_(textField);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);

        // ラベル描画
        guiGraphics.m_280137_(f_96547_, "Number", this.f_96543_ / 2, this.f_96544_ / 2 - 25, 0xFFFFFF);
    }

    @Override
    public void m_7379_() {
        // Sends once more on close, so the last value is written even if nothing changed.
        sendPacket();
        super.m_7379_();
    }

    /**
     * The packet is the block position followed by the digit string; an empty field sends an empty
     * string.
     */
    private void sendPacket() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        buf.m_130070_(textField.m_94155_());
        NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_STOPPING_POS, buf);
    }
}
