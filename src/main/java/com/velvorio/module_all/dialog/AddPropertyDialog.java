/*
 * An explanation dialog that supplies a fixed title, body text and close-button label to
 * CommonExplainDialog, and adds a tappable view that opens the add-property screen.
 */
package com.velvorio.module_all.dialog;

import android.view.View;

import com.velvorio.R;
import com.velvorio.module_all.activity.AddPropertyActivity;

public class AddPropertyDialog  extends CommonExplainDialog {


    @Override
    protected void initView(View contentView) {
        // Runs the parent setup first so its views are bound before the extra click handler is
        // added.
        super.initView(contentView);
        contentView.findViewById(R.id.tv_add_property).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before starting the activity so the dialog is not left showing when
                // the user returns.
                dismiss();
                AddPropertyActivity.start(mContext);
            }
        });
    }

    /**
     * Returns null, so no payload accompanies the confirm action.
     */
    @Override
    public Object getConfirmMSg() {
        return null;
    }

    @Override
    public String getContent() {
        return "这里只适合临时添加下拉选择中没有的楼盘名称，如果大批量添加请到电脑端系统左边“设置”——“字典设置”中点击设置进行添加。";
    }

    @Override
    public String getTitle() {
        return "提示";
    }

    @Override
    public String getConfirmText() {
        return "关闭";
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_property;
    }
}
