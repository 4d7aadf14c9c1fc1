/*
 * Shows the current user's houses one page at a time in a recycler layout, and opens
 * PushHouseActivity to upload a new one. initViews gets the API service and user id before the
 * base class setup runs. loadData asks for the page held in the inherited page counter and passes
 * the list, together with that page number, to the adapter; errors go to handleError. When the
 * upload screen returns RESULT_OK with a true "bundle_all" flag, the page is reset to 1 and the
 * list is loaded again.
 */
package com.draretia.house.main.service.manage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.main.me.MyHouseAdapter;
import com.draretia.house.util.RxUtils;

public class ManageHouseActivity extends BaseListActivity<MyHouseAdapter> {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;

    /**
     * Id of the logged-in user. It is sent with every list request, so only that user's houses are
     * asked for.
     */
    private String userId;
    private ApiService houseApi;

    @Override
    public void initAdapter() {
        adapter = new MyHouseAdapter(this, this);
    }

    @Override
    public void loadData() {
        // The page is captured when the request starts, so the adapter gets the page this response
        // belongs to even if the page field changes before the response arrives.
        final int requestedPage = page;
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the request is
        // dropped when the activity goes away.
        houseApi.getHouseList(requestedPage, userId)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> adapter.setData(list, requestedPage), this::handleError);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        // Assigned before super.initViews() so that houseApi and userId are set for anything the
        // base class does there.
        houseApi = App.getInstance().getApiService();
        userId = App.getInstance().getUserBean().getID();
        super.initViews();
    }

    @Override
    public void initData() {
        mTxtTitle.setText(R.string.house_mine);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.upload_house);
    }

    @OnClick(R.id.txt_right)
    public void showEditorPop() {
        // Request code 4097 starts the upload screen; onActivityResult below handles what comes
        // back.
        startActivityForResult(new Intent(this, PushHouseActivity.class), 4097);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload from the first page once a house has been published
        if (resultCode == Activity.RESULT_OK) {
            // If the extra is absent, the default false applies and no reload happens.
            if (data.getBooleanExtra("bundle_all", false)) {
                // Resetting to 1 before loadData makes the reload replace the list from its first
                // page.
                page = 1;
                loadData();
            }
        }
    }
}
