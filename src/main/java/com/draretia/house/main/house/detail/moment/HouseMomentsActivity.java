/*
 * Shows a house's news list. start packs the house id and title into the intent. initViews puts
 * the title in the title bar and sets a vertical list, and initData fetches the news for the house
 * id; on success it installs a MomentsAdapter over the returned list. The request is tied to the
 * activity's lifecycle, and failures go to handleError.
 */
package com.draretia.house.main.house.detail.moment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.HouseMomentsBean;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * The news (动态) of one house, newest first as the server sends them. The house id comes in
 * "bundle_all" and the house title, shown in the title bar, in "bundle_title".
 */
public class HouseMomentsActivity extends BaseActivity {

    /**
     * Has no adapter until the first response arrives, so the list stays empty while loading.
     */
    private RecyclerView mRcv;

    /**
     * The house id passed last is the value initData sends to getHouseMoments.
     */
    public static void start(Context context, String url, String title, String houseId) {
        Intent intent = new Intent(context, HouseMomentsActivity.class);
        intent.putExtra("bundle_url", url);
        intent.putExtra("bundle_title", title);
        intent.putExtra("bundle_all", houseId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_moments;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("bundle_title"));
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        // Vertical and not reversed, so items appear in list order.
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // Shown before the request; the success handler hides it before installing the adapter.
        showLoading();
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so a late
        // response never sets an adapter on a destroyed screen.
        App.getInstance().getApi().getHouseMoments(getIntent().getStringExtra("bundle_all"))
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    dismissLoading();
                    // Each response replaces the whole adapter rather than adding to an existing
                    // one.
                    mRcv.setAdapter(new MomentsAdapter(list));
                }, this::handleError);
    }

    /**
     * Static, so it holds no reference to the activity and reads only the list it is given.
     */
    static class MomentsAdapter extends RecyclerView.Adapter<MomentsAdapter.ViewHolder> {
        private List<HouseMomentsBean> moments;

        MomentsAdapter(List<HouseMomentsBean> moments) {
            this.moments = moments;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_moments, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            HouseMomentsBean bean = moments.get(position);
            holder.mTxtTitle.setText(bean.title);
            holder.mTxtContent.setText(bean.content);
            // addtime is shown exactly as received; no parsing happens here.
            holder.mTxtTime.setText(bean.addtime);
        }

        @Override
        public int getItemCount() {
            return moments.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTxtTitle;
            TextView mTxtContent;
            TextView mTxtTime;

            ViewHolder(View itemView) {
                super(itemView);
                mTxtTitle = (TextView) itemView.findViewById(R.id.txt_moments_title);
                mTxtContent = (TextView) itemView.findViewById(R.id.txt_moments_content);
                mTxtTime = (TextView) itemView.findViewById(R.id.txt_moments_time);
            }
        }
    }
}
