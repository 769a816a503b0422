/*
 * Shows the same six today and month cells, but fills them straight from a TotalVO with no network
 * call. Every tap goes through the single onClick method, which dispatches on the view id. Today
 * taps open AchievementActivity with time 3 and month taps open it with time 1. The two Sd cells
 * use their own select format, with the category code placed before "sd".
 */
package com.velvorio.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.yeji_msg.AchievementActivity;
import com.velvorio.module_zz.business.landlord.yeji_msg.AchievementIndexActivity;
import com.velvorio.module_zz.model.PerformanceTimeVO;
import com.velvorio.module_zz.model.TotalVO;
import com.velvorio.tools.ConvertUtil;
import com.flyco.roundview.RoundLinearLayout;
import com.orhanobut.logger.Logger;

public class HomeCompanyAchievementLayout3 extends LinearLayout implements View.OnClickListener {
    private TextView yejiTile;

    private TextView mores;
    private ImageView ivMore;
    private TextView tvCfJr,tvSfJr,tvSdJr,tvCfBy,tvSfBy,tvSdBy;
    private RoundLinearLayout clCfJr,clSfJr,clSdJr,clCfBy,clSfBy,clSdBy;

    public HomeCompanyAchievementLayout3(Context context , AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_home_company_achievement3,this,true);
        initViews();
    }

    /**
     * Looks up all the views first and only then calls clicks(), so the listeners are attached to
     * views that have been found.
     */
    private void initViews(){
        yejiTile = findViewById(R.id.yejiTile);
        mores = findViewById(R.id.mores);
        ivMore = findViewById(R.id.iv_more);

        clCfJr=findViewById(R.id.clCfJr);
        tvCfJr = findViewById(R.id.tvCfJr);
        clSfJr=findViewById(R.id.clSfJr);
        tvSfJr = findViewById(R.id.tvSfJr);
        clSdJr=findViewById(R.id.clSdJr);
        tvSdJr = findViewById(R.id.tvSdJr);

        clCfBy=findViewById(R.id.clCfBy);
        tvCfBy = findViewById(R.id.tvCfBy);
        clSfBy=findViewById(R.id.clSfBy);
        tvSfBy = findViewById(R.id.tvSfBy);
        clSdBy=findViewById(R.id.clSdBy);
        tvSdBy = findViewById(R.id.tvSdBy);

        clicks();
    }

    /**
     * Each count is formatted by ConvertUtil.roundOne with argument 2 and trimmed before it is
     * shown.
     */
    public void setData(TotalVO totalVO)
    {
        PerformanceTimeVO seach_today = totalVO.getPerformance().getToday();
        tvCfJr.setText(ConvertUtil.roundOne(seach_today.getTenants().getTotalNum(),2).trim());
        tvSfJr.setText(ConvertUtil.roundOne(seach_today.getHousing().getTotalNum(),2).trim());
        // The today earnest cell reads getTodayNum, while every other cell reads getTotalNum.
        tvSdJr.setText(ConvertUtil.roundOne(seach_today.getEarnest().getTodayNum(),2).trim());

        PerformanceTimeVO seach_month= totalVO.getPerformance().getMonth();
        tvCfBy.setText(ConvertUtil.roundOne(seach_month.getTenants().getTotalNum(),2).trim());
        tvSfBy.setText(ConvertUtil.roundOne(seach_month.getHousing().getTotalNum(),2).trim());
        // The month Sd cell reads from the month block (seach_month).
        tvSdBy.setText(ConvertUtil.roundOne(seach_month.getEarnest().getTotalNum(),2).trim());
    }

    /**
     * All seven views share this object as their listener. onClick tells them apart by id.
     */
    private void clicks(){
        clCfJr.setOnClickListener(this);
        clSfJr.setOnClickListener(this);
        clSdJr.setOnClickListener(this);
        clCfBy.setOnClickListener(this);
        clSfBy.setOnClickListener(this);
        clSdBy.setOnClickListener(this);
        mores.setOnClickListener(this);
    }

    /**
     * Opens AchievementActivity with time 3. For example, jumpJr("cf") sends select "jr,cf".
     */
    private void jumpJr(String sc)
    {
        Intent intent = new Intent(getContext(), AchievementActivity.class);
        intent.putExtra("time",3);
        intent.putExtra("select","jr,"+sc);
        getContext().startActivity(intent);
    }

    /**
     * Uses time 1 and the "by" prefix, so jumpMr("sf") sends "by,sf".
     */
    private void jumpMr(String sc)
    {
        Intent intent = new Intent(getContext(), AchievementActivity.class);
        intent.putExtra("time",1);
        intent.putExtra("select","by,"+sc);
        getContext().startActivity(intent);
    }

    /**
     * The code comes first here: jumpSd("jr") sends "jr,sd" and jumpSd("dq") sends "dq,sd", both
     * with time 1.
     */
    private void jumpSd(String sc)
    {
        Intent intent = new Intent(getContext(), AchievementActivity.class);
        intent.putExtra("time",1);
        intent.putExtra("select",sc+",sd");
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Logs the id of each tapped view at debug level.
        Logger.d("================ V click "+v.getId());
        // The Cf and Sf cells go through jumpJr or jumpMr. Both Sd cells go through jumpSd, using
        // "jr" for today and "dq" for month. Any other id is ignored.
        switch (v.getId()){
            case R.id.clCfBy:jumpMr("cf");
                break;
            case R.id.clCfJr:jumpJr("cf");
                break;
            case R.id.clSdBy:jumpSd("dq");
                break;
            case R.id.clSdJr:
                jumpSd("jr");
                break;
            case R.id.clSfBy:jumpMr("sf");
                break;

            case R.id.clSfJr:jumpJr("sf");
                break;
            // Opens the index screen with time 1, the same extra HomeCompanyAchievementLayout2
            // uses for its link.
            case R.id.mores:
                Intent intent = new Intent(getContext(), AchievementIndexActivity.class);
                intent.putExtra("time",1);
                getContext().startActivity(intent);
                break;
            default:
                break;
        }
    }
}
