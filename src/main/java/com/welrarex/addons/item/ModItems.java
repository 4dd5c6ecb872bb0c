/*
 * Registers the planter upgrade items in the item registry when the class first loads, each a
 * plain class_1792 with default settings under the mod's namespace. The empty initialize method
 * exists only to cause that load. PlanterScreenHandler compares held stacks against these fields
 * to decide which stacks an upgrade slot takes.
 */
package com.welrarex.addons.item;

import com.welrarex.addons.WelraRexMod;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The planter's upgrades. The *_TIER_2 and *_TIER_3 ones fit only a tier 2 planter.
 */
public class ModItems {
    public static final class_1792 RANGE_UPGRADE = register("range_upgrade");
    public static final class_1792 RANGE_UPGRADE_TIER_2 = register("range_upgrade_tier_2");
    public static final class_1792 RANGE_UPGRADE_TIER_3 = register("range_upgrade_tier_3");
    public static final class_1792 IRRIGATION_UPGRADE = register("irrigation_upgrade");
    public static final class_1792 IRRIGATION_UPGRADE_TIER_2 = register("irrigation_upgrade_tier_2");
    public static final class_1792 IRRIGATION_UPGRADE_TIER_3 = register("irrigation_upgrade_tier_3");
    public static final class_1792 PLOWER_UPGRADE = register("plower_upgrade");

    private ModItems() {
    }

    /** Loading this class registers the items. */
    public static void initialize() {
    }

    /**
     * Ids are built from MOD_ID directly, giving the same welrarex:name form that WelraRexMod.id
     * produces.
     */
    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(WelraRexMod.MOD_ID, name),
                new class_1792(new class_1792.class_1793()));
    }
}
