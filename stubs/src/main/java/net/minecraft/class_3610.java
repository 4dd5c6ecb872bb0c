// Stand-in for Minecraft's FluidState (net.minecraft.fluid.FluidState).
package net.minecraft;

/**
 * Holds only its fluid, unlike the game's FluidState, which also carries block-state properties
 * such as the fluid level.
 */
public class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) { this.fluid = fluid; }

    public class_3611 method_15772() { return fluid; }
    public boolean method_39360(class_3611 fluid) { return this.fluid == fluid; }
}
