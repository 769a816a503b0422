/*
 * Lays out up to six bar columns, each an AnalysisBossCwYdqView with a text label, and sizes every
 * bar from its model's total against a shared maximum. setData2 turns each total into a whole
 * number of 9dp boxes through getItemBoxCount and sets the bar's height to that many boxes. It
 * passes the same count to the bar so its grid lines match, and writes the model's tipsName into
 * the label. It relies on getHeight(), so it needs this layout to be measured first;
 * AnalysisBossCwYdqLayout posts the call for that reason.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.BossCwLayoutModel;
import com.velvorio.tools.CommonUtils;

import java.util.List;

public class AnalysisBossCwYdqContentLayout extends LinearLayout {


    private TextView tv0,tv1,tv2,tv3,tv4,tv5;
    private AnalysisBossCwYdqView v0,v1,v2,v3,v4,v5;
    private LinearLayout v5Ll;

    public AnalysisBossCwYdqContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_cw_ydq_content, this, true);

        tv0 = findViewById(R.id.tv0);
        v0 = findViewById(R.id.v0);

        tv1 = findViewById(R.id.tv1);
        v1 = findViewById(R.id.v1);

        tv2 = findViewById(R.id.tv2);
        v2 = findViewById(R.id.v2);

        tv3 = findViewById(R.id.tv3);
        v3 = findViewById(R.id.v3);

        tv4 = findViewById(R.id.tv4);
        v4 = findViewById(R.id.v4);

        v5Ll=findViewById(R.id.v5Ll);
        tv5 = findViewById(R.id.tv5);
        v5 = findViewById(R.id.v5);
    }

    public void setData2(List<BossCwLayoutModel> listData,double maxList) {

        // Each counted box gives a bar 9dp tall, the same box size the box count is computed with.
        int height = CommonUtils.dip2px(getContext(), 9.0F);

        // Only indexes 0 to 5 have slots; extra items are ignored, and when fewer than six arrive
        // the unused slots keep whatever an earlier call gave them.
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                // The usable height is this layout's height less 30 pixels, and the total's
                // magnitude is used, so a negative amount gives the same bar as its positive.
                int boxCount =getItemBoxCount(getHeight()-30,maxList,Math.abs(Math.abs(listData.get(i).getTotal())));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v0.getLayoutParams();
                layoutParams.height = height * (boxCount);
                v0.setLayoutParams(layoutParams);
                v0.setData( listData.get(i) ,boxCount );
                tv0.setText(""+listData.get(i).getTipsName());
            } else if (i == 1) {
                int boxCount =getItemBoxCount(getHeight()-30,maxList,Math.abs(listData.get(i).getTotal()));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v1.getLayoutParams();
                layoutParams.height = height * (boxCount);
                v1.setLayoutParams(layoutParams);
                v1.setData( listData.get(i) ,boxCount );
                tv1.setText(""+listData.get(i).getTipsName());
            } else if (i == 2) {
                int boxCount =getItemBoxCount(getHeight()-30,maxList,Math.abs(listData.get(i).getTotal()));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v2.getLayoutParams();
                layoutParams.height = height * (boxCount);
                v2.setLayoutParams(layoutParams);
                v2.setData( listData.get(i) ,boxCount );
                tv2.setText(""+listData.get(i).getTipsName());
            } else if (i == 3) {
                int boxCount =getItemBoxCount(getHeight()-30,maxList,Math.abs(listData.get(i).getTotal()));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v3.getLayoutParams();
                layoutParams.height = height * (boxCount);
                v3.setLayoutParams(layoutParams);
                v3.setData( listData.get(i) ,boxCount );
                tv3.setText(""+listData.get(i).getTipsName());
            } else if (i == 4) {
                int boxCount =getItemBoxCount(getHeight()-30,maxList,Math.abs(listData.get(i).getTotal()));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v4.getLayoutParams();
                layoutParams.height = height * (boxCount);
                v4.setLayoutParams(layoutParams);
                v4.setData( listData.get(i) ,boxCount );
                tv4.setText(""+listData.get(i).getTipsName());
            } else if (i == 5) {
                int boxCount =getItemBoxCount(getHeight()-30,maxList,Math.abs(listData.get(i).getTotal()));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v5.getLayoutParams();
                layoutParams.height = height * (boxCount);
                v5.setLayoutParams(layoutParams);
                v5.setData( listData.get(i) ,boxCount );
                tv5.setText(""+listData.get(i).getTipsName());
            }
        }
    }


    /**
     * Scales bill against maxBilll over layoutHeight pixels and rounds up to whole boxes. With a
     * 27px box, layoutHeight 270 and max 1000, bill 400 gives 108px, exactly 4 boxes; bill 410
     * gives 110.7px, remainder 2.7, so 5 boxes.
     */
    private int getItemBoxCount(int layoutHeight, double maxBilll, double bill) {
        // A zero maximum yields no boxes, which also avoids dividing by zero; the bar view then
        // draws nothing.
        if(maxBilll==0){
            return 0;
        }

        int height = CommonUtils.dip2px(getContext(), 9.0F);
        double totalHeight = (layoutHeight * bill) / maxBilll;

        // The remainder is truncated to an int, so an overshoot under one pixel, such as 108.5px,
        // still counts as 4 boxes. Rounding up lets the largest bill take up to one box more than
        // layoutHeight.
        int r1 = Double.valueOf(totalHeight % height).intValue();
        int r2 = Double.valueOf(totalHeight / height).intValue();
        int boxCount = r1 > 0 ? r2 + 1 : r2;
        return boxCount;
    }

}
