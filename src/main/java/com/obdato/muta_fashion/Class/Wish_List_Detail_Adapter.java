/*
 * Shows wish-list products in a RecyclerView grid. onBindViewHolder reads the item at a position,
 * loads its image through Picasso, and fills in the name, SKU and price, putting the rupee sign
 * before the price. Each bind also gives the delete icon its own click handler and gives the
 * holder an ItemClickListener. The holder calls that listener from its whole-cell click handler,
 * passing the clicked adapter position.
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

public class Wish_List_Detail_Adapter extends RecyclerView.Adapter<Wish_List_Detail_Adapter.ViewHolder> {

    private static final String TAG = "Wish_List_Detail_Adapter";
    private ArrayList<Wish_List_Detail> alItem;
    Context context;
    boolean like_status=false;

    public Wish_List_Detail_Adapter(Context context, ArrayList<Wish_List_Detail> alItem) {
        this.context = context;
        this.alItem = alItem;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_wish_list, parent, false);
        // Return a new holder instance
        return new ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Wish_List_Detail sbLib = alItem.get(position);

        final String product_Id = sbLib.getProduct_Id();
        String product_Images = sbLib.getProduct_Images();
        String product_Name = sbLib.getProduct_Name();
        String product_Sku_Code = sbLib.getProduct_Sku_Code();
        String product_Price = sbLib.getProduct_Price();

        // No fit() or resize here, so Picasso decodes the image at its full size before the
        // ImageView scales it.
        Picasso.with(context).load(product_Images).into(holder.imv_product);
        holder.tv_product_name.setText(product_Name);
        holder.tv_product_sku_code.setText(product_Sku_Code);
        // The price string is appended as-is after the sign and a space, e.g. "499" becomes "₹
        // 499", so the caller must provide any decimals or grouping.
        holder.tv_product_price.setText("\u20B9 " + product_Price);


        holder.imv_product_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });

        // Set on every bind so the holder always has a listener before it can be tapped;
        // ViewHolder.onClick calls it with no null check.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }
        });


    }


    @Override
    public int getItemCount() {
        return alItem.size();
    }

    /**
     * Provide a reference to the views for each data item
     * Use the provided ViewHolder on the onCreate method to hold
     * the View
     **/
    public static class ViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tv_product_name;
        public TextView tv_product_sku_code;
        public TextView tv_product_price;
        public ImageView imv_product;
        public ImageView imv_product_delete;
        private ItemClickListener ClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_sku_code = itemView.findViewById(R.id.tv_product_sku_code);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            imv_product = itemView.findViewById(R.id.imv_product);
            imv_product_delete = itemView.findViewById(R.id.imv_product_delete);
            // The holder itself handles taps on the whole cell and forwards them to the
            // ItemClickListener set during binding.
            itemView.setOnClickListener(this);

        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.ClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // getPosition() gives the holder's position at the moment of the tap, and isLongClick
            // is always false because only ordinary clicks are routed here.
            ClickListener.onClick(view, getPosition(), false);
        }
    }

}
