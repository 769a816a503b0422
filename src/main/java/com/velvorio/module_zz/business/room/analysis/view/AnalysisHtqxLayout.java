/*
 * Wraps the bar-chart content and a row of ten time labels beneath it. setData2 does not update at
 * once: it posts the work, so setUI2 runs on a later turn of the UI thread's message queue. setUI2
 * fills the labels in order from the first ten titles and passes the whole list and maximum to
 * AnalysisHtqxContentLayout, which sizes its bars from its own height.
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
import com.velvorio.module_zz.model.StatisticsVO;

import java.util.List;

public class AnalysisHtqxLayout extends ConstraintLayout {

    private LinearLayout bottomLayout;
    private TextView tvTime0;
    private TextView tvTime1;
    private TextView tvTime2;
    private TextView tvTime3;
    private TextView tvTime4;
    private TextView tvTime5;
    private TextView tvTime6;
    private TextView tvTime7;
    private TextView tvTime8;
    private TextView tvTime9;
    private View bottomLine;
    private AnalysisHtqxContentLayout htqxLayout;

    /**
     * Assigned only in onFinishInflate from the width reported at that moment.
     */
    private int width;
    public AnalysisHtqxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_htqx, this, true);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        tvTime0 = (TextView) findViewById(R.id.tvTime0);
        tvTime1 = (TextView) findViewById(R.id.tvTime1);
        tvTime2 = (TextView) findViewById(R.id.tvTime2);
        tvTime3 = (TextView) findViewById(R.id.tvTime3);
        tvTime4 = (TextView) findViewById(R.id.tvTime4);
        tvTime5 = (TextView) findViewById(R.id.tvTime5);
        tvTime6 = (TextView) findViewById(R.id.tvTime6);
        tvTime7 = (TextView) findViewById(R.id.tvTime7);
        tvTime8 = (TextView) findViewById(R.id.tvTime8);
        tvTime9 = (TextView) findViewById(R.id.tvTime9);
        bottomLine = findViewById(R.id.bottomLine);
        htqxLayout = (AnalysisHtqxContentLayout) findViewById(R.id.htqx_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        width = getWidth();

        int max = width * 2/3;

        // Replaces this view's layout params with the captured width and a wrap-content height.
        setLayoutParams(new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 更新自定义柱状图数据
     */
    public void setData2(List<StatisticsVO> listData , int max){
        // The Runnable captures the list and maximum and reads them only when it runs, so changes
        // the caller makes to the list before then appear in the chart. Runnables posted to the
        // same view run in order, so two quick calls both apply, and the last call wins.
        post(new Runnable() {
            @Override
            public void run() {
                setUI2(listData,max);
            }
        });
    }

    private void setUI2(List<StatisticsVO> listData , int max){
        // Titles after the tenth have no label and are skipped; labels past the end of the list
        // keep their old text.
        for(int i=0; i < listData.size(); i++){
            if(i == 0){
                tvTime0.setText(listData.get(i).getTitle());
            }else if(i == 1){
                tvTime1.setText(listData.get(i).getTitle());
            }else if(i == 2){
                tvTime2.setText(listData.get(i).getTitle());
            }else if(i == 3){
                tvTime3.setText(listData.get(i).getTitle());
            }else if(i == 4){
                tvTime4.setText(listData.get(i).getTitle());
            }else if(i == 5){
                tvTime5.setText(listData.get(i).getTitle());
            }else if(i == 6){
                tvTime6.setText(listData.get(i).getTitle());
            }else if(i == 7){
                tvTime7.setText(listData.get(i).getTitle());
            }else if(i == 8){
                tvTime8.setText(listData.get(i).getTitle());
            }else if(i == 9){
                tvTime9.setText(listData.get(i).getTitle());
            }
        }

        // The bars are updated after the titles, with the same list and maximum, inside the same
        // posted run.
        htqxLayout.setData2(listData,max);
    }
}
