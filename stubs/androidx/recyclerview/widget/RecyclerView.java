// Stand-in for androidx.recyclerview.widget.RecyclerView: one child view per adapter item, bound and rebound on notify, laid out as a scrolling list or grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates and keeps a view for every item, with no recycling and no skipping of items off screen,
 * unlike the library, which only lays out and binds items near the visible window.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final int touchSlop;
    private int[] lineStarts = new int[1];
    private int cellSize;
    private int maxScroll;
    private float lastX, lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Empty in this stub; in the library the flag lets layout skip re-measuring the RecyclerView
     * itself.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        scrollTo(0, 0);
        refresh();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        scrollTo(0, 0);
        refresh();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    void refresh() {
        int count = adapter == null || layoutManager == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                ViewHolder fresh = adapter.onCreateViewHolder(this, type);
                fresh.viewType = type;
                if (holder == null) {
                    holders.add(fresh);
                } else {
                    removeView(holder.itemView);
                    holders.set(i, fresh);
                }
                addView(fresh.itemView, i);
                holder = fresh;
            }
            bind(holder, i, null);
        }
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        requestLayout();
    }

    void rebind(int position, Object payload) {
        if (position >= 0 && position < holders.size()) {
            bind(holders.get(position), position, payload);
            requestLayout();
        }
    }

    private void bind(ViewHolder holder, int position, Object payload) {
        // Carries at most one payload; the library merges the payloads of all pending changes into
        // the list.
        List<Object> payloads = payload == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(payload));
        adapter.onBindViewHolder(holder, position, payloads);
    }

    private boolean vertical() {
        return !(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() == VERTICAL;
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int span = spanCount();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int crossMode = MeasureSpec.getMode(crossSpec);
        cellSize = crossMode == MeasureSpec.UNSPECIFIED ? 0 : (MeasureSpec.getSize(crossSpec) - crossPadding) / span;
        int cellSpec = span == 1 ? crossSpec : MeasureSpec.makeMeasureSpec(cellSize + crossPadding, crossMode);
        int lines = (getChildCount() + span - 1) / span;
        int[] lineSizes = new int[lines];
        int maxCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (vertical) {
                measureChildWithMargins(child, cellSpec, 0, free, 0);
                lineSizes[i / span] = Math.max(lineSizes[i / span], child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                maxCross = Math.max(maxCross, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            } else {
                measureChildWithMargins(child, free, 0, cellSpec, 0);
                lineSizes[i / span] = Math.max(lineSizes[i / span], child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxCross = Math.max(maxCross, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        if (cellSize == 0) {
            cellSize = maxCross;
        }
        lineStarts = new int[lines + 1];
        for (int i = 0; i < lines; i++) {
            lineStarts[i + 1] = lineStarts[i] + lineSizes[i];
        }
        int content = lineStarts[lines];
        int crossContent = span == 1 ? maxCross : cellSize * span;
        int width = resolveSize((vertical ? crossContent : content) + getPaddingLeft() + getPaddingRight(), widthSpec);
        int height = resolveSize((vertical ? content : crossContent) + getPaddingTop() + getPaddingBottom(), heightSpec);
        setMeasuredDimension(width, height);
        maxScroll = Math.max(0, vertical ? content + getPaddingTop() + getPaddingBottom() - height
                : content + getPaddingLeft() + getPaddingRight() - width);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int span = spanCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int along = lineStarts[i / span];
            int across = (i % span) * cellSize;
            int x = getPaddingLeft() + lp.leftMargin + (vertical ? across : along);
            int y = getPaddingTop() + lp.topMargin + (vertical ? along : across);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        scrollWithin(vertical ? getScrollY() : getScrollX());
    }

    private void scrollWithin(int offset) {
        offset = Math.max(0, Math.min(maxScroll, offset));
        if (vertical()) {
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
    }

    private float dragDistance(MotionEvent event) {
        return vertical() ? lastY - event.getY() : lastX - event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && Math.abs(dragDistance(event)) > touchSlop) {
            dragging = true;
            lastX = event.getX();
            lastY = event.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Scrolls only while the finger moves; there is no fling on release, unlike the
            // library.
            scrollWithin((vertical() ? getScrollY() : getScrollX()) + (int) dragDistance(event));
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children get MarginLayoutParams, not RecyclerView.LayoutParams as in the library.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Empty: RecyclerView lays out the children itself from the manager's orientation and span
     * count, whereas in the library the manager does the layout.
     */
    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebinds at once; the library defers the work to the next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.refresh();
            }
        }

        /**
         * Rebinds immediately instead of at the next layout pass, as the library does.
         */
        public final void notifyItemChanged(int position, Object payload) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebind(position, payload);
            }
        }
    }
}
