/*
 * Serves the saved-page editor's ViewPager. It builds one ImageView per page from the page's
 * already-decoded pageData bitmap and uses each view as its own page key. The pages list is held
 * by reference, so getCount follows later changes to it. The pager only picks those changes up
 * after notifyDataSetChanged.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.telsano.camscannerhd.activity.SavedEditDocumentActivity;

import java.util.ArrayList;

import model.DocumentEntry;

/**
 * The pages of the saved-page editor's pager, each showing its decoded image.
 */
public final class PageThumbAdapter extends PagerAdapter {
    public final SavedEditDocumentActivity activity;
    public final ArrayList<DocumentEntry> pages;

    public PageThumbAdapter(SavedEditDocumentActivity activity, ArrayList<DocumentEntry> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the view itself, so identity is the whole
        // test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(this.activity);
        image.setImageBitmap(this.pages.get(position).pageData);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, so pages the pager drops leave the
        // container.
        container.removeView((View) object);
    }
}
