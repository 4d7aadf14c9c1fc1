/*
 * Shows the signed-in user's collected house styles as a paged list and lets each row toggle its
 * collected state. loadData requests one page of collected styles from the injected IndexApi and
 * passes it to CollectionHouseStyleAdapter.loadData with the page it asked for. A row's model
 * calls toggleCollection, which posts the new status to the server. On success it flips the bean's
 * flag and has the adapter redraw that row.
 */
package com.draretia.house.main.me.housestyle;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.CollectionHouseStyleBean;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

public class CollectionHouseStyleActivity extends BaseListActivity<CollectionHouseStyleAdapter> implements PageMarker {

    @Inject
    IndexApi dataService;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        super.initViews();
        mTxtTitle.setText(R.string.mine_favorite_vr);
        mRcv.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        adapter = new CollectionHouseStyleAdapter(this);
    }

    @Override
    public void loadData() {
        // The page is copied before the request, so the callback files the result under the page
        // that was asked for even if page changes while the call is in flight.
        final int requestedPage = page;
        dataService.getCollectedHouseStyles(App.getInstance().getUserBean().getID(), requestedPage)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> adapter.loadData(list, requestedPage), this::handleError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void toggleCollection(CollectionHouseStyleModel model) {
        showLoading();
        CollectionHouseStyleBean bean = model.bean;
        // Sends 1 when isCancelCollection is true and 0 otherwise. The flag flips only after the
        // call succeeds, so a failed call leaves the row as it was.
        dataService.setHouseCollectStatus(App.getInstance().getUserBean().getID(), bean.house_type, model.bean.isCancelCollection ? 1 : 0)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(result -> {
                    dismissLoading();
                    model.bean.isCancelCollection = !bean.isCancelCollection;
                    adapter.notifyModelChanged(model);
                }, this::handleError);
    }
}
