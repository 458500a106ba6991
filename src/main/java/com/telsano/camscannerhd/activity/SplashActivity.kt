/*
 * Shows the splash logo and background and requests the "op_start" ad with a SplashAdCallback.
 * When the layout has an ad_process container, a loading view is put in it first, and
 * ProgressRunnable is posted on a main-thread Handler kept in AdManager. The static
 * launchNextScreen reads a saved flag to open MainActivity or LanguageSelectionActivity, then
 * finishes the splash.
 */
package com.telsano.camscannerhd.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import adsmanager.AdManager
import adsmanager.ProgressRunnable
import callbacks.SplashAdCallback
import com.bumptech.glide.Glide
import com.telsano.camscannerhd.R

open class SplashActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun launchNextScreen(activity: SplashActivity) {
            // The flag defaults to false when it was never written, so a first launch goes to
            // LanguageSelectionActivity.
            val isLanguageSelectedFirstTime = activity.getSharedPreferences(
                "MyLangPref", Context.MODE_PRIVATE
            ).getBoolean("language_selected_first_time", false)

            val intent =
                if (isLanguageSelectedFirstTime) Intent(activity, MainActivity::class.java) else {
                    Intent(activity, LanguageSelectionActivity::class.java).apply {
                        putExtra("isFromMain", false)
                    }
                }
            activity.startActivity(intent)
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return to it.
            activity.finish()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_acvtivity)
        val adProcess = findViewById<ViewGroup?>(R.id.ad_process)
        if (adProcess != null) {
            // The main-looper handler is created once and stored on AdManager, so later screens
            // reuse it instead of making another.
            if (AdManager.handler == null) {
                AdManager.handler = Handler(Looper.getMainLooper())
            }

            val inflate =
                (layoutInflater.inflate(R.layout.layout_loading_ad, null) as ConstraintLayout)
            val pgb_loading = inflate.findViewById(R.id.pgb_loading) as ProgressBar
            val txt_loading = inflate.findViewById(R.id.txt_loading) as TextView
            // A max of 1000 sets the scale that progress values set on this bar are measured
            // against.
            pgb_loading.max = 1000
            // The track uses the same white at alpha 20 of 255, about 8%.
            txt_loading.setTextColor(Color.WHITE)
            val shape = pgb_loading.background
            // Each drawable is recoloured only when it has the expected type; any other type keeps
            // the colours from the layout.
            if (shape is GradientDrawable) {
                shape.color = ColorStateList.valueOf(ColorUtils.setAlphaComponent(Color.WHITE, 20))
            }
            val layerDrawable: Drawable = pgb_loading.progressDrawable
            if (layerDrawable is RotateDrawable) {
                layerDrawable.setTint(Color.WHITE)
            }
            // Clearing the container first makes the loading view its only child, filling it in
            // both directions.
            adProcess.removeAllViews()
            adProcess.addView(inflate, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The shared elapsed counter is reset before the runnable is posted, so this splash
            // does not start from time left over by an earlier run.
            AdManager.elapsedMillis = 0L
            AdManager.handler?.post(ProgressRunnable(pgb_loading, txt_loading))
        }

        // The ad is requested whether or not the layout had the ad_process container.
        AdManager.INSTANCE.loadAd(this, "op_start", SplashAdCallback(this))
        Glide.with(this).load(R.drawable.ic_app)
            .into(findViewById<ImageView>(R.id.img_logo))
        Glide.with(this).load(R.drawable.bg_sub)
            .into(findViewById<ImageView>(R.id.img_bg))
    }
}
