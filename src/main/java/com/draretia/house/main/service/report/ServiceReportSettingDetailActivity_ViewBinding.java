/*
 * Connects the activity's annotated fields and click methods to its layout, and later disconnects
 * them. The constructor looks up each view by id, stores it in the matching target field, and for
 * clickable views attaches a listener that calls setCustomerInfo, changeState or saveInfo. Every
 * view with a listener is also kept in a private field here so unbind can detach the listener.
 * unbind nulls every target field and listener and may run only once per instance. After unbind
 * the activity's view fields are null, which is why its keyboard listener checks mEdtRemark for
 * null.
 */
package com.draretia.house.main.service.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * One instance serves one activity; target is null once unbind has run, and a second unbind call
 * fails.
 */
public class ServiceReportSettingDetailActivity_ViewBinding implements Unbinder {
    private ServiceReportSettingDetailActivity target;

    /**
     * These fields keep the views that got click listeners, separate from the target's fields, so
     * unbind can still reach them after the target's own fields are nulled.
     */
    private View viewTxtRight;

    private View viewTxtWaitAuth;

    private View viewTxtReport;

    private View viewTxtVisit;

    private View viewTxtBuy;

    private View viewTxtSign;

    private View viewTxtDisable;

    private View viewTxtSave;

    private View viewEdtAge;

    private View viewEdtArea;

    private View viewEdtAcreage;

    private View viewEdtOrder;

    private View viewEdtWork;

    /**
     * Binds against the window's decor view, so every id is searched in the activity's whole view
     * tree.
     */
    @UiThread
    public ServiceReportSettingDetailActivity_ViewBinding(ServiceReportSettingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws if its id is missing from source or the view has another type; the
     * quoted description names the field or method in that error.
     */
    @UiThread
    public ServiceReportSettingDetailActivity_ViewBinding(final ServiceReportSettingDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the target field, kept in
        // the matching private field and given its listener.
        View view;
        // Non-clickable views need only a typed lookup; nothing here keeps them for unbind.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        // Clickable views are found untyped first, so the same object can be cast into the field,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'setCustomerInfo'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        viewTxtRight = view;
        // Debouncing drops further clicks until the current one has been handled and the main
        // thread returns to its queue, so a fast double tap starts one action, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCustomerInfo();
            }
        });
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        // Plain View fields need no cast, so findRequiredView is enough for them.
        target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
        target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
        target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
        target.mTxtStep = Utils.findRequiredViewAsType(source, R.id.txt_step, "field 'mTxtStep'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mBg2 = Utils.findRequiredView(source, R.id.bg_2, "field 'mBg2'");
        target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'mTxtChange'", TextView.class);
        target.mTxtHouse = Utils.findRequiredViewAsType(source, R.id.txt_house, "field 'mTxtHouse'", TextView.class);
        // All six state buttons call changeState with the clicked view, which is the same object
        // stored in the target field; changeState compares by identity to find its index in
        // stateViews.
        view = Utils.findRequiredView(source, R.id.txt_wait_auth, "field 'mTxtWaitAuth' and method 'changeState'");
        target.mTxtWaitAuth = Utils.castView(view, R.id.txt_wait_auth, "field 'mTxtWaitAuth'", TextView.class);
        viewTxtWaitAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, not its id, so changeState can pick the button by
                // identity alone.
                target.changeState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_report, "field 'mTxtReport' and method 'changeState'");
        target.mTxtReport = Utils.castView(view, R.id.txt_report, "field 'mTxtReport'", TextView.class);
        viewTxtReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_visit, "field 'mTxtVisit' and method 'changeState'");
        target.mTxtVisit = Utils.castView(view, R.id.txt_visit, "field 'mTxtVisit'", TextView.class);
        viewTxtVisit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'changeState'");
        target.mTxtBuy = Utils.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
        viewTxtBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sign, "field 'mTxtSign' and method 'changeState'");
        target.mTxtSign = Utils.castView(view, R.id.txt_sign, "field 'mTxtSign'", TextView.class);
        viewTxtSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeState(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_disable, "field 'mTxtDisable' and method 'changeState'");
        target.mTxtDisable = Utils.castView(view, R.id.txt_disable, "field 'mTxtDisable'", TextView.class);
        viewTxtDisable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeState(v);
            }
        });
        // These titles, lines and spacer are looked up only so the target fields refer to them;
        // none gets a listener here.
        target.mSpace1 = Utils.findRequiredViewAsType(source, R.id.space_1, "field 'mSpace1'", Space.class);
        target.mTxtAgeTitle = Utils.findRequiredViewAsType(source, R.id.txt_age_title, "field 'mTxtAgeTitle'", TextView.class);
        target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
        target.mTxtAreaTitle = Utils.findRequiredViewAsType(source, R.id.txt_area_title, "field 'mTxtAreaTitle'", TextView.class);
        target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
        target.mTxtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'mTxtOrderTitle'", TextView.class);
        target.mLine5 = Utils.findRequiredView(source, R.id.line5, "field 'mLine5'");
        target.mTxtWorkTitle = Utils.findRequiredViewAsType(source, R.id.txt_work_title, "field 'mTxtWorkTitle'", TextView.class);
        target.mLine6 = Utils.findRequiredView(source, R.id.line6, "field 'mLine6'");
        target.mTxtAcreageTitle = Utils.findRequiredViewAsType(source, R.id.txt_acreage_title, "field 'mTxtAcreageTitle'", TextView.class);
        target.mLine7 = Utils.findRequiredView(source, R.id.line7, "field 'mLine7'");
        // The remark box gets no click listener, so tapping it edits it in place instead of
        // opening the record screen.
        target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
        // Save is the only view wired to saveInfo; debouncing keeps a fast double tap from
        // starting two update requests.
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'saveInfo'");
        target.mTxtSave = Utils.castView(view, R.id.txt_save, "field 'mTxtSave'", TextView.class);
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveInfo();
            }
        });
        // The five customer fields below show text but open the record screen on tap, like the
        // editor button, so all six call setCustomerInfo.
        view = Utils.findRequiredView(source, R.id.edt_age, "field 'mEdtAge' and method 'setCustomerInfo'");
        target.mEdtAge = Utils.castView(view, R.id.edt_age, "field 'mEdtAge'", TextView.class);
        viewEdtAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCustomerInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_area, "field 'mEdtArea' and method 'setCustomerInfo'");
        target.mEdtArea = Utils.castView(view, R.id.edt_area, "field 'mEdtArea'", TextView.class);
        viewEdtArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCustomerInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_order, "field 'mEdtOrder' and method 'setCustomerInfo'");
        target.mEdtOrder = Utils.castView(view, R.id.edt_order, "field 'mEdtOrder'", TextView.class);
        viewEdtOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCustomerInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_work, "field 'mEdtWork' and method 'setCustomerInfo'");
        target.mEdtWork = Utils.castView(view, R.id.edt_work, "field 'mEdtWork'", TextView.class);
        viewEdtWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCustomerInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_acreage, "field 'mEdtAcreage' and method 'setCustomerInfo'");
        target.mEdtAcreage = Utils.castView(view, R.id.edt_acreage, "field 'mEdtAcreage'", TextView.class);
        viewEdtAcreage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCustomerInfo();
            }
        });
    }

    /**
     * Nulls the activity's view references and detaches every listener that was set; call it only
     * once, and no view of the target may be used after it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local first, since the field is cleared before the target's
        // views are nulled.
        ServiceReportSettingDetailActivity target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including views that had no listener, so the activity no
        // longer holds any view from this layout.
        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mBg = null;
        target.mTxtName = null;
        target.mTxtFlag = null;
        target.mTxtTel = null;
        target.mTxtStep = null;
        target.mTxtDate = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mBg2 = null;
        target.mTxtChange = null;
        target.mTxtHouse = null;
        target.mTxtWaitAuth = null;
        target.mTxtReport = null;
        target.mTxtVisit = null;
        target.mTxtBuy = null;
        target.mTxtSign = null;
        target.mTxtDisable = null;
        target.mSpace1 = null;
        target.mTxtAgeTitle = null;
        target.mLine3 = null;
        target.mTxtAreaTitle = null;
        target.mLine4 = null;
        target.mTxtOrderTitle = null;
        target.mLine5 = null;
        target.mTxtWorkTitle = null;
        target.mLine6 = null;
        target.mTxtAcreageTitle = null;
        target.mLine7 = null;
        target.mEdtRemark = null;
        target.mTxtSave = null;
        target.mEdtAge = null;
        target.mEdtArea = null;
        target.mEdtOrder = null;
        target.mEdtWork = null;
        target.mEdtAcreage = null;

        // Each listener holds the target activity, so each is detached from its view before the
        // view reference is dropped; skipping one would keep the activity reachable through that
        // view.
        viewTxtRight.setOnClickListener(null);
        viewTxtRight = null;
        viewTxtWaitAuth.setOnClickListener(null);
        viewTxtWaitAuth = null;
        viewTxtReport.setOnClickListener(null);
        viewTxtReport = null;
        viewTxtVisit.setOnClickListener(null);
        viewTxtVisit = null;
        viewTxtBuy.setOnClickListener(null);
        viewTxtBuy = null;
        viewTxtSign.setOnClickListener(null);
        viewTxtSign = null;
        viewTxtDisable.setOnClickListener(null);
        viewTxtDisable = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
        viewEdtAge.setOnClickListener(null);
        viewEdtAge = null;
        viewEdtArea.setOnClickListener(null);
        viewEdtArea = null;
        viewEdtOrder.setOnClickListener(null);
        viewEdtOrder = null;
        viewEdtWork.setOnClickListener(null);
        viewEdtWork = null;
        viewEdtAcreage.setOnClickListener(null);
        viewEdtAcreage = null;
    }
}
