/*
 * Paged list screen that reuses the notice layout and NoticeListPresenter to show business-school
 * entries. loadData asks the API for the current page, applies the shared scheduler transformer,
 * and stops when the activity is destroyed. It flattens the response with RxUtils.toObservable and
 * passes the list and page number to the presenter. Errors go to handleError. Paging state and the
 * load-more hook come from BaseListActivity.
 */
package com.draretia.house.main.service.bussinesschool;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.main.me.notice.NoticeListPresenter;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

public class BusinessSchoolActivity extends BaseListActivity<NoticeListPresenter> implements LoaderFooterModel.OnLoadMoreListener {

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
    public void initViews() {
        super.initViews();
        mTxtTitle.setText(R.string.service_class);
    }

    @Override
    public void initAdapter() {
        // adapter is declared in the base class, so loadData casts it back to NoticeListPresenter.
        adapter = new NoticeListPresenter(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void loadData() {
        // page is a field read when the callback runs, not when the request starts. If page
        // changes before the response arrives, the presenter receives the newer value.
        App.getInstance().getApi().getBusinessSchoolList(page).compose(RxUtils.toSchedulerTransformer()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).flatMap(RxUtils::toObservable).subscribe(list -> {
            ((NoticeListPresenter) adapter).loadData(list, page);
        }, this::handleError);
    }
}
