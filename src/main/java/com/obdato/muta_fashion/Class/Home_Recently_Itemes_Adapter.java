/*
 * Lists items in grid_home_recently_items rows, each with an image, name, price and a divider line
 * beneath. Binding loads the image with Picasso, sets name and price, hides the divider on the
 * last row and shows it elsewhere, and sets a click listener directly on the row's inner
 * LinearLayout. That listener opens ProductActivity with the item's id and name. Unlike the other
 * adapters here, the holder does no click forwarding, and the position captured at bind time picks
 * the item.
 */
package com.obdato.muta_fashion.Class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.muta_fashion.ProductActivity;
import com.obdato.muta_fashion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Home_Recently_Itemes_Adapter extends RecyclerView.Adapter<Home_Recently_Itemes_Adapter.ViewHolder> {


    private final static String TAG = "Home_Recently_Itemes_Adapter";
    Context context;
    private ArrayList<Home_Recently_Itemes> alItem;

    public Home_Recently_Itemes_Adapter(Context context, ArrayList<Home_Recently_Itemes> al_items) {
        this.context = context;
        this.alItem = al_items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_home_recently_items, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position is final so the click listener can use it, which makes it the index at bind
        // time rather than the holder's later position.
        Home_Recently_Itemes alall = alItem.get(position);

        String Items_Name = alall.getRecently_Items_Name();
        String Items_Price = alall.getRecently_Items_Price();
        String Items_Image = alall.getRecently_Items_Image();

        Picasso.with(context).load(Items_Image).into(holder.imv_home_recent_items_image);
        holder.tv_home_recent_items_name.setText(Items_Name);
        holder.tv_home_recent_items_price.setText("\u20B9" + Items_Price);

        // No divider under the last item
        if (position + 1 == alItem.size()) {
            // With 3 items only position 2 matches (2 + 1 == 3), so just the final row loses its
            // divider.
            holder.ll_main_home_recent_items_view_under_line.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so a holder that once showed the last row must have its
            // divider made visible again here.
            holder.ll_main_home_recent_items_view_under_line.setVisibility(View.VISIBLE);
        }


        // Set on ll_main_home_recent_items on every bind, which replaces the previous listener of
        // a recycled holder.
        holder.ll_main_home_recent_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(context, ProductActivity.class);
                // Reads alItem at the captured bind-time position when tapped, so the list must
                // still hold that index then.
                intent.putExtra("productId",alItem.get(position).getRecently_Items_ID());
                intent.putExtra("productName",alItem.get(position).getRecently_Items_Name());
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return alItem.size();
    }

    /**
     * Only caches views. It does not implement View.OnClickListener because clicks are wired in
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder

    {
        public TextView tv_home_recent_items_name, tv_home_recent_items_price;
        public LinearLayout ll_main_home_recent_items;
        public ImageView imv_home_recent_items_image;
        public View ll_main_home_recent_items_view_under_line;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main_home_recent_items = itemView.findViewById(R.id.ll_main_home_recent_items);
            tv_home_recent_items_name = itemView.findViewById(R.id.tv_home_recent_items_name);
            tv_home_recent_items_price = itemView.findViewById(R.id.tv_home_recent_items_price);
            imv_home_recent_items_image = itemView.findViewById(R.id.imv_home_recent_items_image);
            ll_main_home_recent_items_view_under_line = itemView.findViewById(R.id.ll_main_home_recent_items_view_under_line);

        }

    }
}
