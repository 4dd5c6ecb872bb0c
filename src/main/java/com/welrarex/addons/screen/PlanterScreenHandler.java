/*
 * Container for a planter, used on both sides. The planter's own slots come first: the hoe slot,
 * the seed grid and the upgrade column. The player's three main rows and hotbar follow. The
 * registered type's two-argument constructor builds an empty tier 1 inventory, while the
 * six-argument constructor takes the type, layout and tier flag explicitly. Each planter slot
 * carries its own acceptance rule, and method_7601 moves stacks between the planter range and the
 * player range.
 */
package com.welrarex.addons.screen;

import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.PlanterBlockEntity;
import com.welrarex.addons.block.entity.PlanterInventoryLayout;
import com.welrarex.addons.item.ModItems;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

public class PlanterScreenHandler extends class_1703 {
    /**
     * Slots 0 to the layout's size less one are the planter's: the hoe, the seeds, then the upgrades.
     * The player's 27 + 9 slots follow.
     */
    private final class_1263 inventory;
    /**
     * The boundary method_7601 uses: handler indices below it are treated as the planter's, and
     * the rest as the player's.
     */
    private final int planterSlotCount;

    public PlanterScreenHandler(int syncId, class_1661 playerInventory) {
        // The constructor that the registered PLANTER_SCREEN_HANDLER factory resolves to; it
        // starts with an empty class_1277 of the tier 1 size.
        this(syncId, playerInventory, new class_1277(PlanterInventoryLayout.TIER_1.inventorySize()));
    }

    public PlanterScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        this(WelraRexMod.PLANTER_SCREEN_HANDLER, syncId, playerInventory, inventory, PlanterInventoryLayout.TIER_1, false);
    }

    public PlanterScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory,
            PlanterInventoryLayout layout, boolean planterTier2OrHigher) {
        super(type, syncId);
        // The size check runs before any slot indexes into the inventory.
        method_17359(inventory, layout.inventorySize());
        this.inventory = inventory;
        this.planterSlotCount = layout.inventorySize();
        // Paired with method_5432 in method_7595, so each open of the inventory is matched by a
        // close.
        inventory.method_5435(playerInventory.field_7546);

        this.method_7621(new class_1735(inventory, 0, 17, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Only stacks whose item is a class_1794 or a subclass of it may enter slot 0.
                return stack.method_7909() instanceof class_1794;
            }
        });

        for (int row = 0; row < layout.seedRows(); row++) {
            for (int col = 0; col < layout.seedColumns(); col++) {
                // Seed indices run row by row from 1. For example, with 3 columns, row 1 and
                // column 2 give index 1 + 2 + 3 = 6, drawn at x 44 + 36 = 80 and y 17 + 18 = 35.
                this.method_7621(new class_1735(inventory, 1 + col + row * layout.seedColumns(), 44 + col * 18, 17 + row * 18) {
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        return PlanterBlockEntity.isPlantable(stack);
                    }
                });
            }
        }

        for (int i = 0; i < layout.upgradeSlotCount(); i++) {
            // Upgrade slots stack down one column at x 152 from layout.firstUpgradeSlot(); each
            // slot captures the tier flag for its check.
            this.method_7621(new class_1735(inventory, layout.firstUpgradeSlot() + i, 152, 17 + i * 18) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return acceptsUpgrade(stack, planterTier2OrHigher);
                }
            });
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player indices 9 to 35, three rows from y 84; the hotbar uses inventory indices
                // 0 to 8.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // The hotbar is added last, so it takes the highest handler indices.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Only the mod's upgrades; the *_TIER_2 and *_TIER_3 ones only in a tier 2 planter.
     */
    private static boolean acceptsUpgrade(class_1799 stack, boolean planterTier2OrHigher) {
        // For example, RANGE_UPGRADE_TIER_3 gives needsTier2 true, so upgrade is true and the
        // answer is left to PlanterUpgradePolicy.accepts(true, planterTier2OrHigher).
        boolean needsTier2 = List.of(ModItems.RANGE_UPGRADE_TIER_2, ModItems.RANGE_UPGRADE_TIER_3,
                ModItems.IRRIGATION_UPGRADE_TIER_2, ModItems.IRRIGATION_UPGRADE_TIER_3).contains(stack.method_7909());
        boolean upgrade = needsTier2 || List.of(ModItems.RANGE_UPGRADE, ModItems.IRRIGATION_UPGRADE,
                ModItems.PLOWER_UPGRADE).contains(stack.method_7909());
        // A stack that is none of the seven upgrades fails here, and PlanterUpgradePolicy is never
        // asked.
        return upgrade && PlanterUpgradePolicy.accepts(needsTier2, planterTier2OrHigher);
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
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 source = slot.method_7677();
        // The copy is taken before merging, because method_7616 shrinks source in place; it is
        // what the caller gets back when something moved.
        class_1799 original = source.method_7972();
        // Planter slots move into the player range; player slots move into the planter's slots,
        // whose rules decide where.
        if (slotIndex < planterSlotCount) {
            // With true, filling runs from the end of the player range backward, so stacks reach
            // the hotbar first.
            if (!this.method_7616(source, planterSlotCount, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(source, 0, planterSlotCount, false)) {
            return class_1799.field_8037;
        }

        // A fully moved stack leaves the slot set to empty; a partial move only flags the slot as
        // changed.
        if (source.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        return original;
    }
}
