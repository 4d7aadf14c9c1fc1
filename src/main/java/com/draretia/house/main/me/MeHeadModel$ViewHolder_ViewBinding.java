/*
 * Fills the eleven view fields of MeHeadModel's view holder from a row's source view and clears
 * them again on unbind. Every lookup is required and typed, so a missing ID or a view of the wrong
 * class fails at bind time with the field name in the message, not later when the field is used.
 */
package com.draretia.house.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeHeadModel$ViewHolder_ViewBinding implements Unbinder {
    private MeHeadModel.ViewHolder target;

    @UiThread
    public MeHeadModel$ViewHolder_ViewBinding(MeHeadModel.ViewHolder target, View source) {
        this.target = target;

        target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
        // The avatar must be a CircleImageView, so a plain ImageView under this ID would fail the
        // type check.
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", CircleImageView.class);
        target.mTxtNameIdentify = Utils.findRequiredViewAsType(source, R.id.txt_name_identify, "field 'mTxtNameIdentify'", TextView.class);
        target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
        target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
        // Field and ID names differ here: mTxtReport, mTxtInvite and mTxtDeal bind to the IDs
        // ending in _count.
        target.mTxtReport = Utils.findRequiredViewAsType(source, R.id.txt_report_count, "field 'mTxtReport'", TextView.class);
        target.mTxtInvite = Utils.findRequiredViewAsType(source, R.id.txt_invite_count, "field 'mTxtInvite'", TextView.class);
        target.mTxtBindArea = Utils.findRequiredViewAsType(source, R.id.txt_bind_area, "field 'mTxtBindArea'", TextView.class);
        target.mTxtDeal = Utils.findRequiredViewAsType(source, R.id.txt_deal_count, "field 'mTxtDeal'", TextView.class);
        target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mTxtCompany'", TextView.class);
        target.mImgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'mImgPoster'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeHeadModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the check above and throw.
        this.target = null;

        target.mImgSetting = null;
        target.mImgIcon = null;
        target.mTxtNameIdentify = null;
        target.mTxtFlag = null;
        target.mTxtTel = null;
        target.mTxtReport = null;
        target.mTxtInvite = null;
        target.mTxtBindArea = null;
        target.mTxtDeal = null;
        target.mTxtCompany = null;
        target.mImgPoster = null;
    }
}
