/*
 * Lists every category vertically, each row carrying its own nested list of products, under an
 * auto-advancing banner slider. onCreate wires the back and wishlist buttons, starts the slider
 * timer and posts a request tagged pro_list_by_cat. OnCallBackSuccess turns the reply into banner
 * names and category rows and then attaches both adapters. The banner list is shared with the
 * timer task, and onDestroy cancels the timer.
 */
package com.obdato.muta_fashion;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.obdato.muta_fashion.Class.SliderAdapter;
import com.obdato.muta_fashion.Nav_Category.Cat_List;
import com.obdato.muta_fashion.Nav_Category.Cat_List_Adapter;
import com.obdato.muta_fashion.Nav_Category.Cat_List_Sub_Pro;
import com.obdato.muta_fashion.retrofit.Communication;
import com.obdato.muta_fashion.retrofit.interfaces.OnCallBackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category_ListActivity extends AppCompatActivity implements OnCallBackListener {

    private ImageView imv_back_category_listactivity, imv_toolbar_wishlist;

    private RecyclerView mRecyclerView_cat_list;
    private ArrayList<Cat_List> alItem_cat_list;
    /**
     * Reassigned for each category while parsing, so after the loop it refers only to the last
     * category's products.
     */
    private ArrayList<Cat_List_Sub_Pro> alItem_cat_products;

    private RecyclerView.Adapter mAdapter_cat_list;
    private RecyclerView.LayoutManager mLayoutManager;

    Communication communication;
    SharedData sharedData;

    ViewPager viewPager;
    TabLayout indicator;
    Timer timer;
    ArrayList<String> myImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        communication = new Communication(this, this);
        sharedData = new SharedData(this);

        imv_back_category_listactivity = findViewById(R.id.imv_back_category_listactivity);
        imv_toolbar_wishlist = findViewById(R.id.imv_toolbar_wishlist);

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);

        myImageList = new ArrayList<>();
        timer = new Timer();
        // The first slide change comes after 4 seconds and then every 6 seconds.
        timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);

        alItem_cat_list = new ArrayList<>();
        alItem_cat_products = new ArrayList<>();

        mRecyclerView_cat_list = findViewById(R.id.recycler_view_cat_list);
        mRecyclerView_cat_list.setHasFixedSize(true);
        mRecyclerView_cat_list.setNestedScrollingEnabled(false);
        // A vertical list that is not reversed, so the categories appear in reply order from the
        // top.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false);
        mRecyclerView_cat_list.setLayoutManager(mLayoutManager);

        imv_back_category_listactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        imv_toolbar_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity extra passes category_list to the wishlist screen, and
                // overridePendingTransition(0, 0) switches screens without animation.
                Intent intent = new Intent(Category_ListActivity.this, Wish_List.class);
                intent.putExtra("activity", "category_list");
                startActivity(intent);
                overridePendingTransition(0, 0);

            }
        });

        category();
    }

    /**
     * Same paging as the category screen: one step per tick with a wrap to page 0, and page 0 on
     * every tick while no banners have arrived.
     */
    private class SliderTimer extends TimerTask {

        @Override
        public void run() {

            Category_ListActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // With 4 banners the limit is 3, so pages 0 to 2 step forward and page 3 wraps
                    // back to 0.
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

            // Matches the tag sent by category(); replies under any other tag are ignored.
            if (tag.equals("pro_list_by_cat")) {

                int status = response.getInt("status");
                if (status == 1) {

                    JSONArray jsonArray_banner = response.getJSONArray("banner");
                    for (int i = 0; i < jsonArray_banner.length(); i++) {

                        JSONObject jsonObject_banner = jsonArray_banner.getJSONObject(i);
                        String image_banner = jsonObject_banner.getString("name");
                        myImageList.add(image_banner);

                    }

                    SliderAdapter adapter = new SliderAdapter(Category_ListActivity.this, myImageList);
                    viewPager.setAdapter(adapter);
                    indicator.setupWithViewPager(viewPager, true);

                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // A new list is created for each category, so every Cat_List is handed a
                        // separate list and products read for one category are never added to a
                        // list already given to another.
                        alItem_cat_products = new ArrayList<>();

                        String id = jsonObject.getString("id");
                        String cat_name = jsonObject.getString("cat_name");
                        // read but not used; fails the entry if missing
                        jsonObject.getString("cat_image");

                        JSONArray jsonArray_products = jsonObject.getJSONArray("product");
                        for (int j = 0; j < jsonArray_products.length(); j++) {

                            JSONObject jsonObject_products = jsonArray_products.getJSONObject(j);

                            String sub_prod_id = jsonObject_products.getString("id");
                            String sub_prod_name = jsonObject_products.getString("pro_name");
                            String sub_prod_image = jsonObject_products.getString("image");

                            // Each product also records its category's id and name alongside its
                            // own fields.
                            alItem_cat_products.add(new Cat_List_Sub_Pro(sub_prod_id, sub_prod_image, sub_prod_name, id, cat_name));

                        }

                        alItem_cat_list.add(new Cat_List(id, cat_name, alItem_cat_products));

                    }

                    mAdapter_cat_list = new Cat_List_Adapter(Category_ListActivity.this, alItem_cat_list);
                    // If any category or product entry is missing a field, the catch below skips
                    // this line, and no category row is shown even though the slider may already
                    // be set.
                    mRecyclerView_cat_list.setAdapter(mAdapter_cat_list);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void category() {

        HashMap<String, String> param = new HashMap<>();
        // The request carries only the tag, with no category id.
        param.put("tag", "pro_list_by_cat");

        communication.callPOST("http://backend.example/muta_new/api/pro_list_by_cat.php", param);

    }

    @Override
    public void OnCallBackError(String tag, String message, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slider's timer thread would otherwise outlive the screen.
        timer.cancel();
    }
}
