/*
 * Shows bank cards in a RecyclerView, one item_my_bank row per card, with its icon, name and
 * masked number. The list passed to the constructor is kept, not copied. setItems clears and
 * refills that same list, and getItems returns it, so callers index the live contents that the
 * rows display.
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
import com.draretia.house.util.ImageLoader;

import java.util.List;

public class MyBankAdapter extends RecyclerView.Adapter<MyBankAdapter.ViewHolder> {

  private List<BankCardBean> items;

  public MyBankAdapter(List<BankCardBean> items) {
    this.items = items;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bank, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // bean.num must be non-null and at least four characters long, or the substring below throws.
    // For example, "1234567890" is shown as "**** **** **** **** 7890".
    BankCardBean bean = items.get(position);
    ImageLoader.load(holder.mImgBank, bean.icon);
    holder.mTxtName.setText(bean.name);
    // Only the last four digits of the card number are shown.
    holder.mTxtCard.setText("**** **** **** **** " + bean.num.substring(bean.num.length() - 4, bean.num.length()));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Clears before it adds, so passing in the list returned by getItems would leave the adapter
   * empty.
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
