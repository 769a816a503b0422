/*
 * Selection callbacks for the city, area and trade area filter levels. Each callback passes the
 * list position and the chosen item.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.AreaVO;
import com.velvorio.module_zz.model.ProvCityAreaVO;
import com.velvorio.module_zz.model.TradeAreaVO;

public interface LandlordSxListener {
    public void onCitySelect(int positon, ProvCityAreaVO provCityArea);
    public void onAreaSelect(int position,AreaVO area);
    public void onTradeSelect(int position,TradeAreaVO tradeAreaVO);
}
