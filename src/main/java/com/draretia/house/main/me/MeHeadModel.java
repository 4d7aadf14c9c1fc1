/*
 * Renders the profile header row of the me list: avatar, name, role label, phone, company, three
 * counters, bound area and poster entry. The controller fills the Epoxy attributes, and bind
 * copies them into the holder, filling gaps from the logged-in user bean or with defaults. Bind
 * also wires taps on the avatar to the listener given at construction, and taps on the settings
 * icon, poster and bound-area text to their screens.
 */
package com.draretia.house.main.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.me.bindshop.BindShopActivity;
import com.draretia.house.main.setting.SettingActivity;
import com.draretia.house.util.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeHeadModel extends EpoxyModelWithHolder<MeHeadModel.ViewHolder> {
    /**
     * Set once in the constructor and attached to the avatar on every bind.
     */
    private View.OnClickListener clickListener;

    public MeHeadModel(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_me_head;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    /**
     * Field IDs must exist in the item_me_head layout, since the binding class looks each one up
     * as required.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_setting)
        ImageView mImgSetting;
        @BindView(R.id.img_icon)
        CircleImageView mImgIcon;
        @BindView(R.id.txt_name_identify)
        TextView mTxtNameIdentify;
        @BindView(R.id.txt_flag)
        TextView mTxtFlag;
        @BindView(R.id.txt_tel)
        TextView mTxtTel;
        @BindView(R.id.txt_report_count)
        TextView mTxtReport;
        @BindView(R.id.txt_invite_count)
        TextView mTxtInvite;
        @BindView(R.id.txt_bind_area)
        TextView mTxtBindArea;
        @BindView(R.id.txt_deal_count)
        TextView mTxtDeal;
        @BindView(R.id.txt_company)
        TextView mTxtCompany;
        @BindView(R.id.img_poster)
        ImageView mImgPoster;
    }

    /**
     * Attributes are plain fields read only in bind. An empty icon, companyName, count or area is
     * replaced by a fallback there, while name and tel are shown as given.
     */
    @EpoxyAttribute
    String icon;
    @EpoxyAttribute
    String report;
    @EpoxyAttribute
    String invite;
    @EpoxyAttribute
    String deal;
    @EpoxyAttribute
    String companyName;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String tel;
    @EpoxyAttribute
    String area;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The user must be non-null whenever icon or company is empty, and when the poster is
        // tapped.
        UserBean user = App.getInstance().getUserBean();
        // Shows the placeholder until the image loads, with no transition animation.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.place_holder).dontAnimate();
        // Fall back to the logged-in user's avatar when no image was given
        String url = TextUtils.isEmpty(icon) ? user.getUserimg() : icon;
        Glide.with(holder.mImgIcon)
                .load(url)
                .apply(options)
                .into(holder.mImgIcon);
        holder.mImgIcon.setOnClickListener(clickListener);

        holder.mTxtNameIdentify.setText(name);

        holder.mTxtFlag.setText("经纪人");

        Context context = holder.mImgIcon.getContext();
        // An empty companyName falls back to the user's ssgs value; for example, with companyName
        // null and ssgs set, the text becomes me_company filled with ssgs.
        holder.mTxtCompany.setText(context.getString(R.string.me_company,
                TextUtils.isEmpty(companyName) ? App.getInstance().getUserBean().getSsgs() : companyName));
        holder.mTxtTel.setText(context.getString(R.string.me_tel, tel));
        // Counters show 0 when null or empty, so a missing value never leaves a blank, while a
        // value such as "12" is shown as is.
        holder.mTxtInvite.setText(TextUtils.isEmpty(invite) ? "0" : invite);

        holder.mTxtReport.setText(TextUtils.isEmpty(report) ? "0" : report);

        holder.mTxtDeal.setText(TextUtils.isEmpty(deal) ? "0" : deal);

        holder.mTxtBindArea.setOnClickListener(view -> {

        });
        holder.mImgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(holder.mImgIcon.getContext(), SettingActivity.class);
            }
        });

        // Reads the user ID at tap time, not at bind time, so the poster page gets whichever user
        // is logged in when tapped.
        holder.mImgPoster.setOnClickListener(view -> {
            WebActivity.start("http://app.example/h5/poster_app.php?uid=" + App.getInstance().getUserBean().getID(),
                    holder.mImgIcon.getContext().getString(R.string.poster_title),
                    holder.mImgIcon.getContext());
        });
        // With no area set, the bind_area prompt string is shown instead, and a tap opens
        // BindShopActivity either way.
        holder.mTxtBindArea.setText(TextUtils.isEmpty(area) ?
                holder.mTxtBindArea.getContext().getString(R.string.bind_area) : area);
        holder.mTxtBindArea.setOnClickListener(view -> {
            ActivityUtils.startActivity(holder.mTxtBindArea.getContext(), BindShopActivity.class);
        });
    }
}
