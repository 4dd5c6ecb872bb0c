/*
 * Planter block that keeps a facing and a triggered flag in its state and hands the actual
 * planting to PlanterBlockEntity. A redstone rising edge at the block or at pos.method_10084()
 * sets the flag and schedules a tick four ticks later. That scheduled tick calls realizarPlantio
 * on the block entity. Holding the Nexus wrench rotates the facing through
 * NexusWrenchItem.getNextFullDirection. Using the block otherwise opens the block entity's screen,
 * and replacing the block with a different one drops its contents.
 */
package com.welrarex.addons.block;

import com.mojang.serialization.MapCodec;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.PlanterBlockEntity;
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
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class PlanterBlock extends class_2237 {
    public static final MapCodec<PlanterBlock> CODEC = method_54094(PlanterBlock::new);

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 TRIGGERED = class_2741.field_12522;

    /**
     * The default state faces field_11043 and is untriggered; method_9605 replaces the facing when
     * the block is placed.
     */
    public PlanterBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(TRIGGERED, false)
        );
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TRIGGERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_7715().method_10153());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PlanterBlockEntity(pos, state);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // TRIGGERED records the power last seen, so only an unpowered-to-powered change schedules
        // planting. A signal held on plants once, and the flag clears only when both positions
        // lose power, so the next pulse can fire again.
        boolean isPowered = world.method_49803(pos) || world.method_49803(pos.method_10084());
        boolean isTriggered = state.method_11654(TRIGGERED);

        if (isPowered && !isTriggered) {
            // The state is written right after scheduling, so later neighbor updates during the
            // same pulse see TRIGGERED set and do not schedule a second planting.
            world.method_39279(pos, this, 4); // Agenda a plantação para 4 ticks depois
            world.method_8652(pos, state.method_11657(TRIGGERED, true), class_2248.field_31036);
        } else if (!isPowered && isTriggered) {
            world.method_8652(pos, state.method_11657(TRIGGERED, false), class_2248.field_31036);
        }
    }
    
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Quando o timer do Minecraft avisa, ele entrega o "Plano" pra plantação executar!
        class_2586 be = world.method_8321(pos);
        // If the block entity is missing or of another type, the scheduled tick does nothing.
        if (be instanceof PlanterBlockEntity planterBE) {
            planterBE.realizarPlantio(world, pos, state);
        }
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!stack.method_31574(WelraRexMod.NEXUS_WRENCH)) {
            return class_9062.field_47731;
        }

        // The rotation is applied only where world.field_9236 is false, but field_47728 is
        // returned on both sides.
        if (!world.field_9236) {
            var currentFacing = state.method_11654(FACING);
            var newFacing = NexusWrenchItem.getNextFullDirection(currentFacing);
            world.method_8652(pos, state.method_11657(FACING, newFacing), class_2248.field_31036);
        }

        return class_9062.field_47728;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The block entity itself is handed to method_17355. If it is missing or of another type
        // nothing opens, but field_5812 is still returned.
        if (!world.field_9236) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof PlanterBlockEntity planterBE) {
                player.method_17355(planterBE);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Property-only changes, such as a wrench turn or a TRIGGERED flip, keep the same block
        // and skip both the item drop and the super call. Contents are scattered only when a
        // different block takes the place.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof PlanterBlockEntity planterBE) {
                class_1264.method_5451(world, pos, planterBE);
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
        // method_31618 ties the ticker to WelraRexMod.PLANTER_ENTITY, and each tick delegates to
        // the static PlanterBlockEntity.tick.
        return method_31618(type, WelraRexMod.PLANTER_ENTITY, (w, p, s, be) -> PlanterBlockEntity.tick(w, p, s, be));
    }
}
