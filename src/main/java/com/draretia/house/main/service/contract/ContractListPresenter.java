/*
 * Adds one ContractManageModel per contract entry ahead of the loader footer for each page passed
 * to setData, and leaves the paging rules to PagedController's handleLoadResult and appendPage.
 */
package com.draretia.house.main.service.contract;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.ContractManageBean;

import java.util.List;

/**
 * The contract rows of ContractActivity, one ContractManageModel per house entry.
 */
public class ContractListPresenter extends PagedController<ContractManageBean> {

    public ContractListPresenter(LoaderFooterModel.OnLoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    public void setData(List<ContractManageBean> list, int page) {
        loadData(list, page);
    }

    @Override
    public void loadData(List<ContractManageBean> list, int page) {
        // When this returns true, the page adds no rows and appendPage is not called.
        if (handleLoadResult(list, page)) return;
        for (ContractManageBean bean : list) {
            insertModelBefore(new ContractManageModel(bean), loaderModel);
        }
        appendPage(list);
    }
}
