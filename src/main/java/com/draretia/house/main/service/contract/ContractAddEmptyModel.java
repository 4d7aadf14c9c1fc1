/*
 * Epoxy model for one tile in the contract image grids; how the tile looks depends on item.status.
 * Status 1 sends taps to the hosting ContractAddActivity's pickImage. Status 2 loads item.url and
 * sends delete taps to removeItem together with this model and its isAddList flag. Status 0
 * disables taps on the tile.
 */
package com.draretia.house.main.service.contract;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.ContractImgItemBean;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.ActivityUtils;

public class ContractAddEmptyModel extends EpoxyModelWithHolder<ContractAddEmptyModel.ViewHolder> {
    public ContractImgItemBean item;

    /**
     * Passed back to removeItem so the activity removes the tile from the right adapter. The
     * one-argument constructor sets it to false, meaning the saved grid.
     */
    private boolean isAddList;

    public ContractAddEmptyModel(ContractImgItemBean bean) {
        this(bean, false);
    }

    public ContractAddEmptyModel(ContractImgItemBean item, boolean isAddList) {
        this.item = item;
        this.isAddList = isAddList;
    }

    @Override
    protected ContractAddEmptyModel.ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_contact_add;
    }

    @Override
    public void bind(ContractAddEmptyModel.ViewHolder holder) {
        super.bind(holder);
        // Each branch sets all three overlay visibilities and the content click listener, because
        // Epoxy reuses holders and state from an earlier status would otherwise remain. Any other
        // status value leaves the holder as its previous binding left it.
        switch (item.status) {
            case 0: // empty slot showing the tip
                holder.mImgIcon.setVisibility(View.GONE);
                holder.mImgDelete.setVisibility(View.GONE);
                holder.mTxtTIp.setVisibility(View.VISIBLE);
                holder.mImgContent.setBackgroundColor(ContextCompat.getColor(holder.mImgContent.getContext(), R.color.gray));
                holder.mImgContent.setOnClickListener(null);
                break;
            case 1: // add button that opens the image picker
                holder.mImgDelete.setVisibility(View.GONE);
                holder.mTxtTIp.setVisibility(View.GONE);
                holder.mImgIcon.setVisibility(View.VISIBLE);
                holder.mImgContent.setBackgroundColor(Color.WHITE);
                // The cast assumes ActivityUtils.getActivity returns a ContractAddActivity for
                // this view; any other host would throw ClassCastException.
                holder.mImgContent.setOnClickListener(v -> ((ContractAddActivity) ActivityUtils.getActivity(v)).pickImage());
                break;
            case 2: // image with a delete button
                holder.mImgDelete.setVisibility(View.VISIBLE);
                holder.mImgIcon.setVisibility(View.GONE);
                holder.mTxtTIp.setVisibility(View.GONE);
                ImageLoader.load(holder.mImgContent, item.url);
                // Disk caching is turned off, so Glide reads the file at item.url afresh each time
                // and shows place_holder until it loads.
                Glide.with(holder.mImgContent.getContext()).load(item.url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.place_holder)).into(holder.mImgContent);
                holder.mImgDelete.setOnClickListener(v -> ((ContractAddActivity) ActivityUtils.getActivity(v)).removeItem(isAddList, this));
                // Clearing the content listener stops a holder reused from an add tile from
                // opening the picker when tapped.
                holder.mImgContent.setOnClickListener(null);
                break;
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_bg)
        ImageView mImgContent;
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.txt_tip)
        TextView mTxtTIp;
        @BindView(R.id.img_delete)
        ImageView mImgDelete;
    }
}
