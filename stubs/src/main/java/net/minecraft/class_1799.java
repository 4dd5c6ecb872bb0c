// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack): an item, a count and a damage.
package net.minecraft;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    @Nullable
    private final class_1792 item;
    private int count, damage;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(@Nullable class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { count += amount; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7914() { return method_7909().method_7882(); }
    public int method_7936() { return method_7909().maxDamage; }
    public boolean method_7963() { return method_7936() > 0; }
    public int method_7919() { return damage; }
    /**
     * Minecraft clamps damage to between 0 and the max damage; this stub stores any value.
     */
    public void method_7974(int damage) { this.damage = damage; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public class_1799 method_46651(int count) {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    public class_1799 method_7972() { return method_46651(count); }

    public class_1799 method_7971(int amount) {
        class_1799 split = method_46651(Math.min(amount, method_7947()));
        method_7934(split.count);
        return split;
    }

    /** The damage grows; at max damage the stack shrinks by one and onBreak runs. */
    public void method_7956(int amount, class_3218 world, @Nullable class_3222 player, Consumer<class_1792> onBreak) {
        if (!method_7963()) return;
        // Unlike Minecraft, Unbreaking never lowers the amount, and creative players are not
        // exempt.
        damage += amount;
        if (damage >= method_7936()) {
            class_1792 broken = method_7909();
            method_7934(1);
            onBreak.accept(broken);
        }
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.damage == b.damage;
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909() + (damage > 0 ? " (damage " + damage + ")" : ""); }
}
