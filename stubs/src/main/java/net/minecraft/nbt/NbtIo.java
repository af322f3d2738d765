// Stand-in for Minecraft's NBT file I/O.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

/**
 * Gzipped file reads and writes wrap the plain stream forms, which frame one compound under an
 * empty root name.
 */
public class NbtIo {
	public static void m_128944_(CompoundTag tag, File file) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) { m_128941_(tag, out); }
	}

	public static CompoundTag m_128937_(File file) throws IOException {
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) { return m_128928_(in); }
	}

	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(ValueTag.COMPOUND);
		out.writeUTF("");
		tag.write(out);
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException {
		if (in.readByte() != ValueTag.COMPOUND) throw new IOException("Root tag must be a compound");
		in.readUTF();
		return CompoundTag.read(in);
	}
}
