/*
 * Appends each loaded page of report settings as rows above the load-more footer, handing every
 * row the same change listener.
 */
package com.draretia.house.main.service.report;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.ServiceReportSettingBean;

import java.util.List;

/**
 * Paged rows of one report status. Each row reports its change button to the given listener.
 */
public class ServiceReportListController extends PagedController<ServiceReportSettingBean> {

    private ChangeListener changeListener;

    public ServiceReportListController(LoaderFooterModel.OnLoadMoreListener loadMoreListener, ChangeListener changeListener) {
        super(loadMoreListener);
        this.changeListener = changeListener;
    }

    @Override
    public void loadData(List<ServiceReportSettingBean> items, int page) {
        // When handleLoadResult returns true, no rows are added and appendPage is skipped for this
        // call.
        if (handleLoadResult(items, page)) return;
        for (ServiceReportSettingBean bean : items) {
            // Inserting before loaderModel keeps the footer as the last row.
            insertModelBefore(new ServiceReportSettingModel(bean, changeListener), loaderModel);
        }
        appendPage(items);
    }
}
