/*
 * Drives the IronSource SDK by placement position. loadAdUnits fills the ads list from cached
 * registry items or the reflective fallback, then turns on client-side callbacks in
 * SupersonicConfig. loadAd resets the matching unit, arms a timeout on that unit's handler and
 * starts the SDK load for its type. Interstitial and rewarded loads go through static IronSource
 * calls, and each load installs a new listener object bound to that unit. showAd shows the
 * full-screen ad or moves the stored banner into a container, and unlike the AdMob provider it
 * starts no new load afterwards.
 */
package quanofen

import android.app.Activity
import android.view.ViewGroup
import adsmanager.AdError
import adsmanager.AdRegistry
import adsmanager.PositionSource
import adtracking.AdEventLogger
import adunits.IronSourceInterstitialListener
import adunits.IronSourceListener
import adunits.IronSourceRewardedListener
import app.ui.listeners.IronSourceTimeoutRunnable
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.onesignal.AdUnitFiller
import subscription.AdUnitProvider

import androidx.fragment.app.AdTypes

class IronSourceProvider : AdLoader() {

    /**
     * Searched by position; with duplicate positions, the first entry wins.
     */
    val ads = ArrayList<IronSourceListener>()

    /**
     * Set on the first loadAd call, so the user id is assigned once per provider instance; nothing
     * resets it.
     */
    var init = false

    override fun loadAdUnits() {
        if (AdRegistry.loadCachedItems().isNotEmpty()) {
            AdUnitFiller.fillIronSourceUnits(ads, AdRegistry.loadCachedItems())
        } else {
            AdUnitFiller.fillIronSourceUnits(ads, (AdUnitProvider::class.java.newInstance() as PositionSource).items)
        }
        // Applied after the units are filled, on every loadAdUnits call.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true)
    }

    override fun loadAd(activity: Activity, position: String, listener: AdLoader.AdLoadResult) {
        if (!init) {
            init = true
            IronSource.setUserId(IronSource.getAdvertiserId(activity))
        }
        ads.firstOrNull { it.position == position }?.apply {
            AdEventLogger.logRequest(AdTypes.name(type), "ir", this.position, adUnitId)
            // Clearing ad and loaded first means showAd's banner branch finds no ad from an
            // earlier load while this one is pending.
            ad = null
            loaded = false
            // Removing every pending callback on this unit's handler cancels any timeout left by
            // an earlier load, so each unit has at most one armed.
            handler.removeCallbacksAndMessages(null)
            // The timeout runnable is posted to run 10000 ms, that is ten seconds, after this
            // call.
            handler.postDelayed(IronSourceTimeoutRunnable(this, listener, 1), 10000L)
            when (type) {
                GsmAdsManager.INTER -> {
                    IronSource.init(activity, adUnitId, IronSource.AD_UNIT.INTERSTITIAL)
                    IronSource.setInterstitialListener(IronSourceInterstitialListener(this, listener))
                    IronSource.loadInterstitial()
                }
                // Types with no IronSource load report failure at once, while the timeout posted
                // above stays armed.
                GsmAdsManager.OPEN -> {
                    onAdFailed("IRON_SOURCE", listener, AdError("Ad do not have"))
                }
                GsmAdsManager.BANNER,
                GsmAdsManager.SMART,
                GsmAdsManager.LARGE -> {
                    // BANNER and SMART map to their own ISBannerSize, and any other banner-family
                    // type, here LARGE, gets ISBannerSize.LARGE.
                    loadBanner(
                        activity, when (type) {
                            GsmAdsManager.BANNER -> ISBannerSize.BANNER
                            GsmAdsManager.SMART -> ISBannerSize.SMART
                            else -> ISBannerSize.LARGE
                        }, listener
                    )
                }
                GsmAdsManager.NATIVE -> {
                    onAdFailed("IRON_SOURCE", listener, AdError("Ad do not have"))
                }
                GsmAdsManager.REWARD -> {
                    // Rewarded loads also ask the SDK to track network state for this activity.
                    IronSource.init(activity, adUnitId, IronSource.AD_UNIT.REWARDED_VIDEO)
                    IronSource.shouldTrackNetworkState(activity, true)
                    IronSource.setRewardedVideoListener(IronSourceRewardedListener(this, listener))
                    IronSource.loadRewardedVideo()
                }
            }
        } ?: run {
            // An unknown position is reported to the listener as an AdError rather than thrown.
            listener.onError(AdError("No Position"))
        }
    }

    override fun showAd(activity: Activity, position: String, adContainer: ViewGroup?) {
        ads.firstOrNull { it.position == position }?.apply {
            when (type) {
                // The interstitial is shown through the SDK's static call without checking loaded,
                // and the impression is logged right after the call returns.
                GsmAdsManager.INTER -> {
                    IronSource.showInterstitial()
                    AdEventLogger.logImpression(AdTypes.name(type), "ir", this.position, adUnitId)
                }
                // OPEN has no IronSource load in loadAd, so nothing is shown or logged for it.
                GsmAdsManager.OPEN -> {

                }
                GsmAdsManager.BANNER,
                GsmAdsManager.SMART,
                GsmAdsManager.LARGE -> {
                    // A null container, or a banner not loaded yet, skips both the display and the
                    // impression.
                    if (adContainer != null && ad != null) {
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        adContainer.removeAllViews()
                        // The same banner moves from the screen that showed it before.
                        val banner = ad as IronSourceBannerLayout
                        (banner.parent as? ViewGroup)?.removeView(banner)
                        adContainer.addView(banner, 0, layoutParams)
                        AdEventLogger.logImpression(AdTypes.name(type), "ir", this.position, adUnitId)
                    }
                }
                // NATIVE likewise fails in loadAd and is left unhandled here.
                GsmAdsManager.NATIVE -> {

                }
                GsmAdsManager.REWARD -> {
                    // Like the interstitial, the rewarded video is shown without a loaded check,
                    // and the impression is logged straight after.
                    IronSource.showRewardedVideo()
                    AdEventLogger.logImpression(AdTypes.name(type), "ir", this.position, adUnitId)
                }
            }
        }
    }

}
