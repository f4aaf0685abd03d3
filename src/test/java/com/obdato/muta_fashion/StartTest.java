package com.obdato.muta_fashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: the launcher entry of the manifest starts splash, which routes by the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts the activity that the manifest's launcher entry names, as a device's launcher does.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launcherStartsSplashWhichOpensLoginOnAFreshInstall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = launch();
        assertEquals(splash.class, splash.getClass());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Login.class.getName(), Shop.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("Started " + splash.getClass().getName() + " from the launcher entry; it opened Login.");
    }
}
