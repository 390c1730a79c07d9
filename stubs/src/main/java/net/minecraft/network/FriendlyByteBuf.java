// Stand-in for Minecraft 1.20.1's FriendlyByteBuf (net.minecraft.network): a ByteBuf with Minecraft's codecs.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.core.BlockPos;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public static final int f_178334_ = 32767; // MAX_STRING_LENGTH

	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public FriendlyByteBuf m_130130_(int value) { // writeVarInt
		while ((value & -128) != 0) {
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int m_130242_() { // readVarInt
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if (shift > 35) throw new RuntimeException("VarInt too big");
		} while ((b & 128) == 128);
		return value;
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) { // writeBlockPos
		writeLong(pos.m_121878_());
		return this;
	}

	public BlockPos m_130135_() { // readBlockPos
		return BlockPos.m_122022_(readLong());
	}

	public FriendlyByteBuf m_130070_(String s) { // writeUtf
		return m_130072_(s, f_178334_);
	}

	public FriendlyByteBuf m_130072_(String s, int maxLength) { // writeUtf(s, maxLength)
		// Length failures here throw IllegalArgumentException, where Minecraft's FriendlyByteBuf
		// throws Netty's EncoderException, so handlers catching that type will not see them.
		if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > maxLength * 3) throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
		m_130130_(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public String m_130277_() { // readUtf
		return m_130136_(f_178334_);
	}

	public String m_130136_(int maxLength) { // readUtf(maxLength)
		int len = m_130242_();
		// These length checks throw IllegalStateException, where Minecraft's readUtf throws
		// Netty's DecoderException for the same cases, so handlers catching that type will not see
		// them.
		if (len > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + maxLength * 3 + ")");
		if (len < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
		if (len > readableBytes()) throw new IndexOutOfBoundsException("Not enough bytes for a string of " + len + " bytes");
		String s = toString(readerIndex(), len, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + len);
		if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
		return s;
	}
}
