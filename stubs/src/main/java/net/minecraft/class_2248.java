// Stand-in for Minecraft's Block (net.minecraft.block.Block).
package net.minecraft;

import com.mojang.serialization.MapCodec;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935 {
    public static final int field_31028 = 2;
    public static final int field_31036 = 3;
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new);
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() { return field_46280; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { this.defaultState = state; }

    public final class_2680 method_9564() { return defaultState; }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

    @Override
    public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }

    /** The block's item, as an item entity at pos. */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, @Nullable class_2586 blockEntity, @Nullable class_1297 entity, class_1799 tool) {
        // Tool and entity are ignored and the block's own item drops; Minecraft rolls the block's
        // loot table, and only on the server.
        class_1799 drop = new class_1799(state.method_26204());
        if (!drop.method_7960()) class_1264.method_17348(world, pos, drop);
    }

    /**
     * Gives the bare registry id, where Minecraft prints it as Block{id}.
     */
    @Override
    public String toString() { return String.valueOf(class_7923.field_41175.method_10221(this)); }
}
