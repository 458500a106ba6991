package com.telsano.camscannerhd

import android.app.Application
import android.content.Context
import adsmanager.ActivityTracker
import adsmanager.AdManager
import adsmanager.AdRegistry
import adsmanager.AdStatus
import adsmanager.PositionSource
import adsmanager.ForwardingListener
import androidx.appcompat.app.AppCompatDelegate
import billing.BillingConfig
import billing.BillingRegistry
import billing.SkuDetailsFallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.AdConfigListener
import common.AppConstants
import core.AppContext
import core.NetworkChecker
import me.pqpo.smartcropperlib.SmartCropper
import processor.ImageProcessor
import processor.ImageProcessorImpl
import processor.ProcessorContext
import purchases.PurchaseListener
import subscription.AdUnitProvider
import subscription.SkuProvider
import tracking.PayloadUtils
import tracking.TrackingUploader
import java.util.concurrent.Executors

open class MyApp : Application() {
    companion object {
        lateinit var analytics: FirebaseAnalytics
    }

    final override fun onCreate() {
        super.onCreate()
        analytics = FirebaseAnalytics.getInstance(this)
        val packageName: String = this.getPackageName()
        AppContext.packageName = packageName
        AppContext.context = this
        ImageProcessor.instance = null
        ImageProcessor.instance = ImageProcessorImpl(ProcessorContext(this))
        AppContext.initialized = true

        // Request the remote ad configuration only once and only when online
        val appPackage = AppContext.packageName
        val configCallback = AdConfigListener()
        // isAdBusy is set before the online check and cleared again when offline, so an offline
        // start leaves a later request free to run.
        if (!AdStatus.isAdBusy) {
            AdStatus.isAdBusy = true
            val listener = ForwardingListener(configCallback)
            val params = arrayOf(
                PayloadUtils.Param("path", "\\/api/config"),
                PayloadUtils.Param("package_name", appPackage)
            )
            if (!NetworkChecker.isOnline()) {
                AdStatus.isAdBusy = false
            } else {
                Executors.newSingleThreadExecutor().execute(TrackingUploader(params, listener))
            }
        }
        // The network list is replaced only when loadCachedNetworks returns entries; an empty result
        // keeps whatever AdManager.quanoFen already holds.
        if (!AdRegistry.loadCachedNetworks().isEmpty()) {
            val networks = AdManager.quanoFen
            networks.clear()
            networks.addAll(AdRegistry.loadCachedNetworks())
        }
        for (network in AdManager.quanoFen) {
            network.loadAdUnits()
        }
        // One slot is appended per placement, and the slot list is not cleared first.
        for (unit in (AdUnitProvider::class.java.newInstance() as PositionSource).items) {
            AdManager.loadAt.add(AdManager.PositionState(unit.position))
        }
        (AppContext.context as Application).registerActivityLifecycleCallbacks(ActivityTracker())

        val context: Context? = AppContext.context
        // AppContext.context was set to this above, so billing is configured here before the
        // purchase load below.
        if (context != null) {
            AppContext.purchaseEnabled = true
            val billingManager = BillingRegistry.manager
            billingManager.mIBillingConfig = SkuProvider::class.java.newInstance() as BillingConfig
            billingManager.mBillingClient = com.android.billingclient.api.b_2(true, context, billingManager)
        }
        val loadListener = PurchaseListener()
        val manager = BillingRegistry.manager
        // Offline starts skip the purchase load entirely. If the manager is already in progress,
        // purchases are queried directly; otherwise SKU details are fetched with a timeout and
        // SkuDetailsFallback.
        if (NetworkChecker.isOnline()) {
            if (manager.isFetching) {
                manager.queryPurchases(loadListener)
            } else {
                manager.fetchSkuDetailsWithTimeout(SkuDetailsFallback(manager, loadListener))
            }
        }
        SmartCropper.buildImageDetector(this)
        val sharedPref = applicationContext.getSharedPreferences(AppConstants.prefsName, MODE_PRIVATE)
        val launchMode = sharedPref.getInt(AppConstants.prefKey, AppConstants.defaultValue)
        // A stored defaultValue applies MODE_NIGHT_NO and stores defaultValue again. nightModeOn
        // applies MODE_NIGHT_YES and is kept. Both therefore repeat on every launch, and any other
        // stored value changes nothing.
        when (launchMode) {
            AppConstants.defaultValue -> {
                saveLaunchMode(AppCompatDelegate.MODE_NIGHT_NO, AppConstants.defaultValue)
            }

            AppConstants.nightModeOn -> {
                saveLaunchMode(AppCompatDelegate.MODE_NIGHT_YES, AppConstants.nightModeOn)
            }
        }
    }

    fun saveLaunchMode(currentMode: Int, nextMode: Int) {
        AppCompatDelegate.setDefaultNightMode(currentMode)
        val sharedPref = applicationContext.getSharedPreferences(AppConstants.prefsName, MODE_PRIVATE)
        with(sharedPref.edit()) {
            putInt(AppConstants.prefKey, nextMode)
            apply()
        }
    }
}
