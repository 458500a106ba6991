// Stands in for Play Billing's BillingFlowParams (obfuscated d_2).
package com.android.billingclient.api;

import java.util.ArrayList;

import playbilling.ReadOnlyList;

public class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ReadOnlyList f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
