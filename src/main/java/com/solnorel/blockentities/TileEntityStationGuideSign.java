/*
 * Holds the display settings of a two-sided station guide sign: seven front fields and a matching
 * set suffixed Back. Every setter assigns its field and then calls updateBlockEntity, which
 * applies m_6596_ and reports to f_58857_. writeCompoundTag writes all fourteen values, and
 * m_5995_ reuses it for the client tag. readCompoundTag reads the front side with no key checks
 * but takes the back side and the text colour flags only when their keys exist. Otherwise it falls
 * back to copied or default values, so tags without those keys still load.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * 駅案内標識のブロックエンティティ。
 * 表面と裏面の表示内容を個別にNBTへ保存する。
 */
public class TileEntityStationGuideSign extends BlockEntityMapper {
    
    // 表面 (Front Side)
    private int backgroundColor = -1;
    private String signText = "";
    private String signTextEnglish = "";
    /**
     * "none" is also what readCompoundTag gives iconIdBack when the tag has no back-side data, so
     * both sides start from the same icon setting.
     */
    private String iconId = "none";
    private int iconAlign = 0;
    /**
     * Colours are plain ints copied into the tag unchanged; no setter or reader checks their
     * range.
     */
    private int lineColor = 0xFF00FF00;
    private boolean isTextBlack = true;
    
    // 裏面 (Back Side)
    private int backgroundColorBack = -1;
    private String signTextBack = "";
    private String signTextEnglishBack = "";
    private String iconIdBack = "none";
    private int iconAlignBack = 0;
    /**
     * The back defaults match what readCompoundTag falls back to when back keys are missing,
     * except the background and line colours, which that path copies from the front.
     */
    private int lineColorBack = 0xFF00FF00;
    private boolean isTextBlackBack = true;
    
    public TileEntityStationGuideSign(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STATION_GUIDE_SIGN.get(), pos, state);
    }
    
    @Override
    public void writeCompoundTag(CompoundTag compoundTag) {
        super.writeCompoundTag(compoundTag);
        
        // 表面
        compoundTag.m_128405_("BackgroundColor", backgroundColor);
        compoundTag.m_128359_("SignText", signText);
        compoundTag.m_128359_("SignTextEnglish", signTextEnglish);
        compoundTag.m_128359_("IconId", iconId);
        compoundTag.m_128405_("IconAlign", iconAlign);
        compoundTag.m_128405_("LineColor", lineColor);
        compoundTag.m_128379_("IsTextBlack", isTextBlack);
        
        // 裏面
        compoundTag.m_128405_("BackgroundColorBack", backgroundColorBack);
        compoundTag.m_128359_("SignTextBack", signTextBack);
        compoundTag.m_128359_("SignTextEnglishBack", signTextEnglishBack);
        compoundTag.m_128359_("IconIdBack", iconIdBack);
        compoundTag.m_128405_("IconAlignBack", iconAlignBack);
        compoundTag.m_128405_("LineColorBack", lineColorBack);
        compoundTag.m_128379_("IsTextBlackBack", isTextBlackBack);
    }
    
    @Override
    public void readCompoundTag(CompoundTag compoundTag) {
        super.readCompoundTag(compoundTag);
        
        // 表面
        backgroundColor = compoundTag.m_128451_("BackgroundColor");
        signText = compoundTag.m_128461_("SignText");
        signTextEnglish = compoundTag.m_128461_("SignTextEnglish");
        iconId = compoundTag.m_128461_("IconId");
        iconAlign = compoundTag.m_128451_("IconAlign");
        lineColor = compoundTag.m_128451_("LineColor");
        
        // 裏面（後方互換対応）
        if (compoundTag.m_128441_("BackgroundColorBack")) {
            // Only BackgroundColorBack is tested; the other five back keys are read on the premise
            // that they were written with it, as writeCompoundTag always does.
            backgroundColorBack = compoundTag.m_128451_("BackgroundColorBack");
            signTextBack = compoundTag.m_128461_("SignTextBack");
            signTextEnglishBack = compoundTag.m_128461_("SignTextEnglishBack");
            iconIdBack = compoundTag.m_128461_("IconIdBack");
            iconAlignBack = compoundTag.m_128451_("IconAlignBack");
            lineColorBack = compoundTag.m_128451_("LineColorBack");
        } else {
            // 裏面情報がない場合、背景色と線色は表面からコピーし、それ以外は初期値にする
            backgroundColorBack = backgroundColor;
            signTextBack = "";
            signTextEnglishBack = "";
            iconIdBack = "none";
            iconAlignBack = 0;
            // This depends on the front fields having been read above: a tag with LineColor
            // 0xFF0000FF and no back keys leaves lineColorBack at 0xFF0000FF, and
            // backgroundColorBack is copied the same way.
            lineColorBack = lineColor;
        }

        // 文字色（後方互換対応: キーが存在しない場合はデフォルトの黒色）
        if (compoundTag.m_128441_("IsTextBlack")) {
            // IsTextBlackBack is read under the IsTextBlack check instead of its own, because
            // writeCompoundTag always writes both keys together.
            isTextBlack = compoundTag.m_128471_("IsTextBlack");
            isTextBlackBack = compoundTag.m_128471_("IsTextBlackBack");
        } else {
            // Both flags are reset instead of left unchanged, so reading a tag without IsTextBlack
            // into an entity with altered flags still ends with both set to true.
            isTextBlack = true;
            isTextBlackBack = true;
        }
    }
    
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    
    /**
     * このブロックエンティティを同期 CompoundTag に変換する。
     * writeCompoundTag を呼び出して全フィールドをNBTとして生成する。
     */
    @Override
    public CompoundTag m_5995_() {
        final CompoundTag compoundTag = new CompoundTag();
        writeCompoundTag(compoundTag);
        return compoundTag;
    }
    
    /**
     * クライアントへの同期パケットを送信してブロック状態を強制更新する。
     */
    private void updateBlockEntity() {
        // Shared by all fourteen setters and private, so outside code reaches it only through
        // them.
        m_6596_();
        // Without f_58857_ only m_6596_ runs; both state arguments to m_7260_ are the current
        // m_58900_().
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }
    
    public int getBackgroundColor() { return backgroundColor; }
    /**
     * Assigning the value a field already holds still calls updateBlockEntity, since no setter
     * compares old and new values.
     */
    public void setBackgroundColor(int value) {
        this.backgroundColor = value;
        updateBlockEntity();
    }
    
    public String getSignText() { return signText; }
    public void setSignText(String value) {
        this.signText = value;
        updateBlockEntity();
    }
    
    public String getSignTextEnglish() { return signTextEnglish; }
    public void setSignTextEnglish(String value) {
        this.signTextEnglish = value;
        updateBlockEntity();
    }
    
    public String getIconId() { return iconId; }
    public void setIconId(String value) {
        this.iconId = value;
        updateBlockEntity();
    }
    
    public int getIconAlign() { return iconAlign; }
    public void setIconAlign(int value) {
        this.iconAlign = value;
        updateBlockEntity();
    }
    
    public int getLineColor() { return lineColor; }
    public void setLineColor(int value) {
        this.lineColor = value;
        updateBlockEntity();
    }

    public boolean isTextBlack() { return isTextBlack; }
    public void setTextBlack(boolean value) {
        this.isTextBlack = value;
        updateBlockEntity();
    }
    
    // --- 裏面用ゲッター・セッター ---
    public int getBackgroundColorBack() { return backgroundColorBack; }
    /**
     * The back setters mirror the front ones field by field, and each calls updateBlockEntity on
     * its own, so changing several fields sends several updates.
     */
    public void setBackgroundColorBack(int value) {
        this.backgroundColorBack = value;
        updateBlockEntity();
    }
    
    public String getSignTextBack() { return signTextBack; }
    public void setSignTextBack(String value) {
        this.signTextBack = value;
        updateBlockEntity();
    }
    
    public String getSignTextEnglishBack() { return signTextEnglishBack; }
    public void setSignTextEnglishBack(String value) {
        this.signTextEnglishBack = value;
        updateBlockEntity();
    }
    
    public String getIconIdBack() { return iconIdBack; }
    public void setIconIdBack(String value) {
        this.iconIdBack = value;
        updateBlockEntity();
    }
    
    public int getIconAlignBack() { return iconAlignBack; }
    public void setIconAlignBack(int value) {
        this.iconAlignBack = value;
        updateBlockEntity();
    }
    
    public int getLineColorBack() { return lineColorBack; }
    public void setLineColorBack(int value) {
        this.lineColorBack = value;
        updateBlockEntity();
    }

    public boolean isTextBlackBack() { return isTextBlackBack; }
    public void setTextBlackBack(boolean value) {
        this.isTextBlackBack = value;
        updateBlockEntity();
    }
}
