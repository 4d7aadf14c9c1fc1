/*
 * Supplies the rows of the store list from a list of MyStoreBean. Each row shows a store's name,
 * area and address, each passed through TextEllipsizer with a limit of 5. Tapping a row opens
 * MyStoreDetailActivity with that store serialized to JSON. onCreateViewHolder and
 * onBindViewHolder only delegate to inflateHolder and bindHolder.
 */
package com.draretia.house.main.service.store;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.MyStoreBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.TextEllipsizer;

import java.util.List;

/**
 * 我的门店 Adapter
 */

public class MyStoreAdapter extends RecyclerView.Adapter {

    /**
     * Held as given, not copied; the row count and each bound row come from it.
     */
    private List<MyStoreBean> stores;

    static class ViewHolder extends BindingViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.area)
        TextView mArea;
        @BindView(R.id.detail)
        TextView mDetail;
        @BindView(R.id.lyt)
        LinearLayout mLyt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((MyStoreAdapter.ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public MyStoreAdapter(List<MyStoreBean> stores) {
        this.stores = stores;
    }

    public MyStoreAdapter.ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent is still used for layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_store, parent, false);
        MyStoreAdapter.ViewHolder holder = new MyStoreAdapter.ViewHolder(itemView);
        return holder;
    }

    public void bindHolder(MyStoreAdapter.ViewHolder holder, int position) {
        final MyStoreBean bean = stores.get(position);
        holder.mName.setText(TextEllipsizer.ellipsize(bean.name, 5));
        holder.mArea.setText(TextEllipsizer.ellipsize(bean.area, 5));
        holder.mDetail.setText(TextEllipsizer.ellipsize(bean.address, 5));

        holder.mLyt.setOnClickListener(v -> {
            // The bean is captured per row, so each listener opens the store bound at that moment.
            // The detail screen parses this JSON back into a MyStoreBean.
            ActivityUtils.startActivityWithBundle(v.getContext(), MyStoreDetailActivity.class, App.getInstance().getGson().toJson(bean));
        });
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
}
