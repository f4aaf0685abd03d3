/*
 * Builds an offer screen entirely from fixed data: two Offer_Detail rows shown in a vertical
 * RecyclerView through Offer_Detail_Adapter, and an image slider. The slider is a ViewPager fed
 * two copies of one image URL via SliderAdapter, with a TabLayout acting as its page indicator.
 * Both the on-screen back image and the system Back button start HomeActivity, finish this
 * activity and suppress the transition animation.
 */
package com.obdato.muta_fashion;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obdato.muta_fashion.Class.Offer_Detail;
import com.obdato.muta_fashion.Class.Offer_Detail_Adapter;
import com.obdato.muta_fashion.Class.SliderAdapter;

import java.util.ArrayList;

public class Offer_Zone extends AppCompatActivity {
    private RecyclerView mRecyclerView_offer;
    private RecyclerView.Adapter mAdapter_offer;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<Offer_Detail> alItem_offer;
    private ViewPager viewPager;
    private ArrayList<String> myImageList;
    private TabLayout indicator;
    private ImageView imv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_zone);

        //Initialization
        imv_back = findViewById(R.id.imv_back);
        viewPager = findViewById(R.id.viewPager);
        myImageList = new ArrayList<>();
        indicator = findViewById(R.id.indicator);
        alItem_offer = new ArrayList<>();
        mRecyclerView_offer = findViewById(R.id.recycler_view_offer);
        // Fixed size tells the RecyclerView that item changes won't resize it. Turning off nested
        // scrolling lets the list scroll with its parent layout instead of on its own.
        mRecyclerView_offer.setHasFixedSize(true);
        mRecyclerView_offer.setNestedScrollingEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView_offer.setLayoutManager(mLayoutManager);

        //Data working
        String offer_image = "https://images.pexels.com/photos/326055/pexels-photo-326055.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500";
        String offer_name = "#123";
        String offer_offer = "1:00 hour";
        String offer_time = "1";
        // Values go in the order time, name, offer, image. Here that is "1", "#123", "1:00 hour"
        // and the image URL.
        alItem_offer.add(new Offer_Detail(offer_time, offer_name, offer_offer, offer_image));

        // The same variables are reassigned before the second add. Only the image URL differs from
        // the first entry.
        offer_image = "https://images.pexels.com/photos/248797/pexels-photo-248797.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500";
        offer_name = "#123";
        offer_offer = "1:00 hour";
        offer_time = "1";
        alItem_offer.add(new Offer_Detail(offer_time, offer_name, offer_offer, offer_image));
        mAdapter_offer = new Offer_Detail_Adapter(this, alItem_offer);
        mRecyclerView_offer.setAdapter(mAdapter_offer);

        // Adds the same URL twice, giving the slider two pages and the indicator two dots.
        for (int i=0;i<2;i++){
            myImageList.add("https://static.interestingengineering.com/images/APRIL/sizes/black_hole_resize_md.jpg");
        }
        SliderAdapter adapter = new SliderAdapter(this, myImageList);
        viewPager.setAdapter(adapter);
        // The true argument makes the indicator rebuild its tabs whenever the pager's adapter data
        // changes.
        indicator.setupWithViewPager(viewPager, true);

        //Listeners
        imv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new HomeActivity instead of returning to an existing one. Calling
                // overridePendingTransition(0,0) after finish() removes the switch animation.
                Intent i = new Intent(Offer_Zone.this, HomeActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0,0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity by default. Home is then started explicitly
        // so that Back behaves like the back image.
        super.onBackPressed();
        Intent i = new Intent(Offer_Zone.this, HomeActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(0,0);
    }
}
