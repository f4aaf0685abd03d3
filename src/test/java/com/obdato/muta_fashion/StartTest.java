package com.obdato.muta_fashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;
import com.obdato.muta_fashion.Class.AppConstant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * J1: the launcher entry of the manifest starts splash, which asks for the storage permission and
 * routes by the stored login. The README's start command runs the first test.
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

    private static Intent routeAfterGrant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = launch();
        assertEquals(splash.class, splash.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, Shop.nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return Shop.nextStarted(splash);
    }

    @Test
    public void launcherStartsSplashWhichOpensLoginOnAFreshInstall() throws Exception {
        assertEquals(Login.class.getName(), routeAfterGrant().getComponent().getClassName());
        System.out.println("Started splash from the manifest's launcher entry; after 3 s it opened Login.");
    }

    @Test
    public void storedLoginOpensHome() throws Exception {
        new SharedData(RuntimeEnvironment.getApplication()).setBoolean(AppConstant.IS_LOGIN, true);
        assertEquals(HomeActivity.class.getName(), routeAfterGrant().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionShowsToastAndCloses() throws Exception {
        Activity splash = launch();
        Intent ask = Shop.nextStarted(splash);
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());

        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please allow required permission from settings", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
