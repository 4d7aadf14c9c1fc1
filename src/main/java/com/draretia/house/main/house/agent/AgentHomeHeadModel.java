/*
 * Epoxy model for the agent home header. bind loads the agent's photo, name, a fixed tagline and a
 * company line from the user bean, and a tap on the photo opens it full size. The builder subclass
 * sets the bean, and the generated binding fills the holder's views.
 */
package com.draretia.house.main.house.agent;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.bean.AgentHomeUserBean;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.main.BigImageActivity;
import com.draretia.house.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentHomeHeadModel extends EpoxyModelWithHolder<AgentHomeHeadModel.ViewHolder> {

    /**
     * Set through the builder; bind reads it without a null check, so it must be set before the
     * model is shown.
     */
    @EpoxyAttribute
    AgentHomeUserBean userBean;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_agent_home_head;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        ImageLoader.load(holder.mImgIcon, userBean.userimg);
        // The click reads userBean when tapped rather than when bound, so it shows whatever bean
        // this model holds at that moment.
        holder.mImgIcon.setOnClickListener(view ->
                BigImageActivity.launch(holder.mImgIcon.getContext(), userBean.realname, userBean.userimg));
        holder.mTxtNameIdentify.setText(userBean.realname);
        holder.mTxtDesc.setText("构建房产交易快速通道-全民经纪人");
        // The company string takes ssgs and Integer.valueOf(djs) plus one; for example, a djs of 4
        // is shown as 5.
        holder.mTxtCompany.setText(holder.mTxtCompany.getContext().getString(R.string.agent_home_head_company, userBean.ssgs, (Integer.valueOf(userBean.djs) + 1)));
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        CircleImageView mImgIcon;
        @BindView(R.id.txt_name_identify)
        TextView mTxtNameIdentify;
        @BindView(R.id.txt_flag)
        TextView mTxtFlag;
        @BindView(R.id.txt_desc)
        TextView mTxtDesc;
        @BindView(R.id.txt_company)
        TextView mTxtCompany;
        @BindView(R.id.txt_tip)
        TextView mTxtTip;
    }
}
