/*
 * Base for the app's fragments: it inflates the layout a subclass names, binds views with
 * ButterKnife, then calls the subclass hooks in lifecycle order. initViews runs in onViewCreated
 * once views are bound, initData runs later in onActivityCreated, and onDestroyView hides the
 * host's loading dialog and releases the bindings. The loading and error helpers cast the host to
 * BaseActivity.
 */
package com.draretia.house.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 所有fragment基类
 */

public abstract class BaseFragment extends RxFragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViews so the hook can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing when the view goes away is closed here.
        hideLoading();
        // Null only when onViewCreated never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public void initData() {

    }

    protected void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    protected void hideLoading() {
        ((BaseActivity) getActivity()).dismissLoading();
    }

    public void handleError(Throwable throwable) {
        RxUtils.handleError(throwable);
        hideLoading();
    }
}
