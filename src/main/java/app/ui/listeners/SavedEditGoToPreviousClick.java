/*
 * Steps the saved-page editor back one page and makes that page current. The first page stays
 * first. It updates the current index, the shared current bitmap and the page name, then moves the
 * pager to the new index.
 */
package app.ui.listeners;

import com.telsano.camscannerhd.activity.SavedEditDocumentActivity;

import common.AppConstants;

/**
 * Moves the saved-page editor to the page before the current one (the first page stays first) and
 * makes it the current page.
 */
public final class SavedEditGoToPreviousClick implements Runnable {
    public final SavedEditDocumentActivity activity;
    public final int kind;

    public SavedEditGoToPreviousClick(SavedEditDocumentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Clamped at 0, so index 3 becomes 2 and index 0 stays 0. The pages list must not be
        // empty.
        activity.currentPosition = Math.max(0, activity.currentPosition - 1);
        // The shared bitmap and the page name are updated before the pager moves, so both already
        // match when the page changes.
        AppConstants.currentBitmap = activity.pages.get(activity.currentPosition).pageData;
        activity.currentPageName = activity.pages.get(activity.currentPosition).pageName;
        activity.viewPager.setCurrentItem(activity.currentPosition);
    }
}
