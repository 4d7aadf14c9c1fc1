/*
 * Epoxy model for one house row in the contract management list. bind sets the house and area text
 * and makes the status text open ContractAddActivity in edit mode. It passes the whole bean as
 * JSON so that screen can list the contracts already saved.
 */
package com.draretia.house.main.service.contract;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.ContractManageBean;
import com.draretia.house.util.ActivityUtils;

public class ContractManageModel extends EpoxyModelWithHolder<ContractManageModel.ViewHolder> {
    private ContractManageBean bean;

    public ContractManageModel(ContractManageBean bean) {
        this.bean = bean;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_contract_manage;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mTxtArea.setText(bean.area);
        holder.mTxtHouse.setText(bean.house);
        // Only mTxtStatus gets a click listener; mContainer and mImg are bound but left untouched
        // here.
        holder.mTxtStatus.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityUtils.getActivity(v), ContractAddActivity.class);
            intent.putExtra("bundle_all", App.getInstance().getGson().toJson(bean));
            // false selects edit mode, in which ContractAddActivity parses "bundle_all" as a
            // ContractManageBean. 4352 is the request code for the result.
            intent.putExtra("bundle_index", false);
            ActivityUtils.getActivity(v).startActivityForResult(intent, 4352);
        });

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.container)
        View mContainer;
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt_house)
        TextView mTxtHouse;
        @BindView(R.id.txt_area)
        TextView mTxtArea;
        @BindView(R.id.txt_status)
        TextView mTxtStatus;
    }
}
