/*
 * Epoxy model for one follow record row. bind writes the record's name, date and content, and sets
 * the icon from the record's type. If the type starts with the tested character, the icon gets a
 * fixed one-character label on a green background. Every other type is shown in full on red.
 */
package com.draretia.house.main.service.report.record;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.ReportFollowBean;

public class FollowRecordModel extends EpoxyModelWithHolder<FollowRecordModel.ViewHolder> {

    private ReportFollowBean bean;

    public FollowRecordModel(ReportFollowBean bean) {
        this.bean = bean;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_report_follow;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // substring(0, 1) needs type to be non-null and at least one character long; otherwise
        // bind throws.
        if ("案".equals(bean.type.substring(0, 1))) {
            holder.mTxtIcon.setText("按");
            holder.mTxtIcon.setBackgroundResource(R.drawable.bg_report_icon_green);
        } else {
            holder.mTxtIcon.setText(bean.type);
            holder.mTxtIcon.setBackgroundResource(R.drawable.bg_report_icon_red);
        }
        holder.mTxtName.setText(bean.name);
        holder.mTxtDate.setText(bean.date);
        holder.mTxtContent.setText(bean.content);

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_icon)
        TextView mTxtIcon;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.txt_content)
        TextView mTxtContent;
    }
}
