/*
 * Opens planters as a player would and checks the facing cycle under the wrench, the screen
 * handler's slot count and shift-click routing, and the container name against the mod's
 * en_us.json. It also checks the rendered background texture. The second test fixes which items
 * each slot accepts in tier-1 and tier-2 handlers, and the PlanterUpgradePolicy.accepts rule.
 */
package com.welrarex.addons.screen;

import static com.welrarex.addons.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarex.addons.TestWorld;
import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.ModBlocks;
import com.welrarex.addons.block.PlanterBlock;
import com.welrarex.addons.block.entity.PlanterBlockEntity;
import com.welrarex.addons.item.ModItems;

import java.io.InputStreamReader;
import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class PlanterScreenTest {
    private final TestWorld test = new TestWorld();
    private final class_2338 pos = new class_2338(0, 1, 0);

    /**
     * Looking NORTH gives a planter facing SOUTH; using field_8317 on it opens its handler, which
     * is returned from field_7512.
     */
    private class_1703 open(net.minecraft.class_2248 planter) {
        test.player.lookDirection = NORTH;
        test.place(planter, pos, UP);
        test.use(new class_1799(class_1802.field_8317), pos, NORTH);
        return test.player.field_7512;
    }

    @Test
    void playerPlacesTurnsOpensAndFillsAPlanter() throws Exception {
        class_1703 handler = open(ModBlocks.PLANTER);
        List<class_2350> facings = new ArrayList<>();
        // Facing is recorded before each use, so the seven entries start with the placed SOUTH and
        // show a six-step cycle through every direction back to SOUTH.
        for (int i = 0; i < 7; i++) {
            facings.add(test.state(pos).method_11654(PlanterBlock.FACING));
            test.use(new class_1799(WelraRexMod.NEXUS_WRENCH), pos, NORTH);
        }
        assertEquals(List.of(SOUTH, WEST, UP, DOWN, NORTH, EAST, SOUTH), facings);

        assertInstanceOf(PlanterScreenHandler.class, handler);
        // The 12 planter slots come first, then the 36 player slots.
        assertEquals(12 + 36, handler.field_7761.size());
        PlanterBlockEntity planter = test.entity(pos);
        // The name's toString is the raw translation key, which must also appear in the en_us.json
        // found on the classpath.
        String key = planter.method_5476().toString();
        assertEquals("container.welrarex.planter", key);
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/welrarex/lang/en_us.json"))).getAsJsonObject();
        assertEquals("Planter", lang.get(key).getAsString());

        class_1661 inventory = test.player.method_31548();
        List<class_1799> offered = List.of(new class_1799(class_1802.field_8609), new class_1799(class_1802.field_8317, 10),
                new class_1799(ModItems.RANGE_UPGRADE), new class_1799(ModItems.RANGE_UPGRADE_TIER_2), new class_1799(WelraRexMod.NEXUS_WRENCH));
        // Inventory slot 9 + i maps to handler slot 12 + i, the first player slots after the 12
        // planter slots.
        for (int i = 0; i < offered.size(); i++) {
            inventory.method_5447(9 + i, offered.get(i));
            handler.shiftClick(test.player, 12 + i);
        }
        assertTrue(planter.method_5438(0).method_31574(class_1802.field_8609));
        assertEquals(10, planter.method_5438(1).method_7947());
        assertTrue(planter.method_5438(10).method_31574(ModItems.RANGE_UPGRADE));
        // The tier-2 range upgrade and the wrench have nowhere to go, so they stay in inventory
        // slots 12 and 13.
        assertTrue(inventory.method_5438(12).method_31574(ModItems.RANGE_UPGRADE_TIER_2), "a tier 2 upgrade fits no tier 1 planter");
        assertTrue(inventory.method_5438(13).method_31574(WelraRexMod.NEXUS_WRENCH));
        // Shift-clicking planter slot 1 sends the 10 seeds to inventory slot 8.
        handler.shiftClick(test.player, 1);
        assertTrue(planter.method_5438(1).method_7960());
        assertTrue(inventory.method_5438(8).method_31574(class_1802.field_8317));

        class_332 drawn = new class_332();
        class_3929.open(handler.method_17358(), handler.field_7763, inventory, planter.method_5476()).method_25394(drawn, 0, 0, 0);
        assertTrue(drawn.drawn.get(0).startsWith("welrarex:textures/gui/planter.png"));
        assertNotNull(getClass().getResource("/assets/welrarex/textures/gui/planter.png"));
    }

    @Test
    void slotRulesFollowTheItemAndTheTier() {
        // Of the four combinations, only true followed by false is refused.
        assertTrue(PlanterUpgradePolicy.accepts(false, false));
        assertTrue(PlanterUpgradePolicy.accepts(false, true));
        assertTrue(PlanterUpgradePolicy.accepts(true, true));
        assertFalse(PlanterUpgradePolicy.accepts(true, false));

        class_1703 tier2 = open(ModBlocks.PLANTER_TIER_2);
        assertInstanceOf(PlanterTier2ScreenHandler.class, tier2);
        // A tier-2 handler has 16 planter slots ahead of the 36 player slots.
        assertEquals(16 + 36, tier2.field_7761.size());
        assertFalse(tier2.field_7761.get(0).method_7680(new class_1799(class_1802.field_8317)));
        // Slot 12 takes field_8790 but not the hoe, so what a slot accepts depends on the item.
        assertTrue(tier2.field_7761.get(12).method_7680(new class_1799(class_1802.field_8790)));
        assertFalse(tier2.field_7761.get(12).method_7680(new class_1799(class_1802.field_8609)));
        assertFalse(tier2.field_7761.get(13).method_7680(new class_1799(class_1802.field_8317)));
        assertTrue(tier2.field_7761.get(15).method_7680(new class_1799(ModItems.IRRIGATION_UPGRADE_TIER_3)));
        // Built straight from the inventory; its slot 11 refuses the tier-3 irrigation upgrade
        // that tier-2 slot 15 accepts, yet it takes the plower.
        PlanterScreenHandler tier1 = new PlanterScreenHandler(1, test.player.method_31548());
        assertFalse(tier1.field_7761.get(11).method_7680(new class_1799(ModItems.IRRIGATION_UPGRADE_TIER_3)));
        assertTrue(tier1.field_7761.get(11).method_7680(new class_1799(ModItems.PLOWER_UPGRADE)));
    }
}
