/*
 * Epoxy model for one referee row: it shows the name, a two-line block of phone and date, and a
 * level line, all read from one BeCommendUserBean attribute. Styling uses spans at fixed offsets,
 * so user and its fields must be set by the time bind runs.
 */
package com.draretia.house.main.me.recommend;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.BeCommendUserBean;

public class BeRecommendItemModel extends EpoxyModelWithHolder<BeRecommendItemModel.ViewHolder> {

    @EpoxyAttribute
    BeCommendUserBean user;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_be_recommend;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mTxtName.setText(user.userName);
        Context ctx = holder.mTxtDesc.getContext();
        // With an 11-character tel, both spans run from index 11, the newline, to the end, so only
        // the date turns dark and 13dp.
        SpannableString ssb = new SpannableString(user.tel + "\n" + user.date);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.font_dark)),
                user.tel.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(13, true), user.tel.length(),
                ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTxtDesc.setText(ssb);

        // The first two characters of the formatted level keep their default style; from index 2
        // onward the text is black at 14dp.
        SpannableString ssb1 = new SpannableString(ctx.getString(R.string.be_recommend_level, user.level));
        ssb1.setSpan(new ForegroundColorSpan(Color.BLACK), 2, ssb1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new AbsoluteSizeSpan(14, true), 2, ssb1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTxtLevel.setText(ssb1);

    }

    /**
     * Filled by BeRecommendItemModel$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_desc)
        TextView mTxtDesc;
        @BindView(R.id.txt_level)
        TextView mTxtLevel;
    }
}
