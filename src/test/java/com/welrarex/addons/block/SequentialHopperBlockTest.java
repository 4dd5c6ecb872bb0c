/*
 * Plays through a sequential hopper's life as a player would: placement facing, wrench rotation,
 * opening and shift-clicking its screen handler, rendering the screen, and the drops when the
 * block is removed or replaced. The second test calls NexusWrenchItem.getNextHopperDirection and
 * the handler's method_7601 directly.
 */
package com.welrarex.addons.block;

import static com.welrarex.addons.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrarex.addons.TestWorld;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.entity.SequentialHopperBlockEntity;
import com.welrarex.addons.item.NexusWrenchItem;
import com.welrarex.addons.screen.SequentialHopperScreenHandler;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SequentialHopperBlockTest {
    private final TestWorld test = new TestWorld();
    private final class_2338 pos = new class_2338(0, 1, 0);

    @Test
    void playerPlacesTurnsOpensAndBreaksASequentialHopper() {
        // Placed against WEST the hopper faces EAST, while placed against DOWN it faces DOWN.
        assertEquals(EAST, test.place(ModBlocks.SEQUENTIAL_HOPPER, pos, WEST).method_11654(SequentialHopperBlock.FACING));
        assertEquals(DOWN, test.place(ModBlocks.SEQUENTIAL_HOPPER, pos.method_10084(), DOWN).method_11654(SequentialHopperBlock.FACING));
        List<class_2350> facings = new ArrayList<>();
        // Five wrench uses from EAST go SOUTH, WEST, DOWN, NORTH and back to EAST, a five-step
        // cycle without UP.
        for (int i = 0; i < 5; i++) {
            test.use(new class_1799(WelraRexMod.NEXUS_WRENCH), pos, NORTH);
            facings.add(test.state(pos).method_11654(SequentialHopperBlock.FACING));
        }
        assertEquals(List.of(SOUTH, WEST, DOWN, NORTH, EAST), facings);

        // Using any other item, here field_8317, opens the handler as field_7512.
        test.use(new class_1799(class_1802.field_8317), pos, NORTH);
        SequentialHopperScreenHandler handler = assertInstanceOf(SequentialHopperScreenHandler.class, test.player.field_7512);
        assertEquals(5 + 36, handler.field_7761.size());
        class_1661 inventory = test.player.method_31548();
        // Handler slot 5 is the first slot after the 5 hopper slots and maps to inventory slot 9,
        // so the shift-click moves those 7 into hopper slot 0.
        inventory.method_5447(9, new class_1799(class_1802.field_8317, 7));
        handler.shiftClick(test.player, 5);
        SequentialHopperBlockEntity hopper = test.entity(pos);
        assertEquals(7, hopper.method_5438(0).method_7947());
        // drawn records what the screen renders, and its first entry is the background texture.
        class_332 drawn = new class_332();
        class_3929.open(handler.method_17358(), handler.field_7763, inventory, hopper.method_5476()).method_25394(drawn, 0, 0, 0);
        assertTrue(drawn.drawn.get(0).startsWith("minecraft:textures/gui/container/hopper.png"));

        // Removing the hopper with method_22352 drops the 7 it holds, and the second hopper,
        // replaced by field_10566, drops its field_8609 from slot 3.
        test.world.method_22352(pos, false);
        assertEquals(7, test.world.itemsAt(pos).get(0).method_6983().method_7947());
        test.<SequentialHopperBlockEntity>entity(pos.method_10084()).method_5447(3, new class_1799(class_1802.field_8609));
        test.set(pos.method_10084(), class_2246.field_10566);
        assertTrue(test.world.itemsAt(pos.method_10084()).get(0).method_6983().method_31574(class_1802.field_8609));
    }

    @Test
    void wrenchCyclesAndShiftClicks() {
        // UP, which never appears in the cycle above, maps to DOWN.
        assertEquals(DOWN, NexusWrenchItem.getNextHopperDirection(UP));

        // The handler is built straight from the player inventory, with no block entity behind it.
        SequentialHopperScreenHandler handler = new SequentialHopperScreenHandler(1, test.player.method_31548());
        handler.field_7761.get(2).method_53512(new class_1799(class_1802.field_8317, 10));
        // Index 40 is the last of the 41 slots, so the 10 go to the far end of the player side.
        assertEquals(10, handler.method_7601(test.player, 2).method_7947());
        assertEquals(10, handler.field_7761.get(40).method_7677().method_7947(), "hopper to the last hotbar slot");
        // With one field_8609 in every hopper slot, the 10 field_8317 have nowhere to go, and
        // method_7601 returns an empty result.
        for (int slot = 0; slot < 5; slot++) handler.field_7761.get(slot).method_53512(new class_1799(class_1802.field_8609));
        assertTrue(handler.method_7601(test.player, 40).method_7960(), "nothing fits");
        // Emptying slot 4 lets the same shift-click move all 10 into it.
        handler.field_7761.get(4).method_53512(class_1799.field_8037);
        handler.method_7601(test.player, 40);
        assertEquals(10, handler.field_7761.get(4).method_7677().method_7947(), "player to hopper");
    }
}
