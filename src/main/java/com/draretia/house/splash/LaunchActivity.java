/*
 * Launch screen that requests the start pictures and passes them to SplashActivity as JSON under
 * the key bundle_all. A three-second countdown starts alongside the request and opens MainActivity
 * instead if it finishes first. initViews must run before initData, because initData starts the
 * timer that initViews creates.
 */
package com.draretia.house.splash;

import android.content.Intent;
import android.os.CountDownTimer;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.main.MainActivity;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.functions.Action1;

public class LaunchActivity extends BaseActivity implements PageMarker {
    private CountDownTimer timer;

    @Inject
    IndexApi dataManager;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        // Falls back to the main screen if the start pictures don't arrive in time
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                finish();
            }
        };
    }

    @Override
    public void initData() {
        timer.start();
        // Results are dropped once the activity is destroyed, and flatMap through
        // RxUtils.toObservable unwraps the response into the value handed to the subscriber.
        dataManager.getStartPics()
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    // The timer is cancelled first so it cannot also open MainActivity after
                    // SplashActivity has been started.
                    timer.cancel();
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.putExtra("bundle_all", App.getInstance().getGson().toJson(list));
                    startActivity(intent);
                    finish();
                }, (Action1<Throwable>) RxUtils::handleError);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so onFinish cannot start MainActivity from a destroyed screen.
        timer.cancel();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
