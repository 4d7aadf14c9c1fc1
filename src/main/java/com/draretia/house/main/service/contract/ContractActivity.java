/*
 * Shows the contracts of one house as a list and opens the upload screen for that house. The house
 * arrives as JSON under "bundle_all" and is parsed in initAdapter, so loadData, which reads its
 * house_id, depends on initAdapter having run first. loadData asks the API for the contracts of
 * the signed-in agent for that house and passes the list to the adapter along with the current
 * page. When the upload screen returns RESULT_OK, the list loads again.
 */
package com.draretia.house.main.service.contract;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.CommissionRecordBean;
import com.draretia.house.util.RxUtils;


import rx.functions.Action1;

public class ContractActivity extends BaseListActivity<ContractListPresenter> implements BaseView {

    /**
     * Shared API client and Gson instance, taken from the application singleton when the activity
     * object is constructed.
     */
    ApiService api = App.getInstance().getApiService();
    Gson gson = App.getInstance().getGson();

    private CommissionRecordBean recordBean;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_close)
    TextView mTxtClose;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initAdapter() {
        adapter = new ContractListPresenter(this);
        // The bean is parsed here so it exists before the first load. If the extra is missing,
        // Gson returns null, and recordBean.house_id would then throw in loadData.
        recordBean = gson.fromJson(getIntent().getStringExtra("bundle_all"), CommissionRecordBean.class);
    }

    @Override
    public void loadData() {
        String agentId = App.getInstance().getUserBean().getID();
        // The request runs on RxUtils' schedulers and is bound to the activity lifecycle.
        // RxUtils.toObservable unwraps the response into the list, and errors go to handleError.
        api.getContracts(agentId, recordBean.house_id)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    adapter.setData(list, page);
                }, (Action1<Throwable>) this::handleError);
    }

    @Override
    public void initData() {
        mTxtTitle.setText(R.string.contract_manager);
        mTxtRight.setText(R.string.upload_contract);
        mTxtRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txt_right)
    public void uploadContract() {
        // Only the house id goes under "bundle_all", with no "bundle_index", so
        // ContractAddActivity falls back to add mode. 4353 is the request code.
        startActivityForResult(new Intent(this, ContractAddActivity.class).putExtra("bundle_all", recordBean.house_id), 4353);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child activity that returns RESULT_OK causes a
        // reload.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }
}
