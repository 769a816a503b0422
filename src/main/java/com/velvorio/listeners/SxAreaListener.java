/*
 * Selection callbacks for the city, area and trade area filter, plus clear and confirm. Two paths
 * exist: one goes by ProvCityAreaVO and AreaVO, the other by an IdNameVO district. Each path has
 * its own onAreaSelect and confirm overload.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.AreaVO;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.ProvCityAreaVO;
import com.velvorio.module_zz.model.TradeAreaVO;

public interface SxAreaListener {
    void onCitySelect(int positon, ProvCityAreaVO provCityArea);
    void onAreaSelect(int position, AreaVO area);
    /**
     * District path: takes an IdNameVO where the other overload takes an AreaVO.
     */
    void onAreaSelect(int position, IdNameVO districtAreaVO);
    void onTradeSelect(int position, TradeAreaVO tradeAreaVO);
    void clearSelect();
    /**
     * Confirms the three-level choice; any level may be what the listener last saw selected.
     */
    void confirm(ProvCityAreaVO city,AreaVO area,TradeAreaVO trade);
    /**
     * Confirms the district path, which has no city argument.
     */
    void confirm(IdNameVO districtArea,TradeAreaVO trade);
}
