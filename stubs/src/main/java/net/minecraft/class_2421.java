// Stand-in for Minecraft's NetherWartBlock (net.minecraft.block.NetherWartBlock): ages 0-3, on soul sand.
package net.minecraft;

/**
 * Never grows here, while Minecraft's random tick ages it with a one-in-ten chance.
 */
public class class_2421 extends class_2261 {
    public static final class_2758 field_11306 = class_2741.field_12497;
    public static final int field_31199 = 3;

    public class_2421(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11306); }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor.method_27852(class_2246.field_10114); }
}
