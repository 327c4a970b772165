/** Stand-in for the unserved AndroidPicker (wheelpicker) library: a county (district), read with Gson. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private String name;

    public String getName() {
        return name;
    }
}
