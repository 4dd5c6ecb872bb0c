/*
 * Checks end to end that loading the mod through the launcher fills the registries and client
 * hooks. Each block must have a block item pointing at the same registered block, and the wrench
 * and every upgrade must exist. The three block entity types must sit under their ids, and the
 * render layers must be set for the hopper and the pipe. Each screen handler type must open its
 * matching screen class. Creating a TestWorld first is what runs the launcher load.
 */
package com.welrarex.addons;

import static org.junit.jupiter.api.Assertions.*;

import com.welrarex.addons.block.ModBlocks;
import com.welrarex.addons.client.screen.PlanterScreen;
import com.welrarex.addons.client.screen.PlanterTier2Screen;
import com.welrarex.addons.client.screen.SequentialHopperScreen;

import java.util.*;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class LauncherTest {
    @Test
    void loadingThroughTheLauncherRegistersTheModOnBothSides() {
        // Built first to load the mod through TestWorld's static block, and for the player whose
        // inventory opens the screens.
        TestWorld test = new TestWorld();
        for (String name : List.of("planter", "planter_tier_2", "sequential_hopper", "copper_pipe_reds")) {
            class_1747 item = (class_1747) class_7923.field_41178.method_10223(WelraRexMod.id(name));
            assertNotNull(item.method_7711());
            // The block item's block must be the very instance held in the block registry.
            assertSame(class_7923.field_41175.method_10223(WelraRexMod.id(name)), item.method_7711());
        }
        for (String name : List.of("nexus_wrench", "range_upgrade", "range_upgrade_tier_2", "range_upgrade_tier_3",
                "irrigation_upgrade", "irrigation_upgrade_tier_2", "irrigation_upgrade_tier_3", "plower_upgrade")) {
            assertNotNull(class_7923.field_41178.method_10223(WelraRexMod.id(name)), name);
        }
        assertSame(WelraRexMod.PLANTER_ENTITY, class_7923.field_41181.method_10223(WelraRexMod.id("planter")));
        assertSame(WelraRexMod.SEQUENTIAL_HOPPER_ENTITY, class_7923.field_41181.method_10223(WelraRexMod.id("sequential_hopper")));
        assertSame(WelraRexMod.COPPER_PIPE_ENTITY, class_7923.field_41181.method_10223(WelraRexMod.id("copper_pipe")));

        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.SEQUENTIAL_HOPPER));
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.COPPER_PIPE_REDS));
        // The planter is expected to have no entry at all in BlockRenderLayerMap.
        assertNull(BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.PLANTER));

        Map<String, Class<?>> screens = Map.of("planter", PlanterScreen.class, "planter_tier_2", PlanterTier2Screen.class,
                "sequential_hopper", SequentialHopperScreen.class);
        // Each registered type is opened with sync id 1, the player's inventory and a translatable
        // title keyed by the name, and must yield the listed screen class.
        screens.forEach((name, screen) -> assertInstanceOf(screen, class_3929.open(class_7923.field_41187.method_10223(WelraRexMod.id(name)),
                1, test.player.method_31548(), class_2561.method_43471(name))));
        assertSame(WelraRexMod.PLANTER_TIER_2_SCREEN_HANDLER, class_7923.field_41187.method_10223(WelraRexMod.id("planter_tier_2")));
    }
}
