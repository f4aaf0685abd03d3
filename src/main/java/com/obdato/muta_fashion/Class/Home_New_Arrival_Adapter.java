/*
 * Binds a list of new-arrival products to grid_home_new_arrival rows in a RecyclerView.
 * onBindViewHolder loads the image with Picasso, sets name and price, and installs a per-row
 * listener that the ViewHolder calls on whole-row taps. A tap opens ProductActivity with the
 * product's id and name, under the same extra keys the other product adapters use.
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
import android.widget.TextView;

import com.obdato.muta_fashion.ProductActivity;
import com.obdato.muta_fashion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Home_New_Arrival_Adapter extends RecyclerView.Adapter<Home_New_Arrival_Adapter.ViewHolder> {


    private final static String TAG = "Home_New_Arrival_Adapter";
    Context context;
    private ArrayList<Home_New_Arrival> alItem;

    public Home_New_Arrival_Adapter(Context context, ArrayList<Home_New_Arrival> al_items) {
        this.context = context;
        this.alItem = al_items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_home_new_arrival, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Home_New_Arrival alall = alItem.get(position);

        // id and name are final so the anonymous listener below can capture them, which fixes them
        // at their bind-time values.
        final String new_arrival_id = alall.getNew_Arrival_Id();
        final String new_arrival_name = alall.getNew_Arrival_Name();
        String new_arrival_price = alall.getNew_Arrival_Price();
        final String new_arrival_image = alall.getNew_Arrival_Image();

        // Unlike the category product adapter, this load has no fit(), so the image loads at its
        // own size and the ImageView's scale type decides how it is displayed.
        Picasso.with(context).load(new_arrival_image).into(holder.imv_home_new_arrival_image);
        holder.tv_home_new_arrival_name.setText(new_arrival_name);
        holder.tv_home_new_arrival_price.setText("\u20B9" + new_arrival_price);


        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {

                // The position argument is ignored and the intent uses the id and name captured
                // above. Rebinding the holder to another item replaces this listener along with
                // its captured values.
                Intent intent=new Intent(context, ProductActivity.class);
                intent.putExtra("productId",new_arrival_id);
                intent.putExtra("productName",new_arrival_name);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return alItem.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener

    {
        public TextView tv_home_new_arrival_name, tv_home_new_arrival_price;
        public ImageView imv_home_new_arrival_image;
        private ItemClickListener ClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_home_new_arrival_name = itemView.findViewById(R.id.tv_home_new_arrival_name);
            tv_home_new_arrival_price = itemView.findViewById(R.id.tv_home_new_arrival_price);
            imv_home_new_arrival_image = itemView.findViewById(R.id.imv_home_new_arrival_image);
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            ClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Forwards the holder's current position. ClickListener must already have been set by
            // onBindViewHolder.
            ClickListener.onClick(view, getPosition(), false);
        }
    }
}
