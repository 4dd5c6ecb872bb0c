// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity): a world and a position, no physics.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    private final class_243 pos;

    protected class_1297(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public void method_31472() { world.entities.remove(this); }

    /** Host side: the block the entity stands in. */
    public class_2338 blockPos() { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
}
