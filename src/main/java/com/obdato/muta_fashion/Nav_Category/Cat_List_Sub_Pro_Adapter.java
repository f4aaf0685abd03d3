package com.obdato.muta_fashion.Nav_Category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.muta_fashion.CategoryActivity;
import com.obdato.muta_fashion.Class.ItemClickListener;
import com.obdato.muta_fashion.ProductActivity;
import com.obdato.muta_fashion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The horizontal product strip for one category, where the last item also opens the full category.
 */
public class Cat_List_Sub_Pro_Adapter extends RecyclerView.Adapter<Cat_List_Sub_Pro_Adapter.ViewHolder> {

    private static final String TAG = "Cat_List_Sub_Pro_Adapter";
    private ArrayList<Cat_List_Sub_Pro> alItem;
    Context context;

    /**
     * Constructor for the adapter,
     * which takes the list of products of one category.
     **/
    public Cat_List_Sub_Pro_Adapter(Context context, ArrayList<Cat_List_Sub_Pro> alItem) {
        this.context = context;
        this.alItem = alItem;

        // Logs each product name as the adapter is built. A null list throws a
        // NullPointerException here, before anything is shown.
        for (int i = 0; i < alItem.size(); i++) {
            Log.e("product_name", alItem.get(i).getCat_Sub_Pro_Name());
        }
    }

    /**
     * This gets called when each new ViewHolder is created.
     * This happens when the RecyclerView is laid out.
     * Enough ViewHolders will be created to fill the screen
     * and allow for scrolling.
     **/
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the grid item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_cat_list_with_sub_product_only, parent, false);
        // Return a new holder instance
        return new ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Picasso.with(context).load(alItem.get(position).getCat_Sub_Pro_Image()).into(holder.imv_cat_list_sub_pro);
        holder.tv_cat_text.setText(alItem.get(position).getCat_Sub_Pro_Name());

        // Show the "next" button on the last product to open the whole category
        if(position+1 == alItem.size()){
            holder.rl_next_btn.setVisibility(View.VISIBLE);
        } else {
            holder.rl_next_btn.setVisibility(View.GONE);
        }

        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                // This position is the tapped holder's position and shadows the bound one.
                // "productId" must match the key ProductActivity reads.
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("productId", alItem.get(position).getCat_Sub_Pro_Id());
                context.startActivity(intent);

            }
        });

        holder.rl_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CategoryActivity.class);
                // Uses the bound position, which is the last item, so the category id and name
                // come from that product. "id" and "cat_name" must match the keys CategoryActivity
                // reads.
                intent.putExtra("id", alItem.get(position).getCat_ID());
                intent.putExtra("cat_name", alItem.get(position).getCat_name());
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return alItem.size();
    }


    /**
     * Provide a reference to the views for each grid item.
     * Use results from get(position) to set
     * text on the TextViews for each grid item
     * and set the click listener.
     **/
    public static class ViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imv_cat_list_sub_pro;
        public TextView tv_cat_text;
        private ItemClickListener ClickListener;
        public CardView cv_cat_list_sub_pro;
        public RelativeLayout rl_next_btn;
        public ImageView img_cat_list_next;

        public ViewHolder(View itemView) {
            super(itemView);
            imv_cat_list_sub_pro = itemView.findViewById(R.id.imv_cat_list_sub_pro);
            img_cat_list_next = itemView.findViewById(R.id.img_cat_list_next);
            tv_cat_text = itemView.findViewById(R.id.tv_cat_text);
            cv_cat_list_sub_pro = itemView.findViewById(R.id.cv_cat_list_sub_pro);
            rl_next_btn = itemView.findViewById(R.id.rl_next_btn);

            // Only the card, not the whole row, sends taps to ClickListener.
            cv_cat_list_sub_pro.setOnClickListener(this);


        }

        /**
         * Sets the click listener for item of the RecyclerView
         **/
        public void setClickListener(ItemClickListener itemClickListener) {
            this.ClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // ClickListener is set in every onBindViewHolder before the card can be tapped.
            ClickListener.onClick(view, getPosition(), false);
        }
    }

}
