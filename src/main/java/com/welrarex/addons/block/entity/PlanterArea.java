/*
 * Lists the block positions a planter works on, from its position, its facing and a range tier of
 * 0 to 3. Tier 0 is one block. Higher tiers give a square for the two vertical facings and a
 * straight line for any other facing.
 */
package com.welrarex.addons.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;

public final class PlanterArea {
    private PlanterArea() {
    }

    public static List<class_2338> calculate(class_2338 planterPos, class_2350 facing, int rangeTier) {
        if (rangeTier < 0 || rangeTier > 3) {
            throw new IllegalArgumentException("Range tier must be between 0 and 3: " + rangeTier);
        }

        if (rangeTier == 0) {
            // field_11036 targets the position from method_10086(2) rather than the adjacent
            // block; every other facing targets the adjacent block in that direction.
            class_2338 target = facing == class_2350.field_11036 ? planterPos.method_10086(2) : planterPos.method_10093(facing);
            return List.of(target);
        }

        if (facing == class_2350.field_11036 || facing == class_2350.field_11033) {
            int radius = rangeTier;
            class_2338 center = facing == class_2350.field_11036 ? planterPos.method_10086(2) : planterPos.method_10074();
            // The side is 2 × tier + 1, so tier 2 yields a 5×5 square of 25 positions around
            // center.
            List<class_2338> targets = new ArrayList<>((radius * 2 + 1) * (radius * 2 + 1));
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    targets.add(center.method_10069(x, 0, z));
                }
            }
            return targets;
        }

        // Tiers 1, 2 and 3 give lines of 5, 7 and 10 blocks starting one block out. The default
        // branch cannot run, because the checks above already returned for tier 0 or threw for
        // other tiers.
        int length = switch (rangeTier) {
            case 1 -> 5;
            case 2 -> 7;
            case 3 -> 10;
            default -> throw new IllegalStateException("Unexpected tier: " + rangeTier);
        };

        List<class_2338> targets = new ArrayList<>(length);
        for (int distance = 1; distance <= length; distance++) {
            targets.add(planterPos.method_10079(facing, distance));
        }
        return targets;
    }
}
