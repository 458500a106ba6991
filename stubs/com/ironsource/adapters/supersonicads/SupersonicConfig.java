// Stands in for the ironSource adapter's SupersonicConfig (its client-side reward callbacks setting).
package com.ironsource.adapters.supersonicads;

public final class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    /**
     * This ignores the setting.
     */
    public void setClientSideCallbacks(boolean enabled) {
    }
}
