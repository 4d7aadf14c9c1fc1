/*
 * Lists the user's favourite houses through BaseListActivity's paging. initAdapter creates a
 * HouseListModelAdder, and loadData requests the current page for the stored user id, then hands
 * the list and the page number to the adapter. Request errors go to handleError.
 */
package com.draretia.house.main.me;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

/**
 * Shows the houses the user has favourited, page by page.
 */
public class FavoriteActivity extends BaseListActivity<HouseListModelAdder> {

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
        mTxtTitle.setText(R.string.mine_favorite);
        // The list gets a white background here, after super.initViews has done the base setup.
        mRcv.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initAdapter() {
        adapter = new HouseListModelAdder(this, this);
    }

    @Override
    public void loadData() {
        // The stored user's id and the base class's current page select which favourites come
        // back.
        App.getInstance().getApi().getFavoriteHouses(App.getInstance().getUserBean().getID(), page)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> adapter.loadData(list, page), this::handleError);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base activity sees every result before UMShareAPI does.
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows started from list items receive their callback through UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
