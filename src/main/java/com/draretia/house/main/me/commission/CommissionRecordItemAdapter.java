/*
 * Lists the progress entries of one commission record, one text row per entry. Each line is
 * numbered from 1 and coloured by whether the entry is done. The list is used as given, so its
 * size is the row count, and a null list would fail in getItemCount.
 */
package com.draretia.house.main.me.commission;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.CommissionRecordStepBean;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class CommissionRecordItemAdapter extends RecyclerView.Adapter {

    private List<CommissionRecordStepBean> steps;

    public CommissionRecordItemAdapter(List<CommissionRecordStepBean> steps) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommissionRecordStepBean bean = steps.get(position);
        ViewHolder realHolder = (ViewHolder) holder;

        // Position 0 with content X and addtime T gives "1 .X", then the fixed joining text, then
        // T. A null field is appended as the text "null".
        String mContent = (position + 1) + " ." + bean.content + "的时间为" + bean.addtime;
        // Only a done value of exactly "1" picks gray. Null or any other value picks dark, because
        // equals is called on the literal.
        int colorRes = "1".equals(bean.done) ? R.color.font_gray : R.color.font_dark;
        realHolder.mTxt.setTextColor(ContextCompat.getColor(realHolder.itemView.getContext(), colorRes));
        // OR-ing keeps the existing paint flags and adds underline, so binding a recycled holder
        // again changes nothing further.
        realHolder.mTxt.getPaint().setFlags(realHolder.mTxt.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        realHolder.mTxt.setText(mContent);
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
