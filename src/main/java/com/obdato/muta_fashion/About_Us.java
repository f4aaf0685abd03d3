/*
 * Shows a fixed, hard-coded description of the shop and its app features in a single text view.
 * The screen closes when the toolbar back image or the system back key is used. It keeps no state
 * beyond the two views it looks up once in onCreate.
 */
package com.obdato.muta_fashion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class About_Us extends AppCompatActivity {

    private ImageView imv_back;
    private TextView tv_about_us;

    /**
     * The lint warning about setting literal text is silenced because the description below is
     * built in code rather than taken from string resources.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        imv_back = findViewById(R.id.imv_back);
        tv_about_us = findViewById(R.id.tv_about_us);

        // Paragraphs and numbered feature items are separated by two newline escapes, so the text
        // view shows the blank lines without any extra layout.
        String sAbout = "Muta Fashion is Gujarat Based Fashion Brand. Where our The motive is to Make fashion " +
                "available to the whole country at very best prices and make all the products available at best rates with express deliveries." +
                "\n\nWe focus on making more different products as well as common products the Brand has its registered trademark and" +
                " we also make more best a possible way to make business.\n\nHere through this platform, we are making India get more" +
                " best exposure to the Clothing business.\n\nThis application is dedicated made to make What’s app business, " +
                "new entrepreneur, students, Girls, women’s. House making women business easy and more rapidly growing." +
                "\n\nIn this application the features :\n\n1. Easy Sharing overall social platforms like What’s app," +
                " Instagram, Facebook, Telegram, etc.\n\n2. Where new products notification to customers will be notified." +
                "\n\n3.  Order placing via various modes like paytm, Credit Card, Debit Card, Net banking and Cash On Delivery (COD) is also available." +
                "\n\n4. Chat support is provided.\n\n5. Sharing History of prices is also maintained in order to keep note and easy to keep follow-ups.\n\n6. Special offer zone is there for making orders and getting connected to this app." +
                "\n\n7. Shipping service on behalf of reseller is also provided.\n";

        tv_about_us.setText(sAbout);

        // Nothing new is launched here, so finishing returns to whichever screen started this one.
        imv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
