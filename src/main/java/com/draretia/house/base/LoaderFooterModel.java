/*
 * A list footer whose text and spinner follow loadState; the OnLoadMoreListener declared here is
 * what the paged screens implement to fetch the next page.
 */
package com.draretia.house.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;

public class LoaderFooterModel extends EpoxyModelWithHolder<LoaderFooterModel.ViewHolder> {

  @EpoxyAttribute int loadState;
  @EpoxyAttribute int extra;

  @Override 
  protected ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override 
  protected int getDefaultLayout() {
    return R.layout.model_loader_footer;
  }

  @Override
  public void bind(final ViewHolder holder) {
    super.bind(holder);
    // Only the value 1 shows the loading text with a visible progress bar; any other value,
    // including the default 0, shows the no-more text and hides the bar.
    if (1 == loadState) {
      holder.mTxtTip.setText("加载中...");
      holder.mProgress.setVisibility(View.VISIBLE);

    } else {
      holder.mTxtTip.setText("没有更多");
      holder.mProgress.setVisibility(View.GONE);
    }
  }

  public int getLoadState() {
    return loadState;
  }



  public interface OnLoadMoreListener{
    void onLoadMore();
  }

  static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.txt)      TextView    mTxtTip;
  }
}
