/*
 * Describes one follow-up record row for the Epoxy list: it supplies the row layout and a new
 * holder, and bind copies the record's fields into the holder's three text views.
 */
package com.draretia.house.main.me.erp.follow;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.FollowRecordBean;

public class FollowRecordModel extends EpoxyModelWithHolder<FollowRecordModel.ViewHolder> {

    @EpoxyAttribute
    FollowRecordBean record;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_customer_follow_record;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The title joins name and date with a space and ends with a fixed Chinese suffix; record
        // must be set before bind runs.
        holder.mTxtTitle.setText(record.name + " " + record.date + " 跟进如下:");
        holder.mTxtContent.setText(record.content);
        holder.mTxtType.setText(record.type);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_content)
        TextView mTxtContent;
        @BindView(R.id.txt_type)
        TextView mTxtType;
    }
}
