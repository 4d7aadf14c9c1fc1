/*
 * Paints white over the four corners of its bounds that lie outside a capsule whose ends are half
 * circles with a radius of half the height, leaving the capsule itself undrawn. The path is built
 * once in onSizeChanged and filled in onDraw.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ShadowScaleView extends View {

  private int arcRadius;
  private Paint paint;
  private Path path;

  public ShadowScaleView(Context context) {
    this(context, null);
  }

  public ShadowScaleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShadowScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    path = new Path();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes the offered sizes as they are, whatever the measure mode.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The path is built only on the first size change that gives a nonzero radius; later resizes
    // keep the old path. For example, w 300 and h 80 give radius 40, with end ovals spanning x 0
    // to 80 and 220 to 300.
    if (arcRadius == 0) {
      arcRadius = h / 2;

      path.reset();

      // top left corner
      path.moveTo(0, 0);
      // Each corner is a closed shape: the corner point, the edge point half a height away, a
      // quarter arc to the other edge, and back to the corner.
      path.lineTo(0, arcRadius);
      RectF rect1 = new RectF(0, 0, 2 * arcRadius, h);
      path.arcTo(rect1, 180, 90);
      path.lineTo(0, 0);

      // top right corner
      path.moveTo(w, 0);
      path.lineTo(w - arcRadius, 0);
      RectF rect2 = new RectF(w - 2 * arcRadius, 0, w, h);
      path.arcTo(rect2, 270, 90);
      path.lineTo(w, 0);

      // bottom left corner
      path.moveTo(0, h);
      path.lineTo(w - arcRadius, h);
      RectF rect3 = new RectF(0, 0, 2 * arcRadius, h);
      path.arcTo(rect3, 90, 90);
      path.lineTo(0, h);

      // bottom right corner
      path.moveTo(w, h);
      path.lineTo(w, h - arcRadius);
      RectF rect4 = new RectF(w - 2 * arcRadius, 0, w, h);
      path.arcTo(rect4, 0, 90);
      path.lineTo(w, h);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn while the height has stayed under 2 pixels, since the radius is then 0.
    if (arcRadius != 0)
      canvas.drawPath(path, paint);
  }
}
