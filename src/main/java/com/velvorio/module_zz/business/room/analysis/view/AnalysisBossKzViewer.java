/*
 * Builds a titled card that holds a unit label, an optional details button and an
 * AnalysisBossKzLayout chart. setData stores the list, the scale, the count shown in the title and
 * the listener, registers the button click, and then picks a mode from msgContent. The value "all"
 * shows the overall vacancy title and the details button and uses the five-column chart. Each of
 * "zz", "hz", "jz" and "sy" shows its own title, hides the button and uses the seven-column chart.
 * Any other value changes only the stored fields.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvorio.R;
import com.velvorio.listeners.AnalysisTenantTjListener;
import com.velvorio.module_zz.model.KzLayoutModel;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 总体
 */
public class AnalysisBossKzViewer extends LinearLayout implements View.OnClickListener {
    private TextView yyTitleTv;
    private TextView yyDwTv;
    private RoundTextView yySmRt;
    private AnalysisBossKzLayout yyLayout;

    /**
     * max scales the column heights, while maxResult is only shown as the number in the title.
     */
    private List<KzLayoutModel> botList = new ArrayList<>();
    private int max = 0;
    private int maxResult = 0;
    private AnalysisTenantTjListener tjListener;

    public AnalysisBossKzViewer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_kz_viewer, this, true);
        bindViews();
    }

    private void bindViews() {
        yyTitleTv = findViewById(R.id.yy_title_tv);
        yyDwTv = findViewById(R.id.yy_dw_tv);
        yySmRt = findViewById(R.id.yy_sm_rt);
        yyLayout = findViewById(R.id.yy_layout);
    }

    private void clicks() {
        // Registered from setData, so by the time onClick runs, tjListener has been set by that
        // call.
        yySmRt.setOnClickListener(this);
    }

    public void setData(List<KzLayoutModel> botList, int max, int maxResult, String msgContent, AnalysisTenantTjListener tjListener) {
        this.botList = botList;
        this.max = max;
        this.maxResult = maxResult;
        this.tjListener = tjListener;

        clicks();

        // msgContent must be non-null, since equals is called on it.
        if(msgContent.equals("all")) {
            setAll();
        }else if(msgContent.equals("zz")){
            setZz();
        }else if(msgContent.equals("hz")) {
            setHz();
        }else if(msgContent.equals("jz")) {
            setJz();
        }else if(msgContent.equals("sy")) {
            setSy();
        }
    }

    private void setAll() {
        yyTitleTv.setText("总空置【"+maxResult+"间】");
        yyDwTv.setText("单位：间");
        yyDwTv.setVisibility(VISIBLE);
        yySmRt.setVisibility(VISIBLE);
        yySmRt.setText("空置详情");
        // This is the only mode that takes the five-column path; each other mode calls setData2.
        yyLayout.setData(botList,max);
    }

    private void setZz() {
        yyTitleTv.setText("整租【空置"+maxResult+"套】");
        yyDwTv.setText("单位：套");
        yyDwTv.setVisibility(VISIBLE);
        yySmRt.setVisibility(GONE);
        yyLayout.setData2(botList,max);
    }

    private void setHz() {
        yyTitleTv.setText("合租【空置"+maxResult+"间】");
        yyDwTv.setText("单位：间");
        yyDwTv.setVisibility(VISIBLE);
        yySmRt.setVisibility(GONE);
        yyLayout.setData2(botList,max);
    }

    private void setJz() {
        yyTitleTv.setText("集中【空置"+maxResult+"间】");
        yyDwTv.setText("单位：间");
        yyDwTv.setVisibility(VISIBLE);
        yySmRt.setVisibility(GONE);
        yyLayout.setData2(botList,max);
    }

    private void setSy() {
        yyTitleTv.setText("轻托管【空置"+maxResult+"间】");
        yyDwTv.setText("单位：间");
        yyDwTv.setVisibility(VISIBLE);
        yySmRt.setVisibility(GONE);
        yyLayout.setData2(botList,max);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.yy_sm_rt){
            // Uses the listener from the latest setData; a null listener there would throw here.
            tjListener.tjSm();
        }
    }
}
