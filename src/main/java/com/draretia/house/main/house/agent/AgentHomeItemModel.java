/*
 * Epoxy model for one listing card on the agent home page. bind sizes the image to the width the
 * controller computed, then loads the listing picture and shows name, price and location. Tapping
 * the card opens HouseDetailActivity with the listing id.
 */
package com.draretia.house.main.house.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.AgentHomeItemBean;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.ImageLoader;

public class AgentHomeItemModel extends EpoxyModelWithHolder<AgentHomeItemModel.ViewHolder> {

    /**
     * Image width in pixels; it stays 0 unless set, which leaves the image with no size.
     */
    @EpoxyAttribute
    float imgWidth;
    @EpoxyAttribute
    AgentHomeItemBean itemBean;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_agent_home;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // Height is 60% of width, and both are truncated by the int casts; for example, 502.5
        // becomes a 502 by 301 image.
        holder.mImg.getLayoutParams().width = (int) imgWidth;
        holder.mImg.getLayoutParams().height = (int) (imgWidth * 0.6F);

        ImageLoader.loadWithType(holder.mImg, itemBean.indexpic, 1);
        // Location is s1 and s2 joined by a hyphen; a null part prints as "null".
        holder.mTxtLocation.setText(itemBean.s1 + "-" + itemBean.s2);
        holder.mTxtName.setText(itemBean.lp);
        // Price is formatted into the house_unit string resource.
        holder.mTxtPrice.setText(holder.mImg.getContext().getString(R.string.house_unit, itemBean.price));

        // itemBean.id is read when the card is tapped, so the tap uses the bean bound most
        // recently.
        holder.mContainer.setOnClickListener(view -> ActivityUtils.startActivityWithBundle(holder.mContainer.getContext(), HouseDetailActivity.class, itemBean.id));
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.container)
        View mContainer;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.txt_location)
        TextView mTxtLocation;
    }
}
