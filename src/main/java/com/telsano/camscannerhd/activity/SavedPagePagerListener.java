package com.telsano.camscannerhd.activity;

import android.util.Log;

/**
 * Keeps the activity's current page, page data and counter text in step with the pager.
 */
public final class SavedPagePagerListener implements r1.b_2.i_2 {
    public final SavedDocumentPreviewActivity.PageLoader owner;

    @Override
    public void a(int position, float positionOffset) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("SavedDocumentPreviewAct", "onPageSelected: "+position );
        SavedDocumentPreviewActivity activity = owner.owner;
        activity.currentPage = position;
        activity.currentPageData = SavedDocumentPreviewActivity.pages.get(position).imagePath;
        // The counter is 1-based. For example, position 0 of 3 pages shows "1 / 3".
        activity.pageCounterText.setText(String.format("%s / %s",  activity.currentPage + 1,  SavedDocumentPreviewActivity.pages.size()));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    public SavedPagePagerListener(SavedDocumentPreviewActivity.PageLoader owner) {
        this.owner = owner;
    }
}
