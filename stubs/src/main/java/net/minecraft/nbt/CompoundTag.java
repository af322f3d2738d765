// Stand-in for Minecraft's NBT compound.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.*;

/**
 * Keeps entries in insertion order and writes them in NBT's binary layout; reading applies none of
 * Minecraft's size or depth accounting.
 */
public class CompoundTag implements Tag {
	private Map<String, Tag> tags = new LinkedHashMap<>();
	public byte getId() { return ValueTag.COMPOUND; }
	public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
	public void m_128344_(String key, byte value) { put(key, ValueTag.BYTE, value); }
	public void m_128376_(String key, short value) { put(key, ValueTag.SHORT, value); }
	public void m_128405_(String key, int value) { put(key, ValueTag.INT, value); }
	public void m_128350_(String key, float value) { put(key, ValueTag.FLOAT, value); }
	public void m_128347_(String key, double value) { put(key, ValueTag.DOUBLE, value); }
	public void m_128359_(String key, String value) { put(key, ValueTag.STRING, value); }
	public void m_128379_(String key, boolean value) { put(key, ValueTag.BYTE, (byte) (value ? 1 : 0)); }
	public void m_128362_(String key, UUID uuid) {
		long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
		put(key, ValueTag.INT_ARRAY, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
	}
	private void put(String key, byte type, Object value) { tags.put(key, new ValueTag(type, value)); }
	public boolean m_128441_(String key) { return tags.containsKey(key); }
	public boolean m_128403_(String key) { return tags.get(key) instanceof ValueTag tag && tag.value() instanceof int[] ints && ints.length == 4; }
	public UUID m_128342_(String key) {
		int[] ints = (int[]) ((ValueTag) tags.get(key)).value();
		return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
	}
	private Number number(String key) { return tags.get(key) instanceof ValueTag tag ? tag.number() : 0; }
	public byte m_128445_(String key) { return number(key).byteValue(); }
	public short m_128448_(String key) { return number(key).shortValue(); }
	public int m_128451_(String key) { return number(key).intValue(); }
	public float m_128457_(String key) { return number(key).floatValue(); }
	public double m_128459_(String key) { return number(key).doubleValue(); }
	public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
	public String m_128461_(String key) { return tags.get(key) instanceof ValueTag tag && tag.value() instanceof String s ? s : ""; }
	public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag(); }
	public void m_128473_(String key) { tags.remove(key); }
	public boolean m_128456_() { return tags.isEmpty(); }
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().getId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			tag.tags.put(key, ValueTag.read(type, in));
		}
		return tag;
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
		return copy;
	}
	public Tag copy() { return m_6426_(); }
	/**
	 * Equality and hash compare the text form here, unlike Minecraft, which compares the entry
	 * maps, so the same entries added in a different order are unequal.
	 */
	public boolean equals(Object other) { return other instanceof CompoundTag tag && toString().equals(tag.toString()); }
	public int hashCode() { return toString().hashCode(); }
	public String toString() {
		return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
	}
}
