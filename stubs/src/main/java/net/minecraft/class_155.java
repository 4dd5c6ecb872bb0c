// Stand-in for Minecraft's SharedConstants (net.minecraft.SharedConstants): the tick rate.
package net.minecraft;

public class class_155 {
    public static final int field_29702 = 20;
}
