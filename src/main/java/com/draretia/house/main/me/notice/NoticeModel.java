/*
 * Renders one SystemNoticeBean as an item_notice row: bind fills the title, date, daodu text and a
 * rounded thumbnail, and a tap on the container opens WebActivity on the notice link with a JSON
 * share payload. NoticeModelBuilder supplies the bean, and NoticeModel$ViewHolder_ViewBinding
 * fills the ViewHolder fields.
 */
package com.draretia.house.main.me.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.SystemNoticeBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.util.ImageLoader;

public class NoticeModel extends EpoxyModelWithHolder<NoticeModel.ViewHolder> {
    /**
     * Set through NoticeModelBuilder.setNoticeBean, and compared in that builder's equals and
     * hashCode.
     */
    @EpoxyAttribute
    SystemNoticeBean noticeBean;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_notice;
    }

    @Override
    protected ViewHolder createNewHolder() {
        // Routed through createViewHolder, which a subclass can override to supply a different
        // holder.
        return createViewHolder();
    }

    protected ViewHolder createViewHolder() {

        return new ViewHolder();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;

        @BindView(R.id.txt_date)
        TextView mTxtDate;

        @BindView(R.id.txt_title)
        TextView mTxtTitle;

        @BindView(R.id.txt_desc)
        TextView mTxtDesc;

        @BindView(R.id.container)
        View mContainer;
    }

    @Override
    public void bind(ViewHolder holder) {
        bindNotice(holder);
    }

    public void bindNotice(ViewHolder holder) {
        // super.bind runs first; noticeBean must be non-null here, since each of its fields is read
        // without a check.
        super.bind(holder);
        holder.mTxtTitle.setText(noticeBean.title);
        holder.mTxtDate.setText(noticeBean.addtime);
        holder.mTxtDesc.setText(noticeBean.daodu);
        ImageLoader.loadRounded(holder.mImgIcon, noticeBean.thumb);

        // The listener reads noticeBean when tapped, not when bound; the ShareBean gets title,
        // linkurl, thumb and daodu in that order and is passed on as Gson JSON.
        holder.mContainer.setOnClickListener(v -> {
            ShareBean bean = new ShareBean(noticeBean.title, noticeBean.linkurl, noticeBean.thumb, noticeBean.daodu);
            WebActivity.startWithShare(noticeBean.linkurl, noticeBean.title, holder.mContainer.getContext(), App.getInstance().getGson().toJson(bean));
        });
    }

}
