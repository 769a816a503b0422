/*
 * Shows one of three three-column reports in a single list, chosen by the "type" extra. Type "1"
 * loads rows for the "ids" extra, "2" loads a deposit report, and "3" loads a report for the
 * "dayType" extra. Each success handler parses the JSON and stops with a toast when the code is
 * not 200. Otherwise it sets the three headings and replaces the rows of one of two adapters
 * before attaching it. Any other type value loads nothing, leaving only the back button working.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;

import java.util.Collections;

public class DingjinMsgAcivity extends BaseActivity {

    private RecyclerView xqlist;
    private String id,type;
    private TextView title1,title2,title3;
    private ImageView backImg;
    private DaibanKzhiDetailAdapter detailAdapter;
    /**
     * Used only by type "3"; it falls back to 9 when the extra is missing.
     */
    private int dayType=9;
    private DaibanDetailAdapter daibanDetailAdapter;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_xiangqdj;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("ids");
        type = getIntent().getStringExtra("type");
        dayType=getIntent().getIntExtra("dayType",9);
        xqlist = findViewById(R.id.xqlist);
        title3 = findViewById(R.id.title3);
        title1 = findViewById(R.id.title1);
        title2 = findViewById(R.id.title2);
        backImg = findViewById(R.id.backImg);
        detailAdapter=new DaibanKzhiDetailAdapter();
        daibanDetailAdapter=new DaibanDetailAdapter();
        xqlist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
if (type.equals("1")){
    ConnIntegrateUtils.getInstance().getEmptyrmindList(getApplicationContext(), id, s -> {
        // Fully qualified so the parsed class is the model package's DingjinModel, not the empty
        // class of the same name in this package. This response carries its code as a string.
        com.velvorio.module_zz.model.DingjinModel dm = GsonUtils.parseFromJson(s, com.velvorio.module_zz.model.DingjinModel.class);
        if (!dm.getCode().equals("200")) {
            ToasterUtils.show(dm.getMessage());
            return;
        }
        // Headings are set only after the code check passes, so on an error response they keep
        // their layout values.
        title1.setText("店面");
        title2.setText("楼盘名称");
        title3.setText("空置天数");
        // sort rows by days, ascending
        for (int i = 0; i < dm.getData().size(); i++) {
            for (int j = i + 1; j < dm.getData().size(); j++) {
                if (dm.getData().get(i).getDays() > dm.getData().get(j).getDays()) {
                    Collections.swap(dm.getData(), i, j);
                }

            }
        }
        // Clearing before adding replaces the rows rather than appending to them.
        daibanDetailAdapter.getData().clear();
        daibanDetailAdapter.addData(dm.getData());
        xqlist.setAdapter(daibanDetailAdapter);
    }, ()->{},()->{});}else if (type.equals("2")){
    ConnIntegrateUtils.getInstance().getDepositRecordReport(getApplicationContext(), s -> {
        // The code is numeric here, unlike in type "1", and again the fully qualified
        // model-package class is used.
        com.velvorio.module_zz.model.KongzhiModel dm = GsonUtils.parseFromJson(s, com.velvorio.module_zz.model.KongzhiModel.class);
        if (dm.getCode() != 200) {
            ToasterUtils.show(dm.getMessage());
            return;
        }
        title1.setText("店面");
        title2.setText("楼盘名称");
        title3.setText("定金金额");

        detailAdapter.getData().clear();
                detailAdapter.addData(dm.getData());
        xqlist.setAdapter(detailAdapter);

    }, ()->{},()->{});
}else if (type.equals("3")){
    // dayType is passed through unchanged, which makes this the only branch that depends on it.
    ConnIntegrateUtils.getInstance().getRoomVacancyTable(getApplicationContext(), dayType,s -> {
        com.velvorio.module_zz.model.KongzhiModel dm = GsonUtils.parseFromJson(s, com.velvorio.module_zz.model.KongzhiModel.class);
        if (dm.getCode() != 200) {
            ToasterUtils.show(dm.getMessage());
            return;
        }
        title1.setText("店面");
        title2.setText("楼盘名称");
        title3.setText("空置天数");
        detailAdapter.getData().clear();
        detailAdapter.addData(dm.getData());
        xqlist.setAdapter(detailAdapter);
    }, ()->{},()->{});
}



backImg.setOnClickListener(v -> finish());

    }
}
