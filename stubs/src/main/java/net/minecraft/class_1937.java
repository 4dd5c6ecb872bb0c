// Stand-in for Minecraft's World (net.minecraft.world.World): blocks, block entities, item entities and ticks, in the game's order.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    final List<ScheduledTick> blockTicks = new ArrayList<>();
    /** Host side: fluid ticks are only counted; fluids do not flow. */
    public int fluidTicks;
    long time;
    final class_5819 random;

    record ScheduledTick(class_2338 pos, class_2248 block, long due) {}

    protected class_1937(boolean isClient, long seed) {
        this.field_9236 = isClient;
        this.random = class_5819.method_43049(seed);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    @Override
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    /** Creates the block entity on demand when the block has one and none stands yet. */
    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        class_2586 blockEntity = blockEntities.get(pos);
        class_2680 state = method_8320(pos);
        if (blockEntity == null && state.method_26204() instanceof class_2343 provider && (blockEntity = provider.method_10123(pos, state)) != null) {
            blockEntity.method_31662(this);
            blockEntities.put(pos, blockEntity);
        }
        return blockEntity;
    }

    public void method_8544(class_2338 pos) { blockEntities.remove(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, class_2248.field_31036); }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        state.method_26204().method_9615(state, this, pos, old, false);
        class_2586 blockEntity = method_8321(pos);
        if (blockEntity != null) blockEntity.method_31664(state);
        if ((flags & 1) != 0) method_8452(pos, old.method_26204());
        if ((flags & 16) == 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighborPos = pos.method_10093(direction);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.method_26204().method_9559(neighbor, direction.method_10153(), state, this, neighborPos, pos);
                // A neighbor whose updated state is air is just set here, with no drop and no
                // depth cap; Minecraft breaks it with drops and limits how deep the chain of
                // updates goes.
                if (!updated.equals(neighbor)) method_8652(neighborPos, updated, flags & ~33);
            }
        }
        return true;
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop) class_2248.method_9511(state, this, pos, blockEntities.get(pos), null, class_1799.field_8037);
        // Always leaves air, where Minecraft leaves the block of any fluid that stood there.
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        // Neighbors are told at once, in enum order; Minecraft queues these updates in west, east,
        // down, up, north, south order.
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            neighbor.method_26204().method_9612(neighbor, this, neighborPos, sourceBlock, pos, false);
        }
    }

    /** There are no comparators. */
    public void method_8455(class_2338 pos, class_2248 block) {}

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { blockTicks.add(new ScheduledTick(pos, block, time + delay)); }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) { fluidTicks++; }

    @Override
    public class_5819 method_8409() { return random; }

    @Override
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /** Host side: the item entities standing in that block. */
    public List<class_1542> itemsAt(class_2338 pos) {
        return entities.stream().filter(e -> e instanceof class_1542 && e.blockPos().equals(pos)).map(e -> (class_1542) e).toList();
    }
}
