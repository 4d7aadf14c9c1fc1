/*
 * Lets the user ask for a change to a customer's recorded status. The customer arrives as a JSON
 * string in the intent extra and is parsed into a CustomerManagerBean. Six tab views stand for the
 * status codes 1 to 5 and 99. The tab for the current status is hidden and another tab is
 * preselected. On commit, the selected tab is mapped back to a code and sent with the customer id
 * through IndexApi.editStatus; on success the screen closes.
 */
package com.draretia.house.main.customer.manage.appeal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.InjectableActivity;
import com.draretia.house.bean.CustomerManagerBean;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

public class AppealActivity extends BaseActivity implements InjectableActivity {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.txt_info)
    TextView mTxtInfo;
    @BindView(R.id.txt_name_tip)
    TextView mTxtNameTip;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_house_tip)
    TextView mTxtHouseTip;
    @BindView(R.id.txt_house)
    TextView mTxtHouse;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.txt_state)
    TextView mTxtState;
    @BindView(R.id.line4)
    View mLine4;
    @BindView(R.id.bg_1)
    View mBg1;
    @BindView(R.id.txt_report)
    TextView mTxtReport;
    @BindView(R.id.txt_wait_deal)
    TextView mTxtWaitDeal;
    @BindView(R.id.txt_disable)
    TextView mTxtDissable;
    @BindView(R.id.txt_visit)
    TextView mTxtVisit;
    @BindView(R.id.txt_sign)
    TextView mTxtSign;
    @BindView(R.id.txt_buy)
    TextView mTxtBuy;
    @BindView(R.id.commit)
    TextView mCommit;

    private CustomerManagerBean bean;
    /**
     * Index order matters: index i stands for status i + 1, and the last index stands for 99. Both
     * initViews and commit rely on this mapping.
     */
    private TextView[] tabs;
    @Inject
    IndexApi api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    public void initViews() {
        String data = getIntent().getStringExtra("bundle_all");
        bean = App.getInstance().getGson().fromJson(data, CustomerManagerBean.class);
        mTxtTitle.setText("客户状态申诉");
        mTxtName.setText(bean.customer);
        mTxtHouse.setText(bean.lp);
        tabs = new TextView[6];
        tabs[0] = mTxtWaitDeal;
        tabs[1] = mTxtReport;
        tabs[2] = mTxtVisit;
        tabs[3] = mTxtBuy;
        tabs[4] = mTxtSign;
        tabs[5] = mTxtDissable;
        // An empty state counts as 1. Example: state "3" gives current 2, which hides tabs[2]
        // (visit), and the loop below then selects tabs[0]; state "99" gives current 5.
        int state = TextUtils.isEmpty(bean.state) ? 1 : Integer.valueOf(bean.state);
        // state 99 belongs to the last tab
        int current = state == 99 ? tabs.length - 1 : state - 1;
        // hide the current state and preselect the first other one
        tabs[current].setVisibility(View.GONE);
        for (int i = 0, length = tabs.length; i < length; i++) {
            if (current != i) {
                tabs[i].setSelected(true);
                break;
            }
        }
        for (int i = 0, length = tabs.length; i < length; i++) {
            // The index is copied into a final local so each lambda keeps its own tab position.
            final int index = i;
            tabs[i].setOnClickListener(v -> {
                selectTab(index);
            });
        }

    }

    /**
     * Leaves exactly one tab selected, which is what commit reads to find the chosen status.
     */
    private void selectTab(int index) {
        for (int i = 0, length = tabs.length; i < length; i++) {
            tabs[i].setSelected(index == i);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.commit)
    public void commit() {
        // Stays 0 only if no tab is selected. For example, selected index 2 sends "3" and index 5
        // sends "99".
        int state = 0;
        // the last tab stands for state 99
        for (int i = 0, length = tabs.length; i < length; i++) {
            if (tabs[i].isSelected()) {
                state = i == (tabs.length - 1) ? 99 : i + 1;
                break;
            }
        }
        showLoading();
        // The request goes through the shared scheduler transformer and is bound to the activity
        // lifecycle, so it ends on DESTROY. Its response is turned into a string observable, and
        // errors go to handleError.
        api.editStatus(bean.id, String.valueOf(state))
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(s -> {
                    // Clears the loading indicator started before the request, then shows the
                    // toast and closes the screen.
                    dismissLoading();
                    App.showToast("申诉成功");
                    finish();
                }, this::handleError);

    }
}
