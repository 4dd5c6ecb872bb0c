// Stand-in for Minecraft's Screen (net.minecraft.client.gui.screen.Screen).
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    protected void method_25426() {}

    /** Host side: the window's size, then the screen's own init. */
    public final void init(int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }
}
