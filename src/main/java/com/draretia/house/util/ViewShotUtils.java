/*
 * Renders a view into a new bitmap, such as for a poster.
 */
package com.draretia.house.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewShotUtils {
  public static Bitmap captureView(View view) {
    // Falls back to the measured size when the view has not been laid out and reports 0. If both
    // sizes are 0, createBitmap throws. RGB_565 stores no alpha channel.
    Bitmap captureBitmap = Bitmap.createBitmap(view.getWidth() == 0 ? view.getMeasuredWidth() : view.getWidth(), view.getHeight() == 0 ? view.getMeasuredHeight() : view.getHeight(), Bitmap.Config.RGB_565);
    Canvas c = new Canvas(captureBitmap);
    view.draw(c);
    return captureBitmap;
  }
}
