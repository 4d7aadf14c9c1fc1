/*
 * Renders a block of cities as a three-column grid inside a list row. The model carries the city
 * names and the click listener as attributes. Each bind gives the nested RecyclerView a fresh
 * RectCityAdapter built from them. The holder sets up the grid layout and spacing once, when its
 * views are bound.
 */
package com.draretia.house.main.house.location;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.util.GridSpaceItemDecoration;

import java.util.List;

public class RectCityModel extends EpoxyModelWithHolder<RectCityModel.ViewHolder> {
    @EpoxyAttribute
    List<String> cities;
    @EpoxyAttribute
    CityClickListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_location_recycler_view_wrap;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // A new adapter is created on every bind, so the grid always reflects the model's current
        // cities and listener.
        holder.mRcv.setAdapter(new RectCityAdapter(cities, listener));
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rcv)
        RecyclerView mRcv;

        @Override protected void bindView(View itemView) {
            super.bindView(itemView);
            // The layout manager and decoration are set in bindView, not in bind.
            // addItemDecoration stacks another decoration each time it is called on the same
            // RecyclerView, which would widen the spacing on every rebind.
            mRcv.setLayoutManager(new GridLayoutManager(mRcv.getContext(), 3));
            mRcv.addItemDecoration(new GridSpaceItemDecoration());
        }
    }
}
