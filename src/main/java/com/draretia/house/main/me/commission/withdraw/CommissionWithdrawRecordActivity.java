/*
 * Loads the user's withdrawal history page by page into a vertical list. initData fetches page 1,
 * and LoadMoreScrollListener calls loadMore near the end of the list. loadMore raises the page and
 * fetches again unless a request is running or the last page came back short. Each reply is
 * appended to the records list that the adapter reads, and then the whole adapter is refreshed. A
 * failed request steps the page back, so the same page is asked for next time.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.support.v7.widget.LinearLayoutManager;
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
import com.draretia.house.base.Pageable;
import com.draretia.house.bean.CommissionWithdrawBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.LoadMoreScrollListener;
import com.draretia.house.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's withdrawals (amount, account type, state, time), ten a page; scrolling to
 * the end loads the next page.
 */
public class CommissionWithdrawRecordActivity extends BaseActivity implements Pageable {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    /**
     * The adapter reads this same list, so appending here and notifying is enough to show new
     * rows; the code never clears it.
     */
    private final List<CommissionWithdrawBean> records = new ArrayList<>();
    private RecordAdapter adapter;
    private int page = 1;
    /**
     * Set while a page is being fetched, and once a short page shows there is no more.
     */
    private boolean loading;
    /**
     * Set from each reply's size; once a short page sets it, loadMore starts no further fetch, so
     * it stays true.
     */
    private boolean noMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.withdraw_record);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_lyt_line));
        adapter = new RecordAdapter(records);
        mRcv.setAdapter(adapter);
        mRcv.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void loadMore() {
        // Both checks keep a burst of scroll events from raising the page twice or asking past the
        // last page.
        if (!loading && !noMore) {
            page++;
            loadData();
        }
    }

    private void loadData() {
        // Set before subscribing, so loadMore calls made during the request are ignored.
        loading = true;
        App.getInstance().getApiService().getWithdrawRecords(App.getInstance().getUserBean().getID(), page)
                .compose(RxUtils.toSchedulerTransformer()).compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    loading = false;
                    // Ten is the page size assumed here: a reply of 7 items marks the end, while
                    // exactly 10 allows one more fetch, which may come back empty.
                    noMore = list.size() < 10;
                    records.addAll(list);
                    // notifyDataSetChanged rebinds every row, not only the appended ones.
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    loading = false;
                    // Undoes loadMore's step so that a retry asks for the same page: a failed page
                    // 3 goes back to 2, and a failed first page stays at 1.
                    page = Math.max(1, page - 1);
                    handleError(throwable);
                });
    }

    /**
     * Static, so it holds no reference to the activity; it binds one withdrawal per row from the
     * shared list.
     */
    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
        private List<CommissionWithdrawBean> items;

        RecordAdapter(List<CommissionWithdrawBean> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CommissionWithdrawBean bean = items.get(position);
            // Type "2" is a bank card and "1" WeChat, as in WithdrawActivity; anything else is Alipay.
            if ("2".equals(bean.type)) {
                holder.mTxtType.setText("银行卡");
            } else {
                holder.mTxtType.setText("1".equals(bean.type) ? R.string.we_chat : R.string.ali_pay);
            }
            holder.mTxtMoney.setText(bean.amount);
            holder.mTxtState.setText(bean.state_name);
            holder.mTxtTime.setText(bean.create_time);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTxtType;
            TextView mTxtMoney;
            TextView mTxtState;
            TextView mTxtTime;

            ViewHolder(View view) {
                super(view);
                mTxtType = view.findViewById(R.id.txt_type);
                mTxtMoney = view.findViewById(R.id.txt_money);
                mTxtState = view.findViewById(R.id.txt_state);
                mTxtTime = view.findViewById(R.id.txt_time);
            }
        }
    }
}
