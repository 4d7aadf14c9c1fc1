/*
 * Lists customer counts for the signed-in user, fetched from getCustomerCounts and shown in a
 * vertical list through a CustomerCountAdapter. The add button opens AddCustomerActivity for a
 * result. Any RESULT_OK that comes back reloads the counts through the same loadData used at
 * start.
 */
package com.draretia.house.main.me.erp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.util.RxUtils;


/**
 * 客户来源
 */
public class CustomerSourceManagerActivity extends BaseActivity implements BaseView {


    ApiService apiService = App.getInstance().getApiService();

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    private CustomerCountAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_source_manager;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.customer_from_manage);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        loadData();
    }

    public void loadData() {
        // The request follows the same chain as the other screens: a scheduler switch, a lifecycle
        // binding, and unwrapping with RxUtils.toObservable. Failures go to handleError and leave
        // the list as it was.
        apiService.getCustomerCounts(App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    // The adapter is created and attached only on the first reply, and later
                    // replies reuse it.
                    if (adapter == null) {
                        adapter = new CustomerCountAdapter(list);
                        mRcv.setAdapter(adapter);
                    }
                    // Runs on every reply, including the first, so the newest list replaces
                    // whatever was shown.
                    adapter.setData(list);
                }, this::handleError);
    }

    /**
     * 添加新客户
     */
    @OnClick(R.id.txt_add)
    public void addCustomer() {
        // Request code 1 is not checked when the result comes back.
        startActivityForResult(new Intent(this, AddCustomerActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so a RESULT_OK from any activity started from here
        // refreshes the counts.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }
}
