// Stand-in for Minecraft's WorldAccess (net.minecraft.world.WorldAccess).
package net.minecraft;

public interface class_1936 extends class_4538, class_1945 {
    void method_39279(class_2338 pos, class_2248 block, int delay);
    void method_39281(class_2338 pos, class_3611 fluid, int delay);
    class_5819 method_8409();
}
