// Stand-in for Minecraft's PlantBlock (net.minecraft.block.PlantBlock): it stands only on the ground it grows on.
package net.minecraft;

public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) { super(settings); }

    protected abstract boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos);

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return method_9695(world.method_8320(below), world, below);
    }
}
