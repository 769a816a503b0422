/*
 * Explains why a group cannot be deleted by filling two message templates with counts read from a
 * Group and showing them above a confirm button that only closes the dialog. Each message is set
 * on its TextView after a one-shot global layout listener has been attached. Once the view has
 * been measured, that listener rewraps the text by inserting hard line breaks wherever the summed
 * character widths pass the view's usable width.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.Group;
import com.velvorio.view.CustomDialog;

public class CannotDeleteGroupDialog extends CustomDialog {

    private TextView tvContent1, tvContent2, tvConfirm;

    /**
     * The tokens xxxx0 to xxxx6 are replaced in initView, and each replaced string is stored back
     * into this field.
     */
    private String content1 = "1、分组xxxx0下面有整租房源xxxx1套（含回收站xxxx2套）" +
            "，合租房源xxxx3套（含回收站xxxx4套）" +
            "，集中房源xxxx5套（含回收站xxxx6套）" +
            "，请先转移后再删除！";
    private String content2 = "2、分组xxxx0下面有xxxx1名员工（含在职员工xxxx2人，离职员工xxxx3人），也需要转移到其他分组才能操作。";

    private Group group;

    /**
     * group must be non-null and so must its name, since String.replace throws on a null
     * replacement.
     */
    public CannotDeleteGroupDialog(Group group) {
        this.group = group;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_cannot_delete_group;
    }

    @Override
    protected void initView(View v) {
        tvContent1 = (TextView) v.findViewById(R.id.tv_content_1);
        tvContent2 = (TextView) v.findViewById(R.id.tv_content_2);
        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        content1 = content1.replace("xxxx0", group.getName());
        content1 = content1.replace("xxxx1", group.getWholeNumber() + "");
        content1 = content1.replace("xxxx2", group.getRecycleWholeNumber() + "");
        content1 = content1.replace("xxxx3", group.getJointNumber() + "");
        content1 = content1.replace("xxxx4", group.getRecycleJointNumber() + "");
        content1 = content1.replace("xxxx5", group.getFocusNumber() + "");
        content1 = content1.replace("xxxx6", group.getRecycleFocusNumber() + "");
        //内容1
        tvContent1.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(tvContent1));
        tvContent1.setText(content1);

        content2 = content2.replace("xxxx0", group.getName());
        // If both getters return numbers, they are added before the concatenation with "", so 3
        // and 2 give "5", not "32".
        content2 = content2.replace("xxxx1", group.getUserNumber() + group.getLeaveUserNumber() + "");
        content2 = content2.replace("xxxx2", group.getUserNumber() + "");
        content2 = content2.replace("xxxx3", group.getLeaveUserNumber() + "");
        //内容2
        tvContent2.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(tvContent2));
        tvContent2.setText(content2);
    }

    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private TextView textView;

        public OnTvGlobalLayoutListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onGlobalLayout() {
            // Removed first so that the setText below, which triggers another layout, does not run
            // the split again.
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String result = autoSplitText(textView);
            if (!TextUtils.isEmpty(result)) {
                textView.setText(result);
            }
        }

    }

    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        // Usable width in pixels, excluding horizontal padding.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // Example with a usable width of 100 and every character 30 wide: the first three
                // characters reach 90 and are appended. The fourth makes 120, so a newline is
                // appended, the width is reset and cnt steps back. On the retry 30 equals chWidth,
                // so that character starts the new line.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // A character at the start of a line is always placed, even if it is wider than tvWidth.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

}
