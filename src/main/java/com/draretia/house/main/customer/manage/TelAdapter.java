/*
 * Lists phone numbers, one plain text row each from item_text, in the order of the given list.
 */
package com.draretia.house.main.customer.manage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class TelAdapter extends RecyclerView.Adapter<TelAdapter.ViewHolder> {

    /**
     * Held by reference, so the rows read the caller's list; edits to it show only after a notify
     * call.
     */
    private List<String> tels;

    public TelAdapter(List<String> tels) {
        this.tels = tels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes tels directly and ranges from 0 to one less than the size reported by
        // getItemCount.
        holder.mTxt.setText(tels.get(position));
    }

    @Override
    public int getItemCount() {
        return tels.size();
    }


    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;

        public ViewHolder(View v) {
            super(v);
        }
    }

}
