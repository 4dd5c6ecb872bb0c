// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks): the ones the mod names and the input its jobs need.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings().method_51371()));
    /**
     * This block has no level property and always gives a still source, unlike Minecraft's water,
     * whose level property picks source or flowing fluid.
     */
    public static final class_2248 field_10382 = register("water", new class_2248(settings().method_51371()) {
        @Override
        protected class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
    });
    public static final class_2248 field_10566 = register("dirt", new class_2248(settings()));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings()));
    public static final class_2248 field_10194 = register("dirt_path", new class_2248(settings()));
    public static final class_2248 field_10362 = register("farmland", new class_2344(settings()));
    public static final class_2248 field_10293 = register("wheat", new class_2302(settings()));
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(settings()));
    public static final class_2248 field_9974 = register("nether_wart", new class_2421(settings()));
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(settings()) {
        @Override
        protected boolean method_9506(class_2680 state) { return true; }

        @Override
        protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 15; }
    });

    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(); }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
