/*
 * Draws a fixed scale of eleven marks labelled 0 to 100 in steps of ten. The first mark's
 * container gets a left margin of half the screen width less 15dp, and the last gets a right
 * margin of half the width less 115dp. The last mark also hides its second line.
 */
package com.draretia.house.main.service.commission;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.DensityUtils;

public class CommissionSettingIndicatorAdapter extends RecyclerView.Adapter<CommissionSettingIndicatorAdapter.ViewHolder> {

    private int startMargin;
    private int endMargin;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cussission_setting_indicator, parent, false);
        // These depend only on screen width, so recomputing them per holder gives the same values;
        // on a 1080 px screen where dp2px scales by 3, they are 540-45=495 and 540-345=195.
        startMargin = App.getScreenWidth() / 2 - DensityUtils.dp2px(15.0F);
        endMargin = App.getScreenWidth() / 2 - DensityUtils.dp2px(115.0F);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label is the position times ten, so positions 0 to 10 read 0 to 100.
        holder.mTxt.setText(String.valueOf(position * 10));

        // 第一项加左外边距，最后一项加右外边距并隐藏第二条线，其余项不加外边距
        if (position == 0) {
            holder.mLine2.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) holder.mContainer.getLayoutParams())
                    .setMargins(startMargin, 0, 0, 0);
        } else if (position == getItemCount() - 1) {
            holder.mLine2.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) holder.mContainer.getLayoutParams())
                    .setMargins(0, 0, endMargin, 0);
        } else {
            // Middle rows reset both the margin and the line, because holders are recycled;
            // otherwise a reused first or last holder would keep its padding or hidden line.
            holder.mLine2.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) holder.mContainer.getLayoutParams())
                    .setMargins(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at eleven; changing it also moves which position gets the end margin, since that
        // case compares against getItemCount() - 1.
        return 11;
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;
        @BindView(R.id.line1)
        View mLine1;
        @BindView(R.id.container)
        View mContainer;
        @BindView(R.id.line2)
        View mLine2;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
