/*
 * Lists a house's floor-plan styles in a RecyclerView, one row per HouseStyleBean. Each row has a
 * name line, a button that opens the style's VR page in WebActivity with share data, and a collect
 * toggle. The toggle hands the whole list, the row position and a target state to
 * HouseDetailActivity.collectHouseStyle. The row's look is chosen afresh on every bind from
 * collection_status.
 */
package com.draretia.house.main.house.detail.vr;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.HouseDescBean;
import com.draretia.house.bean.HouseStyleBean;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class StyleVRAdapter extends RecyclerView.Adapter<StyleVRAdapter.ViewHolder> {
    private List<HouseStyleBean> styles;
    /**
     * Supplies the title and address that are shared along with each style's VR link.
     */
    private HouseDescBean houseDesc;

    public StyleVRAdapter(List<HouseStyleBean> styles, HouseDescBean houseDesc) {
        this.styles = styles;
        this.houseDesc = houseDesc;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_vr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseStyleBean houseStyleBean = styles.get(position);
        // Area and title are joined around 平, so area 89 with title 三室 shows 89平三室.
        holder.mTxtName.setText(houseStyleBean.area + "平" + houseStyleBean.img_title);
        holder.mTxtFind.setOnClickListener(v -> {
            // The share payload is turned into JSON with the app's Gson and passed as a string.
            // vr_url is both the page to load and the link that is shared.
            ShareBean bean = new ShareBean(houseDesc.title, houseStyleBean.vr_url, houseStyleBean.imagename, houseDesc.address);
            WebActivity.startWithShare(houseStyleBean.vr_url, houseStyleBean.img_title, holder.itemView.getContext(), App.getInstance().getGson().toJson(bean));
        });
        // Status "1" shows the un-collect styling and asks for state 0. Any other value, null
        // included, shows the collect styling and asks for state 1.
        if ("1".equals(houseStyleBean.collection_status)) {
            holder.mTxtCollection.setBackgroundResource(R.drawable.bg_house_style_vr_un_collection);
            holder.mTxtCollection.setText(R.string.un_collection);
            holder.mTxtCollection.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.tab_txt_selected));
            // The host activity is found from the row view and cast, so this adapter works only
            // inside HouseDetailActivity. The position passed is the one captured at bind time.
            holder.mTxtCollection.setOnClickListener(v ->
                    ((HouseDetailActivity) ActivityUtils.getActivity(holder.itemView)).collectHouseStyle(styles, position, 0));
        } else {
            holder.mTxtCollection.setBackgroundResource(R.drawable.bg_house_style_vr_collection);
            holder.mTxtCollection.setText(R.string.collection);
            holder.mTxtCollection.setTextColor(Color.WHITE);
            holder.mTxtCollection.setOnClickListener(v ->
                    ((HouseDetailActivity) ActivityUtils.getActivity(holder.itemView)).collectHouseStyle(styles, position, 1));
        }
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_find)
        TextView mTxtFind;
        @BindView(R.id.txt_collection)
        TextView mTxtCollection;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
