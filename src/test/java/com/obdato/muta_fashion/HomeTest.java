/*
 * Checks the logged-in home screen: the dashboard reply filling the slider, banners and lists, and
 * banners and rows opening the right category or product. It also covers what the drawer, toolbar
 * and bottom bar entries do. Each test opens home through Shop.openHome and reads the started
 * intents with nextStarted. One test points Communication.BACKEND at its own ShopBackend, built
 * from a trimmed catalogue file, and restores the previous value afterwards.
 */
package com.obdato.muta_fashion;

import static com.obdato.muta_fashion.Shop.click;
import static com.obdato.muta_fashion.Shop.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.muta_fashion.retrofit.Communication;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shop.ShopBackend;

/**
 * J4 the home dashboard and J5 its menus, logged in against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;

    @Before
    public void logInAndOpenHome() throws Exception {
        home = Shop.openHome("Asha");
    }

    /**
     * Looks the list up by id on each call, so after a test replaces home it reads the new screen.
     */
    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /**
     * The recent-items list gets its adapter while the dashboard reply is handled, so the tests
     * take a set adapter as the sign that the dashboard is bound.
     */
    private void awaitDashboard() throws Exception {
        Shop.await(() -> list(R.id.recycler_view_home_recent_item).getAdapter() != null);
    }

    /**
     * Clicks a row that must already be laid out and returns the intent that the click started, or
     * null if there is none.
     */
    private Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(home);
    }

    private static void assertCategory(Intent intent, String id, String name) {
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(name, intent.getStringExtra("cat_name"));
    }

    @Test
    public void dashboardFillsTheHomeScreen() throws Exception {
        // The drawer header shows the logged-in name from the session before any dashboard reply
        // is awaited.
        assertEquals("Asha", ((TextView) home.findViewById(R.id.textView)).getText().toString());
        awaitDashboard();

        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        ImageView banner = home.findViewById(R.id.imv_home_banner_sub24);
        // Banner images load asynchronously, so the drawable is awaited separately from the
        // adapters.
        Shop.await(() -> banner.getDrawable() != null);
        assertEquals(3, list(R.id.recycler_view_home_cat).getAdapter().getItemCount());
        assertEquals(3, list(R.id.recycler_view_home_cat_circle).getAdapter().getItemCount());
        assertEquals(6, list(R.id.recycler_view_home_new_arrival).getAdapter().getItemCount());
        // A new user has viewed nothing, so the recent list is empty even though its adapter is
        // set.
        assertEquals(0, list(R.id.recycler_view_home_recent_item).getAdapter().getItemCount());

        // Banners from three different levels each open their own category, with ids 21, 22 and
        // 23.
        click(home, R.id.imv_home_banner_main2);
        assertCategory(nextStarted(home), "21", "Sari");
        click(home, R.id.imv_home_banner3_item5);
        assertCategory(nextStarted(home), "23", "Lehngha");
        click(home, R.id.imv_home_banner_sub44);
        assertCategory(nextStarted(home), "22", "Kurti");

        assertCategory(tap(list(R.id.recycler_view_home_cat), 1), "22", "Kurti");
        assertCategory(tap(list(R.id.recycler_view_home_cat_circle), 2), "23", "Lehngha");
        RecyclerView arrivals = list(R.id.recycler_view_home_new_arrival);
        TextView name = arrivals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home_new_arrival_name);
        assertEquals("Kids Lehngha", name.getText().toString());
        Intent product = tap(arrivals, 0);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("109", product.getStringExtra("productId"));
        assertEquals("Kids Lehngha", product.getStringExtra("productName"));
    }

    @Test
    public void aLevelWithFewerThanFiveBannersStillLeavesTheRestFilled() throws Exception {
        // Keeps only the first lavel_4 banner by dropping every banner_4_ line except the one
        // ending in _1.png, so that level has fewer than five images.
        List<String> catalogue = Files.readAllLines(Paths.get("stubs/catalogue.tsv"));
        catalogue.removeIf(line -> line.startsWith("banner\tlavel_4\tbanner_4_") && !line.endsWith("_1.png"));
        Path fewer = Files.write(Files.createTempFile("catalogue", ".tsv"), catalogue);
        String shop = System.getProperty(Communication.BACKEND);
        // The value that start(0) returns is used as the port in the backend address.
        System.setProperty(Communication.BACKEND, "http://127.0.0.1:" + new ShopBackend(fewer).start(0));
        try {
            home = Shop.openHome("Asha");
            awaitDashboard();
            assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
            assertEquals(6, list(R.id.recycler_view_home_new_arrival).getAdapter().getItemCount());
            // The level-4 sub banner still opens Kurti with only its first image present, so a
            // short level neither shifts nor breaks the other banners.
            click(home, R.id.imv_home_banner_sub44);
            assertCategory(nextStarted(home), "22", "Kurti");
        } finally {
            // Restores the earlier setting so later tests in the same JVM reach the usual backend
            // again.
            System.setProperty(Communication.BACKEND, shop);
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        click(home, R.id.ll_category);
        assertEquals(Category_ListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.ll_about_us);
        assertEquals(About_Us.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void chatOpensWhatsAppOnlyWhenInstalled() {
        // With no app that handles the chat link, tapping chat starts nothing.
        click(home, R.id.ll_chat);
        assertNull(nextStarted(home));

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Registers an activity in the com.whatsapp package that accepts https VIEW intents, so
        // the package manager finds a handler and chat launches it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        click(home, R.id.ll_chat);
        Intent chat = nextStarted(home);
        assertEquals("com.whatsapp", chat.getPackage());
        // The intent targets WhatsApp's package and carries a send link with the shop's number and
        // empty text.
        assertEquals("https://api.whatsapp.com/send?phone=+915550100100&text=", chat.getDataString());
    }

    @Test
    public void otherEntriesToolbarAndBottomBarSayComingSoon() {
        // Thirteen controls across the drawer, the toolbar and the bottom bar only toast and start
        // nothing.
        int[] ids = {R.id.ll_offer_zone, R.id.ll_order_history, R.id.ll_sharing_history, R.id.ll_cart,
                R.id.ll_wish_list, R.id.ll_contact_us, R.id.ll_privacy_policy, R.id.imv_toolbar_cart,
                R.id.imv_toolbar_wishlist, R.id.imv_toolbar_search, R.id.action_order, R.id.action_history,
                R.id.action_profile};
        for (int id : ids) {
            ShadowToast.reset();
            click(home, id);
            assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(home));
        }
        ShadowToast.reset();
        // Home on the bottom bar is the current screen, so selecting it raises no toast at all.
        click(home, R.id.action_home);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Robolectric draws no frames: run the closing slide's last frame by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back must only close the drawer and leave home running, and the second back
        // then finishes home.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
