/*
 * Stores the Xiaomi push registration id in a static field when the SDK reports a successful
 * register command, for other code to read through getRegId.
 */
package com.draretia.house.push;

import android.content.Context;

import com.draretia.house.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * Receives Xiaomi push callbacks; only the registration id is kept.
 */
public class MiPushReceiver extends PushMessageReceiver {

    private static String regId;

    /**
     * Null until a successful registration in this process.
     */
    public static String getRegId() {
        return regId;
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // result code 0 is success
        if (message.getResultCode() == 0) {
            regId = MiPushClient.getRegId(context);
            LogUtils.error("mipush registered");
        }
    }
}
