/*
 * Feeds a RecyclerView with category products from a caller-supplied list, one grid_single_product
 * row each. onCreateViewHolder inflates the row, and onBindViewHolder loads the image with
 * Picasso, fills name and price, and installs a click listener that the ViewHolder calls with its
 * current position. A row tap opens ProductActivity with that item's id and name as extras, while
 * the like icon only shows a toast. The list is held by reference, not copied, so changes to it
 * appear once the caller notifies the adapter.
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
import android.widget.Toast;

import com.obdato.muta_fashion.ProductActivity;
import com.obdato.muta_fashion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Cat_Product_List_Adapter extends RecyclerView.Adapter<Cat_Product_List_Adapter.ViewHolder> {

    private final static String TAG = "Cat_Product_List_Adapter";
    Context context;
    boolean like_status = false;
    private ArrayList<Cat_Product_List> alItem;

    public Cat_Product_List_Adapter(Context context, ArrayList<Cat_Product_List> al_items) {
        this.context = context;
        this.alItem = al_items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_single_product, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position from RecyclerView indexes straight into alItem, so the list must not shrink
        // without the adapter being notified.
        Cat_Product_List alall = alItem.get(position);

        String product_images = alall.getCat_Product_Images();
        String product_name = alall.getCat_Product_Name();
        String product_price = alall.getCat_Product_Price();

        // fit() scales the image to the ImageView's measured size, so Picasso waits until layout
        // before decoding.
        Picasso.with(context).load(product_images).fit().into(holder.imv_product_image);
        holder.tv_product_name.setText(product_name);
        holder.tv_product_price.setText("\u20B9" + product_price);

        holder.imv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Coming soon...", Toast.LENGTH_SHORT).show();

            }
        });

        // Every bind replaces the holder's listener. The callback ignores the bound position and
        // uses the one passed in by ViewHolder.onClick, which is the holder's position at tap
        // time.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                Intent intent = new Intent(context, ProductActivity.class);
                // The extra keys productId and productName are the same ones the other product
                // adapters send to ProductActivity.
                intent.putExtra("productId", alItem.get(position).getId());
                intent.putExtra("productName", alItem.get(position).getCat_Product_Name());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return alItem.size();
    }

    /**
     * Row holder that caches the four views and forwards whole-row taps to the listener set during
     * binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener

    {
        public TextView tv_product_name, tv_product_price;
        public ImageView imv_product_image, imv_like;
        private ItemClickListener ClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            imv_product_image = itemView.findViewById(R.id.imv_product_image);
            imv_like = itemView.findViewById(R.id.imv_like);
            // The whole row is the click target, but the like icon has its own listener from
            // onBindViewHolder, which takes taps on the icon instead.
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            ClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // ClickListener is null until onBindViewHolder has run for this holder. Taps pass the
            // holder's position at that moment and false for isLongClick.
            ClickListener.onClick(view, getPosition(), false);
        }
    }
}
