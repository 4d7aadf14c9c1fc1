/*
 * Shows a vertical list of image groups, where each row is a title above a horizontal nested list
 * of that group's urls. onCreateViewHolder inflates a row and its holder binds the two views.
 * onBindViewHolder then fills them from the bean at that position. The bean list is kept by
 * reference, and getItemCount reads its size on each call.
 */
package com.draretia.house.main.house.gallery;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.R;
import com.draretia.house.bean.HouseImageIndexBean;

import java.util.List;

public class HouseGalleryListAdapter extends RecyclerView.Adapter<HouseGalleryListAdapter.ViewHolder> {


    private List<HouseImageIndexBean> beans;
    private Context context;

    public HouseGalleryListAdapter(List<HouseImageIndexBean> beans, Context context) {
        this.beans = beans;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_gallery_rcv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseImageIndexBean indexBean = beans.get(position);
        holder.mTxt.setText(indexBean.title);
        // A fresh layout manager and item adapter are built on every bind, so a recycled row drops
        // the images of its earlier group and shows only this position's urls.
        holder.mRcv.setLayoutManager(new LinearLayoutManager(holder.mRcv.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The item adapter gets the context given to this adapter, not the row's own context.
        holder.mRcv.setAdapter(new HouseGalleryItemAdapter(beans.get(position).urls, context));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The constructor binds mRcv and mTxt from the row view through ButterKnife, so both are set
     * before onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_item)
        RecyclerView mRcv;
        @BindView(R.id.txt)
        TextView mTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
