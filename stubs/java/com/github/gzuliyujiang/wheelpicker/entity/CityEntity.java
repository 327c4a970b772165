/** Stand-in for the unserved AndroidPicker (wheelpicker) library: a city with its counties, read with Gson. */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class CityEntity {
    private String name;
    private List<CountyEntity> counties = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return counties;
    }
}
