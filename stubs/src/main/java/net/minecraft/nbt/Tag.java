// Stand-in for Minecraft's NBT tag (not served here): a typed value that writes itself as binary NBT and SNBT text.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    void write(DataOutput out) throws IOException;

    Tag copy();
}
