/*
 * Checks the copper pipe block. Neighbouring pipes connect and disconnect automatically,
 * wrench-forced sides work and persist, and a pipe placed where field_10382 stood comes out
 * waterlogged. IS_JOINT and AXIS follow the connected sides, and CopperPipeHitResolver maps a
 * click point inside the block to one arm. CopperPipeShapes builds the outline boxes from the
 * joint flag, the axis and the arm flags. Pipes go in through TestWorld.place, clicking the top
 * face, so each gets the state a placed item would.
 */
package com.welrarex.addons.block;

import static com.welrarex.addons.block.CopperPipeBlock.AXIS;
import static com.welrarex.addons.block.CopperPipeBlock.IS_JOINT;
import static com.welrarex.addons.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrarex.addons.TestWorld;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.CopperPipeBlockEntity;

import java.util.*;

import net.minecraft.*;
import net.minecraft.class_2350.class_2351;

import org.junit.jupiter.api.Test;

class CopperPipeTest {
    private final TestWorld test = new TestWorld();
    private final class_2338 origin = new class_2338(0, 1, 0);

    private class_2680 pipe(class_2338 pos) {
        return test.place(ModBlocks.COPPER_PIPE_REDS, pos, UP);
    }

    @Test
    void playerPlacesPipesAndTogglesForcedSidesWithTheWrench() {
        // origin, middle and end run eastward along x.
        class_2338 middle = origin.method_10078(), end = middle.method_10078();
        pipe(origin);
        pipe(middle);
        pipe(end);
        class_2680 state = test.state(middle);
        assertTrue(state.method_11654(CopperPipeBlock.WEST) && state.method_11654(CopperPipeBlock.EAST));
        assertTrue(test.state(origin).method_11654(CopperPipeBlock.EAST) && test.state(end).method_11654(CopperPipeBlock.WEST));
        // Connected only WEST and EAST, the middle is a straight piece along field_11048 rather
        // than a joint.
        assertFalse(state.method_11654(IS_JOINT));
        assertEquals(class_2351.field_11048, state.method_11654(AXIS));
        // The straight outline has three boxes, and the smallest field_1323 among them is 0.
        List<class_238> outline = ((CopperPipeBlock) ModBlocks.COPPER_PIPE_REDS).method_9530(state, test.world, middle, null).method_1090();
        assertEquals(3, outline.size());
        assertEquals(0, outline.stream().mapToDouble(box -> box.field_1323).min().orElseThrow());

        // Breaking end takes away middle's EAST connection through the neighbour update.
        test.world.method_22352(end, false);
        assertFalse(test.state(middle).method_11654(CopperPipeBlock.EAST));

        class_1799 wrench = new class_1799(WelraRexMod.NEXUS_WRENCH);
        // Forcing SOUTH with no pipe there adds that arm; with EAST already gone, WEST plus SOUTH
        // make middle a joint.
        test.use(wrench, middle, SOUTH);
        assertTrue(test.state(middle).method_11654(CopperPipeBlock.SOUTH));
        assertTrue(test.state(middle).method_11654(IS_JOINT));
        CopperPipeBlockEntity saved = test.reload(middle);
        assertTrue(saved.isForced(SOUTH));
        // The second click clears the bit, and the south arm goes with it because no pipe is
        // there.
        test.use(wrench, middle, SOUTH);
        assertFalse(test.state(middle).method_11654(CopperPipeBlock.SOUTH));
        test.use(wrench, middle, WEST);
        test.use(wrench, middle, WEST);
        assertTrue(test.state(middle).method_11654(CopperPipeBlock.WEST), "unforced, it stays connected toward a pipe");

        class_2338 wet = new class_2338(5, 1, 0);
        test.set(wet, class_2246.field_10382);
        assertTrue(pipe(wet).method_11654(CopperPipeBlock.WATERLOGGED));
    }

    @Test
    void jointAndAxisFollowTheConnectedSides() {
        pipe(origin);
        pipe(origin.method_10095());
        // A pipe with a single arm counts as a joint.
        assertTrue(test.state(origin).method_11654(IS_JOINT), "a single side");
        pipe(origin.method_10072());
        // Adding south gives a straight north–south run along field_11051.
        assertFalse(test.state(origin).method_11654(IS_JOINT), "north and south");
        assertEquals(class_2351.field_11051, test.state(origin).method_11654(AXIS));

        class_2338 bent = new class_2338(10, 1, 0);
        pipe(bent);
        pipe(bent.method_10078());
        pipe(bent.method_10084());
        // An east arm plus an up arm make a bend; AXIS is expected to read field_11052 there.
        assertTrue(test.state(bent).method_11654(IS_JOINT), "east and up");
        assertEquals(class_2351.field_11052, test.state(bent).method_11654(AXIS));
    }

    @Test
    void hitResolverPicksTheArmFarthestOutsideTheCentreBand() {
        assertEquals(UP, CopperPipeHitResolver.resolve(0.5, 0.75, 0.25, UP));
        assertEquals(WEST, CopperPipeHitResolver.resolve(0.1, 0.5, 0.5, UP));
        assertEquals(EAST, CopperPipeHitResolver.resolve(0.9, 0.5, 0.5, UP));
        // Only y is off centre, at 0, so DOWN is picked even though the click was on NORTH.
        assertEquals(DOWN, CopperPipeHitResolver.resolve(0.5, 0.0, 0.5, NORTH));
        assertEquals(NORTH, CopperPipeHitResolver.resolve(0.5, 0.5, 0.2, UP));
        // z at 1.0 lies 0.5 from the centre and y at 0.95 lies 0.45 from it, so z decides and the
        // answer is SOUTH.
        assertEquals(SOUTH, CopperPipeHitResolver.resolve(0.3, 0.95, 1.0, UP));
        // x 0.125 and y 0.875 both lie 0.375 from the centre; the tie goes to x, which is checked
        // before y.
        assertEquals(WEST, CopperPipeHitResolver.resolve(0.125, 0.875, 0.5, UP), "a tie keeps the earlier axis");
    }

    @Test
    void shapesFollowJointAxisAndArms() {
        // A straight piece gives three boxes whatever the side flags say, the largest field_1325
        // being 1.
        List<class_238> straight = CopperPipeShapes.create(false, class_2351.field_11052, true, true, true, true, true, true).method_1090();
        assertEquals(3, straight.size(), "a straight pipe ignores the side flags");
        assertEquals(1, straight.stream().mapToDouble(box -> box.field_1325).max().orElseThrow());

        // A joint with no arms is a single core box whose field_1321 is 0.25 and field_1320 is
        // 0.75.
        List<class_238> bare = CopperPipeShapes.create(true, class_2351.field_11051, false, false, false, false, false, false).method_1090();
        assertEquals(List.of(0.25, 0.75), List.of(bare.get(0).field_1321, bare.get(0).field_1320));
        assertEquals(1, bare.size());

        // Two true flags raise the count from the bare core's one box to five, and the smallest
        // field_1321 reaches 0.
        List<class_238> arms = CopperPipeShapes.create(true, class_2351.field_11051, true, false, false, false, true, false).method_1090();
        assertEquals(5, arms.size());
        assertEquals(0, arms.stream().mapToDouble(box -> box.field_1321).min().orElseThrow());
    }
}
