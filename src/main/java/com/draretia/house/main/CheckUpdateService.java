package com.draretia.house.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.ae;

import com.draretia.house.App;
import com.draretia.house.bean.EventUpdateBean;
import com.draretia.house.util.LogUtils;
import com.draretia.house.util.RxUtils;

import io.rong.eventbus.EventBus;

import rx.subscriptions.b;

public class CheckUpdateService extends Service {

    private b subscriptions = new b();

    @ae
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        subscriptions.a(App.getInstance().getApi().checkUpdate("1.0.2")
                .n(RxUtils::toObservable)
                .a(RxUtils.toSchedulerTransformer())
                .b(this::postUpdateEvent, error -> {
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
        subscriptions.a();
    }
}
