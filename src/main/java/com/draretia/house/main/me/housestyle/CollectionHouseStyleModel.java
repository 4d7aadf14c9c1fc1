/*
 * Epoxy row model for one collected house style. bind fills image, name and date from the bean and
 * picks the collect button label from isCancelCollection. It also installs four click handlers:
 * open vr_url in WebActivity with a serialized share bean, share that same bean, toggle collection
 * through the hosting activity, and open the house detail screen for house_id.
 */
package com.draretia.house.main.me.housestyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.CollectionHouseStyleBean;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.ShareUtils;
import com.draretia.house.view.DrawableLeftCenterTextView;

public class CollectionHouseStyleModel extends EpoxyModelWithHolder<CollectionHouseStyleModel.ViewHolder> {

    /**
     * bean is also changed in place by CollectionHouseStyleActivity.toggleCollection, which then
     * asks the adapter for a rebind.
     */
    @EpoxyAttribute
    CollectionHouseStyleBean bean;
    @EpoxyAttribute
    int position;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_collection_house_style;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        ImageLoader.loadWithoutFade(holder.mImg, bean.imagename);
        holder.mTxtName.setText(bean.lp);
        holder.mTxtDate.setText(bean.addtime);

        // When isCancelCollection is true the button shows the collection label, and otherwise the
        // cancel-collection label. The text flips after each successful toggle.
        if (bean.isCancelCollection) {
            holder.mTxtCancelCollection.setText(R.string.collection);
        } else {
            holder.mTxtCancelCollection.setText(R.string.cancel_collection);
        }

        // One share bean serves both the web screen and the share action. Its description is a
        // fixed string and its thumbnail is the row image.
        ShareBean shareBean = new ShareBean(bean.lp, bean.vr_url, bean.imagename, "户型推荐");
        holder.mTxtFind.setOnClickListener(v -> WebActivity.startWithShare(
                bean.vr_url,
                bean.lp,
                holder.mImg.getContext(),
                App.getInstance().getGson().toJson(shareBean)
        ));

        holder.mTxtShare.setOnClickListener(v -> ShareUtils.shareWeb(ActivityUtils.getActivity(holder.mTxtShare), shareBean));

        // The row's host activity must be CollectionHouseStyleActivity. In any other activity this
        // cast throws ClassCastException.
        holder.mTxtCancelCollection.setOnClickListener(v -> ((CollectionHouseStyleActivity) ActivityUtils.getActivity(holder.mTxtCancelCollection)).toggleCollection(this));

        holder.mContainer.setOnClickListener(v -> {
            ActivityUtils.startActivityWithBundle(holder.mContainer.getContext(), HouseDetailActivity.class, bean.house_id);
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.container)
        View mContainer;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.txt_find)
        DrawableLeftCenterTextView mTxtFind;
        @BindView(R.id.txt_share)
        DrawableLeftCenterTextView mTxtShare;
        @BindView(R.id.txt_cancel_collection)
        DrawableLeftCenterTextView mTxtCancelCollection;
    }
}
