/*
 * Shows a caller-supplied list of service tiles and maps each tap to a screen or a web page.
 * onBindViewHolder sets the icon and label from the bean and attaches a listener that switches on
 * the row's position. The caller's list must therefore put the tiles in the order the cases
 * expect, and positions past 8 do nothing. Several cases open WebActivity with a page address and,
 * for shareable pages, a ShareBean serialized to JSON with the app's Gson.
 */
package com.draretia.house.main.service;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.ServiceLevelBean;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.customer.state.ContactActivity;
import com.draretia.house.main.house.SearchHouseActivity;
import com.draretia.house.main.service.bussinesschool.BusinessSchoolActivity;
import com.draretia.house.main.service.commissioned.CommissionedActivity;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

import java.util.List;

public class ServiceNormalAdapter extends RecyclerView.Adapter<ServiceNormalAdapter.ViewHolder> {

    /**
     * Held as passed in, not copied; getItemCount and binding read it directly, so changes the
     * caller makes show on the next bind.
     */
    private List<ServiceLevelBean> items;

    public ServiceNormalAdapter(List<ServiceLevelBean> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_normal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ServiceLevelBean bean = items.get(position);
        holder.mImg.setImageResource(bean.imgRes);
        holder.mTxt.setText(bean.text);
        Activity activity = ActivityUtils.getActivity(holder.mLyt);
        if (activity != null) {
            // Skipped when no Activity is found for the row, because every action needs one as its
            // Context.
            holder.mLyt.setOnClickListener(view -> {
                switch (position) {
                    case 0: // 联系平台
                        ContactActivity.startServiceContact(activity);
                        break;
                    case 1:
                        // The string "1" is handed through as the bundle value, and
                        // SearchHouseActivity interprets it.
                        ActivityUtils.startActivityWithBundle((Context) activity, SearchHouseActivity.class, "1");
                        break;
                    case 2: // 排行
                        // shareBean is declared here, but its scope is the whole switch block, so
                        // cases 3 and 6 assign the same local without redeclaring it; each case
                        // assigns it before reading it.
                        ShareBean shareBean = new ShareBean(activity.getString(R.string.share_rank_title),
                                "http://www.house-portal.example/phb/indexapp.php", "",
                                activity.getString(R.string.share_rank_content), 1);
                        // The page address and the share link are the same string, and the
                        // ShareBean reaches WebActivity as a JSON string rather than as an object.
                        WebActivity.startWithShare("http://www.house-portal.example/phb/indexapp.php",
                                activity.getString(R.string.service_rank), activity,
                                App.getInstance().getGson().toJson(shareBean));
                        break;
                    case 3: // 房贷计算
                        // Uses the four-argument ShareBean constructor, unlike cases 2 and 6,
                        // which pass a trailing number.
                        shareBean = new ShareBean(activity.getString(R.string.house_load_calculation),
                                "http://www.house-portal.example/calculator/", "",
                                activity.getString(R.string.house_load_calculation_tip));
                        WebActivity.startWithShare("http://www.house-portal.example/calculator/",
                                activity.getString(R.string.house_load_calculation), activity,
                                App.getInstance().getGson().toJson(shareBean));
                        break;
                    case 4: // 经纪人学堂
                        ActivityUtils.startActivity((Context) activity, BusinessSchoolActivity.class);
                        break;
                    case 5: // 中介技能
                        WebActivity.start("http://www.house-portal.example/json/index/service.php?id=4065",
                                activity.getString(R.string.service_skill), activity);
                        break;
                    case 6: // 签约预定
                        // The user ID is read at click time and appended to the address, so App
                        // must already hold a user bean when this tile is tapped.
                        shareBean = new ShareBean(activity.getString(R.string.service_book),
                                "http://www.house-portal.example/h5/poster_zc_app.php?id=" + App.getInstance().getUserBean().getID(),
                                "", activity.getString(R.string.share_content_all), 2);
                        WebActivity.startWithShare("http://www.house-portal.example/h5/poster_zc_app.php?id=" + App.getInstance().getUserBean().getID(),
                                activity.getString(R.string.service_book), activity,
                                App.getInstance().getGson().toJson(shareBean));
                        break;
                    case 7: // 推广
                        // Opens the page without share data, again keyed by the current user's ID
                        // read at click time.
                        WebActivity.start("http://www.house-portal.example/zs/index.php?id=" + App.getInstance().getUserBean().getID(),
                                activity.getString(R.string.service_promotion), activity);
                        break;
                    case 8: // 委托房源
                        ActivityUtils.startActivity((Context) activity, CommissionedActivity.class);
                        break;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt)
        TextView mTxt;
        @BindView(R.id.lyt)
        View mLyt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
