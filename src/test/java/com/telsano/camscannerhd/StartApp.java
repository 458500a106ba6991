/*
 * Walks the start path with Robolectric instead of checking it. It builds SplashActivity and then,
 * for up to four screens, advances the paused main looper, draws the decor view to a PNG, prints
 * the visible texts and follows the next started activity. On the language screen it clicks
 * English through StartAppClicks before the long wait. The walk ends when a screen starts nothing
 * or after step four. There are no assertions, so only an exception fails it.
 */
package com.telsano.camscannerhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsano.camscannerhd.activity.LanguageSelectionActivity;
import com.telsano.camscannerhd.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would (MyApp, then the launcher activity), follows each screen it opens,
 * prints its class and visible texts and saves a PNG of it under target/screens. On the language
 * screen it picks the first language. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 1; screen != null && step <= 4; step++) {
            // One simulated second lets posted layout and start-up work run before the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(step, screen);
            if (screen instanceof LanguageSelectionActivity) {
                // The click happens before the long wait, so the activity that the choice starts
                // falls inside that wait.
                StartAppClicks.clickText(screen.getWindow().getDecorView(), "English");
            }
            // Twelve seconds of virtual time let any delayed start run. The looper is paused, so
            // no real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            // The intent this screen started is replayed into a fresh activity, so its extras
            // carry over. A null intent ends the walk.
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(int step, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An exact 720 by 1280 measure and layout gives every screenshot the same size whatever
        // the test device configuration.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names start with the step number, for example 2-LanguageSelectionActivity.png, so the
        // files sort in the order the screens were visited.
        File png = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + step + ": " + activity.getClass().getName() + " " + texts + " -> " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped along with all of its children, so texts of hidden
        // panels are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, including EditTexts with no input, are not listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
