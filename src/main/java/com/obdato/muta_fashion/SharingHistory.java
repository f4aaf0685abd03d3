/*
 * Shows a fixed, hard-coded list of nine sharing-history entries in a vertical RecyclerView, with
 * toolbar icons for navigation. The wishlist icon opens Wish_List and tags itself as the origin so
 * Wish_List can route back here. The back icon and the system back key both lead to HomeActivity
 * and close this screen.
 */
package com.obdato.muta_fashion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obdato.muta_fashion.Class.Sharing_History_Itemes;
import com.obdato.muta_fashion.Class.Sharing_History_Itemes_Adapter;

import java.util.ArrayList;

public class SharingHistory extends AppCompatActivity {
    private ImageView imv_back_sharing_his_act, imv_cart_sharing_his_act, imv_wishlist_sharing_his_act;

    private RecyclerView mRecyclerView_sharing_history_items;
    private RecyclerView.Adapter mAdapter_sharing_history_items;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<Sharing_History_Itemes> alItem_sharing_history_items;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_history);

        imv_back_sharing_his_act = findViewById(R.id.imv_back_sharing_his_act);
        imv_cart_sharing_his_act = findViewById(R.id.imv_cart_sharing_his_act);
        imv_wishlist_sharing_his_act = findViewById(R.id.imv_wishlist_sharing_his_act);

        // The "sharing_history" extra is the key Wish_List matches on when the user leaves it.
        // Without it, Wish_List's back icon would do nothing. Passing 0, 0 to
        // overridePendingTransition turns off the open animation.
        imv_wishlist_sharing_his_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SharingHistory.this, Wish_List.class);
                intent.putExtra("activity", "sharing_history");
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        // The screen is replaced rather than kept below Home. Finishing here means back from Home
        // does not return to this list.
        imv_back_sharing_his_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_shhl = new Intent(SharingHistory.this, HomeActivity.class);
                startActivity(intent_shhl);
                SharingHistory.this.finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // The list is filled below before the adapter is built from it, so the RecyclerView has
        // its full content on first layout.
        alItem_sharing_history_items = new ArrayList<Sharing_History_Itemes>();
        mRecyclerView_sharing_history_items = this.findViewById(R.id.recycler_view_sharing_history_items);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change. Turning
        // nested scrolling off stops it from joining coordinated scrolling with a parent view.
        mRecyclerView_sharing_history_items.setHasFixedSize(true);
        mRecyclerView_sharing_history_items.setNestedScrollingEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView_sharing_history_items.setLayoutManager(mLayoutManager);

        // All nine rows use the same hard-coded strings and image link, and differ only in the
        // product-name argument. The argument order must match the Sharing_History_Itemes
        // constructor.
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 1", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 2", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 3", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 4", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 5", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 6", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 7", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 8", "### sku code", "Rs. 600", "Rs. 100"));
        alItem_sharing_history_items.add(new Sharing_History_Itemes("Rs. 500", "11:32 PM 14 Mar 2019", "https://cdn.shopify.com/s/files/1/0067/8028/9122/products/IMG_5301_2048x.jpg?v=1544774170", "Product Name 9", "### sku code", "Rs. 600", "Rs. 100"));

        // The adapter is given this activity as its context together with the filled list.
        mAdapter_sharing_history_items = new Sharing_History_Itemes_Adapter(this, alItem_sharing_history_items);
        mRecyclerView_sharing_history_items.setAdapter(mAdapter_sharing_history_items);
    }

    /**
     * The default back handling runs first. HomeActivity is then started with a slide-in-from-left
     * transition, matching the back icon's behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent_shhl = new Intent(SharingHistory.this, HomeActivity.class);
        startActivity(intent_shhl);
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
