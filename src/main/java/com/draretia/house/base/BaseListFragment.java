/*
 * Fragment form of the paged list: initViews gets the subclass adapter, sets a vertical layout
 * manager, a LoadMoreScrollListener and the adapter on rcv, then calls loadData while page is 1.
 * onLoadMore advances page and reloads, leaving loadData to fetch the current page.
 */
package com.draretia.house.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.util.LoadMoreScrollListener;

/**
 * 分页列表通用Fragment
 */

public abstract class BaseListFragment<T extends PagedController> extends BaseFragment implements LoaderFooterModel.OnLoadMoreListener {

    @BindView(R.id.rcv)
    public RecyclerView mRcv;

    protected T adapter;
    protected int page = 1;

    @Override
    public void initViews() {
        initAdapter();
        mRcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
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
