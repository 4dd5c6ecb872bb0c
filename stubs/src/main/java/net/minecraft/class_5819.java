// Stand-in for Minecraft's Random (net.minecraft.util.math.random.Random): a seeded one, so that a run repeats.
package net.minecraft;

public interface class_5819 {
    float method_43057();

    static class_5819 method_43049(long seed) { return new java.util.Random(seed)::nextFloat; }
}
