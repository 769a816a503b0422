/*
 * Reports a tapped Baidu map suggestion and its list position.
 */
package com.velvorio.listeners;

import com.baidu.mapapi.search.sug.SuggestionResult;

public interface OnAdressClickListener {
    public  void onAdressClick(int position, SuggestionResult.SuggestionInfo adress);
}
