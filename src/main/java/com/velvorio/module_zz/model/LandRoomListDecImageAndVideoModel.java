/*
 * Write-only upload description: a file type, an id, a main marker and a list of UrlsDTO entries,
 * each holding a type and a URL. Neither class has getters. Unset ints stay 0.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandRoomListDecImageAndVideoModel {
    private int fileType;
    private String id;
    private int main;
    private List<LandRoomListDecImageAndVideoModel.UrlsDTO> urls;

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMain(int main) {
        this.main = main;
    }

    /**
     * This stores the caller's list reference itself, not a copy. Later changes to that list show
     * up in this object.
     */
    public void setUrls(List<LandRoomListDecImageAndVideoModel.UrlsDTO> urls) {
        this.urls = urls;
    }

    public static class UrlsDTO {
        private int type;
        private String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
