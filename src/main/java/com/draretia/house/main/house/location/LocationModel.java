/*
 * City row model that inflates item_location and shows cityName. A tap hands the name to the
 * hosting LocationActivity, unless the name equals the fixed literal checked in bind. cityName is
 * marked as an Epoxy attribute, and CityModel builds its setters and equality on it.
 */
package com.draretia.house.main.house.location;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.util.ActivityUtils;

public class LocationModel extends EpoxyModelWithHolder<LocationModel.ViewHolder> {

    @EpoxyAttribute
    String cityName;

    @Override
    protected ViewHolder createNewHolder() {
        return createViewHolder();
    }

    protected ViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_location;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mTxtCity.setText(cityName);
        holder.mLytAll.setOnClickListener(v -> {
            // Rows showing exactly this literal ignore taps. cityName is read when the tap
            // happens, not when the row is bound.
            if (!cityName.equals("正在定位")) {
                ((LocationActivity) ActivityUtils.getActivity(holder.mLytAll)).returnCity(cityName);
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_city)
        TextView mTxtCity;
        @BindView(R.id.lyt_all)
        View mLytAll;
    }
}
