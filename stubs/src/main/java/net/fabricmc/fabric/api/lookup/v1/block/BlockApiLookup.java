// Stand-in for Fabric API's BlockApiLookup (net.fabricmc.fabric.api.lookup.v1.block): providers registered per block.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Only per-block providers exist in this stub; Fabric's lookup also takes block-entity and
 * fallback providers.
 */
public final class BlockApiLookup<A, C> {
    private final Map<class_2248, BlockApiProvider<A, C>> providers = new HashMap<>();

    public void registerForBlocks(BlockApiProvider<A, C> provider, class_2248... blocks) {
        for (class_2248 block : blocks) providers.put(block, provider);
    }

    @Nullable
    public A find(class_1937 world, class_2338 pos, C context) {
        class_2680 state = world.method_8320(pos);
        BlockApiProvider<A, C> provider = providers.get(state.method_26204());
        return provider == null ? null : provider.find(world, pos, state, world.method_8321(pos), context);
    }

    @FunctionalInterface
    public interface BlockApiProvider<A, C> {
        @Nullable
        A find(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, C context);
    }
}
