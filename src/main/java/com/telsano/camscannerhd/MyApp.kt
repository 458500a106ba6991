package com.telsano.camscannerhd

import android.app.Application
import android.content.Context
import adsmanager.ActivityTracker
import adsmanager.AdConfigLoader
import adsmanager.AdManager
import adsmanager.AdRegistry
import adsmanager.AdUnitSource
import adsmanager.ForwardingListener
import androidx.appcompat.app.AppCompatDelegate
import billing.BillingConfig
import billing.BillingRegistry
import billing.SkuDetailsFallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.p1_2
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
        val configCallback = p1_2()
        // isLoading is set before the online check and cleared again when offline, so an offline
        // start leaves a later request free to run.
        if (!AdConfigLoader.isLoading) {
            AdConfigLoader.isLoading = true
            val listener = ForwardingListener(configCallback)
            val params = arrayOf(
                PayloadUtils.Param("path", "\\/api/config"),
                PayloadUtils.Param("package_name", appPackage)
            )
            if (!NetworkChecker.isOnline()) {
                AdConfigLoader.isLoading = false
            } else {
                Executors.newSingleThreadExecutor().execute(TrackingUploader(params, listener))
            }
        }
        // The network list is replaced only when loadNetworks returns entries; an empty result
        // keeps whatever AdManager.networks already holds.
        if (!AdRegistry.loadNetworks().isEmpty()) {
            val networks = AdManager.networks
            networks.clear()
            networks.addAll(AdRegistry.loadNetworks())
        }
        for (network in AdManager.networks) {
            network.initialize()
        }
        // One slot is appended per ad unit id, and the slot list is not cleared first.
        for (unit in (AdUnitProvider::class.java.newInstance() as AdUnitSource).adUnits()) {
            AdManager.slots.add(AdManager.AdSlot(unit.unitId))
        }
        (AppContext.context as Application).registerActivityLifecycleCallbacks(ActivityTracker())

        val context: Context? = AppContext.context
        // AppContext.context was set to this above, so billing is configured here before the
        // purchase load below.
        if (context != null) {
            AppContext.billingInitialized = true
            val billingManager = BillingRegistry.manager
            billingManager.billingConfig = SkuProvider::class.java.newInstance() as BillingConfig
            billingManager.billingClient = com.android.billingclient.api.b_2(true, context, billingManager)
        }
        val loadListener = PurchaseListener()
        val manager = BillingRegistry.manager
        // Offline starts skip the purchase load entirely. If the manager is already in progress,
        // purchases are queried directly; otherwise SKU details are fetched with a timeout and
        // SkuDetailsFallback.
        if (NetworkChecker.isOnline()) {
            if (manager.inProgress) {
                manager.queryPurchases(loadListener)
            } else {
                manager.fetchSkuDetailsWithTimeout(SkuDetailsFallback(manager, loadListener))
            }
        }
        SmartCropper.buildImageDetector(this)
        val sharedPref = applicationContext.getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE)
        val launchMode = sharedPref.getInt(AppConstants.KEY_LAUNCH_MODE, AppConstants.DEFAULT_LAUNCH_MODE)
        // A stored 0 applies night mode 1 and stores 0 again. LAUNCH_MODE_REPEAT applies 2 and is
        // kept. Both therefore repeat on every launch, and any other stored value changes nothing.
        when (launchMode) {
            0 -> {
                saveLaunchMode(1, 0)
            }

            AppConstants.LAUNCH_MODE_REPEAT -> {
                saveLaunchMode(2, AppConstants.LAUNCH_MODE_REPEAT)
            }
        }
    }

    fun saveLaunchMode(currentMode: Int, nextMode: Int) {
        AppCompatDelegate.setDefaultNightMode(currentMode)
        val sharedPref = applicationContext.getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE)
        with(sharedPref.edit()) {
            putInt(AppConstants.KEY_LAUNCH_MODE, nextMode)
            apply()
        }
    }
}
