/*
 * Binds a list of shared-product records to grid cells in a RecyclerView. onCreateViewHolder
 * inflates one cell layout, and the ViewHolder looks up its image view and six text views once.
 * onBindViewHolder then copies the record at the given position into those views and loads the
 * image URL through Picasso. The adapter keeps the caller's list by reference, so getItemCount and
 * binding always read the list as it is at that moment, and changes to it only show after the
 * adapter is notified. No click handling is attached to the cells.
 */
package com.obdato.muta_fashion.Class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.muta_fashion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Sharing_History_Itemes_Adapter extends RecyclerView.Adapter<Sharing_History_Itemes_Adapter.ViewHolder> {

    private static final String TAG = "Sharing_History_Itemes_Adapter";
    /**
     * Held by reference as passed to the constructor; every position given to onBindViewHolder
     * indexes straight into it, so it must be non-null and its size must match what getItemCount
     * last reported.
     */
    private ArrayList<Sharing_History_Itemes> alItem;
    Context context;
    String cat_view;

    /**
     * Constructor for the adapter,
     * which takes the list of shared items to display.
     **/
    public Sharing_History_Itemes_Adapter(Context context, ArrayList<Sharing_History_Itemes> alItem) {
        this.context = context;
        this.alItem = alItem;

    }

    /**
     * This gets called when each new ViewHolder is created.
     * This happens when the RecyclerView is laid out.
     * Enough ViewHolders will be created to fill the screen
     * and allow for scrolling.
     *
     **/
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the grid item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_sharing_history_items, parent, false);
        // Return a new holder instance
        return new ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every field is shown as the stored string with no formatting, so prices and the share
        // date appear exactly as provided, and a null string leaves its TextView empty.
        final Sharing_History_Itemes sbLib = alItem.get(position);
        String product_Orignal_Price = sbLib.getProduct_Orignal_Price();
        String product_Share_Date = sbLib.getProduct_Share_Date();
        String product_Images = sbLib.getProduct_Images();
        String product_Name = sbLib.getProduct_Name();
        String product_Sku_Code = sbLib.getProduct_Sku_Code();
        String product_Reshaller_Price = sbLib.getProduct_Reshaller_Price();
        String product_Profit_Amount = sbLib.getProduct_Profit_Amount();

        // fit() makes Picasso scale the image to the ImageView's measured size, so decoding waits
        // until the cell has been laid out.
        Picasso.with(context).load(product_Images).fit().into(holder.imv_product);
        holder.tv_product_orignal_price.setText(product_Orignal_Price);
        holder.tv_product_share_date.setText(product_Share_Date);
        holder.tv_product_reshaller_price.setText(product_Reshaller_Price);
        holder.tv_product_sku_code.setText(product_Sku_Code);
        holder.tv_product_name.setText(product_Name);
        holder.tv_product_profit_amount.setText(product_Profit_Amount);


    }

    @Override
    public int getItemCount() {
        // Read again on each call, so adding to or removing from the shared list changes the count
        // immediately, even before the adapter is notified.
        return alItem.size();
    }


    /**
     * Provide a reference to the views for each grid item.
     **/
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public TextView tv_product_orignal_price;
        public TextView tv_product_share_date;
        public TextView tv_product_reshaller_price;
        public TextView tv_product_sku_code;
        public TextView tv_product_name;
        public TextView tv_product_profit_amount;
        public ImageView imv_product;

        /**
         * The lookups run once per holder, so rebinding a recycled cell only sets the text and the
         * image.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_product_orignal_price = itemView.findViewById(R.id.tv_product_orignal_price);
            tv_product_share_date = itemView.findViewById(R.id.tv_product_share_date);
            tv_product_reshaller_price = itemView.findViewById(R.id.tv_product_reshaller_price);
            tv_product_sku_code = itemView.findViewById(R.id.tv_product_sku_code);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_profit_amount = itemView.findViewById(R.id.tv_product_profit_amount);
            imv_product = itemView.findViewById(R.id.imv_product);

        }

    }
}
