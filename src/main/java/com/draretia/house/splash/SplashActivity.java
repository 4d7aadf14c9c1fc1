/*
 * Splash pager screen. Once the storage permission request answers, it decodes the image list that
 * LaunchActivity sent as JSON under bundle_all, builds one page per image plus a matching row of
 * indicator dots, and keeps the dots in step with the selected page. In parallel it fetches the
 * index banners and keeps the result, which goToMain forwards to MainActivity. If the banners have
 * not arrived by then, MainActivity starts without them.
 */
package com.draretia.house.splash;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.bean.BannerBean;
import com.draretia.house.bean.ImageBean;
import com.draretia.house.bean.IndicatorBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SplashActivity extends BaseActivity implements PageMarker {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Inject
    Gson gson;
    @Inject
    IndexApi dataManager;
    /**
     * Holds one entry per page and is filled in initData. IndicatorAdapter shares this same list
     * object, so flag changes appear after notifyDataSetChanged.
     */
    private List<IndicatorBean> indicators;

    /**
     * Null until the banner request succeeds, and read only by goToMain.
     */
    private List<BannerBean> banners;
    private IndicatorAdapter indicatorAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        indicators = new ArrayList<>();
    }

    @Override
    public void initData() {
        // The subscriber runs whether or not the permission was granted; the result is only handed
        // on to the pager adapter.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    List<ImageBean> list = gson.fromJson(getIntent().getStringExtra("bundle_all"), new TypeToken<List<ImageBean>>() {
                    }.getType());

                    // With three images only index 0 is built with a true flag, so the first dot
                    // starts highlighted to match the pager's opening page.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        indicators.add(new IndicatorBean(i, i == 0));
                    }

                    // No file path list is passed, so SplashPagerAdapter gives every page an empty
                    // file path.
                    SplashPagerAdapter pagerAdapter = new SplashPagerAdapter(getSupportFragmentManager(), list, null, granted);
                    mViewPager.setAdapter(pagerAdapter);
                    // A horizontal layout puts the dots in a single row.
                    mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    indicatorAdapter = new IndicatorAdapter(indicators);
                    mRcv.setAdapter(indicatorAdapter);
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Clears every flag except the selected page's; selecting page 2 of 3
                            // leaves the flags as false, false, true.
                            int size = indicators.size();
                            for (int i = 0; i < size; i++) {
                                indicators.get(i).selected = i == position;
                            }
                            indicatorAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                });

        // Runs alongside the permission flow, and its result is discarded if the activity is
        // destroyed first.
        dataManager.getIndexBanners()
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(banners -> {
                    this.banners = banners;
                }, (Action1<Throwable>) RxUtils::handleError);
    }

    private boolean allFilesExist(List<String> filePaths) {
        for (String path : filePaths) {
            if (!new File(path).exists())
                return false;
        }
        return true;
    }

    /**
     * Called from the go button on the last SplashFragment. Banners are attached only if their
     * request has already succeeded.
     */
    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (banners != null)
            intent.putExtra("bundle_all", App.getInstance().getGson().toJson(banners));
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
