/*
 * Checks that logging in registers push with the service of the phone's maker, and that the id or
 * token each service hands back ends up in the app's push_token preference. OnXiaomi sets the
 * maker before App.onCreate, so startup already registers with Xiaomi. logInOn then changes the
 * maker, logs out and signs in again from the me tab, and deliver sends a broadcast the way the
 * push services do. Each maker's answer arrives by its own route: a Xiaomi command broadcast, the
 * Umeng register callback and a Huawei token broadcast.
 */
package com.draretia.house.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.draretia.house.App;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.huawei.hms.support.api.push.PushReceiver;
import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends Harness {

    /** The app started on a Xiaomi phone. */
    public static class OnXiaomi extends App {
        @Override
        public void onCreate() {
            // The maker is set before super.onCreate so the App's own start already sees a Xiaomi
            // phone.
            ShadowBuild.setManufacturer("Xiaomi");
            super.onCreate();
        }
    }

    private static String pushToken() {
        // Null when no token has been saved yet.
        return app().getSharedPreferences("app", Context.MODE_PRIVATE).getString("push_token", null);
    }

    /** A guest on a phone of this maker logs in from the main screen. */
    private static void logInOn(String manufacturer) {
        ShadowBuild.setManufacturer(manufacturer);
        App.getInstance().logout();
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.tab_me).performClick();
        signIn(follow(main, LoginActivity.class));
    }

    /** Delivers a broadcast to the app's receivers as the push service sends it. */
    private static void deliver(Intent intent) {
        // Limiting the intent to the app's package keeps it to the app's own receivers.
        app().sendBroadcast(intent.setPackage(app().getPackageName()));
        waitFor("delivered", () -> true);
    }

    @Test
    @Config(application = OnXiaomi.class)
    public void loginTakesThePushOfThePhonesMakerAndItsIdReachesTheApp() {
        // the app registered with Xiaomi at its start; the service answers with the id
        MiPushCommandMessage registered = new MiPushCommandMessage();
        registered.setCommand(MiPushClient.COMMAND_REGISTER);
        registered.setCommandArguments(Collections.singletonList("mi-reg-id"));
        // The registration id arrives before login, and the check after login expects it in
        // push_token.
        deliver(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(PushMessageReceiver.KEY_COMMAND, registered));
        logInOn("Xiaomi");
        assertEquals("mi-reg-id", pushToken());

        logInOn("samsung");
        // For samsung the token comes through the register callback held by Umeng's PushAgent.
        PushAgent.getInstance(app()).getRegisterCallback().onSuccess("umeng-token");
        assertEquals("umeng-token", pushToken());

        logInOn("HUAWEI");
        deliver(new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.BOUND_KEY.deviceTokenKey, "hms-token"));
        assertEquals("hms-token", pushToken());
    }
}
