/*
 * Connects CustomerFragment's fields to the views of its inflated layout and sends clicks on six
 * views to the fragment's handlers: four pickers, the input button and the commit button. A view
 * that both fills a field and takes a click is looked up once, cast to the field's type and kept
 * in a private reference, so unbind can remove its listener. unbind nulls every field and listener
 * and may run only once per binding.
 */
package com.draretia.house.main.me.erp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerFragment_ViewBinding implements Unbinder {
    private CustomerFragment target;

    /**
     * These references exist only so unbind can detach the listeners. The input and commit views
     * have no field in the fragment.
     */
    private View sexView;
    private View areaView;
    private View levelView;
    private View sourceView;
    private View inputView;
    private View commitView;

    @UiThread
    public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
        this.target = target;

        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        View view;
        // A single lookup serves both the field and the click handler. The description names both,
        // so an error for a missing id reports each use.
        view = Utils.findRequiredView(source, R.id.edt_sex, "field 'mEdtSex' and method 'selectSex'");
        target.mEdtSex = Utils.castView(view, R.id.edt_sex, "field 'mEdtSex'", TextView.class);
        sexView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs its posted re-enable. A rapid double tap therefore cannot open two dialogs
        // or call save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSex();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_area, "field 'mTxtArea' and method 'selectArea'");
        target.mTxtArea = Utils.castView(view, R.id.txt_area, "field 'mTxtArea'", TextView.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectArea();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_level, "field 'mEdtLevel' and method 'selectLevel'");
        target.mEdtLevel = Utils.castView(view, R.id.edt_level, "field 'mEdtLevel'", TextView.class);
        levelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectLevel();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_source, "field 'mEdtSource' and method 'selectSource'");
        target.mEdtSource = Utils.castView(view, R.id.edt_source, "field 'mEdtSource'", TextView.class);
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSource();
            }
        });
        target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", EditText.class);
        target.mTxtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'mTxtRemark'", TextView.class);
        target.mTxtInputMobile = Utils.findRequiredViewAsType(source, R.id.txt_input_mobile, "field 'mTxtInputMobile'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtInputCode = Utils.findRequiredViewAsType(source, R.id.txt_input_code, "field 'mTxtInputCode'", TextView.class);
        // Only a click is bound here; the view must exist, but no field receives it.
        view = Utils.findRequiredView(source, R.id.input, "method 'inputCustomer'");
        inputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputCustomer();
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'save'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerFragment target = this.target;
        // A second unbind throws, and target is dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtName = null;
        target.mEdtSex = null;
        target.mTxtArea = null;
        target.mEdtLevel = null;
        target.mEdtSource = null;
        target.mEdtPrice = null;
        target.mTxtRemark = null;
        target.mTxtInputMobile = null;
        target.mTxtDate = null;
        target.mTxtInputCode = null;

        // Each anonymous listener captures target, so clearing it detaches the views from the
        // fragment before their references are dropped.
        sexView.setOnClickListener(null);
        sexView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        levelView.setOnClickListener(null);
        levelView = null;
        sourceView.setOnClickListener(null);
        sourceView = null;
        inputView.setOnClickListener(null);
        inputView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
