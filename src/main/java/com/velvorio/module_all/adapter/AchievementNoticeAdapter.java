/*
 * Renders a performance summary list where each row's label and text depend on the row's position
 * and on the selected period code, time. The caller supplies day, week and month lists through
 * setData, which shows the day list first. switchData later swaps in one of the stored lists by
 * period code and records that code, which convert reads to choose the format of the third row.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.PerformanceVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class AchievementNoticeAdapter extends BaseQuickAdapter<PerformanceVO, AchievementNoticeAdapter.ViewHolder> {

    private String yewu;
    private List<PerformanceVO> day;
    private List<PerformanceVO> mon;
    private List<PerformanceVO> week;
    /**
     * Period code set by setData and switchData: 3 selects the day list, 2 the week list and 1 the
     * month list; convert reads it only for row 2.
     */
    private int time;

    public AchievementNoticeAdapter() {
        super(R.layout.item_archievement_notice);
    }

    public void setYewu(String yewu) {
        this.yewu = yewu;
    }

    @Override
    protected void convert(ViewHolder viewHolder, PerformanceVO item) {
        if (item == null) return;
        // Rows 0 and 1, and every row from 3 onward, use one text pattern: the total, then the
        // whole, shared and focus counts, each passed through ConvertUtil.roundOne with 0, and a
        // commercial count fixed at the literal 0.
        if (viewHolder.getLayoutPosition() == 0) {
            viewHolder.tvTitle.setText("收房：");
            String desc = "";
            desc += ConvertUtil.roundOne(item.getTotalNum(), 0) + "套【";
            desc += "整租" + ConvertUtil.roundOne(item.getWholeNum(), 0) + "套，";
            desc += "合租" + ConvertUtil.roundOne(item.getJointNum(), 0) + "套，";
            desc += "集中" + ConvertUtil.roundOne(item.getFocusNum(), 0) + "套，";
            desc += "商业0套";
            desc += "】";
            viewHolder.tvDesc.setText(desc);
        } else if (viewHolder.getLayoutPosition() == 1) {
            viewHolder.tvTitle.setText("出房：");
            String desc = "";
            desc += ConvertUtil.roundOne(item.getTotalNum(), 0) + "套【";
            desc += "整租" + ConvertUtil.roundOne(item.getWholeNum(), 0) + "套，";
            desc += "合租" + ConvertUtil.roundOne(item.getJointNum(), 0) + "套，";
            desc += "集中" + ConvertUtil.roundOne(item.getFocusNum(), 0) + "套，";
            desc += "商业0套";
            desc += "】";
            viewHolder.tvDesc.setText(desc);
        } else if (viewHolder.getLayoutPosition() == 2) {
            // With time 3, row 2 becomes the 收定 row, showing the total, then today's count, then
            // the total again.
            if (time == 3) {
                viewHolder.tvTitle.setText("收定：");
                String desc = "";
                desc += ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "间";
                desc += "【今日" + ConvertUtil.roundOne(Double.valueOf(item.getTodayNum()), 0) + "间，";
                desc += "当前共" + ConvertUtil.roundOne(Double.valueOf(item.getTotalNum()), 0) + "间";
                desc += "】";
                viewHolder.tvDesc.setText(desc);
            } else if (time == 2 || time == 1) {
                viewHolder.tvTitle.setText("续约：");
                String desc = "";
                desc += ConvertUtil.roundOne(item.getTotalNum(), 0) + "套【";
                desc += "整租" + ConvertUtil.roundOne(item.getWholeNum(), 0) + "套，";
                desc += "合租" + ConvertUtil.roundOne(item.getJointNum(), 0) + "套，";
                desc += "集中" + ConvertUtil.roundOne(item.getFocusNum(), 0) + "套，";
                desc += "商业0套";
                desc += "】";

                viewHolder.tvDesc.setText(desc);
            }
        } else {
            // Every row after index 2 is labelled 续约, whatever the value of time.
            viewHolder.tvTitle.setText("续约：");
            String desc = "";
            desc += ConvertUtil.roundOne(item.getTotalNum(), 0) + "套【";
            desc += "整租" + ConvertUtil.roundOne(item.getWholeNum(), 0) + "套，";
            desc += "合租" + ConvertUtil.roundOne(item.getJointNum(), 0) + "套，";
            desc += "集中" + ConvertUtil.roundOne(item.getFocusNum(), 0) + "套，";
            desc += "商业0套";
            desc += "】";
            viewHolder.tvDesc.setText(desc);
        }
    }

    /**
     * The day list is shown first whatever time is passed in; time only changes how row 2 is
     * drawn.
     */
    public void setData(List<PerformanceVO> listDataDay, List<PerformanceVO> listDataWeek, List<PerformanceVO> listDataMon, int time) {
        this.time = time;
        day = listDataDay;
        mon = listDataMon;
        week = listDataWeek;
        setNewInstance(listDataDay);
    }

    public void switchData(int position) {
        // Does nothing, and does not even record the code, until setData has provided three
        // non-null lists.
        if (day == null || week == null || mon == null) return;
        // The code is stored before the list swap, so a position with no mapped list changes row
        // 2's format but keeps the current list.
        time = position;
        if (position == 3) {
            setNewInstance(day);
        } else if (position == 1) {
            setNewInstance(mon);
        } else if (position == 2) {
            setNewInstance(week);
        }
    }


    /**
     * Looks up the title and description views once per inflated item so each bind can reuse them.
     */
    static class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView tvTitle;
        private TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }

}
