/*
 * Hosts six status tabs, each a TextView paired with a ViewPager page from ReportPagerAdapter, and
 * keeps the selected tab and the current page in step in both directions. A search stores the
 * trimmed keyword in the static keyword field and posts a ResearchReportBean built with -1 on
 * EventBus. A successful result from another activity posts one built from the returned int array.
 * setTabCount writes per-tab counts. The page listener indexes tabViews, which initData builds, so
 * initData must run before any page change.
 */
package com.draretia.house.main.service.report;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.ResearchReportBean;
import com.draretia.house.util.DialogUtils;

import io.rong.eventbus.EventBus;

/**
 * A report screen with six status tabs over a ViewPager, plus a keyword search.
 */
public class ServiceReportSettingActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.lyt_bar)
    LinearLayout mLytBar;
    @BindView(R.id.txt_wait_deal)
    TextView mTxtWaitDeal;
    @BindView(R.id.txt_disable)
    TextView mTxtDisable;
    @BindView(R.id.txt_report)
    TextView mTxtReport;
    @BindView(R.id.txt_visit)
    TextView mTxtVisit;
    @BindView(R.id.txt_buy)
    TextView mTxtBuy;
    @BindView(R.id.txt_sign)
    TextView mTxtSign;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.edt_key)
    EditText mEdtKey;
    @BindView(R.id.txt_count_wait)
    TextView mTxtCountWait;
    @BindView(R.id.txt_count_report)
    TextView mTxtCountReport;
    @BindView(R.id.txt_count_visit)
    TextView mTxtCountVisit;
    @BindView(R.id.txt_count_buy)
    TextView mTxtCountBuy;
    @BindView(R.id.txt_count_sing)
    TextView mTxtCountSing;
    @BindView(R.id.txt_count_disable)
    TextView mTxtCountDisable;
    @BindView(R.id.scrollView)
    HorizontalScrollView mHorizontalScrollView;
    // Current search keyword, reset each time the screen is set up
    public static String keyword = "";
    /**
     * Index i is pager page i, in the order wait, report, visit, buy, sign, disable; this differs
     * from the field order above.
     */
    private TextView[] tabViews;
    /**
     * Parallel to tabViews, so the same position addresses the same tab's count.
     */
    private TextView[] tabCountViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_report_setting;
    }

    @Override
    public void initViews() {
        keyword = "";
        // Pre-selects the first tab to match the pager's initial page 0.
        mTxtWaitDeal.setSelected(true);
        // A limit of 5 on each side keeps all six pages created once they have been reached.
        mVp.setOffscreenPageLimit(5);
        mVp.setAdapter(new ReportPagerAdapter(getSupportFragmentManager()));
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips the work when the tab is already selected, as happens after changeState
                // has selected it and then called setCurrentItem.
                if (!tabViews[position].isSelected()) {
                    for (int index = 0, length = tabViews.length; index < length; index++) {
                        View targetView = tabViews[index];
                        targetView.setSelected(targetView == tabViews[position]);
                        // The scroll offset is mTxtBuy's width times the position, which treats
                        // all tabs as equally wide: 200 px tabs at position 3 scroll to x = 600.
                        mHorizontalScrollView.scrollTo(mTxtBuy.getWidth() * position, 0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // The array order defines the tab-to-page mapping used by both listeners and by
        // setTabCount.
        tabViews = new TextView[]{
                mTxtWaitDeal, mTxtReport, mTxtVisit, mTxtBuy, mTxtSign, mTxtDisable
        };
        tabCountViews = new TextView[]{
                mTxtCountWait, mTxtCountReport, mTxtCountVisit, mTxtCountBuy, mTxtCountSing, mTxtCountDisable
        };
    }

    @OnClick(R.id.edt_key)
    public void setFocus() {
        // Tapping the field opens an input dialog prompted with the field's hint, and the entered
        // text is copied back into the field.
        DialogUtils.showInputDialog(this, mEdtKey.getHint().toString(), s -> mEdtKey.setText(s)).show();
    }

    @OnClick(R.id.txt_right)
    public void searchItem() {
        // Kept in a static field so other classes can read the keyword after the event is posted.
        keyword = mEdtKey.getText().toString().trim();
        EventBus.getDefault().post(new ResearchReportBean(-1));
    }

    @OnClick({R.id.txt_wait_deal, R.id.txt_report, R.id.txt_visit, R.id.txt_disable, R.id.txt_buy, R.id.txt_sign})
    public void changeState(View view) {
        // Tapping the already-selected tab does nothing.
        if (!view.isSelected()) {
            for (int index = 0, length = tabViews.length; index < length; index++) {
                View targetView = tabViews[index];
                targetView.setSelected(targetView == view);
                // setCurrentItem fires onPageSelected, which finds this tab already selected and
                // skips its own loop.
                if (targetView == view)
                    mVp.setCurrentItem(index);
            }
        }
    }

    /**
     * position must be 0–5 in tabViews order; for example, 1 sets the report tab's count.
     */
    public void setTabCount(int position, String text) {
        tabCountViews[position].setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result forwards the "bundle_all" int array as a new event.
        if (RESULT_OK == resultCode)
            EventBus.getDefault().post(new ResearchReportBean(data.getIntArrayExtra("bundle_all")));
    }
}
