/*
 * Feeds a list of BranchOfficeBean items into a RecyclerView, one text row per branch showing its
 * ssgs value. RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass to the typed
 * createItemViewHolder and bindItemView. The list is kept by reference and exposed through
 * getBranches, so a click handler can turn an adapter position back into the branch it shows.
 */
package com.draretia.house.main.setting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.BranchOfficeBean;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class CompanySelectAdapter extends RecyclerView.Adapter {

    private List<BranchOfficeBean> branches;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItemView((ViewHolder)v,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public CompanySelectAdapter(List<BranchOfficeBean> branches) {
        this.branches = branches;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // still passed so the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_select, parent, false);

        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, int position) {
        BranchOfficeBean bean = branches.get(position);
        holder.mTxt.setText(bean.ssgs);
    }

    public List<BranchOfficeBean> getBranches() {
        return branches;
    }

    @Override
    public int getItemCount() {
        // The count reads the stored list directly, so it always matches what getBranches hands to
        // click handlers.
        return branches.size();
    }

    /**
     * mTxt is filled by the generated CompanySelectAdapter$ViewHolder_ViewBinding, so it must not
     * be used before that binding runs.
     */
    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
