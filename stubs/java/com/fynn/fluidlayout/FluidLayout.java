// Stand-in for FluidLayout (com.fynn:fluidlayout): a ViewGroup that lays its children out left to
// right and wraps them onto new rows when a row is full; the wrapping is the nex3z FlowLayout
// stand-in's.
package com.fynn.fluidlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.nex3z.flowlayout.FlowLayout;

public class FluidLayout extends FlowLayout {

    public FluidLayout(Context context) {
        super(context);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
