package com.draretia.house.main.service.promotion;

import com.draretia.house.bean.HouseBean;

/**
 * Told when a house is ticked or unticked in the select mode of the house list.
 */
public interface HouseSelectCallback {
    void onHouseSelectChanged(boolean isSelect, HouseBean bean);
}
