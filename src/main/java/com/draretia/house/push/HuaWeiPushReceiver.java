/*
 * Receives Huawei push callbacks and passes the device push token to the App singleton for later
 * use. Push-state changes and push events are accepted and ignored.
 */
package com.draretia.house.push;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.draretia.house.App;
import com.draretia.house.util.LogUtils;

public class HuaWeiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String s, Bundle bundle) {
        // the push token itself is not written to the log
        LogUtils.error("token received");
        App.getInstance().setPushToken(s);

    }

    @Override
    public void onPushState(Context context, boolean b) {

    }

    @Override
    public void onEvent(Context context, Event event, Bundle bundle) {

    }
}
