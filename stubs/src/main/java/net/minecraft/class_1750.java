// Stand-in for Minecraft's ItemPlacementContext (net.minecraft.item.ItemPlacementContext).
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;

    /** A replaceable clicked block is replaced; otherwise the block goes against the clicked side. */
    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(player.method_37908(), player, hand, stack, hit);
        boolean replace = method_8045().method_8320(hit.method_17777()).method_45474();
        this.placementPos = replace ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    @Override
    public class_2338 method_8037() { return placementPos; }

    public class_2350 method_7715() { return method_8036().lookDirection; }
}
