/*
 * Renders one row per UpPermissionBean, comparing each bean's level with the user level given at
 * construction. The row matching the user's level gets a smaller, darker suffix after its name;
 * rows below it get a disabled button, the others an enabled one. A tapped button passes the row's
 * level to the hosting UpPermissionActivity.
 */
package com.draretia.house.main.setting.auth;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.UpPermissionBean;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class UpPermissionAdapter extends RecyclerView.Adapter<UpPermissionAdapter.ViewHolder> {

    /**
     * Stored as given, not copied, and read by index on each bind.
     */
    private List<UpPermissionBean> beans;
    private int userLevel;

    public UpPermissionAdapter(List<UpPermissionBean> beans, int level) {
        this.beans = beans;
        this.userLevel = level;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_up_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UpPermissionBean bean = beans.get(position);

        SpannableString level;
        // Only the suffix is styled: both spans run from levelName.length() to the end, so a
        // three-character name plus the eight-character suffix gives indices 3 to 11 in dark,
        // 12dip text, while the name keeps the view's own style.
        if (bean.level == userLevel) {
            level = new SpannableString(bean.levelName + "( 当前级别 )");
            level.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.mTxtLevel.getContext(), R.color.font_dark))
                    , bean.levelName.length(), level.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            level.setSpan(new AbsoluteSizeSpan(12, true)
                    , bean.levelName.length(), level.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            level = new SpannableString(bean.levelName);
        }
        holder.mTxtLevel.setText(level);
        holder.mTxtLevelDetail.setText(bean.levelName);
        holder.mTxtMargin.setText(bean.margin);
        holder.mTxtPricePrice.setText(bean.price);
        holder.mTxtService.setText(bean.service);
        // The expand control shows only when the service text is longer than 20 characters, so 21
        // or more; its click raises the line limit to 100 and hides the control.
        holder.mImgExtend.setVisibility(bean.service.length() > 20? View.VISIBLE : View.GONE);
        holder.mImgExtend.setOnClickListener(v -> {
            holder.mTxtService.setMaxLines(100);
            holder.mImgExtend.setVisibility(View.GONE);
        });

        // With userLevel 3, a level 2 row gets the disabled button and its text, while rows for
        // levels 3 and 4 stay enabled.
        if (userLevel > bean.level) {
            holder.mTxtLevelUp.setEnabled(false);
            holder.mTxtLevelUp.setText(R.string.level_up_ed);
        } else {
            holder.mTxtLevelUp.setEnabled(true);
            holder.mTxtLevelUp.setText(R.string.level_up);
        }
        // The activity found for the tapped view is cast to UpPermissionActivity, so a host of
        // another type throws ClassCastException on click.
        holder.mTxtLevelUp.setOnClickListener(v -> {
            ((UpPermissionActivity) ActivityUtils.getActivity(v)).onLevelClick(bean.level);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_level)
        TextView mTxtLevel;
        @BindView(R.id.txt_level_detail)
        TextView mTxtLevelDetail;
        @BindView(R.id.txt_price_price)
        TextView mTxtPricePrice;
        @BindView(R.id.txt_margin)
        TextView mTxtMargin;
        @BindView(R.id.txt_service)
        TextView mTxtService;
        @BindView(R.id.txt_level_up)
        TextView mTxtLevelUp;
        @BindView(R.id.img_extend)
        TextView mImgExtend;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
