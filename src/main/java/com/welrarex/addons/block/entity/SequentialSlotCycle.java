/*
 * Computes which slot comes a given number of steps after the last one, wrapping around the
 * inventory.
 */
package com.welrarex.addons.block.entity;

public final class SequentialSlotCycle {
	private SequentialSlotCycle() {
	}

	public static int indexAfter(int lastSlot, int offset, int inventorySize) {
		if (inventorySize <= 0) {
			throw new IllegalArgumentException("Inventory size must be positive: " + inventorySize);
		}

		if (offset <= 0) {
			throw new IllegalArgumentException("Offset must be positive: " + offset);
		}

		// floorMod keeps the result in 0..size-1 even when lastSlot is -1: indexAfter(-1, 1, 5) is
		// 0 and indexAfter(4, 2, 5) is 1.
		return Math.floorMod(lastSlot + offset, inventorySize);
	}
}
