/*
 * Binds a subclass's ButterKnife-annotated fields to the views inside the item view as soon as the
 * holder is created.
 */
package com.draretia.house.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BindingViewHolder extends RecyclerView.ViewHolder {
  public BindingViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
