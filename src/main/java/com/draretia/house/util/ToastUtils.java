package com.draretia.house.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * One Toast is created with the first caller's application context and reused for every later message.
	 */
	private static Toast toast = null;
	private static long lastTime = 0;
	private static long currentTime = 0;
	private static String lastMessage;

	public static void showToast(Context context, String msg) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
			toast.show();
			lastTime = System.currentTimeMillis();
		} else {
			currentTime = System.currentTimeMillis();
			if (msg.equals(lastMessage)) {
				if (currentTime - lastTime > 0) {
					toast.show();
				}
			} else {
				lastMessage = msg;
				// A new message replaces the text of the existing toast rather than stacking a new
				// one.
				toast.setText(msg);
				toast.show();
			}
		}
		lastTime = currentTime;
	}

}
