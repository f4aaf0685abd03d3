/*
 * Shows the filter menu, with one entry per filter kind plus back and apply buttons. Each filter
 * entry opens Do_SubFilterActivity with a filter_type extra naming the kind. Back, apply and the
 * system back key all start a new CategoryActivity. Every path also finishes this screen and
 * switches without animation, so the filter screens replace one another rather than stacking.
 */
package com.obdato.muta_fashion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * All seven views share one click handler that dispatches on the view id.
 */
public class Do_FilterActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView imv_back_do_filter;
    private TextView tv_filter_apply, tv_filter_cat, tv_filter_fab, tv_filter_stitch, tv_filter_pac, tv_filter_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_filter);

        imv_back_do_filter = findViewById(R.id.imv_back_do_filter);

        tv_filter_apply = findViewById(R.id.tv_filter_apply);
        tv_filter_cat = findViewById(R.id.tv_filter_cat);
        tv_filter_fab = findViewById(R.id.tv_filter_fab);
        tv_filter_stitch = findViewById(R.id.tv_filter_stitch);
        tv_filter_pac = findViewById(R.id.tv_filter_pac);
        tv_filter_size = findViewById(R.id.tv_filter_size);

        imv_back_do_filter.setOnClickListener(this);
        tv_filter_apply.setOnClickListener(this);
        tv_filter_cat.setOnClickListener(this);
        tv_filter_fab.setOnClickListener(this);
        tv_filter_stitch.setOnClickListener(this);
        tv_filter_pac.setOnClickListener(this);
        tv_filter_size.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // No extras are attached to this intent.
        startActivity(new Intent(Do_FilterActivity.this, CategoryActivity.class));
        finish();
        overridePendingTransition(0, 0);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        Intent intent;

        // Switching on R.id values works because they are compile-time constants in an application
        // module.
        switch (id){

            case R.id.imv_back_do_filter:

                startActivity(new Intent(Do_FilterActivity.this, CategoryActivity.class));
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_filter_apply:

                // Apply does the same as back; no filter choice is carried to the category screen.
                startActivity(new Intent(Do_FilterActivity.this, CategoryActivity.class));
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_filter_cat:

                // The values category, fabric, stitch, package and size are the five that
                // Do_SubFilterActivity maps to titles.
                intent = new Intent(Do_FilterActivity.this, Do_SubFilterActivity.class);
                intent.putExtra("filter_type", "category");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_filter_fab:

                intent = new Intent(Do_FilterActivity.this, Do_SubFilterActivity.class);
                intent.putExtra("filter_type", "fabric");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_filter_stitch:

                intent = new Intent(Do_FilterActivity.this, Do_SubFilterActivity.class);
                intent.putExtra("filter_type", "stitch");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_filter_pac:

                intent = new Intent(Do_FilterActivity.this, Do_SubFilterActivity.class);
                intent.putExtra("filter_type", "package");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_filter_size:

                intent = new Intent(Do_FilterActivity.this, Do_SubFilterActivity.class);
                intent.putExtra("filter_type", "size");
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                break;

        }

    }
}
