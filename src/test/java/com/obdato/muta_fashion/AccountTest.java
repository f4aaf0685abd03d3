/*
 * Drives the Login and Register screens and the home drawer's logout through real activities under
 * Robolectric. Tests type into fields and click buttons, then check toasts, whether the screen
 * finishes, the next started intent and the stored session. Shop.start runs before each test, and
 * each account uses a number from Shop.newNumber. Replies arrive asynchronously, so tests wait on
 * a finishing screen or on the screen's response_ log entry before asserting.
 */
package com.obdato.muta_fashion;

import static com.obdato.muta_fashion.Shop.click;
import static com.obdato.muta_fashion.Shop.nextStarted;
import static com.obdato.muta_fashion.Shop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdato.muta_fashion.Class.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * J2 log in, J3 register and the drawer's Logout, against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reads the same stored preferences the screens write, so assertions see what login and logout
     * left behind.
     */
    private final SharedData session = new SharedData(RuntimeEnvironment.getApplication());

    @Before
    public void startShop() throws Exception {
        Shop.start();
    }

    /**
     * Fills the three sign-up fields in order and presses sign up. It returns at once, before any
     * reply, so callers wait on isFinishing or on the log themselves.
     */
    private static Register register(String name, String number, String password) {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        type(register, R.id.edit_name, name);
        type(register, R.id.edit_number, number);
        type(register, R.id.edit_password, password);
        click(register, R.id.btn_sign_up);
        return register;
    }

    private static Login login(String number, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.number, number);
        type(login, R.id.password, password);
        click(login, R.id.sendotp);
        return login;
    }

    /**
     * Waits for the reply that the screen logs under "response_" + tag.
     */
    private static void awaitReply(String tag) throws InterruptedException {
        // Clearing the log afterwards keeps a later awaitReply from being satisfied by this
        // reply's entry.
        Shop.await(() -> !ShadowLog.getLogsForTag("response_" + tag).isEmpty());
        ShadowLog.clear();
    }

    @Test
    public void registeringANewNumberClosesRegisterAndTheNumberLogsIn() throws Exception {
        String number = Shop.newNumber();
        Register register = register("Asha", number, "secret");
        // Register finishing is the sign that the number was accepted, and only after that is
        // logging in with it expected to work.
        Shop.await(register::isFinishing);
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());

        Login login = login(number, "secret");
        Shop.await(login::isFinishing);
    }

    @Test
    public void logInStoresTheSessionAndOpensHome() throws Exception {
        String number = Shop.newNumber();
        Shop.await(register("Ravi", number, "pass123")::isFinishing);

        Login login = login(number, "pass123");
        Shop.await(login::isFinishing);
        assertEquals("Logged in successfully", ShadowToast.getTextOfLatestToast());
        // The session must hold the login flag, a non-empty id, and the name and phone exactly as
        // they were registered.
        assertTrue(session.getBoolean(AppConstant.IS_LOGIN));
        assertFalse(session.getString(AppConstant.USER_ID).isEmpty());
        assertEquals("Ravi", session.getString(AppConstant.USER_NAME));
        assertEquals(number, session.getString(AppConstant.PHONE));
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loginChecksEachFieldInTurnAndSendsNothing() throws Exception {
        // Checks run in order, so each case fills the earlier fields validly: a blank number, then
        // nine and eleven digits (the ten-digit number passes), then a blank password.
        String[][] cases = {
                {"", "secret", "Please enter mobile number"},
                {"987654321", "secret", "Please enter valid mobile number"},
                {"98765432101", "secret", "Please enter valid mobile number"},
                {"9876543210", "", "Please enter password"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            Login login = login(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // The sleep and the idle give any wrongly sent request time to come back and be
            // logged, so an empty log really means nothing was sent.
            Thread.sleep(500); // time enough for the reply to a request, had one been sent
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowLog.getLogsForTag("response_login").isEmpty());
            assertFalse(login.isFinishing());
            assertNull(nextStarted(login));
        }
    }

    @Test
    public void wrongPasswordOrUnknownNumberLeavesUserOnLogin() throws Exception {
        String number = Shop.newNumber();
        Shop.await(register("Mira", number, "right")::isFinishing);
        // There are two cases, a known number with the wrong password and a number never
        // registered. Both must get the same message and store no login.
        for (String[] c : new String[][]{{number, "wrong"}, {Shop.newNumber(), "right"}}) {
            Login login = login(c[0], c[1]);
            awaitReply("login");
            assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
            assertNull(nextStarted(login));
            assertFalse(session.getBoolean(AppConstant.IS_LOGIN));
        }
    }

    @Test
    public void registerChecksEachFieldInTurn() {
        String[][] cases = {
                {"", "9876543210", "pw", "Please enter name"},
                {"Asha", "", "pw", "Please enter mobile number"},
                {"Asha", "9876543210", "", "Please enter password"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            assertFalse(register(c[0], c[1], c[2]).isFinishing());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aTakenNumberKeepsRegisterOpen() throws Exception {
        String number = Shop.newNumber();
        Shop.await(register("Asha", number, "one")::isFinishing);
        // Drops the log entries from the first registration so that awaitReply waits for the
        // second one.
        ShadowLog.clear();
        Register again = register("Other", number, "two");
        awaitReply("register");
        assertEquals("This mobile number is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // The first password still works, so the rejected attempt did not overwrite the account.
        Shop.await(login(number, "one")::isFinishing);
    }

    @Test
    public void signUpOpensRegisterWhoseBackAndSignInClose() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.signup);
        assertEquals(Register.class.getName(), nextStarted(login).getComponent().getClassName());
        // Both the back arrow and the sign-in link finish Register. A fresh Register is built for
        // each, so every click is checked on an open screen.
        for (int id : new int[]{R.id.btn_back, R.id.txt_signin}) {
            Register register = Robolectric.buildActivity(Register.class).setup().get();
            click(register, id);
            assertTrue(register.isFinishing());
        }
    }

    @Test
    public void logoutClearsTheSessionAndTheNextStartGoesToLogin() throws Exception {
        // Logging in first means logout has to clear a session that was actually set.
        Shop.logIn("Neha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.ll_logout);
        assertFalse(session.getBoolean(AppConstant.IS_LOGIN));
        assertEquals("", session.getString(AppConstant.USER_ID));
        assertEquals(Login.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
