/*
 * Shows a title and a body text in a dialog, then rewraps the body so that any line wider than the
 * text view breaks at whatever character overflows. initView fills both views and registers a
 * layout listener. That listener fires once after layout, when the view has a real width, and
 * passes the view to autoSplitText, whose result replaces the body text. Tapping the close image
 * dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;

public class ResourceAllDialog extends CustomDialog {
    private TextView tvContent;
    private TextView tvTitle;
    private ImageView rlXx;
    private String title;
    private String content;
    public ResourceAllDialog(String title,String content){
     this.title=title;
     this.content=content;
    }
    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        // The listener is needed because getWidth is zero until the view has been laid out, and
        // autoSplitText measures against that width.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener());
        tvTitle.setText(title);
        tvContent.setText(content);
        rlXx = view.findViewById(R.id.rl_xx);
        rlXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // The listener removes itself first so the rewrap runs only once; setText below causes
            // another layout pass, which would otherwise rewrap text that is already wrapped.
            tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String temp = autoSplitText(tvContent);
            // Empty content comes back as an empty string, so the view keeps its text.
            if (!TextUtils.isEmpty(temp)) {
                tvContent.setText(temp);
            }
        }
    }

    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        // Usable width excludes padding: a 600 px view with 24 px padding on each side gives 552
        // px.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // Dropping carriage returns turns "\r\n" into one break. Java's split drops trailing empty
        // pieces, so "ab\n" yields just ["ab"].
        final String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        final StringBuilder sbNewText = new StringBuilder();
        for (final String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                sbNewText.append(rawTextLine);
            } else {
                float lineWidth = 0;
                // Breaks on any character, not on words.
                for (int i = 0; i != rawTextLine.length(); ++i) {
                    final char ch = rawTextLine.charAt(i);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // A character at the start of a line is always placed, even if it is wider than tvWidth.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        // On overflow a break is inserted, the width is reset and i is stepped
                        // back so the same character starts the new line. With width 100 and 30 px
                        // characters, three fit (90), the fourth reaches 120, breaks, and starts
                        // the next line at 30.
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            // Every source line, including the last, gets a break here; the check below takes off
            // the final one.
            sbNewText.append("\n");
        }

        // The trailing break is kept only when the raw text ended with one, so "ab\n" stays "ab\n"
        // and "ab" stays "ab". An empty raw text splits to [""] and ends up empty.
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_resouce_all;
    }
}
