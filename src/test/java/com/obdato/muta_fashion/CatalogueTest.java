/*
 * Walks the category screens the way a logged-in user reaches them from home: the drawer's
 * category list, with a horizontal product strip for each category, and a single category's
 * product grid. Each test opens home with Shop.openHome, follows the intents that clicks start,
 * and opens each target with Shop.open. The checks cover counts from the catalogue data, texts in
 * bound rows, the extras passed on, controls that only toast, and each screen's slider timer
 * stopping when the screen is destroyed.
 */
package com.obdato.muta_fashion;

import static com.obdato.muta_fashion.Shop.click;
import static com.obdato.muta_fashion.Shop.nextStarted;
import static com.obdato.muta_fashion.Shop.open;
import static com.obdato.muta_fashion.Shop.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdato.muta_fashion.Nav_Category.Cat_List_Sub_Pro_Adapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * J6 all categories and J7 one category, reached from the home screen against the backend's
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private HomeActivity home;

    @Before
    public void logInAndOpenHome() throws Exception {
        home = Shop.openHome("Asha");
    }

    /**
     * Throws a NullPointerException if the row at that position is not laid out yet, so callers
     * scroll to and wait for positions that may not be bound.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListShowsEachCategoryWithItsProducts() throws Exception {
        click(home, R.id.ll_category);
        Category_ListActivity screen = open(Category_ListActivity.class, nextStarted(home));
        RecyclerView rows = screen.findViewById(R.id.recycler_view_cat_list);
        // The adapter appears only after the reply is handled, so its presence marks the data as
        // loaded.
        Shop.await(() -> rows.getAdapter() != null);
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, rows.getAdapter().getItemCount());

        // Position 1 is Kurti in the catalogue order, and its strip holds that category's three
        // products.
        View kurti = item(rows, 1);
        assertEquals("Kurti", text(kurti, R.id.tv_cat_name));
        RecyclerView products = kurti.findViewById(R.id.recycler_view_cat_list_sub_pro);
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("Cotton Straight Kurti", text(item(products, 0), R.id.tv_cat_text));
        // The next arrow is hidden on the first product and, as checked further down, shown on the
        // last one, position 2 of 3.
        assertFalse(shows(item(products, 0).findViewById(R.id.rl_next_btn)));

        item(products, 0).findViewById(R.id.cv_cat_list_sub_pro).performClick();
        assertEquals("102", nextStarted(screen).getStringExtra("productId"));

        // The last card of the horizontal strip may not be laid out, so it is scrolled to and
        // waited for before its holder is read.
        products.scrollToPosition(2);
        Shop.await(() -> products.findViewHolderForAdapterPosition(2) != null);
        View next = item(products, 2).findViewById(R.id.rl_next_btn);
        assertTrue(shows(next));
        next.performClick();
        Intent category = nextStarted(screen);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("22", category.getStringExtra("id"));
        assertEquals("Kurti", category.getStringExtra("cat_name"));
        // The strip reuses the last product's holder for an earlier one.
        Cat_List_Sub_Pro_Adapter strip = (Cat_List_Sub_Pro_Adapter) products.getAdapter();
        // Rebinding position 0 into that holder must hide the arrow again, so a recycled holder
        // does not keep showing it.
        strip.bindViewHolder((Cat_List_Sub_Pro_Adapter.ViewHolder) products.findViewHolderForAdapterPosition(2), 0);
        assertFalse(shows(next));

        click(screen, R.id.imv_toolbar_wishlist);
        Intent wishList = nextStarted(screen);
        assertEquals(Wish_List.class.getName(), wishList.getComponent().getClassName());
        // The wishlist screen learns which screen opened it through the activity extra.
        assertEquals("category_list", wishList.getStringExtra("activity"));
        click(screen, R.id.imv_back_category_listactivity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void categoryShowsItsProductsInAGrid() throws Exception {
        // The banner's click listener is set once the dashboard has loaded, so the test waits for
        // it before clicking.
        Shop.await(() -> home.findViewById(R.id.imv_home_banner_main2).hasOnClickListeners());
        click(home, R.id.imv_home_banner_main2);
        CategoryActivity screen = open(CategoryActivity.class, nextStarted(home));
        assertEquals("Sari", text(screen.getWindow().getDecorView(), R.id.tv_cat_title_category_activity));
        RecyclerView grid = screen.findViewById(R.id.rv_cat_product_list);
        Shop.await(() -> grid.getAdapter() != null);
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewPager_in_cat)).getAdapter().getCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Georgette Party Sari", text(item(grid, 1), R.id.tv_product_name));
        // The grid shows the price with the rupee sign and no space, while the product screen adds
        // a space.
        assertEquals("\u20B9899", text(item(grid, 1), R.id.tv_product_price));

        item(grid, 1).performClick();
        Intent product = nextStarted(screen);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("104", product.getStringExtra("productId"));
        assertEquals("Georgette Party Sari", product.getStringExtra("productName"));

        // Sort, filter, both toolbar icons and a row's like button only toast and open nothing.
        View[] soon = {screen.findViewById(R.id.ll_sort_product), screen.findViewById(R.id.ll_filter_product),
                screen.findViewById(R.id.imv_toolbar_wishlist_catAc), screen.findViewById(R.id.imv_toolbar_cart_catAc),
                item(grid, 0).findViewById(R.id.imv_like)};
        for (View view : soon) {
            ShadowToast.reset();
            view.performClick();
            assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(screen));
        }

        // Back from the grid starts HomeActivity explicitly as well as finishing the screen.
        screen.onBackPressed();
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownCategoryLeavesTheGridEmpty() throws Exception {
        // Id 99 matches no category, so the test waits for the reply's log entry and then expects
        // the grid to have no adapter.
        Intent intent = new Intent(home, CategoryActivity.class).putExtra("id", "99").putExtra("cat_name", "None");
        CategoryActivity screen = open(CategoryActivity.class, intent);
        Shop.await(() -> !ShadowLog.getLogsForTag("response_all_pro_by_cat").isEmpty());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv_cat_product_list)).getAdapter());
    }

    /**
     * How many java.util.Timer threads are running.
     */
    private static int timerThreads() {
        // Counts threads by the default java.util.Timer name prefix, Timer- followed by a number.
        int running = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            running += thread.getName().startsWith("Timer-") ? 1 : 0;
        }
        return running;
    }

    @Test
    public void leavingAScreenStopsItsSliderTimer() throws Exception {
        Intent sari = new Intent(home, CategoryActivity.class).putExtra("id", "21").putExtra("cat_name", "Sari");
        for (ActivityController<?> screen : Arrays.asList(Robolectric.buildActivity(HomeActivity.class),
                Robolectric.buildActivity(Category_ListActivity.class), Robolectric.buildActivity(CategoryActivity.class, sari))) {
            screen.setup();
            // Counted after setup, while the screen's slider timer runs. Destroying the screen
            // must bring the count below this, which holds even if timers from other tests are
            // still running.
            int running = timerThreads();
            screen.pause().stop().destroy();
            Shop.await(() -> timerThreads() < running);
        }
    }
}
