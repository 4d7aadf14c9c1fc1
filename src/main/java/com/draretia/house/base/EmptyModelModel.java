/*
 * An Epoxy list item that shows the model_empty layout; each holder binds mLytEmpty through
 * BaseViewHolder, and bind adds nothing beyond the default.
 */
package com.draretia.house.base;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;

/**
 * 空数据model
 */
public class EmptyModelModel extends EpoxyModelWithHolder<EmptyModelModel.ViewHolder> {
  @Override 
  protected ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override 
  protected int getDefaultLayout() {
    return R.layout.model_empty;
  }

  @Override
  public void bind(final ViewHolder holder) {
    super.bind(holder);
  }

  static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.lyt_empty) LinearLayout mLytEmpty;

  }
}
