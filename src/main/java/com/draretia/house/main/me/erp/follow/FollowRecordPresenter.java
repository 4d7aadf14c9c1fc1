/*
 * Turns each page of follow records into FollowRecordModel rows and inserts them just before the
 * loader footer, so the footer stays last. It then hands the page to appendPage.
 */
package com.draretia.house.main.me.erp.follow;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.FollowRecordBean;

import java.util.List;

/**
 * Paged list of follow records for FollowRecordFragment.
 */
public class FollowRecordPresenter extends PagedController<FollowRecordBean> {

    public FollowRecordPresenter(LoaderFooterModel.OnLoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    /**
     * Only forwards to loadData, and handleLoadResult there decides what this page does.
     */
    public void showRecords(List<FollowRecordBean> list, int page) {
        loadData(list, page);
    }

    @Override
    public void loadData(List<FollowRecordBean> list, int page) {
        // When handleLoadResult returns true, no rows are added and appendPage is skipped.
        if (handleLoadResult(list, page)) return;
        // Inserting each row before the footer keeps the server's order, so the first record of
        // the page ends up highest.
        for (FollowRecordBean bean : list) {
            FollowRecordModel model = new FollowRecordModel();
            model.record = bean;
            insertModelBefore(model, loaderModel);
        }
        appendPage(list);
    }
}
