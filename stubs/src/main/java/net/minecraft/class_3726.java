// Stand-in for Minecraft's ShapeContext (net.minecraft.block.ShapeContext).
package net.minecraft;

public interface class_3726 {}
