/*
 * ButterKnife-style binder: it looks up each required view under the source view, casts it and
 * stores it in the activity's fields, and routes clicks on the area label to selectArea().
 * unbind() clears those fields and the click listener, then lets the base binder clear its own.
 */
package com.draretia.house.main.house;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class SearchHouseActivity_ViewBinding extends BaseListActivity_ViewBinding {

    private SearchHouseActivity target;
    private View txtAreaView;

    @UiThread
    public SearchHouseActivity_ViewBinding(SearchHouseActivity activity) {
        // The window's decor view serves as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SearchHouseActivity_ViewBinding(SearchHouseActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        // One lookup serves both the field and the click binding; the view is kept in txtAreaView
        // so that unbind() can detach the listener.
        View view = Utils.findRequiredView(source, R.id.txt_area, "field 'mTxtArea' and method 'selectArea'");
        target.mTxtArea = Utils.castView(view, R.id.txt_area, "field 'mTxtArea'", TextView.class);
        txtAreaView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so selectArea() cannot open two location screens from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectArea();
            }
        });
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mFytGo = Utils.findRequiredView(source, R.id.fyt_go, "field 'mFytGo'");
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchHouseActivity target = this.target;
        // A second unbind() throws instead of failing later on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtArea = null;
        target.mEdtSearch = null;
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.mContainer = null;
        target.mFytGo = null;
        target.mTxtCount = null;

        txtAreaView.setOnClickListener(null);
        txtAreaView = null;

        // The base binder is unbound last, after this subclass has cleared its own fields.
        super.unbind();
    }
}
