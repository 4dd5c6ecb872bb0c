// Stand-in for Fabric API's SlottedStorage (net.fabricmc.fabric.api.transfer.v1.storage).
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;

public interface SlottedStorage<T> extends Storage<T> {
    int getSlotCount();
    SingleSlotStorage<T> getSlot(int slot);
}
