/*
 * Shows a house's commission tiers in a RecyclerView, binding each CommissionBean in the given
 * list to one item_house_commission card with its price and explanation. The list must be
 * non-null, since getItemCount reads its size.
 */
package com.draretia.house.main.house.detail.commission;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draretia.house.R;
import com.draretia.house.bean.CommissionBean;

import java.util.List;

/**
 * The commission tiers of a house on its detail screen, one card per tier: the amount and what it
 * is paid for.
 */
public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.ViewHolder> {

    private List<CommissionBean> commissions;

    public CommissionAdapter(List<CommissionBean> commissions) {
        this.commissions = commissions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_commission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position always lies in 0..size-1, because RecyclerView binds only indices below
        // getItemCount.
        CommissionBean bean = commissions.get(position);
        holder.mTxtPrice.setText(bean.price);
        holder.mTxtExplain.setText(bean.explain);
    }

    @Override
    public int getItemCount() {
        return commissions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtPrice;
        TextView mTxtExplain;

        /**
         * Both views are found once here, so binding a recycled card only sets text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTxtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            mTxtExplain = (TextView) itemView.findViewById(R.id.commission_explain);
        }
    }
}
