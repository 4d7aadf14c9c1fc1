/*
 * A grid layout manager that only turns off predictive item animations. Its constructors pass
 * straight through to GridLayoutManager.
 */
package com.draretia.house.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class NpaGridLayoutManager extends GridLayoutManager {

	public NpaGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public NpaGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Returning false makes RecyclerView skip the pre-layout pass for item change animations.
	 * Items then animate only from their final layout.
	 */
	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}
}
