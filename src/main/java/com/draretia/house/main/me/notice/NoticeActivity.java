/*
 * Shows a paged list of system notices. initAdapter makes a NoticeListPresenter with this activity
 * as its load-more listener, and loadData fetches the current page from the API service, then
 * hands the list and page number to that presenter, or any error to handleError.
 */
package com.draretia.house.main.me.notice;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.functions.Action1;

public class NoticeActivity extends BaseListActivity<NoticeListPresenter> implements LoaderFooterModel.OnLoadMoreListener {
    @BindView(R.id.img_left)
    ImageView mImgLeft;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @BindView(R.id.img_right)
    ImageView mImgRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        super.initViews();
        mTxtTitle.setText(R.string.system_notice);
    }

    @Override
    public void initAdapter() {
        adapter = new NoticeListPresenter(this);
    }

    @Override
    public void loadData() {
        // The request is dropped when the activity is destroyed, so no result reaches a destroyed
        // screen; the cast picks the Throwable error-callback overload for the method reference.
        App.getInstance().getApiService().getSystemNotices(page)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> adapter.loadData(list, page), (Action1<Throwable>) this::handleError);
    }
}
