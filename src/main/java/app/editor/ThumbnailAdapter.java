/*
 * Serves the preview screen's thumbnail strip from the static SavedDocumentPreviewActivity.pages
 * list, loading each thumbnail with Glide. A tap on a thumbnail moves the activity's ViewPager to
 * the same index. Both views index the same list, so thumbnail i matches pager page i.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.SavedDocumentPreviewActivity;

/**
 * The thumbnail strip of the preview screen; a thumbnail turns the pager to its page.
 */
public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbViewHolder> {
    public final SavedDocumentPreviewActivity activity;

    public ThumbnailAdapter(SavedDocumentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbViewHolder holder, int position) {
        Glide.with(this.activity).load(SavedDocumentPreviewActivity.pages.get(position).imagePath).into(holder.thumbImage);
        // Captures the bind-time position, which is also the pager's page index.
        holder.itemView.setOnClickListener(v -> this.activity.viewPager.setCurrentItem(position));
    }

    @Override
    public int getItemCount() {
        // Reads the static list on every call, so its size must match what the pager holds.
        return SavedDocumentPreviewActivity.pages.size();
    }

    public static final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbImage;

        public ThumbViewHolder(View view) {
            super(view);
            this.thumbImage = view.findViewById(R.id.iv_thumb);
        }
    }
}
