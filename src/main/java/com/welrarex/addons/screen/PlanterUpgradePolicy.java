/*
 * Accepts an upgrade unless it requires tier 2 or higher and the planter is below that.
 */
package com.welrarex.addons.screen;

final class PlanterUpgradePolicy {
    private PlanterUpgradePolicy() {}

    static boolean accepts(boolean upgradeRequiredTier2OrHigher, boolean planterTier2OrHigher) {
        return !upgradeRequiredTier2OrHigher || planterTier2OrHigher;
    }
}
