package com.draretia.house.util;

import android.os.Build;

import java.util.Locale;

public class PushTypeUtils {

    public static final int TYPE_UMENG = 0;
    public static final int TYPE_XIAOMI = 1;
    public static final int TYPE_HUAWEI = 2;

    /**
     * The push service for this device: Huawei HMS on Huawei, Xiaomi push on Xiaomi, else Umeng.
     */
    public static int getPushType() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        if (manufacturer.contains("huawei")) {
            return TYPE_HUAWEI;
        } else if (manufacturer.contains("xiaomi")) {
            return TYPE_XIAOMI;
        }
        return TYPE_UMENG;
    }
}
