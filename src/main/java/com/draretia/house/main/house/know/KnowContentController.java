/*
 * Feeds pages of content beans into an Epoxy list. addContentModels turns each bean into a model
 * tagged with a type string and puts it before the loader footer. It then records the page through
 * appendPage.
 */
package com.draretia.house.main.house.know;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.KnowContentBean;

import java.util.List;

public class KnowContentController extends PagedController<KnowContentBean> {


    public KnowContentController(LoaderFooterModel.OnLoadMoreListener listener) {
        super(listener);
    }

    /**
     * Left empty because items arrive through addContentModels, which also needs the type.
     */
    @Override
    public void loadData(List<KnowContentBean> knowContentBeans, int page) {

    }

    public void addContentModels(List<KnowContentBean> knowContentBeans, int page, String type) {
        // When handleLoadResult returns true, no models are added and the page is not appended.
        if (!handleLoadResult(knowContentBeans, page)) {
            for (KnowContentBean knowContentBean : knowContentBeans) {
                // Inserting before loaderModel keeps the load-more footer below every item.
                insertModelBefore(new KnowContentModelBuilder()
                        .setContentBean(knowContentBean)
                        .setType(type), loaderModel);
            }
            appendPage(knowContentBeans);
        }
    }

}
