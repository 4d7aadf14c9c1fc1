// Stand-in for Umeng social's UMShareAPI (com.umeng.socialize), which no registry serves.
// Platform sign-in is a service not rebuilt here: it reports that no account is available
// (onError), unless a test has handed it one with setTestAccount; then it reports that account.
// Results are reported at once, on the calling thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static Map<String, String> testAccount;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * For tests: the profile every sign-in reports from now on (keys as the platforms give them,
     * e.g. "uid", "name", "iconurl"); null takes it away again.
     */
    public static synchronized void setTestAccount(Map<String, String> account) {
        testAccount = account == null ? null : new HashMap<>(account);
    }

    private static synchronized Map<String, String> account() {
        return testAccount == null ? null : new HashMap<>(testAccount);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
    }

    /** Whether the platform's app is on the device: only with a test account. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return account() != null;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    private void signIn(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Map<String, String> account = account();
        if (account != null) {
            listener.onComplete(platform, action, account);
        } else {
            listener.onError(platform, action, new Throwable("没有可用的" + (platform == null ? "" : platform.getShowWord()) + "账号"));
        }
    }
}
