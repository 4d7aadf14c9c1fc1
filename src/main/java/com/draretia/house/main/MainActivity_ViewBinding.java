/*
 * Wires MainActivity's bottom tab bar with ButterKnife. The constructor finds four tab buttons and
 * the tab container in the given view tree, stores them in the activity's fields and routes each
 * tab's clicks to onTabChange. The four tab views are also kept here so unbind can detach their
 * listeners after it nulls the activity's fields. unbind may run only once; a second call throws.
 */
package com.draretia.house.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.BottomTabButton;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewTabCustomer;
    private View viewTabHouse;
    private View viewTabMe;
    private View viewTabService;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each tab is looked up as a plain View so that one reference can be cast into the field
        // and also given the click listener. A missing id or a wrong type makes the Utils call
        // throw, and the quoted text names the field.
        view = Utils.findRequiredView(source, R.id.tab_house, "field 'mTabHouse' and method 'onTabChange'");
        target.mTabHouse = Utils.castView(view, R.id.tab_house, "field 'mTabHouse'", BottomTabButton.class);
        viewTabHouse = view;
        // All four listeners pass on the clicked view, so onTabChange tells the tabs apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_customer, "field 'mTabCustomer' and method 'onTabChange'");
        target.mTabCustomer = Utils.castView(view, R.id.tab_customer, "field 'mTabCustomer'", BottomTabButton.class);
        viewTabCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_service, "field 'mTabService' and method 'onTabChange'");
        target.mTabService = Utils.castView(view, R.id.tab_service, "field 'mTabService'", BottomTabButton.class);
        viewTabService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onTabChange'");
        target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", BottomTabButton.class);
        viewTabMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabChange(p0);
            }
        });
        // The container gets no listener, so unbind has no view of its own to clear for it.
        target.mTabBtn = Utils.findRequiredViewAsType(source, R.id.tab_btn, "field 'mTabBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of touching views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabHouse = null;
        target.mTabCustomer = null;
        target.mTabService = null;
        target.mTabMe = null;
        target.mTabBtn = null;

        viewTabHouse.setOnClickListener(null);
        viewTabHouse = null;
        viewTabCustomer.setOnClickListener(null);
        viewTabCustomer = null;
        viewTabService.setOnClickListener(null);
        viewTabService = null;
        viewTabMe.setOnClickListener(null);
        viewTabMe = null;
    }
}
