// Stand-in for Huawei HMS's PushReceiver (com.huawei.hms.support.api.push), which no registry serves.
// Base of the app's HMS push receiver: the broadcasts HMS would send (token, message, push state,
// notification event) are handed to the matching method.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_EVENT = "com.huawei.intent.action.PUSH";
    public static final String ACTION_STATE = "com.huawei.intent.action.PUSH_STATE";

    public static final class BOUND_KEY {
        public static final String deviceTokenKey = "deviceToken";
        public static final String receiveTypeKey = "receiveType";
        public static final String pushMsgKey = "pushMsg";
        public static final String pushStateKey = "pushState";
        public static final String pushNotifyId = "pushNotifyId";

        private BOUND_KEY() {
        }
    }

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN,
        PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        switch (intent.getAction()) {
            case ACTION_TOKEN:
                onToken(context, extras.getString(BOUND_KEY.deviceTokenKey), extras);
                break;
            case ACTION_MESSAGE:
                onPushMsg(context, extras.getByteArray(BOUND_KEY.pushMsgKey), extras);
                break;
            case ACTION_STATE:
                onPushState(context, extras.getBoolean(BOUND_KEY.pushStateKey));
                break;
            case ACTION_EVENT:
                // Every push-event broadcast is reported as NOTIFICATION_OPENED, whatever its
                // extras say, unlike HMS's PushReceiver, which tells the event kinds apart.
                onEvent(context, Event.NOTIFICATION_OPENED, extras);
                break;
            default:
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
        onToken(context, token);
    }

    public void onToken(Context context, String token) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        onPushMsg(context, msg, bundle == null ? null : bundle.getString(BOUND_KEY.deviceTokenKey));
        return false;
    }

    public void onPushMsg(Context context, byte[] msg, String token) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
