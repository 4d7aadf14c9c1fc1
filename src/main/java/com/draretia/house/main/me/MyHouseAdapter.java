package com.draretia.house.main.me;

import android.app.Activity;

import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.main.house.HouseItemModel_;
import com.draretia.house.main.service.promotion.HouseSelectCallback;

import java.util.List;

/**
 * Paged list of house cards for the user's own houses and for the house search. With a select
 * callback (the search's select mode) each row can be ticked; null means plain rows.
 */
public class MyHouseAdapter extends PagedController<HouseBean> {

  private Activity activity;
  private HouseSelectCallback selectCallback;

  public MyHouseAdapter(LoaderFooterModel.OnLoadMoreListener listener, Activity activity) {
    this(listener, activity, null);
  }

  public MyHouseAdapter(LoaderFooterModel.OnLoadMoreListener listener, Activity activity,
                        HouseSelectCallback selectCallback) {
    super(listener);
    this.activity = activity;
    this.selectCallback = selectCallback;
  }

  public void setData(List<HouseBean> list, int page) {
    loadData(list, page);
  }

  @Override
  public void loadData(List<HouseBean> list, int page) {
    if (handleLoadResult(list, page)) {
      return;
    }
    for (HouseBean houseBean : list) {
      if (selectCallback != null) {
        insertModelBefore(new MyHouseSelectModel(houseBean, selectCallback), loaderModel);
        continue;
      }
      insertModelBefore(new HouseItemModel_()
              .setActivity(activity)
              .setNotInFoot(true)
              .setHouseBean(houseBean),
              loaderModel);
    }
    appendPage(list);
  }
}
