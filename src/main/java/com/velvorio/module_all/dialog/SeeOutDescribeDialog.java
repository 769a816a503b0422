/*
 * Dialog explaining the permission to view other stores' unrented rooms. After the body text is
 * laid out, a one-shot layout listener rewraps it by hand: autoSplitText measures characters with
 * the TextView's Paint and inserts line breaks where a line would pass the usable width. ToSBC is
 * a separate static converter from half-width to full-width characters.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;

/*
* 允许看其他店未租房的说明弹窗
* */
public class SeeOutDescribeDialog extends CustomDialog implements View.OnClickListener {
    private TextView textView;
    @Override
    protected void initView(View view) {
        view.findViewById(R.id.rl_xx).setOnClickListener(this);
       textView = view.findViewById(R.id.content);
        // The width is zero until layout, so wrapping waits for the first global layout, by which
        // time the text set on the next line is in place.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener());
        textView.setText("           某员工被授权只能看北京市王府井店、万达店的房源，其他店的房源看不了，但是他要带客户去看其他店的未租房怎么办呢，就需要在这里授权“允许看”，他除了能看自己店所有的房源，还能看到其他店的未租房，这样就能保证员工不能看到其他店的核心数据信息，又不影响他带看未租房。");


    }
    private String autoSplitText(final TextView tv ) {
        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv .getPaint(); //paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv .getPaddingLeft() - tv .getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String [] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sb.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // Example: usable width 100 and every character 30 wide, so three characters fit
                // (90); the fourth makes 120, a newline goes in, the width resets and --cnt
                // retries that character on the new line.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint. measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // A character at the start of a line is always placed, even if it is wider than tvWidth.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sb.append(ch);
                    } else {
                        sb.append( "\n");
                        lineWidth = 0;
                        --cnt;
                    }
                }
            }
            // Each source line ends with a newline here, putting back the breaks that split
            // removed.
            sb.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // An empty text yields a single newline that is removed here, giving an empty result,
            // which the layout listener then skips.
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_xx:
                dismiss();
                break;
        }
    }
    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Removed first so the setText below, which lays the view out again, does not start
            // another rewrap.
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String splitText = autoSplitText(textView);
            if (!TextUtils.isEmpty(splitText)) {
                textView.setText(splitText);
            }
        }
    }
    /**
     * Space (32) maps to the ideographic space 12288, and every other character below 127 moves up
     * by 65248 into the full-width block, so 'A' (65) becomes 65313.
     */
    public static String ToSBC(String input) {
        //半角转全角：
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }

            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }

        return new String(c);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_see_out_describe;
    }
}
