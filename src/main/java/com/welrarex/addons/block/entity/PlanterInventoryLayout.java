/*
 * Describes a planter's slot arrangement: slot 0, then seedColumns × seedRows seed slots, then the
 * upgrade slots. Every index is derived from these three positive counts.
 */
package com.welrarex.addons.block.entity;

import java.util.stream.IntStream;

public record PlanterInventoryLayout(int seedColumns, int seedRows, int upgradeSlotCount) {
    public static final PlanterInventoryLayout TIER_1 = new PlanterInventoryLayout(3, 3, 2);
    public static final PlanterInventoryLayout TIER_2 = new PlanterInventoryLayout(4, 3, 3);

    public PlanterInventoryLayout {
        if (seedColumns <= 0 || seedRows <= 0 || upgradeSlotCount <= 0) {
            throw new IllegalArgumentException("Planter inventory dimensions must be positive");
        }
    }

    public int seedSlotCount() {
        return this.seedColumns * this.seedRows;
    }

    public int firstUpgradeSlot() {
        // For example, TIER_1 has 3×3 = 9 seeds in slots 1–9, upgrades from 10 and size 12. TIER_2
        // has seeds in 1–12, upgrades from 13 and size 16.
        return 1 + this.seedSlotCount();
    }

    public int inventorySize() {
        return this.firstUpgradeSlot() + this.upgradeSlotCount;
    }

    public int[] seedSlots() {
        return IntStream.rangeClosed(1, this.seedSlotCount()).toArray();
    }
}
