/*
 * Shows a dialog that offers two identity choices (agent and company) and a cancel action. The
 * views are injected by the generated binding before initViews sets the two choice labels and
 * bindListeners attaches the click handlers. Cancel dismisses the dialog itself, but a choice only
 * reports to the listener and passes the dialog along, so the listener decides when it closes. A
 * listener has to be set through setListener before either choice can be clicked.
 */
package com.draretia.house.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseDialogFragment;

public class SelectIdentifyDialog extends BaseDialogFragment {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private OnIdentifySelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_select_use;
    }

    /**
     * The fragment gets an empty argument bundle, so getArguments() returns a Bundle rather than
     * null.
     */
    public static SelectIdentifyDialog newInstance() {
        SelectIdentifyDialog fragment = new SelectIdentifyDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews() {
        // A transparent window background means only the area the layout draws is visible, not the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvType1.setText(R.string.identify_agent);
        tvType2.setText(R.string.identify_company);
    }

    public void setListener(OnIdentifySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // The width is 80% of the screen, for example 1080 px gives 8 * 1080 / 10 = 864 px;
        // multiplying before dividing keeps integer precision, and -2 is WRAP_CONTENT for the
        // height.
        getDialog().getWindow().setLayout(8 * width / 10, -2);
    }

    @Override
    public void bindListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog passes itself so the receiver can dismiss it, since nothing here
                // closes the dialog after a choice.
                listener.onAgentSelected(SelectIdentifyDialog.this);
            }
        });
        tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompanySelected(SelectIdentifyDialog.this);
            }
        });
    }

    public interface OnIdentifySelectListener {
        void onAgentSelected(DialogFragment dialog);

        void onCompanySelected(DialogFragment dialog);
    }
}
