/*
 * Base helpers for the screen tests: waiting on background work by running the main looper, taps
 * followed by an idle, taking the next started intent, seeding stored documents through AdHelper
 * and ImageUtils, and a gray test for pixels. All members are static, so the activity tests and
 * the ads tests use them without an instance.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import common.ImageUtils;
import common.PdfWriter;
import helpers.AdHelper;

/** What the screen tests share: waiting for the screens' work, taps, and documents seeded as the scanner saves them. */
public abstract class ScreenTestSupport {
    /** Runs the main looper until condition holds, for 30 s at most (the screens' work runs on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms and idles the looper each round. A condition still false after 30 s
        // fails the assertion below rather than hanging the test.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs callbacks posted in the last round, even when the condition already
        // held at the first check.
        idle();
        assertTrue(condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        // Idling after the click delivers what the click posted before the caller checks anything.
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static Intent started(Activity activity) {
        // peek leaves the intent queued while waiting, and get then removes it, so a second call
        // waits for the next start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A document of n pages, each a JPEG as ImageUtils writes it (red first, then blue): their paths. */
    static ArrayList<String> seed(String name, int n) {
        AdHelper db = new AdHelper(RuntimeEnvironment.getApplication());
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Bitmap page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            page.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            File file = ImageUtils.saveBitmap(RuntimeEnvironment.getApplication(), page);
            // The group is created once, with the first page's path. Every page, the first
            // included, is then added by its file name and path.
            if (i == 0) {
                db.createGroup(name, file.getPath());
            }
            db.addGroupPage(name, file.getName(), file.getPath());
            paths.add(file.getPath());
        }
        db.close();
        return paths;
    }

    static File pdf(String name) {
        return new File(PdfWriter.documentsDir(RuntimeEnvironment.getApplication()), name + ".pdf");
    }

    static boolean isGray(int color) {
        // Channels within 8 of each other count as gray. For example, (120,125,130) passes, while
        // pure red (255,0,0) fails by 255.
        return Math.abs(Color.red(color) - Color.green(color)) < 8 && Math.abs(Color.green(color) - Color.blue(color)) < 8;
    }
}
