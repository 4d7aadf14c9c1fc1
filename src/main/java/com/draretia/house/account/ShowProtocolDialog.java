/*
 * Shows a cancelable dialog built from dialog_fragment_show_protocol, whose confirm text closes
 * it. The base class inflates the layout and binds mTxtConfirm before initViews and bindListeners
 * run, and onStart then replaces the base size with its own.
 */
package com.draretia.house.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseDialogFragment;

public class ShowProtocolDialog extends BaseDialogFragment {

    @BindView(R.id.txt_confirm) TextView mTxtConfirm;


    public static ShowProtocolDialog newInstance() {
        Bundle args = new Bundle();
        ShowProtocolDialog fragment = new ShowProtocolDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_show_protocol;
    }

    @Override
    public void initViews() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // The size comes from screen width alone: on a 1080-pixel-wide screen the dialog is
        // 1080*8/10 = 864 wide and (int)(1.3*1080) = 1404 tall.
        getDialog().getWindow().setLayout(screenWidth * 8 / 10, (int) (1.3f * screenWidth));
    }

    @Override
    public void bindListeners() {
        mTxtConfirm.setOnClickListener(v -> dismiss());
    }

}
