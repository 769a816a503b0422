/*
 * Request parameters pairing a keyName with a list of PeripheryDTO entries, each holding a name,
 * an address, a distance and lat/lng strings. getPeriphery returns the same list reference that
 * setPeriphery stored, so changes made through either one are shared.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AddPropertySubwayParams {
    private String keyName;
    private List<AddPropertySubwayParams.PeripheryDTO> periphery;

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public List<AddPropertySubwayParams.PeripheryDTO> getPeriphery() {
        return periphery;
    }

    public void setPeriphery(List<AddPropertySubwayParams.PeripheryDTO> periphery) {
        this.periphery = periphery;
    }

    /**
     * One periphery entry with setters only. Every value, including distance and coordinates,
     * stays an unparsed string.
     */
    public static class PeripheryDTO {
        private String distance;
        private String lat;
        private String lng;
        private String address;
        private String name;

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
