/*
 * A spacer item whose height and background can be set per model, with 0 meaning use the default.
 */
package com.draretia.house.base;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;

public class SpaceModel extends EpoxyModelWithHolder<SpaceModel.ViewHolder> {

  @EpoxyAttribute int height = 0;
  @EpoxyAttribute int backgroundColor = 0;

  @Override
  protected ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_space;
  }

  @Override
  public void bind(final ViewHolder holder) {
    super.bind(holder);
    // The layout's own height is saved once per holder, so a recycled holder can go back to it
    // after an earlier model set another height.
    if (null == holder.mLayoutHeight) {
      holder.mLayoutHeight = holder.mSpace.getLayoutParams().height;
    }
    holder.mSpace.getLayoutParams().height = 0 != height ? height : holder.mLayoutHeight;
    // A backgroundColor of 0 falls back to white.
    holder.mSpace.setBackgroundColor(0 == backgroundColor ? Color.WHITE : backgroundColor);
  }

  static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.space) View mSpace;
    Integer mLayoutHeight;

  }
}
