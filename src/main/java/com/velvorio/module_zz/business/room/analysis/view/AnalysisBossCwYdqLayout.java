/*
 * Wraps the bar content in a chart with six time labels along the bottom. setData2 posts its work
 * to the view's message queue. When it runs, setUI2 writes each model's botName into the matching
 * time label and passes the list and maximum on to AnalysisBossCwYdqContentLayout.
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
import com.velvorio.module_zz.model.BossCwLayoutModel;

import java.util.List;

public class AnalysisBossCwYdqLayout extends ConstraintLayout {

    private LinearLayout bottomLayout;
    private TextView tvTime0, tvTime1, tvTime2, tvTime3, tvTime4, tvTime5;
    private View bottomLine;

    private AnalysisBossCwYdqContentLayout cwContentLayout;
    private int width;

    public AnalysisBossCwYdqLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_cw_ydq, this, true);

        bottomLayout = findViewById(R.id.bottomLayout);
        tvTime0 = findViewById(R.id.tvTime0);
        tvTime1 = findViewById(R.id.tvTime1);
        tvTime2 = findViewById(R.id.tvTime2);
        tvTime3 = findViewById(R.id.tvTime3);
        tvTime4 = findViewById(R.id.tvTime4);
        tvTime5 = findViewById(R.id.tvTime5);
        bottomLine = findViewById(R.id.bottomLine);
        cwContentLayout = findViewById(R.id.cw_content_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces whatever layout params the parent gave with plain ViewGroup.LayoutParams
        // holding the width read here and a wrap-content height.
        width = getWidth();
        int height =width*2/3;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    public void setData2(List<BossCwLayoutModel> botList, double total) {
        // Posting runs setUI2 later on the UI thread rather than inside this call, since the
        // content layout sizes bars from getHeight(), which is zero until measured. The list is
        // read when the runnable runs, so changes made to it before then show up.
        post(new Runnable() {
            @Override
            public void run() {
                setUI2(botList,total);
            }
        });
    }


    private void setUI2(List<BossCwLayoutModel> listData,double maxList){
        // Only the first six items get a time label; later ones are still passed on to the content
        // layout, which also ignores them.
        for (int i=0;i<listData.size();i++){
            if(i==0){
                tvTime0.setText(listData.get(i).getBotName());
            }else if (i==1){
                tvTime1.setText(listData.get(i).getBotName());
            }else if (i==2){
                tvTime2.setText(listData.get(i).getBotName());
            }else if (i==3){
                tvTime3.setText(listData.get(i).getBotName());
            }else if (i==4){
                tvTime4.setText(listData.get(i).getBotName());
            }else if (i==5){
                tvTime5.setText(listData.get(i).getBotName());
            }
        }

        cwContentLayout.setData2(listData,maxList);
    }

}
