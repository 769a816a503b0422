/*
 * Shows one statistics chart card. setData stores the list, maximum and listener in fields,
 * registers the click handlers, and then uses a key string to choose a title, whether a unit line
 * is shown, and which data method of the nested AnalysisBossYyLayout receives that list and
 * maximum. updateYiZhuangXiuPjkzl reuses the same fields to redraw only the vacancy-rate section.
 * The checkbox and help icon both go through the parent fragment, so setParent must be called
 * before either is tapped.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.AnalysisTenantTjListener;
import com.velvorio.module_all.dialog.AnalysisTjDialog;
import com.velvorio.module_zz.business.room.analysis.boss.AnalysisBossYyFragment;
import com.velvorio.module_zz.model.BossYyLayoutModel;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class AnalysisBossYyViewer extends LinearLayout implements View.OnClickListener{

    private TextView yyTitleTv;
    private TextView yyTitleMsTv;
    private TextView yyDwTv;
    private RoundTextView yySmRt;
    private AnalysisBossYyLayout yyLayout;

    /**
     * Starts as an empty list so the section setters always get a non-null value; setData and
     * updateYiZhuangXiuPjkzl then store the caller's list reference itself.
     */
    private List<BossYyLayoutModel> botList = new ArrayList<BossYyLayoutModel>();
    private double max = 0;

    private AnalysisTenantTjListener tjListener;

    private CheckBox cbIsZhuangWan;
    private ImageView ivZhuangXiuHelp;

    private AnalysisBossYyFragment parentFragment;

    public AnalysisBossYyViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_yy_viewer, this, true);
        initViews();
    }

    private void initViews(){
        yyTitleTv = (TextView) findViewById(R.id.yy_title_tv);
        yyTitleMsTv = (TextView) findViewById(R.id.yy_title_ms_tv);
        yyDwTv = (TextView) findViewById(R.id.yy_dw_tv);
        yySmRt = (RoundTextView) findViewById(R.id.yy_sm_rt);
        yyLayout = (AnalysisBossYyLayout) findViewById(R.id.yy_layout);
        cbIsZhuangWan = (CheckBox) findViewById(R.id.cbIsZhuangWan);
        ivZhuangXiuHelp = (ImageView) findViewById(R.id.ivZhuangXiuHelp);
    }

    /**
     * No click reaches onClick until the first setData, because this is the only place the
     * listeners are registered; each later setData sets the same listener again.
     */
    private void clicks(){
        yySmRt.setOnClickListener(this);
        cbIsZhuangWan.setOnClickListener(this);
        ivZhuangXiuHelp.setOnClickListener(this);
    }

    public void setData(List<BossYyLayoutModel> botList, double max, String msgContent, AnalysisTenantTjListener msListener){
        this.botList = botList;
        this.max = max;
        this.tjListener = msListener;

        clicks();

        // msgContent must not be null, since equals is called on it. A key that matches none of
        // the six leaves the title and chart unchanged, although the new list, maximum and
        // listener are already stored.
        if(msgContent.equals("zfc")){
            setZfc();
        }else if(msgContent.equals("pjzc")){
            setPjzc();
        }else if(msgContent.equals("pjkzl")){
            setPjkzl();
        }else if(msgContent.equals("zkxyl")){
            setZkxyl();
        }else if(msgContent.equals("syjz")){
            setSyjz();
        }else if(msgContent.equals("kzsstj")){
            setKzsstj();
        }
    }

    /**
     * 更新已装修空置率
     */
    public void updateYiZhuangXiuPjkzl(List<BossYyLayoutModel> botList, double max,int state){
        // setChecked does not invoke the click listener, so restoring the state here does not call
        // the fragment again. A state of 1 means checked; any other value means unchecked.
        cbIsZhuangWan.setVisibility(VISIBLE);
        cbIsZhuangWan.setChecked(state == 1);

        this.botList = botList;
        this.max = max;
        setPjkzl();
    }

    private void setZfc(){
        yyTitleTv.setText("总负债");
        yyDwTv.setText("单位：万元");
        yyDwTv.setVisibility(VISIBLE);
        yyLayout.setData3(botList,max);
    }

    private void setPjzc(){
        yyTitleTv.setText("平均租差");
        yyDwTv.setText("单位：元");
        yyDwTv.setVisibility(VISIBLE);
        yyLayout.setData3(botList,max);
    }

    private void setPjkzl(){
        yyTitleTv.setText("近半年平均空置率");
        yyDwTv.setVisibility(GONE);
        yyLayout.setData1(botList,max);
    }

    private void setZkxyl(){
        yyTitleTv.setText("租客续约率");
        yyDwTv.setVisibility(GONE);
        // Only this section makes the description line visible; the other setters leave its
        // visibility as it is.
        yyTitleMsTv.setVisibility(VISIBLE);
        yyLayout.setData(botList,max);
    }

    private void setSyjz(){
        yyTitleTv.setText("剩余价值");
        yyDwTv.setText("单位：元");
        yyDwTv.setVisibility(VISIBLE);
        yyLayout.setData(botList,max);
    }

    private void setKzsstj(){
        yyTitleTv.setText("近半年空置损失");
        yyDwTv.setVisibility(GONE);
        yyLayout.setData1(botList,max);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.yy_sm_rt:
                tjListener.tjSm();
                break;
            case R.id.cbIsZhuangWan:
                // CheckBox toggles its state before the click listener runs, so isChecked already
                // holds the new value. The fragment receives "1" for checked and "0" for
                // unchecked.
                parentFragment.getVacancyReat(cbIsZhuangWan.isChecked()?"1":"0");
                break;
            case R.id.ivZhuangXiuHelp:
                // The dialog is shown through the parent fragment's FragmentManager, so this also
                // needs setParent to have been called.
                AnalysisTjDialog dialog=new AnalysisTjDialog(getContext(),"kz");
                dialog.show(parentFragment.getFragmentManager(),"AnalysisTjDialog");
                break;
        }
    }

    public void setParent(AnalysisBossYyFragment fragment) {
        this.parentFragment=fragment;
    }
}
