/*
 * Starts activities, optionally passing a string under "bundle_all" and an index under
 * "bundle_index", restarts MainActivity as the root of a new task, and finds the Activity behind a
 * view's context.
 */
package com.draretia.house.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.draretia.house.main.MainActivity;

public class ActivityUtils {

	public static void startActivity(Context context, Class cls) {
		context.startActivity(new Intent(context, cls));
	}

	public static void startMainActivity(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		// CLEAR_TASK needs NEW_TASK to take effect; together they make MainActivity the only
		// activity in its task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ActivityStack.getInstance().finishAllActivities();
		context.startActivity(intent);
	}

	public static void startActivityWithBundle(Context context, Class cls, String content) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("bundle_all", content);
		context.startActivity(intent);
	}

	public static void startActivityWithIndex(Context context, Class cls, String content, int index) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("bundle_index", index);
		intent.putExtra("bundle_all", content);
		context.startActivity(intent);
	}

	/**
	 * The activity a view lives in, or null when its context leads to none.
	 */
	public static Activity getActivity(View view) {
		Context context = view.getContext();
		// Unwraps base contexts one level at a time: a themed wrapper around an Activity yields
		// that Activity, while an Application context ends at a non-wrapper base and gives null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
