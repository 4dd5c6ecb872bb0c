/*
 * Ties the mod's content to the game's registries under one namespace. Field initializers run in
 * source order when the loader creates this initializer. The block entity types read ModBlocks
 * fields, so ModBlocks is loaded and its blocks registered before those types are built. Every
 * identifier comes from id, and the two private helpers turn a name plus a builder or factory into
 * a registered type. LauncherTest reads the results back from the registries by these same ids.
 */
package com.welrarex.addons;

import com.welrarex.addons.block.ModBlocks;
import com.welrarex.addons.block.entity.CopperPipeBlockEntity;
import com.welrarex.addons.block.entity.PlanterBlockEntity;
import com.welrarex.addons.block.entity.SequentialHopperBlockEntity;
import com.welrarex.addons.item.ModItems;
import com.welrarex.addons.item.NexusWrenchItem;
import com.welrarex.addons.screen.PlanterScreenHandler;
import com.welrarex.addons.screen.PlanterTier2ScreenHandler;
import com.welrarex.addons.screen.SequentialHopperScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Common initializer. The wrench, the block entity types and the screen handler types are registered
 * as this class loads; onInitialize makes sure that the blocks and the upgrades are registered too.
 */
public class WelraRexMod implements ModInitializer {
    /**
     * A compile-time constant, so classes that read it get the value inlined and do not start this
     * class's static registrations.
     */
    public static final String MOD_ID = "welrarex";

    /**
     * Registered straight into the item registry under nexus_wrench, so it exists as soon as this
     * class loads; the blocks compare held stacks against this instance.
     */
    public static final class_1792 NEXUS_WRENCH = class_2378.method_10230(class_7923.field_41178, id("nexus_wrench"),
            new NexusWrenchItem(new class_1792.class_1793().method_7889(1)));

    /**
     * One block entity type serves both planter tiers; reading ModBlocks.PLANTER here is what
     * first loads ModBlocks.
     */
    public static final class_2591<PlanterBlockEntity> PLANTER_ENTITY = registerBlockEntity("planter",
            class_2591.class_2592.method_20528(PlanterBlockEntity::new, ModBlocks.PLANTER, ModBlocks.PLANTER_TIER_2));
    public static final class_2591<SequentialHopperBlockEntity> SEQUENTIAL_HOPPER_ENTITY = registerBlockEntity("sequential_hopper",
            class_2591.class_2592.method_20528(SequentialHopperBlockEntity::new, ModBlocks.SEQUENTIAL_HOPPER));
    /**
     * The id is copper_pipe although its block is copper_pipe_reds; LauncherTest looks the type up
     * by copper_pipe.
     */
    public static final class_2591<CopperPipeBlockEntity> COPPER_PIPE_ENTITY = registerBlockEntity("copper_pipe",
            class_2591.class_2592.method_20528(CopperPipeBlockEntity::new, ModBlocks.COPPER_PIPE_REDS));

    /**
     * The constructor reference resolves to PlanterScreenHandler's constructor that takes a sync
     * id and the player's inventory.
     */
    public static final class_3917<PlanterScreenHandler> PLANTER_SCREEN_HANDLER =
            registerScreenHandler("planter", PlanterScreenHandler::new);
    public static final class_3917<PlanterTier2ScreenHandler> PLANTER_TIER_2_SCREEN_HANDLER =
            registerScreenHandler("planter_tier_2", PlanterTier2ScreenHandler::new);
    public static final class_3917<SequentialHopperScreenHandler> SEQUENTIAL_HOPPER_SCREEN_HANDLER =
            registerScreenHandler("sequential_hopper", SequentialHopperScreenHandler::new);

    @Override
    public void onInitialize() {
        // Both calls only force class loading. ModBlocks is normally loaded already by the fields
        // above, while nothing above touches ModItems, so this is where the upgrades get
        // registered.
        ModBlocks.initialize();
        ModItems.initialize();
    }

    /**
     * For example, id("planter") yields welrarex:planter.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    private static <T extends class_2586> class_2591<T> registerBlockEntity(String name, class_2591.class_2592<T> builder) {
        // The builder is finished with method_11034(null) and the result registered under the
        // mod's id for name.
        return class_2378.method_10230(class_7923.field_41181, id(name), builder.method_11034(null));
    }

    private static <T extends class_1703> class_3917<T> registerScreenHandler(String name, class_3917.class_3918<T> factory) {
        // Wraps the factory in a new class_3917 together with class_7701.field_40182 and registers
        // it under name.
        return class_2378.method_10230(class_7923.field_41187, id(name), new class_3917<>(factory, class_7701.field_40182));
    }
}
