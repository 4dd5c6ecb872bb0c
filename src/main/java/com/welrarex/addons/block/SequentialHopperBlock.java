/*
 * A directional block whose state holds a facing and a redstone-driven ENABLED flag, with a
 * SequentialHopperBlockEntity doing the per-tick work. Placement points it away from the clicked
 * face. The wrench steps FACING through NexusWrenchItem.getNextHopperDirection, and a plain use
 * opens the entity's screen on the server. ENABLED is recomputed when the block is first added and
 * on every neighbour update. The stored items are dropped only when a different block replaces
 * this one.
 */
package com.welrarex.addons.block;

import com.mojang.serialization.MapCodec;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.SequentialHopperBlockEntity;
import com.welrarex.addons.item.NexusWrenchItem;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class SequentialHopperBlock extends class_2237 {
    public static final MapCodec<SequentialHopperBlock> CODEC = method_54094(SequentialHopperBlock::new);

    /** The hopper facing: every direction but field_11036. */
    public static final class_2753 FACING = class_2741.field_12545;
    public static final class_2746 ENABLED = class_2741.field_12515;

    public SequentialHopperBlock(class_4970.class_2251 settings) {
        super(settings);
        // A block set without placement context starts facing field_11033 and enabled, until
        // method_9615 checks its power.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11033)
                .method_11657(ENABLED, true));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be listed here for the default state above to carry them.
        builder.method_11667(FACING, ENABLED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces away from the clicked side, as a hopper does; a top or bottom face gives field_11033.
        class_2350 facing = ctx.method_8038().method_10153();
        if (facing.method_10166() == class_2350.class_2351.field_11052) {
            facing = class_2350.field_11033;
        }
        // Only FACING comes from the click; ENABLED keeps its default until method_9615 checks
        // power right after placement.
        return this.method_9564().method_11657(FACING, facing);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SequentialHopperBlockEntity(pos, state);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs only when a different block stood here before, so this block's own state changes,
        // such as ENABLED or FACING flipping, do not trigger a recheck.
        if (!oldState.method_27852(state.method_26204())) {
            updateEnabled(world, pos, state);
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Every neighbour update rechecks power.
        updateEnabled(world, pos, state);
    }

    /** ENABLED is false while the block receives redstone power. */
    private void updateEnabled(class_1937 world, class_2338 pos, class_2680 state) {
        boolean enabled = !world.method_49803(pos);
        // Comparing first means a steady power level does not rewrite the state on each neighbour
        // update.
        if (enabled != state.method_11654(ENABLED)) {
            world.method_8652(pos, state.method_11657(ENABLED, enabled), class_2248.field_31028);
        }
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Any item but the wrench returns field_47731 and leaves the state untouched.
        if (!stack.method_31574(WelraRexMod.NEXUS_WRENCH)) {
            return class_9062.field_47731;
        }

        // The rotation is written only on the server, where field_9236 is false; both sides still
        // return field_47728.
        if (!world.field_9236) {
            world.method_8652(pos, state.method_11657(FACING, NexusWrenchItem.getNextHopperDirection(state.method_11654(FACING))), class_2248.field_31036);
        }
        return class_9062.field_47728;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The screen opens only on the server and only when the entity at pos is the hopper's; the
        // hopper itself is passed to method_17355.
        if (!world.field_9236 && world.method_8321(pos) instanceof SequentialHopperBlockEntity hopper) {
            player.method_17355(hopper);
        }
        // field_5812 is returned on both sides, whether or not a screen opened.
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // As in PlanterBlock: contents drop only when the block itself is replaced.
        if (state.method_26204() != newState.method_26204()) {
            // When only the state changes, for example ENABLED flipping, neither the drop nor
            // super runs, so the entity and its items stay in place.
            if (world.method_8321(pos) instanceof SequentialHopperBlockEntity hopper) {
                class_1264.method_5451(world, pos, hopper);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 hands out the ticker only for SEQUENTIAL_HOPPER_ENTITY. No side check is
        // made here, so any split between client and server must happen inside be.tick.
        return method_31618(type, WelraRexMod.SEQUENTIAL_HOPPER_ENTITY, (w, p, s, be) -> be.tick(w, p, s));
    }
}
