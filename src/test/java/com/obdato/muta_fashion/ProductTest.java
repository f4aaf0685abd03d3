/*
 * Opens Georgette Party Sari the way a user does, from home through the Sari banner and the
 * category grid. The tests check the product screen's details, its related items and its entry in
 * recently viewed items. They also cover both share paths, the system chooser and the WhatsApp
 * dialog. Product images download to external storage while the screen runs, and tests wait for
 * them by polling share until it returns a list. One test puts a local HttpServer in front of the
 * shop that holds replies and images behind latches, showing that share waits for both. WhatsApp
 * sends are started for a result, and request codes 500, 600 and 700 tell images, text and images
 * alone apart.
 */
package com.obdato.muta_fashion;

import static com.obdato.muta_fashion.Shop.click;
import static com.obdato.muta_fashion.Shop.nextStarted;
import static com.obdato.muta_fashion.Shop.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obdato.muta_fashion.retrofit.Communication;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * J8 product details and J9 sharing a product, opened from a category as a user does, against
 * the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Set in openAProduct, and replaced in the holding-server test by a screen opened directly by
     * product id.
     */
    private ProductActivity product;

    /**
     * Logs in, opens Sari from the home banner and taps its second product, Georgette Party Sari.
     */
    @Before
    public void openAProduct() throws Exception {
        HomeActivity home = Shop.openHome("Asha");
        Shop.await(() -> home.findViewById(R.id.imv_home_banner_main2).hasOnClickListeners());
        click(home, R.id.imv_home_banner_main2);
        CategoryActivity category = Shop.open(CategoryActivity.class, nextStarted(home));
        RecyclerView grid = category.findViewById(R.id.rv_cat_product_list);
        Shop.await(() -> grid.getAdapter() != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        product = Shop.open(ProductActivity.class, nextStarted(category));
        // The title fills only when the details reply is bound, so an empty title means the screen
        // is still loading.
        Shop.await(() -> !text(R.id.tv_product_title).isEmpty());
        // Emptying this queue means answerNextRequest and the later null checks see only requests
        // made during the test itself.
        while (shadowOf(product).getNextStartedActivityForResult() != null) {
            // the screens that led here
        }
    }

    private String text(int id) {
        return ((TextView) product.findViewById(id)).getText().toString();
    }

    private static File[] downloads() {
        // Downloaded images are .jpg files at the top of external storage. listFiles returns null
        // when the directory cannot be listed, and that is turned into an empty array.
        File[] files = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    /**
     * Taps share and returns the images that it handed to the chooser.
     */
    private ArrayList<Uri> share() {
        click(product, R.id.ll_share_other);
        // Share's start is recorded in both Robolectric queues, and popping the for-result entry
        // too keeps later request-code checks clean. The result is null when the send intent
        // carries no image list.
        shadowOf(product).getNextStartedActivityForResult();
        Intent send = nextStarted(product).getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void detailsComeFromTheShopAndTheViewShowsInRecentItems() throws Exception {
        // The SKU is MUTA followed by the product id, and it shows both in the body and in the
        // toolbar title.
        assertEquals("Georgette Party Sari", text(R.id.tv_product_title));
        assertEquals("MUTA104", text(R.id.tv_product_sku_code));
        assertEquals("MUTA104", text(R.id.tv_cat_title_productAc));
        // The product screen puts a space after the rupee sign, unlike the category grid.
        assertEquals("\u20B9 899", text(R.id.tv_product_price));
        assertEquals("Light georgette sari with a sequinned pallu.", text(R.id.tv_product_des));
        String[] attributes = {text(R.id.tv_fabric), text(R.id.tv_color), text(R.id.tv_size), text(R.id.tv_occassion),
                text(R.id.tv_package_of), text(R.id.tv_pattern), text(R.id.tv_stitch_type), text(R.id.tv_suitable_for)};
        assertEquals("[Georgette, Pink, Free Size, Party, 1, Solid, Unstitched, Women]", Arrays.toString(attributes));
        assertEquals(2, ((ViewPager) product.findViewById(R.id.viewPager_product_img)).getAdapter().getCount());
        // Two .jpg files must appear, one for each slider image.
        Shop.await(() -> downloads().length == 2);

        RecyclerView related = product.findViewById(R.id.recycler_view_proAct_releted_items);
        // There are two related items, and tapping the first opens product 101.
        assertEquals(2, related.getAdapter().getItemCount());
        related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main_home_recent_items).performClick();
        assertEquals("101", nextStarted(product).getStringExtra("productId"));

        // The screen logs under RECENT::: once the view is recorded. Only after that does a new
        // home screen list the product among recent items.
        Shop.await(() -> !ShadowLog.getLogsForTag("RECENT:::").isEmpty());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView recent = home.findViewById(R.id.recycler_view_home_recent_item);
        Shop.await(() -> recent.getAdapter() != null);
        assertEquals(1, recent.getAdapter().getItemCount());
        TextView name = recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home_recent_items_name);
        assertEquals("Georgette Party Sari", name.getText().toString());
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main_home_recent_items).performClick();
        assertEquals("104", nextStarted(home).getStringExtra("productId"));
    }

    @Test
    public void shareSendsTheDownloadedImagesAndTheTextThroughTheChooser() throws Exception {
        // Polls share until the images exist. This also uses up the intents of those earlier
        // shares before the share that is checked.
        Shop.await(() -> share() != null);
        click(product, R.id.ll_share_other);
        Intent chooser = nextStarted(product);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, images.size());
        assertTrue(new File(images.get(0).getPath()).isFile());
        // Downloaded file names are timestamps in year-month-day_hour-minute-second-millisecond
        // form, ending in .jpg.
        assertTrue(images.get(0).getLastPathSegment().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\d\\.jpg"));
        // Besides the images, the shared text carries the catalog name line.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Catalog Name: Georgette Party Sari"));
    }

    /**
     * Starts a server that passes requests on to the shop, and image names in its replies back
     * to itself, and holds each reply until replies opens and each image until images opens;
     * served counts the images sent.
     */
    private static HttpServer holding(CountDownLatch replies, CountDownLatch images, AtomicInteger served) throws IOException {
        // Read before the property is pointed at this server, so relayed requests still go to the
        // shop.
        String shop = System.getProperty(Communication.BACKEND);
        // Port 0 lets the system choose a port. The cached pool lets a held reply and an image
        // request wait at the same time without blocking each other.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String self = "http://127.0.0.1:" + server.getAddress().getPort();
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            boolean image = exchange.getRequestURI().getPath().startsWith("/images/");
            // Relays the same path and query to the shop. Only non-image requests have their form
            // body copied across, which setDoOutput turns into a POST.
            HttpURLConnection request = (HttpURLConnection) new URL(shop + exchange.getRequestURI()).openConnection();
            if (!image) {
                request.setDoOutput(true);
                request.getOutputStream().write(exchange.getRequestBody().readAllBytes());
            }
            byte[] body = request.getInputStream().readAllBytes();
            // The shop's answer is fetched first, and only the reply to the app is held. After
            // five seconds the reply is sent anyway, even if the latch never opens.
            try {
                (image ? images : replies).await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (!image) {
                // Replacing the shop's address with this server's makes the app fetch the image
                // URLs in the reply from here, where they can be held.
                body = new String(body, StandardCharsets.UTF_8).replace(shop, self).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            if (image) {
                // Counted only after the body is written and the exchange closed, so served counts
                // images that were fully sent.
                served.incrementAndGet();
            }
        });
        server.start();
        return server;
    }

    @Test
    public void shareWaitsForTheDetailsAndImagesDownloadWhileTheScreenRuns() throws Exception {
        CountDownLatch replies = new CountDownLatch(1);
        CountDownLatch images = new CountDownLatch(1);
        AtomicInteger served = new AtomicInteger();
        HttpServer server = holding(replies, images, served);
        String shop = System.getProperty(Communication.BACKEND);
        System.setProperty(Communication.BACKEND, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // Opened directly by product id, so the share taps happen while the details reply is
            // still held.
            product = Robolectric.buildActivity(ProductActivity.class, new Intent().putExtra("productId", "104")).setup().get();
            click(product, R.id.ll_share_other);
            click(product, R.id.ll_share_whats_app);
            // While details are held, neither share path may start anything or show the WhatsApp
            // dialog.
            assertNull(nextStarted(product));
            assertNull(ShadowDialog.getLatestDialog());

            replies.countDown();
            Shop.await(() -> !text(R.id.tv_product_title).isEmpty());
            // With details shown but images still held, a moment of idling must not have delivered
            // any image.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, served.get());
            images.countDown();
            Shop.await(() -> share() != null);
            assertEquals(2, share().size());
        } finally {
            // Restores the shop address and stops the relay even when an assertion fails.
            System.setProperty(Communication.BACKEND, shop);
            server.stop(0);
        }
    }

    /**
     * Opens the WhatsApp dialog and sets its two boxes, one for images and one for the
     * description.
     */
    private Dialog whatsAppDialog(boolean images, boolean text) {
        click(product, R.id.ll_share_whats_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.cb_img_share)).setChecked(images);
        ((CheckBox) dialog.findViewById(R.id.cb_des_share)).setChecked(text);
        return dialog;
    }

    /**
     * Waits out the dialog's pause, takes the WhatsApp request it started and answers it.
     */
    private Intent answerNextRequest(int requestCode) {
        // The dialog pauses before sending, and 1.5 seconds of idle main looper carries the test
        // past that pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowActivity.IntentForResult request = shadowOf(product).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // Answering with RESULT_OK is what moves the dialog on to its next send.
        shadowOf(product).receiveResult(request.intent, Activity.RESULT_OK, null);
        return request.intent;
    }

    @Test
    public void whatsAppSendsImagesThenTextAsTheBoxesSay() throws Exception {
        Shop.await(() -> share() != null);
        Dialog dialog = whatsAppDialog(true, true);
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(shows(dialog.findViewById(R.id.pb_img_share)));

        // With both boxes ticked, images go first as request 500, whose EXTRA_INTENT holds the
        // WhatsApp send with both images. After that, the text progress bar shows.
        Intent images = answerNextRequest(500).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", images.getPackage());
        assertEquals(2, images.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(shows(dialog.findViewById(R.id.pb_des_share)));

        // The text follows as request 600, sent straight to WhatsApp, and the dialog closes once
        // that request is answered.
        Intent text = answerNextRequest(600);
        assertEquals("com.whatsapp", text.getPackage());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("Fabric: Georgette"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void whatsAppWithOneBoxSendsThatAloneAndCancelCloses() throws Exception {
        Dialog dialog = whatsAppDialog(false, true);
        dialog.findViewById(R.id.tv_ok).performClick();
        // With only text ticked, request 600 starts at once, with no idling and no wait for
        // downloaded images.
        assertEquals(600, shadowOf(product).getNextStartedActivityForResult().requestCode);

        dialog = whatsAppDialog(true, false);
        dialog.findViewById(R.id.tv_ok).performClick();
        // Images alone use a third code, 700.
        answerNextRequest(700);
        assertFalse(dialog.isShowing());

        // With neither box ticked, OK sends nothing, even after the pause, and cancel then closes
        // the dialog.
        dialog = whatsAppDialog(false, false);
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(product).getNextStartedActivityForResult());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
