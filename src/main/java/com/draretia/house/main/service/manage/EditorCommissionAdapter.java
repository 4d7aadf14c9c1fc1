/*
 * RecyclerView adapter over a mutable list of CommissionBean entries, starting with one extra
 * blank entry appended as the add row. Each row shows the entry's price. Its icon is a plus on the
 * last row, which appends a new blank entry, and a minus on the others, which removes that entry.
 * Tapping the text asks the hosting EditCommissionActivity to open the input screen, and that
 * activity later calls updateItem with the returned entry. getFilledItems yields only entries with
 * a non-empty price.
 */
package com.draretia.house.main.service.manage;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.CommissionBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class EditorCommissionAdapter extends RecyclerView.Adapter<EditorCommissionAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, changed directly by the constructor and the click
     * handlers.
     */
    public List<CommissionBean> items;

    /**
     * items must be non-null and mutable, since a blank entry is added to it at once.
     */
    public EditorCommissionAdapter(List<CommissionBean> items) {
        this.items = items;
        //Default last is not filled item for editor
        items.add(new CommissionBean());
    }

    @Override
    public EditorCommissionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editor_info, parent, false);
        return new EditorCommissionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add icon goes on the last index only. For example, with 3 items, rows 0 and 1 get
        // remove icons and row 2 gets the plus.
        if (position == getItemCount() - 1) {
            //Last position show add button
            holder.mImg.setImageResource(R.drawable.info_plus);
            holder.mImg.setOnClickListener((v -> {
                items.add(new CommissionBean());
                // A full refresh rebinds every row, so each row's captured position and icon are
                // recomputed after the size changes.
                notifyDataSetChanged();
            }));
        } else {
            //Not last position show remove button
            holder.mImg.setImageResource(R.drawable.info_remove);
            holder.mImg.setOnClickListener(v -> {
                items.remove(position);
                notifyDataSetChanged();
            });
        }
        CommissionBean bean = items.get(position);
        // A null or empty price shows as empty text.
        holder.mTxt.setText(TextUtils.isEmpty(bean.price) ? "" : bean.price);
        holder.mTxt.setOnClickListener(v->{
            // The cast assumes the row is hosted by EditCommissionActivity.
            EditCommissionActivity activity = (EditCommissionActivity) ActivityUtils.getActivity(v);
            activity.openCommissionInput(bean,position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the entry in place and redraws just that row. Filling the last row does not add a
     * new blank row.
     */
    public void updateItem(CommissionBean bean, int position) {
        items.set(position,bean);
        notifyItemChanged(position);
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;
        @BindView(R.id.img)
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * @return items that user input filled
     */
    public List<CommissionBean> getFilledItems() {
        List<CommissionBean> content = new ArrayList<>();
        for (CommissionBean c : items) {
            // Kept entries stay in list order and are the same objects held in items.
            if (!TextUtils.isEmpty(c.price))
                content.add(c);
        }
        return content;
    }

}
