package com.welrarex.addons;

import com.welrarex.addons.block.ModBlocks;
import com.welrarex.addons.client.screen.PlanterScreen;
import com.welrarex.addons.client.screen.PlanterTier2Screen;
import com.welrarex.addons.client.screen.SequentialHopperScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

/**
 * Client-side initializer for WelraRex resources that must be loaded only on the client.
 * Use this class to register client-side renderers, block render layers, screens, and other
 * client-only hooks.
 */
public class WelraRexClientMod implements ClientModInitializer {
    /**
     * Client-only because the render layer map and screen classes exist only on the client; the
     * common initializer must not reference them.
     */
    @Override
    public void onInitializeClient() {
        // Register blocks that use non-solid render layers (translucent, cutout...)
        // so the client renders textures correctly.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SEQUENTIAL_HOPPER, class_1921.method_23581());
        // A block left out of this map keeps the default layer, so only these two get the layer
        // returned by method_23581.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.COPPER_PIPE_REDS, class_1921.method_23581());

        // Register the GUI/screens provided by the common initializer. Screen factories must be
        // registered on the client because they reference client-side screen classes.
        class_3929.method_17542(WelraRexMod.PLANTER_SCREEN_HANDLER, PlanterScreen::new);
        class_3929.method_17542(WelraRexMod.PLANTER_TIER_2_SCREEN_HANDLER,
                PlanterTier2Screen::new);
        class_3929.method_17542(WelraRexMod.SEQUENTIAL_HOPPER_SCREEN_HANDLER,
                SequentialHopperScreen::new);
    }
}
