/*
 * Offers two text choices plus a cancel option in a dialog, reporting picks through an
 * OnSelectListener. newInstance stores the two labels in the arguments bundle under "top" and
 * "next", initViews copies them into tvType1 and tvType2, and bindListeners wires cancel to
 * dismiss and each choice to its listener method. The listener has to be set with setListener
 * before a choice is tapped, and a choice does not dismiss the dialog, so the listener decides
 * whether to close it.
 */
package com.draretia.house.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseDialogFragment;

public class TwoSelectDialog extends BaseDialogFragment {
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
    private OnSelectListener listener;

    public static TwoSelectDialog newDefaultInstance() {
        return newInstance(App.getResString(R.string.identify_agent), App.getResString(R.string.identify_company));
    }

    public static TwoSelectDialog newInstance(String typeTop, String typeMid) {
        TwoSelectDialog fragment = new TwoSelectDialog();
        Bundle args = new Bundle();
        args.putString("top", typeTop);
        args.putString("next", typeMid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_select_use;
    }

    @Override
    public void initViews() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle args = getArguments();
        // The keys read here must match those written in newInstance; getArguments is non-null
        // here because newInstance always sets a bundle.
        tvType1.setText(args.getString("top"));
        tvType2.setText(args.getString("next"));
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the base 90% width with 80%: a 1080-pixel screen gives 864 pixels, with height
        // following the content.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels * 8 / 10;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void bindListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog itself is passed so the listener can dismiss it after acting on the
                // choice.
                listener.onFirstSelected(TwoSelectDialog.this);
            }
        });
        tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSecondSelected(TwoSelectDialog.this);
            }
        });

    }

    public interface OnSelectListener{
        void onFirstSelected(DialogFragment dialog);
        void onSecondSelected(DialogFragment dialog);
    }
}
