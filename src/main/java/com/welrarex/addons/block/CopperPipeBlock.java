/*
 * Defines a copper pipe block whose six side flags, joint flag and axis make up its state, and
 * which carries signal power through groups of connected pipes. A side connects when the neighbour
 * is another pipe, or when that side is forced in the block entity, and using NEXUS_WRENCH on a
 * side toggles forcing. After each side change, updateJointsAndAxis derives IS_JOINT and AXIS from
 * the flags, and CopperPipeShapes turns them into the outline. updatePipeNetwork flood-fills the
 * pipes that connect to each other and collects power from non-pipe neighbours on connected sides.
 * CopperSignalPropagation.calculate turns that into a level per pipe, which is stored in each
 * block entity and reported by method_9524.
 */
package com.welrarex.addons.block;

import com.mojang.serialization.MapCodec;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.CopperPipeBlockEntity;
import com.welrarex.addons.block.entity.CopperSignalPropagation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * Pipe block with a block entity (CopperPipeBlockEntity) that keeps the forced sides and the
 * current power level, while the block state keeps the geometry.
 */
public class CopperPipeBlock extends class_2237 implements class_3737 {

    /**
     * Built from the settings constructor and returned by method_53969.
     */
    public static final MapCodec<CopperPipeBlock> CODEC = method_54094(CopperPipeBlock::new);

    /**
     * Each side flag is true when the pipe connects on that face; getFacingProperty maps a
     * class_2350 direction to its flag.
     */
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 WEST = class_2741.field_12527;
    public static final class_2746 UP = class_2741.field_12519;
    public static final class_2746 DOWN = class_2741.field_12546;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * False only for a straight pipe: exactly two opposite sides connected and no forced side, as
     * decided in updateJointsAndAxis.
     */
    public static final class_2746 IS_JOINT = class_2746.method_11825("is_joint");
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;

    public CopperPipeBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state has no connections and is not a joint, so it differs from what
        // updateJointsAndAxis would give for zero connections (a joint); method_9605 always passes
        // its state through that method.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(NORTH, false)
                .method_11657(EAST, false)
                .method_11657(SOUTH, false)
                .method_11657(WEST, false)
                .method_11657(UP, false)
                .method_11657(DOWN, false)
                .method_11657(WATERLOGGED, false)
                .method_11657(IS_JOINT, false)
                .method_11657(AXIS, class_2350.class_2351.field_11051));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property the constructor or the other methods set with method_11657 has to be
        // listed here.
        builder.method_11667(NORTH, EAST, SOUTH, WEST, UP, DOWN, WATERLOGGED, IS_JOINT, AXIS);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The outline follows the state alone, so it only changes after updateJointsAndAxis has
        // written a new IS_JOINT and AXIS.
        return CopperPipeShapes.create(
            state.method_11654(IS_JOINT),
            state.method_11654(AXIS),
            state.method_11654(NORTH),
            state.method_11654(EAST),
            state.method_11654(SOUTH),
            state.method_11654(WEST),
            state.method_11654(UP),
            state.method_11654(DOWN)
        );
    }

    /**
     * Recomputes IS_JOINT and AXIS from the six side flags, and from the block entity's forced
     * sides when world and pos are given; the side flags themselves are left as they are.
     */
    private class_2680 updateJointsAndAxis(class_2680 state, class_1922 world, class_2338 pos) {
        boolean n = state.method_11654(NORTH);
        boolean s = state.method_11654(SOUTH);
        boolean e = state.method_11654(EAST);
        boolean w = state.method_11654(WEST);
        boolean u = state.method_11654(UP);
        boolean d = state.method_11654(DOWN);

        // For example, north and south set gives 2, and the opposite-pair test below then clears
        // the joint flag.
        int connections = (n ? 1 : 0) + (s ? 1 : 0) + (e ? 1 : 0) + (w ? 1 : 0) + (u ? 1 : 0) + (d ? 1 : 0);
        boolean isJoint = true;

        // Any count other than 2, including 0 or 1, keeps the pipe a joint. So does a bend such as
        // north plus east.
        if (connections == 2) {
            if ((n && s) || (e && w) || (u && d)) {
                isJoint = false;
            }
        }

        // A pipe with any forced connection is always rendered as a joint
        if (world != null && pos != null) {
            // method_9605 passes null for both, because the pipe is not placed yet and has no
            // block entity to read.
            class_2586 be = world.method_8321(pos);
            if (be instanceof CopperPipeBlockEntity pipe) {
                if (pipe.isForced(class_2350.field_11043) || pipe.isForced(class_2350.field_11035) || pipe.isForced(class_2350.field_11034) ||
                    pipe.isForced(class_2350.field_11039) || pipe.isForced(class_2350.field_11036) || pipe.isForced(class_2350.field_11033)) {
                    isJoint = true;
                }
            }
        }

        // Later checks win: a pipe connected both east and up gets field_11052, and field_11051
        // remains only when no east, west, up or down side is set.
        class_2350.class_2351 axis = class_2350.class_2351.field_11051;
        if (e || w) {
            axis = class_2350.class_2351.field_11048;
        }
        if (u || d) {
            axis = class_2350.class_2351.field_11052;
        }

        return state.method_11657(IS_JOINT, isJoint).method_11657(AXIS, axis);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Any other item falls through to the superclass; the wrench path returns field_47728 even
        // when field_9236 is true or no pipe entity is found.
        if (stack.method_31574(WelraRexMod.NEXUS_WRENCH)) {
            if (!world.field_9236) {
                // The hit point is made relative to the block's corner before it goes to the
                // resolver together with the hit face. For example, a hit at x 10.9 on the block
                // at x 10 gives 0.9.
                class_2350 sideClicked = CopperPipeHitResolver.resolve(
                        hit.method_17784().field_1352 - pos.method_10263(),
                        hit.method_17784().field_1351 - pos.method_10264(),
                        hit.method_17784().field_1350 - pos.method_10260(),
                        hit.method_17780());

                class_2586 be = world.method_8321(pos);
                if (be instanceof CopperPipeBlockEntity pipeEntity) {
                    // The toggle runs first, so the isForced check below already sees the new
                    // value.
                    pipeEntity.toggleForcedConnection(sideClicked);

                    // Turning forcing off does not disconnect a side that faces another pipe,
                    // because the neighbour test alone keeps the flag true.
                    boolean isNowConnected = connectsTo(world.method_8320(pos.method_10093(sideClicked))) || pipeEntity.isForced(sideClicked);
                    class_2680 newState = state.method_11657(getFacingProperty(sideClicked), isNowConnected);
                    // The world and pos are passed here so that forced sides keep the pipe a
                    // joint.
                    newState = updateJointsAndAxis(newState, world, pos);
                    // field_31036 notifies neighbours and sends the change to clients.
                    world.method_8652(pos, newState, class_2248.field_31036);

                    // Update the pipe network to ensure power paths are properly recalculated.
                    updatePipeNetwork(world, pos);
                }
            }
            return class_9062.field_47728;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    /**
     * Recomputes the one side flag for the given direction from the new neighbour state and the
     * forced setting, then rederives the joint and the axis.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // A waterlogged pipe schedules a tick for field_15910, using that fluid's method_15789
            // delay.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        boolean isForced = false;
        class_2586 be = world.method_8321(pos);
        if (be instanceof CopperPipeBlockEntity pipe) {
            isForced = pipe.isForced(direction);
        }

        boolean isConnected = connectsTo(neighborState) || isForced;
        class_2680 newState = state.method_11657(getFacingProperty(direction), isConnected);
        return updateJointsAndAxis(newState, world, pos);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // A new pipe connects on each side where a pipe already stands. Forced sides cannot apply
        // yet, because no block entity exists.
        class_1922 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();

        boolean n = connectsTo(world.method_8320(pos.method_10095()));
        boolean s = connectsTo(world.method_8320(pos.method_10072()));
        boolean e = connectsTo(world.method_8320(pos.method_10078()));
        boolean w = connectsTo(world.method_8320(pos.method_10067()));
        boolean u = connectsTo(world.method_8320(pos.method_10084()));
        boolean d = connectsTo(world.method_8320(pos.method_10074()));

        // WATERLOGGED is set only when the fluid already at the position is field_15910.
        class_2680 state = this.method_9564()
                .method_11657(WATERLOGGED, world.method_8316(pos).method_15772() == class_3612.field_15910)
                .method_11657(NORTH, n)
                .method_11657(SOUTH, s)
                .method_11657(EAST, e)
                .method_11657(WEST, w)
                .method_11657(UP, u)
                .method_11657(DOWN, d);

        return updateJointsAndAxis(state, null, null);
    }

    /**
     * Traverses and updates the entire contiguous copper pipe network starting from a single pipe.
     * <p>
     * This method performs a flood-fill (BFS) to discover all connected pipes, gathers signal sources
     * from adjacent non-pipe blocks, and then calculates the signal level at every pipe in the network.
     */
    private void updatePipeNetwork(class_1937 world, class_2338 startPos) {
        // Does nothing when field_9236 is true. The world writes and neighbour notifications below
        // only happen otherwise.
        if (world.field_9236) return;

        // Both maps get the same keys at the same time, so oldPowers.get below never misses for a
        // pipe in network.
        Map<class_2338, CopperPipeBlockEntity> network = new HashMap<>();
                Map<class_2338, Integer> oldPowers = new HashMap<>();

        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        queue.add(startPos);

        while (!queue.isEmpty()) {
            class_2338 currentPos = queue.poll();
            // The visited set stops the loop from going around cycles of pipes, and stops a
            // position queued twice from being processed twice.
            if (!visited.add(currentPos)) continue;

            class_2680 currentState = world.method_8320(currentPos);
            // The start position is skipped if it no longer holds a pipe, which leaves the network
            // empty.
            if (!(currentState.method_26204() instanceof CopperPipeBlock)) continue;

            class_2586 be = world.method_8321(currentPos);
            if (be instanceof CopperPipeBlockEntity pipe) {
                        network.put(currentPos, pipe);
                // The value returned here is kept as the power from before this pass and compared
                // after the recalculation.
                oldPowers.put(currentPos, pipe.clearPowerForMeasurement());

                // An edge is followed only when both pipes have their facing flags set toward each
                // other. A one-sided flag does not join two pipes.
                for (class_2350 dir : class_2350.values()) {
                    if (currentState.method_11654(getFacingProperty(dir))) {
                        class_2338 neighborPos = currentPos.method_10093(dir);
                        class_2680 neighborState = world.method_8320(neighborPos);
                        if (neighborState.method_26204() instanceof CopperPipeBlock &&
                            neighborState.method_11654(getFacingProperty(dir.method_10153()))) {
                            queue.add(neighborPos);
                        }
                    }
                }
            }
        }

                // One source is added per powered, connected, non-pipe side. A pipe with two
                // powered neighbours therefore gets two entries, each with its own level from
                // method_49808.
                List<CopperSignalPropagation.SignalSource<class_2338>> signalSources = new ArrayList<>();
                for (Map.Entry<class_2338, CopperPipeBlockEntity> entry : network.entrySet()) {
                    class_2338 pipePos = entry.getKey();
                    class_2680 pipeState = world.method_8320(pipePos);

                    for (class_2350 dir : class_2350.values()) {
                        if (pipeState.method_11654(getFacingProperty(dir))) {
                            class_2338 neighborPos = pipePos.method_10093(dir);
                            class_2680 neighborState = world.method_8320(neighborPos);
                            if (!(neighborState.method_26204() instanceof CopperPipeBlock)) {
                                int power = world.method_49808(neighborPos, dir);
                                if (power > 0) {
                                    signalSources.add(new CopperSignalPropagation.SignalSource<>(pipePos, power));
                                }
                            }
                        }
                    }
                }

                // Neighbours are limited to network members, so the propagation cannot step
                // outside the pipes found by the flood fill.
                Map<class_2338, Integer> measuredPowers = CopperSignalPropagation.calculate(
                    signalSources,
                    pipePos -> getConnectedPipeNeighbors(world, pipePos, network.keySet()),
                    network::containsKey);

                List<class_2338> changedPositions = new ArrayList<>();
                for (Map.Entry<class_2338, CopperPipeBlockEntity> entry : network.entrySet()) {
                    CopperPipeBlockEntity pipe = entry.getValue();
                    int oldPower = oldPowers.get(entry.getKey());
                    // Pipes that the calculation leaves out of its result count as level 0.
                    int measuredPower = measuredPowers.getOrDefault(entry.getKey(), 0);
                    boolean powerChanged = oldPower != measuredPower;

                    // Every pipe receives its new level; the flag tells the block entity whether
                    // the level differs from before.
                    pipe.applyMeasuredPower(measuredPower, powerChanged);
                    if (powerChanged) {
                        changedPositions.add(entry.getKey());
                    }
                }

                // Notifications go out only after all pipes hold their new levels, so a neighbour
                // that reads a pipe during its update sees the finished result.
                for (class_2338 changedPos : changedPositions) {
                    world.method_8452(changedPos, this);
                }
            }

            /**
             * Returns at most six positions: those on this pipe's connected sides that are in the
             * network and connect back to it.
             */
            private Iterable<class_2338> getConnectedPipeNeighbors(class_1937 world, class_2338 pipePos, Set<class_2338> network) {
                List<class_2338> neighbors = new ArrayList<>(6);
                class_2680 pipeState = world.method_8320(pipePos);

                for (class_2350 direction : class_2350.values()) {
                    if (!pipeState.method_11654(getFacingProperty(direction))) {
                        continue;
                    }

                    class_2338 neighborPos = pipePos.method_10093(direction);
                    if (!network.contains(neighborPos)) {
                        continue;
                    }

                    class_2680 neighborState = world.method_8320(neighborPos);
                    if (neighborState.method_26204() instanceof CopperPipeBlock && neighborState.method_11654(getFacingProperty(direction.method_10153()))) {
                        neighbors.add(neighborPos);
                    }
                }

                return neighbors;
            }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Updates whose source is a pipe are ignored. This includes the notifications sent at the
        // end of updatePipeNetwork, so one pipe's change does not start a new flood fill at every
        // neighbour.
        if (!world.field_9236 && !(sourceBlock instanceof CopperPipeBlock)) {
            updatePipeNetwork(world, pos);
        }
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        class_2586 be = world.method_8321(pos);
        // The side checked is the one facing back toward the querying block. For example, a query
        // with direction east needs the WEST flag set; unconnected sides give 0.
        if (be instanceof CopperPipeBlockEntity pipe && state.method_11654(getFacingProperty(direction.method_10153()))) {
            return pipe.getPowerLevel();
        }
        return 0;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only when the block turns into a different block does each adjacent pipe rebuild its
        // network. Two adjacent pipes that still connect to each other get flooded twice.
        if (!world.field_9236 && !state.method_27852(newState.method_26204())) {
            super.method_9536(state, world, pos, newState, moved);
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighborPos = pos.method_10093(dir);
                if (world.method_8320(neighborPos).method_26204() instanceof CopperPipeBlock) {
                    updatePipeNetwork(world, neighborPos);
                }
            }
        } else {
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // A new placement and every change of an existing pipe's sides update the network: a pipe
        // placed at the end of a line joins it only once its neighbour connects back.
        if (!world.field_9236) {
            updatePipeNetwork(world, pos);
        }
    }

    private boolean connectsTo(class_2680 state) {
        // Only pipes count, so a non-pipe neighbour is connected only through a forced side.
        return state.method_26204() instanceof CopperPipeBlock;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // The fluid that is returned is field_15910's method_15729 with false, and only when
        // WATERLOGGED is set.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    private class_2746 getFacingProperty(class_2350 direction) {
        // The switch covers all six directions, so it needs no default branch.
        return switch (direction) {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
            case field_11036 -> UP;
            case field_11033 -> DOWN;
        };
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every pipe gets a fresh entity, which starts with no forced sides.
        return new CopperPipeBlockEntity(pos, state);
    }
}
