/*
 * Shows one filter's page, titled from the filter_type extra, and returns to a fresh
 * Do_FilterActivity from either the back image or the system back key.
 */
package com.obdato.muta_fashion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Do_SubFilterActivity extends AppCompatActivity {

    private TextView tv_filter_type;
    private ImageView imv_back_do_subfilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_sub_filter);

        tv_filter_type = findViewById(R.id.tv_filter_type);
        imv_back_do_subfilter = findViewById(R.id.imv_back_do_subfilter);

        Intent intent = getIntent();
        // Without the extra, or with a value other than the five handled below, the title keeps
        // whatever text the layout gives it.
        if (intent.hasExtra("filter_type")){

            String filter_type = intent.getStringExtra("filter_type");
            if (filter_type.equals("category")){

                tv_filter_type.setText("Category");

            } else if (filter_type.equals("fabric")){

                tv_filter_type.setText("Fabric");

            } else if (filter_type.equals("stitch")){

                tv_filter_type.setText("Stitch");

            } else if (filter_type.equals("package")){

                tv_filter_type.setText("Package");

            } else if (filter_type.equals("size")){

                tv_filter_type.setText("Size");

            }

        }

        imv_back_do_subfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When this screen was opened from Do_FilterActivity, that screen has already
                // finished, so a new one is started instead of just closing this one.
                Intent intent = new Intent(Do_SubFilterActivity.this, Do_FilterActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Same return path as the back image, with no transition animation.
        startActivity(new Intent(Do_SubFilterActivity.this, Do_FilterActivity.class));
        finish();
        overridePendingTransition(0, 0);

    }
}
