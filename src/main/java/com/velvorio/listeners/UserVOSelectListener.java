/*
 * Declares a callback for a chosen UserVO, plus onZhedieChanged, which receives a PositionUserVO.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.PositionUserVO;
import com.velvorio.module_zz.model.UserVO;

public interface UserVOSelectListener {
    void onUserSelect(UserVO userVO);
    void onZhedieChanged(PositionUserVO positionUserVO);
}
