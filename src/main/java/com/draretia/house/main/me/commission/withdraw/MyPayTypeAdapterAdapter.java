/*
 * Shows payment accounts, held as BankCardBean, in item_my_bank rows with the holder's realname
 * and account number. The adapter keeps the list it was constructed with. setItems clears and
 * refills that list and redraws all rows, and getItems returns it so click handlers can map a
 * position to its account.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.BankCardBean;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class MyPayTypeAdapterAdapter extends RecyclerView.Adapter<MyPayTypeAdapterAdapter.ViewHolder> {
  private List<BankCardBean> items;

  /**
   * The given list is used directly. Whoever created it sees the changes that setItems makes.
   */
  public MyPayTypeAdapterAdapter(List<BankCardBean> items) {
    this.items = items;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bank, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    BankCardBean bean = items.get(position);
    // Unlike MyBankAdapter, the name comes from realname and the number is shown in full, without
    // masking.
    holder.mTxtName.setText(bean.realname);
    holder.mTxtCard.setText(bean.num);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * notifyDataSetChanged rebinds every row, because no per-item changes are worked out.
   */
  public void setItems(List<BankCardBean> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public List<BankCardBean> getItems() {
    return items;
  }

  static class ViewHolder extends BindingViewHolder {
    @BindView(R.id.img_bank)
    ImageView mImgBank;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_card)
    TextView mTxtCard;

    public ViewHolder(View view) {
      super(view);
    }
  }
}
