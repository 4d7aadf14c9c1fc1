package com.draretia.house.main.me.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.r;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.SystemNoticeBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.util.ImageLoader;

/**
 * Shows one SystemNoticeBean as a list row; tapping the row opens its link in WebActivity along
 * with share data.
 */
public class NoticeModel extends r<NoticeModel.ViewHolder> {
    @EpoxyAttribute
    SystemNoticeBean noticeBean;

    @Override
    protected int d() {
        return R.layout.item_notice;
    }

    @Override
    protected ViewHolder n() {
        return createViewHolder();
    }

    protected ViewHolder createViewHolder() {

        return new ViewHolder();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(a = R.id.img_icon)
        ImageView mImgIcon;

        @BindView(a = R.id.txt_date)
        TextView mTxtDate;

        @BindView(a = R.id.txt_title)
        TextView mTxtTitle;

        @BindView(a = R.id.txt_desc)
        TextView mTxtDesc;

        @BindView(a = R.id.container)
        View mContainer;
    }

    @Override
    public void d(ViewHolder holder) {
        a(holder);
    }

    @Override
    public void a(ViewHolder holder) {
        // super.d runs first; noticeBean must be non-null here, since each of its fields is read
        // without a check.
        super.d(holder);
        holder.mTxtTitle.setText(noticeBean.title);
        holder.mTxtDate.setText(noticeBean.addtime);
        holder.mTxtDesc.setText(noticeBean.daodu);
        ImageLoader.loadRounded(holder.mImgIcon, noticeBean.thumb);

        // The lambda reads noticeBean when clicked, not when bound, so a later change to the field
        // changes what opens.
        holder.mContainer.setOnClickListener(v -> {
            // The ShareBean is turned into a JSON string with Gson and handed to WebActivity as
            // text.
            ShareBean bean = new ShareBean(noticeBean.title, noticeBean.linkurl, noticeBean.thumb, noticeBean.daodu);
            WebActivity.startWithShare(noticeBean.linkurl, noticeBean.title, holder.mContainer.getContext(), App.getInstance().getGson().toJson(bean));
        });
    }

}
