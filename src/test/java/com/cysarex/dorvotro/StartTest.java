package com.cysarex.dorvotro;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cysarex.dorvotro_module_main.view.MainActivity;
import com.cysarex.module_splash.home.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.store.home.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher's splash (a first start: its guide) goes on to MainActivity, which opens the store home as its first tab. */
    @Test
    public void launcherReachesMainActivityShowingStoreHome() {
        // The launcher Intent comes from the manifest and must name SplashActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Moves the looper clock 3 s, past the splash's delayed steps, so that the guide is
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A first start shows the guide, which waits for its skip button.
        splash.findViewById(R.id.mBtnSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The Intent started by the skip, taken off the application's queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets MainActivity commit its first tab.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // On failure the message names the fragment that was found.
        assertTrue(String.valueOf(tab), tab instanceof HomeFragment && tab.isVisible());
    }
}
