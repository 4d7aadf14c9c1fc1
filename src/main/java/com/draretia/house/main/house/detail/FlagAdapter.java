/*
 * Shows flag strings as coloured tags, up to four of them. Each position from 0 to 3 gets its own
 * pair of text and background colours. getItemCount caps the count, so only the first four entries
 * of the list are ever bound.
 */
package com.draretia.house.main.house.detail;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.ViewHolder> {

  private List<String> flags;

  public FlagAdapter(List<String> flags) {
    this.flags = flags;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_detail_flag, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.mTxt.setText(flags.get(position));

    // Position 0 keeps these defaults, and the switch replaces them for positions 1 to 3. Because
    // getItemCount never exceeds 4, no other position reaches this code.
    int textColorId = R.color.house_detail_text_0;
    int bgColorId = R.color.house_detail_bg_0;
    switch (position) {
      case 1:
        textColorId = R.color.house_detail_text_1;
        bgColorId = R.color.house_detail_bg_1;
        break;
      case 2:
        textColorId = R.color.house_detail_text_2;
        bgColorId = R.color.house_detail_bg_2;
        break;
      case 3:
        textColorId = R.color.house_detail_text_3;
        bgColorId = R.color.house_detail_bg_3;
        break;
    }
    // ContextCompat resolves the colour resource ids to colour ints through the item's context.
    holder.mTxt.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), bgColorId));
    holder.mTxt.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), textColorId));
  }

  @Override
  public int getItemCount() {
    // Works like Math.min(size, 4): six flags show four, two flags show two, and an empty list
    // shows none.
    return flags.size() <= 4 ? flags.size() : 4;
  }

  static class ViewHolder extends BindingViewHolder {
    @BindView(R.id.txt) TextView mTxt;

    public ViewHolder(View view) {
      super(view);
    }
  }
}
