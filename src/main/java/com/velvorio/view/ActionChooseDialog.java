/*
 * A two-button confirmation dialog that shows a title and a body text, colours its buttons by a
 * style code and hands an optional payload back to a listener. A click on either button calls the
 * matching listener method with the payload, and the dialog closes unless that method returns
 * true. Once the body has been laid out, a global-layout callback rewraps its text. It inserts
 * manual line breaks wherever the measured character widths pass the view's usable width.
 */
package com.velvorio.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ActionChooseListener;
import com.flyco.roundview.RoundTextView;

/**
 * T is the type of the payload passed unchanged to onLeftClick and onRightClick; it stays null
 * when a constructor without t is used.
 */
public class ActionChooseDialog<T> extends CustomDialog implements View.OnClickListener {
    private String title;
    private String content;
    //1: 左按钮白底蓝字，右按钮蓝底白字；2: 左按钮蓝底白字，右按钮白底蓝字
    private int buttonStyle;
    private String buttonText1;
    private String buttonText2;
    /**
     * An empty string keeps the layout's own title colour; any other value goes to
     * Color.parseColor, so it must be a colour string that method accepts.
     */
    private String titleColor = "";
private T t;
    private ActionChooseListener<T> actionChooseListener;

    /**
     * With this constructor the payload stays null and titleColor stays empty.
     */
    public ActionChooseDialog(String title, String content, int buttonStyle, String buttonText1, String buttonText2, ActionChooseListener<T> actionChooseListener) {
        this.title = title;
        this.content = content;
        this.buttonStyle = buttonStyle;
        this.buttonText1 = buttonText1;
        this.buttonText2 = buttonText2;
        this.actionChooseListener = actionChooseListener;
    }

    public ActionChooseDialog(String title, String content, int buttonStyle, String buttonText1, String buttonText2,T t, ActionChooseListener<T> actionChooseListener) {
        this.title = title;
        this.content = content;
        this.buttonStyle = buttonStyle;
        this.buttonText1 = buttonText1;
        this.buttonText2 = buttonText2;
        this.t = t;
        this.actionChooseListener = actionChooseListener;
    }
    public ActionChooseDialog(String title, String content, int buttonStyle, String buttonText1, String buttonText2,String titleColor, ActionChooseListener<T> actionChooseListener) {
        this.title = title;
        this.content = content;
        this.buttonStyle = buttonStyle;
        this.buttonText1 = buttonText1;
        this.buttonText2 = buttonText2;
        this.titleColor = titleColor;
        this.actionChooseListener = actionChooseListener;
    }

    private TextView tvTitle;
    private TextView tvContent;
    private RoundTextView rt1;
    private RoundTextView rt2;

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        rt1 = view.findViewById(R.id.rt_1);
        rt2 = view.findViewById(R.id.rt_2);
        tvTitle.setText(title);
        // The view's width is only known after layout, so wrapping is deferred to a global-layout
        // callback instead of being done here.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener());
        tvContent.setText(content);
        rt1.setText(buttonText1);
        rt2.setText(buttonText2);
        // Style 1 gives the left button blue text on white and the right one white text on blue,
        // and style 2 swaps them; any other value makes both buttons white text on blue.
        rt1.setTextColor(Color.parseColor(buttonStyle == 1 ? "#3665C0" : "#FFFFFF"));
        rt2.setTextColor(Color.parseColor(buttonStyle == 2 ? "#3665C0" : "#FFFFFF"));
        rt1.getDelegate().setBackgroundColor(Color.parseColor(buttonStyle == 1 ? "#FFFFFF" : "#3665C0"));
        rt2.getDelegate().setBackgroundColor(Color.parseColor(buttonStyle == 2 ? "#FFFFFF" : "#3665C0"));
        rt1.setOnClickListener(this);
        rt2.setOnClickListener(this);

        if (!titleColor.equals("")){
            tvTitle.setTextColor(Color.parseColor(titleColor));
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_action_choose;
    }

    @Override
    public void onClick(View view) {
        // The listener's return value decides dismissal: true keeps the dialog open, false closes
        // it.
        switch (view.getId()) {
            case R.id.rt_1:
                if (!actionChooseListener.onLeftClick(t)) dismiss();
                break;
            case R.id.rt_2:
                if (!actionChooseListener.onRightClick(t)) dismiss();
                break;
        }
    }

    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            String result = autoSplitText(tvContent);
            // An empty result leaves the listener registered so it retries on the next layout;
            // once text is set, removing the listener first stops the relayout caused by setText
            // from wrapping the text again.
            if (!TextUtils.isEmpty(result)) {
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tvContent.setText(result);
            }
        }
    }

    /**
     * Returns the text with each source line kept as is when it fits, or broken before the first
     * character that would overflow the width; an empty text returns an empty string.
     */
    private String autoSplitText(final TextView tv) {
        final String origText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        // Usable width excludes padding; before layout getWidth is 0, so this value is negative.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度
        //将原始文本按行拆分
        String[] origTextLines = origText.replaceAll("\r", "").split("\n");
        StringBuilder newText = new StringBuilder();
        for (String textLine : origTextLines) {
            if (tvPaint.measureText(textLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                newText.append(textLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // Example: width 100 and characters 40 wide each, "abc" gives a at 40 and b at 80,
                // then c reaches 120, so a break is added and c is retried at 40, producing
                // "ab\nc".
                for (int i = 0; i != textLine.length(); ++i) {
                    char ch = textLine.charAt(i);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // A character at the start of a line is always placed, even if it is wider than tvWidth.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        newText.append(ch);
                    } else {
                        newText.append("\n");
                        lineWidth = 0;
                        // The char that overflowed is retried on the new line.
                        --i;
                    }
                }
            }
            // Every source line, the last included, is followed by a newline here; the check below
            // trims the final one.
            newText.append("\n");
        }
        //把结尾多余的\n去掉
        if (!origText.endsWith("\n")) {
            // Removes the final newline unless the original text ended with one; split drops
            // trailing empty lines, so "a\n" yields "a\n" and "a" yields "a".
            newText.deleteCharAt(newText.length() - 1);
        }
        return newText.toString();
    }
}
