/*
 * Frames the bar chart as a constraint layout holding a row of up to seven name labels and an
 * AnalysisBossYyContentLayout. Each public setData variant posts a Runnable to the view's message
 * queue. When it runs, the matching setUI variant hides unused labels, writes each item's bot name
 * into the labels by index, and then passes the same list and maximum to the content layout's
 * same-numbered variant. Posting defers the content layout's height-based box counts until the
 * queued Runnable runs on the UI thread.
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
import com.velvorio.module_zz.model.BossYyLayoutModel;

import java.util.List;

/**
 * 布局
 */
public class AnalysisBossYyLayout extends ConstraintLayout {
    private LinearLayout bottomLayout;
    private TextView tvTime0,tvTime1,tvTime2,tvTime3,tvTime4
            ,tvTime5,tvTime6;
    private View bottomLine;
    private AnalysisBossYyContentLayout yyContentLayout;
    public AnalysisBossYyLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_yy,this,true);
        bottomLayout=findViewById(R.id.bottomLayout);
        tvTime0 = (TextView) findViewById(R.id.tvTime0);
        tvTime1 = (TextView) findViewById(R.id.tvTime1);
        tvTime2 = (TextView) findViewById(R.id.tvTime2);
        tvTime3 = (TextView) findViewById(R.id.tvTime3);
        tvTime4 = (TextView) findViewById(R.id.tvTime4);
        tvTime5 = (TextView) findViewById(R.id.tvTime5);
        tvTime6 = (TextView) findViewById(R.id.tvTime6);
        bottomLine=findViewById(R.id.bottomLine);
        yyContentLayout=findViewById(R.id.yy_content_layout);
    }

    private int width;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces the layout params with plain ViewGroup params. The width is taken from any
        // layout params already set at inflate time, else getWidth(), and the height is wrap_content.
        ViewGroup.LayoutParams lp=getLayoutParams();
        width=lp!=null?lp.width:getWidth();
        int height=2*width/3;
        setLayoutParams(new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Five-column entry point. The list reference is captured, not copied, so changes made to the
     * list before the Runnable runs are seen. total becomes the maximum that every bar is scaled
     * against.
     */
    public void setData(List<BossYyLayoutModel> botList,double total){
        post(new Runnable() {
            @Override
            public void run() {
                setUI(botList,total);
            }
        });
    }

    /**
     * Hides labels 5 and 6 and names columns 0 to 4; further items are ignored, and labels without
     * an item keep their earlier text.
     */
    private void setUI(List<BossYyLayoutModel> data,double maxTotal) {
        tvTime5.setVisibility(GONE);
        tvTime6.setVisibility(GONE);
        for(int i=0;i<data.size();i++){
            if(i==0){
                tvTime0.setText(data.get(i).getBotName());
            }else if(i==1){
                tvTime1.setText(data.get(i).getBotName());
            }else if(i==2){
                tvTime2.setText(data.get(i).getBotName());
            }else if(i==3){
                tvTime3.setText(data.get(i).getBotName());
            }else if(i==4){
                tvTime4.setText(data.get(i).getBotName());
            }
        }
        // Called inside the posted Runnable, after the labels are set, so the content layout reads
        // its own height at that point.
        yyContentLayout.setData(data,maxTotal);
    }

    /**
     * Six-column entry point, posting setUI1 in the same way as setData.
     */
    public void setData1(List<BossYyLayoutModel> botList,double total){
        post(new Runnable() {
            @Override
            public void run() {
                setUI1(botList,total);
            }
        });
    }

    private void setUI1(List<BossYyLayoutModel> data,double maxTotal) {
        // Only label 6 is hidden; label 5 is not made visible again, so it stays gone after a
        // setData or setData3 call.
        tvTime6.setVisibility(GONE);
        for(int i=0;i<data.size();i++){
            if(i==0){
                tvTime0.setText(data.get(i).getBotName());
            }else if(i==1){
                tvTime1.setText(data.get(i).getBotName());
            }else if(i==2){
                tvTime2.setText(data.get(i).getBotName());
            }else if(i==3){
                tvTime3.setText(data.get(i).getBotName());
            }else if(i==4){
                tvTime4.setText(data.get(i).getBotName());
            }else if(i==5){
                tvTime5.setText(data.get(i).getBotName());
            }
        }
        yyContentLayout.setData1(data,maxTotal);
    }
    public void setData2(List<BossYyLayoutModel> botList,double total){
        post(new Runnable() {
            @Override
            public void run() {
                setUI2(botList,total);
            }
        });
    }
    /**
     * Seven-column mode names all seven labels and changes no visibility.
     */
    private void setUI2(List<BossYyLayoutModel> data,double maxTotal) {
        for(int i=0;i<data.size();i++){
            if(i==0){
                tvTime0.setText(data.get(i).getBotName());
            }else if(i==1){
                tvTime1.setText(data.get(i).getBotName());
            }else if(i==2){
                tvTime2.setText(data.get(i).getBotName());
            }else if(i==3){
                tvTime3.setText(data.get(i).getBotName());
            }else if(i==4){
                tvTime4.setText(data.get(i).getBotName());
            }else if(i==5){
                tvTime5.setText(data.get(i).getBotName());
            }else if(i==6){
                tvTime6.setText(data.get(i).getBotName());
            }
        }
        yyContentLayout.setData2(data,maxTotal);
    }

    public void setData3(List<BossYyLayoutModel> botList,double total){
        post(new Runnable() {
            @Override
            public void run() {
                setUI3(botList,total);
            }
        });
    }

    private void setUI3(List<BossYyLayoutModel> data,double maxTotal) {
        tvTime5.setVisibility(GONE);
        tvTime6.setVisibility(GONE);
        // Label 3 is hidden here, yet the loop still writes item 3's name into it, matching
        // setData3 in the content layout, which also fills the hidden column 3.
        tvTime3.setVisibility(GONE);
        for(int i=0;i<data.size();i++){
            if(i==0){
                tvTime0.setText(data.get(i).getBotName());
            }else if(i==1){
                tvTime1.setText(data.get(i).getBotName());
            }else if(i==2){
                tvTime2.setText(data.get(i).getBotName());
            }else if(i==3){
                tvTime3.setText(data.get(i).getBotName());
            }else if(i==4){
                tvTime4.setText(data.get(i).getBotName());
            }
        }
        yyContentLayout.setData3(data,maxTotal);
    }
}
