package com.welrarex.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welrarex.addons.block.ModBlocks;
import com.welrarex.addons.client.screen.PlanterScreen;
import com.welrarex.addons.client.screen.PlanterTier2Screen;
import com.welrarex.addons.client.screen.SequentialHopperScreen;

import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1747;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LauncherTest {
    @Test
    void loadingThroughTheLauncherRegistersTheModOnBothSides() {
        TestWorld test = new TestWorld();
        for (String name : List.of("planter", "planter_tier_2", "sequential_hopper", "copper_pipe_reds")) {
            assertNotNull(class_7923.field_41175.method_10223(WelraRexMod.id(name)), name);
            class_1747 item = (class_1747) class_7923.field_41178.method_10223(WelraRexMod.id(name));
            assertEquals(class_7923.field_41175.method_10223(WelraRexMod.id(name)), item.method_7711());
        }
        for (String name : List.of("nexus_wrench", "range_upgrade", "range_upgrade_tier_2", "range_upgrade_tier_3",
                "irrigation_upgrade", "irrigation_upgrade_tier_2", "irrigation_upgrade_tier_3", "plower_upgrade")) {
            assertNotNull(class_7923.field_41178.method_10223(WelraRexMod.id(name)), name);
        }
        assertEquals(WelraRexMod.PLANTER_ENTITY, class_7923.field_41181.method_10223(WelraRexMod.id("planter")));
        assertEquals(WelraRexMod.SEQUENTIAL_HOPPER_ENTITY, class_7923.field_41181.method_10223(WelraRexMod.id("sequential_hopper")));
        assertEquals(WelraRexMod.COPPER_PIPE_ENTITY, class_7923.field_41181.method_10223(WelraRexMod.id("copper_pipe")));

        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.SEQUENTIAL_HOPPER));
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.COPPER_PIPE_REDS));
        assertNull(BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.PLANTER));

        List<class_3917<?>> types = List.of(WelraRexMod.PLANTER_SCREEN_HANDLER, WelraRexMod.PLANTER_TIER_2_SCREEN_HANDLER,
                WelraRexMod.SEQUENTIAL_HOPPER_SCREEN_HANDLER);
        List<Class<?>> screens = List.of(PlanterScreen.class, PlanterTier2Screen.class, SequentialHopperScreen.class);
        List<String> names = List.of("planter", "planter_tier_2", "sequential_hopper");
        for (int i = 0; i < 3; i++) {
            assertEquals(types.get(i), class_7923.field_41187.method_10223(WelraRexMod.id(names.get(i))));
            assertInstanceOf(screens.get(i), class_3929.open(types.get(i), 1, test.player.method_31548(), class_2561.method_43471("t")));
        }
    }
}
