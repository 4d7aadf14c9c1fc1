/*
 * Lists house styles for area selection, each row showing an image title and an area in square
 * metres. The list and the HouseDetailActivity are kept as given. getItem reads from the same list
 * the rows are drawn from, so a row's position maps straight to its bean.
 */
package com.draretia.house.main.house.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.HouseStyleBean;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class HouseSelectAreaAdapter extends RecyclerView.Adapter<HouseSelectAreaAdapter.ViewHolder> {

  private List<HouseStyleBean> areas;
  private HouseDetailActivity activity;

  public HouseSelectAreaAdapter(List<HouseStyleBean> areas, HouseDetailActivity activity) {
    this.areas = areas;
    this.activity = activity;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_area_select, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    HouseStyleBean bean = areas.get(position);
    holder.mTxt.setText(bean.img_title + "  " + bean.area + "\u33A1");
  }

  @Override
  public int getItemCount() {
    return areas.size();
  }

  /**
   * Returns the bean behind a row position; the list throws for positions outside 0 to size minus
   * 1.
   */
  public HouseStyleBean getItem(int position) {
    return areas.get(position);
  }

  /**
   * Holds the one text view each area row needs; its field is filled by the matching binding.
   */
  static class ViewHolder extends BindingViewHolder {
    @BindView(R.id.txt) TextView mTxt;

    public ViewHolder(View view) {
      super(view);
    }
  }
}
