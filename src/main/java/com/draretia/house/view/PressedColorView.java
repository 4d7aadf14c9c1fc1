/*
 * A plain view whose background colour follows its pressed state. It switches between two colours
 * read from its attributes when the view is constructed.
 */
package com.draretia.house.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.draretia.house.R;

public class PressedColorView extends View {
  private int normalColor;
  private int pressedColor;

  public PressedColorView(Context context) {
    this(context, null);
  }

  public PressedColorView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PressedColorView, 0, 0);
    try {
      // Index 0 is the normal colour and index 1 the pressed one. A missing attribute gives 0, a
      // fully transparent colour.
      normalColor = typedArray.getColor(0, 0);
      pressedColor = typedArray.getColor(1, 0);
    } finally {
      typedArray.recycle();
    }
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);
    setBackgroundColor(pressed ? pressedColor : normalColor);
  }
}
