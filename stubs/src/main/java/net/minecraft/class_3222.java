// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity).
package net.minecraft;

public class class_3222 extends class_1657 {
    /** Host side: whether the player sneaks. */
    public boolean sneaking;

    public class_3222(class_3218 world, class_243 pos) { super(world, pos); }

    /**
     * Host side: a right-click on a block with the main hand, as the server does it: onUseWithItem, then
     * onUse on PASS_TO_DEFAULT_BLOCK_INTERACTION, then a block item is placed against the clicked side.
     * A sneaking player holding an item skips the block's own use, as in the game.
     */
    public class_1269 interactBlock(class_3965 hit) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(hit.method_17777());
        class_1799 stack = method_6047();
        if (!sneaking || stack.method_7960()) {
            class_9062 result = state.method_26204().method_55765(stack, state, world, hit.method_17777(), this, class_1268.field_5808, hit);
            if (result.method_55643()) return class_1269.field_5812;
            if (result == class_9062.field_47731) {
                class_1269 used = state.method_26204().method_55766(state, world, hit.method_17777(), this, hit);
                if (used.method_23665()) return used;
            }
        }
        return stack.method_7909() instanceof class_1747 item ? item.method_7712(new class_1750(this, class_1268.field_5808, stack, hit)) : class_1269.field_5811;
    }
}
