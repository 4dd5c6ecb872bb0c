package com.welrarex.addons.block;

import com.welrarex.addons.WelraRexMod;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The mod's blocks, each registered with a block item so that a player can place it.
 */
public class ModBlocks {
    public static final class_2248 PLANTER = register("planter", new PlanterBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 PLANTER_TIER_2 = register("planter_tier_2", new PlanterBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 SEQUENTIAL_HOPPER = register("sequential_hopper", new SequentialHopperBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 COPPER_PIPE_REDS = register("copper_pipe_reds", new CopperPipeBlock(class_4970.class_2251.method_9637()));

    private ModBlocks() {
    }

    /** Loading this class registers the blocks. */
    public static void initialize() {
    }

    private static class_2248 register(String name, class_2248 block) {
        // MOD_ID is a constant, so naming it does not start WelraRexMod's own registrations here.
        class_2960 id = class_2960.method_60655(WelraRexMod.MOD_ID, name);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
}
