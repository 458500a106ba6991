/*
 * Opens a note for rich-text editing and wires its formatting toolbar. onCreate reads the group
 * name, document name and note HTML from the launching intent and loads the HTML into the
 * RichEditor. It then gives each toolbar view its own click listener, built from this activity
 * and, for most, an integer. The editor, the intent values and the AdHelper sit in public fields,
 * so listeners holding the activity can reach them. A banner ad is loaded into the rl_ad_banner
 * container before the editor is set up.
 */
package com.telsano.camscannerhd.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.telsano.camscannerhd.R;

import jp.wasabeef.richeditor.RichEditor;

import app.ui.listeners.BackOrDismissListener;
import app.ui.listeners.BoldClickListener;
import app.ui.listeners.DialogNoteSaveListener;
import app.ui.listeners.FocusOrItalicListener;
import app.ui.listeners.GroupNoteClickListener;
import app.ui.listeners.Headline5ClickListener;
import app.ui.listeners.HeadingOrDismissClickListener;
import app.ui.listeners.JustifyLeftOrPremiumClickListener;
import app.ui.listeners.ListDialogClickListener;
import app.ui.listeners.MainNoteAlignListener;
import app.ui.listeners.MainNoteJustifyListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.MultiActionClickListener2;
import app.ui.listeners.NoteHeadingOrBackListener;
import app.ui.listeners.NoteOrGroupClickListener;
import app.ui.listeners.OutdentOrPremiumClickListener;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.RedoClickListener;
import app.ui.listeners.SubscriptionClickListener;
import app.ui.listeners.SuperscriptClickListener;
import app.ui.listeners.TextColorToggleListener;
import app.ui.listeners.ToolbarDialogClickListener;
import app.ui.listeners.UnderlineClickListener;
import app.ui.listeners.UndoClickListener;
import helpers.AdHelper;

public class NoteActivity extends BaseActivity {
    public static final int DEFAULT_MODE;

    public RichEditor editor;
    public String groupName, currentDocName, note;
    public AdHelper adHelper;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        // The helper is created here, during onCreate, and kept in the public field; nothing else
        // in this file reads it.
        AdHelper adHelper = new AdHelper(this);
        this.adHelper = adHelper;
        loadBannerAd("bf_note", (ViewGroup) findViewById(R.id.rl_ad_banner));
        this.editor = (RichEditor) findViewById(R.id.editor);
        // getStringExtra returns null for an extra the intent lacks, so each of these fields can
        // be null. A missing "note" is passed straight to setHtml below.
        this.groupName = getIntent().getStringExtra("group_name");
        this.currentDocName = getIntent().getStringExtra("current_doc_name");
        this.note = getIntent().getStringExtra("note");
        // The text size is 18 and the inner padding is 10 on every side. These are set before
        // setHtml loads the note.
        this.editor.setEditorFontSize(18);
        this.editor.setPadding(10, 10, 10, 10);
        this.editor.setHtml(this.note);
        // The editor asks for focus as soon as the note is loaded.
        this.editor.requestFocus();
        // The integer passed with the activity differs by call site even for one class:
        // NoteHeadingOrBackListener gets 0 here for the headline-1 view and 1 on the QR screen for
        // its back button. Each class and number pair belongs to its view, so move or change them
        // together.
        findViewById(R.id.iv_back).setOnClickListener(new BackOrDismissListener(this, 0));
        findViewById(R.id.iv_save_note).setOnClickListener(new DialogNoteSaveListener(this, 3));
        findViewById(R.id.ly_undo).setOnClickListener(new UndoClickListener(this, 1));
        findViewById(R.id.ly_redo).setOnClickListener(new RedoClickListener(this, 0));
        findViewById(R.id.ly_bold).setOnClickListener(new BoldClickListener(this, 1));
        findViewById(R.id.ly_italic).setOnClickListener(new FocusOrItalicListener(this, 1));
        findViewById(R.id.ly_subscript).setOnClickListener(new GroupNoteClickListener(this, 2));
        // This listener and TextColorToggleListener are the only ones built from the activity
        // alone, without an integer.
        findViewById(R.id.ly_superscript).setOnClickListener(new SuperscriptClickListener(this));
        findViewById(R.id.ly_strikethrough).setOnClickListener(new ToolbarDialogClickListener(this, 2));
        findViewById(R.id.ly_underline).setOnClickListener(new UnderlineClickListener(this, 1));
        findViewById(R.id.ly_headline1).setOnClickListener(new NoteHeadingOrBackListener(this, 0));
        findViewById(R.id.ly_headline2).setOnClickListener(new NoteOrGroupClickListener(this, 1));
        findViewById(R.id.ly_headline3).setOnClickListener(new HeadingOrDismissClickListener(this, 0));
        findViewById(R.id.ly_headline4).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.ly_headline5).setOnClickListener(new Headline5ClickListener(this, 0));
        findViewById(R.id.ly_headline6).setOnClickListener(new PurchaseClickListener(this, 0));
        findViewById(R.id.ly_red_text).setOnClickListener(new TextColorToggleListener(this));
        findViewById(R.id.ly_indent).setOnClickListener(new SubscriptionClickListener(this, 1));
        findViewById(R.id.ly_outdent).setOnClickListener(new OutdentOrPremiumClickListener(this, 0));
        findViewById(R.id.ly_align_left).setOnClickListener(new JustifyLeftOrPremiumClickListener(this, 0));
        findViewById(R.id.ly_center).setOnClickListener(new MainNoteAlignListener(this, 1));
        findViewById(R.id.ly_right_text).setOnClickListener(new MainNoteJustifyListener(this, 1));
        findViewById(R.id.ly_insert_bullets).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.ly_numbers).setOnClickListener(new ListDialogClickListener(this, 2));
        findViewById(R.id.ly_checkbox).setOnClickListener(new MultiActionClickListener2(this, 2));
    }
}
