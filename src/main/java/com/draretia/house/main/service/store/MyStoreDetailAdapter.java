/*
 * Lists one store's fields as label and value rows. The label array decides how many rows there
 * are, and bindHolder maps each position to one field of the store. The mobile row is made
 * tappable to call that number.
 */
package com.draretia.house.main.service.store;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.MyStoreBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

/**
 * 我的门店 详情
 */

public class MyStoreDetailAdapter extends RecyclerView.Adapter {

    private MyStoreBean store;
    /**
     * Its length is the row count; entry i labels the field shown at position i.
     */
    private String[] labels;

    static class ViewHolder extends BindingViewHolder {

        @BindView(R.id.txt_type)
        TextView mTxtType;
        @BindView(R.id.txt_content)
        TextView mTxtContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((MyStoreDetailAdapter.ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public MyStoreDetailAdapter(MyStoreBean store, String[] labels) {
        this.store = store;
        this.labels = labels;
    }

    public MyStoreDetailAdapter.ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_store_detail, parent, false);
        MyStoreDetailAdapter.ViewHolder holder = new MyStoreDetailAdapter.ViewHolder(itemView);
        return holder;
    }

    public void bindHolder(MyStoreDetailAdapter.ViewHolder holder, int position) {
        holder.mTxtType.setText(labels[position]);
        // Holders are reused, so any click listener left from the mobile row is removed first;
        // otherwise another row in a recycled holder would still place a call.
        holder.mTxtContent.setOnClickListener(null);
        // Positions map as 0 name, 1 area, 2 address, 3 realname, 4 mobile, 5 store_num, 6
        // service_category. With a seven-entry label array, rows 0 to 6 each get one field.
        switch (position) {
            case 0:
                holder.mTxtContent.setText(store.name);
                break;
            case 1:
                holder.mTxtContent.setText(store.area);
                break;
            case 2:
                holder.mTxtContent.setText(store.address);
                break;
            case 3:
                holder.mTxtContent.setText(store.realname);
                break;
            case 4:
                holder.mTxtContent.setText(store.mobile);
                // The hosting activity is looked up from the view and cast to BaseActivity so that
                // callPhone can be called with the store's mobile number.
                holder.mTxtContent.setOnClickListener(v -> {
                    ((BaseActivity) ActivityUtils.getActivity(holder.mTxtContent)).callPhone(store.mobile);
                });
                break;
            case 5:
                holder.mTxtContent.setText(store.store_num);
                break;
            case 6:
                holder.mTxtContent.setText(store.service_category);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }
}
