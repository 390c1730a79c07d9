/*
 * Client screen that edits both faces of a station guide sign and keeps the server copy in step as
 * the player works. The constructor copies every front and back value from the block entity into
 * paired fields. The widgets show only the side chosen by isEditingBack. Edits go from the widgets
 * into the paired fields, either through saveCurrentStateToTemp or by direct updates, and each
 * change ends in sendPacket, which writes the whole two-sided state. Switching sides has to save
 * the shown side before the flag flips and then load the other side into the shared widgets.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntityStationGuideSign;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.List;

import mtr.mappings.ScreenMapper;
import mtr.mappings.Text;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

public class ScreenStationGuideSign extends ScreenMapper {

    private final BlockPos pos;
    private final TileEntityStationGuideSign entity;

    private EditBox textFieldColor;
    private EditBox textFieldText;
    private EditBox textFieldTextEnglish;
    private EditBox textFieldLineColor;

    private Button buttonIcon;
    private Button buttonSideToggle;
    private Button buttonAlign;
    private Button buttonTextColor;

    /**
     * Chooses which set of paired fields the shared widgets read and write; it starts from the
     * constructor's isBack and only the side toggle button flips it.
     */
    private boolean isEditingBack = false;

    // 状態保持変数
    private int colorFront, colorBack;
    private String textFront, textBack;
    private String textEnglishFront, textEnglishBack;
    private String iconFront, iconBack;
    private int alignFront, alignBack;

    // 個別のライン色と文字色
    private int currentLineColorFront;
    private int currentLineColorBack;
    private boolean isTextBlackFront;
    private boolean isTextBlackBack;

    /**
     * The list order is the order of the left-click and right-click cycle. With 19 entries,
     * stepping forward from "restroom" wraps to "none". cycleIcon treats an id missing from the
     * list as index -1.
     */
    private static final List<String> ICONS = Arrays.asList(
            "none", "line_icon",
            "arrow_straight", "arrow_down", "arrow_left", "arrow_right",
            "arrow_top_left", "arrow_top_right", "arrow_bottom_left", "arrow_bottom_right",
            "tickets", "train", "shinkansen", "bus",
            "stairs", "escalator_up", "escalator_down", "elevator", "restroom"
    );

    /**
     * Both faces are copied at once so that every packet can carry both, even though only one face
     * is on screen; isBack picks the face shown first.
     */
    public ScreenStationGuideSign(BlockPos pos, TileEntityStationGuideSign entity, boolean isBack) {
        super(Text.literal("Station Guide Sign Config"));
        this.pos = pos;
        this.entity = entity;
        this.isEditingBack = isBack;

        // Load Front
        this.colorFront = entity.getBackgroundColor();
        this.textFront = entity.getSignText();
        this.textEnglishFront = entity.getSignTextEnglish();
        this.iconFront = entity.getIconId();
        this.alignFront = entity.getIconAlign();
        this.currentLineColorFront = entity.getLineColor();
        this.isTextBlackFront = entity.isTextBlack();

        // Load Back
        this.colorBack = entity.getBackgroundColorBack();
        this.textBack = entity.getSignTextBack();
        this.textEnglishBack = entity.getSignTextEnglishBack();
        this.iconBack = entity.getIconIdBack();
        this.alignBack = entity.getIconAlignBack();
        this.currentLineColorBack = entity.getLineColorBack();
        this.isTextBlackBack = entity.isTextBlackBack();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int w = this.f_96543_;
        int h = this.f_96544_;
        // Rows are placed relative to a quarter of the screen height: the side toggle sits 50
        // pixels above it and the alignment button 105 pixels below it.
        int startY = h / 4;

        // Saving before the flip keeps unsent edits of the side being left. Loading after the flip
        // refills the shared widgets with the other side's values, and updateButtons then relabels
        // them.
        buttonSideToggle = Button.m_253074_(Text.literal(""), b -> {
            saveCurrentStateToTemp();
            isEditingBack = !isEditingBack;
            loadStateFromTemp();
            updateButtons();
        }).m_252987_(w / 2 - 100, startY - 50, 200, 20).m_253136_();
        this.m_142416_(buttonSideToggle);

        textFieldColor = new EditBox(f_96547_, w / 2 - 100, startY - 20, 135, 20, Text.literal("Color"));
        // Eight characters hold a full ARGB value such as FFFFCC00; the text is only parsed later,
        // in saveCurrentStateToTemp.
        textFieldColor.m_94199_(8);
        // Integer.toHexString drops leading zeros. An opaque colour shows as eight digits, while a
        // colour with zero alpha, such as 0x0000FF00, shows as FF00.
        textFieldColor.m_94144_(Integer.toHexString(isEditingBack ? colorBack : colorFront).toUpperCase());
        // Every change saves all widgets into the current side and sends the full state, so the
        // server copy follows the field as it is typed.
        textFieldColor.m_94151_(s -> {
            saveCurrentStateToTemp();
            sendPacket();
        });
        this.m_142416_(textFieldColor);

        // The presets are opaque white, near-black and yellow, placed 25 pixels apart to the right
        // of the background colour field.
        createPresetColorButton(w / 2 + 40, startY - 20, 0xFFFFFFFF);
        createPresetColorButton(w / 2 + 65, startY - 20, 0xFF141414);
        createPresetColorButton(w / 2 + 90, startY - 20, 0xFFFFCC00);

        textFieldText = new EditBox(f_96547_, w / 2 - 100, startY + 10, 200, 20, Text.literal("Sign Text"));
        textFieldText.m_94199_(64);
        textFieldText.m_94144_(isEditingBack ? textBack : textFront);
        textFieldText.m_94151_(s -> {
            saveCurrentStateToTemp();
            sendPacket();
        });

        textFieldTextEnglish = new EditBox(f_96547_, w / 2 - 100, startY + 40, 200, 20, Text.literal("Sub Text"));
        textFieldTextEnglish.m_94199_(64);
        textFieldTextEnglish.m_94144_(isEditingBack ? textEnglishBack : textEnglishFront);
        textFieldTextEnglish.m_94151_(s -> {
            saveCurrentStateToTemp();
            sendPacket();
        });

        this.m_142416_(textFieldText);
        this.m_142416_(textFieldTextEnglish);

        // A left click steps the icon forward; updateVisibility then shows or hides the line
        // colour field to match the new icon.
        buttonIcon = new Button(w / 2 - 100, startY + 80, 200, 20, Text.literal(""), b -> {
            cycleIcon(true);
            updateVisibility();
        }, val -> Component.m_237119_()) {
            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // This override handles only button 1, and only when all three of the widget's own
                // checks pass. Any other click goes to the normal handling, whose press action is
                // the forward step.
                if (this.f_93623_ && this.f_93624_ && this.m_5953_(mouseX, mouseY) && button == 1) { // 1 = Right
                    // 右クリックでアイコンを逆順に切り替える
                    this.m_7435_(Minecraft.m_91087_().m_91106_());

                    cycleIcon(false);
                    updateVisibility();
                    return true;
                }
                return super.m_6375_(mouseX, mouseY, button);
            }
        };
        this.m_142416_(buttonIcon);

        buttonAlign = Button.m_253074_(Text.literal(""), b -> {
            if (isEditingBack) {
                // Alignment cycles 0, 1, 2 and back to 0. A stored value outside that range, for
                // example 5, becomes (5 + 1) % 3 = 0 on the first click.
                alignBack = (alignBack + 1) % 3;
            } else {
                alignFront = (alignFront + 1) % 3;
            }
            updateButtons();
            sendPacket();
        }).m_252987_(w / 2 - 100, startY + 105, 200, 20).m_253136_();
        this.m_142416_(buttonAlign);

        // This field has no responder, so its text is only parsed when saveCurrentStateToTemp
        // runs: when another text field changes, a preset is picked, the side is switched or the
        // screen closes.
        textFieldLineColor = new EditBox(f_96547_, w / 2 + 110, startY + 80, 60, 20, Text.literal("Line Color"));
        textFieldLineColor.m_94199_(8);
        textFieldLineColor.m_94144_(Integer.toHexString(isEditingBack ? currentLineColorBack : currentLineColorFront).toUpperCase());
        this.m_142416_(textFieldLineColor);

        // 文字色切り替えボタン
        buttonTextColor = Button.m_253074_(Text.literal(""), b -> {
            // Flips only the shown side's text colour flag, then relabels the buttons and sends
            // both sides.
            if (isEditingBack) {
                isTextBlackBack = !isTextBlackBack;
            } else {
                isTextBlackFront = !isTextBlackFront;
            }
            updateButtons();
            sendPacket();
        }).m_252987_(w / 2 + 110, startY + 10, 80, 20).m_253136_();
        this.m_142416_(buttonTextColor);

        // Labels and line colour visibility depend on the values loaded in the constructor, so
        // they are set here once every widget exists.
        updateButtons();
        updateVisibility();
    }

    /**
     * Adds a 20-pixel square swatch; pressing it writes hexColor into the background colour field
     * and sends the new state.
     */
    public void createPresetColorButton(int x, int y, int hexColor) {
        Button btn = new Button(x, y, 20, 20, Text.literal(""), b -> {
            applyPresetColor(hexColor);
        }, val -> Component.m_237119_()) {
            @Override
            public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                // The swatch is drawn by hand. First a full-size rectangle in an outline colour
                // chosen by m_198029_, then an inner rectangle in the preset colour, inset by one
                // pixel on each side.
                int outline = this.m_198029_() ? 0xFFFFFFA0 : 0xFFAAAAAA;
                guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, outline);
                guiGraphics.m_280509_(this.m_252754_() + 1, this.m_252907_() + 1, this.m_252754_() + this.f_93618_ - 1, this.m_252907_() + this.f_93619_ - 1, hexColor);
            }
        };
        this.m_142416_(btn);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // 1. 背景描画
        this.m_280273_(guiGraphics);

        // 2. コンポーネント（テキスト入力欄、ボタン）を描画
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);

        // 3. ラベルの描画
        int w = this.f_96543_;
        int h = this.f_96544_;
        int startY = h / 4;
        // Labels start 190 pixels left of centre, outside the fields, which begin at centre minus
        // 100. The +6 offsets place the text in the middle of each 20-pixel row, and the colour
        // label is moved 33 pixels right.
        int labelX = w / 2 - 190;

        guiGraphics.m_280488_(f_96547_, "背景色 (Hex) →", labelX + 33, startY - 20 + 6, 0xFFFFFF);
        guiGraphics.m_280488_(f_96547_, "主テキスト (日本語) →", labelX, startY + 10 + 6, 0xFFFFFF);
        guiGraphics.m_280488_(f_96547_, "副テキスト (English) →", labelX, startY + 40 + 6, 0xFFFFFF);
    }

    /**
     * Copies the shown widgets into the current side's fields. Texts are stored as they are. Both
     * hex fields have any '#' removed and are parsed as base 16. A six-digit value gets an FF
     * alpha prefix: 00AAFF becomes FF00AAFF, which parses to 4278233855 and casts to the int
     * -16733441. Shorter input keeps zero alpha, so FFF becomes 0x00000FFF.
     */
    private void saveCurrentStateToTemp() {
        if (isEditingBack) {
            textBack = textFieldText.m_94155_();
            textEnglishBack = textFieldTextEnglish.m_94155_();
        } else {
            textFront = textFieldText.m_94155_();
            textEnglishFront = textFieldTextEnglish.m_94155_();
        }

        String hexLine = textFieldLineColor.m_94155_().replace("#", "");
        String hexColor = textFieldColor.m_94155_().replace("#", "");

        // Empty or non-hex text throws NumberFormatException, which is ignored, so the previous
        // line colour stays. Eight hex digits fit in a long, and the cast keeps the low 32 bits.
        try {
            if (hexLine.length() == 6) hexLine = "FF" + hexLine;
            long val = Long.parseLong(hexLine, 16);
            if (isEditingBack) {
                currentLineColorBack = (int) val;
            } else {
                currentLineColorFront = (int) val;
            }
        } catch (NumberFormatException ignored) {
        }

        // 背景色の保存
        try {
            // The background colour is parsed in the same way; if parsing fails, the previous
            // background colour is kept.
            if (hexColor.length() == 6) hexColor = "FF" + hexColor;
            long val = Long.parseLong(hexColor, 16);
            if (isEditingBack) {
                colorBack = (int) val;
            } else {
                colorFront = (int) val;
            }
        } catch (NumberFormatException ignored) {
        }
    }

    private void loadStateFromTemp() {
        // Setting a field runs its responder, which saves every field into the side being entered,
        // so that side's texts are taken first and the line colour field is filled first.
        final String text = isEditingBack ? textBack : textFront;
        final String textEnglish = isEditingBack ? textEnglishBack : textEnglishFront;
        if (isEditingBack) {
            textFieldLineColor.m_94144_(Integer.toHexString(currentLineColorBack).toUpperCase());
            textFieldColor.m_94144_(Integer.toHexString(colorBack).toUpperCase());
            textFieldText.m_94144_(text);
            textFieldTextEnglish.m_94144_(textEnglish);
        } else {
            textFieldLineColor.m_94144_(Integer.toHexString(currentLineColorFront).toUpperCase());
            textFieldColor.m_94144_(Integer.toHexString(colorFront).toUpperCase());
            textFieldText.m_94144_(text);
            textFieldTextEnglish.m_94144_(textEnglish);
        }
        // Visibility follows the icon of the side now shown, and each side can have a different
        // icon.
        updateVisibility();
    }

    /**
     * Passes true to both setters of the line colour field only when the shown side's icon is
     * exactly "line_icon"; a null icon is treated like any other icon.
     */
    private void updateVisibility() {
        String currentIcon = isEditingBack ? iconBack : iconFront;
        boolean isLineIcon = "line_icon".equals(currentIcon);
        textFieldLineColor.m_94186_(isLineIcon);
        textFieldLineColor.m_94194_(isLineIcon);
    }

    /**
     * Relabels all four buttons from the shown side's values; any alignment other than 1 or 2 is
     * labelled Left.
     */
    private void updateButtons() {
        buttonSideToggle.m_93666_(Text.literal("Editing: " + (isEditingBack ? "BACK (裏)" : "FRONT (表)")));
        buttonIcon.m_93666_(Text.literal("Icon: " + (isEditingBack ? iconBack : iconFront)));

        int currentAlign = isEditingBack ? alignBack : alignFront;
        String alignText = switch (currentAlign) {
            case 1 -> "Center";
            case 2 -> "Right";
            default -> "Left";
        };
        buttonAlign.m_93666_(Text.literal("Align: " + alignText));

        boolean currentBlack = isEditingBack ? isTextBlackBack : isTextBlackFront;
        buttonTextColor.m_93666_(Text.literal("Text: " + (currentBlack ? "Black" : "White")));
    }

    /**
     * Steps through ICONS by position. An id not in the list has index -1, so forward goes to
     * index 0, "none", and backward goes to (-1 - 1 + 19) % 19 = 17, "elevator". Backward from
     * index 0 wraps to 18, "restroom". Adding ICONS.size() before the modulo keeps the backward
     * index non-negative.
     */
    private void cycleIcon(boolean forward) {
        String current = isEditingBack ? iconBack : iconFront;
        int index = ICONS.indexOf(current);
        if (forward) {
            int nextIndex = (index + 1) % ICONS.size();
            String nextIcon = ICONS.get(nextIndex);
            if (isEditingBack) {
                iconBack = nextIcon;
            } else {
                iconFront = nextIcon;
            }
        } else {
            int prevIndex = (index - 1 + ICONS.size()) % ICONS.size();
            String prevIcon = ICONS.get(prevIndex);
            if (isEditingBack) {
                iconBack = prevIcon;
            } else {
                iconFront = prevIcon;
            }
        }
        // This path does not read the widgets, so the texts and colours it sends are the ones last
        // saved.
        updateButtons();
        sendPacket();
    }

    private void applyPresetColor(int color) {
        // The preset is written as eight hex digits, for example 0xFFFFCC00 gives FFFFCC00, which
        // the save then parses back to the same int.
        String hex = Integer.toHexString(color).toUpperCase();
        textFieldColor.m_94144_(hex);
        saveCurrentStateToTemp();
        sendPacket();
    }

    /**
     * Saving before sending lets a line colour that was typed with no later change in another
     * field still reach the server when the screen closes.
     */
    @Override
    public void m_7379_() {
        saveCurrentStateToTemp();
        sendPacket();
        super.m_7379_();
    }

    /**
     * Writes the position, then seven front values, then the same seven for the back. The server's
     * reader has to read them in this order and with these types.
     */
    private void sendPacket() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);

        // Front
        buf.writeInt(colorFront);
        buf.m_130070_(textFront);
        buf.m_130070_(textEnglishFront);
        buf.m_130070_(iconFront);
        buf.writeInt(alignFront);
        buf.writeInt(currentLineColorFront);
        buf.writeBoolean(isTextBlackFront);

        // Back
        buf.writeInt(colorBack);
        buf.m_130070_(textBack);
        buf.m_130070_(textEnglishBack);
        buf.m_130070_(iconBack);
        buf.writeInt(alignBack);
        buf.writeInt(currentLineColorBack);
        buf.writeBoolean(isTextBlackBack);

        NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_GUIDE_SIGN, buf);
    }
}
