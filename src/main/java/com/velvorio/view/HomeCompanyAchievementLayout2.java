/*
 * Shows six count cells, a today row and a month row for three categories, and opens achievement
 * screens when they are tapped. The constructor inflates the layout, looks up the cells and then
 * attaches their click handlers. setData asks ConnIntegrateUtils for performance figures and
 * writes the parsed counts into the cells. Each tap builds an Intent whose "select" extra pairs a
 * period prefix with a category code.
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
import com.velvorio.module_zz.model.TotalVO;
import com.velvorio.module_zz.model.YwuyuanGerenModel;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;

public class HomeCompanyAchievementLayout2 extends LinearLayout {
    private TextView yejiTile;
    private View iv_more;
    private TextView mores;
    private TextView tvCfJr,tvSfJr,tvSdJr,tvCfBy,tvSfBy,tvSdBy;
    private ConstraintLayout clCfJr,clSfJr,clSdJr,clCfBy,clSfBy,clSdBy;
    private int timType=1;
    private int typess=1;

    public HomeCompanyAchievementLayout2(Context context , AttributeSet attrs) {
        super(context,attrs);
        // Inflating with attachToRoot true makes the layout's children children of this view, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_home_company_achievement2,this,true);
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

        // Listeners are attached only after every lookup above, because the handlers use the
        // looked-up fields.
        set0nItemClickListener();
    }

    public void setData(TotalVO totalVO)
    {
        timType = totalVO.getPerformance().getTimeType();
        typess = totalVO.getType();

        // The first callback gets the raw response string. The other two callbacks are empty, so
        // nothing changes in the view on those paths.
        ConnIntegrateUtils.getInstance().getPerformances(getContext(), s -> {
            YwuyuanGerenModel ywuyuanGerenModel = GsonUtils.parseFromJson(s,YwuyuanGerenModel.class);
            // For any code other than "200", the server message is shown as a toast and the cells
            // keep their previous text.
            if (!ywuyuanGerenModel.getCode().equals("200"))
            {
                ToasterUtils.show(ywuyuanGerenModel.getMessage());
                return;
            }

            // String concatenation turns each count into text. The today block fills the Jr cells
            // and the month block fills the By cells.
            tvCfJr.setText(""+ywuyuanGerenModel.getData().getToday().getTenants().getTotalNum());
            tvSfJr.setText(""+ywuyuanGerenModel.getData().getToday().getHousing().getTotalNum());
            tvSdJr.setText(""+ywuyuanGerenModel.getData().getToday().getEarnest().getTotalNum());

            tvCfBy.setText(""+ywuyuanGerenModel.getData().getMonth().getTenants().getTotalNum());
            tvSfBy.setText(""+ywuyuanGerenModel.getData().getMonth().getHousing().getTotalNum());
            tvSdBy.setText(""+ywuyuanGerenModel.getData().getMonth().getEarnest().getTotalNum());
        }, () -> {

        }, () -> {

        });
    }

    /**
     * Opens AchievementListActivity with type 2 and timeType 2. For example, jumpJr("cf") sends
     * select "jr,cf".
     */
    public void jumpJr(String sc)
    {
        Intent intent = new Intent(getContext(), AchievementListActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("timeType",2);
        intent.putExtra("select","jr,"+sc);
        getContext().startActivity(intent);

    }



    /**
     * Same extras as jumpJr, but the select prefix is "by", so jumpMr("sf") sends "by,sf".
     */
    public void jumpMr(String sc)
    {
        Intent intent = new Intent(getContext(), AchievementListActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("timeType",2);
        intent.putExtra("select","by,"+sc);
        getContext().startActivity(intent);

    }


    /**
     * Same extras again, with the prefix "sd", so jumpSd("cf") would send "sd,cf".
     */
    public void jumpSd(String sc)
    {
        Intent intent = new Intent(getContext(), AchievementListActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("timeType",2);
        intent.putExtra("select","sd,"+sc);
        getContext().startActivity(intent);
    }

    /**
     * Today cells go through jumpJr and month cells go through jumpMr, each with its category
     * code. The "mores" link opens AchievementIndexActivity with time 1.
     */
    public void set0nItemClickListener(){
        clCfJr.setOnClickListener(v -> jumpJr("cf"));
        clSfJr.setOnClickListener(v -> jumpJr("sf"));
        clSdJr.setOnClickListener(v -> jumpJr("sd"));
        clCfBy.setOnClickListener(v -> jumpMr("cf"));
        clSfBy.setOnClickListener(v -> jumpMr("sf"));
        clSdBy.setOnClickListener(v -> jumpMr("sd"));
        clSdJr.setOnClickListener(v->jumpJr("sd"));
        mores.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AchievementIndexActivity.class);
            intent.putExtra("time",1);
            getContext().startActivity(intent);
        });

    }



}
