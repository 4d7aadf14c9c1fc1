/*
 * Epoxy model for one article row. It holds a content bean and a type string, and on bind it fills
 * the row's thumbnail, title, summary, date and source from the bean. A tap opens the article link
 * in WebActivity. By default it uses item_know_content, and it creates its holder through
 * newHolder.
 */
package com.draretia.house.main.house.know;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.KnowContentBean;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.util.ImageLoader;

public class KnowContentModel extends EpoxyModelWithHolder<KnowContentModel.ViewHolder> {
    /**
     * Set through KnowContentModelBuilder. Both attributes take part in that class's equals and
     * hashCode.
     */
    @EpoxyAttribute
    KnowContentBean contentBean;

    @EpoxyAttribute
    String type;

    @Override
    protected KnowContentModel.ViewHolder createNewHolder() {
        return newHolder();
    }

    /**
     * The holder created here is the one the typed bind below receives.
     */
    protected KnowContentModel.ViewHolder newHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_know_content;
    }

    @Override
    public void bind(KnowContentModel.ViewHolder holder) {
        super.bind(holder);
        // Loads the bean's thumb into the image view through ImageLoader.
        ImageLoader.load(holder.mImg,contentBean.thumb);
        holder.mTxtTitle.setText(contentBean.title);
        holder.mTxtDesc.setText(contentBean.daodu);
        holder.mTxtDate.setText(contentBean.addtime);
        holder.mTxtFrom.setText(contentBean.copyfrom);
        // The listener is replaced on every bind, so a recycled row always opens the article of
        // the model bound to it last.
        holder.mContainer.setOnClickListener(
                v -> {
                    // Title, link, thumbnail and content go into a ShareBean, which travels to
                    // WebActivity as a Gson JSON string next to the link and the type.
                    ShareBean bean=new ShareBean(contentBean.title,contentBean.linkurl
                            ,contentBean.thumb,contentBean.content);
                    WebActivity.startWithShare(contentBean.linkurl,type
                            ,holder.mContainer.getContext()
                            , App.getInstance().getGson().toJson(bean));
                });
    }

    /**
     * The row views are assigned by KnowContentModel$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_desc)
        TextView mTxtDesc;
        @BindView(R.id.txt_from)
        TextView mTxtFrom;
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.container)
        View mContainer;

    }

}
