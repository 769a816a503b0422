/*
 * Home-screen panel with a two-by-three grid of figures: three metrics (cf, sf, sd) for today and
 * for this month. The constructor inflates the panel's layout into this view, looks up the six
 * value labels and six tappable cells, and wires the clicks. setData fills the labels from a
 * TotalVO, passing each figure through ConvertUtil.roundOne with 2 as its second argument. A tap
 * on a cell opens AchievementListActivity with a "select" extra that joins a period code and a
 * metric code, and the "more" label opens AchievementIndexActivity.
 */
package com.velvorio.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.yeji_list.AchievementListActivity;
import com.velvorio.module_zz.business.landlord.yeji_msg.AchievementIndexActivity;
import com.velvorio.module_zz.model.PerformanceTimeVO;
import com.velvorio.module_zz.model.TotalVO;
import com.velvorio.tools.ConvertUtil;

//公司业绩
public class HomeCompanyAchievementLayout extends LinearLayout {
    private TextView yejiTile;
    private View iv_more;
    private TextView mores;
    private TextView tvCfJr, tvSfJr, tvSdJr, tvCfBy, tvSfBy, tvSdBy;
    private ConstraintLayout clCfJr, clSfJr, clSdJr, clCfBy, clSfBy, clSdBy;
    public HomeCompanyAchievementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated children to this LinearLayout, which is why
        // findViewById on this view works right after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_home_company_achievement, this, true);
        yejiTile = findViewById(R.id.yejiTile);
        iv_more = findViewById(R.id.iv_more);
        mores = findViewById(R.id.mores);
        tvCfJr = findViewById(R.id.tvCfJr);
        tvSfJr = findViewById(R.id.tvSfJr);
        tvSdJr = findViewById(R.id.tvSdJr);
        tvCfBy = findViewById(R.id.tvCfBy);
        tvSfBy = findViewById(R.id.tvSfBy);
        tvSdBy = findViewById(R.id.tvSdBy);

        clCfJr = findViewById(R.id.clCfJr);
        clSfJr = findViewById(R.id.clSfJr);
        clSdJr = findViewById(R.id.clSdJr);
        clCfBy = findViewById(R.id.clCfBy);
        clSfBy = findViewById(R.id.clSfBy);
        clSdBy = findViewById(R.id.clSdBy);

        // Listeners are wired in the constructor because the cells already exist from inflation.
        set0nItemClickListener();
    }

    private int timType = 1;
    private int typess = 1;

    /**
     * Each nested getter result is dereferenced without a check, so totalVO, its performance, and
     * the today and month objects must all be non-null.
     */
    public void setData(TotalVO totalVO) {
        timType = totalVO.getPerformance().getTimeType();
        typess = totalVO.getType();
        PerformanceTimeVO performanceTimeVO = totalVO.getPerformance().getToday();
        tvCfJr.setText(ConvertUtil.roundOne(Double.valueOf(performanceTimeVO.getTenants().getTotalNum()), 2) + "");
        tvSfJr.setText(ConvertUtil.roundOne(Double.valueOf(performanceTimeVO.getHousing().getTotalNum()), 2) + "");
        // The today deposit cell reads getTodayNum of the earnest entry, while the other today
        // cells read getTotalNum.
        tvSdJr.setText(ConvertUtil.roundOne(Double.valueOf(performanceTimeVO.getEarnest().getTodayNum()), 2) + "");

        PerformanceTimeVO performanceTimeVOMonth = totalVO.getPerformance().getMonth();
        tvCfBy.setText(ConvertUtil.roundOne(Double.valueOf(performanceTimeVOMonth.getTenants().getTotalNum()), 2) + "");
        tvSfBy.setText(ConvertUtil.roundOne(Double.valueOf(performanceTimeVOMonth.getHousing().getTotalNum()), 2) + "");
        tvSdBy.setText(ConvertUtil.roundOne(Double.valueOf(performanceTimeVO.getEarnest().getTotalNum()), 2) + "");
    }

    /**
     * Opens the list for today's figures. The "select" extra is "jr," followed by the metric code,
     * so jumpJr("sf") sends "jr,sf". The type and timeType extras are fixed at 1 and 2 and do not
     * come from the values setData stored.
     */
    public void jumpJr(String sc) {
        Intent intent = new Intent(getContext(), AchievementListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("timeType", 2);
        intent.putExtra("select", "jr," + sc);
        getContext().startActivity(intent);
    }

    /**
     * Same as jumpJr except for the period prefix, so jumpMr("cf") sends "by,cf".
     */
    public void jumpMr(String sc) {
        Intent intent = new Intent(getContext(), AchievementListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("timeType", 2);
        intent.putExtra("select", "by," + sc);
        getContext().startActivity(intent);
    }

    /**
     * Same extras as the other two jumps, with the prefix "sd", so jumpSd("cf") sends "sd,cf".
     */
    public void jumpSd(String sc) {
        Intent intent = new Intent(getContext(), AchievementListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("timeType", 2);
        intent.putExtra("select", "sd," + sc);
        getContext().startActivity(intent);
    }

    /**
     * Today cells go through jumpJr and month cells through jumpMr. The metric code (cf, sf or sd)
     * comes from the cell's name.
     */
    public void set0nItemClickListener() {
        clCfJr.setOnClickListener(v -> {
            jumpJr("cf");
        });
        clSfJr.setOnClickListener(v -> {
            jumpJr("sf");
        });
        clSdJr.setOnClickListener(v -> {
            jumpJr("sd");
        });

        clCfBy.setOnClickListener(v -> {
            jumpMr("cf");
        });
        clSfBy.setOnClickListener(v -> {
            jumpMr("sf");
        });
        clSdBy.setOnClickListener(v -> {
            jumpMr("sd");
        });
        clSdJr.setOnClickListener(v -> {
            jumpJr("sd");
        });
        mores.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AchievementIndexActivity.class);
            // The index screen receives the time extra fixed at 1, independent of the loaded data.
            intent.putExtra("time", 1);
            getContext().startActivity(intent);
        });

    }
}
