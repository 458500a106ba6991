/*
 * Supplies the editor's tool bar. The constructor creates nine fixed EditToolItem entries, each
 * with an icon, an id and a title. Every bound row gets an EditToolClickListener holding its
 * position. That listener looks up the id by position and casts listener to
 * DocumentEditorActivity, so the object passed in here has to be one.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsano.camscannerhd.R;

import java.util.ArrayList;

import model.EditToolItem;

public final class EditToolsAdapter extends RecyclerView.Adapter {


    public EditToolListener listener;
    /**
     * List order is display order, and the ids run 1 to 9 in that same order. The id, not the
     * position, is what the click listener switches on.
     */
    public ArrayList<EditToolItem> tools = new ArrayList<>();

    public EditToolsAdapter(EditToolListener editToolListener, Context context) {
        this.listener = editToolListener;
        // Titles come from the constructor's Context; rows are inflated later from the parent's
        // context instead.
        this.tools.add(new EditToolItem(R.drawable.ic_color_filter, 1, context.getString(R.string.color_filter)));
        this.tools.add(new EditToolItem(R.drawable.ic_adjust, 2, context.getString(R.string.adjust)));
        this.tools.add(new EditToolItem(R.drawable.ic_highlight_edit, 3, context.getString(R.string.high_light)));
        this.tools.add(new EditToolItem(R.drawable.ic_picture, 4, context.getString(R.string.pic)));
        this.tools.add(new EditToolItem(R.drawable.ic_sign, 5, context.getString(R.string.signature)));
        this.tools.add(new EditToolItem(R.drawable.ic_watermark, 6, context.getString(R.string.watermark)));
        this.tools.add(new EditToolItem(R.drawable.ic_text, 7, context.getString(R.string.text)));
        this.tools.add(new EditToolItem(R.drawable.ic_overlay, 8, context.getString(R.string.overlay)));
        this.tools.add(new EditToolItem(R.drawable.ic_color_effect, 9, context.getString(R.string.color_effect)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditToolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_tools_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.tools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditToolViewHolder viewHolder = (EditToolViewHolder) holder;
        viewHolder.toolIcon.setImageResource(this.tools.get(position).icon);
        viewHolder.toolName.setText(this.tools.get(position).title);
        // Every bind makes a new listener for the current position, so a recycled row always acts
        // for the tool it now shows.
        viewHolder.itemView.setOnClickListener(new EditToolClickListener(this , position));
    }

    /**
     * Declares no methods. It only types the object passed in, which the click listener casts to
     * DocumentEditorActivity.
     */
    public interface EditToolListener {
    }

    public final class EditToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView toolIcon;
        public TextView toolName;

        public EditToolViewHolder(View view) {
            super(view);
            this.toolIcon = (ImageView) view.findViewById(R.id.iv_toolIcon);
            this.toolName = (TextView) view.findViewById(R.id.txtIconName);
        }
    }
}
