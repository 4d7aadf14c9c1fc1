/*
 * Appends each loaded page of follow-up entries above the load-more footer; setData is only
 * another name for loadData.
 */
package com.draretia.house.main.service.report.record;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.ReportFollowBean;

import java.util.List;

/**
 * Paged follow-up entries of one report, one FollowRecordModel per entry.
 */
public class FollowRecordAdapter extends PagedController<ReportFollowBean> {

    public FollowRecordAdapter(LoaderFooterModel.OnLoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    public void setData(List<ReportFollowBean> beans, int page) {
        loadData(beans, page);
    }

    @Override
    public void loadData(List<ReportFollowBean> beans, int page) {
        // A true result from handleLoadResult ends the call with no rows inserted and no
        // appendPage.
        if (handleLoadResult(beans, page)) return;
        for (ReportFollowBean bean : beans) {
            // Keeps the footer as the last row.
            insertModelBefore(new FollowRecordModel(bean), loaderModel);
        }
        appendPage(beans);
    }
}
