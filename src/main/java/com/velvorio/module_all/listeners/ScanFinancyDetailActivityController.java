/*
 * Declares image list operations keyed by an int position; commitImages and uploadImg both take a
 * List<String> together with that position.
 */
package com.velvorio.module_all.listeners;

import java.util.List;

public interface ScanFinancyDetailActivityController {

    void findViews();

    void getData();

    void showData();

    void commitImages(int position, List<String> backList);

    void selectImgs(int position);

    void uploadImg(int flag, List<String> backList, int position);

    void setRecycler();

    void checkPhonePermissions(int type);
}
