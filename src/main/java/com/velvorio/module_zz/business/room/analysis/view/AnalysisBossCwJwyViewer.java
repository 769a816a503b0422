/*
 * Builds a card with a title, unit label, two series labels, two toggle buttons and an
 * AnalysisBossCwJwyLayout chart fed from a FinancePageBillVO. setData is the entry point. It
 * stores the bill and listener, rebuilds both series from the bill's income and expend lists and
 * hands them to the chart. It then sets the texts chosen by msgContent and highlights the button
 * chosen by type without notifying the listener. Later taps on either button restyle both buttons
 * and report "1" or "2" through AnalysisBossCwListener.cwTime.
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
import com.velvorio.module_zz.model.BossCwJwyLayoutModel;
import com.velvorio.module_zz.model.FinancePageBillTotalVO;
import com.velvorio.module_zz.model.FinancePageBillVO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class AnalysisBossCwJwyViewer extends LinearLayout implements View.OnClickListener {

    private  TextView cwTitleTv;
    private  LinearLayout cwDwLl;
    private  TextView cwDwTv;
    private  LinearLayout cwRtLl;
    private  RoundTextView cwYsRt;
    private  RoundTextView cwYxRt;
    private  TextView oneTv;
    private  TextView twoTv;
    private  AnalysisBossCwJwyLayout cwLayout;
    /**
     * Toggle buttons in position order: index 0 is cwYsRt and index 1 is cwYxRt, matching the
     * positions onClick and setData pass to setRtList.
     */
    private List<RoundTextView> rtList=new ArrayList<>();
    private FinancePageBillVO billVO=null;
    private AnalysisBossCwListener tjListener;

    /**
     * Chart series built from the bill's income list, while cwJwyOneList below holds the expend
     * list; both are cleared and refilled on every setData.
     */
    private List<BossCwJwyLayoutModel> cwJwyList = new ArrayList<>();
    private List<BossCwJwyLayoutModel> cwJwyOneList=new ArrayList<>();



    public AnalysisBossCwJwyViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_cw_jwy_viewer, this, true);

        bindViews();
    }

    private void bindViews() {
        cwTitleTv = findViewById(R.id.cw_title_tv);
        cwDwLl = findViewById(R.id.cw_dw_ll);
        cwDwTv = findViewById(R.id.cw_dw_tv);
        cwRtLl = findViewById(R.id.cw_rt_ll);
        cwYsRt = findViewById(R.id.cw_ys_rt);
        cwYxRt = findViewById(R.id.cw_yx_rt);
        oneTv=findViewById(R.id.one_tv);
        twoTv=findViewById(R.id.two_tv);
        cwLayout = findViewById(R.id.cw_layout);

        clicks();
    }

    private void clicks() {
        rtList.clear();
        rtList.add(cwYsRt);
        rtList.add(cwYxRt);

        cwYsRt.setOnClickListener(this);
        cwYxRt.setOnClickListener(this);
    }

    public void setData(FinancePageBillVO billVO,String msgContent,String type,AnalysisBossCwListener tjListener){
        this.billVO=billVO;
        this.tjListener=tjListener;

        // clicks() clears rtList before adding, so calling it again here keeps exactly two entries
        // instead of piling up duplicates.
        clicks();
        initBill();
        // msgContent and type must be non-null because equals is called on them; a msgContent
        // other than the two checked leaves the title and label texts as they were.
        if(msgContent.equals("JwyYsyf")){
            initJwyYsyf();
        }else if(msgContent.equals("JwyZkFd")){
            initJwyZkFd();
        }

        // Passing "init" restyles the chosen button without calling cwTime, so loading data does
        // not echo a selection back to the listener; a type other than "1" or "2" leaves the
        // button styles unchanged.
        if(type.equals("1")){
            setRtList(0,"init");
        }else if(type.equals("2")){
            setRtList(1,"init");
        }
    }

    /**
     * billVO must be set before this runs; a null or empty income or expend list leaves that
     * series empty rather than failing.
     */
    private void initBill(){
        cwJwyList.clear();
        cwJwyOneList.clear();

        if(billVO.getIncomeList()!=null&&billVO.getIncomeList().size()>0){
            for(int i=0;i< billVO.getIncomeList().size();i++){
                BossCwJwyLayoutModel model=new BossCwJwyLayoutModel();
                model.setBotName(billVO.getIncomeList().get(i).getThismonth());
                model.setTotal(billVO.getIncomeList().get(i).getMoney());
                // total keeps the raw amount for the chart's bar sizing, while tipsName carries
                // the text from ConvertUtil.roundOne(money, 2) for display.
                model.setTipsName(ConvertUtil.roundOne(billVO.getIncomeList().get(i).getMoney(),2));

                cwJwyList.add(model);
            }
        }

        if(billVO.getExpendList()!=null&&billVO.getExpendList().size()>0){
            for(int i=0;i< billVO.getExpendList().size();i++){
                BossCwJwyLayoutModel model=new BossCwJwyLayoutModel();
                model.setBotName(billVO.getExpendList().get(i).getThismonth());
                model.setTotal(billVO.getExpendList().get(i).getMoney());
                model.setTipsName(ConvertUtil.roundOne(billVO.getExpendList().get(i).getMoney(),2));

                cwJwyOneList.add(model);
            }
        }

        initBillData();
    }

    /**
     * Collects each series' totals and passes them to YjwTools.getMAXDobule. The chart gets each
     * series together with its own result, not one value shared by both.
     */
    private void initBillData() {
        List<Double> list=new ArrayList<>();
        for (BossCwJwyLayoutModel model:cwJwyList){
            list.add(model.getTotal());
        }

        double maxList = YjwTools.getInstance().getMAXDobule(list);

        List<Double> listOne=new ArrayList<>();
        for (BossCwJwyLayoutModel model:cwJwyOneList){
            listOne.add(model.getTotal());
        }

        double maxListOne = YjwTools.getInstance().getMAXDobule(listOne);

        cwLayout.setData2(cwJwyList,maxList,cwJwyOneList,maxListOne);
    }

    private void initJwyYsyf(){
        cwTitleTv.setText("近5月应收应付");
        cwDwTv.setText("单位：元");
        oneTv.setText("应收");
        twoTv.setText("应付");
    }

    /**
     * Only this variant changes visibility, showing the unit row and hiding the toggle buttons;
     * the JwyYsyf variant leaves both as the layout or an earlier call set them.
     */
    private void initJwyZkFd(){
        cwTitleTv.setText("近5月租客房东到期分析");
        cwDwTv.setText("单位：间");
        oneTv.setText("租客");
        twoTv.setText("房东");

        cwDwLl.setVisibility(VISIBLE);
        cwRtLl.setVisibility(GONE);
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
        }
    }

    /**
     * Highlights the button at pos and greys the rest; msg "init" only restyles, any other value
     * reports "1" or "2" to tjListener when it is set.
     */
    private void setRtList(int pos,String msg){
        // A pos outside 0 and 1 greys both buttons.
        for (int i=0;i<rtList.size();i++){
            rtList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i==pos?"#3665C0":"#F7F8FA"));
            rtList.get(i).setTextColor(Color.parseColor(i==pos?"#FFFFFF":"#5C6665"));
        }

        if(!msg.equals("init")&&tjListener!=null){
            if(pos==0){
                tjListener.cwTime("1");
            }else if(pos==1){
                tjListener.cwTime("2");
            }
        }
    }

}
