/*
 * Checks the start routing across two launches in one test. On a fresh install, Splash leads to
 * language choice, and choosing English leads to MainActivity. A second Splash start then goes
 * straight to MainActivity. The second launch relies on state the first pass left behind, which
 * stays within a single Robolectric test.
 */
package com.telsano.camscannerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telsano.camscannerhd.activity.LanguageSelectionActivity;
import com.telsano.camscannerhd.activity.MainActivity;
import com.telsano.camscannerhd.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static Intent startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Twelve virtual seconds let Splash's delayed work run. Splash must then be finishing, and
        // the intent it started is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallChoosesLanguageThenLaterStartsGoStraightToMain() {
        Intent first = startSplash();
        assertEquals(LanguageSelectionActivity.class.getName(), first.getComponent().getClassName());
        // The language screen is built with Splash's intent, so it sees any extras Splash sent.
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class, first).setup().get();
        assertTrue(StartAppClicks.clickText(language.getWindow().getDecorView(), "English"));
        // Runs the work the click posted, which starts the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        // MainActivity's setup completes the first launch before Splash is started again.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
