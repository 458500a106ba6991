/*
 * Keeps the saved-document edit screen in step with its pager. On each selected page it records
 * the position, puts that page's bitmap in AppConstants.currentBitmap, stores the page name and
 * updates the counter.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.telsano.camscannerhd.activity.SavedEditDocumentActivity;

import common.AppConstants;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
  public final SavedEditDocumentActivity activity;

  @Override public final void onPageSelected(int position) {
Log.e("SavedEditDocument", "onPageSelected: " + position);
  	// currentPosition must be set first, since the next lines index pages by it; position must lie
  	// within pages.
  	activity.currentPosition = position;
    AppConstants.currentBitmap = activity.pages .get(activity.currentPosition ).pageData ;
    activity.currentPageName = activity.pages .get(activity.currentPosition ).pageName ;
    // The counter is one-based, so position 0 of 4 pages shows "1 / 4".
    activity.pageCountText .setText(String.format("%s / %s",  (activity.currentPosition ) + 1, activity.pages
        .size()));
    Log.e("SavedEditDocument", "onPageSelected: " + activity.currentPageName );
}

  @Override public final void onPageScrollStateChanged(int state) {
  }

  @Override public final void onPageScrolled(int position, float offset, int offsetPixels) {
  }

  public PageChangeListener(SavedEditDocumentActivity activity) {
    this.activity = activity;
  }
}
