/*
 * Provides two static rotation cycles over class_2350 values, each returning the value after the
 * current one; the constructor only forwards settings.
 */
package com.welrarex.addons.item;

import net.minecraft.class_1792;
import net.minecraft.class_2350;

public class NexusWrenchItem extends class_1792 {
    public NexusWrenchItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Five-step loop field_11033, field_11043, field_11034, field_11035, field_11039; field_11036
     * falls to the default and restarts at field_11033.
     */
    public static class_2350 getNextHopperDirection(class_2350 current) {
        return switch (current) {
            case field_11033 -> class_2350.field_11043;
            case field_11043 -> class_2350.field_11034;
            case field_11034 -> class_2350.field_11035;
            case field_11035 -> class_2350.field_11039;
            case field_11039 -> class_2350.field_11033;
            default -> class_2350.field_11033;
        };
    }

    /**
     * Six-step loop that also passes through field_11036; no default arm, so the switch must cover
     * every constant.
     */
    public static class_2350 getNextFullDirection(class_2350 current) {
        return switch (current) {
            case field_11033 -> class_2350.field_11043;
            case field_11043 -> class_2350.field_11034;
            case field_11034 -> class_2350.field_11035;
            case field_11035 -> class_2350.field_11039;
            case field_11039 -> class_2350.field_11036;
            case field_11036 -> class_2350.field_11033;
        };
    }
}
