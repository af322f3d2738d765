// Stand-in for Forge's @OnlyIn (not served here): a side marker, not enforced.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
