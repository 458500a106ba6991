/*
 * Loads and shows ads through an ordered list of network adapters and remembers, per position,
 * which network loaded successfully. loadAd checks connectivity and purchase state, then loadAdAt
 * tries quanoFen from index 0 and falls back to the next adapter on each failure. On success the
 * matching PositionState in loadAt gets that network's type, and showAd later reads this type to
 * pick the adapter that shows the ad. All state is static and shared: ActivityTracker writes
 * currentActivity, and ProgressRunnable reads handler and advances elapsedMillis.
 */
package adsmanager;

import a5.t_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import quanofen.AdLoader;
import quanofen.AdMobProvider;
import quanofen.IronSourceProvider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import core.AppContext;
import core.NetworkChecker;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint({"StaticFieldLeak"})
public final class AdManager {
    public static Activity currentActivity;
    public static final AdManager INSTANCE = new AdManager();
    // Per-position load state; entries here are only updated, not added, so a position without an
    // entry always reports type 1.
    public static final ArrayList<PositionState> loadAt = new ArrayList<>();
    // Fallback order: AdMob at index 0 and IronSource at index 1.
    public static final ArrayList<AdLoader> quanoFen;
    public static Handler handler;
    public static long elapsedMillis;

    static {
        // Both "am" and "ir" must exist in AdRegistry's map, or class initialisation fails at
        // checkNotNull.
        AdLoader adMob = AdRegistry.ADAPTERS_BY_COUNTRY.get("am");
        Intrinsics.checkNotNull(adMob);
        AdLoader ironSource = AdRegistry.ADAPTERS_BY_COUNTRY.get("ir");
        Intrinsics.checkNotNull(ironSource);
        quanoFen = CollectionsKt.arrayListOf(adMob, ironSource);
    }

    // Starts at type 1, meaning nothing loaded; equality and hashing use both the position and the
    // current type.
    public static final class PositionState {
        public final String position;
        public int type;

        public PositionState(String position) {
            Intrinsics.checkNotNullParameter(position, "position");
            ba.c_2.c(1, "type");
            this.position = position;
            this.type = 1;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PositionState)) {
                return false;
            }
            PositionState other = (PositionState) obj;
            if (!Intrinsics.areEqual(this.position, other.position)) {
                return false;
            }
            return this.type == other.type;
        }

        public final int hashCode() {
            return u.g_2.c(this.type) + (this.position.hashCode() * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("PositionLoaded(position=");
            sb.append(this.position);
            sb.append(", type=");
            sb.append(t_2.d(this.type));
            sb.append(')');
            return sb.toString();
        }
    }

    // onError has an empty default body, so callers that only care about success override onLoaded
    // alone.
    public static abstract class AdLoadCallback {
        public abstract void onLoaded();

        public void onError(AdError error) {
        }
    }

    // A null activity returns without calling the callback; being offline or having purchased
    // reports an AdError with "No Internet" or "Purchased".
    public final void loadAd(Activity activity, String position, AdLoadCallback callback) {
        if (activity == null) return;

        if (!NetworkChecker.isOnline()) {
            if (callback != null) callback.onError(new AdError("No Internet"));
            return;
        }

        // When purchases are disabled, the stored purchase flag is never read.
        if (!AppContext.purchaseEnabled) {
            loadAdAt(0, activity, position, callback);
            return;
        }

        Object isPurchased = pd.d_2.a("PURCHASE_HAWK", false);
        Intrinsics.checkNotNullExpressionValue(isPurchased, "get(PURCHASE_HAWK, false)");
        if (!((Boolean) isPurchased).booleanValue()) {
            loadAdAt(0, activity, position, callback);
        } else {
            if (callback != null) callback.onError(new AdError("Purchased"));
        }
    }

    // Returns silently for a null activity or a purchased user; unlike loadAd, it does not check
    // connectivity.
    public static void showAd(Activity activity, String position, ViewGroup adContainer, int flags) {
        final ViewGroup vgroup;
        // Bit 4 set means no container was passed
        if ((flags & 4) != 0) {
            vgroup = null;
        } else {
            vgroup = adContainer;
        }
        if (activity == null) return;
        if (AppContext.purchaseEnabled) {
            Object isPurchased = pd.d_2.a("PURCHASE_HAWK", false);
            Intrinsics.checkNotNullExpressionValue(isPurchased, "get(PURCHASE_HAWK, false)");
            if (((Boolean) isPurchased).booleanValue()) return;
        }
        INSTANCE.showAdInternal(activity, position, vgroup);
    }

    // i indexes quanoFen. Callers start at 0, and each failure retries with i + 1.
    public final void loadAdAt(int i, Activity activity, String position, AdLoadCallback adLoadCallback) {
        Intrinsics.checkNotNullParameter(position, "position");

        // True when the position already has a loaded type other than 1, so the callback succeeds
        // immediately and no network is contacted.
        if ((getPositionType(position) == 1 ? 0 : 1) != 0) {
            if (adLoadCallback != null) adLoadCallback.onLoaded();
            return;
        }

        quanoFen.get(i).loadAd(activity, position, new AdLoader.AdLoadResult() {
            @Override
            public final void onLoaded() {
                AdLoader adLoader = quanoFen.get(i);
                Intrinsics.checkNotNullExpressionValue(adLoader, "quanoFen[indexAdLoad]");
                // Position type: 1 = none, 2 = AdMob, 3 = IronSource
                int type = adLoader instanceof AdMobProvider ? 2 : adLoader instanceof IronSourceProvider ? 3 : 1;
                // Only the first entry whose position matches is updated; if no entry exists, the
                // result is dropped and the next load contacts the network again.
                for (PositionState positionState : loadAt) {
                    if (Intrinsics.areEqual(positionState.position, position)) {
                        positionState.type = type;
                        break;
                    }
                }
                if (adLoadCallback != null) adLoadCallback.onLoaded();
            }

            @Override
            public final void onFailed(AdError adError) {
                AdManager adManager = AdManager.INSTANCE;
                AdLoadCallback callback = adLoadCallback;
                int indexAdLoad = i;
                // With two adapters: if i=0 fails, 1 > 1 is false, so index 1 is tried; if i=1
                // then fails, 2 > 1 is true, and the callback gets only the last adapter's error.
                if (indexAdLoad + 1 > quanoFen.size() - 1) {
                    if (callback != null) callback.onError(adError);
                } else {
                    adManager.loadAdAt(indexAdLoad + 1, activity, position, callback);
                }}
        });
    }

    // The value returned for the stored type chooses the adapter: 1 shows through the first
    // AdMobProvider, 2 through the first IronSourceProvider, and any other value shows nothing.
    public final void showAdInternal(Activity activity, String position, ViewGroup adContainer) {
        int positionType = getPositionType(position);

        if (u.g_2.c(positionType) == 1) {
            for (AdLoader it : quanoFen) {
                if (it instanceof AdMobProvider) {
                    it.showAd(activity, position, adContainer);
                    return;
                }
            }
        } else {
            if (u.g_2.c(positionType) != 2) return;

            Iterator<AdLoader> it2 = quanoFen.iterator();
            AdLoader it;

            do {
                if (!it2.hasNext()) return;
                it = it2.next();
            } while (!(it instanceof IronSourceProvider));

            it.showAd(activity, position, adContainer);
        }
    }

    // Returns 1 for an unknown position; if a position appears more than once, the first entry
    // wins.
    public final int getPositionType(String str) {
        for (PositionState positionState : loadAt) {
            if (Intrinsics.areEqual(positionState.position, str)) {
                return positionState.type;
            }
        }
        return 1;
    }
}
