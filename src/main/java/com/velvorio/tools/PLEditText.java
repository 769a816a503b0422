/*
 * An EditText that keeps vertical drags for itself while its own content can still scroll either
 * way. It does this by asking the parent not to intercept touches.
 */
package com.velvorio.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行输入框：放在滚动布局里时，内容可滚动则由自己处理上下滑动
 */
public class PLEditText extends AppCompatEditText {

    public PLEditText(Context context) {
        super(context);
    }

    public PLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // The request lasts through the gesture and is lifted on ACTION_UP or ACTION_CANCEL.
            // When the text fits and cannot scroll, the parent handles drags as usual.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
