/*
 * Client screen for the tier 1 planter handler, drawing the mod's planter.png background through
 * TexturedHandledScreen.
 */
package com.welrarex.addons.client.screen;

import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.screen.PlanterScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class PlanterScreen extends TexturedHandledScreen<PlanterScreenHandler> {
    public PlanterScreen(PlanterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, WelraRexMod.id("textures/gui/planter.png"));
    }
}
