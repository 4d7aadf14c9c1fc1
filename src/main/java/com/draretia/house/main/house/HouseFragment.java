/*
 * Drives the House tab. initViews builds the adapter and its head from the banner argument and the
 * saved city. initData starts three requests: index info, buying-guide categories and page 1 of
 * the city's houses. Scrolling to the footer goes through the adapter's loadMore to the fragment's
 * loadMore and then to loadHouses(page + 1). A city picked in LocationActivity comes back through
 * onActivityResult, which reloads the index info and page 1. Every request is dropped when the
 * view is destroyed, and houseRequest lets only the newest house response change the list.
 */
package com.draretia.house.main.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAdapter;
import com.google.gson.reflect.TypeToken;
import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.base.LoaderFooterModelBuilder;
import com.draretia.house.base.Pageable;
import com.draretia.house.bean.AgentBean;
import com.draretia.house.bean.BannerBean;
import com.draretia.house.bean.HouseAndAgentResultBean;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.bean.KnowBean;
import com.draretia.house.di.Injectable;
import com.draretia.house.main.house.agent.AgentModelBuilder;
import com.draretia.house.main.house.buyhouseknow.BuyHouseKnowModelBuilder;
import com.draretia.house.main.house.location.LocationActivity;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.util.LoadMoreScrollListener;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * House tab (open to guests): the head (banners from the start screen, city and search bar, news,
 * ads), the buying-guide categories, the agents strip and the city's houses, ten a page.
 */
public class HouseFragment extends BaseFragment implements Injectable, HouseHeadModel.OnSearchListener {

    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Inject
    IndexApi api;

    private HouseAdapter adapter;
    private String city;
    /**
     * Last page shown successfully; the next load asks for page + 1.
     */
    private int page = 1;
    /**
     * True while a house request is outstanding. It keeps loadMore from sending a second request
     * for the same page.
     */
    private boolean loading;
    /**
     * Sequence number of the latest house request. For example, page 3 is in flight as request 3
     * when the city changes; page 1 goes out as request 4, and when page 3 answers, 3 != 4, so it
     * is dropped.
     */
    private int houseRequest;

    /**
     * bannersJson is the JSON list of BannerBean that SplashActivity hands to MainActivity; it may
     * be null when the banners were not loaded.
     */
    public static HouseFragment newInstance(String bannersJson) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_all", bannersJson);
        HouseFragment fragment = new HouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public void initViews() {
        // Arguments can be absent, and the banner JSON inside them can be null.
        String bannersJson = getArguments() == null ? null : getArguments().getString("bundle_all");
        // Null or empty JSON leaves banners null, and the head then hides its banner.
        List<BannerBean> banners = TextUtils.isEmpty(bannersJson) ? null : App.getInstance().getGson()
                .fromJson(bannersJson, new TypeToken<List<BannerBean>>() {
                }.getType());
        // The city may be null here; requests then send "" and the head shows the location prompt.
        city = LocationService.getCity();
        adapter = new HouseAdapter(this);
        // The head model's setters return the model, so its attributes are set in one chain before
        // the first bind.
        adapter.headModel.setBanners(banners)
                .setContext(this)
                .setOnSearchHouseListener(this)
                .setCity(city);
        mRcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The scroll listener is given the adapter, whose loadMore is the paging hook.
        mRcv.addOnScrollListener(new LoadMoreScrollListener(adapter));
        mRcv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadIndexInfo();
        api.getKnowCategories()
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(RxUtils::toObservable)
                .subscribe(knowBeans -> adapter.setKnows(knowBeans), (Action1<Throwable>) this::handleError);
        loadHouses(1);
    }

    /**
     * News, agents and ads of the current city.
     */
    private void loadIndexInfo() {
        // A null city is sent as an empty string.
        api.getIndexInfo(city == null ? "" : city)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(RxUtils::toObservable)
                .subscribe(info -> adapter.setIndexInfo(info), (Action1<Throwable>) this::handleError);
    }

    private void loadHouses(int toPage) {
        loading = true;
        // Taking the number before subscribing lets each callback tell whether a newer request has
        // replaced it.
        final int request = ++houseRequest;
        api.getIndexHouses(city == null ? "" : city, toPage)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(RxUtils::toObservable)
                .subscribe(houses -> {
                    // A stale response is ignored entirely and leaves loading as the newer request
                    // set it.
                    if (request != houseRequest) return;
                    loading = false;
                    // page moves only on success. If page 4 fails, page stays 3 and the next
                    // loadMore asks for 4 again.
                    page = toPage;
                    adapter.setHouses(houses, toPage);
                }, throwable -> {
                    if (request != houseRequest) return;
                    // Cleared on failure too, or loadMore would stay blocked for good.
                    loading = false;
                    handleError(throwable);
                });
    }

    void loadMore() {
        // A city change calls loadHouses(1) directly and skips this check, so a reload is never
        // blocked by a pending page.
        if (!loading) {
            loadHouses(page + 1);
        }
    }

    @Override
    public void onSelectCity() {
        // Started from the fragment so the result reaches this fragment's onActivityResult.
        startActivityForResult(new Intent(getActivity(), LocationActivity.class), HouseHeadModel.REQUEST_CITY);
    }

    @Override
    public void onSearch(String keyCode) {
        startActivity(new Intent(getActivity(), SearchHouseActivity.class));
        // SearchHouseActivity plays its own entry animation from the search bar.
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data keeps the current city.
        if (requestCode == HouseHeadModel.REQUEST_CITY && resultCode == Activity.RESULT_OK && data != null) {
            // The picked city arrives in the "bundle_all" extra.
            city = data.getStringExtra("bundle_all");
            adapter.setCity(city);
            loadIndexInfo();
            // Page 1 makes setHouses drop every earlier house row before adding the new city's
            // rows.
            loadHouses(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The banner turns only while this tab is shown.
        if (adapter != null) {
            adapter.setStopLoad(hidden);
        }
    }

    /**
     * Head, buying guide and agents on top, then the houses and the load-more footer. The guide
     * and the agents are put in once their data has come.
     */
    static class HouseAdapter extends EpoxyAdapter implements Pageable {
        /**
         * Visible to the fragment, which sets banners, listener and city on it right after
         * construction.
         */
        final HouseHeadModel_ headModel = new HouseHeadModel_();
        private final BuyHouseKnowModelBuilder knowModel = new BuyHouseKnowModelBuilder();
        private final AgentModelBuilder agentModel = new AgentModelBuilder();
        private final LoaderFooterModelBuilder loaderModel = new LoaderFooterModelBuilder();
        private final List<HouseItemModel_> houseModels = new ArrayList<>();
        private final HouseFragment fragment;

        HouseAdapter(HouseFragment fragment) {
            this.fragment = fragment;
            // With diffing enabled, changes made through the adapter's model methods are sent to
            // the list as item changes.
            enableDiffing();
            // The footer starts in loader type 1, before any page has come.
            loaderModel.setLoaderType(1);
            // The order becomes head, guide, agents, houses, footer: the guide goes after the
            // head, agents after the guide or head, and houses before the footer.
            addModels(headModel, loaderModel);
        }

        void setCity(String city) {
            headModel.setCity(city);
            notifyModelChanged(headModel);
        }

        void setStopLoad(boolean stopLoad) {
            headModel.setStopLoad(stopLoad);
            notifyModelChanged(headModel);
        }

        /**
         * Called for each index response, so it also refreshes the head's news and ads after a
         * city change.
         */
        void setIndexInfo(HouseAndAgentResultBean info) {
            headModel.setNews(info.news).setAds(info.ad_pic);
            notifyModelChanged(headModel);
            List<AgentBean> agents = info.agent;
            if (agents != null && agents.size() > 0) {
                agentModel.agentBeans(agents);
                if (models.contains(agentModel)) {
                    notifyModelChanged(agentModel);
                } else {
                    // If agents come before the guide, they go right after the head; the guide is
                    // then put after the head as well, so the order is still head, guide, agents.
                    insertModelAfter(agentModel, models.contains(knowModel) ? knowModel : headModel);
                }
            } else if (models.contains(agentModel)) {
                // A city with no agents removes the strip left from the previous city.
                removeModel(agentModel);
            }
        }

        void setKnows(List<KnowBean> knows) {
            // An empty or null list is ignored, and any guide already shown stays.
            if (knows == null || knows.size() == 0) return;
            knowModel.datas(knows);
            if (models.contains(knowModel)) {
                notifyModelChanged(knowModel);
            } else {
                insertModelAfter(knowModel, headModel);
            }
        }

        void setHouses(List<HouseBean> houses, int page) {
            // Page 1 means a fresh list, so every tracked house row is removed first.
            if (page == 1) {
                for (HouseItemModel_ model : houseModels) {
                    removeModel(model);
                }
                houseModels.clear();
            }
            for (HouseBean house : houses) {
                HouseItemModel_ model = new HouseItemModel_()
                        .setHouseBean(house)
                        .setNotInFoot(true)
                        .setActivity(fragment.getActivity());
                houseModels.add(model);
                // Each row goes just before the footer, so rows keep the order the server sent.
                insertModelBefore(model, loaderModel);
            }
            // Fewer than ten rows means this was the last page.
            loaderModel.setLoaderType(houses.size() < 10 ? 2 : 1);
            loaderModel.setLoadCount(page);
            notifyModelChanged(loaderModel);
        }

        @Override
        public void loadMore() {
            // The fragment is asked for another page only while the footer's load state is 1.
            if (loaderModel.getLoadState() == 1) {
                fragment.loadMore();
            }
        }
    }
}
