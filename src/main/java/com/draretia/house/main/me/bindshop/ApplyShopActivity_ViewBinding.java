/*
 * Wires ApplyShopActivity to its layout. The constructor looks up each view by id under the given
 * root and assigns it to the matching activity field, then attaches click listeners that call
 * setInfo for the contacts row and apply for the submit text. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set. unbind reverses
 * all of this: it nulls every view field, detaches both listeners and clears the target, and a
 * second call throws IllegalStateException.
 */
package com.draretia.house.main.me.bindshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ApplyShopActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ApplyShopActivity target;

    /**
     * Kept here so unbind can detach the listeners after the activity's own fields have been
     * nulled.
     */
    private View bgContactsView;
    private View applyView;

    @UiThread
    public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyShopActivity_ViewBinding(ApplyShopActivity target, View source) {
        super();
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
        // The quoted text names the field in that error.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mTxtNameTip = Utils.findRequiredViewAsType(source, R.id.txt_name_tip, "field 'mTxtNameTip'", TextView.class);
        // The description names both the field and the method, because this one view feeds both.
        View bgContacts = Utils.findRequiredView(source, R.id.bg_contacts, "field 'mBgContacts' and method 'setInfo'");
        target.mBgContacts = bgContacts;
        bgContactsView = bgContacts;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap calls setInfo once.
        bgContacts.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.setInfo();
            }
        });
        target.mLineContacts = Utils.findRequiredView(source, R.id.line_contacts, "field 'mLineContacts'");
        target.mImgContacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'mImgContacts'", ImageView.class);
        target.mTxtContacts = Utils.findRequiredViewAsType(source, R.id.txt_contacts, "field 'mTxtContacts'", TextView.class);
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mTxtTelTip = Utils.findRequiredViewAsType(source, R.id.txt_tel_tip, "field 'mTxtTelTip'", TextView.class);
        target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
        target.mTxtShopNameTip = Utils.findRequiredViewAsType(source, R.id.txt_shop_name_tip, "field 'mTxtShopNameTip'", TextView.class);
        target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
        target.mTxtAddressTip = Utils.findRequiredViewAsType(source, R.id.txt_address_tip, "field 'mTxtAddressTip'", TextView.class);
        target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        // Looked up as a plain View and then cast, because the same View is also kept in applyView
        // for removing the listener later.
        View applyTxt = Utils.findRequiredView(source, R.id.txt_apply, "field 'mTxtApply' and method 'apply'");
        target.mTxtApply = Utils.castView(applyTxt, R.id.txt_apply, "field 'mTxtApply'", TextView.class);
        applyView = applyTxt;
        // Routes taps on the submit text to the activity's apply method, with the same debounce as
        // the contacts row.
        applyTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.apply();
            }
        });
        target.mTxtAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'mTxtAnswer'", TextView.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
        target.mEdtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'mEdtShopName'", EditText.class);
        target.mEdtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'mEdtCity'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared through it after this.target is nulled.
        ApplyShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated call fails the check above.
        this.target = null;

        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mLine1 = null;
        target.mTxtNameTip = null;
        target.mBgContacts = null;
        target.mLineContacts = null;
        target.mImgContacts = null;
        target.mTxtContacts = null;
        target.mLine2 = null;
        target.mTxtTelTip = null;
        target.mLine3 = null;
        target.mTxtShopNameTip = null;
        target.mLine4 = null;
        target.mTxtAddressTip = null;
        target.mTxtTip = null;
        target.mTxtApply = null;
        target.mTxtAnswer = null;
        target.mEdtName = null;
        target.mEdtTel = null;
        target.mEdtShopName = null;
        target.mEdtCity = null;

        // Listeners are removed through the saved views, since the activity's fields no longer
        // reference them.
        bgContactsView.setOnClickListener(null);
        bgContactsView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
