// Stand-in for Minecraft's HopperBlockEntity (net.minecraft.block.entity.HopperBlockEntity): the two constants and the two lookups the mod's hopper uses.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_2614 {
    public static final int field_31341 = 8;
    public static final int field_31342 = 5;

    /** The item entities in the block just above the hopper. */
    public static List<class_1542> method_11237(class_1937 world, class_2615 hopper) {
        return world.itemsAt(new class_2338((int) Math.floor(hopper.method_11266()), (int) Math.floor(hopper.method_11264()) + 1, (int) Math.floor(hopper.method_11265())));
    }

    @Nullable
    public static class_1263 method_11250(class_1937 world, class_2338 pos) {
        return world.method_8321(pos) instanceof class_1263 inventory ? inventory : null;
    }
}
