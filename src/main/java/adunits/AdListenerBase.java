/*
 * Describes one ad placement by its type number, its position key and a map from network code to
 * unit id. Callers read the map to pick the unit for each network.
 */
package adunits;

import java.util.HashMap;

/**
 * One ad placement: its type, its key and the unit id per network code ("am", "ir").
 */
public class AdListenerBase {
    public final int type;
    public final String position;
    public final HashMap<String, String> items;

    public AdListenerBase(int type, String position, HashMap<String, String> items) {
        this.type = type;
        this.position = position;
        this.items = items;
    }

    /**
     * Uses the same unit id for both network codes, so "am" and "ir" map to one string.
     */
    public AdListenerBase(int type, String position, String unitId) {
        this(type, position, new HashMap<>());
        items.put("am", unitId);
        items.put("ir", unitId);
    }
}
