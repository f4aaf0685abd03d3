/*
 * Shows three hard-coded wishlist products and sends the user back to whichever screen opened it.
 * The caller names itself in the "activity" extra, which is read once in onCreate into _activity.
 * The back icon and the system back key both compare that value against four known origins to pick
 * the screen to start.
 */
package com.obdato.muta_fashion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obdato.muta_fashion.Class.AppConstant;
import com.obdato.muta_fashion.Class.Wish_List_Detail;
import com.obdato.muta_fashion.Class.Wish_List_Detail_Adapter;

import java.util.ArrayList;

public class Wish_List extends AppCompatActivity {
    private RecyclerView mRecyclerView_wish_list;
    private RecyclerView.Adapter mAdapter_wish_list;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<Wish_List_Detail> alItem_wish_list;
    private ImageView imv_back;
    /**
     * Empty by default, so the equals checks below still work when no "activity" extra was sent.
     * In that case none of the branches match.
     */
    String _activity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        
        Intent intent = getIntent();
        // The value is only overwritten when the extra is present, so an intent without it keeps
        // the empty default.
        if (intent.hasExtra("activity")) {
            _activity = intent.getStringExtra("activity");
        }
        
        imv_back = findViewById(R.id.imv_back);

        alItem_wish_list = new ArrayList<Wish_List_Detail>();

        mRecyclerView_wish_list = this.findViewById(R.id.recycler_view_wish_list);
        mRecyclerView_wish_list.setHasFixedSize(true);
        mRecyclerView_wish_list.setNestedScrollingEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView_wish_list.setLayoutManager(mLayoutManager);

        // Image paths are relative and joined to AppConstant.baseUrl. For example, the first item
        // loads baseUrl followed by "saari/MUTA78.jpg".
        alItem_wish_list.add(new Wish_List_Detail("1", "Product Name 4", "### SKU code", "500", AppConstant.baseUrl + "saari/MUTA78.jpg"));
        alItem_wish_list.add(new Wish_List_Detail("2", "Product Name 5", "### SKU code", "900", AppConstant.baseUrl + "saari/MUTA14.jpeg"));
        alItem_wish_list.add(new Wish_List_Detail("3", "Product Name 6", "### SKU code", "400", AppConstant.baseUrl + "saari/MUTA03.jpg"));

        mAdapter_wish_list = new Wish_List_Detail_Adapter(this, alItem_wish_list);
        mRecyclerView_wish_list.setAdapter(mAdapter_wish_list);

        imv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "home", "category_list", "category" and "sharing_history" lead anywhere.
                // For any other origin, including the empty default, a tap on the back icon does
                // nothing. Each branch finishes this screen and turns off the transition
                // animation.
                if(_activity.equals("home")){
                    Intent intent = new Intent(Wish_List.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }else if(_activity.equals("category_list")) {
                    Intent intent = new Intent(Wish_List.this, Category_ListActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }else if(_activity.equals("category")) {
                    Intent intent = new Intent(Wish_List.this, CategoryActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }else if(_activity.equals("sharing_history")) {
                    Intent intent = new Intent(Wish_List.this, SharingHistory.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    /**
     * super.onBackPressed runs the default back behaviour first. The same four-way mapping used by
     * the back icon then starts the origin screen. An unknown origin gets only the default
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(_activity.equals("home")){
            startActivity(new Intent(Wish_List.this, HomeActivity.class));
            finish();
            overridePendingTransition(0, 0);
        }else if(_activity.equals("category_list")) {
            startActivity(new Intent(Wish_List.this, Category_ListActivity.class));
            finish();
            overridePendingTransition(0, 0);
        }else if(_activity.equals("category")) {
            startActivity(new Intent(Wish_List.this, CategoryActivity.class));
            finish();
            overridePendingTransition(0, 0);
        }else if(_activity.equals("sharing_history")) {
            startActivity(new Intent(Wish_List.this, SharingHistory.class));
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
