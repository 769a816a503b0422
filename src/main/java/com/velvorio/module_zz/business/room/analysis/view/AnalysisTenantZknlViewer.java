/*
 * Shows the average tenant age and seven age-bracket rows, each with a count, a percentage and a
 * progress bar. The constructor inflates the layout and builds the adapter once over zknlList.
 * setData stores the totals and calls initZknl, which rebuilds zknlList from totalVO, computes the
 * shared bar scale max and asks the adapter to rebind. Each row reads max when it is bound, so all
 * bars share one scale.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.WholeTenantsTotalVO;
import com.velvorio.module_zz.model.ZknlLayoutModel;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.YjwTools;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnalysisTenantZknlViewer extends LinearLayout {
    //平均年龄
    private TextView pjnlTv;
    //年龄集合
    private RecyclerView pjnlRv;
    /**
     * Built once in initAdapter over zknlList. Rows change by refilling that list and notifying
     * the adapter; the adapter itself is never replaced.
     */
    private RBaseAdapter<ZknlLayoutModel> zknlAdapter;
    private List<ZknlLayoutModel> zknlList = new ArrayList<>();
    //WholeTenantsTotalVO
    private WholeTenantsTotalVO totalVO = null;
    /**
     * Progress bar maximum shared by every row. It is 0 until initZknl first runs, and it is
     * written before notifyDataSetChanged so rebound rows see the new value.
     */
    private int max = 0;

    public AnalysisTenantZknlViewer(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view lets initViews find the RecyclerView and the age text among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_tenant_zknl, this, true);
        initViews();
    }

    private void initViews() {
        pjnlTv = findViewById(R.id.pjnl_tv);
        pjnlRv = findViewById(R.id.pjnl_rv);
        // The adapter is set up here, before any data arrives, so setData only has to notify it.
        initAdapter();
    }

    /**
     * 给布局设置数据
     * @param totalVO
     */
    public void setData(WholeTenantsTotalVO totalVO) {
        this.totalVO = totalVO;
        clicks();
        initZknl();
    }

    private void clicks() {

    }

    //初始化适配器
    private void initAdapter() {
        // A vertical LinearLayoutManager lists the brackets top to bottom, in the order initZknl
        // adds them.
        pjnlRv.setLayoutManager(new LinearLayoutManager(getContext()));
        zknlAdapter = new RBaseAdapter<ZknlLayoutModel>(R.layout.adapter_analysis_zknn_item, zknlList) {
            @Override
            protected void convert(BaseViewHolder helper, ZknlLayoutModel item) {
                helper.setText(R.id.nl_tv, item.getAgeName());
                ProgressBar fdppzbProgram = helper.getView(R.id.progress_bar);
                // max is set before the progress so the count is measured against the current
                // scale. With max 12 and a count of 10, the bar fills 10/12.
                fdppzbProgram.setMax(max);
                fdppzbProgram.setProgress(item.getAge());
                // Shows the percentage through ConvertUtil.roundOne with 2 places, then the raw
                // count in brackets. For example, a count of 10 ends the text with 【10个】.
                helper.setText(R.id.rs_tv, ConvertUtil.roundOne(item.getAgePercent(), 2) + "%【" + item.getAge() + "个】");
            }
        };
        pjnlRv.setAdapter(zknlAdapter);
    }

    private void initZknl() {
        // The average age is shown wrapped as 【value岁】.
        pjnlTv.setText("【"+totalVO.getAvgAge()+"岁】");
        ZknlLayoutModel zknlLayoutModel = new ZknlLayoutModel();
        zknlLayoutModel.setAge(totalVO.getAge17());
        zknlLayoutModel.setAgePercent(totalVO.getAge17Percent());
        zknlLayoutModel.setAgeName("0-17岁");
        // zknlList is cleared first, so each setData call shows only the seven current rows,
        // and the max covers only those rows.
        zknlList.clear();
        zknlList.add(zknlLayoutModel);
        ZknlLayoutModel zknlLayoutModel1 = new ZknlLayoutModel();
        zknlLayoutModel1.setAge(totalVO.getAge25());
        zknlLayoutModel1.setAgePercent(totalVO.getAge25Percent());
        zknlLayoutModel1.setAgeName("18-25岁");
        zknlList.add(zknlLayoutModel1);
        ZknlLayoutModel zknlLayoutModel2 = new ZknlLayoutModel();
        zknlLayoutModel2.setAge(totalVO.getAge30());
        zknlLayoutModel2.setAgePercent(totalVO.getAge30Percent());
        zknlLayoutModel2.setAgeName("26-30岁");
        zknlList.add(zknlLayoutModel2);
        ZknlLayoutModel zknlLayoutModel3 = new ZknlLayoutModel();
        zknlLayoutModel3.setAge(totalVO.getAge35());
        zknlLayoutModel3.setAgePercent(totalVO.getAge35Percent());
        zknlLayoutModel3.setAgeName("31-40岁");
        zknlList.add(zknlLayoutModel3);
        ZknlLayoutModel zknlLayoutModel4 = new ZknlLayoutModel();
        zknlLayoutModel4.setAge(totalVO.getAge41());
        zknlLayoutModel4.setAgePercent(totalVO.getAge41Percent());
        zknlLayoutModel4.setAgeName("41-50岁");
        zknlList.add(zknlLayoutModel4);
        ZknlLayoutModel zknlLayoutModel5 = new ZknlLayoutModel();
        zknlLayoutModel5.setAge(totalVO.getAge51());
        zknlLayoutModel5.setAgePercent(totalVO.getAge51Percent());
        zknlLayoutModel5.setAgeName("50岁以上");
        zknlList.add(zknlLayoutModel5);
        ZknlLayoutModel zknlLayoutModel6 = new ZknlLayoutModel();
        zknlLayoutModel6.setAge(totalVO.getAgeOther());
        zknlLayoutModel6.setAgePercent(totalVO.getAgeOtherPercent());
        zknlLayoutModel6.setAgeName("未识别");
        zknlList.add(zknlLayoutModel6);
        // The counts of all seven rows are gathered to size the bar scale.
        List<Integer> str = new ArrayList<>();
        for (ZknlLayoutModel model : zknlList) {
            str.add(model.getAge());
        }
        // Seven rows are always added above, so this check always passes.
        if (str.size() > 0) {
            // The scale is 1.2 times the value YjwTools.getMAX returns for the counts, so bars
            // stop short of full. If it returns 10, max becomes 12; if it returns 7, the result
            // 8.4 is truncated to 8 by intValue.
            double xqppzb = YjwTools.getInstance().getMAX(str) * 1.2;
            Logger.d("=========================== 你的最大至0 = " + xqppzb);
            max = Double.valueOf(xqppzb).intValue();
            Logger.d("=========================== 你的最大至 = " + max);
            // Rebinding makes every row pick up the new zknlList contents and the new max
            // together.
            zknlAdapter.notifyDataSetChanged();
        }
    }

}
