/*
 * Binds the buy form's annotated fields to views under a root view and attaches two click
 * handlers. The toolbar's right text calls commit, and the sex text calls showSelectSexDialog.
 * Both clickable views are looked up once, cast for their fields and kept so unbind can detach
 * their listeners. Every lookup is required, so a layout missing any of these ids makes
 * construction throw. unbind clears all thirteen fields and both listeners, and it may be called
 * only once.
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

public class CommissionedBuyHouseActivity_ViewBinding implements Unbinder {
    private CommissionedBuyHouseActivity target;

    private View viewTxtRight;
    private View viewTxtSexSelect;

    @UiThread
    public CommissionedBuyHouseActivity_ViewBinding(CommissionedBuyHouseActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommissionedBuyHouseActivity_ViewBinding(final CommissionedBuyHouseActivity target, View source) {
        this.target = target;

        View view;
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        // One lookup serves both the field and the click method. The description names both, so
        // the error for a missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'commit'");
        // castView throws if the view with this id is not a TextView, so changing the widget type
        // in the layout breaks binding here.
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        viewTxtRight = view;
        // The debounced listener drops a tap that arrives before the previous one has been
        // dispatched, which limits duplicate submits from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        target.mEdtStyle = Utils.findRequiredViewAsType(source, R.id.edt_style, "field 'mEdtStyle'", EditText.class);
        target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        // Same one-lookup pattern as the submit view. The sex text is both read by commit and
        // clickable to open the selection dialog.
        view = Utils.findRequiredView(source, R.id.txt_sex_select, "field 'mTxtSexSelect' and method 'showSelectSexDialog'");
        target.mTxtSexSelect = Utils.castView(view, R.id.txt_sex_select, "field 'mTxtSexSelect'", TextView.class);
        viewTxtSexSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSelectSexDialog();
            }
        });
        target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
        // Kept as a plain View with no type cast, because commit only passes it to
        // DialogUtils.showTip as the container.
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionedBuyHouseActivity target = this.target;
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
        target.mEdtAddress = null;
        target.mEdtStyle = null;
        target.mEdtPrice = null;
        target.mEdtName = null;
        target.mTxtSexSelect = null;
        target.mEdtTel = null;
        target.mContainer = null;

        // Listeners are cleared because each anonymous listener captures the activity and would
        // keep it reachable from the views.
        viewTxtRight.setOnClickListener(null);
        viewTxtRight = null;
        viewTxtSexSelect.setOnClickListener(null);
        viewTxtSexSelect = null;
    }
}
