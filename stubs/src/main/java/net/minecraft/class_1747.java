// Stand-in for Minecraft's BlockItem (net.minecraft.item.BlockItem).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        field_8003.put(block, this);
    }

    public class_2248 method_7711() { return block; }

    /** The block's placement state, set with flags 11; one item is used. */
    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = block.method_9605(context);
        if (!world.method_8320(pos).method_45474() || state == null || !state.method_26184(world, pos)) return class_1269.field_5814;
        // Unlike Minecraft, onPlaced isn't called, and a creative player still uses up the item.
        world.method_8652(pos, state, 11);
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
