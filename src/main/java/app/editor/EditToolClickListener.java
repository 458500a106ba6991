/*
 * Handles a tap on an editor tool button. It reads the tool's id from EditToolsAdapter.tools,
 * casts the adapter's listener to DocumentEditorActivity, and switches on the value computed from
 * that id. Cases 0, 1, 2, 7 and 8 pick a panel and prepare its contents. They then fall through to
 * a shared tail that slides the panel up and hides the toolbar and bottom panel. The other cases
 * change the activity's views themselves and return before that tail.
 */
package app.editor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsano.camscannerhd.R;
import com.telsano.camscannerhd.activity.DocumentEditorActivity;

import java.util.Objects;

import app.ui.listeners.TextColors;

public final class EditToolClickListener implements View.OnClickListener {
    public final EditToolsAdapter toolsAdapter;
    public final int position;

    public EditToolClickListener(EditToolsAdapter editToolsAdapter, int i) {
        this.toolsAdapter = editToolsAdapter;
        this.position = i;
    }


    @Override
    public void onClick(View view) {
        EditToolsAdapter editToolsAdapter = this.toolsAdapter;
        EditToolsAdapter.EditToolListener listener = editToolsAdapter.listener;
        int toolId = editToolsAdapter.tools.get(this.position).id;
        // The listener must be a DocumentEditorActivity; any other EditToolListener makes this
        // cast throw ClassCastException. A null listener passes the cast and is stopped by
        // requireNonNull on the next line.
        DocumentEditorActivity editorActivity = (DocumentEditorActivity) listener;
        Objects.requireNonNull(editorActivity);
        // Only the cases that break assign this, and only those cases reach its use after the
        // switch.
        LinearLayout toShow;
        switch (u.g_2.c(toolId)) {
            case 0:
                toShow = editorActivity.filterPanel;
                editorActivity.filterRecycler.setHasFixedSize(true);
                editorActivity.filterRecycler.setLayoutManager(new LinearLayoutManager(editorActivity, LinearLayoutManager.HORIZONTAL, false));
                // A new ColorFilterAdapter is built on every tap, so its thumbnails are rebuilt
                // from the current preview bitmap.
                editorActivity.colorFilterAdapter = new ColorFilterAdapter(editorActivity, editorActivity.filterNames);
                editorActivity.filterRecycler.setAdapter(editorActivity.colorFilterAdapter);
                editorActivity.colorFilterAdapter.notifyDataSetChanged();
                break;
            case 1:
                toShow = editorActivity.adjustPanel;
                break;
            case 2: {
                toShow = editorActivity.highlightPanel;
                editorActivity.drawingView.c(true);
                ff.f_2 photoEditor = editorActivity.drawingView;
                int brushColor = editorActivity.highlightColor;
                ff.a_2 brushView = photoEditor.b;
                // The brush color is copied from highlightColor only when the brush view exists;
                // otherwise the color is left unapplied.
                if (brushView != null) {
                    brushView.setBrushColor(brushColor);
                }
                // Highlight becomes the active mode. Its options and selected icon show, the erase
                // options hide, the highlight swatch text turns black and the other two swatches
                // turn white.
                editorActivity.highlightOptions.setVisibility(View.VISIBLE);
                editorActivity.eraseOptions.setVisibility(View.GONE);
                editorActivity.highlightIcon.setImageResource(R.drawable.bic_highlight_selection);
                editorActivity.eraseIcon.setImageResource(R.drawable.bic_erase);
                TextColors.applyTextColor(editorActivity, R.color.black, editorActivity.highlightSwatch);
                TextColors.applyTextColor(editorActivity, R.color.white, editorActivity.highlightWhiteSwatch);
                TextColors.applyTextColor(editorActivity, R.color.white, editorActivity.eraseSwatch);
                break;
            }
            case 3: {
                // Configure and open the image picker
                fd.e_2.c_2 multi = fd.e_2.c(editorActivity);
                // After the builder calls below, this case returns, so no panel slides up and the
                // toolbar and bottom panel keep their visibility.
                multi.d();
                multi.e();
                multi.a();
                multi.a.E = true;
                multi.b("Gallery");
                cd.b_2 config = multi.a;
                config.D = true;
                config.F = true;
                config.O = true;
                config.H = 1;
                config.G = false;
                multi.c(editorActivity.getString(R.string.select_image_limit));
                multi.a.Q = 100;
                multi.f();
                return;
            }
            case 4:
                // Signature mode hides the toolbar and bottom panel itself and shows the signature
                // layout and panel. It also hides the extra section and resets the signature view
                // before returning.
                editorActivity.signatureIcon.setImageResource(R.drawable.ic_create_sig_selection);
                editorActivity.savedSignatureIcon.setImageResource(R.drawable.ic_saved_sig);
                TextColors.applyTextColor(editorActivity, R.color.black, editorActivity.signatureBlack);
                TextColors.applyTextColor(editorActivity, R.color.light_bg_color, editorActivity.signatureLight);
                editorActivity.toolbarPanel.setVisibility(View.INVISIBLE);
                editorActivity.bottomPanel.setVisibility(View.INVISIBLE);
                editorActivity.signatureLayout.setVisibility(View.VISIBLE);
                editorActivity.signaturePanel.setVisibility(View.VISIBLE);
                editorActivity.signatureExtra.setVisibility(View.GONE);
                editorActivity.signatureView.reset();
                return;
            case 5:
                // The text field is cleared before the keyboard opens on it, so each new entry
                // starts empty.
                editorActivity.textInput.setText("");
                editorActivity.showSoftKeyboard(editorActivity.textInput);
                editorActivity.toolbarPanel.setVisibility(View.INVISIBLE);
                editorActivity.bottomPanel.setVisibility(View.INVISIBLE);
                editorActivity.textEditLayout.setVisibility(View.VISIBLE);
                return;
            case 6:
                // Leaves all of this tool's work to the activity, passing an empty string and
                // false.
                editorActivity.showTextInput("", false);
                return;
            case 7:
                toShow = editorActivity.fontPanel;
                editorActivity.fontRecycler.setHasFixedSize(true);
                editorActivity.fontRecycler.setLayoutManager(new LinearLayoutManager(editorActivity, LinearLayoutManager.HORIZONTAL, false));
                editorActivity.textStyleAdapter = new TextStyleAdapter(editorActivity);
                editorActivity.fontRecycler.setAdapter(editorActivity.textStyleAdapter);
                editorActivity.textStyleAdapter.notifyDataSetChanged();
                break;
            case 8:
                toShow = editorActivity.overlayPanel;
                editorActivity.overlayRecycler.setHasFixedSize(true);
                editorActivity.overlayRecycler.setLayoutManager(new LinearLayoutManager(editorActivity, LinearLayoutManager.HORIZONTAL, false));
                // The overlay list uses a CropErrorRunnable built on the activity as its adapter.
                editorActivity.overlayAdapter = new CropErrorRunnable(editorActivity);
                editorActivity.overlayRecycler.setAdapter(editorActivity.overlayAdapter);
                editorActivity.overlayAdapter.notifyDataSetChanged();
                break;
            default:
                // Any other value does nothing and leaves every panel as it was.
                return;
        }
        // Shared tail for cases 0, 1, 2, 7 and 8: the chosen panel slides up while the toolbar and
        // bottom panel are hidden.
        editorActivity.slideUpAnimation(toShow);
        editorActivity.toolbarPanel.setVisibility(View.INVISIBLE);
        editorActivity.bottomPanel.setVisibility(View.INVISIBLE);
    }
}
