/** Stand-in for the unserved AndroidPicker (wheelpicker) library: a province with its cities, read with Gson. */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity {
    private String name;
    private List<CityEntity> cities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cities;
    }
}
