/*
 * Shows one category's customer list, fetched from the API for the current user each time the
 * fragment resumes. newInstance stores the category id and tab title in the arguments, and
 * initViews reads the id. initData then queries the server and either fills the RecyclerView with
 * a fresh CustomerManagerItemAdapter or swaps in the empty view with its report link.
 */
package com.draretia.house.main.customer.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.main.house.report.ReportActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

public class CustomerManagerFragment extends BaseFragment {


    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.img_tip)
    ImageView mImgTip;
    @BindView(R.id.txt_report)
    TextView mTxtReport;

    /**
     * Category id from the "bundle_all" argument, sent as the first parameter of the list request;
     * it stays null until initViews runs.
     */
    private String allType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_manager;
    }

    @Override
    public void initViews() {
        mRcv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRcv.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL, R.drawable.divider_customer_state));
        // Requires the arguments set by newInstance; without them getArguments returns null.
        allType = getArguments().getString("bundle_all");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, and each success replaces the adapter, so coming back to this
        // page reloads the list.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // bindUntilEvent(DESTROY_VIEW) ends the subscription when the view is destroyed, so the
        // callbacks do not touch the view fields after they are cleared.
        App.getInstance().getApi().getCustomerManagerList(allType, App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    // An empty list and a failed request both lead to showEmpty, so the report
                    // link appears in either case.
                    if (list.size() == 0) {
                        showEmpty();
                    } else {
                        showList();
                        // The "bundle_title" argument becomes the state text shown on every row.
                        mRcv.setAdapter(new CustomerManagerItemAdapter((BaseActivity) getActivity(), list, getArguments().getString("bundle_title")));
                    }

                }, throwable -> {
                    showEmpty();
                    handleError(throwable);
                });

    }

    private void showList() {

        mTxtTip.setVisibility(View.GONE);
        mImgTip.setVisibility(View.GONE);
        mTxtReport.setVisibility(View.GONE);
        mRcv.setVisibility(View.VISIBLE);

    }

    private void showEmpty() {
        mTxtTip.setVisibility(View.VISIBLE);
        mImgTip.setVisibility(View.VISIBLE);
        mTxtReport.setVisibility(View.VISIBLE);
        mRcv.setVisibility(View.GONE);
    }

    /**
     * Arguments are restored when the system recreates the fragment, so the values are kept in a
     * Bundle rather than in fields.
     */
    public static CustomerManagerFragment newInstance(String all, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_all", all);
        bundle.putString("bundle_title", title);
        CustomerManagerFragment fragment = new CustomerManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.txt_report)
    public void goReport() {
        ActivityUtils.startActivityWithBundle(getActivity(), ReportActivity.class, "");
    }
}
