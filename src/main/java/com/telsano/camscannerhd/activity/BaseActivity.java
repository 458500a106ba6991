/*
 * Gives every screen the same ad and navigation helpers, all going through AdManager. Banners and
 * native ads load first and are shown in a container only once loading succeeds. openScreen loads
 * an interstitial, then starts the activity whose simple name is held in
 * AppConstants.targetActivity, so callers must set that field before calling it.
 */
package com.telsano.camscannerhd.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import adsmanager.AdError;
import adsmanager.AdManager;
import common.AppConstants;

/**
 * Base of every screen: ads in a container, the interstitial before a screen opens, and content URIs
 * for the files the app shares.
 */
public class BaseActivity extends AppCompatActivity {

    public static Uri getFileUri(String path, Context context) {
        // The authority is the package name plus '.provider'. It must match the FileProvider
        // declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    /** Loads the banner of position and shows it in container. */
    public void loadBannerAd(String position, ViewGroup container) {
        // Banners take the same load-then-show path as native ads.
        showNativeAd(position, container);
    }

    /** Loads the ad of position and shows it in container once loaded. */
    public void showNativeAd(String position, ViewGroup container) {
        AdManager.INSTANCE.loadAd(this, position, new AdManager.AdLoadCallback() {
            @Override
            public void onLoaded() {
                AdManager.showAd(BaseActivity.this, position, container, 0);
            }
        });
    }

    /** Shows the interstitial of adPosition, then the screen named by AppConstants.targetActivity. */
    public void openScreen(String adPosition) {
        openScreen(adPosition, new Intent());
    }

    /** The same, the screen started with the extras and flags of intent. */
    public void openScreen(String adPosition, Intent intent) {
        AdManager.INSTANCE.loadAd(this, adPosition, new AdManager.AdLoadCallback() {
            @Override
            public void onLoaded() {
                // The target screen starts right after showAd returns, without waiting for the ad
                // to close.
                AdManager.showAd(BaseActivity.this, adPosition, null, 12);
                startTargetActivity(intent);
            }

            @Override
            public void onError(AdError error) {
                // A failed load still opens the screen, so navigation does not stall when no ad is
                // available.
                startTargetActivity(intent);
            }
        });
    }

    private void startTargetActivity(Intent intent) {
        // The class name is built as package + '.activity.' + targetActivity. For example,
        // 'CurrentFilterActivity' gives <package>.activity.CurrentFilterActivity. setClassName
        // keeps the extras and flags already on intent.
        startActivity(intent.setClassName(this, getPackageName() + ".activity." + AppConstants.targetActivity));
    }
}
