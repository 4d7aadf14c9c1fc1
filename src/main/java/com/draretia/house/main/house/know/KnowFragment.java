/*
 * One pager page: a horizontal strip of sub-titles above a paged list of articles. newInstance
 * stores this page's sub-title beans as JSON, along with the title the activity was opened with.
 * initAdapter parses them, picks the sub-title whose name matches that title, stores its id in
 * categoryId and creates the KnowContentController. Tapping a sub-title changes categoryId,
 * updates the activity header and reloads from page 1. loadData requests the current page for
 * categoryId and hands the results to the controller, tagged with the highlighted sub-title name.
 */
package com.draretia.house.main.house.know;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListFragment;
import com.draretia.house.bean.KnowSubTitleBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RecyclerItemClickListener;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import rx.functions.Action1;

public class KnowFragment extends BaseListFragment<KnowContentController> {

    @BindView(R.id.rcv_title)
    RecyclerView mRcvTitle;

    private KnowTitleAdapter titleAdapter;
    private String categoryId;
    private LinearLayoutManager layoutManager;

    public static KnowFragment newInstance(String title, List<KnowSubTitleBean> knowBeans) {
        Bundle bundle = new Bundle();
        // The list is stored as a JSON string in the arguments and parsed back with a TypeToken in
        // initAdapter.
        bundle.putString("bundle_all", App.getInstance().getGson().toJson(knowBeans));
        bundle.putString("bundle_title", title);
        KnowFragment fragment = new KnowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_know;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initAdapter() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRcvTitle.setLayoutManager(layoutManager);
        List<KnowSubTitleBean> titleBeans = App.getInstance().getGson()
                                               .fromJson(getArguments().getString("bundle_all"), new
                                                       TypeToken<List<KnowSubTitleBean>>() {
                                                       }.getType());
        String type = getArguments().getString("bundle_title");
        // Falls back to index 0 when nothing matches; for example, title X with names A, X, B
        // selects 1. The list needs at least one bean, because get(position) runs either way.
        int position = 0;
        int size = titleBeans.size();
        for (int i = 0; i < size; i++) {
            if (type.equals(titleBeans.get(i).name)) {
                position = i;
                break;
            }
        }
        categoryId = titleBeans.get(position).id;
        // The adapter's constructor sets the selected flag on titleBeans itself, so the parsed
        // beans now carry the highlight.
        titleAdapter = new KnowTitleAdapter(position, titleBeans);
        mRcvTitle.setAdapter(titleAdapter);
        // Index 0 is visible from the start, so scrolling is only needed for a later item.
        if (position != 0) {
            mRcvTitle.smoothScrollToPosition(position);
        }
        mRcvTitle.addOnItemTouchListener(new RecyclerItemClickListener(mRcvTitle) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // The tapped bean's id drives the next request. The highlight itself is moved by
                // KnowTitleAdapter's own click listener.
                KnowSubTitleBean titleBean = titleBeans.get(holder.getAdapterPosition());
                categoryId = titleBean.id;
                ((KnowActivity) getActivity()).showTitle(titleBean.name);
                // Paging restarts at the first page for the new category.
                page = 1;
                loadData();
            }
        });
        // The fragment is passed as the load-more listener the controller's footer reports to.
        adapter = new KnowContentController(this);
        mRcv.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable
                .divider_customer_state));
    }

    @Override
    public void loadData() {
        // The request uses the current categoryId and page. bindUntilEvent drops the subscription
        // when the fragment's view is destroyed, so results do not arrive after the view is gone.
        App.getInstance().getApi().getKnowContents("1", categoryId, page).compose(RxUtils.toSchedulerTransformer())
           .flatMap(RxUtils::toObservable).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
           .subscribe(doctorBeans -> {
                       // The selected name is read when the response arrives, so items are tagged
                       // with whatever sub-title is highlighted at that moment.
                       hideLoading();
                       ((KnowContentController) adapter).addContentModels(doctorBeans, page,
                               titleAdapter.getSelectedName());
                   }
                   , (Action1<Throwable>) this::handleError);
    }


}
