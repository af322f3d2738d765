// Stand-in for Minecraft's primitive NBT tags.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * One record covers every primitive tag and int arrays, where Minecraft has a class per type;
 * write treats any other id as an int array.
 */
public record ValueTag(byte getId, Object value) implements Tag {
	public static final byte BYTE = 1, SHORT = 2, INT = 3, FLOAT = 5, DOUBLE = 6, STRING = 8, LIST = 9, COMPOUND = 10, INT_ARRAY = 11;
	public Number number() { return value instanceof Number n ? n : 0; }
	public void write(DataOutput out) throws IOException {
		switch (getId) {
			case BYTE -> out.writeByte(number().byteValue());
			case SHORT -> out.writeShort(number().shortValue());
			case INT -> out.writeInt(number().intValue());
			case FLOAT -> out.writeFloat(number().floatValue());
			case DOUBLE -> out.writeDouble(number().doubleValue());
			case STRING -> out.writeUTF((String) value);
			default -> {
				int[] ints = (int[]) value;
				out.writeInt(ints.length);
				for (int i : ints) out.writeInt(i);
			}
		}
	}

	static Tag read(byte id, DataInput in) throws IOException {
		switch (id) {
			case BYTE: return new ValueTag(id, in.readByte());
			case SHORT: return new ValueTag(id, in.readShort());
			case INT: return new ValueTag(id, in.readInt());
			case FLOAT: return new ValueTag(id, in.readFloat());
			case DOUBLE: return new ValueTag(id, in.readDouble());
			case STRING: return new ValueTag(id, in.readUTF());
			case LIST: return ListTag.read(in);
			case COMPOUND: return CompoundTag.read(in);
			case INT_ARRAY:
				int[] ints = new int[in.readInt()];
				for (int i = 0; i < ints.length; i++) ints[i] = in.readInt();
				return new ValueTag(id, ints);
			// Long, byte-array and long-array tags, which Minecraft reads, throw here as unknown.
			default: throw new IOException("Unknown tag type " + id);
		}
	}
	public Tag copy() { return value instanceof int[] ints ? new ValueTag(getId, ints.clone()) : this; }
	public String toString() {
		return switch (getId) {
			case BYTE -> value + "b";
			case SHORT -> value + "s";
			case FLOAT -> value + "f";
			case DOUBLE -> value + "d";
			case STRING -> "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
			case INT_ARRAY -> "[I;" + Arrays.toString((int[]) value).replaceAll("[\\[\\] ]", "") + "]";
			default -> String.valueOf(value);
		};
	}
}
