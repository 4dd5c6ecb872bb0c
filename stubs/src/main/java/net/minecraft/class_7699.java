// Stand-in for Minecraft's FeatureSet (net.minecraft.resource.featuretoggle.FeatureSet).
package net.minecraft;

public final class class_7699 {}
