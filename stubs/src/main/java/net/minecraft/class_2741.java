// Stand-in for Minecraft's Properties (net.minecraft.state.property.Properties): the ones the mod and the host's blocks use.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12515 = class_2746.method_11825("enabled");
    public static final class_2746 field_12522 = class_2746.method_11825("triggered");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    public static final class_2746 field_12546 = class_2746.method_11825("down");
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    public static final class_2753 field_12525 = class_2753.method_35305("facing");
    public static final class_2753 field_12545 = class_2753.method_11845("facing",
            class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);
    public static final class_2758 field_12510 = class_2758.method_11867("moisture", 0, 7);
}
