package com.draretia.house;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.draretia.house.bean.UserBean;
import com.draretia.house.di.AppComponent;
import com.draretia.house.di.AppInjector;
import com.draretia.house.rongim.HouseMessage;
import com.draretia.house.rongim.HouseMessageProvider;
import com.draretia.house.util.ActivityStack;
import com.draretia.house.util.PushTypeUtils;
import com.draretia.house.util.ToastUtils;
import com.draretia.house.util.callback.Callback;
import com.draretia.house.util.callback.Tag;
import com.google.gson.Gson;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import io.rong.imkit.RongIM;

/**
 * The application: holds the Dagger graph, the two server interfaces, Gson and the logged-in
 * user (kept in SharedPreferences as JSON, so it survives a restart).
 */
public class App extends Application implements HasActivityInjector {

    private static final String PREFS = "app";
    private static final String KEY_USER = "user";
    private static final String KEY_PUSH_TOKEN = "push_token";

    private static App instance;
    private static AppComponent appComponent;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    IndexApi api;
    @Inject
    Gson gson;

    private UserBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = AppInjector.install(this);
        // The IM and the house card that the house detail sends to an agent.
        RongIM.init(this);
        RongIM.registerMessageType(HouseMessage.class);
        RongIM.registerMessageTemplate(new HouseMessageProvider());
        String json = getPrefs().getString(KEY_USER, null);
        if (!TextUtils.isEmpty(json)) {
            user = gson.fromJson(json, UserBean.class);
        }
        // On a Xiaomi phone the push service answers the register with the id MiPushReceiver keeps.
        if (PushTypeUtils.getPushType() == PushTypeUtils.TYPE_XIAOMI) {
            MiPushClient.registerPush(this, AppConfig.MI_PUSH_APP_ID, AppConfig.MI_PUSH_APP_KEY);
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public IndexApi getApi() {
        return api;
    }

    public ApiService getApiService() {
        return appComponent.getApiService();
    }

    public Gson getGson() {
        return gson;
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    // ---- user ----

    /**
     * The logged-in user, null when logged out. (Not named getUser: Context.getUser() returns the
     * UserHandle and cannot be overridden with another type.)
     */
    public UserBean getUserBean() {
        return user;
    }

    /**
     * Sets the logged-in user and keeps it.
     */
    public void setUser(UserBean user) {
        this.user = user;
        saveUser();
    }

    public void saveUser(UserBean user) {
        setUser(user);
    }

    /**
     * Writes the current user (or its absence) to the preferences.
     */
    public void saveUser() {
        if (user == null) {
            getPrefs().edit().remove(KEY_USER).apply();
        } else {
            getPrefs().edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    public static boolean isLogin() {
        return instance != null && instance.user != null;
    }

    public void logout() {
        user = null;
        saveUser();
    }

    /**
     * Tells the open screens that the login state changed: every open activity that is a
     * Callback, and in activities marked with Tag, every Callback fragment, runs execute().
     */
    public void onLogin() {
        List<WeakReference<Activity>> activities = ActivityStack.getActivities();
        if (activities == null) {
            return;
        }
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            if (activity instanceof Callback) {
                ((Callback) activity).execute();
            }
            if (activity instanceof Tag && activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof Callback) {
                        ((Callback) fragment).execute();
                    }
                }
            }
        }
    }

    public static void onLoginChanged() {
        instance.onLogin();
    }

    // ---- push ----

    /**
     * Registers with Umeng push; the device token it returns is kept.
     */
    public void registerPush() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                setPushToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public void setPushToken(String token) {
        getPrefs().edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public void uploadRegId(String regId) {
        setPushToken(regId);
    }

    // ---- resources and toasts ----

    public static String getResString(@StringRes int res) {
        return instance.getString(res);
    }

    public static int getScreenWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(instance, msg);
    }

    public static void showToast(@StringRes int res) {
        showToast(getResString(res));
    }

    public static void toast(String msg) {
        showToast(msg);
    }

    public static void toast(@StringRes int res) {
        showToast(res);
    }

    public static void showToastRes(@StringRes int res) {
        showToast(res);
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }
}
