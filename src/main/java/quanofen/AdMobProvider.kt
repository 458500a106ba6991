/*
 * Serves AdMob ads by placement position. loadAdUnits fills the ads list from cached registry
 * items, or from a reflectively created AdUnitProvider when the cache is empty, and must run
 * before the other calls, because an empty list makes every lookup miss. loadAd and showAd both
 * find the first unit whose position matches and use that AdMobListener's ad, type, position and
 * adUnitId. showAd casts the stored ad to the SDK class for its type, then either shows it full
 * screen or places it in the caller's container, and logs an impression. It then starts a fresh
 * load for the same position.
 */
package quanofen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import adsmanager.AdError
import adsmanager.AdRegistry
import adsmanager.PositionSource
import adtracking.AdEventLogger
import adunits.AdMobListener
import com.onesignal.AdUnitFiller
import com.telsano.camscannerhd.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import subscription.AdUnitProvider

import androidx.fragment.app.AdTypes

class AdMobProvider : AdLoader() {

    /**
     * Filled by loadAdUnits and searched by position; if two entries share a position, only the
     * first is ever used.
     */
    val ads = ArrayList<AdMobListener>()
    /**
     * Built once and reused for every load, including the reload that showAd starts after showing.
     */
    val adRequest = AdRequest.Builder().build()

    override fun loadAdUnits() {
        // A non-empty cache takes priority; the default items are read only when the cache returns
        // nothing.
        if (AdRegistry.loadCachedItems().isNotEmpty()) {
            AdUnitFiller.fillAdMobUnits(ads, AdRegistry.loadCachedItems())
        } else {
            // The fallback creates AdUnitProvider through its no-argument constructor by
            // reflection and reads its items through PositionSource; the cast throws if that class
            // does not implement it.
            AdUnitFiller.fillAdMobUnits(ads, (AdUnitProvider::class.java.newInstance() as PositionSource).items)
        }
    }

    override fun loadAd(activity: Activity, position: String, listener: AdLoader.AdLoadResult) {
        // An unknown position is reported to the listener as an AdError rather than thrown, so the
        // caller still gets a result.
        ads.firstOrNull { it.position == position }?.apply {
            loadAd(activity, adRequest, listener)
        } ?: run {
            listener.onError(AdError("No Position"))
        }
    }

    override fun showAd(activity: Activity, position: String, adContainer: ViewGroup?) {
        // A missing position returns at once, which also skips the reload; for any found position
        // a new load runs after the when, with a null listener, so its result reaches no caller.
        val adUnit = ads.firstOrNull { it.position == position } ?: return
        adUnit.apply {
            // With no loaded ad, nothing is shown or logged, but control still reaches the reload
            // below.
            if (ad != null) {
                when (type) {
                    // The cast requires the stored ad to be of the class that matches the unit's
                    // type; otherwise it throws a ClassCastException here.
                    GsmAdsManager.INTER -> {
                        (ad as InterstitialAd).show(activity)
                        AdEventLogger.logImpression(AdTypes.name(type), "am", this.position, adUnitId)
                    }
                    GsmAdsManager.OPEN -> {
                        (ad as AppOpenAd).show(activity)
                        AdEventLogger.logImpression(AdTypes.name(type), "am", this.position, adUnitId)
                    }
                    GsmAdsManager.BANNER,
                    GsmAdsManager.SMART,
                    GsmAdsManager.LARGE -> {
                        // Banner-family types need a container; with null, the ad is not placed
                        // and no impression is logged.
                        if (adContainer != null) {
                            try {
                                val layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                                // Clearing first leaves the container holding only this ad view,
                                // and index 0 puts it first among the children.
                                adContainer.removeAllViews()
                                adContainer.addView((ad as AdView), 0, layoutParams)
                                AdEventLogger.logImpression(AdTypes.name(type), "am", this.position, adUnitId)
                            } catch (ex: Exception) {
                            }
                        }
                    }
                    GsmAdsManager.NATIVE -> {
                        if (adContainer != null) {
                            val nativeAd = (ad as NativeAd)
                            // A fresh NativeAdView is inflated on each showing with no parent, so
                            // its size comes from the MATCH_PARENT by WRAP_CONTENT params it is
                            // added with.
                            val adView = activity.layoutInflater.inflate(R.layout.layout_native_admob, null) as NativeAdView
                            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // All asset views are registered on the NativeAdView here, before
                            // setNativeAd is called further down.
                            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView

                            // Set other ad assets.
                            adView.headlineView = adView.findViewById(R.id.ad_headline)
                            adView.bodyView = adView.findViewById(R.id.ad_body)
                            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                            adView.iconView = adView.findViewById(R.id.ad_app_icon)
                            adView.priceView = adView.findViewById(R.id.ad_price)
                            adView.starRatingView = adView.findViewById(R.id.ad_stars)
                            adView.storeView = adView.findViewById(R.id.ad_store)
                            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                            (adView.headlineView as TextView).text = nativeAd.headline
                            nativeAd.mediaContent?.apply {
                                adView.mediaView?.mediaContent = this
                            }

                            // Absent optional assets become INVISIBLE rather than GONE, so they
                            // keep their space in the layout; for example, an ad with no price
                            // leaves a blank gap where the price text sits.
                            if (nativeAd.body == null) {
                                adView.bodyView?.visibility = View.INVISIBLE
                            } else {
                                adView.bodyView?.visibility = View.VISIBLE
                                (adView.bodyView as TextView).text = nativeAd.body
                            }
                            if (nativeAd.callToAction == null) {
                                adView.callToActionView?.visibility = View.INVISIBLE
                            } else {
                                adView.callToActionView?.visibility = View.VISIBLE
                                (adView.callToActionView as Button).text = nativeAd.callToAction
                            }
                            if (nativeAd.icon == null) {
                                adView.iconView?.visibility = View.INVISIBLE
                            } else {
                                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                                adView.iconView?.visibility = View.VISIBLE
                            }
                            if (nativeAd.price == null) {
                                adView.priceView?.visibility = View.INVISIBLE
                            } else {
                                adView.priceView?.visibility = View.VISIBLE
                                (adView.priceView as TextView).text = nativeAd.price
                            }
                            if (nativeAd.store == null) {
                                adView.storeView?.visibility = View.INVISIBLE
                            } else {
                                adView.storeView?.visibility = View.VISIBLE
                                (adView.storeView as TextView).text = nativeAd.store
                            }
                            if (nativeAd.starRating == null) {
                                adView.starRatingView?.visibility = View.INVISIBLE
                            } else {
                                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                                adView.starRatingView?.visibility = View.VISIBLE
                            }
                            if (nativeAd.advertiser == null) {
                                adView.advertiserView?.visibility = View.INVISIBLE
                            } else {
                                (adView.advertiserView as TextView).text = nativeAd.advertiser
                                adView.advertiserView?.visibility = View.VISIBLE
                            }
                            // The ad is attached only after every asset is filled, and the
                            // container is cleared just before the finished view goes in.
                            adView.setNativeAd(nativeAd)
                            adContainer.removeAllViews()
                            adContainer.addView(adView, layoutParams)
                            AdEventLogger.logImpression(AdTypes.name(type), "am", this.position, adUnitId)
                        }
                    }
                    GsmAdsManager.REWARD -> {

                    }
                }
            }
        }
        // Preload the next ad for this position
        adUnit.loadAd(activity, adRequest, null)
    }

}
