package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports the user's choice through ItemClick, also when the same entry is chosen
 * again. Selections made from code (setSelection while binding a row) are not reported, so a list
 * row can set its spinner without calling itself back.
 */
public class MySpinner extends AppCompatSpinner {

    public interface ItemClick {
        void onClick(int position);
    }

    private ItemClick itemClick;
    private boolean userChoosing;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public boolean performClick() {
        // The drop-down opens here; the entry picked in it comes back through setSelection.
        userChoosing = true;
        return super.performClick();
    }

    @Override
    public void setSelection(int position) {
        // Reports even when the position equals the current one, which OnItemSelectedListener
        // would not.
        super.setSelection(position);
        if (userChoosing) {
            // Cleared before the callback, so a setSelection made inside it is not reported again.
            userChoosing = false;
            if (itemClick != null) {
                itemClick.onClick(position);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus comes back when the drop-down closes; a drop-down closed without a choice must
        // not turn the next setSelection from code into a user choice.
        if (hasWindowFocus) {
            userChoosing = false;
        }
    }
}
