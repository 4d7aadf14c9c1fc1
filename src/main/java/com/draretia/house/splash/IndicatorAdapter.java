/*
 * Shows one dot per indicator item in a RecyclerView, drawing each dot with the selected or
 * unselected drawable according to the item's flag. The list is held by reference, so callers
 * change the flags in place and then notify the adapter to redraw.
 */
package com.draretia.house.splash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.R;
import com.draretia.house.bean.IndicatorBean;

import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.ViewHolder> {
    private List<IndicatorBean> items;

    public IndicatorAdapter(List<IndicatorBean> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params are not resolved against
        // the RecyclerView.
        View rootView = View.inflate(parent.getContext(), R.layout.item_indicator, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mImg.setImageResource(items.get(position).selected ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mImg through the view binding, which must happen before onBindViewHolder
            // touches mImg.
            ButterKnife.bind(this, itemView);
        }
    }
}
