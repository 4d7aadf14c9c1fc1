/*
 * Lists shops as single-line text rows showing each shop's name. It inflates one row per entry,
 * reads shop_name from the ShopBean at the bound position and sizes itself from the list. No click
 * handling is attached, so any selection must be handled by whoever owns the rows.
 */
package com.draretia.house.main.me.bindshop;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.ShopBean;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class ShopSelectAdapter extends RecyclerView.Adapter<ShopSelectAdapter.ViewHolder> {
    private List<ShopBean> shops;

    public ShopSelectAdapter(List<ShopBean> shops) {
        this.shops = shops;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_house_area_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is within 0 to size minus one, because getItemCount reports shops.size().
        ShopBean bean = shops.get(position);

        holder.mTxt.setText(bean.shop_name);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read without a
        // check.
        return shops.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
