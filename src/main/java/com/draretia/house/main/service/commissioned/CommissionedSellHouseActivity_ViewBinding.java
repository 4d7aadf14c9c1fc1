/*
 * Binds the sell form's annotated fields to views under a root view and makes the toolbar's right
 * text call commitSellHouse when tapped. That clickable view is looked up once, cast for mTxtRight
 * and kept so unbind can remove its listener. Every lookup is required, so a layout lacking any of
 * the fifteen ids makes construction throw. unbind clears all fifteen fields and the listener, and
 * it may be called only once.
 */
package com.draretia.house.main.service.commissioned;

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

public class CommissionedSellHouseActivity_ViewBinding implements Unbinder {
    private CommissionedSellHouseActivity target;

    private View viewTxtRight;

    @UiThread
    public CommissionedSellHouseActivity_ViewBinding(CommissionedSellHouseActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommissionedSellHouseActivity_ViewBinding(final CommissionedSellHouseActivity target, View source) {
        this.target = target;

        View view;
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        // One lookup serves both the field and the click method. The description names both, so
        // the error for a missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'commitSellHouse'");
        // castView throws if the view with this id is not a TextView.
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        viewTxtRight = view;
        // The debounced listener drops a tap that arrives before the previous one has been
        // dispatched, which limits duplicate submits from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitSellHouse();
            }
        });
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        target.mEdtArea = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'mEdtArea'", EditText.class);
        target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
        target.mEdtAreaHot = Utils.findRequiredViewAsType(source, R.id.edt_area_hot, "field 'mEdtAreaHot'", EditText.class);
        target.mEdtNameUser = Utils.findRequiredViewAsType(source, R.id.edt_name_user, "field 'mEdtNameUser'", EditText.class);
        target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
        target.mEdtAdvantage = Utils.findRequiredViewAsType(source, R.id.edt_advantage, "field 'mEdtAdvantage'", EditText.class);
        // Kept as a plain View with no type cast, because commitSellHouse only passes it to
        // DialogUtils.showTip as the container.
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionedSellHouseActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mEdtName = null;
        target.mEdtAddress = null;
        target.mEdtArea = null;
        target.mEdtPrice = null;
        target.mEdtAreaHot = null;
        target.mEdtNameUser = null;
        target.mEdtTel = null;
        target.mEdtAdvantage = null;
        target.mContainer = null;

        // The listener is cleared because it captures the activity and would keep it reachable
        // from the submit view.
        viewTxtRight.setOnClickListener(null);
        viewTxtRight = null;
    }
}
