/*
 * Tests the sequential hopper's timing and turn order, the redstone, idle and reload rules that
 * keep or reset them, its use of Fabric transfer storages, and the helpers SequentialSlotCycle and
 * SequentialStackRules. Each move is followed by 8 idle ticks, so moves land every 9 ticks
 * starting on the first tick. Each move puts one item into the target's next slot in turn.
 * TestStorage and Slot are minimal Fabric storages that move one item per call and undo an aborted
 * change through a transaction close callback.
 */
package com.welrarex.addons.block;

import static com.welrarex.addons.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrarex.addons.TestWorld;
import com.welrarex.addons.block.entity.SequentialHopperBlockEntity;
import com.welrarex.addons.block.entity.SequentialSlotCycle;
import com.welrarex.addons.block.entity.SequentialStackRules;

import java.util.*;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.SlottedStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SequentialHopperTest {
    private final TestWorld test = new TestWorld();
    /**
     * target is the neighbour that the hopper at pos faces, where hopperIntoHopper puts the
     * receiving hopper.
     */
    private final class_2338 pos = new class_2338(0, 1, 0), target = pos.method_10078();
    private final class_1799 seed = new class_1799(class_1802.field_8317);

    /** A hopper at pos facing east, into another sequential hopper that faces down into nothing. */
    private SequentialHopperBlockEntity hopperIntoHopper() {
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos, WEST);
        test.place(ModBlocks.SEQUENTIAL_HOPPER, target, UP);
        return test.entity(pos);
    }

    /**
     * Reads the counts of slots 0 to 4 of the hopper at the given position.
     */
    private List<Integer> counts(class_2338 at) {
        SequentialHopperBlockEntity hopper = test.entity(at);
        List<Integer> counts = new ArrayList<>();
        for (int slot = 0; slot < 5; slot++) counts.add(hopper.method_5438(slot).method_7947());
        return counts;
    }

    @Test
    void itPullsItemsLyingOnItAndPushesThemOneAtATimeIntoTheTargetsSlotsInTurn() {
        hopperIntoHopper();
        // The item entity sits at y 2.1, resting on the hopper at pos.
        class_1542 lying = new class_1542(test.world, 0.5, 2.1, 0.5, new class_1799(class_1802.field_8317, 5));
        test.world.method_8649(lying);
        // Pushes land on ticks 1, 10, 19, 28 and 37, so after 9 ticks only the first has happened,
        // and after 9 + 28 = 37 ticks all five have, one per target slot.
        test.tick(9);
        assertEquals(List.of(1, 0, 0, 0, 0), counts(target), "it rests 8 ticks after a move");
        test.tick(28);
        assertEquals(List.of(1, 1, 1, 1, 1), counts(target));
        assertTrue(test.world.itemsAt(pos.method_10084()).isEmpty(), "an entity whose stack runs out is removed");
    }

    @Test
    void redstoneIdlenessAndSavingResetOrKeepTheTurn() {
        SequentialHopperBlockEntity hopper = hopperIntoHopper();
        hopper.method_5447(0, new class_1799(class_1802.field_8317, 2));
        // The two seeds are pushed on ticks 1 and 10, into target slots 0 and 1.
        test.tick(10);
        assertEquals(List.of(1, 1, 0, 0, 0), counts(target));
        // The reloaded entity replaces the old one, so hopper must be reassigned before it is
        // filled.
        hopper = test.reload(pos);
        hopper.method_5447(0, seed.method_7972());
        // The last push was on tick 10, so ticks 11 to 18 stay idle, and the push on tick 19 goes
        // to slot 2.
        test.tick(8);
        assertEquals(List.of(1, 1, 0, 0, 0), counts(target), "the cooldown survives a reload");
        test.tick(1);
        assertEquals(List.of(1, 1, 1, 0, 0), counts(target), "so does the turn");

        // After the push on tick 19 come 8 rest ticks, then 12 idle ticks with nothing to push, 20
        // in all.
        test.tick(8 + 12);
        hopper.method_5447(0, seed.method_7972());
        test.tick(1);
        assertEquals(List.of(2, 1, 1, 0, 0), counts(target), "12 idle ticks restart the turn at slot 0");

        test.tick(8);
        // Power beside the hopper clears ENABLED at once, without a tick.
        test.set(pos.method_10095(), class_2246.field_10002);
        assertFalse(test.state(pos).method_11654(SequentialHopperBlock.ENABLED));
        hopper.method_5447(0, seed.method_7972());
        test.tick(10);
        assertEquals(1, hopper.method_5438(0).method_7947(), "disabled");
        test.world.method_22352(pos.method_10095(), false);
        test.tick(1);
        // Removing the power lets the next tick push again, into slot 0 and not slot 1, where the
        // turn had reached.
        assertEquals(List.of(3, 1, 1, 0, 0), counts(target), "re-enabled, from slot 0 again");

        // Without the target block, the seed stays in the hopper for all 20 ticks.
        test.world.method_22352(target, false);
        hopper.method_5447(0, seed.method_7972());
        test.tick(20);
        assertEquals(1, hopper.method_5438(0).method_7947(), "no target, no move");
    }

    @Test
    void fabricStoragesAreEmptiedFromAboveAndFilledSlotBySlotOrAsTheyChoose() {
        TestStorage above = new TestStorage(), below = new TestStorage();
        Slot plain = new Slot();
        class_2248 storageBlock = new class_2248(class_4970.class_2251.method_9637()), plainBlock = new class_2248(class_4970.class_2251.method_9637());
        // One block type serves both storages: the provider picks above when the position's
        // method_10264() is over 1, and below otherwise.
        ItemStorage.SIDED.registerForBlocks((world, at, state, entity, side) -> at.method_10264() > 1 ? above : below, storageBlock);
        ItemStorage.SIDED.registerForBlocks((world, at, state, entity, side) -> plain, plainBlock);
        // Placed against UP the hopper faces down, as in hopperIntoHopper, so it pulls from above
        // and pushes into below.
        test.place(ModBlocks.SEQUENTIAL_HOPPER, pos, UP);
        test.set(pos.method_10084(), storageBlock);
        test.set(pos.method_10074(), storageBlock);
        // All three seeds start in above's slot 2; TestStorage.extract always returns 0, so the
        // hopper can only empty above through its slot views.
        above.slots.get(2).amount = 3;
        test.tick(19);
        // Three moves fit into 19 ticks, on ticks 1, 10 and 19. TestStorage.insert would put every
        // item into slot 0, so one item in each of below's slots shows the hopper filled them slot
        // by slot through getSlot.
        assertEquals("[0, 0, 0] [1, 1, 1]", above + " " + below);

        // plainBlock's storage is a single Slot rather than a SlottedStorage, so the hopper has to
        // use that storage's own insert.
        test.set(pos.method_10074(), plainBlock);
        above.slots.get(0).amount = 2;
        // 18 ticks give two more moves, each carrying one of the 2 seeds.
        test.tick(18);
        assertEquals(2, plain.amount);
    }

    @Test
    void slotCycleAndStackRules() {
        // indexAfter adds the step to the index modulo the size: -1 + 1 gives 0, 4 + 1 wraps to 0,
        // and 3 + 3 = 6 wraps to 1. A size or step of 0 throws.
        assertEquals(0, SequentialSlotCycle.indexAfter(-1, 1, 5));
        assertEquals(0, SequentialSlotCycle.indexAfter(4, 1, 5));
        assertEquals(1, SequentialSlotCycle.indexAfter(3, 3, 5));
        assertThrows(IllegalArgumentException.class, () -> SequentialSlotCycle.indexAfter(0, 1, 0));
        assertThrows(IllegalArgumentException.class, () -> SequentialSlotCycle.indexAfter(0, 0, 5));
        // All three cases agree with capacity meaning the count is below both other arguments: 15
        // is below 16, 16 is not below 16, and 1 is not below 1. A negative count throws.
        assertTrue(SequentialStackRules.hasCapacity(15, 16, 64));
        assertFalse(SequentialStackRules.hasCapacity(16, 16, 64));
        assertFalse(SequentialStackRules.hasCapacity(1, 64, 1));
        assertThrows(IllegalArgumentException.class, () -> SequentialStackRules.hasCapacity(-1, 64, 64));
    }

    /** Three slots of wheat seeds, as another mod's storage would hold them: an uncommitted transaction rolls back. */
    private static final class TestStorage implements SlottedStorage<ItemVariant> {
        final List<Slot> slots = List.of(new Slot(), new Slot(), new Slot());

        @Override
        public long insert(ItemVariant resource, long amount, TransactionContext transaction) {
            // Tries the slots in order and reports 1 for the first one that accepts, so insertion
            // at this level always fills the lowest slot with room.
            for (Slot slot : slots) if (slot.insert(resource, amount, transaction) > 0) return 1;
            return 0;
        }

        /**
         * Extraction at the storage level always returns 0, so only the slots give items back.
         */
        @Override public long extract(ItemVariant resource, long amount, TransactionContext transaction) { return 0; }
        /**
         * Iterates over a copy of the slot list, typed as views.
         */
        @Override public Iterator<StorageView<ItemVariant>> iterator() { return List.<StorageView<ItemVariant>>copyOf(slots).iterator(); }
        @Override public int getSlotCount() { return slots.size(); }
        @Override public SingleSlotStorage<ItemVariant> getSlot(int slot) { return slots.get(slot); }
        /**
         * Prints the three amounts, such as "[0, 0, 0]", which the test compares as text.
         */
        @Override public String toString() { return slots.stream().map(slot -> slot.amount).toList().toString(); }
    }

    private static final class Slot implements SingleSlotStorage<ItemVariant> {
        private static final ItemVariant SEEDS = ItemVariant.of(new class_1799(class_1802.field_8317));
        long amount;

        /**
         * Shared by insert and extract: rejects anything but SEEDS and any change that would take
         * the amount outside 0 to 64. Otherwise it applies the change at once and registers a
         * callback that restores the old amount if the transaction is aborted.
         */
        private long change(ItemVariant resource, long delta, TransactionContext transaction) {
            if (!resource.equals(SEEDS) || amount + delta < 0 || amount + delta > 64) return 0;
            long before = amount;
            transaction.addCloseCallback((closed, result) -> { if (result.wasAborted()) amount = before; });
            amount += delta;
            // Returns the size of the change, so extract's negative delta still reports a positive
            // amount.
            return Math.abs(delta);
        }

        /**
         * Each call moves at most one item, whatever max asks for.
         */
        @Override public long insert(ItemVariant resource, long max, TransactionContext transaction) { return change(resource, Math.min(max, 1), transaction); }
        @Override public long extract(ItemVariant resource, long max, TransactionContext transaction) { return change(resource, -Math.min(max, 1), transaction); }
        @Override public boolean isResourceBlank() { return amount == 0; }
        /**
         * Reports SEEDS even when the slot is empty; isResourceBlank is what marks a slot as
         * empty.
         */
        @Override public ItemVariant getResource() { return SEEDS; }
        @Override public long getAmount() { return amount; }
        @Override public Iterator<StorageView<ItemVariant>> iterator() { return List.<StorageView<ItemVariant>>of(this).iterator(); }
    }
}
