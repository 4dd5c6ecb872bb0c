/*
 * Runs a hopper that moves one item per transfer, collecting from the container or Fabric item
 * storage above it (or, when neither exists, from loose item entities) and pushing into the block
 * it faces. The server tick runs collection, then output, and any success restarts a cooldown
 * taken from the vanilla hopper constant. The field lastSlotTargeted is shared by both output
 * paths: it holds the last target slot filled, so each push starts at the slot after it and
 * rotates through the target. It resets to -1 after 12 idle ticks or when the block is disabled,
 * which restarts the rotation at slot 0. The inventory, rotation slot, idle counter and cooldown
 * are all saved with the block.
 */
package com.welrarex.addons.block.entity;

import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.SequentialHopperBlock;
import com.welrarex.addons.screen.SequentialHopperScreenHandler;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.SlottedStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_2615;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class SequentialHopperBlockEntity extends class_2586 implements class_2615, class_3908 {

    /**
     * Fixed-size list sized by the vanilla hopper's slot-count constant and pre-filled with empty
     * stacks, so slots are never null.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(class_2614.field_31342, class_1799.field_8037);

    /**
     * -1 means no slot filled yet; indexAfter(-1, 1, n) returns 0, so a reset makes the next push
     * start at the target's first slot.
     */
    private int lastSlotTargeted = -1;
    /**
     * Ticks left before the next attempt; it is set only after a successful move.
     */
    private int cooldown = 0;
    /**
     * Consecutive active ticks with no movement, clamped at 12.
     */
    private int idleTicks = 0;

    public SequentialHopperBlockEntity(class_2338 pos, class_2680 state) {
        super(WelraRexMod.SEQUENTIAL_HOPPER_ENTITY, pos, state);
    }

    // --- Tick Logic ---
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Only the server moves items; client copies do nothing here.
        if (world.field_9236) return;
        // A disabled block clears the rotation and marks itself dirty only when the value actually
        // changes, so an already reset hopper causes no extra updates.
        if (!state.method_11654(SequentialHopperBlock.ENABLED)) {
            if (lastSlotTargeted != -1) {
                lastSlotTargeted = -1;
                idleTicks = 0;
                this.method_5431();
            }
            return;
        }
        // While cooling down, the tick only counts down, so at most one collection and one push
        // happen per cooldown period.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // Collection runs first, so an item pulled in this tick can be pushed out in the same
        // tick.
        boolean coletou = coletarItemDeCima(world, pos);
        boolean moveu = transferirItemSequencialmente(world, pos, state);

        if (moveu || coletou) {
            cooldown = class_2614.field_31341;
            idleTicks = 0;
            this.method_5431();
        } else {
            idleTicks++;

            // Example: twelve active ticks in a row with nothing moved set lastSlotTargeted to -1,
            // and the next push goes to slot 0; clamping at 12 keeps the counter from growing over
            // a long idle period.
            if (idleTicks >= 12) {
                if (lastSlotTargeted != -1) {
                    lastSlotTargeted = -1;
                    this.method_5431();
                }
                idleTicks = 12;
            }
        }
    }

    // --- Input Logic ---
    private boolean coletarItemDeCima(class_1937 world, class_2338 pos) {
        // Sources are tried in priority order: an inventory above, else a Fabric storage queried
        // from its bottom face, else item entities.
        class_1263 invAcima = class_2614.method_11250(world, pos.method_10084());
        Storage<ItemVariant> sourceStorage = null;

        if (invAcima != null) {
            // The first non-empty, extractable slot gives one item; the single-count copy is
            // stored before the source shrinks, so a full hopper leaves the source untouched.
            for (int i = 0; i < invAcima.method_5439(); i++) {
                class_1799 stackAcima = invAcima.method_5438(i);
                if (stackAcima.method_7960() || !canExtractFromAbove(invAcima, i, stackAcima)) {
                    continue;
                }

                class_1799 itemParaMover = stackAcima.method_7972();
                itemParaMover.method_7939(1);

                if (this.adicionarAoInventario(itemParaMover)) {
                    stackAcima.method_7934(1);
                    invAcima.method_5431();
                    return true;
                }
            }
        } else {
            sourceStorage = ItemStorage.SIDED.find(world, pos.method_10084(), class_2350.field_11033);
            if (sourceStorage != null) {
                for (StorageView<ItemVariant> view : sourceStorage) {
                    if (view.isResourceBlank() || view.getAmount() == 0) continue;

                    class_1799 candidate = view.getResource().toStack(1);
                    // Checking room first avoids extracting an item this hopper cannot hold.
                    if (!this.podeReceber(candidate)) continue;

                    try (Transaction transaction = Transaction.openOuter()) {
                        // If the storage does not give exactly one item, the transaction closes
                        // uncommitted, which rolls it back, and the next view is tried.
                        if (view.extract(view.getResource(), 1, transaction) != 1) continue;
                        transaction.commit();
                        if (this.adicionarAoInventario(candidate)) return true;
                    }
                }
            }
        }

        // A container above, even an empty one, stops pickup of loose items.
        if (invAcima != null || sourceStorage != null) {
            return false;
        }

        // Takes one item from the first non-empty entity that fits; the entity is removed once
        // emptied, otherwise it gets the shrunk stack back.
        for (class_1542 itemEntity : class_2614.method_11237(world, this)) {
            class_1799 entityStack = itemEntity.method_6983();
            if (entityStack.method_7960()) continue;

            class_1799 candidate = entityStack.method_46651(1);
            if (!this.adicionarAoInventario(candidate)) continue;

            entityStack.method_7934(1);
            if (entityStack.method_7960()) {
                itemEntity.method_31472();
            } else {
                itemEntity.method_6979(entityStack);
            }
            return true;
        }

        return false;
    }

    /**
     * Sided inventories must expose the slot on their bottom face and allow extracting that stack
     * there; any other inventory always allows it.
     */
    private boolean canExtractFromAbove(class_1263 source, int slot, class_1799 stack) {
        if (source instanceof class_1278 sidedInventory) {
            int[] availableSlots = sidedInventory.method_5494(class_2350.field_11033);
            return isSlotAvailable(availableSlots, slot)
                    && sidedInventory.method_5493(slot, stack, class_2350.field_11033);
        }
        return true;
    }

    // --- Output Logic ---
    private boolean transferirItemSequencialmente(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(SequentialHopperBlock.FACING);
        // The target is the neighbour in the facing direction, and insertion uses its opposite
        // face, the one touching the hopper; facing east inserts through the target's west face.
        class_2338 targetPos = pos.method_10093(facing);
        class_1263 targetInventory = class_2614.method_11250(world, targetPos);
        class_2350 insertionSide = facing.method_10153();

        if (targetInventory != null) {
            // Hopper slots are scanned in order; for each non-empty stack the target slots are
            // tried starting after lastSlotTargeted and wrapping, e.g. size 5 and last slot 3 give
            // the order 4, 0, 1, 2, 3.
            for (int i = 0; i < this.method_5439(); i++) {
                class_1799 stackNoFunil = this.method_5438(i);
                if (stackNoFunil.method_7960()) continue;

                int targetSize = targetInventory.method_5439();
                // A target with no slots ends the attempt; indexAfter would also throw on a size
                // of zero.
                if (targetSize == 0) return false;

                for (int offset = 1; offset <= targetSize; offset++) {
                    int proximoSlot = SequentialSlotCycle.indexAfter(lastSlotTargeted, offset, targetSize);

                    // Sided targets must list the slot for the insertion face and accept the stack
                    // there; other inventories use their plain validity check.
                    if (targetInventory instanceof class_1278 sidedInv) {
                        int[] slotsDisponiveis = sidedInv.method_5494(insertionSide);
                        if (!isSlotAvailable(slotsDisponiveis, proximoSlot)
                                || !sidedInv.method_5492(proximoSlot, stackNoFunil, insertionSide)) {
                            continue;
                        }
                    } else if (!targetInventory.method_5437(proximoSlot, stackNoFunil)) {
                        continue;
                    }

                    class_1799 stackNoAlvo = targetInventory.method_5438(proximoSlot);
                    // The target's own per-stack limit for this item feeds the capacity check.
                    int targetLimit = targetInventory.method_58350(stackNoFunil);

                    if (podeInserir(stackNoFunil, stackNoAlvo, targetLimit)) {
                        class_1799 itemParaTransferir = stackNoFunil.method_7972();
                        itemParaTransferir.method_7939(1);

                        // An empty slot receives a new single-item copy; an occupied matching slot
                        // grows in place.
                        if (stackNoAlvo.method_7960()) {
                            targetInventory.method_5447(proximoSlot, itemParaTransferir);
                        } else {
                            stackNoAlvo.method_7933(1);
                        }

                        stackNoFunil.method_7934(1);
                        // Remembering the filled slot makes the next push start at the following
                        // one.
                        lastSlotTargeted = proximoSlot;
                        targetInventory.method_5431();
                        return true;
                    }
                }
            }
            return false;
        } else {
            // With no vanilla inventory in front, the Fabric storage on the insertion face is used
            // instead.
            return transferirParaStorageFabric(world, targetPos, insertionSide);
        }
    }

    private boolean transferirParaStorageFabric(class_1937 world, class_2338 targetPos, class_2350 insertionSide) {
        Storage<ItemVariant> targetStorage = ItemStorage.SIDED.find(world, targetPos, insertionSide);
        if (targetStorage == null) return false;

        // Slotted storages get the same rotation; other storages take one item from the first
        // hopper stack they fully accept.
        if (targetStorage instanceof SlottedStorage<ItemVariant> slottedStorage) {
            return transferirParaStorageComSlots(slottedStorage);
        }

        for (int slot = 0; slot < this.method_5439(); slot++) {
            class_1799 sourceStack = this.method_5438(slot);
            if (sourceStack.method_7960()) continue;

            ItemVariant variant = ItemVariant.of(sourceStack);
            try (Transaction transaction = Transaction.openOuter()) {
                // Anything other than exactly one inserted item leaves the transaction
                // uncommitted, so it rolls back and the next stack is tried.
                if (targetStorage.insert(variant, 1, transaction) != 1) continue;
                transaction.commit();
                sourceStack.method_7934(1);
                this.method_5431();
                return true;
            }
        }

        return false;
    }

    private boolean transferirParaStorageComSlots(SlottedStorage<ItemVariant> targetStorage) {
        int targetSize = targetStorage.getSlotCount();
        // No slots means nothing to try, and this also keeps indexAfter from throwing.
        if (targetSize == 0) return false;

        for (int sourceSlot = 0; sourceSlot < this.method_5439(); sourceSlot++) {
            class_1799 sourceStack = this.method_5438(sourceSlot);
            if (sourceStack.method_7960()) continue;

            ItemVariant variant = ItemVariant.of(sourceStack);
            for (int offset = 1; offset <= targetSize; offset++) {
                int targetSlot = SequentialSlotCycle.indexAfter(lastSlotTargeted, offset, targetSize);
                SingleSlotStorage<ItemVariant> slotStorage = targetStorage.getSlot(targetSlot);

                // Each target slot gets its own transaction, so a failed slot leaves no partial
                // change before the next one is tried.
                try (Transaction transaction = Transaction.openOuter()) {
                    if (slotStorage.insert(variant, 1, transaction) != 1) continue;
                    transaction.commit();
                    sourceStack.method_7934(1);
                    lastSlotTargeted = targetSlot;
                    this.method_5431();
                    return true;
                }
            }
        }

        return false;
    }

    // --- Helper Methods ---
    private boolean isSlotAvailable(int[] slots, int slot) {
        // Linear search: true only if the slot number appears in the exposed list.
        for (int s : slots) {
            if (s == slot) return true;
        }
        return false;
    }

    /**
     * True if any slot is empty or can merge the stack; used before extracting from Fabric
     * storage.
     */
    private boolean podeReceber(class_1799 stack) {
        for (int i = 0; i < this.method_5439(); i++) {
            class_1799 slot = this.method_5438(i);
            if (slot.method_7960() || podeMesclar(slot, stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges into an existing matching stack with room first, then uses the first empty slot;
     * returns false when neither exists, so callers keep the item at its source.
     */
    private boolean adicionarAoInventario(class_1799 stack) {
        for (int i = 0; i < this.method_5439(); i++) {
            class_1799 slot = this.method_5438(i);
            if (podeMesclar(slot, stack)) {
                slot.method_7933(1);
                this.method_5431();
                return true;
            }
        }

        for (int i = 0; i < this.method_5439(); i++) {
            if (this.method_5438(i).method_7960()) {
                // Stores a single-count copy, so the caller's candidate stack is not placed
                // directly into the inventory.
                this.method_5447(i, stack.method_46651(1));
                return true;
            }
        }

        return false;
    }

    /**
     * Merging needs a non-empty slot holding the same item and components, with a count below both
     * the item's stack size and this hopper's limit; e.g. 63 of 64 merges, 64 does not.
     */
    private boolean podeMesclar(class_1799 target, class_1799 incoming) {
        return !target.method_7960()
                && class_1799.method_31577(target, incoming)
                && SequentialStackRules.hasCapacity(
                        target.method_7947(),
                        target.method_7914(),
                        this.method_58350(incoming));
    }

    /**
     * Like merging, but an empty target always qualifies and the limit comes from the target
     * inventory.
     */
    private boolean podeInserir(class_1799 source, class_1799 target, int maxTargetLimit) {
        if (target.method_7960()) return true;
        if (!class_1799.method_31577(source, target)) return false;
        return SequentialStackRules.hasCapacity(target.method_7947(), target.method_7914(), maxTargetLimit);
    }

    // --- Hopper Interface ---
    @Override
    public double method_11266() {
        // The hopper's reported position is the centre of its block on each axis.
        return this.field_11867.method_10263() + 0.5;
    }

    @Override
    public double method_11264() {
        return this.field_11867.method_10264() + 0.5;
    }

    @Override
    public double method_11265() {
        return this.field_11867.method_10260() + 0.5;
    }

    @Override
    public boolean method_57081() {
        return true;
    }

    @Override
    public void method_5431() {
        // Beyond the normal dirty marking, the server world is told this block changed at this
        // position, so blocks that read its contents can update.
        super.method_5431();

        if (this.field_11863 != null && !this.field_11863.field_9236) {
            this.field_11863.method_8455(
                    this.field_11867,
                    this.method_11010().method_26204());
        }
    }

    // --- Data Persistence ---
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Saves the inventory and the three counters so rotation, idle time and cooldown survive
        // reloading.
        super.method_11007(nbt, registryLookup);
        // Salva o inventário
        class_1262.method_5426(nbt, this.inventory, registryLookup);
        nbt.method_10569("LastSlotTargeted", this.lastSlotTargeted);
        nbt.method_10569("IdleTicks", this.idleTicks);
        nbt.method_10569("Cooldown", this.cooldown);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Restores the same four values written on save, under the same keys.
        super.method_11014(nbt, registryLookup);
        // Carrega o inventário
        class_1262.method_5429(nbt, this.inventory, registryLookup);
        this.lastSlotTargeted = nbt.method_10550("LastSlotTargeted");
        this.idleTicks = nbt.method_10550("IdleTicks");
        this.cooldown = nbt.method_10550("Cooldown");
    }

    // --- Screen Handler Integration ---

    @Override
    public class_2561 method_5476() {
        // Translatable title key for the screen.
        return class_2561.method_43471("container.welrarex.sequential_hopper");
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The screen handler uses this block entity directly as its inventory.
        return new SequentialHopperScreenHandler(syncId, playerInventory, this);
    }

    // --- Inventory Management ---

    @Override
    public int method_5439() {
        return this.inventory.size();
    }

    @Override
    public boolean method_5442() {
        return this.inventory.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Removes up to the amount from the slot; marks dirty only when something was actually
        // taken.
        class_1799 result = class_1262.method_5430(this.inventory, slot, amount);
        if (!result.method_7960()) {
            this.method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Empties the whole slot and returns its stack, marking dirty only when it held something.
        class_1799 result = class_1262.method_5428(this.inventory, slot);
        if (!result.method_7960()) {
            this.method_5431();
        }
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The stored stack itself is clamped to the inventory's maximum count, since the list
        // holds that same object.
        this.inventory.set(slot, stack);
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        this.method_5431();
    }

    @Override
    public void method_5448() {
        // Empties every slot and then marks the block dirty.
        this.inventory.clear();
        this.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Delegates the reach check to the shared inventory helper.
        return class_1263.method_49105(this, player);
    }
}
