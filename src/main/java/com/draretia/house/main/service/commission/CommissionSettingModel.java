/*
 * Epoxy model for one commission row. bind shows the setting's name and percent, sets the scale to
 * that percent, and writes each scroll result back into the same setting object. Because the bean
 * is changed in place, later reads of setting.percent see the scrolled value.
 */
package com.draretia.house.main.service.commission;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.CommissionSettingBean;
import com.draretia.house.view.scale.HorizontalScaleScrollView;

public class CommissionSettingModel extends EpoxyModelWithHolder<CommissionSettingModel.ViewHolder>{

    /**
     * Must be set before bind; a null setting fails on the first read of its name.
     */
    @EpoxyAttribute
    CommissionSettingBean setting;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_commission_setting;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mTxtTitle.setText(setting.name);
        holder.mTxtPercent.setText(setting.percent + "%");
        holder.mScaleScrollView.setCurScale(setting.percent);
        // For example, scrolling to 35 shows "35%" and sets setting.percent to 35.
        holder.mScaleScrollView.setOnScrollListener(percent -> {
            holder.mTxtPercent.setText(percent + "%");
            setting.percent = percent;
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_percent)
        TextView mTxtPercent;
        @BindView(R.id.scrollView)
        HorizontalScaleScrollView mScaleScrollView;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
        }
    }
}
