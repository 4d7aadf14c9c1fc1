/*
 * Lists the five service channel entries as icon-and-label rows, each opening a screen when
 * tapped. The entries are fixed in an instance initializer, so the count never changes.
 * onBindViewHolder picks the activity from the tapped row's position rather than from the item
 * itself. Reordering or inserting an entry therefore needs a matching change to the switch.
 */
package com.draretia.house.main.service;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.ServiceLevelBean;
import com.draretia.house.main.me.erp.CustomerSourceManagerActivity;
import com.draretia.house.main.service.agent.MyAgentActivity;
import com.draretia.house.main.service.manage.ManageHouseActivity;
import com.draretia.house.main.service.report.ServiceReportSettingActivity;
import com.draretia.house.main.service.store.MyStoreActivity;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceChannelAdapter extends RecyclerView.Adapter<ServiceChannelAdapter.ViewHolder> {

    private List<ServiceLevelBean> items = new ArrayList<>();

    {
        // The order here must match the switch cases in onBindViewHolder: index 0 goes to
        // ManageHouseActivity and index 4 to CustomerSourceManagerActivity.
        items.add(new ServiceLevelBean(R.drawable.service_house, R.string.service_house));
        items.add(new ServiceLevelBean(R.drawable.service_shop, R.string.service_shop));
        items.add(new ServiceLevelBean(R.drawable.service_agent_chaneel, R.string.service_agent_channel));
        items.add(new ServiceLevelBean(R.drawable.service_report_channel, R.string.service_report_channel));
        items.add(new ServiceLevelBean(R.drawable.service_erp, R.string.service_erp));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_channel, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceLevelBean item = items.get(position);
        holder.mImg.setImageResource(item.imgRes);
        holder.mTxt.setText(item.text);
        // The listener is set only when an Activity can be found from the row's view, because the
        // start calls use it as the context.
        Activity activity = ActivityUtils.getActivity(holder.mLyt);
        if (activity != null) {
            holder.mLyt.setOnClickListener(v -> {
                // position is captured when the row is bound; with five fixed items it runs from 0
                // to 4, and each of those values has a case.
                switch (position) {
                    case 0:
                        ActivityUtils.startActivity((Context) activity, ManageHouseActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startActivity((Context) activity, MyStoreActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity((Context) activity, MyAgentActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity((Context) activity, ServiceReportSettingActivity.class);
                        break;
                    case 4:
                        ActivityUtils.startActivity((Context) activity, CustomerSourceManagerActivity.class);
                        break;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always five, since nothing adds or removes entries after construction.
        return items.size();
    }

    /**
     * The four fields are set by ServiceChannelAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt)
        TextView mTxt;
        @BindView(R.id.img_go)
        ImageView mImgGo;
        @BindView(R.id.lyt)
        ConstraintLayout mLyt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
