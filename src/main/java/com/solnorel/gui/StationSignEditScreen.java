/*
 * Edits a hanging station sign on the client. The constructor captures the sign's block position
 * and arrow settings. Widget setup fills eleven text boxes from the entity's current fields and
 * adds two arrow-cycling buttons and a save button, and rendering draws section labels around
 * them. Edits live only in the widgets and the two arrow fields, and nothing here writes to the
 * entity. Saving packs every value into one buffer, sends it under PACKET_UPDATE_SIGN and then
 * calls m_7379_.
 */
package com.solnorel.gui;

import com.solnorel.blockentities.TileEntityHangingStationSign;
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

public class StationSignEditScreen extends ScreenMapper {

	private final TileEntityHangingStationSign entity;
	/**
	 * Captured once in the constructor and written as the first value of the save packet.
	 */
	private final BlockPos pos;

	// UI Fields
	private EditBox stationNameField;
	private EditBox stationHiraganaField;
	private EditBox stationRomajiField;

	private EditBox nextStationField;
	private EditBox nextStationRomajiField;

	private EditBox prevStationField;
	private EditBox prevStationRomajiField;

	private EditBox numberField;
	private EditBox numberPrefixField;

	private EditBox lineColorField;
	private EditBox stationColorField;

	/**
	 * Working copies of the entity's arrow types: the buttons cycle these and only saveAndClose
	 * sends them, so leaving the screen any other way sends nothing.
	 */
	private TileEntityHangingStationSign.ArrowType currentArrowFront;
	private TileEntityHangingStationSign.ArrowType currentArrowBack;

	private Button arrowFrontButton;
	private Button arrowBackButton;

	public StationSignEditScreen(TileEntityHangingStationSign entity) {
		super(Component.m_237113_("Edit Station Sign"));
		this.entity = entity;
		this.pos = entity.m_58899_();
		this.currentArrowFront = entity.arrowTypeFront;
		this.currentArrowBack = entity.arrowTypeBack;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// x is half of f_96543_ and y a quarter of f_96544_; every widget is placed from these two
		// anchors, and the render method recomputes the same anchors for its labels, so both
		// places must change together.
		int x = f_96543_ / 2;
		int y = f_96544_ / 4;

		// Station Name & Hiragana & Romanji
		stationNameField = new EditBox(f_96547_, x - 150, y, 100, 20, Component.m_237113_("Name"));
		stationNameField.m_94144_(entity.stationName);
		m_142416_(stationNameField);

		stationHiraganaField = new EditBox(f_96547_, x - 150, y + 25, 100, 20, Component.m_237113_("Hiragana"));
		stationHiraganaField.m_94144_(entity.stationHiragana);
		m_142416_(stationHiraganaField);

		stationRomajiField = new EditBox(f_96547_, x - 150, y + 50, 100, 20, Component.m_237113_("Romaji"));
		stationRomajiField.m_94144_(entity.stationRomaji);
		m_142416_(stationRomajiField);

		// Next Station & Romanji
		nextStationField = new EditBox(f_96547_, x - 40, y, 80, 20, Component.m_237113_("Next St."));
		nextStationField.m_94144_(entity.nextStation);
		m_142416_(nextStationField);

		nextStationRomajiField = new EditBox(f_96547_, x + 50, y, 80, 20, Component.m_237113_("Next Roma"));
		nextStationRomajiField.m_94144_(entity.nextStationRomaji);
		m_142416_(nextStationRomajiField);

		// Prev Station & Romanji
		prevStationField = new EditBox(f_96547_, x - 40, y + 25, 80, 20, Component.m_237113_("Prev St."));
		prevStationField.m_94144_(entity.prevStation);
		m_142416_(prevStationField);

		prevStationRomajiField = new EditBox(f_96547_, x + 50, y + 25, 80, 20, Component.m_237113_("Prev Roma"));
		prevStationRomajiField.m_94144_(entity.prevStationRomaji);
		m_142416_(prevStationRomajiField);

		// Station Number settings
		numberPrefixField = new EditBox(f_96547_, x - 150, y + 80, 40, 20, Component.m_237113_("Prefix"));
		numberPrefixField.m_94144_(entity.stationNumberPrefix);
		m_142416_(numberPrefixField);

		numberField = new EditBox(f_96547_, x - 105, y + 80, 55, 20, Component.m_237113_("Num"));
		numberField.m_94144_(entity.stationNumber);
		m_142416_(numberField);

		lineColorField = new EditBox(f_96547_, x - 40, y + 80, 60, 20, Component.m_237113_("Line Color"));
		// Colours are shown as uppercase hex with no zero padding: 0x00A0E9 shows as A0E9, and
		// parseHexColor reads that back to the same value.
		lineColorField.m_94144_(Integer.toHexString(entity.lineColor).toUpperCase());
		m_142416_(lineColorField);

		stationColorField = new EditBox(f_96547_, x + 30, y + 80, 60, 20, Component.m_237113_("Station Color"));
		stationColorField.m_94144_(Integer.toHexString(entity.stationColor).toUpperCase());
		m_142416_(stationColorField);

		arrowFrontButton = Button
				.m_253074_(getArrowButtonText("Front", currentArrowFront), (button) -> {
					currentArrowFront = currentArrowFront.next();
					button.m_93666_(getArrowButtonText("Front", currentArrowFront));
				})
				.m_252987_(x - 150, y + 105, 120, 20)
				.m_253136_();

		arrowBackButton = Button
				.m_253074_(getArrowButtonText("Back", currentArrowBack), (button) -> {
					currentArrowBack = currentArrowBack.next();
					button.m_93666_(getArrowButtonText("Back", currentArrowBack));
				})
				.m_252987_(x - 20, y + 105, 120, 20)
				.m_253136_();
		m_142416_(arrowFrontButton);
		m_142416_(arrowBackButton);

		// Save Button
		m_142416_(Button.m_253074_(Component.m_237113_("Save"), (button) -> this.saveAndClose())
				.m_252987_(x - 50, y + 135, 100, 20).m_253136_());
	}

	/**
	 * The switch expression has no default, so it must name every ArrowType constant; adding a
	 * constant to that enum stops this from compiling until a case is added here.
	 */
	private Component getArrowButtonText(String label, TileEntityHangingStationSign.ArrowType type) {
		String arrow = switch (type) {
		case NONE -> "None";
		case LEFT -> "<--";
		case RIGHT -> "-->";
		case BOTH -> "<-->";
		};
		return Component.m_237113_(label + ": " + arrow);
	}

	private void saveAndClose() {
		// Send Packet to Server
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		// Write order is the packet layout: position, nine strings (name, hiragana, romaji, next,
		// next romaji, prev, prev romaji, then number before prefix), two colour ints and the two
		// arrow ordinals. Whatever reads PACKET_UPDATE_SIGN has to read in exactly this order.
		buf.m_130064_(pos);
		buf.m_130070_(stationNameField.m_94155_());
		buf.m_130070_(stationHiraganaField.m_94155_());
		buf.m_130070_(stationRomajiField.m_94155_());
		buf.m_130070_(nextStationField.m_94155_());
		buf.m_130070_(nextStationRomajiField.m_94155_());
		buf.m_130070_(prevStationField.m_94155_());
		buf.m_130070_(prevStationRomajiField.m_94155_());
		buf.m_130070_(numberField.m_94155_());
		buf.m_130070_(numberPrefixField.m_94155_());
		buf.writeInt(parseHexColor(lineColorField.m_94155_()));
		buf.writeInt(parseHexColor(stationColorField.m_94155_()));
		// Arrows travel as ordinals, so reordering ArrowType's constants changes what every sent
		// value means.
		buf.writeInt(currentArrowFront.ordinal());
		buf.writeInt(currentArrowBack.ordinal());

		NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_SIGN, buf);
		this.m_7379_();
	}

	/**
	 * Parses through long so that eight-digit values with the top bit set round-trip: FF00FF00 is
	 * 4278255360 as a long and casts back to the negative int that toHexString produced, where
	 * Integer.parseInt would throw. A leading # is stripped, and text that is not hex, or too long
	 * for a long, falls back to white 0xFFFFFF.
	 */
	private int parseHexColor(String hex) {
		try {
			return (int) Long.parseLong(hex.replace("#", ""), 16);
		} catch (NumberFormatException e) {
			return 0xFFFFFF;
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
		m_280273_(guiGraphics);
		// Same anchors as the widget setup, so the labels sit 10 pixels above the first row and
		// above row y+80.
		int x = f_96543_ / 2;
		int y = f_96544_ / 4;

		// Labels
		guiGraphics.m_280137_(f_96547_, "Station Name", x - 100, y - 10, 0xFFFFFF);
		guiGraphics.m_280137_(f_96547_, "Next / Prev Station", x + 50, y - 10, 0xFFFFFF);
		guiGraphics.m_280137_(f_96547_, "Number / Colors / Arrows", x, y + 70, 0xFFFFFF);

		super.m_88315_(guiGraphics, mouseX, mouseY, delta);
	}
}
