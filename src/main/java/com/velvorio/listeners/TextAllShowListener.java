/*
 * Watches a TextView's text and, after each change, reports through isOverShowed whether the whole
 * text, measured as one line with the view's paint, is wider than the view minus its horizontal
 * padding. The constructor registers the watcher itself. The check is posted to the view's queue,
 * and for text that is not Editable the text is then set again with the watcher detached.
 */
package com.velvorio.listeners;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public abstract class TextAllShowListener implements TextWatcher {
    /**
     * Set once in the constructor; the posted check and every measurement read the view from here.
     */
    TextView textView;

    /**
     * Subclasses need not register anything: constructing the listener attaches it, so any later
     * change triggers the check.
     */
    public TextAllShowListener(TextView textView) {
        this.textView = textView;
        this.textView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
//监听变化，这里就是能够显示全的就显示全，显示不下就显示...
        final TextView tv = textView;
        // Posting runs the check later on the view's thread instead of inside the change; before
        // layout getWidth returns 0, so measuring at once would compare against an available width
        // of zero or less.
        tv.post(new Runnable() {
            @Override
            public void run() {
                isOverShowed(isOverFlowed());
                // Detached around setText, because setText fires onTextChanged again and would
                // otherwise schedule the same task endlessly.
                // Text that is being edited is left untouched, so the cursor and composing spans stay.
                if (!(tv.getText() instanceof Editable)) {
                    tv.removeTextChangedListener(TextAllShowListener.this);
                    tv.setText(tv.getText().toString());
                    tv.addTextChangedListener(TextAllShowListener.this);
                }
            }
        });
    }

    /**
     * 返回是TextView或者EditText可以显示的最大宽度。
     */
    private int getAvailableWidth() {
        return textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    }

    /**
     * 回调文本是否超出可显示宽度
     */
    public abstract void isOverShowed(boolean isoverfllow);


    /**
     * 判断文本的实际宽度是否超出TextView或EditText的可显示宽度
     */

    public boolean isOverFlowed() {
        String value = textView.getText().toString();
        Paint paint = textView.getPaint();
        float textPropertyWidth = paint.measureText(value);
        // Example: width 300 with 20 padding on each side gives 260; text measuring 270 returns
        // true, while exactly 260 returns false because the comparison is strict. measureText
        // ignores wrapping, so multi-line views are judged by single-line length.
        return textPropertyWidth > getAvailableWidth();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
