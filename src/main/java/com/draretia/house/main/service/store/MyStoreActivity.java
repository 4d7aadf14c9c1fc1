/*
 * Shows the current user's stores as a vertical list. initViews gives the RecyclerView a vertical
 * LinearLayoutManager and a divider. initData then requests the stores for the current user's ID,
 * builds a MyStoreAdapter from the result and attaches it, so the list stays empty until the
 * request succeeds.
 */
package com.draretia.house.main.service.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RxUtils;


/**
 * 我的门店
 */
public class MyStoreActivity extends BaseActivity implements BaseView {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    public void initViews() {
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_lyt_line));
    }

    ApiService api = App.getInstance().getApiService();

    @Override
    public void initData() {
        // The request is tied to the activity lifecycle and unwrapped into the list by
        // RxUtils.toObservable. Any failure goes to handleError, and no adapter is set.
        api.getMyStores(App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    mRcv.setAdapter(new MyStoreAdapter(list));
                }, this::handleError);
    }
}
