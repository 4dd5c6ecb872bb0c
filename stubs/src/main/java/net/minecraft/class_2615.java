// Stand-in for Minecraft's Hopper (net.minecraft.block.entity.Hopper).
package net.minecraft;

public interface class_2615 extends class_1263 {
    double method_11266();
    double method_11264();
    double method_11265();
    boolean method_57081();
}
