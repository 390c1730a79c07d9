/*
 * Edits both faces of a gradient marker with one shared set of widgets, keeping each face's type
 * and value text in separate fields. A side button swaps which face the widgets show, and a type
 * button cycles the current face through three types. The value field holds up to five characters.
 * The side swap saves the field into the face being left before loading the other face, and
 * updateWidgets relabels both buttons and disables the field for the level type. Every type
 * change, every field change and closing the screen send the full state of both faces.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntityGradientMarker;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import mtr.mappings.ScreenMapper;
import mtr.mappings.Text;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class ScreenGradientMarker extends ScreenMapper {

    private final BlockPos pos;
    private final TileEntityGradientMarker entity;

    private EditBox textFieldValue;
    private Button buttonSide;
    private Button buttonType;

    // 状態管理
    private boolean isEditingBack = false;
    private int typeFront, typeBack;
    private String valueFront, valueBack;
    /**
     * Never changes, so every packet carries 0 in its last field.
     */
    private final int align = 0;

    public ScreenGradientMarker(BlockPos pos, TileEntityGradientMarker entity) {
        super(Text.literal("Gradient Marker Config"));
        this.pos = pos;
        this.entity = entity;
        
        // データ取得
        this.typeFront = entity.getTypeFront();
        this.valueFront = entity.getValueFront();
        this.typeBack = entity.getTypeBack();
        this.valueBack = entity.getValueBack();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int w = f_96543_;
        int startY = f_96544_ / 2 - 50;

        // 1. 側切り替えボタン
        this.buttonSide = Button.m_253074_(Text.literal(""), b -> {
            // Saving before the toggle keeps the text typed for the face being left, and loading
            // after it shows the other face.
            saveTemp();
            isEditingBack = !isEditingBack;
            loadTemp();
            updateWidgets();
        }).m_252987_(w / 2 - 100, startY + 25, 200, 20).m_253136_();
        m_142416_(this.buttonSide);

        // 2. タイプボタン
        this.buttonType = Button.m_253074_(Text.literal(""), b -> {
            if (isEditingBack) {
                // Cycles 0, 1, 2 and back: 2 + 1 is 3, and 3 % 3 is 0.
                typeBack = (typeBack + 1) % 3;
            } else {
                typeFront = (typeFront + 1) % 3;
            }
            updateWidgets();
            sendPacket(); // タイプ変更は即反映
        }).m_252987_(w / 2 - 100, startY + 50, 200, 20).m_253136_();
        m_142416_(this.buttonType);

        // 3. 値入力フィールド
        this.textFieldValue = new EditBox(this.f_96547_, w / 2 - 100, startY + 75, 200, 20, Text.literal("Value"));
        this.textFieldValue.m_94199_(5); // Max 5 chars
        this.textFieldValue.m_94151_(text -> {
            // 入力ごとに一時保存して送信
            saveTemp();
            sendPacket();
        });
        m_142416_(this.textFieldValue);

        // 初期化
        loadTemp();
        updateWidgets();
    }

    private void updateWidgets() {
        this.buttonSide.m_93666_(Text.literal("Editing: " + (isEditingBack ? "BACK (裏面)" : "FRONT (表面)")));
        
        int currentType = isEditingBack ? typeBack : typeFront;
        // Shown only if a type outside 0 to 2 comes from the entity.
        String typeText = "LEVEL";
        switch (currentType) {
            case 0 -> typeText = "UP (上り)";
            case 1 -> typeText = "DOWN (下り)";
            case 2 -> typeText = "LEVEL (水平)";
        }
        this.buttonType.m_93666_(Text.literal("Type: " + typeText));

        // Levelモードなら数値入力は無効化
        if (currentType == 2) {
            this.textFieldValue.m_94186_(false); // Enable/Disable input
        } else {
            this.textFieldValue.m_94186_(true);
        }
    }

    private void saveTemp() {
        if (isEditingBack) {
            valueBack = textFieldValue.m_94155_();
        } else {
            valueFront = textFieldValue.m_94155_();
        }
    }

    private void loadTemp() {
        if (isEditingBack) {
            textFieldValue.m_94144_(valueBack);
        } else {
            textFieldValue.m_94144_(valueFront);
        }
    }

    // 閉じる時も保存して送信
    @Override
    public void m_7379_() {
        // Stores the field into the current face, so the last edit is included before the final
        // send.
        saveTemp();
        sendPacket();
        super.m_7379_();
    }

    private void sendPacket() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        // Both faces always go together, so the packet never carries only the face being edited.
        buf.writeInt(typeFront);
        buf.m_130070_(valueFront);
        buf.writeInt(typeBack);
        buf.m_130070_(valueBack);
        
        // align (0) を送信
        buf.writeInt(align); 

        NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_GRADIENT_MARKER, buf);
    }
}
