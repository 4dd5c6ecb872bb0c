// Stand-in for Minecraft's ScreenHandler (net.minecraft.screen.ScreenHandler).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    @Nullable
    private final class_3917<?> type;
    public final int field_7763;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /**
     * Gives null for a handler built without a type; Minecraft throws
     * UnsupportedOperationException instead.
     */
    public class_3917<?> method_17358() { return type; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /**
     * Empty here; Minecraft's onClosed also hands back or drops the cursor stack.
     */
    public void method_7595(class_1657 player) {}

    /** First onto matching stacks, then into the first empty slot that takes it; each slot's limit holds. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 held = slot.method_7677();
                int limit = slot.method_7676(stack);
                if (pass == 0 && !held.method_7960() && class_1799.method_31577(stack, held) && held.method_7947() < limit) {
                    int amount = Math.min(stack.method_7947(), limit - held.method_7947());
                    held.method_7933(amount);
                    stack.method_7934(amount);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && held.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(limit));
                    return true;
                }
            }
        }
        return moved;
    }

    /** Host side: a shift-click, repeated while the same item is left in the slot, as the game does. */
    public void shiftClick(class_1657 player, int slotIndex) {
        class_1799 moved = method_7601(player, slotIndex);
        while (!moved.method_7960() && moved.method_7909() == field_7761.get(slotIndex).method_7677().method_7909()) {
            moved = method_7601(player, slotIndex);
        }
    }
}
