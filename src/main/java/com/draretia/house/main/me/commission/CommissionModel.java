/*
 * Binds one commission record onto a card in an Epoxy list: summary texts, a step indicator
 * marking the record's current state, and a nested list of progress entries. Each bind rebuilds
 * the nested list's layout manager and adapter and swaps the holder's touch listener, so a
 * recycled holder does not keep the previous record's rows or pile up listeners. Tapping a nested
 * row or the container opens the detail screen, passing the record serialized to JSON by the app's
 * Gson instance.
 */
package com.draretia.house.main.me.commission;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.CommissionRecordBean;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.RecyclerItemClickListener;
import com.draretia.house.view.CommissionStepView;

import java.util.ArrayList;
import java.util.List;

public class CommissionModel extends EpoxyModelWithHolder<CommissionModel.ViewHolder> {

    /**
     * The record is read on every bind and serialized again on every click.
     */
    private CommissionRecordBean record;

    public CommissionModel(CommissionRecordBean record) {
        this.record = record;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_me_commission;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        List<String> list = new ArrayList<>();
        int indexSelect = 0;
        // record.state must be non-null. If it is empty, the step view gets an empty name list and
        // index 0.
        int count = record.state.size();
        // Collect the step names and find the index of the current step
        for (int i = 0; i < count; i++) {
            list.add(record.state.get(i).status_name);
            // The last matching status wins, and if none matches, the index stays 0. For example,
            // statuses a, b, c with step "b" give index 1. record.step must be non-null because
            // equals is called on it.
            indexSelect = record.step.equals(record.state.get(i).status) ? i : indexSelect;
        }
        // The lambda below needs an effectively final copy of the index.
        int finalIndexSelect = indexSelect;
        // post queues the call on the view's message queue, so the step view is set after bind
        // returns.
        holder.mStep.post(() -> holder.mStep.setStep(finalIndexSelect, list));

        SpannableString spannableString = new SpannableString("佣金 " + record.money_commission);
        // The span sets the whole text to 15 dp, including the label prefix, because the true flag
        // makes the size density-independent.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTxtCommission.setText(spannableString);
        holder.mTxtHouse.setText(record.house);
        holder.mTxtCustomer.setText(record.name);
        holder.mTxtPrice.setText(record.money_sign);
        holder.mTxtDateLeft.setText("结佣时间: " + record.date_deal);
        holder.mTxtDateRight.setText("签约时间: " + record.date_sign);

        holder.mRcv.setLayoutManager(new LinearLayoutManager(holder.mContainer.getContext(), LinearLayoutManager.VERTICAL, false));
        // A fresh adapter on each bind makes a recycled holder show this record's progress list.
        holder.mRcv.setAdapter(new CommissionRecordItemAdapter(record.progress));

        // Removing the old listener first keeps each recycled holder at one touch listener, so one
        // tap never opens the screen twice.
        if (holder.mItemClickListener != null) {
            holder.mRcv.removeOnItemTouchListener(holder.mItemClickListener);
        }
        holder.mItemClickListener = new RecyclerItemClickListener(holder.mRcv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // This opens the same screen with the same payload as the container click below.
                ActivityUtils.startActivityWithBundle(holder.mRcv.getContext(), CommissionDetailActivity.class, App.getInstance().getGson().toJson(record));
            }
        };
        holder.mRcv.addOnItemTouchListener(holder.mItemClickListener);

        holder.mContainer.setOnClickListener(v -> {
            ActivityUtils.startActivityWithBundle(v.getContext(), CommissionDetailActivity.class, App.getInstance().getGson().toJson(record));
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_customer)
        ImageView mImgCustomer;
        @BindView(R.id.txt_customer)
        TextView mTxtCustomer;
        @BindView(R.id.img_commission)
        ImageView mImgCommission;
        @BindView(R.id.txt_commission)
        TextView mTxtCommission;
        @BindView(R.id.line1)
        View mLine1;
        @BindView(R.id.txt_house_tip)
        TextView mTxtHouseTip;
        @BindView(R.id.txt_house)
        TextView mTxtHouse;
        @BindView(R.id.txt_price_tip)
        TextView mTxtPriceTip;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.line2)
        View mLine2;
        @BindView(R.id.step)
        CommissionStepView mStep;
        @BindView(R.id.rcv)
        RecyclerView mRcv;
        @BindView(R.id.line_left)
        View mLineLeft;
        @BindView(R.id.line_right)
        View mLineRight;
        @BindView(R.id.txt_date_left)
        TextView mTxtDateLeft;
        @BindView(R.id.txt_date_right)
        TextView mTxtDateRight;
        @BindView(R.id.container)
        View mContainer;
        /**
         * The listener is kept on the holder only so the next bind can remove it. It is not a
         * bound view.
         */
        RecyclerItemClickListener mItemClickListener;
    }
}
