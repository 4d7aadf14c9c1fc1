/*
 * Shows a dialog with a vertical list of fixed clock times. Picking one passes its label to the
 * hosting ReportActivity through setTime and then closes the dialog. The list goes into mRcv,
 * which is bound from the widget_recycler_view layout, so the binding must happen before initViews
 * runs. HouseSelectAdapter renders the list. A touch listener maps the tapped row's adapter
 * position back into the same list to find the label. The dialog's size comes from the screen
 * width alone.
 */
package com.draretia.house.main.house.report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseDialogFragment;
import com.draretia.house.bean.ReportHouseBean;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialogFragment extends BaseDialogFragment {

    /**
     * Attaches an empty Bundle, so the fragment reads no arguments and every instance shows the
     * same list.
     */
    public static SelectTimeDialogFragment newInstance() {
        Bundle args = new Bundle();
        SelectTimeDialogFragment fragment = new SelectTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.rcv)
    RecyclerView mRcv;


    @Override
    public int getLayoutId() {
        return R.layout.widget_recycler_view;
    }

    @Override
    public void initViews() {
        // Lets the user close the dialog without choosing a time, in which case setTime is never
        // called.
        setCancelable(true);
        // Half-hour slots from 8:00 to 18:00
        final List<ReportHouseBean> times = new ArrayList<>();
        times.add(new ReportHouseBean("8:00"));
        times.add(new ReportHouseBean("8:30"));
        times.add(new ReportHouseBean("9:00"));
        times.add(new ReportHouseBean("9:30"));
        times.add(new ReportHouseBean("10:00"));
        times.add(new ReportHouseBean("10:30"));
        times.add(new ReportHouseBean("11:00"));
        times.add(new ReportHouseBean("11:30"));
        times.add(new ReportHouseBean("12:00"));
        times.add(new ReportHouseBean("12:30"));
        times.add(new ReportHouseBean("13:00"));
        times.add(new ReportHouseBean("13:30"));
        times.add(new ReportHouseBean("14:00"));
        times.add(new ReportHouseBean("14:30"));
        times.add(new ReportHouseBean("15:00"));
        times.add(new ReportHouseBean("15:30"));
        times.add(new ReportHouseBean("16:00"));
        times.add(new ReportHouseBean("16:30"));
        times.add(new ReportHouseBean("17:00"));
        times.add(new ReportHouseBean("17:30"));
        times.add(new ReportHouseBean("18:00"));

        // The padding values are in dp and converted to pixels for the current density: 30dp on
        // the left, 10dp on the other three sides.
        int padding = DensityUtils.dpToPx(getActivity(), 10);
        int paddingLeft = DensityUtils.dpToPx(getActivity(), 30);
        mRcv.setPadding(paddingLeft, padding, padding, padding);
        mRcv.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRcv.setAdapter(new HouseSelectAdapter(times));
        mRcv.addOnItemTouchListener(new RecyclerItemClickListener(mRcv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes the same list that was handed to the adapter. For
                // example, position 3 is "9:30" and position 20 is "18:00".
                int position = vh.getAdapterPosition();
                ((ReportActivity) SelectTimeDialogFragment.this.getActivity()).setTime(times.get(position).lp);
                // The dialog is dismissed right after the time is delivered, so each opening
                // yields at most one selection.
                SelectTimeDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void setDialogWidth() {
        // Both dimensions are derived from the screen width. For a 1080px-wide screen, the dialog
        // is 1080*7/10 = 756px wide and 1080*9/10 = 972px tall.
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(screenWidth * 7 / 10, screenWidth * 9 / 10);
    }
}
