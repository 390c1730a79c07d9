/*
 * Edits a speed limit sign's number and its type, sending both to the server after every change
 * and again when the screen closes. The constructor reads the number from the entity and the type
 * from the block state's TYPE property as an ordinal. The type button cycles that ordinal through
 * EnumSpeedLimitType, and updateButtons relabels the button. The value field keeps up to three
 * digits and copies each change into limitValue before sending.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntitySpeedLimitSign;
import com.solnorel.blocks.BlockSpeedLimitSign;
import com.solnorel.data.EnumSpeedLimitType;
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

public class ScreenSpeedLimitSign extends ScreenMapper {

    private final BlockPos pos;
    private final TileEntitySpeedLimitSign entity;

    private EditBox textFieldValue;
    private Button buttonType;

    private String limitValue;
    private int typeOrdinal;

    public ScreenSpeedLimitSign(BlockPos pos, TileEntitySpeedLimitSign entity) {
        super(Text.literal("Speed Limit Sign Config"));
        this.pos = pos;
        this.entity = entity;
        this.limitValue = entity.getLimitValue();
        // Kept as an index into EnumSpeedLimitType.values(), which is also how the packet carries
        // it.
        this.typeOrdinal = entity.m_58900_().m_61143_(BlockSpeedLimitSign.TYPE).ordinal();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int w = f_96543_;
        int h = f_96544_;
        int startY = h / 2 - 20;

        // Type Button
        this.buttonType = Button.m_253074_(Text.literal(""), b -> {
            // Wraps after the last constant: with three constants, 2 becomes (2 + 1) % 3 = 0.
            typeOrdinal = (typeOrdinal + 1) % EnumSpeedLimitType.values().length;
            updateButtons();
            sendPacket();
        }).m_252987_(w / 2 - 100, startY, 200, 20).m_253136_();
        m_142416_(this.buttonType);

        // Value Input (Numeric only via Regex filter in listener)
        this.textFieldValue = new EditBox(this.f_96547_, w / 2 - 100, startY + 30, 200, 20, Text.literal("Value"));
        this.textFieldValue.m_94199_(3); // Max 3 chars
        this.textFieldValue.m_94144_(limitValue);
        this.textFieldValue.m_94151_(text -> {
            // Filter input to accept only numbers just in case
            if (!text.matches("^[0-9]*$")) {
                textFieldValue.m_94144_(text.replaceAll("[^0-9]", ""));
            }
            // Read back from the field after filtering, so only the digit-only text is stored and
            // sent.
            this.limitValue = textFieldValue.m_94155_();
            sendPacket();
        });
        m_142416_(textFieldValue);

        updateButtons();
    }

    private void updateButtons() {
        EnumSpeedLimitType type = EnumSpeedLimitType.values()[typeOrdinal];
        // This switch expression has to name every constant, so a new type needs a new label here.
        String label = switch (type) {
            case NORMAL -> "Normal (通常)";
            case LEFT -> "Branch Left (左分岐)";
            case RIGHT -> "Branch Right (右分岐)";
        };
        this.buttonType.m_93666_(Text.literal("Type: " + label));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);

        guiGraphics.m_280137_(this.f_96547_, "Speed Limit", f_96543_ / 2, f_96544_ / 2 - 35, 0xFFFFFF);
    }

    // Override close to ensure sync on exit
    @Override
    public void m_7379_() {
        // Sends once more on close, repeating the last state the listeners already sent.
        sendPacket();
        super.m_7379_();
    }

    private void sendPacket() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        // Wire order: position, the number as a string, then the type ordinal.
        buf.m_130070_(limitValue);
        buf.writeInt(typeOrdinal);
        NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_SPEED_LIMIT, buf);
    }
}
