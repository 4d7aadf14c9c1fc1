/*
 * Paged list screen: initViews asks the subclass for an adapter, attaches it to the rcv
 * RecyclerView with a vertical layout and a LoadMoreScrollListener, then loads while page is 1.
 * onLoadMore raises page by one and loads again, so loadData must read page to fetch the right
 * slice.
 */
package com.draretia.house.base;

import android.support.annotation.CallSuper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.util.LoadMoreScrollListener;

/**
 * 分页列表通用Activity
 */

public abstract class BaseListActivity<T extends PagedController> extends BaseActivity implements LoaderFooterModel.OnLoadMoreListener {

    @BindView(R.id.rcv)            protected RecyclerView mRcv;


    protected int page = 1;

    protected T adapter;


    @Override
    @CallSuper
    public void initViews() {
        initAdapter();
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.addOnScrollListener(new LoadMoreScrollListener(adapter));
        mRcv.setAdapter(adapter);

        loadData();
    }

    public abstract void initAdapter();

    public abstract void loadData();

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }
}
