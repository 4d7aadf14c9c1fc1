/*
 * Shows a fixed list of six service tiles, each an icon and a label, and opens a screen or shows a
 * toast when a tile is tapped. The constructor builds the items once. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder sets the icon and text and attaches a click listener that
 * dispatches on the row's position. Because the switch goes by position rather than by the bean,
 * the order of items in the constructor and the order of the switch cases must be changed
 * together.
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
import com.draretia.house.main.service.manage.ManageHouseActivity;
import com.draretia.house.main.service.report.ServiceReportSettingActivity;
import com.draretia.house.main.service.store.MyStoreActivity;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceDeveloperAdapter extends RecyclerView.Adapter<ServiceDeveloperAdapter.ViewHolder> {


    /**
     * Filled only in the constructor and not changed afterwards, so getItemCount stays at six.
     */
    private List<ServiceLevelBean> items = new ArrayList<>();

    public ServiceDeveloperAdapter() {
        items.add(new ServiceLevelBean(R.drawable.service_house_developer, R.string.service_house_developer));
        items.add(new ServiceLevelBean(R.drawable.service_channel_shop, R.string.service_channel_shop));
        items.add(new ServiceLevelBean(R.drawable.service_customer_developer, R.string.service_customer_developer));
        items.add(new ServiceLevelBean(R.drawable.service_report_developer, R.string.service_report_channel));
        items.add(new ServiceLevelBean(R.drawable.service_report_login, R.string.service_report_login));
        items.add(new ServiceLevelBean(R.drawable.service_auth_confirm, R.string.service_auth_confirm));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_developer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ServiceLevelBean bean = items.get(position);
        holder.mImg.setImageResource(bean.imgRes);
        holder.mTxt.setText(bean.text);
        // The listener is attached only when ActivityUtils.getActivity finds an Activity for the
        // row's layout; with null, this bind sets no listener.
        Activity activity = ActivityUtils.getActivity(holder.mLyt);
        if (activity != null) {
            holder.mLyt.setOnClickListener(view -> {
                // The position captured at bind time picks the action: for example, the fourth
                // tile added (index 3) opens ServiceReportSettingActivity, while cases 2, 4 and 5
                // only show the not_open toast.
                switch (position) {
                    case 0: // 开发房源
                        ActivityUtils.startActivity((Context) activity, ManageHouseActivity.class);
                        break;
                    case 1: // 开发渠道商
                        ActivityUtils.startActivity((Context) activity, MyStoreActivity.class);
                        break;
                    case 2: // 开发客源
                        App.showToast(R.string.not_open);
                        break;
                    case 3: // 报备渠道
                        ActivityUtils.startActivity((Context) activity, ServiceReportSettingActivity.class);
                        break;
                    case 4: // 报备登记
                        App.showToast(R.string.not_open);
                        break;
                    case 5: // 认证确客
                        App.showToast(R.string.not_open);
                        break;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them.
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
