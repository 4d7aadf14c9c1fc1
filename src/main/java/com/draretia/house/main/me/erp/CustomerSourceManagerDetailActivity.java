/*
 * Shows the customers of one category for the signed-in user. start passes a title and a category
 * index in the intent, initViews reads them back, and loadData fetches the list from getCustomers
 * into a CustomerAdapter. When an activity started from here returns RESULT_OK, the list is
 * reloaded and changed is set. finish then reports RESULT_OK to this screen's own caller, so the
 * caller can refresh as well.
 */
package com.draretia.house.main.me.erp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.util.RxUtils;


public class CustomerSourceManagerDetailActivity extends BaseActivity implements BaseView {

    ApiService apiService = App.getInstance().getApiService();

    Gson gson = App.getInstance().getGson();

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    private CustomerAdapter adapter;
    /**
     * 客户分类编号
     */
    private String categoryIndex;
    /**
     * Set when any started activity returns RESULT_OK, and never reset, so one change is enough to
     * report a result on finish.
     */
    private boolean changed = false;


    /**
     * @param categoryIndex 客户分类编号
     */
    public static void start(Activity activity, String title, String categoryIndex) {
        // The extras are read back under the same keys in initViews, and the caller receives
        // request code 4352.
        Intent intent = new Intent(activity, CustomerSourceManagerDetailActivity.class);
        intent.putExtra("bundle_title", title);
        intent.putExtra("bundle_index", categoryIndex);
        activity.startActivityForResult(intent, 4352);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Intent intent = getIntent();
        // loadData reads categoryIndex, so this relies on initViews running before initData.
        categoryIndex = intent.getStringExtra("bundle_index");
        mTxtTitle.setText(intent.getStringExtra("bundle_title"));
    }

    @Override
    public void initData() {
        loadData();
    }

    public void loadData() {
        apiService.getCustomers(App.getInstance().getUserBean().getID(), categoryIndex)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    // The first reply creates and attaches the adapter; later replies hand the new
                    // list to setBeans.
                    if (adapter == null) {
                        adapter = new CustomerAdapter(list);
                        mRcv.setAdapter(adapter);
                    } else {
                        adapter.setBeans(list);
                    }
                }, this::handleError);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK both reloads the list and marks the
        // screen as changed.
        if (resultCode == RESULT_OK) {
            loadData();
            changed = true;
        }
    }

    @Override
    public void finish() {
        if (changed) setResult(RESULT_OK);
        super.finish();
    }
}
