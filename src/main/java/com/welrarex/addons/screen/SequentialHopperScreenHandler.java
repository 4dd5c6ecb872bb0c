/*
 * Screen handler for a five-slot container plus the player's inventory and hotbar, with
 * shift-click moving stacks between the two groups. Handler slot indices run 0-4 container, 5-31
 * player rows, 32-40 hotbar.
 */
package com.welrarex.addons.screen;

import com.welrarex.addons.WelraRexMod;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class SequentialHopperScreenHandler extends class_1703 {
    private static final int HOPPER_SLOT_COUNT = 5;
    private final class_1263 inventory;

    public SequentialHopperScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(HOPPER_SLOT_COUNT));
    }

    /**
     * The container slots must be added first, because method_7601 treats every index below
     * HOPPER_SLOT_COUNT as container.
     */
    public SequentialHopperScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(WelraRexMod.SEQUENTIAL_HOPPER_SCREEN_HANDLER, syncId);
        method_17359(inventory, HOPPER_SLOT_COUNT);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);

        for (int i = 0; i < HOPPER_SLOT_COUNT; i++) {
            this.method_7621(new class_1735(inventory, i, 44 + i * 18, 20));
        }

        // Player indices start at 9; e.g. row 1, col 2 maps to player index 20, drawn at x 44, y
        // 69.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 109));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // Container stacks go to the player range, the rest to slots 0-4; if nothing moved,
        // field_8037 is returned.
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 source = slot.method_7677();
        class_1799 original = source.method_7972();
        if (slotIndex < HOPPER_SLOT_COUNT) {
            if (!this.method_7616(source, HOPPER_SLOT_COUNT, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(source, 0, HOPPER_SLOT_COUNT, false)) {
            return class_1799.field_8037;
        }

        if (source.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        // Returning the pre-move copy tells the caller what was moved.
        return original;
    }
}
