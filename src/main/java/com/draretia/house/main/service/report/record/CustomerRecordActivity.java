/*
 * Screen that edits a customer's details. initData parses a ServiceReportSettingBean from the
 * 'bundle_all' intent extra and hands it to a CustomerInfoAdapter, whose dialogs edit that bean in
 * place. Tapping the save text sends the edited fields to ApiService.editCustomerInfo. On success
 * the screen returns the bean as JSON under the same 'bundle_all' key with RESULT_OK, then
 * finishes. Request errors go to handleError and the screen stays open.
 */
package com.draretia.house.main.service.report.record;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.ServiceReportSettingBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RxUtils;


import rx.functions.Action1;

/**
 * 客户资料
 */
public class CustomerRecordActivity extends BaseActivity implements BaseView {

    ApiService presenter = App.getInstance().getApiService();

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
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    private CustomerInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.customer_record);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.save);
    }

    @Override
    public void initData() {
        // The extra must hold bean JSON. Gson yields null for a null string, and the adapter reads
        // the bean's fields when it binds rows.
        ServiceReportSettingBean bean = App.getInstance().getGson().fromJson(getIntent().getStringExtra("bundle_all"),
                ServiceReportSettingBean.class);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_report_record));
        adapter = new CustomerInfoAdapter(bean);
        mRcv.setAdapter(adapter);
    }

    @OnClick(R.id.txt_right)
    public void editInfo() {
        // The adapter's bean is the same object the dialogs edited, so the request carries the
        // current values.
        ServiceReportSettingBean bean = adapter.getBean();
        // The arguments are positional, so their order, starting with the id, must match the
        // parameter order of editCustomerInfo.
        presenter.editCustomerInfo(bean.id, bean.age, bean.area, bean.purpose, bean.work,
                bean.demand_area, bean.search_focus, bean.limit_credit, bean.limit_buy, bean.resistant,
                bean.family, bean.pay_type)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(this.bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(s -> {
                    // The result reuses the 'bundle_all' key the screen was opened with, so the
                    // caller can parse the edited bean the same way it built the original.
                    Intent intent = new Intent();
                    intent.putExtra("bundle_all", App.getInstance().getGson().toJson(bean));
                    setResult(RESULT_OK, intent);
                    finish();
                }, (Action1<Throwable>) this::handleError);
    }
}
