package com.obdato.muta_fashion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.obdato.muta_fashion.retrofit.Communication;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import shop.ShopBackend;

/**
 * Test helper: points the app at the shop backend's stand-in, starting one unless the
 * muta.backend property names a running one, and drives the app's screens as a user would.
 */
final class Shop {

    private static final AtomicLong numbers = new AtomicLong(System.currentTimeMillis() % 1000000000L);

    private Shop() {
    }

    static void start() throws Exception {
        if (System.getProperty(Communication.BACKEND) == null) {
            int port = new ShopBackend(Paths.get("stubs/catalogue.tsv")).start(0);
            System.setProperty(Communication.BACKEND, "http://127.0.0.1:" + port);
        }
    }

    /**
     * Runs the main looper, its clock included, until done holds, while the app's requests come
     * back.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * A ten-digit number that no earlier test registered.
     */
    static String newNumber() {
        return String.valueOf(9000000000L + numbers.incrementAndGet() % 1000000000L);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Registers a new user and logs in with it through Register and Login; returns its number.
     */
    static String logIn(String name) throws Exception {
        String number = newNumber();
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        type(register, R.id.edit_name, name);
        type(register, R.id.edit_number, number);
        type(register, R.id.edit_password, "secret");
        click(register, R.id.btn_sign_up);
        await(register::isFinishing);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.number, number);
        type(login, R.id.password, "secret");
        click(login, R.id.sendotp);
        await(login::isFinishing);
        nextStarted(login);
        return number;
    }

    /**
     * Logs a new user in, then opens the home screen as Login does.
     */
    static HomeActivity openHome(String name) throws Exception {
        start();
        logIn(name);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Starts screen from an intent that names it, as the app's startActivity does.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
