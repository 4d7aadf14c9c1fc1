/*
 * Shows one agent as a fixed list of labelled rows. Row i takes types[i] as its label, and rows 0
 * to 4 each take one agent field as content. The row count comes from the types array, so the
 * array's order must match the switch cases. Only the mobile row reacts to taps, and a tap asks
 * the hosting BaseActivity to call that number.
 */
package com.draretia.house.main.service.agent;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.MyAgentBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;

public class MyAgentDetailAdapter extends RecyclerView.Adapter<MyAgentDetailAdapter.ViewHolder> {

    private String[] types;
    private MyAgentBean agent;

    public MyAgentDetailAdapter(MyAgentBean agent, String[] types) {
        this.agent = agent;
        this.types = types;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_store_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTxtType.setText(types[position]);

        // Holders are reused, so the listener is cleared first; otherwise a recycled mobile row
        // would still dial when it is shown at another position.
        holder.mTxtContent.setOnClickListener(null);
        switch (position){
            case 0:
                holder.mTxtContent.setText(agent.name);
                break;
            case 1:
                holder.mTxtContent.setText(agent.nickname);
                break;
            case 2:
                holder.mTxtContent.setText(agent.account);
                break;
            case 3:
                holder.mTxtContent.setText(agent.mobile);
                // The activity is looked up from the view at click time and cast to BaseActivity,
                // so this list must be hosted in a BaseActivity.
                holder.mTxtContent.setOnClickListener(v -> ((BaseActivity)(ActivityUtils.getActivity(holder.mTxtContent))).callPhone(agent.mobile));
                break;
            case 4:
                holder.mTxtContent.setText(agent.level);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count equals types.length; for example, five labels give rows 0 to 4, one for each
        // case of the switch.
        return types.length;
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_type)
        TextView mTxtType;
        @BindView(R.id.txt_content)
        TextView mTxtContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
