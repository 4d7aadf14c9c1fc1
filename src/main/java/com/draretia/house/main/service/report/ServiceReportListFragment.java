/*
 * Shows one status tab of service reports, fetching pages from the API service and reloading when
 * report events arrive on EventBus. initAdapter must run before loadData because it reads the tab
 * position and creates the controller; the fragment itself serves as the controller's load-more
 * and change listener. Tapping change opens the detail screen, and its OK result is posted back as
 * a ResearchReportBean that this tab and the other tabs receive in onEvent. The EventBus
 * registration made in initAdapter is released in onDestroyView.
 */
package com.draretia.house.main.service.report;

import android.content.Intent;
import android.os.Bundle;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListFragment;
import com.draretia.house.bean.ResearchReportBean;
import com.draretia.house.bean.ServiceReportSettingBean;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import io.rong.eventbus.EventBus;

/**
 * Reports of one status (page position 0 to 5 is state_id 1 to 6), filtered by the keyword of
 * ServiceReportSettingActivity. The first page also sets the count on the activity's tab.
 */
public class ServiceReportListFragment extends BaseListFragment<ServiceReportListController> implements ChangeListener {

    private static final int REQUEST_CHANGE = 1;
    private int position;

    public static ServiceReportListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("bundle_index", position);
        ServiceReportListFragment fragment = new ServiceReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_recycler_view;
    }

    @Override
    public void initAdapter() {
        position = getArguments().getInt("bundle_index");
        adapter = new ServiceReportListController(this, this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        String userId = App.getInstance().getUserBean().getID();
        String keyword = ServiceReportSettingActivity.keyword;
        // Only the first page also fetches the total for this tab's count.
        if (page == 1) {
            App.getInstance().getApiService().getReportTotal(userId, position + 1, keyword)
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(total -> ((ServiceReportSettingActivity) getActivity()).setTabCount(position, total.total),
                            this::handleError);
        }
        // A lambda reading the page field would see its value at response time, which onEvent may
        // have reset to 1; the copy ties the rows to the page actually requested.
        final int requestedPage = page;
        App.getInstance().getApiService().getReportSettings(userId, position + 1, keyword, requestedPage)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> adapter.loadData(list, requestedPage), this::handleError);
    }

    /**
     * A search (index -1) reloads every page; otherwise the pages named in index reload.
     */
    public void onEvent(ResearchReportBean bean) {
        if (bean.index == null) return;
        for (int index : bean.index) {
            // The early return reloads at most once even if the event lists this tab twice.
            if (index == -1 || index == position) {
                page = 1;
                loadData();
                return;
            }
        }
    }

    @Override
    public void onChange(ServiceReportSettingBean bean) {
        Intent intent = new Intent(getActivity(), ServiceReportSettingDetailActivity.class);
        // Passed as Gson JSON under the bundle_all key, the same key ActivityUtils uses.
        intent.putExtra("bundle_all", App.getInstance().getGson().toJson(bean));
        startActivityForResult(intent, REQUEST_CHANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns the saved state_id (999 after a profile edit only): this page
        // and the page of the new state reload.
        if (requestCode == REQUEST_CHANGE && resultCode == android.app.Activity.RESULT_OK) {
            // For example, a saved state_id of 3 posts the second value 2, the index of that tab;
            // a missing extra reads as 0 and gives -1, the same value a search posts.
            EventBus.getDefault().post(new ResearchReportBean(position, data.getIntExtra("bundle_index", 0) - 1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
