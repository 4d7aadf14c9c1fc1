/*
 * Common frame for dialogs: onCreateView removes the title, makes back dismiss the dialog and
 * inflates getLayoutId; onViewCreated binds views with ButterKnife and calls initViews then
 * bindListeners; onStart sizes the window; onDestroyView releases the bindings. Subclasses may
 * override setDialogWidth or onStart to size differently.
 */
package com.draretia.house.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {


    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is added, which is why
        // it runs here.
        requestNoTitle();
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            // Returning false lets the key go on to default handling after the dismiss.
            return false;
        });
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(getLayoutId(), container, false);
    }

    public void requestNoTitle(){
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        initViews();
        bindListeners();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void bindListeners();

    @Override
    public void onStart() {
        super.onStart();
        setDialogWidth();
    }

    public void setDialogWidth() {
        // 90% of screen width: 1080 pixels gives 972, with height wrapping the content.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels * 9 / 10;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
