/*
 * Pages a ViewPager through product image URLs using the product-screen slider layout.
 * instantiateItem inflates a page, starts the Picasso load for that position, adds the page to the
 * container and returns the view itself as the key. destroyItem removes that same view, and
 * isViewFromObject matches pages by reference identity.
 */
package com.obdato.muta_fashion.Class;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdato.muta_fashion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapter_Product_Activity extends PagerAdapter {
    private static final String TAG = "SliderAdapter_Product_Activity";
    private ArrayList<String> images;
    private Context context;

    public SliderAdapter_Product_Activity(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent given, the layout is inflated detached, and the container's addView below
        // is what attaches it.
        View view = inflater.inflate(R.layout.item_slider_product_activity, null);
        ImageView imageView = view.findViewById(R.id.slider_imageView);
        Picasso.with(context).load(images.get(position)).into(imageView);
        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
