/*
 * Describes one house row for an Epoxy list. It supplies the item_house layout and a fresh
 * ViewHolder, and bind copies the HouseBean into the views each time the row is shown. The caller
 * sets the three attributes before the model is added, and houseBean must be non-null when bind
 * runs.
 */
package com.draretia.house.main.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.ImageLoader;

/**
 * One house row: picture, name, price, address and tag; a tap opens the house detail. The
 * commission line is shown in the house lists, not in the browsing history.
 */
public class HouseItemModel extends EpoxyModelWithHolder<HouseItemModel.ViewHolder> {
    @EpoxyAttribute
    HouseBean houseBean;
    /**
     * The commission line can appear only when this is true; see bind.
     */
    @EpoxyAttribute
    boolean notInFoot;
    /**
     * Optional; when null, a tap starts the detail screen from the row's own context.
     */
    @EpoxyAttribute
    Activity activity;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_house;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        ImageLoader.loadWithType(holder.mImg, houseBean.img, ImageLoader.TYPE_ROUNDED);
        holder.mTxtName.setText(houseBean.title);
        // An empty or null price shows a fixed placeholder. Otherwise the value is formatted into
        // house_unit, so "120" yields that string with 120 filled in.
        holder.mTxtPrice.setText(TextUtils.isEmpty(houseBean.price) ? "待定"
                : holder.mTxtPrice.getContext().getString(R.string.house_unit, houseBean.price));
        holder.mTxtLocation.setText(houseBean.address);
        // The tag is hidden when empty, but its text is still set on the next line, so a recycled
        // row never keeps an old tag.
        holder.mTxtFlag.setVisibility(TextUtils.isEmpty(houseBean.tag) ? View.GONE : View.VISIBLE);
        holder.mTxtFlag.setText(houseBean.tag);
        // Both conditions must hold: notInFoot true with yongjin "5000" shows the line, while
        // notInFoot false hides it whatever yongjin holds.
        holder.mTxtCommission.setVisibility(notInFoot && !TextUtils.isEmpty(houseBean.yongjin) ? View.VISIBLE : View.GONE);
        holder.mTxtCommission.setText(houseBean.yongjin);
        // The listener is replaced on every bind, so a recycled row opens the detail of the house
        // it currently shows.
        holder.mContainer.setOnClickListener(view -> ActivityUtils.startActivityWithBundle(
                activity != null ? activity : holder.mContainer.getContext(), HouseDetailActivity.class, houseBean.id));
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.container)
        View mContainer;
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.txt_location)
        TextView mTxtLocation;
        @BindView(R.id.txt_flag)
        TextView mTxtFlag;
        @BindView(R.id.txt_commission)
        TextView mTxtCommission;
    }
}
