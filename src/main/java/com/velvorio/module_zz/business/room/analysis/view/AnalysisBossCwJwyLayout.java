/*
 * Hosts the chart: five time labels along the bottom and the content layout that holds the bars.
 * setData2 defers its work with post, so setUI2 runs on the UI thread after pending layout, and
 * the content layout's height is known when bar sizes are computed. setUI2 labels the x axis from
 * the first series. It then hands both series to the content layout, scaled to the larger of the
 * two totals.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvorio.R;
import com.velvorio.module_zz.model.BossCwJwyLayoutModel;

import java.util.List;

/**
 * 柱形图布局view，包含底部时间标签和柱形内容。
 */
public class AnalysisBossCwJwyLayout extends ConstraintLayout {

    private int width;
    private LinearLayout bottomLayout;
    private TextView tvTime0,tvTime1,tvTime2,tvTime3,tvTime4;
    private View bottomLine;
    private AnalysisBossCwJwyContentLayout cwContentLayout;

    public AnalysisBossCwJwyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_cw_jwy,this, true);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        tvTime0 = (TextView) findViewById(R.id.tvTime0);
        tvTime1 = (TextView) findViewById(R.id.tvTime1);
        tvTime2 = (TextView) findViewById(R.id.tvTime2);
        tvTime3 = (TextView) findViewById(R.id.tvTime3);
        tvTime4 = (TextView) findViewById(R.id.tvTime4);
        bottomLine = findViewById(R.id.bottomLine);
        cwContentLayout = (AnalysisBossCwJwyContentLayout) findViewById(R.id.cw_content_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces the layout params with the width read at this moment and a wrap-content height,
        // so the height follows the inflated content.
        width = getWidth();
        int layoutHeight = 2*width/3;
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData2(List<BossCwJwyLayoutModel> botList,double total,List<BossCwJwyLayoutModel> botListOne,double totalOne){
        // The lists are captured by reference, so any changes made to them before the posted task
        // runs are what get drawn.
        post(new Runnable() {
            @Override
            public void run() {
                setUI2(botList,total,botListOne,totalOne);
            }
        });
    }

    /**
     * 设置内容
     */
    private void setUI2(List<BossCwJwyLayoutModel> listData,double max,List<BossCwJwyLayoutModel> botListOne,double totalOne){
        // Only the first series names the bottom labels; items past index 4 are skipped.
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                tvTime0.setText(listData.get(i).getBotName());
            } else if (i == 1) {
                tvTime1.setText(listData.get(i).getBotName());
            } else if (i == 2) {
                tvTime2.setText(listData.get(i).getBotName());
            } else if (i == 3) {
                tvTime3.setText(listData.get(i).getBotName());
            } else if (i == 4) {
                tvTime4.setText(listData.get(i).getBotName());
            }
        }
        // Both series use the larger total as their maximum, so their bars share one scale: with
        // max 80 and totalOne 120, both get 120. The first list goes to the One bars and the
        // second to the Two bars.
        cwContentLayout.setData2(listData,max>totalOne?max:totalOne);
        cwContentLayout.setData(botListOne,max>totalOne?max:totalOne);
    }
}
