// Stand-in for Fabric API's ItemVariant (net.fabricmc.fabric.api.transfer.v1.item): an item and its damage, without a count.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public record ItemVariant(class_1792 item, int damage) {
    public static ItemVariant of(class_1799 stack) { return new ItemVariant(stack.method_7909(), stack.method_7919()); }

    public boolean isBlank() { return new class_1799(item).method_7960(); }

    public class_1799 toStack(int count) {
        class_1799 stack = new class_1799(item, count);
        stack.method_7974(damage);
        return stack;
    }
}
