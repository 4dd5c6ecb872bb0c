// Stand-in for Minecraft's Items (net.minecraft.item.Items): the ones the jobs need.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1798(class_2246.field_10293, new class_1792.class_1793()));
    public static final class_1792 field_8790 = register("nether_wart", new class_1798(class_2246.field_9974, new class_1792.class_1793()));
    public static final class_1792 field_8609 = register("iron_hoe", new class_1794(new class_1792.class_1793().method_7895(250)));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), item);
    }
}
