/*
 * Lays out the bars of a two-series column chart, up to five per series, each with a text label.
 * The parent layout calls setData2 for the first series, which sizes and fills the
 * AnalysisBossCwJwyOneView bars, and setData for the second, which fills the
 * AnalysisBossCwJwyTwoView bars; both series are scaled against one shared maximum. For each item,
 * getItemBoxCount turns its total into a whole number of boxes. The bar's height is set to that
 * count times 6 dp, and the count is passed to the bar for drawing. Both setters read getHeight(),
 * so they only give sensible results after this view has been laid out.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.BossCwJwyLayoutModel;
import com.velvorio.tools.CommonUtils;

import java.util.List;

/**
 * 柱形图除去x,y轴外的内容，两类数据各最多五根柱子。
 */
public class AnalysisBossCwJwyContentLayout extends LinearLayout {

    /**
     * Labels are paired with the bars below by index: the tvOne fields go with the oneView fields,
     * and the tvTwo fields with the twoView fields, for indexes 0 to 4.
     */
    private TextView tvTwo0, tvOne0, tvTwo1, tvOne1,tvTwo2, tvOne2,tvTwo3, tvOne3,tvTwo4, tvOne4;
    private AnalysisBossCwJwyOneView oneView0,oneView1,oneView2,oneView3,oneView4;
    private AnalysisBossCwJwyTwoView twoView0,twoView1,twoView2,twoView3,twoView4;

    /**
     * Inflates the content XML into this view and looks up all ten labels and ten bars by id. The
     * casts require the XML to use exactly these view types for those ids.
     */
    public AnalysisBossCwJwyContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_cw_jwy_content,this, true);
        tvTwo0 = (TextView) findViewById(R.id.tv_b0);
        tvOne0 = (TextView) findViewById(R.id.tv0);
        tvTwo1 = (TextView) findViewById(R.id.tv_b1);
        tvOne1 = (TextView) findViewById(R.id.tv1);
        tvTwo2 = (TextView) findViewById(R.id.tv_b2);
        tvOne2 = (TextView) findViewById(R.id.tv2);
        tvTwo3 = (TextView) findViewById(R.id.tv_b3);
        tvOne3 = (TextView) findViewById(R.id.tv3);
        tvTwo4 = (TextView) findViewById(R.id.tv_b4);
        tvOne4 = (TextView) findViewById(R.id.tv4);
        oneView0 = (AnalysisBossCwJwyOneView) findViewById(R.id.v0);
        twoView0 = (AnalysisBossCwJwyTwoView) findViewById(R.id.v00);
        oneView1 = (AnalysisBossCwJwyOneView) findViewById(R.id.v1);
        twoView1 = (AnalysisBossCwJwyTwoView) findViewById(R.id.v11);
        oneView2 = (AnalysisBossCwJwyOneView) findViewById(R.id.v2);
        twoView2 = (AnalysisBossCwJwyTwoView) findViewById(R.id.v22);
        oneView3 = (AnalysisBossCwJwyOneView) findViewById(R.id.v3);
        twoView3 = (AnalysisBossCwJwyTwoView) findViewById(R.id.v33);
        oneView4 = (AnalysisBossCwJwyOneView) findViewById(R.id.v4);
        twoView4 = (AnalysisBossCwJwyTwoView) findViewById(R.id.v44);
    }

    /**
     * Fills the first series: item i goes to oneView i and tvOne i. Only indexes 0 to 4 are used,
     * so extra items are ignored, and an empty list changes nothing. Bars past the list's size
     * keep whatever they showed before.
     */
    public void setData2(List<BossCwJwyLayoutModel> dataList,double maxDouble){
        // Per-box step for the bar's layout height, converted from dp to pixels.
        int boxHeight = CommonUtils.dip2px(getContext(),6f);
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                // The scale uses this view's height less 30 pixels, so a total equal to maxDouble
                // maps to that full remaining height inside getItemBoxCount.
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) oneView0.getLayoutParams();
                // Bar height grows in 6 dp steps with the box count; a count of 0 gives a bar of
                // zero height.
                layoutParams.height = boxHeight*itemBoxCount;
                // Assigning the params again makes the parent re-measure the bar at its new
                // height.
                oneView0.setLayoutParams(layoutParams);
                // The bar keeps the model and the count, and redraws its box lines from them.
                oneView0.setData(dataList.get(i), itemBoxCount);
                // String concatenation turns a null name into the text null instead of passing
                // null to setText.
                tvOne0.setText(""+dataList.get(i).getTipsName());
            } else if (i == 1) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) oneView1.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                oneView1.setLayoutParams(layoutParams);
                oneView1.setData(dataList.get(i), itemBoxCount);
                tvOne1.setText(""+dataList.get(i).getTipsName());
            } else if (i == 2) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) oneView2.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                oneView2.setLayoutParams(layoutParams);
                oneView2.setData(dataList.get(i), itemBoxCount);
                tvOne2.setText(""+dataList.get(i).getTipsName());
            } else if (i == 3) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) oneView3.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                oneView3.setLayoutParams(layoutParams);
                oneView3.setData(dataList.get(i), itemBoxCount);
                tvOne3.setText(""+dataList.get(i).getTipsName());
            } else if (i == 4) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) oneView4.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                oneView4.setLayoutParams(layoutParams);
                oneView4.setData(dataList.get(i), itemBoxCount);
                tvOne4.setText(""+dataList.get(i).getTipsName());
            }
        }
    }

    /**
     * Runs the same steps as setData2 for the second series: item i sizes and fills twoView i and
     * sets tvTwo i. The same limits on list size apply.
     */
    public void setData(List<BossCwJwyLayoutModel> dataList,double maxDouble){
        int boxHeight = CommonUtils.dip2px(getContext(),6f);
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) twoView0.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                twoView0.setLayoutParams(layoutParams);
                twoView0.setData(dataList.get(i), itemBoxCount);
                tvTwo0.setText(""+dataList.get(i).getTipsName());
            } else if (i == 1) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) twoView1.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                twoView1.setLayoutParams(layoutParams);
                twoView1.setData(dataList.get(i), itemBoxCount);
                tvTwo1.setText(""+dataList.get(i).getTipsName());
            } else if (i == 2) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) twoView2.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                twoView2.setLayoutParams(layoutParams);
                twoView2.setData(dataList.get(i), itemBoxCount);
                tvTwo2.setText(""+dataList.get(i).getTipsName());
            } else if (i == 3) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) twoView3.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                twoView3.setLayoutParams(layoutParams);
                twoView3.setData(dataList.get(i), itemBoxCount);
                tvTwo3.setText(""+dataList.get(i).getTipsName());
            } else if (i == 4) {
                int itemBoxCount = getItemBoxCount(getHeight()-30, maxDouble, dataList.get(i).getTotal());
                LinearLayout.LayoutParams layoutParams = (LayoutParams) twoView4.getLayoutParams();
                layoutParams.height = boxHeight*itemBoxCount;
                twoView4.setLayoutParams(layoutParams);
                twoView4.setData(dataList.get(i), itemBoxCount);
                tvTwo4.setText(""+dataList.get(i).getTipsName());
            }
        }
    }

    /**
     * 获取一类数据的格子数量
     */
    private int getItemBoxCount(int height,double maxDouble,double itemDouble){
        // A zero maximum leaves nothing to scale against, so every bar gets 0 boxes and no
        // division by zero happens.
        if(maxDouble == 0) return 0;
        // Boxes are counted here in 9 dp cells, the same spacing the bar views use between their
        // lines.
        int boxHeight = CommonUtils.dip2px(getContext(),9f);
        // Item height in pixels, in proportion to the item's share of the maximum.
        double roundDouble = height*itemDouble/maxDouble;
        // Partial boxes round up. With 18 px cells (9 dp at density 2), height 300, max 100 and
        // item 50, roundDouble is 150. 150 / 18 truncates to 8, and the remainder of 6 is above 0,
        // so the result is 9 boxes. A remainder below one pixel truncates to 0 and does not round
        // up.
        int itemHeight = Double.valueOf(roundDouble%boxHeight).intValue();
        int itemCont = Double.valueOf(roundDouble/boxHeight).intValue();
        if(itemHeight > 0) itemCont = itemCont + 1;
        //数量大于0时候，最小显示为1
        if(itemDouble > 0 && itemCont == 0){
            itemCont = 1;
        }
        // The count is not capped, so an item larger than maxDouble gets more boxes than an item
        // equal to it.
        return itemCont;
    }
}
