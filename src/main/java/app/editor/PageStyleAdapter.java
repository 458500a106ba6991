/*
 * Base for the editor's whole-page style strips. The constructor scales the current preview page
 * to a 120-pixel-wide thumbnail once. Each bind asks the subclass to draw that thumbnail in the
 * row's style and to report which row is selected. A tap hands the row to select, redraws the page
 * and rebinds the strip.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.DocumentEditorActivity;

import common.AppConstants;

/**
 * A strip of whole-page styles, each row a thumbnail of the page in that style; tapping a row
 * makes it the page's style and redraws the page.
 */
abstract class PageStyleAdapter extends RecyclerView.Adapter {
    final DocumentEditorActivity activity;
    final String[] names;
    /**
     * Shared by every row. Subclasses must draw each preview into a new bitmap, not into this one.
     */
    final Bitmap thumb;

    PageStyleAdapter(DocumentEditorActivity activity, int namesRes) {
        this.activity = activity;
        this.names = activity.getResources().getStringArray(namesRes);
        Bitmap page = AppConstants.previewBitmap;
        // Keeps the page's aspect ratio using integer maths. A 1000 x 1400 page gives 120 x 168. A
        // 2000 x 10 page gives 0, which is raised to 1. AppConstants.previewBitmap must be set and
        // have a non-zero width.
        this.thumb = Bitmap.createScaledBitmap(page, 120, Math.max(1, 120 * page.getHeight() / page.getWidth()), true);
    }

    abstract Bitmap preview(Bitmap thumb, int position);

    abstract int selected();

    abstract void select(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.color_filter_list_item, parent, false)) {
        };
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        TextView name = row.findViewById(R.id.tv_filter_name);
        name.setText(names[position]);
        ((ImageView) row.findViewById(R.id.iv_filter_view)).setImageBitmap(preview(thumb, position));
        boolean on = position == selected();
        row.findViewById(R.id.ly_img).setBackgroundResource(on ? R.drawable.img_border_selected : R.drawable.img_border_unselected);
        name.setTextColor(activity.getResources().getColor(on ? R.color.black : R.color.white));
        // Uses the position captured at bind time. notifyDataSetChanged afterwards rebinds all
        // rows, so the highlight and the text colours follow the new selection.
        row.setOnClickListener(v -> {
            select(position);
            activity.renderPage();
            notifyDataSetChanged();
        });
    }
}
