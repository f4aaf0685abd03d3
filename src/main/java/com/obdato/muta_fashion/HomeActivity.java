/*
 * Shows the shop's home screen: a toolbar with drawer and bottom navigation, an auto-advancing
 * banner slider, three groups of clickable banner images, two category strips, a new-arrivals
 * strip and a recent-items list. onCreate builds every view reference first, starts the slider
 * timer and then posts a single dashboard request carrying the stored user id. The success
 * callback turns the JSON reply into a Dashboard with Gson and spreads it over the slider, the
 * banner images and the three lists. Drawer and toolbar taps all go through one click handler. The
 * slider timer runs until onDestroy cancels it.
 */
package com.obdato.muta_fashion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obdato.muta_fashion.Class.AppConstant;
import com.obdato.muta_fashion.Class.BottomNavigationViewHelper;
import com.obdato.muta_fashion.Class.Home_Category;
import com.obdato.muta_fashion.Class.Home_Category_Adapter;
import com.obdato.muta_fashion.Class.Home_New_Arrival;
import com.obdato.muta_fashion.Class.Home_New_Arrival_Adapter;
import com.obdato.muta_fashion.Class.Home_Recently_Itemes;
import com.obdato.muta_fashion.Class.Home_Recently_Itemes_Adapter;
import com.obdato.muta_fashion.Class.SliderAdapter;
import com.obdato.muta_fashion.Model.Dashboard;
import com.obdato.muta_fashion.retrofit.Communication;
import com.obdato.muta_fashion.retrofit.interfaces.OnCallBackListener;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * The activity is its own listener for drawer menu items, for view clicks and for network results,
 * so those three entry points all arrive here.
 */
public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnCallBackListener {

    private EditText edt_search_key;
    /**
     * Drawer rows. Each one is routed to onClick, which tells them apart by view id.
     */
    private LinearLayout ll_category, ll_offer_zone, ll_order_history, ll_sharing_history,
            ll_cart, ll_wish_list, ll_chat, ll_about_us, ll_contact_us, ll_logout, ll_privacy_policy;
    private boolean searchbar_view = false;
    private RelativeLayout rl_searchbar;
    private ImageView imv_toolbar_wishlist, imv_toolbar_search, imv_toolbar_cart,
            imv_home_banner_main1, imv_home_banner_sub11, imv_home_banner_sub12, imv_home_banner_sub13, imv_home_banner_sub14,
            imv_home_banner_main2, imv_home_banner_sub21, imv_home_banner_sub22, imv_home_banner_sub23, imv_home_banner_sub24,
            imv_home_banner_main4, imv_home_banner_sub41, imv_home_banner_sub42, imv_home_banner_sub43, imv_home_banner_sub44,
            imv_offer_zone_image1, imv_offer_zone_image2, imv_offer_zone_image3,
            imv_home_banner3_item1, imv_home_banner3_item2, imv_home_banner3_item3, imv_home_banner3_item4, imv_home_banner3_item5;
    /**
     * Looked up in Initialize_Var. The item listener is attached in onCreate once the lookup has
     * run.
     */
    BottomNavigationView bottomNavigationView;
    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * Sends the dashboard request. Its replies come back to OnCallBackSuccess on this activity.
     */
    Communication communication;
    /**
     * Stored session values: the user name shown in the drawer, the user id sent with the request,
     * and the data wiped on logout.
     */
    SharedData sharedData;
    TextView textView;


    private RecyclerView mRecyclerView_home_cat, mRecyclerView_home_cat_circle,
            mRecyclerView_home_new_arrival, mRecyclerView_home_recently_items;

    /**
     * Two lists built from the same categories. The card strip uses each category's image and the
     * circle strip uses its icon.
     */
    private ArrayList<Home_Category> alItem_home_cat, alItem_home_cat_circle;
    private ArrayList<Home_New_Arrival> alItem_home_new_arrival;
    private ArrayList<Home_Recently_Itemes> alItem_home_recently_items;

    /**
     * mAdapter_home_cat holds the card adapter first and is then overwritten with the circle
     * adapter, so after a response it refers to the circle strip's adapter.
     */
    private RecyclerView.Adapter mAdapter_home_cat, mAdapter_home_new_arrival, mAdapter_home_recently_items;
    /**
     * mLayoutManager is reassigned for every horizontal or vertical list. Each RecyclerView keeps
     * the instance it was given, because a layout manager can belong to only one list.
     */
    private RecyclerView.LayoutManager mLayoutManager, mLayoutManager_cat_circle;


    ViewPager viewPager;
    TabLayout indicator;
    /**
     * Drives SliderTimer and is cancelled in onDestroy.
     */
    Timer mTimer;
    /**
     * Image names for the slider, taken from banners whose type is "lavel_1". SliderAdapter shows
     * them, and SliderTimer reads its size to know when to wrap.
     */
    ArrayList<String> myImageList;
    /**
     * Names of the "lavel_2", "lavel_3" and "lavel_4" banners in response order. banner() reads
     * them by position to fill five image views per level.
     */
    List<String> lvl_two = new ArrayList<>();
    List<String> lvl_three = new ArrayList<>();
    List<String> lvl_four = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The activity is passed for both arguments, and as an OnCallBackListener it is where
        // request results are handled.
        communication = new Communication(this, this);
        // Must exist before Initialize_Var, which reads the user name, and before dashboard(),
        // which reads the user id.
        sharedData = new SharedData(this);

        Initialize_Var();

        // The first slide change comes after 4 seconds and then one every 6 seconds. Ticks that
        // arrive before the reply has filled myImageList just select page 0.
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                // Home is the current screen, so that item does nothing.
                if (id == R.id.action_home) {
                } else if (id == R.id.action_order) {
                    Toast.makeText(HomeActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();
                } else if (id == R.id.action_history) {
                    Toast.makeText(HomeActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();
                } else if (id == R.id.action_profile) {
                    Toast.makeText(HomeActivity.this, "Coming soon...", Toast.LENGTH_SHORT).show();
                }
                // Returning false keeps the bottom bar from marking the tapped item as selected.
                return false;
            }
        });

        // Runs last, so every view and list the reply fills has already been looked up and given a
        // layout manager.
        dashboard();
    }

    private void Initialize_Var() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer toggle attaches to it.
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sets the toggle icon to the drawer's current open or closed state. Without this the icon
        // can show the wrong state until the first swipe.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        bottomNavigationView = findViewById(R.id.bottom_navigationbar_home);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);

        textView = findViewById(R.id.textView);
        // Shows the name saved at login in the drawer. It is read once, when the screen is
        // created.
        textView.setText(sharedData.getString(AppConstant.USER_NAME));

        imv_toolbar_wishlist = findViewById(R.id.imv_toolbar_wishlist);
        imv_toolbar_search = findViewById(R.id.imv_toolbar_search);
        imv_toolbar_cart = findViewById(R.id.imv_toolbar_cart);
        rl_searchbar = findViewById(R.id.rl_searchbar);
        edt_search_key = findViewById(R.id.edt_search_key);

        ll_category = findViewById(R.id.ll_category);
        ll_offer_zone = findViewById(R.id.ll_offer_zone);
        ll_order_history = findViewById(R.id.ll_order_history);
        ll_sharing_history = findViewById(R.id.ll_sharing_history);
        ll_cart = findViewById(R.id.ll_cart);
        ll_wish_list = findViewById(R.id.ll_wish_list);
        ll_chat = findViewById(R.id.ll_chat);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_contact_us = findViewById(R.id.ll_contact_us);
        ll_privacy_policy = findViewById(R.id.ll_privacy_policy);
        ll_logout = findViewById(R.id.ll_logout);

        // Every drawer row and toolbar icon uses the activity as its listener, so adding a
        // clickable view here also needs a matching case in onClick.
        ll_category.setOnClickListener(this);
        ll_offer_zone.setOnClickListener(this);
        ll_order_history.setOnClickListener(this);
        ll_sharing_history.setOnClickListener(this);
        ll_cart.setOnClickListener(this);
        ll_wish_list.setOnClickListener(this);
        ll_chat.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_contact_us.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
        ll_privacy_policy.setOnClickListener(this);
        imv_toolbar_wishlist.setOnClickListener(this);
        imv_toolbar_search.setOnClickListener(this);
        imv_toolbar_cart.setOnClickListener(this);
//------------------------------------------------------------------------------------------------------------
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        // Starts empty. It is filled only by a successful dashboard reply and then handed to the
        // slider adapter.
        myImageList = new ArrayList<>();

//***************************************Category****************************************************
        //create category lists
        alItem_home_cat = new ArrayList<>();
        alItem_home_cat_circle = new ArrayList<>();

        mRecyclerView_home_cat = findViewById(R.id.recycler_view_home_cat);
        mRecyclerView_home_cat_circle = findViewById(R.id.recycler_view_home_cat_circle);

        // Tells each list that content changes won't change its own size, so it can skip a full
        // relayout when items change.
        mRecyclerView_home_cat.setHasFixedSize(true);
        mRecyclerView_home_cat_circle.setHasFixedSize(true);

        // Both category strips scroll horizontally, each with its own manager instance.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager_cat_circle = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_home_cat.setLayoutManager(mLayoutManager);
        mRecyclerView_home_cat_circle.setLayoutManager(mLayoutManager_cat_circle);
//****************************************New Arrival****************************************************
        alItem_home_new_arrival = new ArrayList<>();
        mRecyclerView_home_new_arrival = findViewById(R.id.recycler_view_home_new_arrival);
        mRecyclerView_home_new_arrival.setHasFixedSize(true);
        // A fresh instance, because the previous one is now owned by the card category strip.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_home_new_arrival.setLayoutManager(mLayoutManager);
//*************************************************************************************************
        imv_home_banner_main1 = findViewById(R.id.imv_home_banner_main1);
        imv_home_banner_sub11 = findViewById(R.id.imv_home_banner_sub11);
        imv_home_banner_sub12 = findViewById(R.id.imv_home_banner_sub12);
        imv_home_banner_sub13 = findViewById(R.id.imv_home_banner_sub13);
        imv_home_banner_sub14 = findViewById(R.id.imv_home_banner_sub14);
        imv_home_banner_main2 = findViewById(R.id.imv_home_banner_main2);
        imv_home_banner_sub21 = findViewById(R.id.imv_home_banner_sub21);
        imv_home_banner_sub22 = findViewById(R.id.imv_home_banner_sub22);
        imv_home_banner_sub23 = findViewById(R.id.imv_home_banner_sub23);
        imv_home_banner_sub24 = findViewById(R.id.imv_home_banner_sub24);

        imv_home_banner3_item1 = findViewById(R.id.imv_home_banner3_item1);
        imv_home_banner3_item2 = findViewById(R.id.imv_home_banner3_item2);
        imv_home_banner3_item3 = findViewById(R.id.imv_home_banner3_item3);
        imv_home_banner3_item4 = findViewById(R.id.imv_home_banner3_item4);
        imv_home_banner3_item5 = findViewById(R.id.imv_home_banner3_item5);
//**************************************Recently Itemes*****************************************************
        alItem_home_recently_items = new ArrayList<>();
        mRecyclerView_home_recently_items = findViewById(R.id.recycler_view_home_recent_item);
        mRecyclerView_home_recently_items.setHasFixedSize(true);
        // Nested scrolling is turned off for this vertical list, so it does not coordinate its
        // scrolling with a nested-scrolling parent.
        mRecyclerView_home_recently_items.setNestedScrollingEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView_home_recently_items.setLayoutManager(mLayoutManager);
//*************************************************************************************************************
        imv_offer_zone_image1 = findViewById(R.id.imv_offer_zone_image1);
        imv_offer_zone_image2 = findViewById(R.id.imv_offer_zone_image2);
        imv_offer_zone_image3 = findViewById(R.id.imv_offer_zone_image3);

        imv_home_banner_main4 = findViewById(R.id.imv_home_banner_main4);
        imv_home_banner_sub41 = findViewById(R.id.imv_home_banner_sub41);
        imv_home_banner_sub42 = findViewById(R.id.imv_home_banner_sub42);
        imv_home_banner_sub43 = findViewById(R.id.imv_home_banner_sub43);
        imv_home_banner_sub44 = findViewById(R.id.imv_home_banner_sub44);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. The ids not listed here fall to the default
        // case and do nothing.
        switch (v.getId()) {
            case R.id.ll_category:
                startActivity(new Intent(HomeActivity.this, Category_ListActivity.class));
                // Closes the drawer after the category screen is launched, so the drawer is shut
                // when the user comes back.
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ll_wish_list:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_offer_zone:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_cart:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_order_history:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_chat:
                // Opens a chat with the number in AppConstant.phone through the app package set
                // below, using a view intent on a send URL.
                PackageManager pm = getPackageManager();
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    String url = "https://api.whatsapp.com/send?phone=" + AppConstant.phone + "&text=" + URLEncoder.encode("", "UTF-8");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse(url));
                    // Starts the activity only if some activity on the device resolves the intent.
                    // If the target app is missing the tap does nothing, instead of throwing when
                    // no activity is found.
                    if (sendIntent.resolveActivity(pm) != null) {
                        startActivity(sendIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(HomeActivity.this, About_Us.class));
                // Passing 0 for both arguments turns off the enter and exit animations for the
                // about screen.
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_contact_us:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_privacy_policy:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_logout:
                // Clears the stored session values before going back to the login screen.
                sharedData.doClear();
                startActivity(new Intent(HomeActivity.this, Login.class));
                // Finishing removes the home screen from the back stack, so Back from login
                // doesn't return to it.
                finish();
                break;
            case R.id.ll_sharing_history:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.imv_toolbar_cart:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.imv_toolbar_wishlist:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.imv_toolbar_search:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Moves the slider one page forward on each timer tick and wraps to the start.
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer's background thread, and the ViewPager may only be
            // changed on the UI thread, so the page change is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With 3 images, pages 0 and 1 advance by one, and at page 2 the check 2 < 2
                    // fails, so it goes back to 0. With an empty list, size - 1 is -1, so page 0
                    // is selected on every tick.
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
    public void OnCallBackSuccess(String strTag, JSONObject jobjt) {
        // Logs the raw reply at error level, tagged with the request tag, whatever the tag or
        // status.
        Log.e("response_" + strTag, jobjt.toString());
        try {
            // Only replies tagged "dashboard" are handled. Any other tag is logged and otherwise
            // ignored.
            if (strTag.equals("dashboard")) {
                // A status other than 1 leaves the screen unchanged. A missing status throws and
                // ends up in the catch below.
                if (jobjt.getInt("status") == 1) {
                    Gson gson = new Gson();
                    // Gson maps the whole reply onto Dashboard. The getters used below return what
                    // Gson filled from the matching JSON fields.
                    final Dashboard dashboard = gson.fromJson(jobjt.toString(), Dashboard.class);
                    System.out.println("dashboard=" + dashboard.getCategory().size() + "," + dashboard.getBanner().size());

                    // The slider list is cleared before refilling so a repeated reply doesn't add
                    // its images twice.
                    myImageList.clear();
                    // Sorts each banner by its type string into one of four lists. A banner with
                    // any other type is dropped.
                    for (int i = 0; i < dashboard.getBanner().size(); i++) {
                        if (dashboard.getBanner().get(i).getType().equals("lavel_1")) {
                            myImageList.add(dashboard.getBanner().get(i).getName());
                        } else if (dashboard.getBanner().get(i).getType().equals("lavel_2")) {
                            lvl_two.add(dashboard.getBanner().get(i).getName());
                        } else if (dashboard.getBanner().get(i).getType().equals("lavel_3")) {
                            lvl_three.add(dashboard.getBanner().get(i).getName());
                        } else if (dashboard.getBanner().get(i).getType().equals("lavel_4")) {
                            lvl_four.add(dashboard.getBanner().get(i).getName());
                        }
                    }
                    // Each of lvl_two, lvl_three and lvl_four fills five views; a view whose
                    // entry is missing stays empty. Entries past the fifth are ignored, and the
                    // order in the response decides which image lands in which view.
                    Picasso.with(this).load(banner(lvl_two, 0)).into(imv_home_banner_main2);
                    Picasso.with(this).load(banner(lvl_two, 1)).into(imv_home_banner_sub21);
                    Picasso.with(this).load(banner(lvl_two, 2)).into(imv_home_banner_sub22);
                    Picasso.with(this).load(banner(lvl_two, 3)).into(imv_home_banner_sub23);
                    Picasso.with(this).load(banner(lvl_two, 4)).into(imv_home_banner_sub24);

                    Picasso.with(this).load(banner(lvl_three, 0)).into(imv_home_banner3_item1);
                    Picasso.with(this).load(banner(lvl_three, 1)).into(imv_home_banner3_item2);
                    Picasso.with(this).load(banner(lvl_three, 2)).into(imv_home_banner3_item3);
                    Picasso.with(this).load(banner(lvl_three, 3)).into(imv_home_banner3_item4);
                    Picasso.with(this).load(banner(lvl_three, 4)).into(imv_home_banner3_item5);

                    Picasso.with(this).load(banner(lvl_four, 0)).into(imv_home_banner_main4);
                    Picasso.with(this).load(banner(lvl_four, 1)).into(imv_home_banner_sub41);
                    Picasso.with(this).load(banner(lvl_four, 2)).into(imv_home_banner_sub42);
                    Picasso.with(this).load(banner(lvl_four, 3)).into(imv_home_banner_sub43);
                    Picasso.with(this).load(banner(lvl_four, 4)).into(imv_home_banner_sub44);

                    // Each banner group opens CategoryActivity with a fixed id and cat_name extra
                    // for the whole group: "21"/"Sari" for level 2, "23"/"Lehngha" for level 3 and
                    // "22"/"Kurti" for level 4. Because the listeners are set only here, the
                    // banners don't react to taps until a successful reply.
                    imv_home_banner_main2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","21");
                            i.putExtra("cat_name","Sari");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","21");
                            i.putExtra("cat_name","Sari");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","21");
                            i.putExtra("cat_name","Sari");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub23.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","21");
                            i.putExtra("cat_name","Sari");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub24.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","21");
                            i.putExtra("cat_name","Sari");
                            startActivity(i);
                        }
                    });
                    imv_home_banner3_item1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","23");
                            i.putExtra("cat_name","Lehngha");
                            startActivity(i);
                        }
                    });
                    imv_home_banner3_item2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","23");
                            i.putExtra("cat_name","Lehngha");
                            startActivity(i);
                        }
                    });
                    imv_home_banner3_item3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","23");
                            i.putExtra("cat_name","Lehngha");
                            startActivity(i);
                        }
                    });
                    imv_home_banner3_item4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","23");
                            i.putExtra("cat_name","Lehngha");
                            startActivity(i);
                        }
                    });
                    imv_home_banner3_item5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","23");
                            i.putExtra("cat_name","Lehngha");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_main4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","22");
                            i.putExtra("cat_name","Kurti");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub41.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","22");
                            i.putExtra("cat_name","Kurti");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub42.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","22");
                            i.putExtra("cat_name","Kurti");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub43.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","22");
                            i.putExtra("cat_name","Kurti");
                            startActivity(i);
                        }
                    });
                    imv_home_banner_sub44.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(HomeActivity.this, CategoryActivity.class);
                            i.putExtra("id","22");
                            i.putExtra("cat_name","Kurti");
                            startActivity(i);
                        }
                    });
                    // The adapter is created after myImageList is filled, so the slider shows the
                    // level-1 banners from this reply.
                    viewPager.setAdapter(new SliderAdapter(this, myImageList));
                    // Passing true lets the tab indicator rebuild its dots when the pager's
                    // adapter content changes.
                    indicator.setupWithViewPager(viewPager, true);

                    // For each category, one entry goes to each strip. Both entries pass the
                    // category name for the last two constructor arguments, differing only in
                    // image versus icon.
                    alItem_home_cat.clear();
                    for (int i = 0; i < dashboard.getCategory().size(); i++) {
                        alItem_home_cat.add(new Home_Category(dashboard.getCategory().get(i).getId(),
                                dashboard.getCategory().get(i).getCatImage(),
                                dashboard.getCategory().get(i).getCatName(),
                                dashboard.getCategory().get(i).getCatName()));
                        alItem_home_cat_circle.add(new Home_Category(dashboard.getCategory().get(i).getId(),
                                dashboard.getCategory().get(i).getCatIcon(),
                                dashboard.getCategory().get(i).getCatName(),
                                dashboard.getCategory().get(i).getCatName()));

                    }

                    //Home_Category_Adapter Card_View and Circle_View
                    mAdapter_home_cat = new Home_Category_Adapter(this, alItem_home_cat, "Card_View");
                    mRecyclerView_home_cat.setAdapter(mAdapter_home_cat);
                    // The field is reused for the circle adapter. The card strip keeps its own
                    // adapter through setAdapter.
                    mAdapter_home_cat = new Home_Category_Adapter(this, alItem_home_cat_circle, "Circle_View");
                    mRecyclerView_home_cat_circle.setAdapter(mAdapter_home_cat);

                    //-------------------------------------------------------------------------------------------------------------------
                    for (int i = 0; i < dashboard.getNewArrival().size(); i++) {
                        // Constructor order here is id, name, price, image.
                        alItem_home_new_arrival.add(new Home_New_Arrival(dashboard.getNewArrival().get(i).getId(),
                                dashboard.getNewArrival().get(i).getProName(),
                                dashboard.getNewArrival().get(i).getProPrice(),
                                dashboard.getNewArrival().get(i).getImage()));
                    }
                    mAdapter_home_new_arrival = new Home_New_Arrival_Adapter(this, alItem_home_new_arrival);
                    mRecyclerView_home_new_arrival.setAdapter(mAdapter_home_new_arrival);
                    //-------------------------------------------------------------------------------------------------------------------
                    for (int i = 0; i < dashboard.getRecent().size(); i++) {
                        // Unlike Home_New_Arrival, the id is passed last here: name, price, image,
                        // id.
                        alItem_home_recently_items.add(new Home_Recently_Itemes(dashboard.getRecent().get(i).getProName(),
                                dashboard.getRecent().get(i).getProPrice(),
                                dashboard.getRecent().get(i).getImage(),
                                dashboard.getRecent().get(i).getId()));
                    }
                    mAdapter_home_recently_items = new Home_Recently_Itemes_Adapter(this, alItem_home_recently_items);
                    mRecyclerView_home_recently_items.setAdapter(mAdapter_home_recently_items);
                    //-------------------------------------------------------------------------------------------------------------------

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnCallBackError(String strTag, String strErr, int ifrom) {

    }

    /**
     * Posts the dashboard request with the logged-in user's id. The "tag" value is the same string
     * OnCallBackSuccess compares strTag against.
     */
    private void dashboard() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tag", "dashboard");
        map.put("id", sharedData.getString(AppConstant.USER_ID));
        communication.callPOST("https://shop.example/muta_new/api/dashboard.php", map);
    }

    //************************************************************************************************

    /**
     * The banner name at index of list, or null, which Picasso loads as no image, when the
     * response held fewer.
     */
    private static String banner(List<String> list, int index) {
        // For a list of 3 names, index 2 returns the third name and index 4 returns null.
        return index < list.size() ? list.get(index) : null;
    }

    private void hideKeyboard(EditText txtText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtText.getWindowToken(), 0);
    }


    @Override
    public void onBackPressed() {
        // Finds the drawer by id again rather than using the field; both refer to the same layout
        // view.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first. Only when the drawer is closed does the default
        // handling leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slider's timer thread would otherwise outlive the screen.
        mTimer.cancel();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any drawer menu item just closes the drawer. Returning true shows the tapped item as
        // selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
