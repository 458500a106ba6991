/*
 * Supplies ad units grouped by position.
 */
package adsmanager;

import java.util.ArrayList;

import adunits.AdListenerBase;

public abstract interface PositionSource {

    public abstract ArrayList<AdListenerBase> getItems();
}
