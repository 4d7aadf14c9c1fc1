/*
 * Builds a fixed list of Epoxy rows once, in the constructor, from the houses passed in; later
 * changes to that list add no rows.
 */
package com.draretia.house.main.service.promotion;

import com.airbnb.epoxy.EpoxyAdapter;
import com.draretia.house.bean.HouseBean;

import java.util.List;

/**
 * One ShowSelectHouseItemModel per selected house, in the order given.
 */
public class ShowSelectHouseAdapter extends EpoxyAdapter {

    public ShowSelectHouseAdapter(List<HouseBean> houses) {
        for (HouseBean house : houses) {
            ShowSelectHouseItemModel model = new ShowSelectHouseItemModel();
            model.house = house;
            addModel(model);
        }
    }
}
