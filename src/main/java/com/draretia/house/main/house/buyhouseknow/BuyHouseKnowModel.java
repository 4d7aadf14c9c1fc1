/*
 * An Epoxy model for one section that shows a styled tip line above a horizontal list of subtitle
 * cards backed by BuyHouseKnowAdapter. It inflates item_buy_house by default. On each bind it
 * styles the tip text, sets a horizontal LinearLayoutManager on the inner list and attaches a new
 * adapter built from datas.
 */
package com.draretia.house.main.house.buyhouseknow;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.KnowBean;

import java.util.List;

public class BuyHouseKnowModel extends EpoxyModelWithHolder<BuyHouseKnowModel.ViewHolder> {

    @EpoxyAttribute List<KnowBean> datas ;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_buy_house;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return createHolder();
    }

    protected ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder vh) {
        super.bind(vh);
        SpannableString string = new SpannableString("购房百科   为您提供专业的买房攻略");
        // Both spans run from index 5 to the end. The four leading characters and the first of the
        // three spaces keep the default look, and the rest turns gray at 12, with the true flag
        // meaning dip units.
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getInstance(), R.color.font_gray)), 5, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new AbsoluteSizeSpan(12 , true), 5, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.mTxtTip.setText(string);

        vh.mRcv.setLayoutManager(new LinearLayoutManager(vh.mRcv.getContext(), RecyclerView.HORIZONTAL, false));
        // datas.size() is read without a null check, so datas must be set before binding. When the
        // list is empty, no adapter is set in this call.
        if (datas.size() > 0){
            vh.mRcv.setAdapter(new BuyHouseKnowAdapter(datas)) ;
        }

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_tip)
        TextView mTxtTip;
        @BindView(R.id.rcv)
        RecyclerView mRcv;
    }
}
