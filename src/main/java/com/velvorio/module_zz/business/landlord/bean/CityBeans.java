package com.velvorio.module_zz.business.landlord.bean;

import java.util.List;

/**
 * A province of the bundled city list, with its cities.
 */
public class CityBeans {
    /**
     * Same shape as NewCityBean. Only setters are declared, so name and city cannot be read back
     * through this class.
     */
    private String name;
    private List<CityDTO> city;

    public void setName(String name) {
        this.name = name;
    }

    public void setCity(List<CityDTO> city) {
        this.city = city;
    }

    /**
     * A city and its districts.
     */
    public static class CityDTO {
        private String name;
        private List<String> area;

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
