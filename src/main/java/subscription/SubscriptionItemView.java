package subscription;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.telsano.camscannerhd.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionItemView extends ConstraintLayout {
    /**
     * Maps view ids, boxed as Integer keys, to child views already found.
     */
    public LinkedHashMap viewCache;

    public SubscriptionItemView(Context context) {
        super(context);
        viewCache = new LinkedHashMap();
        // Inflates subs_item into this layout, so its children are found through this view.
        View.inflate(context, R.layout.subs_item, this);
    }

    // Looks a child view up by id once and keeps it for later calls.
    public final View findCachedView(int viewId) {
        View view = (View) viewCache.get(viewId);
        // A missing id is not cached, so it is searched for again on every call.
        if (view == null) {
            view = findViewById(viewId);
            if (view == null) {
                return null;
            }
            viewCache.put(viewId, view);
        }

        return view;
    }

    public final void setPrice(String price) {
        Intrinsics.checkNotNullParameter(price, "price");
        ((TextView) findCachedView(R.id.txt_price)).setText(price);
    }

    public final void setChecked(boolean isChecked) {
        Glide.with(getContext()).load(isChecked ? R.drawable.ic_check_box : R.drawable.ic_circle_uncheck).into((ImageView) findCachedView(R.id.img_check));
    }
}
