// Stand-in for Minecraft's ItemScatterer (net.minecraft.util.ItemScatterer): each stack becomes one item entity.
package net.minecraft;

public final class class_1264 {
    private class_1264() {}

    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) method_17348(world, pos, stack.method_7971(stack.method_7947()));
        }
    }

    public static void method_17348(class_1937 world, class_2338 pos, class_1799 stack) {
        // Each stack drops whole at the block centre; Minecraft splits and scatters it randomly.
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
    }
}
