// Stand-in for Minecraft's AbstractBlock (net.minecraft.block.AbstractBlock): the hooks the world calls, with the game's defaults.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) { this.field_23155 = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(factory); }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0, 0, 0, 1, 1, 1);
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}

    /** The block entity goes when the block changes. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (this instanceof class_2343 && !newState.method_27852(state.method_26204())) world.method_8544(pos);
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

    protected class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }

    protected boolean method_9506(class_2680 state) { return false; }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    public static class class_2251 {
        /**
         * Settings keep only the replaceable flag, whereas the game's also carry hardness, sounds,
         * luminance and more.
         */
        boolean replaceable;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_51371() {
            replaceable = true;
            return this;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries,
                BiFunction<class_2248, Map<class_2769<?>, Comparable<?>>, class_2680> factory) {
            super(block, entries, factory);
        }

        private class_2680 self() { return (class_2680) this; }

        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        /**
         * True only for the single block field_10124, unlike the game, which reads an air flag set
         * in the block's settings.
         */
        public boolean method_26215() { return field_24739 == class_2246.field_10124; }
        public boolean method_45474() { return field_24739.field_23155.replaceable; }
        /**
         * Asks the block on every call, where the game caches each state's fluid state once; with
         * class_3611 this gives a new object each time.
         */
        public class_3610 method_26227() { return field_24739.method_9545(self()); }
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558(self(), world, pos); }

        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9514(self(), world, pos, random);
        }
    }
}
