/*
 * Holds one city entry, id and area_name as strings, laid out exactly like AreaBean and
 * ProvinceBean.
 */
package com.xj.jiuze.example.administrator.pet.info;

public class CityBean {
    private String area_name;
    private String id;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
