/*
 * RecyclerView adapter over a mutable list of strings used by EditPriceActivity, starting with one
 * blank string appended as the add row. The last row's icon appends another blank string, and each
 * other row's icon removes its own string; both refresh the whole list. Tapping a row's text opens
 * an input dialog through DialogUtils and writes the entered text into the list and the row view.
 * getFilledItems returns the non-empty strings in order.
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
import com.draretia.house.base.StringCallback;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class EditorInfoAdapter extends RecyclerView.Adapter<EditorInfoAdapter.ViewHolder> {
    public List<String> items;

    /**
     * items must be non-null and mutable; it is the caller's list and is changed in place.
     */
    public EditorInfoAdapter(List<String> items) {
        this.items = items;
        //Default last is not filled item for editor
        items.add("");
    }

    @Override
    public EditorInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editor_info, parent, false);
        return new EditorInfoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the final index shows the plus icon, so a list of two strings has one removable row
        // and one add row.
        if (position == getItemCount() - 1) {
            //Last position show add button
            holder.mImg.setImageResource(R.drawable.info_plus);
            holder.mImg.setOnClickListener((v -> {
                items.add("");
                notifyDataSetChanged();
            }));
        } else {
            //Not last position show remove button
            holder.mImg.setImageResource(R.drawable.info_remove);
            holder.mImg.setOnClickListener(v -> {
                // position is the value captured at bind time; the full refresh that follows
                // rebinds every row with fresh positions.
                items.remove(position);
                notifyDataSetChanged();
            });
        }
        holder.mTxt.setText(items.get(position));
        holder.mTxt.setOnClickListener(v -> DialogUtils.showInputDialog(v.getContext(), v.getContext().getString(R.string.editor_info), new StringCallback() {
            @Override
            public void onResult(String content) {
                // Both the list and the visible text are updated here, so no notify call is made
                // for this row.
                items.set(position, content);
                holder.mTxt.setText(content);

            }
        }).show());
    }

    @Override
    public int getItemCount() {
        return items.size();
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
    public List<String> getFilledItems() {
        List<String> content = new ArrayList<>();
        for (String c : items) {
            // TextUtils.isEmpty treats null and "" alike, so untouched blank rows are skipped.
            if (!TextUtils.isEmpty(c))
                content.add(c);
        }
        return content;
    }

}
