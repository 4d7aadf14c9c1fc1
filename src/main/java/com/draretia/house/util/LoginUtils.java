/*
 * Login gating and input checks for screens.
 */
package com.draretia.house.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.draretia.house.App;
import com.draretia.house.account.LoginActivity;

public class LoginUtils {

	/**
	 * When the user is not logged in, this opens LoginActivity and returns false.
	 */
	public static boolean checkLogin(Context ctx) {
		boolean login = App.isLogin();
		if (!login) {
			ctx.startActivity(new Intent(ctx, LoginActivity.class));
			return false;
		}
		return true;
	}

	/**
	 * Returns true after showing the toast if s is null or empty.
	 */
	public static boolean isEmptyAndToast(String s, @StringRes int strId) {
		boolean flag = false;
		if (TextUtils.isEmpty(s)) {
			App.showToast(strId);
			flag = true;
		}
		return flag;
	}

	public static String getUserId() {
		// Returns an empty string, not null, when logged out.
		if (!App.isLogin())
			return "";
		return App.getInstance().getUserBean().getID();
	}

}
