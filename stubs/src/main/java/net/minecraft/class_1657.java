// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity).
package net.minecraft;

import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1297 {
    private final class_1661 field_7514 = new class_1661(this);
    public class_1703 field_7512;
    /** Host side: where the player looks, as ItemPlacementContext.getPlayerLookDirection reads it. */
    public class_2350 lookDirection = class_2350.field_11043;
    private int syncId;

    protected class_1657(class_1937 world, class_243 pos) { super(world, pos); }

    public class_1661 method_31548() { return field_7514; }
    public class_1799 method_6047() { return field_7514.method_5438(field_7514.field_7545); }

    public OptionalInt method_17355(@Nullable class_3908 factory) {
        // Unlike Minecraft's server player, ids climb without wrapping to 1 to 100, and the open
        // handler is not closed first.
        class_1703 handler = factory == null ? null : factory.createMenu(++syncId, field_7514, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        return OptionalInt.of(syncId);
    }

    /** Host side: within 8 blocks of the block's centre. */
    public boolean canReach(class_2338 pos) {
        double dx = pos.method_10263() + 0.5 - method_19538().field_1352, dy = pos.method_10264() + 0.5 - method_19538().field_1351, dz = pos.method_10260() + 0.5 - method_19538().field_1350;
        return dx * dx + dy * dy + dz * dz <= 64;
    }
}
