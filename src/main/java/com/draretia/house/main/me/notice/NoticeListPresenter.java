/*
 * Turns each page of system notices into NoticeModelBuilder rows.
 */
package com.draretia.house.main.me.notice;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.SystemNoticeBean;

import java.util.List;

public class NoticeListPresenter extends PagedController<SystemNoticeBean> {
    public NoticeListPresenter(LoaderFooterModel.OnLoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }


    @Override
    public void loadData(List<SystemNoticeBean> list, int page) {
        // When handleLoadResult returns true, no rows are added and appendPage is skipped;
        // otherwise each bean goes in before loaderModel, so the new rows keep list order ahead of
        // it.
        if (handleLoadResult(list, page)) return;
        for (SystemNoticeBean splashBean : list) {
            insertModelBefore(new NoticeModelBuilder().setNoticeBean(splashBean), loaderModel);
        }
        appendPage(list);
    }
}
