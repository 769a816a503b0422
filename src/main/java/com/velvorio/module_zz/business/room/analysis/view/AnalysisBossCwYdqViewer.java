/*
 * Shows a chart card for overdue receivables or payables, with a detail button and two toggle
 * buttons. setData stores the series, scale and listener and fills the title, detail button text
 * and chart according to overdue. It then highlights the button chosen by type without notifying
 * the listener. Taps on the toggles report "1" or "2" through cwTime, and a tap on the detail
 * button calls cwXq.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.AnalysisBossCwListener;
import com.velvorio.module_zz.model.BossCwLayoutModel;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class AnalysisBossCwYdqViewer extends LinearLayout implements View.OnClickListener{
    private TextView cwTitleTv;
    private RoundTextView cwSmRt, cwYsRt, cwYxRt;
    private AnalysisBossCwYdqLayout cwLayout;

    /**
     * Holds only the two toggle buttons in position order; cwSmRt is left out, so setRtList never
     * restyles it.
     */
    private List<RoundTextView> rtList = new ArrayList<>();

    private List<BossCwLayoutModel> botList = new ArrayList<>();
    /**
     * Scale for bar heights; a value of 0 makes every bar empty, since the box count then comes
     * out as zero.
     */
    private double max=0;

    private AnalysisBossCwListener tjListener;

    public AnalysisBossCwYdqViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_cw_ydq_viewer, this, true);
        bindViews();
    }

    private void bindViews() {
        cwTitleTv = findViewById(R.id.cw_title_tv);
        cwSmRt = findViewById(R.id.cw_sm_rt);

        cwYsRt = findViewById(R.id.cw_ys_rt);
        cwYxRt = findViewById(R.id.cw_yx_rt);
        cwLayout = findViewById(R.id.cw_layout);

        clicks();
    }

    private void clicks() {
        rtList.clear();
        rtList.add(cwYsRt);
        rtList.add(cwYxRt);

        cwYsRt.setOnClickListener(this);
        cwYxRt.setOnClickListener(this);
        cwSmRt.setOnClickListener(this);
    }

    public void setData(List<BossCwLayoutModel> botList,double max,String overdue,String type,AnalysisBossCwListener tjListener){
        this.botList=botList;
        this.max=max;
        this.tjListener=tjListener;

        // The chart is filled only through setYs or setYf, so an overdue value other than "1" or
        // "2" leaves the title and chart unchanged; overdue and type must be non-null.
        if(overdue.equals("2")){
            setYs();
        }else if(overdue.equals("1")){
            setYf();
        }

        if(type.equals("1")){
            setRtList(0,"init");
        }else if(type.equals("2")){
            setRtList(1,"init");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cw_ys_rt:{
                setRtList(0,"");
                break;
            }
            case R.id.cw_yx_rt:{
                setRtList(1,"");
                break;
            }
            case R.id.cw_sm_rt:{
                tjListener.cwXq();
                break;
            }
        }
    }

    private void setRtList(int pos,String msg){
        for (int i=0;i<rtList.size();i++){
            rtList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i==pos?"#3665C0":"#F7F8FA"));
            rtList.get(i).setTextColor(Color.parseColor(i==pos?"#FFFFFF":"#5C6665"));
        }

        if(!msg.equals("init")){
            if(pos==0){
                tjListener.cwTime("1");
            }else if(pos==1){
                tjListener.cwTime("2");
            }
        }
    }


    private void setYs(){
        cwTitleTv.setText("已到期应收");
        cwSmRt.setText("应收详情");
        cwLayout.setData2(botList,max);
    }

    private void setYf(){
        cwTitleTv.setText("已到期应付");
        cwSmRt.setText("应付详情");
        cwLayout.setData2(botList,max);
    }

}
