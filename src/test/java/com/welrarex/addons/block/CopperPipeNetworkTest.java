/*
 * Exercises copper pipe redstone networks in a TestWorld, and the CopperSignalPropagation
 * calculation on plain integer graphs. line(n) lays n pipes along x at y 1 and forces both outer
 * ends with the wrench, so sources placed just beyond either end feed the line. The tests check
 * each pipe's level, what the network powers past its ends, persistence through reload, and the
 * effect of breaking a pipe or a source. They also check the calculation's reach limit and its
 * input rules.
 */
package com.welrarex.addons.block;

import static com.welrarex.addons.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrarex.addons.TestWorld;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.CopperPipeBlockEntity;
import com.welrarex.addons.block.entity.CopperSignalPropagation;
import com.welrarex.addons.block.entity.CopperSignalPropagation.SignalSource;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class CopperPipeNetworkTest {
    private final TestWorld test = new TestWorld();

    private class_2338 at(int x) {
        return new class_2338(x, 1, 0);
    }

    private int power(class_2338 pos) {
        return test.<CopperPipeBlockEntity>entity(pos).getPowerLevel();
    }

    private void line(int length) {
        // Neighbouring pipes join on their own, so only the two outer sides need the wrench.
        for (int x = 0; x < length; x++) test.place(ModBlocks.COPPER_PIPE_REDS, at(x), UP);
        // Forcing the WEST face of x 0 and the EAST face of the last pipe lets a source at x -1 or
        // at x length feed the line.
        test.use(new class_1799(WelraRexMod.NEXUS_WRENCH), at(0), WEST);
        test.use(new class_1799(WelraRexMod.NEXUS_WRENCH), at(length - 1), EAST);
    }

    @Test
    void aRedstoneSourceBesideAForcedSidePowersTheNetworkAndWhatItFaces() {
        line(3);
        class_2338 planter = at(3), branch = new class_2338(1, 1, 1);
        test.place(ModBlocks.PLANTER, planter, UP);
        // The source at x -1 sits beside the forced WEST end; all three pipes are expected at 15,
        // and the planter at x 3, past the forced EAST end, is expected to be powered and
        // TRIGGERED.
        test.set(at(-1), class_2246.field_10002);
        assertEquals(List.of(15, 15, 15), List.of(power(at(0)), power(at(1)), power(at(2))));
        assertTrue(test.world.method_49803(planter));
        assertTrue(test.state(planter).method_11654(PlanterBlock.TRIGGERED));

        // A pipe placed at z 1 beside the middle pipe joins the network and reads 15 without any
        // tick.
        test.place(ModBlocks.COPPER_PIPE_REDS, branch, UP);
        assertEquals(15, power(branch), "a pipe placed at the end of a powered line");
        // The level must survive a save and load of the entity.
        assertEquals(15, test.<CopperPipeBlockEntity>reload(at(1)).getPowerLevel());

        // Breaking the middle pipe splits the line: x 0 still touches the source, while x 2, the
        // branch and the planter lose it.
        test.world.method_22352(at(1), false);
        assertEquals(List.of(15, 0, 0), List.of(power(at(0)), power(at(2)), power(branch)));
        assertFalse(test.world.method_49803(planter));
        test.world.method_22352(at(-1), false);
        assertEquals(0, power(at(0)));
    }

    @Test
    void alongALongLineEachPipeKeepsTheStrongestSourceWithinReachAndAOneSidedSourcePowersOnlyWhatItFaces() {
        // Pipes at x 0 to 29, forced on the WEST of x 0 and the EAST of x 29.
        line(30);
        class_2248 eastOnlySource = new class_2248(class_4970.class_2251.method_9637()) {
            @Override
            protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
                // Reports 9 only when asked with WEST. The test expects it to power x 0, east of
                // it, and not the pipe at x -2, west of it.
                return direction == WEST ? 9 : 0;
            }
        };
        // A separate pipe forced EAST toward the one-sided source, which is expected to stay at 0.
        test.place(ModBlocks.COPPER_PIPE_REDS, at(-2), UP);
        test.use(new class_1799(WelraRexMod.NEXUS_WRENCH), at(-2), EAST);
        test.set(at(-1), eastOnlySource);
        test.set(at(30), class_2246.field_10002);
        assertTrue(test.world.method_49803(at(0)));
        // From the 15 source at x 30, x 29 down to x 6 is 24 pipes, so x 6 keeps 15. x 5 and x 0
        // only hear the 9 from the west.
        assertEquals(List.of(15, 9, 9, 0), List.of(power(at(6)), power(at(5)), power(at(0)), power(at(-2))));
        test.world.method_22352(at(-1), false);
        // Without the 9 source, x 5 is the 25th pipe from x 30, one past the reach, so it drops to
        // 0.
        assertEquals(0, power(at(5)), "past the 24th pipe from the source");
    }

    @Test
    void propagationRules() {
        // A three-node chain 1, 2, 3; containsKey is what marks a node as a pipe.
        Map<Integer, Set<Integer>> links = Map.of(1, Set.of(2), 2, Set.of(1, 3), 3, Set.of(2));
        // Sources of 8 at node 1 and 12 at node 3: every node keeps the strongest, 12, with no
        // loss per step.
        assertEquals(Map.of(1, 12, 2, 12, 3, 12), CopperSignalPropagation.calculate(
                List.of(new SignalSource<>(1, 8), new SignalSource<>(3, 12)), links::get, links::containsKey));
        // A source at node 9, which is not in the map, feeds nothing.
        assertEquals(Map.of(), CopperSignalPropagation.calculate(List.of(new SignalSource<>(9, 15)), links::get, links::containsKey));
        assertEquals(Map.of(), CopperSignalPropagation.calculate(List.<SignalSource<Integer>>of(), links::get, links::containsKey));
        // An endless chain where every node counts as a pipe: the result stops at MAX_PIPE_BLOCKS
        // nodes, and node 23 still holds the full 5.
        Map<Integer, Integer> chain = CopperSignalPropagation.calculate(List.of(new SignalSource<>(0, 5)), i -> List.of(i + 1), i -> true);
        assertEquals(CopperSignalPropagation.MAX_PIPE_BLOCKS, chain.size());
        assertEquals(5, chain.get(23));
        // Strength must lie between 1 and 15; the constructor rejects 0 and 16.
        assertThrows(IllegalArgumentException.class, () -> new SignalSource<>(1, 0));
        assertThrows(IllegalArgumentException.class, () -> new SignalSource<>(1, 16));
    }
}
