// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

/**
 * Wraps a Netty buffer with fixed-width encodings: a position as three ints and a string with an
 * int length, where Minecraft packs one long and uses a VarInt.
 */
public class FriendlyByteBuf {
	private ByteBuf source;
	public FriendlyByteBuf(ByteBuf source) { this.source = source; }
	public ByteBuf unwrap() { return source; }
	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}
	public int readInt() { return source.readInt(); }
	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}
	public boolean readBoolean() { return source.readBoolean(); }
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
		return this;
	}
	public BlockPos m_130135_() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }
	public FriendlyByteBuf m_130077_(UUID uuid) {
		source.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
		return this;
	}
	public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }
	public FriendlyByteBuf m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		source.writeInt(bytes.length).writeBytes(bytes);
		return this;
	}

	public String m_130277_() {
		byte[] bytes = new byte[source.readInt()];
		source.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		if (tag == null) {
			source.writeByte(0);
			return this;
		}
		try { NbtIo.m_128941_(tag, new ByteBufOutputStream(source)); } catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		if (source.getByte(source.readerIndex()) == 0) {
			source.readByte();
			return null;
		}
		try { return NbtIo.m_128928_(new ByteBufInputStream(source)); } catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
