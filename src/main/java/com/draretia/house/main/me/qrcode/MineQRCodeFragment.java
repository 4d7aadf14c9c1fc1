/*
 * Shows one tab's poster backgrounds in a three-column grid. The tab position stored by
 * newInstance is sent, plus one, to getQrBackgrounds. The returned list becomes a
 * MineQRCodeAdapter.
 */
package com.draretia.house.main.me.qrcode;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.di.Injectable;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

public class MineQRCodeFragment extends BaseFragment implements Injectable {

    @Inject
    IndexApi indexApi;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    /**
     * The type is the tab position, 0 to 2 as given by MineQRCodePagerAdapter, and is stored under
     * "bundle_all".
     */
    public static MineQRCodeFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("bundle_all", type);
        MineQRCodeFragment instance = new MineQRCodeFragment();
        instance.setArguments(b);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_recycler_view;
    }

    @Override
    public void initViews() {
        mRcv.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        showLoading();
        // Sends type + 1 as text, so tab 0 asks for "1", tab 1 for "2" and tab 2 for "3". The
        // request is dropped once the fragment's view is destroyed.
        indexApi.getQrBackgrounds(String.valueOf(getArguments().getInt("bundle_all") + 1))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.toSchedulerTransformer())
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    // The loading indicator is hidden here on success; errors go to handleError
                    // instead.
                    hideLoading();
                    mRcv.setAdapter(new MineQRCodeAdapter(list));
                }, this::handleError);
    }
}
