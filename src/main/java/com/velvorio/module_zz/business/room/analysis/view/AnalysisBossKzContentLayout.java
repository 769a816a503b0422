/*
 * Draws a bar chart of up to seven columns, each an AnalysisBossKzView paired with a TextView
 * label, from a list of KzLayoutModel items. setData fills at most the first five columns and
 * hides the containers of columns 5 and 6, while setData2 shows those containers and fills up to
 * seven. For each item, getItemBoxCount scales the item's absolute total against max over this
 * layout's own height, then rounds up to whole 9dp boxes. The column's height becomes that count
 * times 7dp, and the count goes to the column view for drawing. Both methods read getHeight, so
 * they rely on this layout having been measured already.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvorio.R;
import com.velvorio.module_zz.model.KzLayoutModel;
import com.velvorio.tools.CommonUtils;

import java.util.List;

public class AnalysisBossKzContentLayout extends LinearLayout {
    /**
     * Columns v0 to v4 and their labels are never hidden here; v5Ll and v6Ll are the containers
     * whose visibility setData and setData2 toggle for the last two columns.
     */
    private AnalysisBossKzView v0;
    private TextView tv0;
    private AnalysisBossKzView v1;
    private TextView tv1;
    private AnalysisBossKzView v2;
    private TextView tv2;
    private AnalysisBossKzView v3;
    private TextView tv3;
    private AnalysisBossKzView v4;
    private TextView tv4;
    private LinearLayout v5Ll;
    private AnalysisBossKzView v5;
    private TextView tv5;
    private LinearLayout v6Ll;
    private AnalysisBossKzView v6;
    private TextView tv6;

    public AnalysisBossKzContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Inflating with attachToRoot true makes the inflated views children of this layout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_boss_kz_content, this, true);

        tv0 = findViewById(R.id.tv0);
        v0 = findViewById(R.id.v0);
        tv1 = findViewById(R.id.tv1);
        v1 = findViewById(R.id.v1);
        tv2 = findViewById(R.id.tv2);
        v2 = findViewById(R.id.v2);
        tv3 = findViewById(R.id.tv3);
        v3 = findViewById(R.id.v3);
        tv4 = findViewById(R.id.tv4);
        v4 = findViewById(R.id.v4);

        v5Ll = findViewById(R.id.v5Ll);
        tv5 = findViewById(R.id.tv5);
        v5 = findViewById(R.id.v5);

        v6Ll = findViewById(R.id.v6Ll);
        tv6 = findViewById(R.id.tv6);
        v6 = findViewById(R.id.v6);
    }

    public void setData(List<KzLayoutModel> listData, int max) {
        // Pixel height given to each counted box on screen (7dp), which differs from the 9dp unit
        // that getItemBoxCount counts in.
        int boxHeight = CommonUtils.dip2px(getContext(), 7);
        // Hidden on each call, because an earlier setData2 may have made them visible.
        v5Ll.setVisibility(GONE);
        v6Ll.setVisibility(GONE);
        // Items past index 4 are ignored here; with fewer than five items, the remaining columns
        // keep their earlier size and data.
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                // Available height is this layout's current height minus 30 pixels, so it depends
                // on a layout pass having already run.
                int height = getHeight() - 30;
                // The absolute value makes a negative total produce the same column as the
                // positive one.
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v0.getLayoutParams();
                // For example, 5 boxes at a boxHeight of 21 pixels give a column 105 pixels tall.
                lp.height = boxCount * boxHeight;
                v0.setLayoutParams(lp);
                v0.setData(listData.get(i), boxCount);
                // Concatenating an empty string hands setText a String, so a null tips name shows
                // as the text null.
                tv0.setText(listData.get(i).getTipsName() + "");
            } else if (i == 1) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v1.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v1.setLayoutParams(lp);
                v1.setData(listData.get(i), boxCount);
                tv1.setText(listData.get(i).getTipsName() + "");
            } else if (i == 2) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v2.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v2.setLayoutParams(lp);
                v2.setData(listData.get(i), boxCount);
                tv2.setText(listData.get(i).getTipsName() + "");
            } else if (i == 3) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v3.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v3.setLayoutParams(lp);
                v3.setData(listData.get(i), boxCount);
                tv3.setText(listData.get(i).getTipsName() + "");
            } else if (i == 4) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v4.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v4.setLayoutParams(lp);
                v4.setData(listData.get(i), boxCount);
                tv4.setText(listData.get(i).getTipsName() + "");
            }
        }
    }

    /**
     * Same as setData but fills all seven columns. It shows columns 5 and 6 again, since setData
     * may have hidden them earlier.
     */
    public void setData2(List<KzLayoutModel> listData, int max) {
        // Same 7dp per-box height as in setData.
        int boxHeight = CommonUtils.dip2px(getContext(), 7);
        v5Ll.setVisibility(VISIBLE);
        v6Ll.setVisibility(VISIBLE);
        // Up to seven items are used; any item past index 6 is ignored.
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v0.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v0.setLayoutParams(lp);
                v0.setData(listData.get(i), boxCount);
                tv0.setText(listData.get(i).getTipsName() + "");
            } else if (i == 1) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v1.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v1.setLayoutParams(lp);
                v1.setData(listData.get(i), boxCount);
                tv1.setText(listData.get(i).getTipsName() + "");
            } else if (i == 2) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v2.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v2.setLayoutParams(lp);
                v2.setData(listData.get(i), boxCount);
                tv2.setText(listData.get(i).getTipsName() + "");
            } else if (i == 3) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v3.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v3.setLayoutParams(lp);
                v3.setData(listData.get(i), boxCount);
                tv3.setText(listData.get(i).getTipsName() + "");
            } else if (i == 4) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v4.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v4.setLayoutParams(lp);
                v4.setData(listData.get(i), boxCount);
                tv4.setText(listData.get(i).getTipsName() + "");
            } else if (i == 5) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v5.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v5.setLayoutParams(lp);
                v5.setData(listData.get(i), boxCount);
                tv5.setText(listData.get(i).getTipsName() + "");
            } else if (i == 6) {
                int height = getHeight() - 30;
                int total = Math.abs(listData.get(i).getTotal());
                int boxCount = getItemBoxCount(height, max, total);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v6.getLayoutParams();
                lp.height = boxCount * boxHeight;
                v6.setLayoutParams(lp);
                v6.setData(listData.get(i), boxCount);
                tv6.setText(listData.get(i).getTipsName() + "");
            }
        }
    }

    /**
     * Turns a total into a whole number of boxes: the total's share of max, applied to height, is
     * divided into 9dp boxes and rounded up. For example, with height 300, max 10, total 4 and a
     * box of 27 pixels, totalHeight is 120, the remainder is 12 and the quotient is 4, so the
     * result is 5.
     */
    private int getItemBoxCount(int height, int max, int total) {
        // A zero max would divide by zero below, so it yields no boxes instead.
        if (max == 0) {
            return 0;
        }
        int oneBoxHeight = CommonUtils.dip2px(getContext(), 9);
        // Multiplying before dividing keeps integer precision, but a large total times height can
        // overflow int.
        int totalHeight = total * height / max;
        int yuShu = totalHeight % oneBoxHeight; //余数
        int show = totalHeight / oneBoxHeight; //商
        return yuShu > 0 ? (show + 1) : show; //如果余数大于0，说明还剩下一部分，因此要+1
    }
}
