/*
 * Epoxy model that shows one ServiceReportSettingBean as a list row. Epoxy asks createNewHolder
 * for an empty ViewHolder, inflates getDefaultLayout, and calls bind. bind copies eight bean
 * strings into the holder's TextViews and wires two click actions. The change text hands the bean
 * back through the ChangeListener given by the owner, and the follow text opens
 * FollowRecordActivity with the bean serialized to JSON. The model keeps the bean by reference and
 * bind reads its fields each time, so changes made to that object show on the next bind.
 */
package com.draretia.house.main.service.report;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.ServiceReportSettingBean;
import com.draretia.house.main.service.report.record.FollowRecordActivity;
import com.draretia.house.util.ActivityUtils;

public class ServiceReportSettingModel extends EpoxyModelWithHolder<ServiceReportSettingModel.ViewHolder> {

    ServiceReportSettingBean bean;
    ChangeListener changeListener;

    public ServiceReportSettingModel(ServiceReportSettingBean bean, ChangeListener listener) {
        this.bean = bean;
        this.changeListener = listener;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_service_reprot_setting;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mTxtName.setText(bean.name);
        holder.mTxtTel.setText(bean.tel);
        holder.mTxtFlag.setText(bean.flag);
        holder.mTxtType.setText(bean.type);
        holder.mTxtHouse.setText(bean.house);
        holder.mTxtLevel.setText(bean.level);
        holder.mTxtDate.setText(bean.date);
        holder.mTxtStep.setText(bean.step);
        // changeListener is called on each tap, so it must be non-null whenever the row can be
        // clicked. It receives the same bean instance this model displays.
        holder.mTxtChange.setOnClickListener(v -> changeListener.onChange(bean));
        // FollowRecordActivity parses a ServiceReportSettingBean from its 'bundle_all' extra and
        // uses its id to load records, so the bean's id has to survive this JSON round trip.
        holder.mTxtFollow.setOnClickListener(v ->
                ActivityUtils.startActivityWithBundle(v.getContext(), FollowRecordActivity.class,
                        App.getInstance().getGson().toJson(bean)));
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_tel)
        TextView mTxtTel;
        @BindView(R.id.txt_flag)
        TextView mTxtFlag;
        @BindView(R.id.txt_type)
        TextView mTxtType;
        @BindView(R.id.txt_house)
        TextView mTxtHouse;
        @BindView(R.id.txt_level)
        TextView mTxtLevel;
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.txt_step)
        TextView mTxtStep;
        @BindView(R.id.txt_change)
        TextView mTxtChange;
        @BindView(R.id.txt_follow)
        TextView mTxtFollow;
    }
}
