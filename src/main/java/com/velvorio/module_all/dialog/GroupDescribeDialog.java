/*
 * Dialog that shows a fixed help text and closes when rl_xx is tapped. Once the text view has been
 * laid out, a one-shot listener rewraps the text. It measures the text character by character and
 * inserts its own line breaks at the available width, so a line can break between any two
 * characters. A static helper converts half-width characters to full-width ones.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;

public class GroupDescribeDialog extends CustomDialog implements View.OnClickListener{


    private TextView textView;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_company_name_describe;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.rl_xx).setOnClickListener(this);
        textView = (TextView) view.findViewById(R.id.content);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener());
        textView.setText("        此处可以在店面下面再分小组，如“万达广场店”下面又分A组、B组、C组。");
    }

    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // The listener is removed before setText so that the relayout it triggers does not run
            // the rewrap again.
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String text = autoSplitText(textView);
            // An empty result, such as the one produced for empty text, leaves the shown text
            // unchanged.
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); // 原始文本
        final Paint tvPaint = tv.getPaint(); // paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); // 控件可用宽度

        // 将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // When a character would overflow, a break is written and cnt steps back so the
                // same character is measured again on the new line. For example, with a width of
                // 100 and 30-pixel characters, three fit (90) and the fourth reaches 120, so a
                // break goes in and the fourth character starts the next line at 30.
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
            // Every source line gets a trailing break here, which is why the last one is removed
            // below.
            sbNewText.append("\n");
        }
        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_xx:
                dismiss();
                break;
        }
    }

    // 半角转全角
    public static String ToSBC(String input){
        char[] c = input.toCharArray();
        for (int i = 0;i< c.length;i++){
            if(c[i] == ' '){
                c[i] = '\u3000';
            } else if (c[i] < '\u007f'){
                // Adding 65248 maps printable ASCII onto the full-width block, so 'A' (65) becomes
                // U+FF21; the space is handled separately because its full-width form is U+3000.
                c[i] += 65248;
            }
        }
        return new String(c);
    }
}
