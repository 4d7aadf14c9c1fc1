package com.draretia.house.main.house.location;

/**
 * Told the name of a tapped city cell (RectCityAdapter, RectCityModel).
 */
public interface CityClickListener {
    void onCityClick(String city);
}
