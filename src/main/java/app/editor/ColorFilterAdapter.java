/*
 * Shows one list row for each entry in filterNames. Each row has a thumbnail of the shared
 * AppConstants.previewBitmap, run through the filter for that row. Row 0 shows the bitmap
 * unchanged, and rows 1 to 11 call the matching ColorFilters method on every bind. The row equal
 * to AppConstants.selectedFilter gets the selected border and a black label, and the other rows
 * get the unselected border and a white label. Each row receives a ColorFilterClickListener that
 * holds its position.
 */
package app.editor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsano.camscannerhd.R;

import common.AppConstants;
import filters.ColorFilters;

public final class ColorFilterAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * One ColorFilters instance serves every bind of this adapter.
     */
    public ColorFilters filters = new ColorFilters();

    public String[] filterNames;

    public ColorFilterAdapter(Activity activity, String[] filterNames) {
        this.activity = activity;
        this.filterNames = filterNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorFilterViewHolder(LayoutInflater.from(activity).inflate(R.layout.color_filter_list_item, parent, false));
    }


    @Override
    public int getItemCount() {
        // The row count comes only from filterNames, so the array's order has to match the switch
        // below: the name at index 3 labels the applyFilter3 thumbnail.
        return filterNames.length;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorFilterViewHolder viewHolder = (ColorFilterViewHolder) holder;
        viewHolder.filterName.setText(filterNames[position]);
        // The position picks the filter. Positions 0 to 11 set an image. A higher position falls
        // to default and sets none, so a recycled holder keeps the bitmap it last showed.
        switch (position) {
            case 0:
                // Position 0 is the unfiltered original, shown as is.
                viewHolder.filterImage.setImageBitmap(AppConstants.previewBitmap);
                break;

            case 1:
                // Each bind calls the filter again on the current previewBitmap, so rebinding
                // after the preview changes refreshes the thumbnails.
                viewHolder.filterImage.setImageBitmap(filters.applyFilter1(activity, AppConstants.previewBitmap));
                break;
            case 2:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter2(activity, AppConstants.previewBitmap));
                break;
            case 3:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter3(activity, AppConstants.previewBitmap));
                break;
            case 4:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter4(activity, AppConstants.previewBitmap));
                break;
            case 5:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter5(activity, AppConstants.previewBitmap));
                break;
            case 6:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter6(activity, AppConstants.previewBitmap));
                break;
            case 7:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter7(activity, AppConstants.previewBitmap));
                break;
            case 8:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter8(activity, AppConstants.previewBitmap));
                break;

            case 9:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter9(activity, AppConstants.previewBitmap));
                break;

            case 10:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter10(activity, AppConstants.previewBitmap));
                break;

            case 11:
                viewHolder.filterImage.setImageBitmap(filters.applyFilter11(activity, AppConstants.previewBitmap));
                break;

            default:
                break;
        }


        viewHolder.itemView.setOnClickListener(new ColorFilterClickListener(this , position));
        // Both branches set the border and the text color, so a recycled holder never carries the
        // selected look onto another row.
        if (AppConstants.selectedFilter == position) {
            viewHolder.imageLayout.setBackground(activity.getResources().getDrawable(R.drawable.img_border_selected));
            viewHolder.filterName.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            viewHolder.imageLayout.setBackground(activity.getResources().getDrawable(R.drawable.img_border_unselected));
            viewHolder.filterName.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    /**
     * Looks up the border layout, thumbnail and label once for each inflated row.
     */
    public final class ColorFilterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout imageLayout;
        public ImageView filterImage;
        public TextView filterName;

        public ColorFilterViewHolder(View view) {
            super(view);
            this.imageLayout = (LinearLayout) view.findViewById(R.id.ly_img);
            this.filterImage = (ImageView) view.findViewById(R.id.iv_filter_view);
            this.filterName = (TextView) view.findViewById(R.id.tv_filter_name);
        }
    }
}
