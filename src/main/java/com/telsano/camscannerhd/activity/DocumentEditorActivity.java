/*
 * Edits the page in layers. renderPage rebuilds pageBitmap from the unchanged
 * AppConstants.previewBitmap whenever the filter, sliders, effect or overlay change, so edits
 * never stack. Highlight strokes and stickers stay in their own views until save draws them onto a
 * copy at page scale. Panels slide up through slideUpAnimation, which records openPanel. Back
 * closes the topmost open layer first, then asks before discarding unsaved work. Helper listeners
 * reach back into the editor through its public fields and the static instance.
 */
package com.telsano.camscannerhd.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.telsano.camscannerhd.R;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.ColorFilterAdapter;
import app.editor.CropErrorRunnable;
import app.editor.EditToolsAdapter;
import app.editor.FontAdapter;
import app.editor.TextStyleAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.listeners.DocumentEditorNoopListener;
import app.ui.listeners.ExitEditorClickListener;
import app.ui.listeners.StickerListener;
import app.ui.listeners.TextColorPickerListener;
import app.ui.listeners.TextColors;
import common.AppConstants;
import common.ImageUtils;
import filters.ColorFilters;

/**
 * Edits one saved page (AppConstants.previewBitmap, file in extra "image_path"). Filters,
 * brightness and contrast, overlays and effects redraw the page; highlight strokes and the
 * stickers (pictures, signatures, text, watermarks) lie over it. Save writes the result over the
 * page's file.
 */
public class DocumentEditorActivity extends BaseActivity implements EditToolsAdapter.EditToolListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Set in onCreate so helper classes can call back into the current editor.
     */
    public static DocumentEditorActivity instance;
    /**
     * Static, so a signature drawn once stays available to later editor screens in the same
     * process until tv_sig_done replaces it.
     */
    private static Bitmap savedSignature;

    public LinearLayout filterPanel, adjustPanel, highlightPanel, fontPanel, overlayPanel, textEditLayout;
    public RecyclerView filterRecycler, fontRecycler, overlayRecycler;
    public ColorFilterAdapter colorFilterAdapter;
    public TextStyleAdapter textStyleAdapter;
    public CropErrorRunnable overlayAdapter;
    public String[] filterNames;
    public ff.f_2 drawingView;
    /**
     * Alpha 0x80 makes highlight strokes half transparent, so the page under them shows through.
     */
    public int highlightColor = 0x80FFEB3B;
    public View toolbarPanel, bottomPanel, highlightOptions, eraseOptions, signatureLayout, signaturePanel,
            signatureExtra, editHeaderLayout, editOptionsLayout, editExtraLayout;
    public ImageView highlightIcon, eraseIcon, signatureIcon, savedSignatureIcon;
    public TextView highlightSwatch, highlightWhiteSwatch, eraseSwatch, signatureBlack, signatureLight;
    public SignatureView signatureView;
    public EditText textInput;
    public Typeface fontTypeface;
    public float textSize = 28;
    /**
     * Indexes read by renderPage to pick the overlay and the effect matrix.
     */
    public int overlayIndex, effectIndex;

    private String imagePath;
    private Bitmap pageBitmap;
    private ImageView pageImage, savedSignatureImage;
    private StickerView stickerView;
    private SeekBar brightnessBar, contrastBar;
    /**
     * The panel opened by slideUpAnimation, or null when none is open; back and the panels' done
     * buttons close it.
     */
    private View openPanel;

    /** The signature pad: black strokes drawn by finger. */
    public static class SignatureView extends ff.a_2 {
        public SignatureView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setBrushSize(8);
            setBrushDrawingMode(true);
        }

        public void reset() {
            clearAll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_editor);
        instance = this;
        imagePath = getIntent().getStringExtra("image_path");
        // Resetting these keeps a filter or font picked in an earlier editor session from carrying
        // into this one's renderPage.
        AppConstants.selectedFilter = 0;
        AppConstants.selectedFontIndex = 0;
        filterNames = getResources().getStringArray(R.array.editor_filters);
        // pageBitmap starts as the very same object as previewBitmap; onBackPressed compares the
        // two references to detect filter changes.
        pageBitmap = AppConstants.previewBitmap;
        pageImage = findViewById(R.id.iv_page);
        pageImage.setImageBitmap(pageBitmap);
        stickerView = findViewById(R.id.sticker_view);
        stickerView.setOnStickerOperationListener(new StickerListener(this));
        drawingView = new ff.f_2(findViewById(R.id.brush_view));
        toolbarPanel = findViewById(R.id.toolbar_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        filterPanel = findViewById(R.id.filter_panel);
        filterRecycler = findViewById(R.id.rv_filters);
        adjustPanel = findViewById(R.id.adjust_panel);
        brightnessBar = findViewById(R.id.sb_brightness);
        contrastBar = findViewById(R.id.sb_contrast);
        highlightPanel = findViewById(R.id.highlight_panel);
        highlightOptions = findViewById(R.id.ly_highlight_options);
        eraseOptions = findViewById(R.id.ly_erase_options);
        highlightIcon = findViewById(R.id.iv_highlight);
        eraseIcon = findViewById(R.id.iv_erase);
        highlightSwatch = findViewById(R.id.tv_highlight);
        highlightWhiteSwatch = findViewById(R.id.tv_highlight_hint);
        eraseSwatch = findViewById(R.id.tv_erase);
        fontPanel = findViewById(R.id.overlay_panel);
        fontRecycler = findViewById(R.id.rv_overlays);
        overlayPanel = findViewById(R.id.effect_panel);
        overlayRecycler = findViewById(R.id.rv_effects);
        signatureLayout = findViewById(R.id.ly_signature);
        signaturePanel = findViewById(R.id.ly_signature_pad);
        signatureExtra = findViewById(R.id.ly_signature_saved);
        signatureIcon = findViewById(R.id.iv_create_sig);
        savedSignatureIcon = findViewById(R.id.iv_saved_sig);
        signatureBlack = findViewById(R.id.tv_create_sig);
        signatureLight = findViewById(R.id.tv_saved_sig);
        signatureView = findViewById(R.id.signature_view);
        savedSignatureImage = findViewById(R.id.iv_saved_signature);
        textEditLayout = findViewById(R.id.ly_text_edit);
        editHeaderLayout = findViewById(R.id.ly_edit_header);
        editOptionsLayout = findViewById(R.id.ly_edit_options);
        editExtraLayout = findViewById(R.id.ly_edit_extra);
        textInput = findViewById(R.id.et_text);

        RecyclerView tools = findViewById(R.id.rv_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(new EditToolsAdapter(this, this));
        RecyclerView fonts = findViewById(R.id.rv_fonts);
        fonts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The font names are copied into a modifiable ArrayList for the adapter.
        fonts.setAdapter(new FontAdapter(this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.editor_fonts)))));
        ((ColorSeekBar) findViewById(R.id.color_seek_bar)).setOnColorChangeListener(new TextColorPickerListener(this));
        // Both bars share one handler, and any change to either re-renders the whole page.
        brightnessBar.setOnSeekBarChangeListener(this);
        contrastBar.setOnSeekBarChangeListener(this);
        ActionClickListener actions = new ActionClickListener(this, 0);
        for (int id : new int[]{R.id.tv_back, R.id.tv_save, R.id.ly_highlight, R.id.ly_erase, R.id.ly_create_sig,
                R.id.ly_saved_sig, R.id.tv_sig_clear, R.id.tv_sig_done, R.id.iv_saved_signature, R.id.tv_text_cancel,
                R.id.tv_text_done}) {
            findViewById(id).setOnClickListener(actions);
        }
        // Every panel has its own tv_panel_done with the same id. onClick cannot tell them apart
        // by id, so closePanel uses openPanel to know which one to close.
        for (View panel : new View[]{filterPanel, adjustPanel, highlightPanel, fontPanel, overlayPanel}) {
            panel.findViewById(R.id.tv_panel_done).setOnClickListener(actions);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel on the text panel goes through the same back handling, which asks before
        // discarding typed text.
        if (id == R.id.tv_back || id == R.id.tv_text_cancel) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            save();
        } else if (id == R.id.tv_panel_done) {
            closePanel();
        } else if (id == R.id.ly_highlight || id == R.id.ly_erase) {
            selectHighlightTab(id == R.id.ly_highlight);
        } else if (id == R.id.ly_create_sig || id == R.id.ly_saved_sig) {
            selectSignatureTab(id == R.id.ly_create_sig);
        } else if (id == R.id.tv_sig_clear) {
            signatureView.reset();
        } else if (id == R.id.tv_sig_done) {
            // Snapshots the pad at its on-screen size into a bitmap, keeps it as the saved
            // signature, then places it on the page.
            savedSignature = Bitmap.createBitmap(signatureView.getWidth(), signatureView.getHeight(), Bitmap.Config.ARGB_8888);
            signatureView.draw(new Canvas(savedSignature));
            placeSignature(savedSignature);
        } else if (id == R.id.iv_saved_signature && savedSignature != null) {
            placeSignature(savedSignature);
        } else if (id == R.id.tv_text_done) {
            placeText();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost layer first: the text panel, then the signature layout, then a
        // slide-up panel. Only when none is open does it check for unsaved work.
        if (textEditLayout.getVisibility() == View.VISIBLE) {
            // Empty text closes without asking.
            if (textInput.length() == 0) {
                closeTextPanel();
            } else {
                AlertDialog dialog = ask(R.string.editor_discard_text);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new ConfirmDialogClickListener(this, getSystemService(INPUT_METHOD_SERVICE), textInput, dialog, 0));
            }
        } else if (signatureLayout.getVisibility() == View.VISIBLE) {
            closeSignature();
        } else if (openPanel != null) {
            closePanel();
        } else if (pageBitmap != AppConstants.previewBitmap || !drawingView.isCacheEmpty() || stickerView.getStickerCount() > 0) {
            AlertDialog dialog = ask(R.string.editor_discard_changes);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ExitEditorClickListener(this, dialog));
        } else {
            finish();
        }
    }

    private AlertDialog ask(int message) {
        // getButton only returns a button once the dialog is shown, which is why show() runs here
        // and callers set the positive listener afterwards. A listener set that way replaces the
        // default handler, so the dialog stays open until that listener dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message).setView(R.layout.dialog_native_ad)
                .setPositiveButton(R.string.editor_yes, null).setNegativeButton(R.string.editor_no, DocumentEditorNoopListener.instance).show();
        // The container is looked up after show(), when the dialog's content exists.
        showNativeAd("nt_document_edit", dialog.findViewById(R.id.admob_native_container));
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns picked image paths; only the first one becomes a sticker.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("image_paths");
            if (paths != null && !paths.isEmpty()) {
                stickerView.addSticker(BitmapFactory.decodeFile(paths.get(0)));
            }
        }
    }

    /** Draws the page again from the original with the chosen filter, adjustments, effect and overlay. */
    public void renderPage() {
        // Contrast is progress / 100 and brightness is (progress − 100) × 1.5. For example,
        // contrast at 100 gives 1.0, brightness at 100 gives 0, and brightness at 160 gives 90.
        ColorMatrix matrix = ColorFilters.contrast(contrastBar.getProgress() / 100f, (brightnessBar.getProgress() - 100) * 1.5f);
        // postConcat makes the effect apply after contrast and brightness.
        matrix.postConcat(CropErrorRunnable.effect(effectIndex));
        // The filter runs on previewBitmap first, then the combined matrix is drawn. Starting from
        // previewBitmap each time keeps repeated slider moves from compounding.
        pageBitmap = ColorFilters.draw(new ColorFilters().apply(AppConstants.previewBitmap, AppConstants.selectedFilter), matrix);
        // The overlay is drawn last, straight onto the new bitmap.
        TextStyleAdapter.drawOverlay(new Canvas(pageBitmap), overlayIndex, pageBitmap.getWidth(), pageBitmap.getHeight());
        pageImage.setImageBitmap(pageBitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Re-renders on every change, including changes not made by the user.
        renderPage();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void save() {
        // Drawing goes onto a mutable copy, so pageBitmap itself is not touched.
        Bitmap page = pageBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(page);
        // The strokes and stickers lie over the page as shown on screen: map the screen onto the page.
        Matrix toPage = new Matrix();
        // The inverted image matrix maps view coordinates to drawable coordinates, and the scale
        // maps drawable size to bitmap size. The canvas applies the later concat first, so points
        // go view, then drawable, then page. If the image matrix cannot be inverted, toPage stays
        // the identity.
        pageImage.getImageMatrix().invert(toPage);
        canvas.scale(page.getWidth() / (float) pageImage.getDrawable().getIntrinsicWidth(),
                page.getHeight() / (float) pageImage.getDrawable().getIntrinsicHeight());
        canvas.concat(toPage);
        stickerView.draw(canvas);
        drawingView.b.draw(canvas);
        // Writes over the page's own file.
        ImageUtils.writeBitmap(page, new File(imagePath));
        // The saved bitmap becomes the shared page, so the caller reading previewBitmap gets the
        // edited page.
        AppConstants.previewBitmap = page;
        setResult(RESULT_OK);
        finish();
    }

    public void slideUpAnimation(View panel) {
        openPanel = panel;
        panel.setVisibility(View.VISIBLE);
        // The panel starts half a screen below its place and slides up over 300 ms.
        panel.setTranslationY(getResources().getDisplayMetrics().heightPixels / 2f);
        panel.animate().translationY(0).setDuration(300);
    }

    public void slideDownAnimation(View panel) {
        // The panel is hidden and its offset reset only when the animation ends, leaving it ready
        // for the next slide up.
        panel.animate().translationY(getResources().getDisplayMetrics().heightPixels / 2f).setDuration(300)
                .withEndAction(() -> {
                    panel.setVisibility(View.GONE);
                    panel.setTranslationY(0);
                });
    }

    private void closePanel() {
        // The highlight panel alone gets this extra call on drawingView before it slides away.
        if (openPanel == highlightPanel) {
            drawingView.c(false);
        }
        slideDownAnimation(openPanel);
        // Cleared so back no longer treats a panel as open.
        openPanel = null;
        toolbarPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
    }

    private void selectHighlightTab(boolean highlight) {
        if (highlight) {
            // The highlight tab restores highlightColor, while the erase tab switches the brush to
            // eraser.
            drawingView.b.setBrushColor(highlightColor);
        } else {
            drawingView.brushEraser();
        }
        highlightOptions.setVisibility(highlight ? View.VISIBLE : View.GONE);
        eraseOptions.setVisibility(highlight ? View.GONE : View.VISIBLE);
        // The chosen tab's label turns black and the other one white.
        TextColors.applyTextColor(this, highlight ? R.color.black : R.color.white, highlightSwatch);
        TextColors.applyTextColor(this, highlight ? R.color.white : R.color.black, eraseSwatch);
    }

    private void selectSignatureTab(boolean create) {
        signaturePanel.setVisibility(create ? View.VISIBLE : View.GONE);
        signatureExtra.setVisibility(create ? View.GONE : View.VISIBLE);
        // Shows the stored signature; a null bitmap leaves the image empty when none has been made
        // yet.
        savedSignatureImage.setImageBitmap(savedSignature);
        TextColors.applyTextColor(this, create ? R.color.black : R.color.light_bg_color, signatureBlack);
        TextColors.applyTextColor(this, create ? R.color.light_bg_color : R.color.black, signatureLight);
    }

    private void placeSignature(Bitmap signature) {
        stickerView.addSticker(signature);
        closeSignature();
    }

    private void closeSignature() {
        signatureLayout.setVisibility(View.GONE);
        toolbarPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
    }

    public void showSoftKeyboard(View view) {
        // Focus is requested first because showSoftInput acts on the focused view.
        view.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Opens the text panel with text; the watermark panel has no colour or font options. */
    public void showTextInput(String text, boolean watermark) {
        textInput.setText(text);
        // Watermark mode hides the header, options and extra layouts. placeText later uses the
        // options layout's visibility to tell the two modes apart.
        int options = watermark ? View.GONE : View.VISIBLE;
        editHeaderLayout.setVisibility(options);
        editOptionsLayout.setVisibility(options);
        editExtraLayout.setVisibility(options);
        showSoftKeyboard(textInput);
        // INVISIBLE, not GONE, so these bars keep their space in the layout.
        toolbarPanel.setVisibility(View.INVISIBLE);
        bottomPanel.setVisibility(View.INVISIBLE);
        textEditLayout.setVisibility(View.VISIBLE);
    }

    public void applyFont(TextView view, Context context, float size) {
        view.setTypeface(fontTypeface);
        // size is taken as sp and converted to pixels with the display's scaled density, then set
        // in pixels. For example, 28 sp at a scaled density of 2 gives 56 px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
    }

    private void placeText() {
        String text = textInput.getText().toString();
        if (!text.isEmpty()) {
            // showTextInput hides the options layout only in watermark mode, and closeTextPanel
            // has not run yet, so its visibility still tells the mode.
            boolean watermark = editOptionsLayout.getVisibility() != View.VISIBLE;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(textInput.getTypeface());
            // A watermark ignores the chosen colour: it uses double size, half-transparent gray
            // and fake bold.
            paint.setTextSize(textInput.getTextSize() * (watermark ? 2 : 1));
            paint.setColor(watermark ? 0x80808080 : textInput.getCurrentTextColor());
            paint.setFakeBoldText(watermark);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Width is the measured text width and height is ascent to descent, each plus one
            // pixel so truncation does not clip. Drawing at −ascent puts the baseline low enough
            // for the tallest glyphs to start at the top.
            Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 1,
                    (int) (metrics.descent - metrics.ascent) + 1, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
            if (watermark) {
                Matrix slant = new Matrix();
                slant.setRotate(-30);
                // Rotates by −30 degrees with filtering. createBitmap returns a larger bitmap that
                // holds the slanted text.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), slant, true);
            }
            stickerView.addSticker(bitmap);
        }
        // Closes even when the text is empty, so Done with no text acts like cancel.
        closeTextPanel();
    }

    private void closeTextPanel() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        // These are hidden again here so the next showTextInput starts from a known state before
        // setting them.
        editOptionsLayout.setVisibility(View.GONE);
        editExtraLayout.setVisibility(View.GONE);
        editHeaderLayout.setVisibility(View.GONE);
        toolbarPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        slideDownAnimation(textEditLayout);
    }
}
