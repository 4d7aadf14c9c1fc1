/*
 * Epoxy model for a horizontal, page-snapping row of agents. bind sets up the RecyclerView's
 * layout manager and snap helper only once per view. It then installs a new AgentAdapter with
 * cells sized so three fit across the screen. When there are more than three agents it also
 * configures the pull-left layout.
 */
package com.draretia.house.main.house.agent;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.AgentBean;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.PageSnapHelper;
import com.draretia.house.view.leftload.PullLeftLoadMoreLayout;

import java.util.List;

public class AgentModel extends EpoxyModelWithHolder<AgentModel.ViewHolder> {

    /**
     * When null or empty, bind returns right after the RecyclerView setup.
     */
    @EpoxyAttribute
    List<AgentBean> agents;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_house_agent;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // the horizontal list is set up only once per RecyclerView
        if (holder.mRcv.getLayoutManager() == null) {
            holder.mRcv.setLayoutManager(new LinearLayoutManager(holder.mRcv.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // A set fling listener means a snap helper is already attached; attaching another one
        // would throw an IllegalStateException.
        if (holder.mRcv.getOnFlingListener() == null) {
            new PageSnapHelper().attachToRecyclerView(holder.mRcv);
        }

        // Returns before setAdapter, so a reused view keeps any adapter set by an earlier bind.
        if (agents == null || agents.size() == 0) return;

        // Screen width minus 30dp, split three ways; for example, 1080px at 3x density gives
        // (1080-90)/3 = 330px per agent.
        int width = (App.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(App.getContext(), 30)) / 3;
        holder.mRcv.setAdapter(new AgentAdapter(agents, width));

        // Only more than three agents go past the visible width, so the pull-left item width and
        // loading color are set only in that case.
        if (agents.size() > 3) {
            holder.mPullLoadLayout.setItemWidth(width);
            holder.mPullLoadLayout.setFillLoadingColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent));
            holder.mPullLoadLayout.setOnGoListener(new PullLeftLoadMoreLayout.OnGoListener() {
                @Override
                public void onGo() {
                }
            });
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_agent)
        TextView mTxtAgent;
        @BindView(R.id.txt_load_more)
        TextView mTxtLoadMore;
        @BindView(R.id.rcv)
        RecyclerView mRcv;
        @BindView(R.id.pull_load_layout)
        PullLeftLoadMoreLayout mPullLoadLayout;
    }
}
