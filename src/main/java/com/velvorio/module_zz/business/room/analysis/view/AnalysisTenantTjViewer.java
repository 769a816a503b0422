/*
 * Shows a two-tab panel of four statistic cards, all filled from one WholeTenantsTotalVO. The
 * constructor inflates the layout and looks up every card view. setData then stores the data, the
 * business type and the listener, wires the two tab labels and the explanation row, and selects
 * tab 0. Each tab click goes through setTvList, which restyles the labels and calls initTj to
 * refill the cards' numbers, captions, icons and visibility for that tab and business type. A
 * click on the explanation row is passed to AnalysisTenantTjListener.tjSm.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.AnalysisTenantTjListener;
import com.velvorio.module_zz.model.WholeTenantsTotalVO;
import com.velvorio.tools.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class AnalysisTenantTjViewer extends LinearLayout implements View.OnClickListener {
    //利润统计
    private TextView lrtjTv;
    //押金统计
    private TextView yjtjTv;
    //统计说明
    private LinearLayout tjSmLl;
    //统计一
    private LinearLayout oLl;
    //统计一布局
    private RelativeLayout oneRl;
    //统计一
    private TextView onePriceTv;
    //统计一图片
    private ImageView oneIv;
    //统计一描述
    private TextView oneMsTv;
    //统计二布局
    private RelativeLayout twoRl;
    //统计二
    private TextView twoPriceTv;
    //统计二图片
    private ImageView twoIv;
    //统计二描述
    private TextView twoMsTv;
    //统计三布局
    private LinearLayout tLl;
    //统计三布局
    private RelativeLayout thereRl;
    //统计三价格
    private LinearLayout therePriceLl;
    private TextView therePriceTv;
    private TextView thereDwPriceTv;
    //统计三图片
    private ImageView thereIv;
    //统计三描述
    private TextView thereMsTv;
    //统计四
    private RelativeLayout fourRl;
    private TextView fourPriceTv;
    private ImageView fourIv;
    private TextView fourMsTv;
    //tv集合
    private List<TextView> tvList = new ArrayList<>();
    //WholeTenantsTotalVO
    private WholeTenantsTotalVO totalVO = null;
    //业务类型
    private int businessType = 2;
    private AnalysisTenantTjListener tjListener;

    /**
     * Inflating with attachToRoot true adds the layout as this view's children, and initViews
     * needs that because its findViewById calls search those children.
     */
    public AnalysisTenantTjViewer(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_tenant_tj, this, true);
        initViews();
    }

    private void initViews() {
        lrtjTv = findViewById(R.id.lrtj_tv);
        yjtjTv = findViewById(R.id.yjtj_tv);
        tjSmLl = findViewById(R.id.tj_sm_ll);

        oLl = findViewById(R.id.o_ll);
        oneRl = findViewById(R.id.one_rl);
        onePriceTv = findViewById(R.id.one_price_tv);
        oneIv = findViewById(R.id.one_iv);
        oneMsTv = findViewById(R.id.one_ms_tv);

        twoRl = findViewById(R.id.two_rl);
        twoPriceTv = findViewById(R.id.two_price_tv);
        twoIv = findViewById(R.id.two_iv);
        twoMsTv = findViewById(R.id.two_ms_tv);

        tLl = findViewById(R.id.t_ll);
        thereRl = findViewById(R.id.there_rl);
        therePriceLl = findViewById(R.id.there_price_ll);
        therePriceTv = findViewById(R.id.there_price_tv);
        thereDwPriceTv = findViewById(R.id.there_dw_price_tv);
        thereIv = findViewById(R.id.there_iv);
        thereMsTv = findViewById(R.id.there_ms_tv);

        fourRl = findViewById(R.id.four_rl);
        fourPriceTv = findViewById(R.id.four_price_tv);
        fourIv = findViewById(R.id.four_iv);
        fourMsTv = findViewById(R.id.four_ms_tv);

        // Bolds the profit label ahead of time so it already looks selected before setData runs
        // setTvList(0).
        lrtjTv.getPaint().setFakeBoldText(true);
    }

    private void clicks() {
        // Clearing first stops repeated setData calls from adding the labels again, which would
        // make setTvList loop over duplicates.
        tvList.clear();
        tvList.add(lrtjTv);
        tvList.add(yjtjTv);
        lrtjTv.setOnClickListener(this);
        yjtjTv.setOnClickListener(this);
        tjSmLl.setOnClickListener(this);
    }

    /**
     * 给布局设置数据
     *
     * @param totalVO
     * @param businessType
     */
    public void setData(WholeTenantsTotalVO totalVO, int businessType,AnalysisTenantTjListener tjListener) {
        // Everything initTj reads is stored before clicks and setTvList run. The tabs get no click
        // listeners until this method is called, and every later tab switch reuses this totalVO.
        this.totalVO = totalVO;
        this.businessType = businessType;
        this.tjListener = tjListener;
        clicks();
        setTvList(0);
    }

    @Override
    public void onClick(View view) {
        // The three cases match the views registered in clicks. The explanation row changes no tab
        // and only calls the listener.
        switch (view.getId()) {
            case R.id.lrtj_tv: {
                setTvList(0);
                break;
            }
            case R.id.yjtj_tv: {
                setTvList(1);
                break;
            }
            case R.id.tj_sm_ll: {
                tjListener.tjSm();
                break;
            }
        }
    }

    private void setTvList(int pos) {
        for (int i = 0; i < tvList.size(); i++) {
            // The label at pos gets the dark colour and bold text, and the other label gets grey,
            // regular text. For pos 1, yjtjTv turns dark and bold while lrtjTv turns grey.
            tvList.get(i).setTextColor(Color.parseColor((i == pos ? "#00332C" : "#5C6665")));
            tvList.get(i).getPaint().setFakeBoldText(i == pos ? true : false);
        }
        initTj(pos);
    }

    private void initTj(int pos) {
        // pos 0 fills the profit figures and pos 1 the deposit figures, all read from totalVO. Any
        // other pos leaves the cards unchanged.
        if (pos == 0) {
            //利润统计
            onePriceTv.setText(ConvertUtil.roundOne(totalVO.getAvgJoePrice(), 2));
            twoPriceTv.setText(ConvertUtil.roundOne(totalVO.getAvgLeasePrice(), 2));
            therePriceTv.setText(ConvertUtil.roundOne(totalVO.getAvgRentPoor(), 2));
            // Only the fourth card gets a percent sign. Its caption and icon are not set here.
            fourPriceTv.setText(ConvertUtil.roundOne(totalVO.getRateProfit(), 2) + "%");
            oneMsTv.setText("平均收房价（元/套）");
            twoMsTv.setText("平均出房价（元/套）");
            thereMsTv.setText("平均每套租差（元/套）");
            oneIv.setImageResource(R.mipmap.syimgsf);
            twoIv.setImageResource(R.mipmap.syimgcf);
            thereIv.setImageResource(R.mipmap.pjmtzc);
            // Business type 1 shows the lease price and its icon on the first card. It hides the
            // second card with INVISIBLE, so the row keeps its space, and removes the third row
            // with GONE.
            if (businessType == 1) {
                onePriceTv.setText(ConvertUtil.roundOne(totalVO.getAvgLeasePrice(), 2));
                oneIv.setImageResource(R.mipmap.syimgcf);
                twoRl.setVisibility(View.INVISIBLE);
                tLl.setVisibility(View.GONE);
                oneMsTv.setText("平均出房价（元/间）");
            } else {
                // These two views are shown again here because an earlier type-1 render or
                // deposit-tab render may have hidden them.
                tLl.setVisibility(View.VISIBLE);
                fourRl.setVisibility(View.VISIBLE);
            }
            // Type 3 also shows the per-room difference beside the third card, formatted as
            // (value/间).
            if (businessType == 3) {
                thereDwPriceTv.setVisibility(View.VISIBLE);
                thereDwPriceTv.setText("(" + ConvertUtil.roundOne(totalVO.getAvgRentRoomPoor(), 2) + "/间)");
            }
        } else if (pos == 1) {
            //押金统计
            onePriceTv.setText(ConvertUtil.roundOne(totalVO.getHdepositSum(), 2));
            twoPriceTv.setText(ConvertUtil.roundOne(totalVO.getTdepositSum(), 2));
            therePriceTv.setText(ConvertUtil.roundOne(totalVO.getDepositPoor(), 2));
            oneMsTv.setText("总房东押金（元）");
            twoMsTv.setText("总租客押金（元）");
            thereMsTv.setText("总押金差（元）");
            oneIv.setImageResource(R.mipmap.analysis_fdyj);
            twoIv.setImageResource(R.mipmap.analysis_zkyj);
            thereIv.setImageResource(R.mipmap.analysis_zyj);
            // The deposit tab undoes visibility changes the profit tab may have made. It hides the
            // fourth card but keeps its space, and removes the per-room text.
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            tLl.setVisibility(View.VISIBLE);
            fourRl.setVisibility(View.INVISIBLE);
            thereDwPriceTv.setVisibility(View.GONE);
        }
    }

}
