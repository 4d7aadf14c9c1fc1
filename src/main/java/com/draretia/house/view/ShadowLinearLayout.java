/*
 * A LinearLayout that lifts itself to an elevation of 10 pixels while pressed and drops back to 0
 * on release, so it casts a shadow only during a press. setElevation needs API 21, which the
 * TargetApi annotation records.
 */
package com.draretia.house.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ShadowLinearLayout extends LinearLayout {
  public ShadowLinearLayout(Context context) {
    super(context);
  }

  public ShadowLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ShadowLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);
    if (pressed) setElevation(10);
    else setElevation(0);
  }
}
