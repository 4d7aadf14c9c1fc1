/*
 * Paged Epoxy controller for collected house styles. Each loaded page becomes one row model per
 * bean, placed ahead of the loader footer.
 */
package com.draretia.house.main.me.housestyle;

import com.airbnb.epoxy.EpoxyModel;
import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.CollectionHouseStyleBean;

import java.util.List;

public class CollectionHouseStyleAdapter extends PagedController<CollectionHouseStyleBean> {

    public CollectionHouseStyleAdapter(LoaderFooterModel.OnLoadMoreListener listener) {
        super(listener);
    }

    @Override
    public void loadData(List<CollectionHouseStyleBean> beans, int page) {
        refreshIfChanged(beans, page, true);
    }

    public void refreshIfChanged(List<CollectionHouseStyleBean> beans, int page, boolean toTop) {
        // When handleLoadResult returns true, the page is not added: no rows are inserted and
        // appendPage is skipped.
        boolean loadSuccess = handleLoadResult(beans, page);
        if (loadSuccess) return;
        for (int i = 0, size = beans.size(); i < size; i++) {
            // position is the index within this page, so it restarts at 0 on each page. Three
            // beans give positions 0, 1 and 2, each inserted before loaderModel so the footer
            // stays last.
            CollectionHouseStyleModelBuilder model = new CollectionHouseStyleModelBuilder()
                    .setPosition(i)
                    .setCollectionHouseStyleBean(beans.get(i));
            insertModelBefore(model, loaderModel);
        }
        appendPage(beans);
    }

    /**
     * Public so the activity can redraw one row after its collect state changed.
     */
    @Override
    public void notifyModelChanged(EpoxyModel<?> model) {
        super.notifyModelChanged(model);
    }
}
