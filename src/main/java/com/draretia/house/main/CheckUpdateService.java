/*
 * A started service asks the API for an update check on each start command and unwraps the
 * response with RxUtils. It then posts the resulting EventUpdateBean on the EventBus for any
 * subscriber. The service stops itself after posting or after logging an error. onBind returns
 * null, so clients cannot bind.
 */
package com.draretia.house.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.draretia.house.App;
import com.draretia.house.bean.EventUpdateBean;
import com.draretia.house.util.LogUtils;
import com.draretia.house.util.RxUtils;

import io.rong.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class CheckUpdateService extends Service {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start adds a new request to the composite, always passing the same fixed version
        // string.
        subscriptions.add(App.getInstance().getApi().checkUpdate("1.0.2")
                .flatMap(RxUtils::toObservable)
                .compose(RxUtils.toSchedulerTransformer())
                .subscribe(this::postUpdateEvent, error -> {
                    LogUtils.error("报错   " + error.toString());
                    stopSelf();
                })
        );
        return super.onStartCommand(intent, flags, startId);
    }

    private void postUpdateEvent(EventUpdateBean eventUpdateBean) {
        EventBus.getDefault().post(eventUpdateBean);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending when the service is destroyed.
        subscriptions.unsubscribe();
    }
}
