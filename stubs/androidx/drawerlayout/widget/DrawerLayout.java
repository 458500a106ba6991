// Stand-in for androidx.drawerlayout.widget.DrawerLayout: the children with a start/end layout_gravity are drawers, shown while open over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout, so drawers are stacked over the content; the library's DrawerLayout is a
 * ViewGroup that slides drawers in from the edge.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    private boolean isDrawer(View child) {
        int side = side(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        // Shows the drawer at once, with no slide animation or dimmed scrim behind it.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            // A missing drawer is ignored here; the library throws IllegalArgumentException.
            drawer.setVisibility(GONE);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void open() {
        openDrawer(Gravity.START);
    }

    public void close() {
        closeDrawer(Gravity.START);
    }

    public boolean isOpen() {
        return isDrawerOpen(Gravity.START);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean anyOpen = false;
            Rect bounds = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == VISIBLE) {
                    anyOpen = true;
                    child.getHitRect(bounds);
                    if (bounds.contains((int) event.getX(), (int) event.getY())) {
                        return false;
                    }
                }
            }
            if (anyOpen) {
                closeDrawers();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
