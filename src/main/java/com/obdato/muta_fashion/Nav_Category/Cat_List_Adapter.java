package com.obdato.muta_fashion.Nav_Category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdato.muta_fashion.Class.ItemClickListener;
import com.obdato.muta_fashion.R;

import java.util.ArrayList;

/**
 * A vertical list of categories. Each row holds its own horizontal product list.
 */
public class Cat_List_Adapter extends RecyclerView.Adapter<Cat_List_Adapter.ViewHolder> {

    private static final String TAG = "Cat_List_Adapter";
    private ArrayList<Cat_List> alItem;
    Context context;
    private ArrayList<Cat_List_Sub_Pro> alItem_cat_list_sub_pro;

    private RecyclerView.Adapter mAdapter_cat_list_sub_pro;
    private RecyclerView mRecyclerView_cat_list_sub_pro;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Constructor for the adapter,
     * which takes the list of categories to display.
     **/
    public Cat_List_Adapter(Context context, ArrayList<Cat_List> alItem) {
        this.context = context;
        this.alItem = alItem;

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_cat_list_with_sub_product, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);


        // This runs once per created holder, so each row's product RecyclerView gets its own
        // horizontal layout manager. The fields only point at the most recently created one.
        alItem_cat_list_sub_pro = new ArrayList<>();
        mRecyclerView_cat_list_sub_pro = view.findViewById(R.id.recycler_view_cat_list_sub_pro);
        // Fixed size tells the inner list its bounds don't depend on its contents. Nested
        // scrolling is off so it doesn't take over the outer list's vertical scroll.
        mRecyclerView_cat_list_sub_pro.setHasFixedSize(true);
        mRecyclerView_cat_list_sub_pro.setNestedScrollingEnabled(false);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_cat_list_sub_pro.setLayoutManager(mLayoutManager);

        return viewHolder;

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Null text on the category leaves the header empty.
        String Cat = alItem.get(position).getCat();
        holder.tv_cat_name.setText(Cat);

        // Use the product list inside this row, not the one created last
        mRecyclerView_cat_list_sub_pro = holder.itemView.findViewById(R.id.recycler_view_cat_list_sub_pro);
        // A fresh product adapter is made on each bind, because a recycled row must show the
        // products of its new position.
        mAdapter_cat_list_sub_pro = new Cat_List_Sub_Pro_Adapter(context, alItem.get(position).getProductList());
        mRecyclerView_cat_list_sub_pro.setAdapter(mAdapter_cat_list_sub_pro);


        // This is set on every bind, so the row's click listener is never null once the row is
        // shown.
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
     * Provide a reference to the views for each grid item.
     * Use results from get(position) to set
     * text on the TextViews for each grid item
     * and set the click listener.
     **/
    public static class ViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_cat_name;
        private ItemClickListener ClickListener;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_cat_name = itemView.findViewById(R.id.tv_cat_name);
            itemView.setOnClickListener(this);


        }


        /**
         * Sets the click listener for item of the RecyclerView
         **/
        public void setClickListener(ItemClickListener itemClickListener) {
            this.ClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Passes the position at tap time, which can differ from the one used at bind.
            ClickListener.onClick(view, getPosition(), false);
        }
    }
}
