/*
 * Lays out up to six bars, each a bar view with two labels, and sizes every bar by its num
 * relative to a shared maximum. The constructor inflates the child layout into this view and looks
 * up the six view triples. setData2 walks the list and converts each entry's num into a whole
 * number of 9dp boxes. It sets the bar's height to exactly that many boxes, hands the entry and
 * box count to the bar, and writes the num and a percentage into the two labels. Box counts are
 * scaled from this view's measured height, so setData2 needs to run after layout.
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
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class AnalysisQyqxContentLayout extends LinearLayout {

    private float item;
    private TextView tvB0,tv0;
    private TextView tvB1,tv1;
    private TextView tvB2,tv2;
    private TextView tvB3,tv3;
    private TextView tvB4,tv4;
    private TextView tvB5,tv5;
    private AnalysisQyqxView v0,v1,v2,v3,v4,v5;

    public AnalysisQyqxContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);

        // Attaching to this view places the inflated children directly under it, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_qyqx_content, this, true);
        tvB0=findViewById(R.id.tv_b0);
        tv0=findViewById(R.id.tv0);
        v0=findViewById(R.id.v0);
        tvB1=findViewById(R.id.tv_b1);
        tv1=findViewById(R.id.tv1);
        v1=findViewById(R.id.v1);
        tvB2=findViewById(R.id.tv_b2);
        tv2=findViewById(R.id.tv2);
        v2=findViewById(R.id.v2);
        tvB3=findViewById(R.id.tv_b3);
        tv3=findViewById(R.id.tv3);
        v3=findViewById(R.id.v3);
        tvB4=findViewById(R.id.tv_b4);
        tv4=findViewById(R.id.tv4);
        v4=findViewById(R.id.v4);
        tvB5=findViewById(R.id.tv_b5);
        tv5=findViewById(R.id.tv5);
        v5=findViewById(R.id.v5);
    }


    public void setData2(List<StatisticsVO> listData, int max){
        // Box height in pixels, so each bar's height is an exact multiple of the box height.
        int dip9 = CommonUtils.dip2px(getContext(), 9);
        // Only indices 0 to 5 have a slot, and later entries are ignored. Slots without an entry
        // keep their previous contents.
        for (int i = 0; i < listData.size(); i++) {
            if (i==0) {
                // The num both sizes the bar and fills the upper label. 30 pixels come off the
                // measured height, so num equal to max fills that reduced height, rounded up to
                // whole boxes.
                int boxCount = getItemBoxCount(getHeight()-30,max,listData.get(i).getNum());
                // The cast is to LinearLayout.LayoutParams and throws ClassCastException for any
                // other params type.
                LayoutParams layoutParams = (LayoutParams) v0.getLayoutParams();
                layoutParams.height = boxCount*dip9;
                v0.setLayoutParams(layoutParams);
                v0.setData(listData.get(i),boxCount);
                // Concatenating with an empty string turns the num into its text form.
                tv0.setText(listData.get(i).getNum()+"");
                // The point value is boxed as a Double, formatted by ConvertUtil.roundOne and
                // suffixed with a percent sign.
                tvB0.setText(ConvertUtil.roundOne(Double.valueOf(listData.get(i).getPoint()), 2)+"%");
            } else if (i==1) {
                int boxCount = getItemBoxCount(getHeight()-30,max,listData.get(i).getNum());
                LayoutParams layoutParams = (LayoutParams) v1.getLayoutParams();
                layoutParams.height = boxCount*dip9;
                v1.setLayoutParams(layoutParams);
                v1.setData(listData.get(i),boxCount);
                tv1.setText(listData.get(i).getNum()+"");
                tvB1.setText(ConvertUtil.roundOne(Double.valueOf(listData.get(i).getPoint()), 2)+"%");
            } else if (i==2) {
                int boxCount = getItemBoxCount(getHeight()-30,max,listData.get(i).getNum());
                LayoutParams layoutParams = (LayoutParams) v2.getLayoutParams();
                layoutParams.height = boxCount*dip9;
                v2.setLayoutParams(layoutParams);
                v2.setData(listData.get(i),boxCount);
                tv2.setText(listData.get(i).getNum()+"");
                tvB2.setText(ConvertUtil.roundOne(Double.valueOf(listData.get(i).getPoint()), 2)+"%");
            } else if (i==3) {
                int boxCount = getItemBoxCount(getHeight()-30,max,listData.get(i).getNum());
                LayoutParams layoutParams = (LayoutParams) v3.getLayoutParams();
                layoutParams.height = boxCount*dip9;
                v3.setLayoutParams(layoutParams);
                v3.setData(listData.get(i),boxCount);
                tv3.setText(listData.get(i).getNum()+"");
                tvB3.setText(ConvertUtil.roundOne(Double.valueOf(listData.get(i).getPoint()), 2)+"%");
            } else if (i==4) {
                int boxCount = getItemBoxCount(getHeight()-30,max,listData.get(i).getNum());
                LayoutParams layoutParams = (LayoutParams) v4.getLayoutParams();
                layoutParams.height = boxCount*dip9;
                v4.setLayoutParams(layoutParams);
                v4.setData(listData.get(i),boxCount);
                tv4.setText(listData.get(i).getNum()+"");
                tvB4.setText(ConvertUtil.roundOne(Double.valueOf(listData.get(i).getPoint()), 2)+"%");
            } else if (i==5) {
                int boxCount = getItemBoxCount(getHeight()-30,max,listData.get(i).getNum());
                LayoutParams layoutParams = (LayoutParams) v5.getLayoutParams();
                layoutParams.height = boxCount*dip9;
                v5.setLayoutParams(layoutParams);
                v5.setData(listData.get(i),boxCount);
                tv5.setText(listData.get(i).getNum()+"");
                tvB5.setText(ConvertUtil.roundOne(Double.valueOf(listData.get(i).getPoint()), 2)+"%");
            }
        }
    }

    // Number of 9dp boxes for this value, rounded up
    private int getItemBoxCount(int contentHeight,int max,int totalInt){
        // A zero max gives zero boxes instead of dividing by zero.
        if (max==0){
            return 0;
        }
        int dip9 = CommonUtils.dip2px(getContext(), 9);

        // Worked example: contentHeight 270, totalInt 3 and max 10 give 81. With a 27-pixel box
        // that is 3 boxes with remainder 0, so 3, while 85 would leave remainder 4 and round up to
        // 4. The pixel count is floored by integer division before the ceiling is taken.
        int total = contentHeight * totalInt / max;
        int i = total % dip9;
        int i1 = total / dip9;
        if (i>0){
            i1=i1+1;
        }
        return i1;
    }
}
