/*
 * Pairs an isTradeSelect query with an onTradeSelect callback, both taking one TradeAreaVO.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TradeAreaVO;

public interface TradeSelectListener {
    boolean isTradeSelect(TradeAreaVO tradeAreaVO);
    void onTradeSelect(TradeAreaVO tradeAreaVO);
}
