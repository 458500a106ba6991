/*
 * Pager listener that keeps SavedDocumentPreviewActivity's current page index, image path and
 * counter text in step with the selected page; scroll events are ignored.
 */
package com.telsano.camscannerhd.activity;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

public final class SavedPagePagerListener implements ViewPager.OnPageChangeListener {
    public final SavedDocumentPreviewActivity.PageLoader owner;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("SavedDocumentPreviewAct", "onPageSelected: "+position );
        // The activity is reached through the PageLoader's owner field.
        SavedDocumentPreviewActivity activity = owner.owner;
        activity.currentPage = position;
        activity.currentPageData = SavedDocumentPreviewActivity.pages.get(position).imagePath;
        // The counter is one-based, so position 0 of 5 pages reads "1 / 5".
        activity.pageCounterText.setText(String.format("%s / %s",  activity.currentPage + 1,  SavedDocumentPreviewActivity.pages.size()));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    public SavedPagePagerListener(SavedDocumentPreviewActivity.PageLoader owner) {
        this.owner = owner;
    }
}
