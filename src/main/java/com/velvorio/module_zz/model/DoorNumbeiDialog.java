/*
 * Subclasses CommonExplainDialog with fixed title and content texts; its show override posts a
 * toast and does not call the inherited show.
 */
package com.velvorio.module_zz.model;

import androidx.fragment.app.FragmentManager;

import com.velvorio.module_all.dialog.CommonExplainDialog;
import com.velvorio.tools.ToasterUtils;

public class DoorNumbeiDialog extends CommonExplainDialog {
    @Override
    public void show(FragmentManager manager, String tag) {
        ToasterUtils.show("请输入正确的门牌号!");
    }

    @Override
    public Object getConfirmMSg() {
        // No confirm message is supplied, so callers of getConfirmMSg get null.
        return null;
    }

    @Override
    public String getContent() {
        return "门牌号格式错误";
    }

    @Override
    public String getTitle() {
        return "提示";
    }
}
