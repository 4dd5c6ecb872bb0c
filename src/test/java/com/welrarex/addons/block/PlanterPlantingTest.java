/*
 * Checks what the planter does on a redstone pulse: planting, harvesting, tilling with the plower,
 * and the area each range tier covers. planter() builds a downward-facing planter at (0,1,0) with
 * a hoe in slot 0 and 64 field_8317 in slot 1. ground() lays a square at y -1, and pulse() powers
 * the block at z -1 for 4 ticks. count() counts matching blocks over the positions
 * PlanterArea.calculate returns. The last test swaps the contents of slot 1, showing that slot
 * supplies what gets planted.
 */
package com.welrarex.addons.block;

import static com.welrarex.addons.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrarex.addons.TestWorld;
import com.welrarex.addons.block.entity.PlanterArea;
import com.welrarex.addons.block.entity.PlanterBlockEntity;
import com.welrarex.addons.item.ModItems;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class PlanterPlantingTest {
    private final TestWorld test = new TestWorld();
    /**
     * crop at y 0 lies between the planter and the ground at y -1, and power is the block at z -1
     * beside the planter.
     */
    private final class_2338 pos = new class_2338(0, 1, 0), crop = new class_2338(0, 0, 0), power = new class_2338(0, 1, -1);

    /** A planter facing down, with a hoe and wheat seeds. */
    private PlanterBlockEntity planter() {
        test.player.lookDirection = UP;
        test.place(ModBlocks.PLANTER, pos, UP);
        PlanterBlockEntity planter = test.entity(pos);
        planter.method_5447(0, new class_1799(class_1802.field_8609));
        planter.method_5447(1, new class_1799(class_1802.field_8317, 64));
        return planter;
    }

    /**
     * Fills a (2r+1) by (2r+1) square at y -1 around x = z = 0; radius 1 sets 9 blocks, and radius
     * 0 sets only (0,-1,0).
     */
    private void ground(class_2248 block, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) test.set(new class_2338(x, -1, z), block);
        }
    }

    /**
     * Four ticks cover the delay the first test measures, and the power block must be removed
     * afterwards because a planter that stays powered acts only once.
     */
    private void pulse() {
        test.set(power, class_2246.field_10002);
        test.tick(4);
        test.world.method_22352(power, false);
    }

    /**
     * count takes the y to inspect and passes y + 1 with DOWN, which relies on the DOWN area lying
     * one block below its origin: count(b, 0, 1) reads the crop layer, and count(b, -1, 1) reads
     * the ground.
     */
    private long count(class_2248 block, int y, int radius) {
        return PlanterArea.calculate(new class_2338(0, y + 1, 0), DOWN, radius).stream()
                .filter(spot -> test.state(spot).method_27852(block)).count();
    }

    @Test
    void aRedstonePulsePlantsAndHarvestsFourTicksLater() {
        PlanterBlockEntity planter = planter();
        ground(class_2246.field_10362, 0);
        test.set(power, class_2246.field_10002);
        // Three ticks after the power arrives the crop spot is still empty, and the fourth tick
        // plants it.
        test.tick(3);
        assertTrue(test.state(crop).method_26215());
        test.tick(1);
        assertTrue(test.state(crop).method_27852(class_2246.field_10293));
        // Planting spent one of the 64 seeds and put one point of method_7919 wear on the hoe.
        assertEquals(63, planter.method_5438(1).method_7947());
        assertEquals(1, planter.method_5438(0).method_7919());

        test.world.method_22352(crop, false);
        // The crop is removed while the power stays on, and ten more ticks pass.
        test.tick(10);
        assertTrue(test.state(crop).method_26215(), "staying powered plants once");
        test.world.method_22352(power, false);

        // A field_10293 crop at field_10835 7 is treated as ripe: the pulse resets it to 0, drops
        // one item entity and spends a second seed, so 64 - 2 = 62 remain.
        test.world.method_8501(crop, class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 7));
        pulse();
        assertEquals(0, test.state(crop).method_11654(class_2302.field_10835), "harvested and replanted");
        assertEquals(1, test.world.itemsAt(crop).size());
        assertEquals(62, planter.method_5438(1).method_7947());
    }

    @Test
    void rangeUpgradesWidenTheAreaAndTheHighestWins() {
        PlanterBlockEntity planter = planter();
        ground(class_2246.field_10362, 1);
        planter.method_5447(10, new class_1799(ModItems.RANGE_UPGRADE));
        pulse();
        // Tier 1 facing down covers a 3 by 3 square, so all 9 farmland blocks receive a crop.
        assertEquals(9, count(class_2246.field_10293, 0, 1));
        planter.method_5447(11, new class_1799(ModItems.RANGE_UPGRADE_TIER_3));
        // With tier 1 in slot 10 and tier 3 in slot 11, getRangeTier reports the higher of the
        // two.
        assertEquals(3, planter.getRangeTier());

        // Tier 0 is a single position: two blocks away for UP and the adjacent block for NORTH.
        assertEquals(List.of(pos.method_10086(2)), PlanterArea.calculate(pos, UP, 0));
        assertEquals(List.of(pos.method_10095()), PlanterArea.calculate(pos, NORTH, 0));
        // Vertical areas are squares of side 2t + 1; tier 3 up gives 7 by 7 = 49, and tier 2 down
        // gives 5 by 5 = 25.
        assertEquals(49, PlanterArea.calculate(pos, UP, 3).size());
        assertEquals(25, PlanterArea.calculate(pos, DOWN, 2).size());
        // Horizontal areas are straight lines that start at the adjacent block and are 5, 7 and 10
        // long for tiers 1 to 3, so tier 3 ends at pos.method_10079(EAST, 10).
        int[] lengths = {5, 7, 10};
        for (int tier = 1; tier <= 3; tier++) {
            List<class_2338> line = PlanterArea.calculate(pos, EAST, tier);
            assertEquals(lengths[tier - 1], line.size());
            assertEquals(pos.method_10078(), line.get(0));
            assertEquals(pos.method_10079(EAST, lengths[tier - 1]), line.get(line.size() - 1));
        }
        // Any tier outside 0 to 3 throws.
        assertThrows(IllegalArgumentException.class, () -> PlanterArea.calculate(pos, EAST, 4));
        assertThrows(IllegalArgumentException.class, () -> PlanterArea.calculate(pos, EAST, -1));
    }

    @Test
    void thePlowerTillsAndPlantsInOnePassAndOnlyAHoeWorks() {
        PlanterBlockEntity planter = planter();
        ground(class_2246.field_10566, 1);
        // Two corners get field_10219 and field_10194 instead, to show that those are tilled too.
        test.set(new class_2338(1, -1, 1), class_2246.field_10219);
        test.set(new class_2338(-1, -1, -1), class_2246.field_10194);
        planter.method_5447(10, new class_1799(ModItems.PLOWER_UPGRADE));
        // Putting the range upgrade into slot 0 takes the hoe out of the planter.
        planter.method_5447(0, new class_1799(ModItems.RANGE_UPGRADE));
        pulse();
        assertTrue(test.state(crop.method_10074()).method_27852(class_2246.field_10566), "no hoe, no tilling");
        assertTrue(test.state(crop).method_26215());

        planter.method_5447(0, new class_1799(class_1802.field_8609));
        // The range upgrade in slot 11 gives the plower pass a radius of 1.
        planter.method_5447(11, new class_1799(ModItems.RANGE_UPGRADE));
        pulse();
        assertEquals(9, count(class_2246.field_10362, -1, 1));
        assertEquals(9, count(class_2246.field_10293, 0, 1));
        assertTrue(planter.method_5438(0).method_7919() > 1, "the pass wears it by one, tilling may add more");

        // The ground is reset and the centre crop removed, so the next pass has tilling to do
        // again.
        ground(class_2246.field_10566, 1);
        test.world.method_22352(crop, false);
        class_1799 worn = new class_1799(class_1802.field_8609);
        // With 249 points of damage already on it, the hoe is used up within this pass.
        worn.method_7974(249);
        planter.method_5447(0, worn);
        pulse();
        assertTrue(planter.method_5438(0).method_7960());
        assertTrue(count(class_2246.field_10362, -1, 1) < 9, "a hoe that breaks ends the pass");
    }

    @Test
    void netherWartIsHarvestedAtAgeThreeOnly() {
        PlanterBlockEntity planter = planter();
        // Slot 1's field_8317 are replaced by 8 field_8790, so the replanting below draws from
        // them.
        planter.method_5447(1, new class_1799(class_1802.field_8790, 8));
        ground(class_2246.field_10114, 0);
        // At field_11306 2 the crop is not harvested, and the pulse leaves it unchanged.
        test.world.method_8501(crop, class_2246.field_9974.method_9564().method_11657(class_2421.field_11306, 2));
        pulse();
        assertEquals(2, test.state(crop).method_11654(class_2421.field_11306));
        // At 3 it is harvested and replanted at 0; this drops one item entity and uses one of the
        // 8, leaving 7.
        test.world.method_8501(crop, class_2246.field_9974.method_9564().method_11657(class_2421.field_11306, 3));
        pulse();
        assertEquals(0, test.state(crop).method_11654(class_2421.field_11306));
        assertEquals(1, test.world.itemsAt(crop).size());
        assertEquals(7, planter.method_5438(1).method_7947());
    }
}
