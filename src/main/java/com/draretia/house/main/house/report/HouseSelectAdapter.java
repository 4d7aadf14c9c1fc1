/*
 * Shows ReportHouseBean items in a RecyclerView, each with a selectable image and its lp text.
 * After any tap, only the tapped item's selected flag is set. Taps rewrite the flags on the shared
 * list and then redraw every row. getSelectedBean() reads the result back for the caller.
 */
package com.draretia.house.main.house.report;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.ReportHouseBean;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class HouseSelectAdapter extends RecyclerView.Adapter<HouseSelectAdapter.ViewHolder> {

    /**
     * This is the caller's own list, not a copy, so selection changes made here are visible
     * through it and through getBeans().
     */
    private List<ReportHouseBean> beans;

    public HouseSelectAdapter(List<ReportHouseBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Returns the first bean whose selected flag is set, or null when none is set, for example
     * before any tap.
     */
    public ReportHouseBean getSelectedBean() {
        for (ReportHouseBean bean : beans) {
            if (bean.selected) {
                return bean;
            }
        }
        return null;
    }

    public List<ReportHouseBean> getBeans() {
        return beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_house_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportHouseBean bean = beans.get(position);
        holder.mImg.setSelected(bean.selected);
        holder.mTxt.setText(bean.lp);
        // single selection: clicking an unselected item selects it and clears the others
        holder.itemView.setOnClickListener(v -> {
            // Tapping an item that is already selected changes nothing, so tapping can't clear a
            // selection. With three items, tapping index 2 sets the flags to false, false, true.
            if (!bean.selected) {
                for (int i = 0, len = getItemCount(); i < len; i++) {
                    beans.get(i).selected = i == position;
                }
                // Rebinds every row so each image shows its new selected state.
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt)
        TextView mTxt;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
