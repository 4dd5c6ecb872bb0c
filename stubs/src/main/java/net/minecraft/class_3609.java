// Stand-in for Minecraft's FlowableFluid (net.minecraft.fluid.FlowableFluid); nothing flows here.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    protected class_3609(int tickRate) { super(tickRate); }

    public class_3610 method_15729(boolean falling) { return method_15785(); }
}
