/*
 * Rebuilds one network's unit list from the placement items. Each item whose items map has an id
 * under that network's key ('am' or 'ir') becomes a unit with the item's position and type, and
 * items without that key are skipped.
 */
package com.onesignal;

import java.util.ArrayList;
import java.util.List;

import adunits.AdListenerBase;
import adunits.AdMobListener;
import adunits.IronSourceListener;

/**
 * Fills a provider's units: one per placement that has a unit id for that network.
 */
public final class AdUnitFiller {
    public static void fillAdMobUnits(ArrayList<AdMobListener> units, List<?> items) {
        // Clearing first makes each call replace the list rather than append to it.
        units.clear();
        for (Object o : items) {
            AdListenerBase item = (AdListenerBase) o;
            String id = item.items.get("am");
            if (id != null) units.add(new AdMobListener(item.position, item.type, id));
        }
    }

    public static void fillIronSourceUnits(ArrayList<IronSourceListener> units, List<?> items) {
        units.clear();
        for (Object o : items) {
            AdListenerBase item = (AdListenerBase) o;
            String id = item.items.get("ir");
            if (id != null) units.add(new IronSourceListener(item.position, item.type, id));
        }
    }
}
