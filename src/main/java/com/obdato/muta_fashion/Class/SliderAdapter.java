/*
 * Supplies ViewPager pages from a list of image URLs. Each page is a newly inflated slider layout
 * whose ImageView Picasso fills from the URL at that position. instantiateItem adds the page to
 * the container and returns the view itself as the page key. That is why isViewFromObject compares
 * by identity and destroyItem casts the key back to a View to remove it.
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

public class SliderAdapter extends PagerAdapter {
    private static final String TAG = "SliderAdapter";
    private ArrayList<String> images;
    private Context context;

    public SliderAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count follows the list size on every call, so the list must not change without
        // telling the pager through notifyDataSetChanged.
        return images.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the item root's layout parameters only take effect when
        // the container adds the view.
        View view = inflater.inflate(R.layout.item_slider, null);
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
