package com.welrarex.addons.block;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrarex.addons.TestWorld;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.PlanterBlockEntity;
import com.welrarex.addons.block.entity.SequentialHopperBlockEntity;
import com.welrarex.addons.item.ModItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

class PlanterAutomationTest {
    private static final class_2350 DOWN = class_2350.field_11033, UP = class_2350.field_11036, NORTH = class_2350.field_11043,
            SOUTH = class_2350.field_11035, WEST = class_2350.field_11039, EAST = class_2350.field_11034;
    private final TestWorld test = new TestWorld();
    private final class_2338 pos = new class_2338(0, 1, 0), soil = new class_2338(0, -1, 0);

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
        test.tick(20);
        assertEquals(0, test.state(soil).method_11654(class_2344.field_11009), "tier 1 needs water");
        test.set(pos.method_10067(), class_2246.field_10382);
        test.tick(19);
        assertEquals(0, test.state(soil).method_11654(class_2344.field_11009));
        test.tick(1);
        assertEquals(7, test.state(soil).method_11654(class_2344.field_11009));

        test.set(pos.method_10067(), class_2246.field_10124);
        assertFalse(planter.isAtivamenteIrrigando(test.world, pos));
        test.set(pos.method_10067(), class_2246.field_10382);
        test.place(ModBlocks.COPPER_PIPE_REDS, pos.method_10067(), UP);
        assertTrue(planter.isAtivamenteIrrigando(test.world, pos), "a waterlogged neighbour counts");
        planter.method_5447(10, class_1799.field_8037);
        assertFalse(planter.isAtivamenteIrrigando(test.world, pos));

        test.world.method_22352(pos.method_10067(), false);
        planter.method_5447(10, new class_1799(ModItems.IRRIGATION_UPGRADE_TIER_3));
        assertTrue(planter.isAtivamenteIrrigando(test.world, pos), "tiers 2 and 3 need no water");
        test.set(soil.method_10084(), class_2246.field_10293);
        test.tick(20 * 200);
        assertTrue(test.state(soil.method_10084()).method_11654(class_2302.field_10835) > 0, "extra growth by chance");
    }

    @Test
    void hoppersPutTheHoeInThroughTheSidesAndSeedsThroughTopAndBackAndTakeOnlySeedsFromTheBottom() {
        PlanterBlockEntity planter = planter(SOUTH);
        planter.method_5447(10, new class_1799(ModItems.RANGE_UPGRADE));
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10067(), WEST);
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10072(), SOUTH);
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10084(), UP);
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10074(), UP);
        SequentialHopperBlockEntity side = test.entity(pos.method_10067()), back = test.entity(pos.method_10072()),
                top = test.entity(pos.method_10084()), bottom = test.entity(pos.method_10074());
        side.method_5447(0, new class_1799(class_1802.field_8317, 2));
        side.method_5447(1, new class_1799(class_1802.field_8609));
        back.method_5447(0, new class_1799(class_1802.field_8317, 1));
        top.method_5447(0, new class_1799(class_1802.field_8317, 1));
        test.tick(40);

        assertTrue(planter.method_5438(0).method_31574(class_1802.field_8609));
        assertEquals(2, side.method_5438(0).method_7947(), "no seeds through a side");
        assertTrue(back.method_5442() && top.method_5442());
        assertEquals(2, bottom.method_5438(0).method_7947());
        assertTrue(planter.method_5438(10).method_31574(ModItems.RANGE_UPGRADE));
    }

    @Test
    void eachSideReachesItsOwnSlots() {
        PlanterBlockEntity planter = planter(SOUTH);
        int[] seeds = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        for (class_2350 side : List.of(NORTH, EAST, WEST)) assertArrayEquals(new int[] {0}, planter.method_5494(side));
        for (class_2350 side : List.of(UP, DOWN, SOUTH)) assertArrayEquals(seeds, planter.method_5494(side));
        class_1799 hoe = new class_1799(class_1802.field_8609), seed = new class_1799(class_1802.field_8317);
        assertTrue(planter.method_5492(0, hoe, EAST) && planter.method_5492(9, seed, UP));
        assertFalse(planter.method_5492(0, seed, EAST) || planter.method_5492(1, hoe, UP));
        assertFalse(planter.method_5492(10, new class_1799(ModItems.RANGE_UPGRADE), UP));
        assertTrue(planter.method_5493(1, seed, DOWN));
        assertFalse(planter.method_5493(1, seed, SOUTH) || planter.method_5493(0, hoe, DOWN) || planter.method_5493(10, seed, DOWN));
    }

    @Test
    void contentsSurviveStateChangesAndSavingAndDropWhenTheBlockGoes() {
        PlanterBlockEntity planter = planter(SOUTH);
        planter.method_5447(0, new class_1799(class_1802.field_8609));
        planter.method_5447(4, new class_1799(class_1802.field_8317, 5));
        test.use(new class_1799(WelraRexMod.NEXUS_WRENCH), pos, UP);
        assertEquals(EAST, test.state(pos).method_11654(PlanterBlock.FACING));
        PlanterBlockEntity loaded = test.reload(pos);
        assertEquals(5, loaded.method_5438(4).method_7947());
        assertTrue(loaded.method_5438(0).method_31574(class_1802.field_8609));

        test.set(pos, class_2246.field_10566);
        assertEquals(2, test.world.itemsAt(pos).size());
        assertTrue(test.world.itemsAt(pos).get(1).method_6983().method_31574(class_1802.field_8317));
    }
}
