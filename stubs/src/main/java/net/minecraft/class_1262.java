// Stand-in for Minecraft's Inventories (net.minecraft.inventory.Inventories): slots saved by index, item id, count and damage.
package net.minecraft;

import java.util.List;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && amount > 0 ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /**
     * Saves a compound keyed by slot number, holding id, count and damage; Minecraft instead
     * writes an Items list of stacks, each tagged with a Slot byte.
     */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registryLookup) {
        class_2487 items = new class_2487();
        for (int slot = 0; slot < stacks.size(); slot++) {
            class_1799 stack = stacks.get(slot);
            if (stack.method_7960()) continue;
            class_2487 entry = new class_2487();
            entry.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())));
            entry.method_10569("count", stack.method_7947());
            entry.method_10569("damage", stack.method_7919());
            items.method_10566(String.valueOf(slot), entry);
        }
        nbt.method_10566("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registryLookup) {
        class_2487 items = nbt.method_10562("Items");
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!items.method_10545(String.valueOf(slot))) continue;
            class_2487 entry = items.method_10562(String.valueOf(slot));
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(entry.method_10558("id"))), entry.method_10550("count"));
            stack.method_7974(entry.method_10550("damage"));
            stacks.set(slot, stack);
        }
    }
}
