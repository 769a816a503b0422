/*
 * Lays out up to ten chart columns, each a value label above an AnalysisHtqxView bar, and sizes
 * them to the data. setData2 walks the list and uses getItemBoxCount to turn each value into a
 * whole number of fixed-height boxes. It sets that bar's layout height to boxes times box height,
 * passes the same count to the bar and writes the raw value into the label. The space available is
 * read from getHeight, so the result depends on this layout having been laid out;
 * AnalysisHtqxLayout defers its call with post.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.StatisticsVO;
import com.velvorio.tools.CommonUtils;

import java.util.List;

public class AnalysisHtqxContentLayout extends LinearLayout {

    private TextView tv0;
    private AnalysisHtqxView v0;

    private TextView tv1;
    private AnalysisHtqxView v1;

    private TextView tv2;
    private AnalysisHtqxView v2;

    private TextView tv3;
    private AnalysisHtqxView v3;

    private TextView tv4;
    private AnalysisHtqxView v4;

    private TextView tv5;
    private AnalysisHtqxView v5;

    private TextView tv6;
    private AnalysisHtqxView v6;

    private TextView tv7;
    private AnalysisHtqxView v7;

    private TextView tv8;
    private AnalysisHtqxView v8;

    private TextView tv9;
    private AnalysisHtqxView v9;

    private float item;

    public AnalysisHtqxContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; clearing this flag lets drawing run for this
        // layout.
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_htqx_content, this, true);
        tv0 = (TextView) findViewById(R.id.tv0);
        v0 = (AnalysisHtqxView) findViewById(R.id.v0);

        tv1 = (TextView) findViewById(R.id.tv1);
        v1 = (AnalysisHtqxView) findViewById(R.id.v1);

        tv2 = (TextView) findViewById(R.id.tv2);
        v2 = (AnalysisHtqxView) findViewById(R.id.v2);

        tv3 = (TextView) findViewById(R.id.tv3);
        v3 = (AnalysisHtqxView) findViewById(R.id.v3);

        tv4 = (TextView) findViewById(R.id.tv4);
        v4 = (AnalysisHtqxView) findViewById(R.id.v4);

        tv5 = (TextView) findViewById(R.id.tv5);
        v5 = (AnalysisHtqxView) findViewById(R.id.v5);

        tv6 = (TextView) findViewById(R.id.tv6);
        v6 = (AnalysisHtqxView) findViewById(R.id.v6);

        tv7 = (TextView) findViewById(R.id.tv7);
        v7 = (AnalysisHtqxView) findViewById(R.id.v7);

        tv8 = (TextView) findViewById(R.id.tv8);
        v8 = (AnalysisHtqxView) findViewById(R.id.v8);

        tv9 = (TextView) findViewById(R.id.tv9);
        v9 = (AnalysisHtqxView) findViewById(R.id.v9);
    }

    /**
     * 更新自定义柱状图数据
     */
    public void setData2(List<StatisticsVO> listData , int max){
        /*1个格子 多高*/
        int perValue = CommonUtils.dip2px(getContext(),9);

        // Only indices 0 to 9 have a column, so entries after the tenth are ignored. With fewer
        // than ten entries, the remaining columns keep their earlier height, count and label. Each
        // branch repeats the same steps for its own pair of views.
        for(int i=0; i < listData.size(); i++){
            // The space for bars is this layout's current height minus 30 px, so the counts scale
            // with whatever height the last layout pass gave it.
            if(i == 0){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());

                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v0.getLayoutParams();
                // The height is an exact multiple of perValue, so the filled bar ends on a box
                // boundary. perValue must equal the box size used in getItemBoxCount, or the bar
                // would not be count boxes tall.
                layoutParams.height = perValue * count;
                v0.setLayoutParams(layoutParams);
                // The bar receives the same count; a count of 0 makes it skip painting.
                v0.setData(listData.get(i),count);

                // The label shows the raw value rather than the box count; appending it to an
                // empty string turns the int into text.
                tv0.setText(listData.get(i).getNum()+"");
            }else if(i == 1){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v1.getLayoutParams();
                layoutParams.height = perValue * count;
                v1.setLayoutParams(layoutParams);
                v1.setData(listData.get(i),count);

                tv1.setText(listData.get(i).getNum()+"");
            }else if(i == 2){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v2.getLayoutParams();
                layoutParams.height = perValue * count;
                v2.setLayoutParams(layoutParams);
                v2.setData(listData.get(i),count);

                tv2.setText(listData.get(i).getNum()+"");
            }else if(i == 3){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v3.getLayoutParams();
                layoutParams.height = perValue * count;
                v3.setLayoutParams(layoutParams);
                v3.setData(listData.get(i),count);

                tv3.setText(listData.get(i).getNum()+"");
            }else if(i == 4){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v4.getLayoutParams();
                layoutParams.height = perValue * count;
                v4.setLayoutParams(layoutParams);
                v4.setData(listData.get(i),count);

                tv4.setText(listData.get(i).getNum()+"");
            }else if(i == 5){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v5.getLayoutParams();
                layoutParams.height = perValue * count;
                v5.setLayoutParams(layoutParams);
                v5.setData(listData.get(i),count);

                tv5.setText(listData.get(i).getNum()+"");
            }else if(i == 6){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v6.getLayoutParams();
                layoutParams.height = perValue * count;
                v6.setLayoutParams(layoutParams);
                v6.setData(listData.get(i),count);

                tv6.setText(listData.get(i).getNum()+"");
            }else if(i == 7){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v7.getLayoutParams();
                layoutParams.height = perValue * count;
                v7.setLayoutParams(layoutParams);
                v7.setData(listData.get(i),count);

                tv7.setText(listData.get(i).getNum()+"");
            }else if(i == 8){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v8.getLayoutParams();
                layoutParams.height = perValue * count;
                v8.setLayoutParams(layoutParams);
                v8.setData(listData.get(i),count);

                tv8.setText(listData.get(i).getNum()+"");
            }else if(i == 9){
                /*控件高度*/
                int h = this.getHeight();
                /*计算几个格子*/
                int count = getItemBoxCount(h - 30,max,listData.get(i).getNum());
                /*设置控件高度*/
                LayoutParams layoutParams = (LayoutParams) v9.getLayoutParams();
                layoutParams.height = perValue * count;
                v9.setLayoutParams(layoutParams);
                v9.setData(listData.get(i),count);

                tv9.setText(listData.get(i).getNum()+"");
            }
        }
    }

    /**
     * 每一个内容计算几个格子高
     * @param h 可用于柱子的高度
     * @param boxMax 最大值
     * @param boxInt 具体值
     */
    private int getItemBoxCount(int h, int boxMax,int boxInt){
        // A zero maximum gives 0 boxes for every value, and returning here keeps the division
        // below from throwing ArithmeticException.
        if(boxMax == 0){
            return 0;
        }
        /*1个格子 多高*/
        int perValue = CommonUtils.dip2px(getContext(),9);
        /*总长度 * 具体值 / 最大值*/
        int itemH = h * boxInt / boxMax;
        /*不足一个格子的余数*/
        int box = itemH % perValue;
        /*有余数，多开一个格子*/
        if(box > 0){
            // A value is rounded up to whole boxes: any remainder adds one box, so a small
            // positive value still shows one box. Multiplying before dividing keeps ratios below 1
            // from being truncated to 0 too early. Example with 27 px boxes, h = 300, boxMax =
            // 100, boxInt = 40: itemH = 300*40/100 = 120, and 120 % 27 = 12, so the result is
            // 120/27 + 1 = 5 boxes and a 135 px bar. That bar can stand up to one box above the
            // exact proportional height.
            return itemH / perValue + 1;
        }else{
            // An exact multiple keeps its count; for example, itemH 108 with 27 px boxes gives 4,
            // and itemH 0 gives 0. A negative itemH also lands here, because Java's remainder is
            // then not positive, and its quotient is truncated toward zero.
            return itemH / perValue;
        }
    }
}
