/*
 * Fills grid_offer rows in a RecyclerView from a list of offers. Each bind loads the offer image
 * with Picasso, falling back to the soft_grey color resource if loading fails. It then writes the
 * coupon code and time into two labels with fixed prefixes. A click listener is stored on each
 * holder, and the holder calls it on a row tap.
 */
package com.obdato.muta_fashion.Class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.muta_fashion.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Offer_Detail_Adapter extends RecyclerView.Adapter<Offer_Detail_Adapter.ViewHolder> {
    private final static String TAG = "Offer_Detail_Adapter";
    Context context;
    private ArrayList<Offer_Detail> alItem;

    public Offer_Detail_Adapter(Context context, ArrayList<Offer_Detail> al_items) {
        this.context = context;
        this.alItem = al_items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_offer, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Offer_Detail alall = alItem.get(position);

        String Id = alall.getOffer_Id();
        String Coupon_Code = alall.getOffer_Coupon_Code();
        String Time = alall.getOffer_Time();
        String offer_image = alall.getOffer_Image();
        Log.e(TAG, "offer_image " + offer_image);


        // error() puts the soft_grey color into the ImageView when the load fails, so a failed
        // load shows grey rather than an image left from an earlier bind.
        Picasso.with(context).load(offer_image).error(R.color.soft_grey).into(holder.imv_offer_image, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        // Coupon code "ABC" shows as "Use Coupon : ABC"; the time text is prefixed the same way on
        // the next line.
        holder.tv_use_coupon.setText("Use Coupon : " + Coupon_Code);
        holder.tv_time_left.setText("Time left : " + Time);


        // Setting a listener, even one that does nothing, gives ViewHolder.onClick a non-null
        // target for taps.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return alItem.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener

    {
        public TextView tv_use_coupon, tv_time_left;
        public ImageView imv_offer_image;
        private ItemClickListener ClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_use_coupon = itemView.findViewById(R.id.tv_use_coupon);
            tv_time_left = itemView.findViewById(R.id.tv_time_left);
            imv_offer_image = itemView.findViewById(R.id.imv_offer_image);
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            ClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's position at tap time and false for isLongClick.
            ClickListener.onClick(view, getPosition(), false);
        }
    }
}
