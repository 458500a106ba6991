/*
 * Lists fonts from the assets "font/" folder by file name. Each row draws its label in its own
 * typeface, "None" for row 0 and "Sample" for the rest. The row equal to
 * AppConstants.selectedFontIndex gets the selected background and white text. Taps go to a
 * FontClickListener that carries the row's position.
 */
package app.editor;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsano.camscannerhd.R;

import java.util.ArrayList;

import common.AppConstants;

public final class FontAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<String> fontNames;

    public FontAdapter(Activity activity, ArrayList<String> fontNames) {
        this.activity = activity;
        this.fontNames = fontNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(activity).inflate(R.layout.font_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.fontNames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        AssetManager assets = this.activity.getAssets();
        // The typeface is loaded from assets on every bind. createFromAsset throws a
        // RuntimeException if "font/" plus the name is not an asset.
        viewHolder.fontName.setTypeface(Typeface.createFromAsset(assets, "font/" + fontNames.get(position)));
        viewHolder.fontLayout.setOnClickListener(new FontClickListener(this, position));
        // Only the label differs for row 0; it is still drawn in the typeface of fontNames at
        // index 0.
        viewHolder.fontName.setText(position == 0 ? "None" : "Sample");
        if (AppConstants.selectedFontIndex == position) {
            viewHolder.fontLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.selected_font_bg));
            viewHolder.fontName.setTextColor(this.activity.getResources().getColor(R.color.white));
            // The return keeps the unselected styling below from overwriting the selected one.
            return;
        }
        // Reset on every unselected bind, so recycled rows lose any earlier highlight.
        viewHolder.fontLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.unselected_font_bg));
        viewHolder.fontName.setTextColor(this.activity.getResources().getColor(R.color.txt_color));
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout fontLayout;
        public TextView fontName;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.fontLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            this.fontName = (TextView) itemView.findViewById(R.id.tv_fontStyle);
        }
    }
}
