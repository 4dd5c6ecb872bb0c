package com.welrarex.addons.client.screen;

import com.welrarex.addons.screen.SequentialHopperScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * The slots stand where the game's hopper screen has them, so the game's hopper texture serves.
 */
public class SequentialHopperScreen extends TexturedHandledScreen<SequentialHopperScreenHandler> {
    public SequentialHopperScreen(SequentialHopperScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, class_2960.method_60655("minecraft", "textures/gui/container/hopper.png"));
        this.field_2779 = 133;
        this.field_25270 = this.field_2779 - 94;
    }
}
