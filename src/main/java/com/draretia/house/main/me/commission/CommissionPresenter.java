package com.draretia.house.main.me.commission;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.CommissionRecordBean;

import java.util.List;

/**
 * Paged list of commission record cards for CommissionActivity.
 */
public class CommissionPresenter extends PagedController<CommissionRecordBean> {

    public CommissionPresenter(LoaderFooterModel.OnLoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    public void setList(List<CommissionRecordBean> list, int page) {
        loadData(list, page);
    }

    @Override
    public void loadData(List<CommissionRecordBean> list, int page) {
        // When handleLoadResult returns true, no cards are added and appendPage is skipped.
        if (handleLoadResult(list, page)) return;
        for (CommissionRecordBean record : list) {
            insertModelBefore(new CommissionModel(record), loaderModel);
        }
        appendPage(list);
    }
}
