// Stand-in for Minecraft's NBT list.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.*;

/**
 * Extends ArrayList directly, so unlike Minecraft's list nothing rejects mixed element types; the
 * written type comes from element zero.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	public byte getId() { return ValueTag.LIST; }
	public CompoundTag m_128728_(int index) { return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	public double m_128772_(int index) { return index < size() && get(index) instanceof ValueTag tag ? tag.number().doubleValue() : 0; }
	public void write(DataOutput out) throws IOException {
		out.writeByte(isEmpty() ? 0 : get(0).getId());
		out.writeInt(size());
		for (Tag tag : this) tag.write(out);
	}

	static ListTag read(DataInput in) throws IOException {
		ListTag list = new ListTag();
		byte type = in.readByte();
		int size = in.readInt();
		for (int i = 0; i < size; i++) list.add(ValueTag.read(type, in));
		return list;
	}

	public ListTag copy() {
		ListTag list = new ListTag();
		forEach(tag -> list.add(tag.copy()));
		return list;
	}
	public String toString() { return stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")); }
}
