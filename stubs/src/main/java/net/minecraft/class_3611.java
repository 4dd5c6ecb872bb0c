// Stand-in for Minecraft's Fluid (net.minecraft.fluid.Fluid).
package net.minecraft;

public abstract class class_3611 {
    private final int tickRate;

    protected class_3611(int tickRate) { this.tickRate = tickRate; }

    public int method_15789(class_4538 world) { return tickRate; }
    /**
     * The game returns one cached default state, while this builds a new one on every call, so two
     * calls never give the same object.
     */
    public class_3610 method_15785() { return new class_3610(this); }
}
