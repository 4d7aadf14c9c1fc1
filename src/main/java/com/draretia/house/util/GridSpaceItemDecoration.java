/*
 * Spaces the items of a two-column grid. Odd adapter positions get a wide left and narrow right
 * offset, and even positions the reverse. The item at position 0 is given no offset at all.
 */
package com.draretia.house.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int offset = DensityUtils.dp2px(8f);
  // offset comes from dp2px(8f). Positions 0 and -1 are left at zero. Position 3 gets left =
  // offset and right = offset/2; position 4 gets left = offset/2 and right = offset. Both get
  // bottom = offset.
  if (position > 0 && position < parent.getAdapter().getItemCount()) {
    if (position % 2 != 0) {
      outRect.left = offset;
      outRect.right = offset / 2;
    } else {
      outRect.left = offset / 2;
      outRect.right = offset;
    }
    outRect.bottom = offset;
  }
}
}
