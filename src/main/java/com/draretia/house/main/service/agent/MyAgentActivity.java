/*
 * Shows the logged-in user's agents in a vertical list with dividers. initViews sets up the
 * RecyclerView, and initData requests the agents from ApiService and installs a new MyAgentAdapter
 * with the result. Failures go to handleError.
 */
package com.draretia.house.main.service.agent;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RxUtils;


public class MyAgentActivity extends BaseActivity implements BaseView {

    Gson gson = App.getInstance().getGson();
    ApiService api = App.getInstance().getApiService();
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agent;
    }

    @Override
    public void initViews() {
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_lyt_line));
    }

    /**
     * Agents are requested for the logged-in user's ID. getUserBean() must be set before this screen
     * loads.
     */
    @Override
    public void initData() {

        // 我的专属经纪人
        api.getMyAgents(App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    // No adapter is set until the request succeeds, and each success replaces the
                    // adapter; because the chain passes through bindToLifecycle, a result that
                    // arrives after the Activity's lifecycle ends is not delivered here.
                    mRcv.setAdapter(new MyAgentAdapter(list));
                }, this::handleError);
    }


}
