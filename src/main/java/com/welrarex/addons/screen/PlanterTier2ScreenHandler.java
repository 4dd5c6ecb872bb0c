/*
 * Binds the planter screen to the tier-2 layout and screen-handler type, passing everything else
 * to PlanterScreenHandler.
 */
package com.welrarex.addons.screen;

import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.PlanterInventoryLayout;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;

public class PlanterTier2ScreenHandler extends PlanterScreenHandler {
    public PlanterTier2ScreenHandler(int syncId, class_1661 playerInventory) {
        // Used when no inventory is supplied: a blank class_1277 sized by the TIER_2 layout.
        this(syncId, playerInventory, new class_1277(PlanterInventoryLayout.TIER_2.inventorySize()));
    }

    public PlanterTier2ScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(WelraRexMod.PLANTER_TIER_2_SCREEN_HANDLER, syncId, playerInventory, inventory, PlanterInventoryLayout.TIER_2, true);
    }
}
