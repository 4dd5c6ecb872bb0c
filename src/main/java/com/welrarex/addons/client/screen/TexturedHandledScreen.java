/*
 * Base for the mod's container screens. A subclass passes a texture id; method_2389 draws it at
 * the screen's origin, and method_25394 draws the normal screen first and the tooltip last.
 */
package com.welrarex.addons.client.screen;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * A handled screen that draws one background texture and the usual tooltip.
 */
abstract class TexturedHandledScreen<T extends class_1703> extends class_465<T> {
    private final class_2960 texture;

    TexturedHandledScreen(T handler, class_1661 inventory, class_2561 title, class_2960 texture) {
        super(handler, inventory, title);
        this.texture = texture;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draws from texture coordinate 0,0 over field_2792 by field_2779, so a subclass that
        // shrinks field_2779, as SequentialHopperScreen does, draws a shorter strip of the same
        // texture.
        context.method_25302(texture, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The tooltip is drawn after super so it lies above everything else on the screen.
        this.method_2380(context, mouseX, mouseY);
    }
}
