// Stands in for the ironSource adapter's SupersonicConfig (client-side reward callbacks flag).
package com.ironsource.adapters.supersonicads;

public final class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();
    public boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean enabled) {
        clientSideCallbacks = enabled;
    }
}
