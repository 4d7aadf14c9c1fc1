/*
 * Starts navigation to a latitude and longitude in the mapping app with the checked package name,
 * or shows a toast and opens that package's store page when it is not installed.
 */
package com.draretia.house.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.net.URISyntaxException;

/**
 * 地图导航
 */
public class MapNavigator {

    /**
     * 调取高德地图进行导航
     *
     * @param context 上下文
     * @param lat     纬度
     * @param lng     经度
     */
    public static void navigateTo(Context context, double lat, double lng) {
        if (AppUtils.isAppInstalled(context,"com.autonavi.minimap")) {
            try {
                // Passes the coordinates through the app's own URI scheme; a malformed URI is only
                // printed, so the user sees nothing.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication="
                        + "慧医" + "&poiname=我的目的地&lat="
                        + lat + "&lon=" + lng + "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app handles the market: scheme, startActivity throws
            // ActivityNotFoundException.
            context.startActivity(intent);
        }
    }

}
