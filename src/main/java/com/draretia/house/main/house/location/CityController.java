package com.draretia.house.main.house.location;

import com.airbnb.epoxy.ac;

import java.util.List;

public class CityController extends ac {

    private CityModel headerModel;

    public CityController(String city, List<String> citys) {
        l();
        headerModel = new CityModel()
                .setCityName(city);
        // The header goes in first so it takes adapter position 0, which matches the +1 offset in
        // sectionStarts.
        c(headerModel);
        for (int i = 0, size = citys.size(); i < size; i++) {
            c(new CityModel()
                    .setCityName(citys.get(i)));
        }
    }

    public void setHeaderCity(String city) {
        // Assigns the field directly, not through setCityName, so h() is not called for this
        // change.
        headerModel.cityName = city;
        b(headerModel);
    }
}
