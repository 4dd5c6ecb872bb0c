/*
 * Picks which side of a pipe block a hit point lands on, from coordinates local to the block. Each
 * axis has a central band from 0.25 to 0.75, and the side whose bound the point passes by the most
 * wins. A point inside all three bands keeps the side that was struck.
 */
package com.welrarex.addons.block;

import net.minecraft.class_2350;

final class CopperPipeHitResolver {
    private static final double CENTER_MIN = 0.25D;
    private static final double CENTER_MAX = 0.75D;

    private CopperPipeHitResolver() {
    }

    /**
     * Checks run in a fixed order with strict comparisons, so ties go to the earlier axis. For
     * local (0.1, 0.5, 0.9), X low and Z high both overflow by 0.15, and field_11039 is kept.
     */
    static class_2350 resolve(double localX, double localY, double localZ, class_2350 surfaceSide) {
        class_2350 armDirection = surfaceSide;
        double largestOverflow = 0.0D;

        if (CENTER_MIN - localX > largestOverflow) {
            largestOverflow = CENTER_MIN - localX;
            armDirection = class_2350.field_11039;
        }

        if (localX - CENTER_MAX > largestOverflow) {
            largestOverflow = localX - CENTER_MAX;
            armDirection = class_2350.field_11034;
        }

        if (CENTER_MIN - localY > largestOverflow) {
            largestOverflow = CENTER_MIN - localY;
            armDirection = class_2350.field_11033;
        }

        if (localY - CENTER_MAX > largestOverflow) {
            largestOverflow = localY - CENTER_MAX;
            armDirection = class_2350.field_11036;
        }

        if (CENTER_MIN - localZ > largestOverflow) {
            largestOverflow = CENTER_MIN - localZ;
            armDirection = class_2350.field_11043;
        }

        if (localZ - CENTER_MAX > largestOverflow) {
            armDirection = class_2350.field_11035;
        }

        return armDirection;
    }
}
