/*
 * Lists agents with their name, area and level, and opens the detail screen for the tapped agent.
 * Each bind shortens the three texts and attaches a listener that passes the whole bean,
 * serialized to JSON, to MyAgentDetailActivity.
 */
package com.draretia.house.main.service.agent;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.MyAgentBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.TextEllipsizer;

import java.util.List;

public class MyAgentAdapter extends RecyclerView.Adapter<MyAgentAdapter.ViewHolder> {

    /**
     * Held as passed in; MyAgentActivity builds a new adapter for each result.
     */
    private List<MyAgentBean> items;

    public MyAgentAdapter(List<MyAgentBean> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_agent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyAgentBean bean = items.get(position);
        // Each field goes through TextEllipsizer.ellipsize with a limit of 5 before display, while
        // the unshortened bean is what the detail screen receives.
        holder.mName.setText(TextEllipsizer.ellipsize(bean.name, 5));
        holder.mArea.setText(TextEllipsizer.ellipsize(bean.area, 5));
        holder.mLevel.setText(TextEllipsizer.ellipsize(bean.level, 5));
        // The lambda captures this bind's bean, so a tap opens the agent shown at binding time;
        // MyAgentDetailActivity parses its "bundle_all" extra back into a MyAgentBean.
        holder.mLyt.setOnClickListener(view -> ActivityUtils.startActivityWithBundle(view.getContext(), MyAgentDetailActivity.class,
                App.getInstance().getGson().toJson(bean)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.area)
        TextView mArea;
        @BindView(R.id.level)
        TextView mLevel;
        @BindView(R.id.lyt)
        LinearLayout mLyt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
