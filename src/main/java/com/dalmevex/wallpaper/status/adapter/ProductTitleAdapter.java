/*
 * Turns a list of WallpaperTitle items into RecyclerView rows that each show one title.
 * onCreateViewHolder inflates the row layout, and its holder looks up the TextView once.
 * onBindViewHolder then writes the title at the requested position into that view, and
 * getItemCount reports the list size.
 */
package com.dalmevex.wallpaper.status.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevex.wallpaper.status.R;
import com.dalmevex.wallpaper.status.item.WallpaperTitle;

import java.util.List;

/**
 * Shows each WallpaperTitle of the given list as one row holding its title text.
 */
public class ProductTitleAdapter extends RecyclerView.Adapter<ProductTitleAdapter.TitleViewHolder> {

    private Context mCtx;
    /**
     * Held by reference, not copied, so changes made to the caller's list show up in later counts
     * and binds.
     */
    private List<WallpaperTitle> productList;

    public ProductTitleAdapter(Context mCtx, List<WallpaperTitle> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row detached, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.product_title_item, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        holder.textViewTitle.setText(productList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
        }
    }
}
