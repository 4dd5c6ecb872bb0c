// Stand-in for Minecraft's RedstoneView (net.minecraft.world.RedstoneView): weak power only.
package net.minecraft;

public interface class_8235 extends class_1922 {
    /**
     * Skips the game's strong power through solid blocks.
     */
    default int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9524(state, this, pos, direction);
    }

    default boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_49808(pos.method_10093(direction), direction) > 0) return true;
        }
        return false;
    }
}
