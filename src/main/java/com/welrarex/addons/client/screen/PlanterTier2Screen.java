/*
 * Client screen for PlanterTier2ScreenHandler; it differs from PlanterScreen only in drawing
 * planter_tier_2.png from the mod's namespace.
 */
package com.welrarex.addons.client.screen;

import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.screen.PlanterTier2ScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class PlanterTier2Screen extends TexturedHandledScreen<PlanterTier2ScreenHandler> {
    public PlanterTier2Screen(PlanterTier2ScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, WelraRexMod.id("textures/gui/planter_tier_2.png"));
    }
}
