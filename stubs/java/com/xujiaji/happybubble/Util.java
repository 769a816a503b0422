// Stand-in for HappyBubble (com.github.xujiaji:HappyBubble): its dp-to-pixel helper.
package com.xujiaji.happybubble;

import android.content.Context;

public class Util {
    private Util() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
