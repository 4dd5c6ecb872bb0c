// Stand-in for Minecraft's CropBlock (net.minecraft.block.CropBlock): on farmland, a random tick grows it one age.
package net.minecraft;

public class class_2302 extends class_2261 {
    public static final class_2758 field_10835 = class_2741.field_12550;

    public class_2302(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10835); }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor.method_27852(class_2246.field_10362); }

    public int method_9827() { return 7; }

    public boolean method_9825(class_2680 state) { return state.method_11654(field_10835) >= method_9827(); }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Grows on every random tick here; Minecraft first needs light 9 or more and passes a
        // moisture-based chance.
        int age = state.method_11654(field_10835);
        if (age < method_9827()) world.method_8652(pos, state.method_11657(field_10835, age + 1), class_2248.field_31028);
    }
}
