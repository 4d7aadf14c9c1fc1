/*
 * Shows a list of AgentBean entries in a RecyclerView. Each row is inflated from
 * item_house_agent_item, its icon is resized to an iconSize square, and the image, realname and
 * ssgs are filled from the bean. Tapping a row opens AgentHomeActivity for that agent. The list is
 * held by reference, so after changing it the caller must notify the adapter.
 */
package com.draretia.house.main.house.agent;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.R;
import com.draretia.house.bean.AgentBean;
import com.draretia.house.util.ImageLoader;

import java.util.List;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.ViewHolder> {
    private List<AgentBean> agents;
    private int iconSize;

    public AgentAdapter(List<AgentBean> agents, int iconSize) {
        this.agents = agents;
        this.iconSize = iconSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the root proper layout params, and
        // the row is then added by the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_agent_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AgentBean agentBean = agents.get(position);
        // Width and height are written into the icon's existing layout params before the image
        // loads. This relies on the layout having given the icon params.
        holder.mIcon.getLayoutParams().height = iconSize;
        holder.mIcon.getLayoutParams().width = iconSize;
        ImageLoader.loadWithType(holder.mIcon, agentBean.userimg, 1);
        holder.mTxtName.setText(agentBean.realname);
        holder.mTxtDesc.setText(agentBean.ssgs);
        // The lambda captures this position's bean, so a rebound holder gets a listener for its
        // new bean.
        holder.itemView.setOnClickListener(v -> AgentHomeActivity.launch(holder.itemView.getContext(),agentBean.id,agentBean.realname));
    }

    @Override
    public int getItemCount() {
        // agents must not be null. An empty list shows no rows.
        return agents.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_flag)
        TextView mTxtFlag;
        @BindView(R.id.txt_desc)
        TextView mTxtDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
