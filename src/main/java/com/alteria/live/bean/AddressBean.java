package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (UserInfoActivity).
 */
public class AddressBean {

    private String region_name;
    private List<CityListBean> cityList;

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /** The text the region picker shows. */
    @Override
    public String toString() {
        return region_name;
    }

    public static class CityListBean {

        private String region_name;

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        /** The text the region picker shows. */
        @Override
        public String toString() {
            return region_name;
        }
    }
}
