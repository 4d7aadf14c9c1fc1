/*
 * Shows each progress step of a record as one line of text, colored by whether the step is done.
 * Each line is built from the step's one-based position, its content and its time. The list passed
 * to the constructor is held, not copied, so changes to it show up after a notify call.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draretia.house.R;
import com.draretia.house.bean.CommissionRecordStepBean;

import java.util.List;

/**
 * Lists the progress steps of one record on its detail screen, numbered from 1 in list order.
 */
public class CommissionDetailStepAdapter extends RecyclerView.Adapter<CommissionDetailStepAdapter.ViewHolder> {

    private List<CommissionRecordStepBean> steps;

    public CommissionDetailStepAdapter(List<CommissionRecordStepBean> steps) {
        this.steps = steps;
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_record_item_step, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommissionRecordStepBean bean = steps.get(position);
        // Done steps are grayed, the others use the dark color.
        int colorRes = "1".equals(bean.done) ? R.color.font_gray : R.color.font_dark;
        holder.mTxt.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), colorRes));
        // For example, the first step (position 0) with content "A" and time "T" reads "1 .A",
        // then the fixed joining text, then "T".
        holder.mTxt.setText((position + 1) + " ." + bean.content + "的时间为" + bean.addtime);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxt = itemView.findViewById(R.id.txt);
        }
    }
}
