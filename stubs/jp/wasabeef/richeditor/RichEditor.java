// Stand-in for jp.wasabeef.richeditor.RichEditor: a WebView editor page that keeps the note's HTML and gets each command as a javascript: call.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class RichEditor extends WebView {
    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width'></head>"
            + "<body style='margin:0'><div id='editor' contenteditable='true' style='outline:0;min-height:100%'></div><script>"
            + "var ed=document.getElementById('editor'),range=null;function x(c,v){document.execCommand(c,false,v);RE.callback();}"
            + "var RE={callback:function(){window.location.href='" + CALLBACK_SCHEME + "'+encodeURIComponent(ed.innerHTML);},"
            + "setHtml:function(h){ed.innerHTML=decodeURIComponent(h.replace(/\\+/g,'%20'));},"
            + "setBaseFontSize:function(s){ed.style.fontSize=s;},"
            + "setPadding:function(l,t,r,b){ed.style.padding=t+' '+r+' '+b+' '+l;},"
            + "prepareInsert:function(){var s=window.getSelection();if(s.rangeCount)range=s.getRangeAt(0);},"
            + "restore:function(){if(range){var s=window.getSelection();s.removeAllRanges();s.addRange(range);}},"
            + "setHeading:function(h){x('formatBlock','<h'+h+'>');},"
            + "setTextColor:function(c){RE.restore();x('foreColor',c);},"
            + "setTodo:function(t){RE.restore();x('insertHTML','<input type=\"checkbox\" name=\"'+t+'\" value=\"'+t+'\"/> &nbsp;');}};"
            + "['undo','redo','bold','italic','subscript','superscript','strikeThrough','underline','indent','outdent',"
            + "'justifyLeft','justifyCenter','justifyRight'].forEach(function(c){RE['set'+c[0].toUpperCase()+c.slice(1)]=function(){x(c);};});"
            + "RE.undo=RE.setUndo;RE.redo=RE.setRedo;RE.setBullets=function(){x('insertUnorderedList');};"
            + "RE.setNumbers=function(){x('insertOrderedList');};ed.addEventListener('input',RE.callback);"
            + "</script></body></html>";

    private String contents;
    private int[] padding = {0, 0, 0, 0};
    private int fontSize;
    private boolean created;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(CALLBACK_SCHEME)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                try {
                    contents = URLDecoder.decode(url.substring(CALLBACK_SCHEME.length()), "UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (fontSize > 0) {
                    setEditorFontSize(fontSize);
                }
                setPadding(padding[0], padding[1], padding[2], padding[3]);
                setHtml(contents);
            }
        });
        // The page and its script are built inline here, whereas the library's RichEditor loads an
        // editor page and script that it ships in its assets; onPageFinished then reapplies the
        // stored font size, padding and HTML.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "UTF-8", null);
        created = true;
    }

    /** Sends the script (a "javascript:" URL) to the editor page. */
    protected void exec(String trigger) {
        // The script is loaded at once, even before the page has finished loading, whereas the
        // library's RichEditor waits until its page is ready, retrying after a short delay, and
        // runs the script through evaluateJavascript on newer Android versions.
        loadUrl(trigger);
    }

    public void setHtml(String html) {
        if (html == null) {
            html = "";
        }
        try {
            exec("javascript:RE.setHtml('" + URLEncoder.encode(html, "UTF-8") + "');");
        } catch (UnsupportedEncodingException ignored) {
        }
        contents = html;
    }

    public String getHtml() {
        return contents;
    }

    public void setEditorFontSize(int px) {
        fontSize = px;
        exec("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        if (!created) {
            return;
        }
        padding = new int[]{left, top, right, bottom};
        exec("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    public void setHeading(int heading) {
        exec("javascript:RE.setHeading('" + heading + "');");
    }

    public void setTextColor(int color) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.setTextColor('" + String.format("#%06X", 0xFFFFFF & color) + "');");
    }

    public void undo() {
        exec("javascript:RE.undo();");
    }

    public void redo() {
        exec("javascript:RE.redo();");
    }

    public void setUnderline() {
        exec("javascript:RE.setUnderline();");
    }

    public void setBold() {
        exec("javascript:RE.setBold();");
    }

    public void setItalic() {
        exec("javascript:RE.setItalic();");
    }

    public void setSubscript() {
        exec("javascript:RE.setSubscript();");
    }

    public void setSuperscript() {
        exec("javascript:RE.setSuperscript();");
    }

    public void setStrikeThrough() {
        exec("javascript:RE.setStrikeThrough();");
    }

    public void setIndent() {
        exec("javascript:RE.setIndent();");
    }

    public void setOutdent() {
        exec("javascript:RE.setOutdent();");
    }

    public void setAlignLeft() {
        exec("javascript:RE.setJustifyLeft();");
    }

    public void setAlignCenter() {
        exec("javascript:RE.setJustifyCenter();");
    }

    public void setAlignRight() {
        exec("javascript:RE.setJustifyRight();");
    }

    public void setBullets() {
        exec("javascript:RE.setBullets();");
    }

    public void setNumbers() {
        exec("javascript:RE.setNumbers();");
    }

    /** Inserts a checkbox named by the current time in milliseconds, so each call sends a different value. */
    public void insertTodo() {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.setTodo('" + System.currentTimeMillis() + "');");
    }
}
