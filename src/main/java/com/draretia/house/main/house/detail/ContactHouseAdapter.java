/*
 * Lists house experts in a RecyclerView, one row per entry, each showing a name and a mobile
 * number. Tapping a row asks the hosting HouseDetailActivity to call that row's number. The
 * adapter keeps the caller's list as given, so later changes to it appear only after the caller
 * notifies the adapter.
 */
package com.draretia.house.main.house.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.HouseExpertBean;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class ContactHouseAdapter extends RecyclerView.Adapter<ContactHouseAdapter.ViewHolder> {

  private List<HouseExpertBean> experts;

  public ContactHouseAdapter(List<HouseExpertBean> experts) {
    this.experts = experts;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_house, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    HouseExpertBean bean = experts.get(position);
    // String concatenation turns a null name or number into the text "null" rather than failing.
    holder.mTxt.setText(bean.realname + " " + bean.mobile);
    // The activity found from the item view is cast to HouseDetailActivity, so the rows must be
    // hosted by that screen. The number dialled is the one from the bean captured at bind time.
    holder.mTxt.setOnClickListener(v -> ((HouseDetailActivity) ActivityUtils.getActivity(holder.itemView)).callPhone(bean.mobile));
  }

  @Override
  public int getItemCount() {
    return experts.size();
  }

  static class ViewHolder extends BindingViewHolder {
    @BindView(R.id.txt) TextView mTxt;

    public ViewHolder(View view) {
      super(view);
    }
  }
}
