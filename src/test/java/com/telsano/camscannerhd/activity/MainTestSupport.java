/*
 * Gives main-screen tests a database handle, an inline background executor, and finders that reach
 * document rows, their bottom sheets, the drawer and dialogs by view id. Tests open the screen
 * with openMain and then act on the latest dialog or on a row found by its shown name.
 */
package com.telsano.camscannerhd.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsano.camscannerhd.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import helpers.AdHelper;

/** Main-screen test helpers: documents seeded as the scanner saves them, the screen and its dialogs. */
abstract class MainTestSupport extends ScreenTestSupport {
    /**
     * Tests use it to seed documents and to check stored rows against what the screen shows.
     */
    final AdHelper db = new AdHelper(RuntimeEnvironment.getApplication());

    /**
     * JUnit runs this inherited setup before every subclass test. It must run before openMain, so
     * that tasks the activity starts during setup already use the inline executor.
     */
    @Before
    public void runTasksInline() {
        // Background work runs at once; onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static MainActivity openMain() {
        // setup() takes the activity through create, start, resume and visible. The idle call
        // after it runs posted main-looper work, so the list is filled before tests read it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The names shown in the document list, top to bottom. */
    static List<String> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_documents);
        List<String> names = new ArrayList<>();
        // Only children the RecyclerView has laid out are read, so a document scrolled out of view
        // is left out of the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static View row(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_documents);
        // A name not in rows gives index -1, for which getChildAt returns null. With duplicate
        // names, the first matching row is used.
        return list.getChildAt(rows(main).indexOf(name));
    }

    /** The bottom sheet of the named row, opened with its "more" button. */
    static Dialog sheet(MainActivity main, String name) {
        // The sheet is whatever dialog was shown last, so the more button must show it before this
        // returns.
        click(row(main, name).findViewById(R.id.tv_more));
        return latestDialog();
    }

    static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns. A second call sees the next
        // started screen, and a call with nothing started throws on the null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static View drawerRow(MainActivity main, int position) {
        ListView drawerList = main.findViewById(R.id.lv_drawer);
        // Asks the adapter for a fresh view, with no recycled view and the list as parent. The row
        // is built whether or not the drawer is open, and it is not attached to the list.
        return drawerList.getAdapter().getView(position, null, drawerList);
    }
}
