/*
 * Fills the about page from getAboutUs when the activity starts. The response is kept in about,
 * and its version, formatted phone line and introduction are put into the views. The phone tap
 * reads that kept response, so it depends on the request having succeeded.
 */
package com.draretia.house.main.me;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.bean.AboutUsBean;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Shows the about page: version, service phone and introduction from the server. Tapping the
 * phone dials it.
 */
public class AboutUsActivity extends BaseActivity implements PageMarker {

    /**
     * Must be injected before initData runs, since initData uses it without a check.
     */
    @Inject
    IndexApi api;

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_version)
    TextView mTxtVersion;
    @BindView(R.id.txt_tel)
    TextView mTxtTel;
    @BindView(R.id.txt_info)
    TextView mTxtInfo;

    /**
     * Null until the response arrives; call() uses it as the loaded flag.
     */
    private AboutUsBean about;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.about_us);
    }

    @Override
    public void initData() {
        api.getAboutUs()
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(bean -> {
                    about = bean;
                    mTxtVersion.setText(bean.v);
                    // The raw number goes into the me_tel format for display, while call() dials
                    // bean.tel itself.
                    mTxtTel.setText(getString(R.string.me_tel, bean.tel));
                    mTxtInfo.setText(bean.info);
                }, this::handleError);
    }

    @OnClick(R.id.txt_tel)
    public void call() {
        // Nothing to dial until the page has loaded.
        if (about != null) {
            callPhone(about.tel);
        }
    }
}
