/*
 * Shows the pages of a document group followed by one trailing entry for a new scan. Page rows
 * load their image with Glide, are labeled by one-based position, and show a note icon unless the
 * page text is still the placeholder. Taps on a page go to GroupDocumentClickListener and
 * MoreClickListener. Every row's new-scan layout gets a NoteOrGroupClickListener, but that layout
 * is visible only on the last row.
 */
package app.editor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsano.camscannerhd.R;

import java.util.ArrayList;

import app.ui.listeners.MoreClickListener;
import app.ui.listeners.NoteOrGroupClickListener;
import model.DocumentEntry;

public final class GroupDocumentAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The last element stands for the new-scan entry, so a list of n elements shows n-1 pages. An
     * empty list binds nothing.
     */
    public ArrayList<DocumentEntry> pages;

    public GroupDocumentAdapter(Activity activity, ArrayList<DocumentEntry> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_doc_item_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupDocumentViewHolder viewHolder = (GroupDocumentViewHolder) holder;
        // The last item is the "new scan" entry; all others are pages
        if (position < this.pages.size() - 1) {
            viewHolder.newScanLayout.setVisibility(View.GONE);
            viewHolder.docLayout.setVisibility(View.VISIBLE);
            Glide.with(this.activity).load(this.pages.get(position).imagePath).into(viewHolder.docImage);
            TextView textView = viewHolder.docName;
            textView.setText("Page " + (position + 1));
            viewHolder.docImage.setOnClickListener(new GroupDocumentClickListener(this, position));
            viewHolder.moreButton.setOnClickListener(new MoreClickListener(this, position, viewHolder, 1));
            // This is an exact, case-sensitive comparison with the placeholder, so any change to
            // the text, even whitespace, shows the note icon.
            if (this.pages.get(position).text.equals("Insert text here...")) {
                viewHolder.noteIcon.setVisibility(View.GONE);
            } else {
                viewHolder.noteIcon.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.newScanLayout.setVisibility(View.VISIBLE);
            viewHolder.docLayout.setVisibility(View.GONE);
        }
        // Set on every row, but it can be tapped only where the layout is visible, which is the
        // last row.
        viewHolder.newScanLayout.setOnClickListener(new NoteOrGroupClickListener(this, 2));
    }

    public final class GroupDocumentViewHolder extends RecyclerView.ViewHolder {
        public ImageView docImage;
        public RelativeLayout docLayout;
        public TextView docName;
        public RelativeLayout newScanLayout;
        public ImageView noteIcon;
        public ImageView moreButton;

        public GroupDocumentViewHolder(View view) {
            super(view);
            this.docImage = (ImageView) view.findViewById(R.id.iv_doc);
            this.docName = (TextView) view.findViewById(R.id.tv_doc_name);
            this.noteIcon = (ImageView) view.findViewById(R.id.iv_note);
            this.moreButton = (ImageView) view.findViewById(R.id.iv_doc_item_more);
            this.newScanLayout = (RelativeLayout) view.findViewById(R.id.newScanLayout);
            this.docLayout = (RelativeLayout) view.findViewById(R.id.docLayout);
        }
    }
}
