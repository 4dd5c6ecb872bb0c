// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld).
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(long seed) { super(false, seed); }

    /** Host side: one game tick: due block ticks where their block still stands, then the ticker of each block entity whose type supports its block. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (ScheduledTick scheduled : blockTicks.stream().filter(t -> t.due() <= time).toList()) {
            blockTicks.remove(scheduled);
            class_2680 state = method_8320(scheduled.pos());
            if (state.method_27852(scheduled.block())) scheduled.block().method_9588(state, this, scheduled.pos(), random);
        }
        for (class_2586 blockEntity : blockEntities.values().stream().toList()) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (blockEntities.get(blockEntity.method_11016()) != blockEntity || !blockEntity.method_11017().method_20526(state)
                    || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }
}
