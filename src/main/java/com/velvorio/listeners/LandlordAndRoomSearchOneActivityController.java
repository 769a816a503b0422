/*
 * Steps a search screen runs to set up its adapter, title, searches and input handling. Lookups by
 * property and by user both take a phone string.
 */
package com.velvorio.listeners;

import android.view.View;

public interface LandlordAndRoomSearchOneActivityController {
    void initAdapter();

    void initTitle(int type);

    void getProperties(String phone);

    void getUserList(String phone);

    //预处理搜索的关键字
    void setRoundTextView(int position);

    void setPreferencesUtils();

    void initEditClick();

    void setOnLayoutTouchListener(View view);
}
