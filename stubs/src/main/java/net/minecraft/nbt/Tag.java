// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
	byte getId();
	void write(DataOutput out) throws IOException;
	Tag copy();
}
