/*
 * Binds a list of CustomerCountBean into RecyclerView rows, each showing a name and a formatted
 * total. Tapping a row opens CustomerSourceManagerDetailActivity with that bean's name as the
 * title and its khjb as the category index. setData replaces the whole list and redraws every row.
 */
package com.draretia.house.main.me.erp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.CustomerCountBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

import java.util.List;

public class CustomerCountAdapter extends RecyclerView.Adapter<CustomerCountAdapter.ViewHolder> {

    /**
     * The list is stored as given and not copied. A caller that changes it must call setData
     * afterwards so the rows match.
     */
    private List<CustomerCountBean> items;

    public CustomerCountAdapter(List<CustomerCountBean> items) {
        this.items = items;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_count, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final, so the click lambda captures this row's item. A recycled holder gets a
        // new listener on each bind, which replaces the old one.
        final CustomerCountBean bean = items.get(position);
        holder.mLyt.setOnClickListener(v ->
                CustomerSourceManagerDetailActivity.start(ActivityUtils.getActivity(v), bean.name, bean.khjb));
        holder.mTxtType.setText(bean.name);
        // total fills the placeholder of the customer_count format string; for example, a total of
        // 5 is inserted as 5 into that text.
        holder.mTxtCount.setText(holder.mTxtCount.getContext().getString(R.string.customer_count, bean.total));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<CustomerCountBean> items) {
        this.items = items;
        // Rebinds all rows without item animations.
        notifyDataSetChanged();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_type)
        TextView mTxtType;
        @BindView(R.id.txt_count)
        TextView mTxtCount;
        @BindView(R.id.lyt)
        LinearLayout mLyt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
