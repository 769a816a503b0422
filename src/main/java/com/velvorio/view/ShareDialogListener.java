/*
 * Callback that receives ShareBottomDialog's share type code and a flag.
 */
package com.velvorio.view;

public interface ShareDialogListener {

    void setOnShareClickListener(int shareType, Boolean isShareQx);


}
