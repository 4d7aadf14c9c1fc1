package com.draretia.house.main.house.location;

import com.airbnb.epoxy.EpoxyAdapter;

import java.util.List;

public class CityController extends EpoxyAdapter {

    private CityModel headerModel;

    public CityController(String city, List<String> citys) {
        enableDiffing();
        headerModel = new CityModel()
                .setCityName(city);
        // The header goes in first so it takes adapter position 0, which matches the +1 offset in
        // sectionStarts.
        addModel(headerModel);
        for (int i = 0, size = citys.size(); i < size; i++) {
            addModel(new CityModel()
                    .setCityName(citys.get(i)));
        }
    }

    public void setHeaderCity(String city) {
        // Assigns the field directly, not through setCityName, so onMutation() is not called for this
        // change.
        headerModel.cityName = city;
        notifyModelChanged(headerModel);
    }
}
