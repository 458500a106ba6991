// Stand-in for androidx.viewpager.widget.ViewPager: shows the adapter's current page, a horizontal swipe turns it.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the current page instantiated, with no neighbours kept off screen, unlike the
 * library's default limit of one page on each side.
 */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private int current;
    private Object currentObject;
    private float downX;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            removePage();
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            showPage();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: the page changes at once, and onPageScrolled is reported just once
     * with offset zero.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(adapter.getCount() - 1, item));
        if (item == current && currentObject != null) {
            return;
        }
        removePage();
        current = item;
        showPage();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    void dataSetChanged() {
        int count = adapter.getCount();
        int position = currentObject == null ? PagerAdapter.POSITION_NONE : adapter.getItemPosition(currentObject);
        if (position == PagerAdapter.POSITION_UNCHANGED && current < count) {
            return;
        }
        removePage();
        int item = Math.max(0, Math.min(count - 1, position >= 0 ? position : current));
        boolean selected = item != current;
        current = item;
        showPage();
        if (selected) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    private void removePage() {
        if (currentObject != null) {
            adapter.destroyItem(this, current, currentObject);
            currentObject = null;
        }
    }

    private void showPage() {
        if (current < adapter.getCount()) {
            currentObject = adapter.instantiateItem(this, current);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(0, widthSpec);
        int height = getDefaultSize(0, heightSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageScrollStateChanged(1);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float dx = event.getX() - downX;
            // Decides by a quarter-width distance alone; the library also weighs fling velocity.
            if (dragging && Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
            if (dragging) {
                for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                    // State goes straight from dragging (1) to idle (0); the settling state (2) is
                    // never reported.
                    listener.onPageScrollStateChanged(0);
                }
            }
            dragging = false;
        } else if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (action == MotionEvent.ACTION_MOVE && !dragging && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return true;
    }
}
