/*
 * Decides whether a stack can take another item under both its own limit and the inventory's
 * limit.
 */
package com.welrarex.addons.block.entity;

public final class SequentialStackRules {
	private SequentialStackRules() {
	}

	public static boolean hasCapacity(int currentCount, int itemLimit, int inventoryLimit) {
		if (currentCount < 0 || itemLimit < 0 || inventoryLimit < 0) {
			throw new IllegalArgumentException("Stack counts and limits cannot be negative");
		}

		// Example: count 16 with limits 64 and 16 gives false, since min(64, 16) is 16.
		return currentCount < Math.min(itemLimit, inventoryLimit);
	}
}
