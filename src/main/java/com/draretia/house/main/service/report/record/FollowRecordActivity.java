/*
 * List screen that shows the follow records of one service report through the hooks it fills in
 * for BaseListActivity. initAdapter adds a divider, creates the FollowRecordAdapter and parses the
 * bean from the 'bundle_all' extra. loadData requests page number page of the records for that
 * bean's id and passes the result, with that same page number, to adapter.setData. initData only
 * sets the title.
 */
package com.draretia.house.main.service.report.record;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.ServiceReportSettingBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RxUtils;


import rx.functions.Action1;

/**
 * 跟进记录
 */
public class FollowRecordActivity extends BaseListActivity<FollowRecordAdapter> implements BaseView {

    ApiService presenter = App.getInstance().getApiService();
    Gson gson = App.getInstance().getGson();

    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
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

    private ServiceReportSettingBean bean;

    @Override
    public void loadData() {
        // bean is only set in initAdapter. If loadData runs before that, this line throws a
        // NullPointerException.
        String id = bean.id;
        // The same page value goes to the request and to setData, so each response is stored under
        // the page it was requested for.
        presenter.getFollowList(id, page)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(this.bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(beans -> adapter.setData(beans, page), (Action1<Throwable>) this::handleError);
    }

    @Override
    public void initAdapter() {
        // RecyclerView keeps every decoration added, so each call to initAdapter stacks one more
        // divider on the list.
        mRcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_report_record));
        adapter = new FollowRecordAdapter(this);
        mRcv.setNestedScrollingEnabled(false);
        bean = gson.fromJson(getIntent().getStringExtra("bundle_all"),
                ServiceReportSettingBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initData() {
        mTxtTitle.setText(R.string.follow_all);
    }
}
