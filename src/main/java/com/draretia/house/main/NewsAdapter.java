/*
 * Feeds a RecyclerView with news rows that repeat without end: the item count is reported as
 * Integer.MAX_VALUE, and each position is mapped back into the list by remainder. Binding fills in
 * the title, date and image. A tap on a row opens WebActivity with the item's link and a
 * JSON-encoded ShareBean, so the page can be shared.
 */
package com.draretia.house.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.NewsBean;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.util.ImageLoader;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private List<NewsBean> newsList;

    public NewsAdapter(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_house_news, parent, false);
        return new NewsAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.ViewHolder holder, int position) {
        // For example, position 7 with 3 items shows item 1. The list must not be empty, since a
        // remainder by zero throws ArithmeticException.
        final NewsBean item = newsList.get(position % newsList.size());
        holder.mTxtTitle.setText(item.title);
        holder.mTxtDate.setText(item.addtime);
        ImageLoader.loadWithType(holder.mImg, item.thumb, 1);

        holder.itemView.setOnClickListener(view -> {
            ShareBean shareBean = new ShareBean(item.title, item.linkurl, item.thumb, item.daodu);
            // The share data travels as a Gson string extra. WebActivity parses it back into a
            // ShareBean to show its share button.
            WebActivity.startWithShare(item.linkurl, "热点资讯", holder.itemView.getContext(), App.getInstance().getGson().toJson(shareBean));
        });
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.txt_go)
        TextView mTxtGo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
