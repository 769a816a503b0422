/*
 * Draws a bar chart of up to seven columns, each an AnalysisBossYyView bar above a TextView label,
 * all inflated from one layout resource. Each setData variant sets the column count by hiding
 * column containers. Then, for each list item, it converts the absolute total into a whole number
 * of boxes with getItemBoxCount, sets that bar's height to the box count times a per-box pixel
 * step, hands the model and count to the bar and writes the tips name into the label. Box counts
 * scale against the caller's maxTotal and this view's current height, so the results depend on
 * when the call runs; AnalysisBossYyLayout calls these methods from a posted Runnable.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.BossYyLayoutModel;
import com.velvorio.tools.CommonUtils;

import java.util.List;

/**
 * 布局
 */
public class AnalysisBossYyContentLayout extends LinearLayout {
    /**
     * Inflates the columns with attachToRoot true, so the inflated views become children of this
     * LinearLayout and the findViewById calls below can find them; every setData variant writes
     * through these cached fields.
     */
    public AnalysisBossYyContentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // ViewGroups skip their own draw pass by default; this turns it back on.
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_yy_content,this,true);
        tv0=findViewById(R.id.tv0);
        v0=findViewById(R.id.v0);
        tv1=findViewById(R.id.tv1);
        v1=findViewById(R.id.v1);
        tv2=findViewById(R.id.tv2);
        v2=findViewById(R.id.v2);
        v3Ll=findViewById(R.id.v3Ll);
        tv3=findViewById(R.id.tv3);
        v3=findViewById(R.id.v3);
        tv4=findViewById(R.id.tv4);
        v4=findViewById(R.id.v4);
        v5Ll=findViewById(R.id.v5Ll);
        tv5=findViewById(R.id.tv5);
        v5=findViewById(R.id.v5);
        v6Ll=findViewById(R.id.v6Ll);
        tv6=findViewById(R.id.tv6);
        v6=findViewById(R.id.v6);
    }
    /**
     * Labels and bars by column index: the list item at index i goes to tvi and vi.
     */
    private TextView tv0,tv1,tv2,tv3,tv4,tv5,tv6;
    private AnalysisBossYyView v0,v1,v2,v3,v4,v5,v6;
    /**
     * Containers that the setData variants hide to drop columns; this class has no container field
     * for columns 0, 1, 2 and 4 and never hides them.
     */
    private LinearLayout v5Ll,v6Ll,v3Ll;

    //5项
    public void setData(List<BossYyLayoutModel> data,double maxTotal) {
        // Five-column mode. Items past index 4 are ignored, and with fewer than five items the
        // leftover columns keep whatever an earlier call wrote into them; an empty list only hides
        // the containers.
        int offset = 30;//占位符像素
        int itemWidth = 7;//每块宽度
        // Pixel height that each box adds to a bar in this mode, while getItemBoxCount itself
        // measures boxes in 9 dp units.
        int dpDiff = CommonUtils.dip2px(getContext(), itemWidth);
        int pxDiff;
        // Containers are hidden before the loop, and this method never makes them visible again.
        v5Ll.setVisibility(GONE);
        v6Ll.setVisibility(GONE);
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                // Math.abs makes a negative total produce the same bar as the matching positive
                // one.
                double total = Math.abs(data.get(i).getTotal());
                // The height is read at call time, less the 30 px offset. Before the first layout
                // getHeight() is 0, so height becomes -30 and the box count comes out 0 or
                // negative, which the bar's onDraw treats as nothing to draw.
                int height = getHeight() - offset;
                int boxCount;
                // The box count, not the raw total, decides both the bar's height and how many
                // grid lines the bar draws.
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v0.getLayoutParams();
                // Worked case: if dip2px(7) returns 21 and the count is 6, the bar is given 126
                // px.
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                // Reassigning the params requests a new layout so the new height takes effect;
                // changing the params object alone would not.
                v0.setLayoutParams(layoutParams);
                // The bar stores the model and count and redraws, spacing its grid lines by its
                // own 9 dp box height.
                v0.setData(data.get(i), boxCount);
                // String concatenation turns a null tips name into the text "null".
                tv0.setText("" + data.get(i).getTipsName());
            } else if (i == 1) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v1.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v1.setLayoutParams(layoutParams);
                v1.setData(data.get(i), boxCount);
                tv1.setText("" + data.get(i).getTipsName());
            } else if (i == 2) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v2.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v2.setLayoutParams(layoutParams);
                v2.setData(data.get(i), boxCount);
                tv2.setText("" + data.get(i).getTipsName());
            } else if (i == 3) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v3.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v3.setLayoutParams(layoutParams);
                v3.setData(data.get(i), boxCount);
                tv3.setText("" + data.get(i).getTipsName());
            } else if (i == 4) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v4.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v4.setLayoutParams(layoutParams);
                v4.setData(data.get(i), boxCount);
                tv4.setText("" + data.get(i).getTipsName());
            }
        }
    }
    //6项
    public void setData1(List<BossYyLayoutModel> data,double maxTotal) {
        // Six-column mode: the same steps as setData, but only container 6 is hidden and item 5
        // goes to column 5; items past index 5 are ignored.
        int offset = 30;//占位符像素
        int itemWidth = 7;//每块宽度
        int dpDiff = CommonUtils.dip2px(getContext(), itemWidth);
        int pxDiff;
        // Container 5 is not made visible here, so after a setData or setData3 call it stays
        // hidden.
        v6Ll.setVisibility(GONE);
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v0.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v0.setLayoutParams(layoutParams);
                v0.setData(data.get(i), boxCount);
                tv0.setText("" + data.get(i).getTipsName());
            } else if (i == 1) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v1.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v1.setLayoutParams(layoutParams);
                v1.setData(data.get(i), boxCount);
                tv1.setText("" + data.get(i).getTipsName());
            } else if (i == 2) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v2.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v2.setLayoutParams(layoutParams);
                v2.setData(data.get(i), boxCount);
                tv2.setText("" + data.get(i).getTipsName());
            } else if (i == 3) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v3.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v3.setLayoutParams(layoutParams);
                v3.setData(data.get(i), boxCount);
                tv3.setText("" + data.get(i).getTipsName());
            } else if (i == 4) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v4.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v4.setLayoutParams(layoutParams);
                v4.setData(data.get(i), boxCount);
                tv4.setText("" + data.get(i).getTipsName());
            }else if (i == 5) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v5.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v5.setLayoutParams(layoutParams);
                v5.setData(data.get(i), boxCount);
                tv5.setText("" + data.get(i).getTipsName());
            }
        }
    }
    //7项
    public void setData2(List<BossYyLayoutModel> data,double maxTotal) {
        // Seven-column mode: fills all seven columns and changes no visibility, so containers
        // hidden by an earlier call stay hidden.
        int offset=30;//占位符像素
        // Here each box adds dip2px(9) px, the same unit getItemBoxCount divides by, so a bar's
        // height equals its count times the spacing of its grid lines.
        int itemWidth=9;//每块宽度
        int dpDiff= CommonUtils.dip2px(getContext(),itemWidth);
        int pxDiff;
        for(int i=0;i<data.size();i++){
            if(i==0){
                double total= Math.abs(data.get(i).getTotal());
                int height=getHeight()-offset;
                int boxCount;
                boxCount=getItemBoxCount(height,maxTotal,total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v0.getLayoutParams();
                pxDiff=dpDiff*boxCount;
                layoutParams.height=pxDiff;
                v0.setLayoutParams(layoutParams);
                v0.setData(data.get(i),boxCount);
                tv0.setText(""+data.get(i).getTipsName());
            }else if(i==1){
                double total= Math.abs(data.get(i).getTotal());
                int height=getHeight()-offset;
                int boxCount;
                boxCount=getItemBoxCount(height,maxTotal,total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v1.getLayoutParams();
                pxDiff=dpDiff*boxCount;
                layoutParams.height=pxDiff;
                v1.setLayoutParams(layoutParams);
                v1.setData(data.get(i),boxCount);
                tv1.setText(""+data.get(i).getTipsName());
            }else if(i==2){
                double total= Math.abs(data.get(i).getTotal());
                int height=getHeight()-offset;
                int boxCount;
                boxCount=getItemBoxCount(height,maxTotal,total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v2.getLayoutParams();
                pxDiff=dpDiff*boxCount;
                layoutParams.height=pxDiff;
                v2.setLayoutParams(layoutParams);
                v2.setData(data.get(i),boxCount);
                tv2.setText(""+data.get(i).getTipsName());
            }else if(i==3){
                double total= Math.abs(data.get(i).getTotal());
                int height=getHeight()-offset;
                int boxCount;
                boxCount=getItemBoxCount(height,maxTotal,total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v3.getLayoutParams();
                pxDiff=dpDiff*boxCount;
                layoutParams.height=pxDiff;
                v3.setLayoutParams(layoutParams);
                v3.setData(data.get(i),boxCount);
                tv3.setText(""+data.get(i).getTipsName());
            }else if(i==4){
                double total= Math.abs(data.get(i).getTotal());
                int height=getHeight()-offset;
                int boxCount;
                boxCount=getItemBoxCount(height,maxTotal,total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v4.getLayoutParams();
                pxDiff=dpDiff*boxCount;
                layoutParams.height=pxDiff;
                v4.setLayoutParams(layoutParams);
                v4.setData(data.get(i),boxCount);
                tv4.setText(""+data.get(i).getTipsName());
            }else if(i==5){
                double total= Math.abs(data.get(i).getTotal());
                int height=getHeight()-offset;
                int boxCount;
                boxCount=getItemBoxCount(height,maxTotal,total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v5.getLayoutParams();
                pxDiff=dpDiff*boxCount;
                layoutParams.height=pxDiff;
                v5.setLayoutParams(layoutParams);
                v5.setData(data.get(i),boxCount);
                tv5.setText(""+data.get(i).getTipsName());
            }else if(i==6){
                double total= Math.abs(data.get(i).getTotal());
                int height=getHeight()-offset;
                int boxCount;
                boxCount=getItemBoxCount(height,maxTotal,total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v6.getLayoutParams();
                pxDiff=dpDiff*boxCount;
                layoutParams.height=pxDiff;
                v6.setLayoutParams(layoutParams);
                v6.setData(data.get(i),boxCount);
                tv6.setText(""+data.get(i).getTipsName());
            }
        }
    }
    //4项（隐藏第4列）
    public void setData3(List<BossYyLayoutModel> data,double maxTotal) {
        // Four-column mode: hides containers 3, 5 and 6 but still maps items 0 to 4 onto columns 0
        // to 4.
        int offset = 30;//占位符像素
        int itemWidth = 7;//每块宽度
        int dpDiff = CommonUtils.dip2px(getContext(), itemWidth);
        int pxDiff;
        v5Ll.setVisibility(GONE);
        v6Ll.setVisibility(GONE);
        // With five items, the item at index 3 is still written into column 3 after this, so the
        // visible columns show items 0, 1, 2 and 4.
        v3Ll.setVisibility(GONE);
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v0.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v0.setLayoutParams(layoutParams);
                v0.setData(data.get(i), boxCount);
                tv0.setText("" + data.get(i).getTipsName());
            } else if (i == 1) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v1.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v1.setLayoutParams(layoutParams);
                v1.setData(data.get(i), boxCount);
                tv1.setText("" + data.get(i).getTipsName());
            } else if (i == 2) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v2.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v2.setLayoutParams(layoutParams);
                v2.setData(data.get(i), boxCount);
                tv2.setText("" + data.get(i).getTipsName());
            } else if (i == 3) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v3.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v3.setLayoutParams(layoutParams);
                v3.setData(data.get(i), boxCount);
                tv3.setText("" + data.get(i).getTipsName());
            } else if (i == 4) {
                double total = Math.abs(data.get(i).getTotal());
                int height = getHeight() - offset;
                int boxCount;
                boxCount = getItemBoxCount(height, maxTotal, total);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v4.getLayoutParams();
                pxDiff = dpDiff * boxCount;
                layoutParams.height = pxDiff;
                v4.setLayoutParams(layoutParams);
                v4.setData(data.get(i), boxCount);
                tv4.setText("" + data.get(i).getTipsName());
            }
        }
    }

    //total/max 乘以可用高度，再按每方块高度向上取整 = 方块数量
    private int getItemBoxCount(int galleryH,double maxTotal,double total){
        // Works in pixels: galleryH is the available height and the result counts dip2px(9) boxes.
        // With maxTotal 0 the double division below would give Infinity or NaN, so every bar gets
        // 0 boxes instead.
        if(maxTotal==0){
            return 0;
        }
        // The box unit is fixed at 9 dp here, whatever per-box height the calling mode uses.
        int itemWidth=9;//每块宽度
        int dpDiff = CommonUtils.dip2px(getContext(), itemWidth);
        // Scales the available height by total's share of the maximum; for example, galleryH 270,
        // total 55 and maxTotal 100 give p = 148.5.
        double p= galleryH*total/ maxTotal;
        // The remainder is truncated to int, so a leftover of less than one pixel does not count
        // as a partial box.
        int remainder=Double.valueOf(p%dpDiff).intValue();
        int quotient=Double.valueOf(p/dpDiff).intValue();
        // Worked case: with p 148.5 and a 27 px box (a density where dip2px(9) returns 27),
        // remainder 13 and quotient 5 give 6 boxes, while p 135 leaves remainder 0 and gives
        // exactly 5. A negative p never adds a box and returns a count of 0 or less.
        return remainder>0?quotient+1:quotient;
    }
}
