/*
 * Shows home categories in a RecyclerView in one of two looks, chosen by a style string given at
 * construction: "Card_View" or "Circle_View", each inflating its own layout. Both layouts are
 * bound the same way: Picasso loads the image, the text fills the label, and a click listener is
 * stored on the holder. Tapping a row opens CategoryActivity with the item's id and cat_name as
 * extras. The style is fixed for the adapter's life, so every row uses the same layout.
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

import com.obdato.muta_fashion.CategoryActivity;
import com.obdato.muta_fashion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Home_Category_Adapter extends RecyclerView.Adapter<Home_Category_Adapter.ViewHolder> {


    private final static String TAG = "Home_Category_Adapter";
    Context context;
    /**
     * This is the style string from the constructor. It is compared with equals, so the match is
     * case-sensitive and the value must not be null when rows are created.
     */
    String cat_view;
    private ArrayList<Home_Category> alItem;

    public Home_Category_Adapter(Context context, ArrayList<Home_Category> al_items, String card_view) {
        this.context = context;
        this.cat_view=card_view;
        this.alItem = al_items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View v = null;
        // The layout depends on the requested view style; unknown styles yield no holder
        if (cat_view.equals("Card_View")) {
             v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_home_category, parent, false);
            viewHolder = new ViewHolder(v);
        } else if (cat_view.equals("Circle_View")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_home_category_circle, parent, false);
            viewHolder = new ViewHolder(v);
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Home_Category alall = alItem.get(position);

        String Image = alall.getCat_Image();
        String Text = alall.getCat_Text();

        Picasso.with(context).load(Image).fit().into(holder.imv_home_cat_image);
        // Only Cat_Text is displayed; cat_name is not shown and travels only in the tap intent.
        holder.tv_home_cat_text.setText(Text);

        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                Intent intent = new Intent(context, CategoryActivity.class);
                // Uses the position handed in by ViewHolder.onClick, read at tap time, rather than
                // the position captured when the row was bound.
                intent.putExtra("id", alItem.get(position).getCat_id());
                intent.putExtra("cat_name", alItem.get(position).getCat_name());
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
        public TextView tv_home_cat_text;
        public ImageView imv_home_cat_image;
        private ItemClickListener ClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_home_cat_text = itemView.findViewById(R.id.tv_home_cat_text);
            imv_home_cat_image = itemView.findViewById(R.id.imv_home_cat_image);
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            ClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // ClickListener is set on each bind, so there is no listener before the first bind.
            // isLongClick is always false from this call.
            ClickListener.onClick(view, getPosition(), false);
        }
    }
}
