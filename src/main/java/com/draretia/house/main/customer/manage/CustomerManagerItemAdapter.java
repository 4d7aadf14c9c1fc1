/*
 * Renders a customer list as rows of name, first phone number, date, description and a shared
 * state label. Each row opens CustomerManagerDetailActivity with the row's bean turned into JSON
 * by the app's Gson, so the detail screen receives the whole record as one string.
 */
package com.draretia.house.main.customer.manage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.CustomerManagerBean;
import com.draretia.house.main.customer.manage.detail.CustomerManagerDetailActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class CustomerManagerItemAdapter extends RecyclerView.Adapter<CustomerManagerItemAdapter.ViewHolder> {

    private List<CustomerManagerBean> beans;
    /**
     * One text shown in the state column of every row; the fragment passes its tab title here.
     */
    private String state;
    private BaseActivity activity;

    public CustomerManagerItemAdapter(BaseActivity activity, List<CustomerManagerBean> beans, String state) {
        this.beans = beans;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_manager_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerManagerBean bean = beans.get(position);
        holder.mTxtDate.setText(bean.go_off);
        holder.mTxtDesc.setText(bean.lp);
        holder.mTxtName.setText(bean.customer);

        // Numbers are separated by "|"; only the first is shown, with a hint when there are more
        String[] phones = bean.phone.split("\\|");
        // For a phone value of "111|222|333" the split gives three parts, so the row shows "111"
        // followed by the more hint; a single number is shown alone.
        holder.mTxtTel.setText(phones[0] + (phones.length > 1 ? "    更多" : ""));

        holder.mTxtState.setText(state);

        // Holders are recycled, so the listener is set again on every bind; capturing bean means a
        // click sends the record bound at that moment.
        holder.itemView.setOnClickListener(v -> ActivityUtils.startActivityWithBundle(holder.itemView.getContext(), CustomerManagerDetailActivity.class, App.getInstance().getGson().toJson(bean)));
    }

    @Override
    public int getItemCount() {
        // Size of the list given at construction; the adapter holds the caller's list itself, so
        // changes to it show only after a notify call.
        return beans.size();
    }


    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_tel)
        TextView mTxtTel;
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.txt_desc)
        TextView mTxtDesc;
        @BindView(R.id.txt_state)
        TextView mTxtState;
        @BindView(R.id.img_go)
        ImageView mImgGo;

        public ViewHolder(View v) {
            super(v);
        }
    }


}
