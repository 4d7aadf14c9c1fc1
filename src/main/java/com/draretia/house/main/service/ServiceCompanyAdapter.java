/*
 * Lists the eight company service entries as icon-and-label rows and reacts to taps by row
 * position. The items are filled once in an instance initializer. onBindViewHolder pairs each
 * position either with an activity to start or with a toast showing the not_open string. Because
 * the switch matches on position and not on the item, the order of the list and the order of the
 * cases must be kept in step.
 */
package com.draretia.house.main.service;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.ServiceLevelBean;
import com.draretia.house.main.me.erp.CustomerSourceManagerActivity;
import com.draretia.house.main.service.agent.MyAgentActivity;
import com.draretia.house.main.service.commission.CommissionSettingActivity;
import com.draretia.house.main.service.manage.ManageHouseActivity;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceCompanyAdapter extends RecyclerView.Adapter<ServiceCompanyAdapter.ViewHolder> {

    private List<ServiceLevelBean> items = new ArrayList<>();

    {
        // Eight entries, indexes 0 to 7; index 6 reuses the service_erp label that the channel
        // adapter also uses, but with a company icon.
        items.add(new ServiceLevelBean(R.drawable.service_house_company, R.string.service_house_company));
        items.add(new ServiceLevelBean(R.drawable.service_company_shop, R.string.service_company_shop));
        items.add(new ServiceLevelBean(R.drawable.service_agent_company, R.string.service_agent_company));
        items.add(new ServiceLevelBean(R.drawable.service_commission, R.string.service_commission));
        items.add(new ServiceLevelBean(R.drawable.service_withdraw_auth, R.string.service_withdraw_auth));
        items.add(new ServiceLevelBean(R.drawable.service_operate_statictics, R.string.service_operate_statictics));
        items.add(new ServiceLevelBean(R.drawable.service_erp_company, R.string.service_erp));
        items.add(new ServiceLevelBean(R.drawable.service_report_center, R.string.service_report_center));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_company, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceLevelBean item = items.get(position);
        holder.mImg.setImageResource(item.imgRes);
        holder.mTxt.setText(item.text);
        // No listener is attached when no Activity can be found from the row's view, so such a row
        // does nothing when tapped.
        Activity activity = ActivityUtils.getActivity(holder.mLyt);
        if (activity != null) {
            holder.mLyt.setOnClickListener(v -> {
                // Indexes 4, 5 and 7 only show a toast; indexes 0 to 3 and 6 start activities,
                // with index 6 opening CustomerSourceManagerActivity as index 4 of the channel
                // adapter does.
                switch (position) {
                    case 0:
                        ActivityUtils.startActivity((Context) activity, ManageHouseActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startActivity((Context) activity, ManageHouseActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity((Context) activity, MyAgentActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity((Context) activity, CommissionSettingActivity.class);
                        break;
                    case 4:
                        App.showToast(R.string.not_open);
                        break;
                    case 5:
                        App.showToast(R.string.not_open);
                        break;
                    case 6:
                        ActivityUtils.startActivity((Context) activity, CustomerSourceManagerActivity.class);
                        break;
                    case 7:
                        App.showToast(R.string.not_open);
                        break;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always eight, since the list is only filled in the initializer.
        return items.size();
    }

    /**
     * The fields are set by ServiceCompanyAdapter$ViewHolder_ViewBinding, which expects lyt to be
     * a FrameLayout.
     */
    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt)
        TextView mTxt;
        @BindView(R.id.img_go)
        ImageView mImgGo;
        @BindView(R.id.lyt)
        FrameLayout mLyt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
