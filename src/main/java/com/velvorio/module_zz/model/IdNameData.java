/*
 * Holds a list of id-and-name entries, each a static nested DataDTO with a read-only string id and
 * name.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class IdNameData extends BaseModel {
    private List<IdNameData.DataDTO> data;

    public List<IdNameData.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
