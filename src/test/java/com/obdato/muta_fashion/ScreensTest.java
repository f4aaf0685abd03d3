package com.obdato.muta_fashion;

import static com.obdato.muta_fashion.Shop.click;
import static com.obdato.muta_fashion.Shop.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J10 about, J11 wish list, J12 sharing history, J13 offer zone and J14 filters: each screen's
 * content and where its back arrow, Back key and buttons lead.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static <T extends Activity> T open(Class<T> screen) {
        return Shop.open(screen, intentFor(screen));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(Activity screen, int list, int position) {
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Asserts that screen closed and opened target, with no extras, and returns that intent.
     */
    private static Intent assertLeftFor(Activity screen, Class<?> target) {
        Intent next = nextStarted(screen);
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
        assertTrue(screen.isFinishing());
        return next;
    }

    /**
     * Asserts that the back arrow, and on a fresh screen the Back key, each close it and open
     * target.
     */
    private static <T extends Activity> void assertBacksOpen(Class<T> screen, Intent intent, int backArrow, Class<?> target) {
        T opened = Shop.open(screen, intent);
        click(opened, backArrow);
        assertLeftFor(opened, target);
        opened = Shop.open(screen, intent);
        opened.onBackPressed();
        assertLeftFor(opened, target);
    }

    private static Intent intentFor(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void aboutShowsItsTextAndBackCloses() {
        About_Us about = open(About_Us.class);
        assertTrue(text(about.getWindow().getDecorView(), R.id.tv_about_us).startsWith("Muta Fashion is Gujarat Based Fashion Brand."));
        click(about, R.id.imv_back);
        assertTrue(about.isFinishing());
        about = open(About_Us.class);
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void wishListShowsThreeRowsAndBackReopensItsCaller() {
        String[] callers = {"home", "category_list", "category", "sharing_history"};
        Class<?>[] screens = {HomeActivity.class, Category_ListActivity.class, CategoryActivity.class, SharingHistory.class};
        for (int i = 0; i < callers.length; i++) {
            Intent intent = intentFor(Wish_List.class).putExtra("activity", callers[i]);
            Wish_List wishList = Shop.open(Wish_List.class, intent);
            assertEquals(3, rows(wishList, R.id.recycler_view_wish_list));
            View last = row(wishList, R.id.recycler_view_wish_list, 2);
            assertEquals("Product Name 6", text(last, R.id.tv_product_name));
            assertEquals("### SKU code", text(last, R.id.tv_product_sku_code));
            assertEquals("\u20B9 400", text(last, R.id.tv_product_price));
            assertBacksOpen(Wish_List.class, intent, R.id.imv_back, screens[i]);
        }
        Wish_List uncalled = open(Wish_List.class);
        click(uncalled, R.id.imv_back);
        uncalled.onBackPressed();
        assertNull(nextStarted(uncalled));
        assertTrue(uncalled.isFinishing());
    }

    @Test
    public void sharingHistoryShowsNineRowsAndLeadsToWishListAndHome() {
        SharingHistory history = open(SharingHistory.class);
        assertEquals(9, rows(history, R.id.recycler_view_sharing_history_items));
        View first = row(history, R.id.recycler_view_sharing_history_items, 0);
        assertEquals("Product Name 1", text(first, R.id.tv_product_name));
        assertEquals("Rs. 100", text(first, R.id.tv_product_profit_amount));
        click(history, R.id.imv_wishlist_sharing_his_act);
        Intent wishList = nextStarted(history);
        assertEquals(Wish_List.class.getName(), wishList.getComponent().getClassName());
        assertEquals("sharing_history", wishList.getStringExtra("activity"));
        assertBacksOpen(SharingHistory.class, intentFor(SharingHistory.class), R.id.imv_back_sharing_his_act, HomeActivity.class);
    }

    @Test
    public void offerZoneShowsTwoOffersAndItsSliderAndBackOpensHome() {
        Offer_Zone offers = open(Offer_Zone.class);
        assertEquals(2, rows(offers, R.id.recycler_view_offer));
        View first = row(offers, R.id.recycler_view_offer, 0);
        assertEquals("Use Coupon : #123", text(first, R.id.tv_use_coupon));
        assertEquals("Time left : 1:00 hour", text(first, R.id.tv_time_left));
        assertEquals(2, ((ViewPager) offers.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertBacksOpen(Offer_Zone.class, intentFor(Offer_Zone.class), R.id.imv_back, HomeActivity.class);
    }

    @Test
    public void filterRowsOpenTheirSubFilterAndEveryExitLeadsBack() throws Exception {
        Shop.start();
        int[] ids = {R.id.tv_filter_cat, R.id.tv_filter_fab, R.id.tv_filter_stitch, R.id.tv_filter_pac, R.id.tv_filter_size};
        String[] titles = {"Category", "Fabric", "Stitch", "Package", "Size"};
        for (int i = 0; i < ids.length; i++) {
            Do_FilterActivity filter = open(Do_FilterActivity.class);
            click(filter, ids[i]);
            Intent intent = nextStarted(filter);
            assertTrue(filter.isFinishing());
            Do_SubFilterActivity sub = Shop.open(Do_SubFilterActivity.class, intent);
            assertEquals(titles[i], text(sub.getWindow().getDecorView(), R.id.tv_filter_type));
            click(sub, R.id.imv_back_do_subfilter);
            assertLeftFor(sub, Do_FilterActivity.class);
        }
        Do_SubFilterActivity sub = open(Do_SubFilterActivity.class);
        sub.onBackPressed();
        assertLeftFor(sub, Do_FilterActivity.class);

        for (int id : new int[]{R.id.tv_filter_apply, R.id.imv_back_do_filter}) {
            Do_FilterActivity filter = open(Do_FilterActivity.class);
            click(filter, id);
            assertLeftFor(filter, CategoryActivity.class);
        }
        Do_FilterActivity filter = open(Do_FilterActivity.class);
        filter.onBackPressed();
        CategoryActivity category = Shop.open(CategoryActivity.class, assertLeftFor(filter, CategoryActivity.class));
        assertEquals("", text(category.getWindow().getDecorView(), R.id.tv_cat_title_category_activity));
    }
}
