/*
 * Shows up to seven labelled bar columns, each a ContentInRecentJuneView, whose heights are whole
 * numbers of small blocks scaled against a shared maximum. setData fills six columns from
 * PerformanceVO totals and hides the seventh. setData2 fills up to seven columns from ZhuZiModel
 * totals. Both pass getHeight() − 30 to getItemBoxCount, so they need to run after layout, when
 * the height is known. Entries beyond the available columns are ignored.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.PerformanceVO;
import com.velvorio.module_zz.model.ZhuZiModel;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

/**
 * 最近6月详细展示高度根据内容高度决定
 */

public class ContentInRecentJuneLayout extends LinearLayout {
    /**
     * Column i uses v_i for its bar and tv_i for its label. zhuzi6 is hidden together with v6 and
     * tv6 by setData.
     */
    private ContentInRecentJuneView v0, v1, v2, v3, v4, v5, v6;
    private TextView tv0, tv1, tv2, tv3, tv4, tv5, tv6;
    private float item;
    private LinearLayout zhuzi6;

    public ContentInRecentJuneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this turns drawing on for the layout itself.
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_in_recent_june_content, this, true);
        v0 = findViewById(R.id.v0);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        v4 = findViewById(R.id.v4);
        v5 = findViewById(R.id.v5);
        v6 = findViewById(R.id.v6);
        tv0 = findViewById(R.id.tv0);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        zhuzi6 = findViewById(R.id.zhuzi6);
    }

    /**
     * 传入各柱子的数值
     *
     * @param listData
     * @param max      这里是以滚动轴最大值为准，所以要将滚动轴最大值传进来
     */
    public void setData2(List<ZhuZiModel> listData, int max) {
        // Every bar gets this same fixed PerformanceVO with counts of 2; only the block count a
        // and the label differ per column.
        PerformanceVO performanceVO = new PerformanceVO();
        performanceVO.setTotalNum(2);
        performanceVO.setFocusNum(2);
        performanceVO.setJointNum(2);
        performanceVO.setTime("xxsxs");
        performanceVO.setTodayNum(2);
        // Blocks here are 9dp, the same size getItemBoxCount counts in, so a bar's pixel height is
        // the scaled height rounded up to a whole block.
        int b = CommonUtils.dip2px(getContext(), 9);
        // Indexes 0 to 6 map to v0 to v6. Columns without an entry keep their previous height and
        // label.
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                //式子
                //  （逻辑高度（view层高度）  *  各自的柱子的值）   除以  滚动轴最大值 = 柱子的真实高度    （求视图高度）
                //用来计算v0的实际高度
                int a = getItemBoxCount(getHeight() - 30, max, listData.get(i).getTotoal());
                //修改v0的高度
                LayoutParams layoutParams = (LayoutParams) v0.getLayoutParams();
                layoutParams.height = b * a;
                //将修改的高度重新赋值给v0
                v0.setLayoutParams(layoutParams);
                //将v0加载进去
                v0.setData(performanceVO, a);
                //加载v0的标签
                tv0.setText("" + listData.get(i).getTipsName());
            } else if (i == 1) {
                // Column 1 follows the same steps as index 0, and the later branches repeat them
                // for columns 2 to 6.
                int a = getItemBoxCount(getHeight() - 30, max, listData.get(i).getTotoal());
                LayoutParams layoutParams = (LayoutParams) v1.getLayoutParams();
                layoutParams.height = b * a;
                v1.setLayoutParams(layoutParams);
                v1.setData(performanceVO, a);
                tv1.setText("" + listData.get(i).getTipsName());
            } else if (i == 2) {
                int a = getItemBoxCount(getHeight() - 30, max, listData.get(i).getTotoal());
                LayoutParams layoutParams = (LayoutParams) v2.getLayoutParams();
                layoutParams.height = b * a;
                v2.setLayoutParams(layoutParams);
                v2.setData(performanceVO, a);
                tv2.setText("" + listData.get(i).getTipsName());
            } else if (i == 3) {
                int a = getItemBoxCount(getHeight() - 30, max, listData.get(i).getTotoal());
                LayoutParams layoutParams = (LayoutParams) v3.getLayoutParams();
                layoutParams.height = b * a;
                v3.setLayoutParams(layoutParams);
                v3.setData(performanceVO, a);
                tv3.setText("" + listData.get(i).getTipsName());
            } else if (i == 4) {
                int a = getItemBoxCount(getHeight() - 30, max, listData.get(i).getTotoal());
                LayoutParams layoutParams = (LayoutParams) v4.getLayoutParams();
                layoutParams.height = b * a;
                v4.setLayoutParams(layoutParams);
                v4.setData(performanceVO, a);
                tv4.setText("" + listData.get(i).getTipsName());
            } else if (i == 5) {
                int a = getItemBoxCount(getHeight() - 30, max, listData.get(i).getTotoal());
                LayoutParams layoutParams = (LayoutParams) v5.getLayoutParams();
                layoutParams.height = b * a;
                v5.setLayoutParams(layoutParams);
                v5.setData(performanceVO, a);
                tv5.setText("" + listData.get(i).getTipsName());
            } else if (i == 6) {
                int a = getItemBoxCount(getHeight() - 30, max, listData.get(i).getTotoal());
                LayoutParams layoutParams = (LayoutParams) v6.getLayoutParams();
                layoutParams.height = b * a;
                v6.setLayoutParams(layoutParams);
                v6.setData(performanceVO, a);
                tv6.setText("" + listData.get(i).getTipsName());
            }
        }

    }

    /**
     * 传入各柱子的数值
     *
     * @param listData
     * @param max      这里是以滚动轴最大值为准，所以要将滚动轴最大值传进来
     */
    public void setData(List<PerformanceVO> listData, int max) {
        // setData2 never sets these back to VISIBLE, so calling it after setData leaves the
        // seventh column hidden.
        tv6.setVisibility(GONE);
        v6.setVisibility(GONE);
        zhuzi6.setVisibility(GONE);
        // Blocks are drawn 7dp tall here while getItemBoxCount counts in 9dp blocks, so bars reach
        // about 7/9 of the scaled height. For example, 7 blocks at density 3 are 147 px instead of
        // 189.
        int b = CommonUtils.dip2px(getContext(), 7);
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                //式子
                //  （逻辑高度（view层高度）  *  各自的柱子的值）   除以  滚动轴最大值 = 柱子的真实高度    （求视图高度）
                //用来计算v0的实际高度
                int a = getItemBoxCount(getHeight() - 30, max, (int) listData.get(i).getTotalNum());
                //修改v0的高度
                LayoutParams layoutParams = (LayoutParams) v0.getLayoutParams();
                // The count uses the total truncated to int, so 12.8 counts as 12. The label below
                // is built from the untruncated value through ConvertUtil.roundOne.
                layoutParams.height = b * a;
                //将修改的高度重新赋值给v0
                v0.setLayoutParams(layoutParams);
                //将v0加载进去
                v0.setData(listData.get(i), a);
                //加载v0的标签
                tv0.setText("" + ConvertUtil.roundOne(listData.get(i).getTotalNum(), 0));
            } else if (i == 1) {
                int a = getItemBoxCount(getHeight() - 30, max, (int) listData.get(i).getTotalNum());
                LayoutParams layoutParams = (LayoutParams) v1.getLayoutParams();
                layoutParams.height = b * a;
                v1.setLayoutParams(layoutParams);
                v1.setData(listData.get(i), a);
                tv1.setText("" + ConvertUtil.roundOne(listData.get(i).getTotalNum(), 0));
            } else if (i == 2) {
                int a = getItemBoxCount(getHeight() - 30, max, (int) listData.get(i).getTotalNum());
                LayoutParams layoutParams = (LayoutParams) v2.getLayoutParams();
                layoutParams.height = b * a;
                v2.setLayoutParams(layoutParams);
                v2.setData(listData.get(i), a);
                tv2.setText("" + ConvertUtil.roundOne(listData.get(i).getTotalNum(), 0));
            } else if (i == 3) {
                int a = getItemBoxCount(getHeight() - 30, max, (int) listData.get(i).getTotalNum());
                LayoutParams layoutParams = (LayoutParams) v3.getLayoutParams();
                layoutParams.height = b * a;
                v3.setLayoutParams(layoutParams);
                v3.setData(listData.get(i), a);
                tv3.setText("" + ConvertUtil.roundOne(listData.get(i).getTotalNum(), 0));
            } else if (i == 4) {
                int a = getItemBoxCount(getHeight() - 30, max, (int) listData.get(i).getTotalNum());
                LayoutParams layoutParams = (LayoutParams) v4.getLayoutParams();
                layoutParams.height = b * a;
                v4.setLayoutParams(layoutParams);
                v4.setData(listData.get(i), a);
                tv4.setText("" + ConvertUtil.roundOne(listData.get(i).getTotalNum(), 0));
            } else if (i == 5) {
                // Index 5 is the last column filled here; a seventh or later entry is ignored.
                int a = getItemBoxCount(getHeight() - 30, max, (int) listData.get(i).getTotalNum());
                LayoutParams layoutParams = (LayoutParams) v5.getLayoutParams();
                layoutParams.height = b * a;
                v5.setLayoutParams(layoutParams);
                v5.setData(listData.get(i), a);
                tv5.setText("" + ConvertUtil.roundOne(listData.get(i).getTotalNum(), 0));
            }
        }

    }

    /**
     * 在柱子中展示的小方块数量
     * 每个小方块高9dp，不足一块时按一块计算
     *
     * @param total 值
     * @return
     */
    private int getItemBoxCount(int height, int maxHeki, int total) {
        // A zero maximum yields 0 blocks, which also avoids dividing by zero below.
        if (maxHeki == 0) {
            return 0;
        }
        // height * total is int arithmetic and overflows past Integer.MAX_VALUE, e.g. height 1000
        // with total 3,000,000.
        int b = CommonUtils.dip2px(getContext(), 9);
        //（逻辑高度（view层高度）  *  各自的柱子的值）   除以  滚动轴最大值 = 柱子的真实高度    （求视图高度）
        int heki = (height * total) / maxHeki;
        //取余，若是>0+1
        int yu = (heki % b);
        //用块(小方块)做单位 商
        int c = heki / b;

        // With 27 px blocks (9dp at density 3), height 470, max 100 and total 40: heki = 188, c =
        // 6 and yu = 26, so 7 blocks are returned.
        if (yu > 0) {
            return c + 1;
        } else {
            // Before layout the height passed in is −30, so heki is zero or negative. Java's %
            // then gives 0 or a negative remainder, and the method returns c, which is 0 or
            // negative.
            return c;
        }

    }


}
