/*
 * Shows a cancellable dialog listing branch offices and reports the user's pick back to
 * SettingActivity. newInstance stores the branch list as a JSON string in the fragment arguments,
 * and initViews parses it with the app's Gson into BranchOfficeBean objects and feeds a
 * CompanySelectAdapter in a vertical, divided RecyclerView. Tapping a row dismisses the dialog and
 * calls bindCompany on the host with that branch's ssgs_id and ssgs, so the host must be a
 * SettingActivity. setDialogWidth sizes the window from the screen width alone.
 */
package com.draretia.house.main.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseDialogFragment;
import com.draretia.house.bean.BranchOfficeBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RecyclerItemClickListener;

import java.util.List;

public class SelectCompanyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rcv)
    RecyclerView mRcv;

    /**
     * The list is passed as a JSON string in arguments, which Android keeps when it re-creates the
     * fragment.
     */
    public static SelectCompanyDialogFragment newInstance(String all) {
        Bundle args = new Bundle();
        args.putString("bundle_all", all);
        SelectCompanyDialogFragment fragment = new SelectCompanyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_recycler_view;
    }

    @Override
    public void initViews() {
        setCancelable(true);
        // The anonymous TypeToken subclass keeps the generic List<BranchOfficeBean> type so Gson
        // builds BranchOfficeBean objects instead of maps.
        List<BranchOfficeBean> branches = App.getInstance().getGson().fromJson(getArguments().getString
                ("bundle_all"), new TypeToken<List<BranchOfficeBean>>() {
        }.getType());
        mRcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false));
        mRcv.addItemDecoration(new DividerItemDecoration(getActivity(), 1,
                R.drawable.divider_report));
        CompanySelectAdapter adapter = new CompanySelectAdapter(branches);
        mRcv.setAdapter(adapter);
        mRcv.addOnItemTouchListener(new RecyclerItemClickListener(mRcv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                dismiss();
                // The position is mapped through the same list the adapter displays, so the branch
                // matches the tapped row.
                BranchOfficeBean branch = adapter.getBranches().get(holder.getAdapterPosition());
                ((SettingActivity)getActivity()).bindCompany(branch.ssgs_id,branch.ssgs);
            }
        });
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void setDialogWidth() {
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Both sides use the screen width: on a 1080 px wide screen the dialog is 864 px wide and
        // 972 px tall.
        getDialog().getWindow().setLayout(width * 8 / 10, width * 9 / 10);
    }
}
