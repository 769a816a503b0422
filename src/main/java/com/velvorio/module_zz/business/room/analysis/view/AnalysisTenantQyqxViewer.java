/*
 * Shows a signing-term summary sentence and a chart layout for either tenants or landlords, chosen
 * with two RoundTextView tabs. setData stores the MissingVO and business type, registers the tabs,
 * selects tab 0 and sets the quantity column label. Each selection restyles the tabs, rebuilds the
 * coloured summary text from the matching total and average, and passes the matching StatisticsVO
 * list to kzLayout.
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
import com.velvorio.module_zz.model.MissingVO;
import com.velvorio.module_zz.model.StatisticsVO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.SpanUtil;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约期限布局
 */
public class AnalysisTenantQyqxViewer extends LinearLayout implements View.OnClickListener {
    private RoundTextView zkRt;
    private RoundTextView fdRt;
    private TextView contentTv;
    private TextView slTv;
    private AnalysisQyqxLayout kzLayout;
    private MissingVO missingVO;

    /**
     * Holds zkRt at index 0 and fdRt at 1, which matches pos in onClick and setRtList.
     */
    private List<RoundTextView> rtList = new ArrayList<>();
    /**
     * A value of 2 selects the 套 unit in both the summary text and the column label; any other
     * value uses 间.
     */
    private int businessType = 2;

    public AnalysisTenantQyqxViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_tenant_qyqx,this, true);
        initViews();
    }

    private void initViews() {
        zkRt = findViewById(R.id.zk_rt);
        fdRt = findViewById(R.id.fd_rt);
        contentTv = findViewById(R.id.content_tv);
        slTv = findViewById(R.id.sl_tv);
        kzLayout = findViewById(R.id.kz_layout);
    }

    private void clicks() {
        rtList.clear();
        rtList.add(zkRt);
        rtList.add(fdRt);
        zkRt.setOnClickListener(this);
        fdRt.setOnClickListener(this);
    }

    public void setData(MissingVO missingVO,int businessType) {
        this.missingVO = missingVO;
        // businessType is stored before setRtList runs, so the first summary already shows the
        // right unit.
        this.businessType = businessType;
        clicks();
        setRtList(0);
        if (businessType == 2) {
            slTv.setText("数量（套）");
        }else{
            slTv.setText("数量（间）");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zk_rt:
                setRtList(0);
                break;
            case R.id.fd_rt:
                setRtList(1);
                break;
        }
    }

    private void setRtList(int pos) {
        for (int i = 0; i < rtList.size(); i++) {
            rtList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == pos ? "#3665C0" : "#F7F8FA"));
            rtList.get(i).setTextColor(Color.parseColor(i == pos ? "#FFFFFF" : "#5C6665"));
        }
        if (pos == 0) {
            // Tab 0 uses the tenant total, average and sign list, and tab 1 uses the landlord
            // ones; missingVO must be non-null by this point.
            setContentTv(missingVO.getTotalTenants(),missingVO.getTenantsPoint(),"租客");
            initQyqx(missingVO.getTenantsSign());
        }else if (pos == 1) {
            setContentTv(missingVO.getTotalLandlord(),missingVO.getLandlordPoint(),"房东");
            initQyqx(missingVO.getHousingSign());
        }
    }

    private void setContentTv(int total,double Point,String tenantContent) {
        SpanUtil builder = new SpanUtil();
        String strTx = "";
        if(businessType == 2){
            strTx = "套";
        }else {
            strTx = "间";
        }
        // Alternates grey text with blue highlighted values. With total 12, businessType 2 and
        // "租客", it reads 合计租出【12】套，平均租客签约期限【…】个月, where the bracketed average comes from
        // ConvertUtil.roundOne(Point, 2).
        builder.appendText("合计租出").setTextColor(Color.parseColor("#5C6665"))
                .appendText("【" + total + "】").setTextColor(Color.parseColor("#3665C0"))
                .appendText(strTx + "，平均" + tenantContent + "签约期限").setTextColor(Color.parseColor("#5C6665"))
                .appendText("【" + ConvertUtil.roundOne(Point,2) + "】").setTextColor(Color.parseColor("#3665C0"))
                .appendText("个月").setTextColor(Color.parseColor("#5C6665"));
        // build() is called once for this emptiness check and again for the text that is actually
        // set.
        if("".equals(builder.build().toString())){
            contentTv.setText("");
        }else{
            contentTv.setText(builder.build());
        }
    }

    private void initQyqx(List<StatisticsVO> botList) {
        List<Integer> list = new ArrayList<>();
        // Collects each entry's getNum count in list order; botList must be non-null, or the
        // for-each loop throws.
        for(StatisticsVO dao:botList){
            list.add(dao.getNum());
        }
        // kzLayout receives the entries together with the value that YjwTools.getMAX returns for
        // those counts.
        kzLayout.setData2(botList, YjwTools.getInstance().getMAX(list));
    }
}
