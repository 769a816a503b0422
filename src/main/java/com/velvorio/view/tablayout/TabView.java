/*
 * Shows one Tab as centered text whose style switches between the Tab's normal and selected
 * values. TabLayout calls setUI once after adding the view, to apply layout and padding. select
 * then toggles size, color, background and fake bold. draw adds a centered indicator line near the
 * bottom, but only while the tab is selected.
 */
package com.velvorio.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvorio.view.tablayout.bean.Tab;

public class TabView extends AppCompatTextView {
    private Tab tab;
    private boolean isSelect =false;
    private Context context;

    public TabView(Context context, Tab tab) {
        super(context);
        this.tab =tab;
        this.context=context;

    }

    /**
     * The LinearLayout params expect a LinearLayout parent. With a fixed height, tabInterval is
     * split into margins: an interval of 20 gives a 10px margin on each side, and
     * paddingLeftAndRight becomes the padding. Otherwise half the interval becomes padding, and
     * paddingLeftAndRight replaces it only when isPadding is true.
     */
    public void setUI(){
        setGravity(Gravity.CENTER);
        setText(tab.getText());
        if(tab.getHeight()>0){
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tab.getHeight());
            layoutParams.leftMargin=layoutParams.rightMargin =tab.getTabInterval()/2;
            setLayoutParams(layoutParams);
            setPadding(tab.getPaddingLeftAndRight(),0,tab.getPaddingLeftAndRight(),0);
        }else {
            final int interval = tab.getTabInterval() / 2;
            setPadding(interval, 0, interval, 0);
            if (tab.isPadding()) {
                setPadding(tab.getPaddingLeftAndRight(), 0, tab.getPaddingLeftAndRight(), 0);
            }
        }
        // Every tab starts out in the unselected style.
        select(false);
    }

    /**
     * A size of zero keeps the current text size, and a null drawable keeps the current
     * background. TextView.setTextSize(float) treats the value as sp.
     */
    public void select(boolean boo){
        isSelect=boo;
        if(boo){
            if(tab.getSelTextSize()>0) {
                setTextSize(tab.getSelTextSize());
            }
            setTextColor(tab.getSelTextColor());
            if(tab.getSelBg()!=null){
                setBackgroundDrawable(tab.getSelBg());
            }
        }else{
            if(tab.getTextSize()>0) {
                setTextSize(tab.getTextSize());
            }
            setTextColor(tab.getTextColor());
            if(tab.getBg()!=null) {
                setBackgroundDrawable(tab.getBg());
            }
        }
        getPaint().setFakeBoldText(boo);
        // A redraw is requested so draw can show or hide the indicator.
        postInvalidate();
    }

    private Paint linePaint;
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The indicator needs a positive width and height and a nonzero color. Tab's default color
        // is 0, so no line is drawn until a color is set.
        if(getWidth()>0&&getHeight()>0&&tab.getIndicateWidth()>0&&tab.getIndicateHeight()>0&&tab.getIndicateColor()!=0){
            if(!isSelect){
                return;
            }
            // The paint is built on first use. Later changes to the Tab's indicator color or
            // height do not reach it.
            if(linePaint==null){
                linePaint=new Paint();
                linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                linePaint.setColor(tab.getIndicateColor());
                linePaint.setStrokeWidth(tab.getIndicateHeight());
            }
            // Centered indicator line above the bottom padding
            final int w=getWidth();
            final int h=getHeight()-getPaddingBottom()-tab.getIndicateHeight();
            canvas.drawLine((w-tab.getIndicateWidth())/2,h,(w-tab.getIndicateWidth())/2+tab.getIndicateWidth(),h,linePaint);
        }
    }

    public Tab getTab() {
        return tab;
    }
}
