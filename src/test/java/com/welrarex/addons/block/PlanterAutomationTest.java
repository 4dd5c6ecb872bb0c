/*
 * Exercises the planter block entity in a TestWorld. Each test places a planter at (0,1,0) through
 * planter(), fills slots with method_5447 and advances time with tick. It then checks block
 * states, slot contents and item entities left in the world. JUnit makes a new instance per test
 * method, so each test starts from an empty TestWorld.
 */
package com.welrarex.addons.block;

import static com.welrarex.addons.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrarex.addons.TestWorld;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.PlanterBlockEntity;
import com.welrarex.addons.block.entity.SequentialHopperBlockEntity;
import com.welrarex.addons.item.ModItems;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class PlanterAutomationTest {
    private final TestWorld test = new TestWorld();
    /**
     * soil is two blocks under the planter, which leaves y 0 between them for the crop that the
     * first test sets at soil.method_10084().
     */
    private final class_2338 pos = new class_2338(0, 1, 0), soil = new class_2338(0, -1, 0);

    /**
     * The look is stored on the player before place so the placement sees it: planter(UP) gives a
     * planter facing DOWN, and planter(SOUTH) one facing NORTH, which the wrench step to EAST in
     * the last test bears out.
     */
    private PlanterBlockEntity planter(class_2350 look) {
        test.player.lookDirection = look;
        test.place(ModBlocks.PLANTER, pos, UP);
        return test.entity(pos);
    }

    @Test
    void irrigationWetsTheFarmlandEveryTwentyTicks() {
        PlanterBlockEntity planter = planter(UP);
        test.set(soil, class_2246.field_10362);
        planter.method_5447(10, new class_1799(ModItems.IRRIGATION_UPGRADE));
        // The first 20-tick check falls here, before any water exists next to the planter.
        test.tick(20);
        assertEquals(0, test.state(soil).method_11654(class_2344.field_11009), "tier 1 needs water");
        test.set(pos.method_10067(), class_2246.field_10382);
        // With water beside the planter, ticks 21 to 39 still change nothing; only the next check,
        // on tick 40 overall, raises field_11009 to 7.
        test.tick(19);
        assertEquals(0, test.state(soil).method_11654(class_2344.field_11009));
        test.tick(1);
        assertEquals(7, test.state(soil).method_11654(class_2344.field_11009));

        // isAtivamenteIrrigando is read directly, with no tick, right after the neighbour becomes
        // field_10124.
        test.set(pos.method_10067(), class_2246.field_10124);
        assertFalse(planter.isAtivamenteIrrigando(test.world, pos));
        test.set(pos.method_10067(), class_2246.field_10382);
        // The pipe is placed on the position that holds the water block.
        test.place(ModBlocks.COPPER_PIPE_REDS, pos.method_10067(), UP);
        assertTrue(planter.isAtivamenteIrrigando(test.world, pos), "a waterlogged neighbour counts");
        // Emptying slot 10 with field_8037 removes the upgrade, and the check fails even though
        // the pipe is still there.
        planter.method_5447(10, class_1799.field_8037);
        assertFalse(planter.isAtivamenteIrrigando(test.world, pos));

        test.world.method_22352(pos.method_10067(), false);
        // The neighbour is cleared by method_22352 first, so only the tier-3 upgrade can make the
        // check pass.
        planter.method_5447(10, new class_1799(ModItems.IRRIGATION_UPGRADE_TIER_3));
        assertTrue(planter.isAtivamenteIrrigando(test.world, pos), "tiers 2 and 3 need no water");
        test.set(soil.method_10084(), class_2246.field_10293);
        // 4000 ticks are 200 twenty-tick periods, which gives a chance-based effect many tries to
        // raise field_10835 above 0.
        test.tick(20 * 200);
        assertTrue(test.state(soil.method_10084()).method_11654(class_2302.field_10835) > 0, "extra growth by chance");
    }

    @Test
    void hoppersPutTheHoeInThroughTheSidesAndSeedsThroughTopAndBackAndTakeOnlySeedsFromTheBottom() {
        // The range upgrade is in slot 10 before any hopper moves, so the last assertion can show
        // it was never pulled out.
        PlanterBlockEntity planter = planter(SOUTH);
        planter.method_5447(10, new class_1799(ModItems.RANGE_UPGRADE));
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10067(), WEST);
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10072(), SOUTH);
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10084(), UP);
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10074(), UP);
        SequentialHopperBlockEntity side = test.entity(pos.method_10067()), back = test.entity(pos.method_10072()),
                top = test.entity(pos.method_10084()), bottom = test.entity(pos.method_10074());
        // The side hopper holds two field_8317 in slot 0 and one field_8609 in slot 1; of these,
        // only the field_8609 reaches the planter.
        side.method_5447(0, new class_1799(class_1802.field_8317, 2));
        side.method_5447(1, new class_1799(class_1802.field_8609));
        back.method_5447(0, new class_1799(class_1802.field_8317, 1));
        top.method_5447(0, new class_1799(class_1802.field_8317, 1));
        // Forty ticks leave room for several moves at one per 9 ticks, the rate
        // SequentialHopperTest measures.
        test.tick(40);

        assertTrue(planter.method_5438(0).method_31574(class_1802.field_8609));
        assertEquals(2, side.method_5438(0).method_7947(), "no seeds through a side");
        assertTrue(back.method_5442() && top.method_5442());
        // These 2 are the single field_8317 from the back hopper and the single one from the top
        // hopper, both passed on through the planter.
        assertEquals(2, bottom.method_5438(0).method_7947());
        // Slot 10 still holds its upgrade, so the bottom hopper took nothing but the seeds.
        assertTrue(planter.method_5438(10).method_31574(ModItems.RANGE_UPGRADE));
    }

    @Test
    void contentsSurviveStateChangesAndSavingAndDropWhenTheBlockGoes() {
        // Slot 4 is filled as well as slot 0, so the reload and drop checks each cover two slots.
        PlanterBlockEntity planter = planter(SOUTH);
        planter.method_5447(0, new class_1799(class_1802.field_8609));
        planter.method_5447(4, new class_1799(class_1802.field_8317, 5));
        // The wrench turns the planter from NORTH to EAST, the same step the cycle in
        // PlanterScreenTest records.
        test.use(new class_1799(WelraRexMod.NEXUS_WRENCH), pos, UP);
        assertEquals(EAST, test.state(pos).method_11654(PlanterBlock.FACING));
        // reload returns a new entity at pos, so the checks read loaded and not the old planter.
        PlanterBlockEntity loaded = test.reload(pos);
        assertEquals(5, loaded.method_5438(4).method_7947());
        assertTrue(loaded.method_5438(0).method_31574(class_1802.field_8609));

        // Replacing the block with field_10566 drops both stacks as item entities, with slot 4's
        // seeds listed after slot 0's hoe.
        test.set(pos, class_2246.field_10566);
        assertEquals(2, test.world.itemsAt(pos).size());
        assertTrue(test.world.itemsAt(pos).get(1).method_6983().method_31574(class_1802.field_8317));
    }
}
