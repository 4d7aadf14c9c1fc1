/*
 * Binds InputCommissionActivity's six view fields from its layout and wires three click handlers.
 * The right title text calls save, and the effect and abort views call selectTime, each passing
 * the clicked view back as a PushHouseInputView. The one-argument constructor looks everything up
 * in the window's decor view, so the layout must already be set. unbind nulls the fields, removes
 * the three listeners and can run only once.
 */
package com.draretia.house.main.service.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.PushHouseInputView;

public class InputCommissionActivity_ViewBinding implements Unbinder {
    private InputCommissionActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View viewTxtRight;
    private View viewEffect;
    private View viewAbort;

    @UiThread
    public InputCommissionActivity_ViewBinding(InputCommissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCommissionActivity_ViewBinding(final InputCommissionActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The untyped lookup is used here because the raw view also receives a click listener.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'save'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        viewTxtRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.save();
            }
        });
        // These two inputs are bound as fields only; no click handler is attached to them.
        target.mCommission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'mCommission'", PushHouseInputView.class);
        target.mCommissionExplain = Utils.findRequiredViewAsType(source, R.id.commission_explain, "field 'mCommissionExplain'", PushHouseInputView.class);
        view = Utils.findRequiredView(source, R.id.effect, "field 'mEffect' and method 'selectTime'");
        target.mEffect = Utils.castView(view, R.id.effect, "field 'mEffect'", PushHouseInputView.class);
        viewEffect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam converts the clicked view to the type selectTime declares, and throws
                // with a message naming the method and parameter if the types differ.
                target.selectTime(Utils.<PushHouseInputView>castParam(clickedView, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.abort, "field 'mAbort' and method 'selectTime'");
        target.mAbort = Utils.castView(view, R.id.abort, "field 'mAbort'", PushHouseInputView.class);
        viewAbort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Same handler as for the effect view; selectTime tells the two apart by the view
                // it receives.
                target.selectTime(Utils.<PushHouseInputView>castParam(clickedView, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCommissionActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtRight = null;
        target.mCommission = null;
        target.mCommissionExplain = null;
        target.mEffect = null;
        target.mAbort = null;

        viewTxtRight.setOnClickListener(null);
        viewTxtRight = null;
        // Listeners are removed so these views no longer call into the activity.
        viewEffect.setOnClickListener(null);
        viewEffect = null;
        viewAbort.setOnClickListener(null);
        viewAbort = null;
    }
}
