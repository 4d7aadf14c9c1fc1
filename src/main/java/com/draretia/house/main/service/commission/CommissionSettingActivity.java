/*
 * Screen that loads the current user's commission settings, lists them in a vertical RecyclerView
 * and saves edited percentages back. initData fetches the list by user ID, runs it through the
 * shared scheduler transformer, ties it to the activity lifecycle, and builds the adapter from the
 * result. saveSetting reads the adapter's settings, joins types and percents into two
 * comma-separated strings, and posts them with the user ID. It then shows the returned message or
 * hands the error to handleError. Saving does nothing until a load has set the adapter.
 */
package com.draretia.house.main.service.commission;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.ApiService;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.CommissionSettingBean;
import com.draretia.house.util.RxUtils;

import java.util.List;


public class CommissionSettingActivity extends BaseActivity implements BaseView {

    /**
     * The API service is fetched once, when the activity object is created.
     */
    ApiService service = App.getInstance().getApiService();
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.txt_close)
    TextView mTxtClose;
    @BindView(R.id.txt_save)
    TextView mTxtSave;

    private CommissionSettingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_setting;
    }

    @Override
    public void initViews() {
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTxtTitle.setText(R.string.commission_setting);
    }

    @Override
    public void initData() {
        // flatMap through RxUtils.toObservable turns the response into the list the subscriber
        // receives; a failure at any step goes to handleError and leaves the adapter unset.
        service.getCommissionSettings(App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    // saveSetting reads from this adapter, so it stays null and saving is skipped
                    // until this first load succeeds.
                    adapter = new CommissionSettingAdapter(list);
                    mRcv.setAdapter(adapter);
                }, this::handleError);
    }

    @OnClick(R.id.txt_save)
    public void saveSetting(){
        if (adapter != null) {
            List<CommissionSettingBean> settings = adapter.getSettings();
            if (settings.isEmpty()) {
                return;
            }
            StringBuilder typeBuilder = new StringBuilder();
            StringBuilder percentBuilder = new StringBuilder();
            // Both strings keep the list's order; for example, types A and B with percents 30 and
            // 20 give "A,B," and "30,20," before trimming.
            for (CommissionSettingBean setting : settings) {
                typeBuilder.append(setting.type).append(",");
                percentBuilder.append(setting.percent).append(",");
            }

            // length()-1 drops the trailing comma. An empty settings list returns early above, so
            // both builders are non-empty here. Percent is passed before type.
            service.saveCommissionSettings(App.getInstance().getUserBean().getID(),
                    percentBuilder.substring(0, percentBuilder.length()-1),
                    typeBuilder.substring(0, typeBuilder.length()-1)
            )
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindToLifecycle())
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(App::showMessage, this::handleError);
        }
    }
}
