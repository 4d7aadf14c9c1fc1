/*
 * Lists the signed-in user's footprint houses in a RecyclerView. The base list activity owns the
 * adapter and the page counter. initData fetches footprints from the injected IndexApi for the
 * user's ID and the current page, unwraps the response with RxUtils.toObservable, and passes the
 * list to HouseListModelAdder.addHouses together with that page.
 */
package com.draretia.house.main.me.foot;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.main.me.HouseListModelAdder;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

public class MineFootActivity extends BaseListActivity<HouseListModelAdder> implements PageMarker {

    /**
     * Set by MineFootActivity_MembersInjector, and initData needs it set before it runs.
     */
    @Inject
    IndexApi dataService;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        super.initViews();
        mTxtTitle.setText(R.string.mine_foot);
        mRcv.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initAdapter() {
        adapter = new HouseListModelAdder(this, this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Errors go to handleError, and the subscription ends when the activity is destroyed.
        dataService.getFootprints(App.getInstance().getUserBean().getID(), page)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxUtils.toSchedulerTransformer())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> adapter.addHouses(list, page, true), this::handleError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the UMeng share API so it can finish share flows that return a result to
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
