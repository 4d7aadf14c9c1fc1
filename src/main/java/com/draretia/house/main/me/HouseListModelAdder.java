/*
 * Turns each page of HouseBean results into HouseItemModel_ rows and inserts them above the paging
 * controller's loader footer model, then records the page with appendPage. loadData always passes
 * notInFoot as true, while addHouses lets callers choose it. When handleLoadResult returns true,
 * the method inserts no rows and does not append the page.
 */
package com.draretia.house.main.me;

import android.app.Activity;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.main.house.HouseItemModel_;

import java.util.List;

public class HouseListModelAdder extends PagedController<HouseBean> {

  private Activity activity;

  public HouseListModelAdder(LoaderFooterModel.OnLoadMoreListener listener, Activity activity) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void loadData(List<HouseBean> list, int page) {
    addHouses(list, page, true);
  }

  public void addHouses(List<HouseBean> list, int page, boolean notInFoot) {
    if (handleLoadResult(list, page)) {
      return;
    }
    for (HouseBean houseBean : list) {
      // Inserting each row before loaderModel keeps the footer last, and the rows stay in list
      // order.
      insertModelBefore(new HouseItemModel_()
              .setActivity(activity)
              .setNotInFoot(notInFoot)
              .setHouseBean(houseBean),
              loaderModel);
    }
    appendPage(list);
  }
}
