/*
 * RecyclerView adapter that shows customers from a list of CustomerBean, one item_customer row
 * each with a summary line and the registration time. Tapping a row starts CustomerCenterActivity
 * for a result with that customer as JSON. setBeans swaps the list and redraws every row.
 */
package com.draretia.house.main.me.erp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.CustomerBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    private List<CustomerBean> beans;

    public CustomerAdapter(List<CustomerBean> beans) {
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final CustomerBean bean = beans.get(i);
        // The summary joins name, sex and userLevel with spaces.
        holder.mTxtContent.setText(bean.name + " " + bean.sex + " " + bean.userLevel);
        holder.mTxtDate.setText(bean.regtime);

        // Request code 1 and the "bundle_all" JSON extra are what CustomerCenterActivity receives.
        // Its result goes back to whichever activity ActivityUtils resolves from the item view.
        holder.itemView.setOnClickListener(v -> ActivityUtils.getActivity(holder.itemView).startActivityForResult(new Intent(holder.itemView.getContext(), CustomerCenterActivity.class).putExtra("bundle_all", App.getInstance().getGson().toJson(bean)), 1));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_content)  TextView  mTxtContent;
        @BindView(R.id.txt_date)     TextView  mTxtDate;

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * up on the next bind. Every row is redrawn.
     */
    public void setBeans(List<CustomerBean> beans) {
        this.beans = beans;
        this.notifyDataSetChanged();
    }
}
