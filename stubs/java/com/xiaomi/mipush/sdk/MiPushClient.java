// Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk), which no registry serves.
// Xiaomi push is a device service not present here: registering records the app id and asks no one;
// the registration id is the one the service's register result carried (see PushMessageReceiver)
// after a register, else none.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_UNREGISTER = "unregister";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";

    private static String regId;
    private static String appId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
    }

    public static void unregisterPush(Context context) {
    }

    /** The registration id of the last successful register result, null before one. */
    public static String getRegId(Context context) {
        return regId;
    }

    /** Keeps the id of a register result, once the app has registered. */
    static void setRegId(String id) {
        if (appId != null) {
            regId = id;
        }
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }
}
