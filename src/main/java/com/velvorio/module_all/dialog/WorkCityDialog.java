/*
 * Bottom dialog that lists the given cities in an index layout and lets the user check one by
 * tapping it. On save it reports the first checked city to the listener, then closes. The list
 * passed in is shared: taps change the check flags on the caller's own objects, so the choice
 * stays on them after the dialog is gone.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.WorkCityListener;
import com.velvorio.module_all.adapter.WorkCityAdapter;
import com.velvorio.module_zz.model.CityModel;
import com.velvorio.view.CustomBottomDialog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class WorkCityDialog extends CustomBottomDialog{
    private List<CityModel.DataBeanX.DataBean> data = new ArrayList<>();
    private WorkCityAdapter adapter;
    private List<CityModel.DataBeanX.DataBean> list;
    private IndexableLayout indexableLayout;
    private ImageView iv_close;
    private LinearLayout save_ll;
    private WorkCityListener workCityListener;

    public WorkCityDialog(List<CityModel.DataBeanX.DataBean> list, WorkCityListener workCityListener) {
        this.list = list;
        this.workCityListener = workCityListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottomdialog;
    }

    @Override
    public void bindView(View v) {

        iv_close = v.findViewById(R.id.iv_close);
        save_ll = v.findViewById(R.id.save_ll);

        iv_close.setOnClickListener(view1 -> {
             dismiss();
        });

        // Scans the list in order and reports only the first bean whose check flag is set. If none
        // is checked, nothing is reported, but the dialog still closes.
        save_ll.setOnClickListener(view1 -> {
            if(workCityListener != null){
                for(CityModel.DataBeanX.DataBean bean : list){
                    if(bean.isCheck()){
                        workCityListener.onWorckCitySelect(bean);
                        break;
                    }
                }
            }

            dismiss();

        });


        indexableLayout = v.findViewById(R.id.indexableLayout);
        //设置布局管理器
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置拼音库
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(getActivity())));
        adapter = new WorkCityAdapter(mConText);
        indexableLayout.setAdapter(adapter);
        indexableLayout.showAllLetter(false);


        adapter.setDatas(list);
        adapter.setOnItemContentClickListener((view12, originalPosition, currentPosition, entity) -> {
            // originalPosition indexes the caller's list, not the displayed order, and negative
            // positions are ignored. Every flag is cleared first, so at most one city stays
            // checked: tapping B after A leaves only B checked.
            if (originalPosition >= 0) {
                for(CityModel.DataBeanX.DataBean bean : list){
                    bean.setCheck(false);
                }
                list.get(originalPosition).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
