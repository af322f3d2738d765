// Stand-in for Minecraft's profiler (not served here): profiling is off, so push and pop record nothing.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    default void m_7238_() {
    }
}
