/*
 * Shows tenant proportions in three switchable panels, each holding labelled figures plus a skew
 * bar. The constructor inflates the layout and binds the views, and setData then stores the
 * totals, wires the three tab labels and fills all three panels at once. Tab clicks go through
 * setTvList, which styles the chosen label and shows only its panel. The tabs do not respond until
 * setData has run, because their listeners are registered there.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvorio.R;
import com.velvorio.module_zz.model.WholeTenantsTotalVO;
import com.velvorio.tools.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 租客比例
 */
public class AnalysisTenantBlViewer extends LinearLayout implements View.OnClickListener {

    // UI声明
    private LinearLayout xbLl;
    private LinearLayout gjLl;
    private LinearLayout hxLl;
    private BlSkewXbView xbSkew;
    private BlSkewView gjSkew;
    private BlSkewView hxSkew;
    /**
     * Tab labels in index order 0, 1, 2, which is the order setTvList's pos refers to; clicks()
     * fills it.
     */
    private List<TextView> tvList = new ArrayList<>();
    private TextView xbTv;
    private TextView gjTv;
    private TextView hxTv;
    private TextView xbNanTv;
    private TextView xbNvTv;
    private TextView xbWxbTv;
    private TextView gjZgTv;
    private TextView gjGaTv;
    private TextView gjTwTv;
    private TextView gjWjTv;
    private TextView hx1Tv;
    private TextView hx2Tv;
    private TextView hx3Tv;
    private TextView hx4Tv;
    /**
     * Stays null until setData; the init methods dereference it, so they are called only after it
     * is assigned.
     */
    private WholeTenantsTotalVO totalVO = null;

    public AnalysisTenantBlViewer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so vb can find its children here; vb must run after
        // the inflate.
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_tenant_bl, this, true);
        vb();
    }

    private void vb() {
        xbTv = findViewById(R.id.xb_tv);
        gjTv = findViewById(R.id.gj_tv);
        hxTv = findViewById(R.id.hx_tv);

        xbLl = findViewById(R.id.xb_ll);
        xbNanTv = findViewById(R.id.xb_nan_tv);
        xbNvTv = findViewById(R.id.xb_nv_tv);
        xbWxbTv = findViewById(R.id.xb_wxb_tv);
        xbSkew = findViewById(R.id.xb_skew);

        gjLl = findViewById(R.id.gj_ll);
        gjZgTv = findViewById(R.id.gj_zg_tv);
        gjGaTv = findViewById(R.id.gj_ga_tv);
        gjTwTv = findViewById(R.id.gj_tw_tv);
        gjWjTv = findViewById(R.id.gj_wj_tv);
        gjSkew = findViewById(R.id.gj_skew);

        hxLl = findViewById(R.id.hx_ll);
        hx1Tv = findViewById(R.id.hx_1_tv);
        hx2Tv = findViewById(R.id.hx_2_tv);
        hx3Tv = findViewById(R.id.hx_3_tv);
        hx4Tv = findViewById(R.id.hx_4_tv);
        hxSkew = findViewById(R.id.hx_skew);

        // Only the first label is bolded up front; all label colors stay as the layout sets them
        // until a tab is clicked.
        xbTv.getPaint().setFakeBoldText(true);
    }

    private void clicks() {
        // Clearing first keeps the list at exactly three entries when setData is called
        // repeatedly.
        tvList.clear();
        tvList.add(xbTv);
        tvList.add(gjTv);
        tvList.add(hxTv);

        xbTv.setOnClickListener(this);
        gjTv.setOnClickListener(this);
        hxTv.setOnClickListener(this);

    }

    /**
     * The totals are stored before the init methods run because they read the field. The selected
     * tab is left unchanged, so a refresh keeps whichever panel is visible.
     */
    public void setData(WholeTenantsTotalVO totalVO) {

        this.totalVO = totalVO;

        clicks();

        initXb();
        initGj();
        initHx();

    }

    @Override
    public void onClick(View view) {
        // Each label id maps to its index in tvList.
        switch (view.getId()){

            case R.id.xb_tv:
                setTvList(0);
                break;

            case R.id.gj_tv:
                setTvList(1);

                break;

            case R.id.hx_tv:
                setTvList(2);

                break;

        }
    }

    private void setTvList(int pos) {

        for (int i = 0; i < tvList.size(); i++) {
            // The chosen label turns dark and bold and the others grey and regular; for pos 1,
            // gjTv is highlighted while xbTv and hxTv are dimmed.
            tvList.get(i).setTextColor(Color.parseColor(i == pos ? "#00332C" : "#5C6665"));
            tvList.get(i).getPaint().setFakeBoldText(i == pos);
        }

        // Exactly one panel is shown for pos 0 to 2; any other pos restyles every label as
        // unselected and leaves panel visibility unchanged.
        if (pos == 0) {
            xbLl.setVisibility(VISIBLE);
            gjLl.setVisibility(GONE);
            hxLl.setVisibility(GONE);
        } else if (pos == 1) {
            xbLl.setVisibility(GONE);
            gjLl.setVisibility(VISIBLE);
            hxLl.setVisibility(GONE);
        } else if (pos == 2) {
            xbLl.setVisibility(GONE);
            gjLl.setVisibility(GONE);
            hxLl.setVisibility(VISIBLE);
        }
    }

    private void initXb() {

        // Counts go through roundOne with two places and are shown with the 人 unit.
        xbNanTv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getManTenantsCount()), 2) + "人");
        xbNvTv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getWomanTenantsCount()), 2) + "人");
        xbWxbTv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getSexTenantsCount()), 2) + "人");

        // Three floats and then the same rounded values unconverted, both in the order man, sex,
        // woman, which differs from the order of the text fields above. Each float comes from
        // convertToFloat with 0.0f as its second argument.
        xbSkew.setAllNumOne(
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getManTenantsPercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getSexTenantsPercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getWomanTenantsPercent(), 2), 0.0f),

                ConvertUtil.roundOne(totalVO.getManTenantsPercent(), 2),
                ConvertUtil.roundOne(totalVO.getSexTenantsPercent(), 2),
                ConvertUtil.roundOne(totalVO.getWomanTenantsPercent(), 2)
        );

    }

    private void initGj() {

        gjZgTv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getChinaPercent()), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(totalVO.getChinaCount()), 2) + "人）");
        gjGaTv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getHongkongPercent()), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(totalVO.getHongkongCount()), 2) + "人）");
        gjTwTv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getTaiwanPercent()), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(totalVO.getTaiwanCount()), 2) + "人）");

        // Read once and reused for both the label and the skew bar.
        double guowaiPercent = totalVO.getGuowaiPercent();
        double guowaiCount = totalVO.getGuowaiCount();

        gjWjTv.setText(ConvertUtil.roundOne(Double.valueOf(guowaiPercent), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(guowaiCount), 2) + "人）");

        // The four values follow the label order zg, ga, tw, wj.
        gjSkew.setAllNum(
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getChinaPercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getHongkongPercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getTaiwanPercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(guowaiPercent, 2), 0.0f)
        );

    }

    private void initHx() {

        // Same "percent%（count unit）" format as initGj, but with the 套 unit.
        hx1Tv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomOnePercent()), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomOneCount()), 2) + "套）");
        hx2Tv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomTwoPercent()), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomTwoCount()), 2) + "套）");
        hx3Tv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomThreePercent()), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomThreeCount()), 2) + "套）");
        hx4Tv.setText(ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomForePercent()), 2) + "%" + "（" + ConvertUtil.roundOne(Double.valueOf(totalVO.getRoomForeCount()), 2) + "套）");

        // Values follow the order of hx1Tv to hx4Tv.
        hxSkew.setAllNum(
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getRoomOnePercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getRoomTwoPercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getRoomThreePercent(), 2), 0.0f),
                ConvertUtil.convertToFloat(ConvertUtil.roundOne(totalVO.getRoomForePercent(), 2), 0.0f)
        );

    }
}
