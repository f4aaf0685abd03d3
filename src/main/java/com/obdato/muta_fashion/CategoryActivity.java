/*
 * Shows one category's products in a two-column grid under an auto-advancing banner slider.
 * onCreate reads the category id and name from the launching intent, wires the toolbar and sort
 * and filter buttons, starts the slider timer and posts a request tagged all_pro_by_cat. The reply
 * is handled in OnCallBackSuccess, which fills the banner and product lists and attaches their
 * adapters. The banner list is shared between that handler and the timer task, which only moves
 * past the first page once images are present. The timer runs from onCreate until onDestroy
 * cancels it.
 */
package com.obdato.muta_fashion;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdato.muta_fashion.Class.Cat_Product_List;
import com.obdato.muta_fashion.Class.Cat_Product_List_Adapter;
import com.obdato.muta_fashion.Class.SliderAdapter;
import com.obdato.muta_fashion.retrofit.Communication;
import com.obdato.muta_fashion.retrofit.interfaces.OnCallBackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity implements OnCallBackListener {

    private ImageView imv_back_category_activity, imv_toolbar_wishlist_catAc, imv_toolbar_cart_catAc;

    private TextView tv_cat_title_category_activity;

    private RecyclerView mRecyclerView_cat_product_list;
    private LinearLayout ll_sort_product, ll_filter_product;
    /**
     * Filled once from the reply's data array; the grid adapter is built over this list only after
     * every entry has been read.
     */
    private ArrayList<Cat_Product_List> alItem_cat_product_list;

    private RecyclerView.Adapter mAdapter_cat_product_list;
    private RecyclerView.LayoutManager mLayoutManager;

    Communication communication;
    SharedData sharedData;

    String catId, cat_name;

    ViewPager viewPager;
    TabLayout indicator;
    Timer timer;
    /**
     * Banner image names from the reply; SliderTimer reads its size on every tick, so it starts
     * empty and is only appended to.
     */
    ArrayList<String> myImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        communication = new Communication(this, this);
        sharedData = new SharedData(this);

        // The caller is expected to supply both extras. Without them the title stays empty and the
        // request names no category.
        catId = getIntent().getStringExtra("id");
        cat_name = getIntent().getStringExtra("cat_name");

        Log.e("catId:::", String.valueOf(catId));
        Log.e("cat_name:::", String.valueOf(cat_name));

        tv_cat_title_category_activity = findViewById(R.id.tv_cat_title_category_activity);
        tv_cat_title_category_activity.setText(cat_name);

        imv_back_category_activity = findViewById(R.id.imv_back_category_activity);
        imv_toolbar_wishlist_catAc = findViewById(R.id.imv_toolbar_wishlist_catAc);
        imv_toolbar_cart_catAc = findViewById(R.id.imv_toolbar_cart_catAc);
        ll_sort_product = findViewById(R.id.ll_sort_product);
        ll_filter_product = findViewById(R.id.ll_filter_product);

        viewPager = findViewById(R.id.viewPager_in_cat);
        indicator = findViewById(R.id.indicator_in_cat);

        myImageList = new ArrayList<>();
        timer = new Timer();
        // The first slide change comes 4 seconds after start and then every 6 seconds, at a fixed
        // rate measured from the first run.
        timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);

        alItem_cat_product_list = new ArrayList<>();

        mRecyclerView_cat_product_list = findViewById(R.id.rv_cat_product_list);
        mRecyclerView_cat_product_list.setHasFixedSize(true);
        mRecyclerView_cat_product_list.setNestedScrollingEnabled(false);

        // This local two-column manager is what the grid uses; the field of the same name is left
        // unset.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView_cat_product_list.setLayoutManager(mLayoutManager);

        // The wishlist, cart, sort and filter buttons only show a placeholder toast.
        imv_toolbar_wishlist_catAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(CategoryActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();

            }
        });

        imv_back_category_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        imv_toolbar_cart_catAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(CategoryActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();
            }
        });

        ll_sort_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(CategoryActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();

            }
        });

        ll_filter_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(CategoryActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();

            }
        });

        // The request is sent last, after the views and lists that the reply fills have been
        // created.
        catWiseProduct();

    }

    private void Dialog_Sort() {

        final Dialog dialog = new Dialog(CategoryActivity.this);
        dialog.setContentView(R.layout.dialog_sort_product);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }


    /**
     * Moves the banner pager one page forward per tick and wraps to the first page after the last.
     * With 3 images the pages go 0, 1, 2, 0. While the list is empty the limit is -1, so every
     * tick just sets page 0.
     */
    private class SliderTimer extends TimerTask {

        @Override
        public void run() {

            // TimerTask runs on the timer's own background thread, so the pager change is posted
            // to the UI thread.
            CategoryActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    if (viewPager.getCurrentItem() < myImageList.size() - 1) {

                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                    } else {

                        viewPager.setCurrentItem(0);

                    }

                }
            });

        }
    }

    @Override
    public void OnCallBackSuccess(String tag, JSONObject response) {

        Log.e("response_" + tag, response.toString());

        try {

            // Only replies whose tag matches the one sent by catWiseProduct are handled; any other
            // tag is ignored.
            if (tag.equals("all_pro_by_cat")) {

                int status = response.getInt("status");
                // Any status other than 1 leaves both the banner and the grid empty.
                if (status == 1) {

                    // Each banner entry must carry a name field, whose value is handed to
                    // SliderAdapter.
                    JSONArray jsonArray_banner = response.getJSONArray("banner");
                    for (int i = 0; i < jsonArray_banner.length(); i++) {

                        JSONObject jsonObject_banner = jsonArray_banner.getJSONObject(i);
                        String image_banner = jsonObject_banner.getString("name");
                        myImageList.add(image_banner);

                    }

                    SliderAdapter adapter = new SliderAdapter(CategoryActivity.this, myImageList);
                    viewPager.setAdapter(adapter);
                    // The true flag makes the indicator rebuild its dots when the pager adapter's
                    // contents change.
                    indicator.setupWithViewPager(viewPager, true);

                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String id = jsonObject.getString("id");
                        String pro_name = jsonObject.getString("pro_name");
                        String images = jsonObject.getString("images");
                        String pro_price = jsonObject.getString("pro_price");

                        // The constructor takes the price before the images, the reverse of the
                        // order in which they are read here.
                        alItem_cat_product_list.add(new Cat_Product_List(id, pro_name, pro_price, images));

                    }

                    mAdapter_cat_product_list = new Cat_Product_List_Adapter(CategoryActivity.this, alItem_cat_product_list);
                    mRecyclerView_cat_product_list.setAdapter(mAdapter_cat_product_list);

                }

            }
        } catch (Exception e) {
            // Any missing or mistyped field ends parsing here. Items read so far stay in their
            // lists, but an adapter not yet reached is never set. For example, if the third
            // product lacks pro_price, the slider is already shown but the grid stays empty.
            e.printStackTrace();
        }

    }

    @Override
    public void OnCallBackError(String tag, String message, int code) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always opens the home screen rather than returning to the caller, and the
        // transition slides in from the left.
        startActivity(new Intent(CategoryActivity.this, HomeActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slider's timer thread would otherwise outlive the screen.
        timer.cancel();
    }

    private void catWiseProduct() {

        HashMap<String, String> param = new HashMap<>();
        param.put("tag", "all_pro_by_cat");
        param.put("cat_id", catId);

        // Only the tag and the category id are posted; the tag is what routes the reply in
        // OnCallBackSuccess.
        communication.callPOST("http://backend.example/muta_new/api/all_pro_by_cat.php", param);

    }
}
