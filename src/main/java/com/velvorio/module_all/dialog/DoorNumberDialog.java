/*
 * Explains the door-number formats in a dialog. It builds on CommonExplainDialog but inflates its
 * own layout and fills the views itself in initView. The fixed text lists all three formats, and
 * the red line names the format picked by the mode passed to the constructor.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;

/**
 * @Describe 门牌号说明
 */
public class DoorNumberDialog extends CommonExplainDialog {

    private TextView tvRed, tv_content, tv_confirm, tv_title;

    /**
     * Selects the red "current mode" line. Only 1, 2 and 3 are recognised.
     */
    private int mode;

    public DoorNumberDialog(int mode) {
        this.mode = mode;
    }

    @Override
    public String getTitle() {
        return "门牌号说明";
    }

    /**
     * This is the text initView puts in the title view. setTitle must therefore run before the
     * view is built; a later call changes the field but not the screen.
     */
    private String title = "说明";

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Object getConfirmMSg() {
        // Returning null means this dialog supplies no confirm message. The confirm view here only
        // dismisses the dialog.
        return null;
    }

    @Override
    public String getContent() {
        // The text uses \n line breaks to put each example on its own line, and a non-breaking
        // space after the third label.
        return "模式1：四位数字加横杠模式，例如：\n01-02\n模式2：四位纯数字模式，例如：\n0102\n模式3：\u00a0无规则模式，不受任何规则限制,可以任意数字英文组合。";
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_door_number_describe;
    }


    @Override
    protected void initView(View rootView) {
        tvRed = rootView.findViewById(R.id.tv_red);
        tv_content = rootView.findViewById(R.id.tv_content);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_confirm = rootView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(view -> dismiss());
        tv_content.setText(getContent());
        tv_content.setVisibility(View.VISIBLE);
        tvRed.setTextColor(Color.RED);

        // A mode outside 1–3 leaves tvRed with whatever text the layout defines, although it is
        // still coloured red.
        if (mode == 1) {
            tvRed.setText("当前模式为：四位数字加横杠模式，例：01-02");
        } else if (mode == 2) {
            tvRed.setText("当前模式为：四位纯数字模式，例：0102");
        } else if (mode == 3) {
            tvRed.setText("当前模式为：无规则模式，不受任何规则限制，可任意数字英文组合。");
        }
        tv_title.setText(title);
    }


}
