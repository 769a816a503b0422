package com.velvorio.view;

import android.content.Context;
import android.view.View;

import com.xujiaji.happybubble.BubbleDialog;

/**
 * Base of the app's bubble menus (a HappyBubble BubbleDialog next to the button that opened it).
 */
public class QuBubbleDialog extends BubbleDialog {

    public QuBubbleDialog(Context context) {
        super(context);
    }

    /**
     * Puts the menu's view into the bubble.
     */
    public QuBubbleDialog addContentView(View view) {
        setBubbleContentView(view);
        // Returns this so the calls can be chained.
        return this;
    }
}
