// Stand-in for Minecraft's FarmlandBlock (net.minecraft.block.FarmlandBlock).
package net.minecraft;

/**
 * There is no random tick here, so moisture never changes, unlike Minecraft's farmland.
 */
public class class_2344 extends class_2248 {
    public static final class_2758 field_11009 = class_2741.field_12510;
    public static final int field_31084 = 7;

    public class_2344(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11009); }
}
