/*
 * Serves the preview screen's ViewPager. Each page's image is loaded from its imagePath with Glide
 * into a new ImageView, which doubles as the page's key. Views are added in instantiateItem and
 * removed in destroyItem. The pages list is held by reference.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;

import java.util.ArrayList;

import model.DocumentEntry;

/**
 * The pages of the preview screen's pager, one image each.
 */
public final class PreviewPagerAdapter extends PagerAdapter {
    public final SavedDocumentPreviewActivity activity;
    public final ArrayList<DocumentEntry> pages;

    public PreviewPagerAdapter(SavedDocumentPreviewActivity activity, ArrayList<DocumentEntry> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(this.activity);
        // Glide fills the view asynchronously, so a page may show empty for a moment after it is
        // added.
        Glide.with(this.activity).load(this.pages.get(position).imagePath).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
