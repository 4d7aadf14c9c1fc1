/*
 * Keeps a stack of weak references to activities in the order they were pushed, so any code can
 * reach the newest one or finish some or all of them. The stack is a static field reached through
 * one lazily created instance. push must run at least once before any other method, because the
 * stack stays null until then.
 */
package com.draretia.house.util;

import android.app.Activity;

import com.draretia.house.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

	private ActivityStack() {
	}

	private static Stack<WeakReference<Activity>> activities;

	private static ActivityStack instance;

	/**
	 * Returns the shared stack itself, not a copy, and returns null before the first push.
	 */
	public static Stack<WeakReference<Activity>> getActivities() {
		return activities;
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * add activity
	 */
	public void push(Activity activity) {
		if (activities == null)
			activities = new Stack<>();
		// Weak references do not keep a destroyed activity alive. A reference whose activity has
		// been collected stays in the stack until something removes it.
		activities.add(new WeakReference<>(activity));
	}

	/**
	 * get last activity
	 */
	public Activity getTopActivity() {
		// The top is the most recently pushed entry. This returns null if that activity was
		// already collected, and throws if the stack is empty.
		return activities.lastElement().get();
	}

	/**
	 * finish last activity
	 */
	public void finishTopActivity() {
		Activity activity = activities.lastElement().get();
		finishActivity(activity);
	}

	public void finishActivity(Activity activity) {
		// An activity that is already finishing is skipped, and its reference is left in the
		// stack.
		if (activity != null && !activity.isFinishing()) {
			removeReference(activity);
			activity.finish();
		}
	}

	/**
	 * Unlike finishActivity, this drops the reference even when the activity is already finishing.
	 */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
			removeReference(activity);
		}
	}

	private static void removeReference(Activity activity) {
		Iterator<WeakReference<Activity>> iterator = activities.iterator();
		while (iterator.hasNext()) {
			WeakReference<Activity> reference = iterator.next();
			// Matches by identity and removes only the first matching entry.
			if (reference != null && reference.get() == activity) {
				iterator.remove();
				return;
			}
		}
	}

	public void finishAllActivities() {
		// Finishes every live activity by index and then clears all entries at once, including
		// references that were already cleared.
		int size = activities.size();
		for (int i = 0; i < size; i++) {
			if (activities.get(i) != null && activities.get(i).get() != null) {
				activities.get(i).get().finish();
			}
		}
		activities.clear();
	}

	public void finishAllExceptMain() {
		Iterator<WeakReference<Activity>> iterator = activities.iterator();
		while (iterator.hasNext()) {
			WeakReference<Activity> reference = iterator.next();
			// Only live non-MainActivity entries are finished and removed. Cleared references and
			// MainActivity entries stay in the stack.
			if (reference != null && reference.get() != null && !(reference.get() instanceof MainActivity)) {
				reference.get().finish();
				iterator.remove();
			}
		}
	}
}
