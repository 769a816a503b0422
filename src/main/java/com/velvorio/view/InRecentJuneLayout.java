/*
 * Compound view that inflates a layout with seven label TextViews, a label named tian and a
 * ContentInRecentJuneLayout, and fills the labels from one of two data lists. setData and setData2
 * post their work to the view's message queue, so the updates run on the main thread after pending
 * work such as layout. setUI writes time strings into the first six labels and hides the seventh
 * and tian, while setUI2 writes bot names into up to seven labels. Both then hand the whole list
 * and the total to the content layout's matching setter.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvorio.R;
import com.velvorio.module_zz.model.PerformanceVO;
import com.velvorio.module_zz.model.ZhuZiModel;

import java.util.List;

public class InRecentJuneLayout extends ConstraintLayout {


    private TextView tvTime0;
    private TextView tvTime1;
    private TextView tvTime2;
    private TextView tvTime3;
    private TextView tvTime4;
    private TextView tvTime5;
    private TextView tvTime6;
    private TextView tian;
    private ContentInRecentJuneLayout contentInRecentJuneLayout;

    public InRecentJuneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the ViewGroup default that would skip onDraw for this view.
        setWillNotDraw(false);
        // Attaching to this view makes the inflated labels its children, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_in_recent_june, this, true);


        tvTime0 = findViewById(R.id.tvTime0);
        tvTime1 = findViewById(R.id.tvTime1);
        tvTime2 = findViewById(R.id.tvTime2);
        tvTime3 = findViewById(R.id.tvTime3);
        tvTime4 = findViewById(R.id.tvTime4);
        tvTime5 = findViewById(R.id.tvTime5);
        tvTime6 = findViewById(R.id.tvTime6);
        tian = findViewById(R.id.tian);
        contentInRecentJuneLayout = findViewById(R.id.contentInRecentJuneLayout);



    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cached width becomes the fixed width of the new layout params, while the height
        // wraps content.
        width = getWidth();
        int height = width *2/3;
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    private int width;


    /**
     * The list must be non-null, because setUI2 calls size on it inside the posted Runnable.
     */
    public void setData2(final List<ZhuZiModel> botList, final int total) {
        post(new Runnable() {
            @Override
            public void run() {
                setUI2(botList, total);
            }
        });


    }

    public void setData(final List<PerformanceVO> listData,final int total) {
        post(new Runnable() {
            @Override
            public void run() {
                setUI(listData, total);
            }
        });

    }

    private void setUI2(List<ZhuZiModel> listData, int total) {

        // Entries past index 6 get no label, but the full list still goes to the content layout
        // below.
        for (int i = 0; i <listData.size(); i++) {


            if (i == 0) {
                // Removes every "天" character from the name before showing it.
                tvTime0.setText(listData.get(0).getBotName().replace("天", ""));
            } else if (i == 1) {
                tvTime1.setText(listData.get(1).getBotName().replace("天", ""));
            } else if (i == 2) {
                tvTime2.setText(listData.get(2).getBotName().replace("天", ""));
            } else if (i == 3) {
                tvTime3.setText(listData.get(3).getBotName().replace("天", ""));
            } else if (i == 4) {
                tvTime4.setText(listData.get(4).getBotName().replace("天", ""));
            } else if (i == 5) {
                tvTime5.setText(listData.get(5).getBotName().replace("天", ""));
            } else if (i == 6) {
                tvTime6.setText(listData.get(6).getBotName().replace("天", ""));
            }

        }

        contentInRecentJuneLayout.setData2(listData, total);


    }

    /**
     * tvTime6 and tian are hidden on every call, and setUI2 never makes them visible again.
     */
    private void setUI(List<PerformanceVO> listData, int total) {

        tian.setVisibility(View.GONE);
        tvTime6.setVisibility(View.GONE);

        // Only indices 0 to 5 have labels here; later entries are ignored for labels.
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                tvTime0.setText(listData.get(0).getTime());
            } else if (i == 1) {
                tvTime1.setText(listData.get(1).getTime());
            } else if (i == 2) {
                tvTime2.setText(listData.get(2).getTime());
            } else if (i == 3) {
                tvTime3.setText(listData.get(3).getTime());
            } else if (i == 4) {
                tvTime4.setText(listData.get(4).getTime());
            } else if (i == 5) {
                tvTime5.setText(listData.get(5).getTime());
            }
        }

        // Passes the untrimmed list, so the content layout sees every entry, not just the six
        // shown.
        contentInRecentJuneLayout.setData(listData, total);


    }


}
