/*
 * A horizontal strip of sub-titles in which taps keep a single highlighted entry. The selected
 * flag lives on the beans themselves, so the list passed in is changed. The constructor marks the
 * starting index, and a tap on an unselected row moves the mark and redraws every row.
 * getSelectedName reads the mark back.
 */
package com.draretia.house.main.house.know;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.R;
import com.draretia.house.bean.KnowSubTitleBean;

import java.util.List;

public class KnowTitleAdapter extends RecyclerView.Adapter<KnowTitleAdapter.ViewHolder> {

    private List<KnowSubTitleBean> titles;

    public KnowTitleAdapter(int selected, List<KnowSubTitleBean> titles) {
        this.titles = titles;
        // Only this entry is set to true, and flags already set on other beans are left as they
        // are.
        this.titles.get(selected).selected = true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_know_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTxt.setText(titles.get(position).name);
        // setSelected puts the text view in its selected state, which state-based colors or
        // drawables can react to.
        holder.mTxt.setSelected(titles.get(position).selected);
        holder.mTxt.setOnClickListener(
                view -> {
                    // Tapping the row that is already selected does nothing. With three titles and
                    // index 0 selected, tapping index 2 leaves the flags as false, false, true.
                    if (!titles.get(position).selected) {
                        int count = getItemCount();
                        for (int i = 0; i < count; i++) {
                            titles.get(i).selected = (i == position ? true
                                    : false);
                        }
                        // Every row is rebound so the old highlight is cleared along with the new
                        // one drawn.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Returns the name of the first flagged entry in list order.
     */
    public String getSelectedName() {
        int size = titles.size();
        for (int i = 0; i < size; i++) {
            if (titles.get(i).selected) {
                return titles.get(i).name;
            }
        }
        // Reached only when no entry is flagged.
        return "";
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
