/*
 * Shows one complaint record to the landlord. The business id from the launching intent's "bussId"
 * extra is sent through ConnIntegrateUtils.getAppMsg, and the JSON reply is parsed into AppMsg and
 * written into the text views and a four-column image grid. initView fixes the order: the id is
 * read first, the views are bound next, and only then is the request made, because the reply
 * callback writes straight into the bound views and adapter. The back icon just finishes the
 * activity, and no data is returned to the caller.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.TousuAdapter;
import com.velvorio.module_all.bean.AppMsg;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;

/**
 * @Description :房东端-投诉处理 页面
 */
public class TousuchuliActivity extends BaseActivity {
    private ImageView tsBack;
    private TextView tousuWuyeDizhi;
    private TextView tousuDianmian;
    private TextView tousuLaiyuan;
    private TextView tsZukeName;
    private TextView tsZukePhone;
    private TextView tsTime;
    private TextView tsXq;
    private TextView tsShifouchuli;//是否已经处理
    private TextView tsShifouHuifu;//是否已回复
    private TextView dcJieguo;//调查结果
    private RecyclerView tsImgList;

    private TousuAdapter tsAdapter;
    /**
     * Business id from the "bussId" extra, read once in startMsg and used only as the key for the
     * detail request; a missing extra reaches the request as null.
     */
    private String bsId;


    @Override
    protected void initView() {
        startMsg();
        bindViews();
        initDetail();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_tousu_chuli;
    }

    private void startMsg(){
        bsId=getIntent().getStringExtra("bussId");

    }
    private void bindViews() {
        tsBack=findViewById(R.id.tsBack);
        tousuWuyeDizhi=findViewById(R.id.tousuWuyeDizhi);
        tousuDianmian=findViewById(R.id.tousuDianmian);
        tousuLaiyuan=findViewById(R.id.tousuLaiyuan);
        tsZukeName=findViewById(R.id.tsZukeName);
        tsZukePhone=findViewById(R.id.tsZukePhone);
        tsTime=findViewById(R.id.tsTime);
        tsXq=findViewById(R.id.tsXq);
        tsShifouchuli=findViewById(R.id.tsShifouchuli);
        tsShifouHuifu=findViewById(R.id.tsShifouHuifu);
        dcJieguo=findViewById(R.id.dcJieguo);
        tsImgList=findViewById(R.id.tsImgList);
        clicks();
    }

    private void clicks() {
        tsBack.setOnClickListener((view)->{
            finish();
        });
    }

    private void initDetail() {
        // Four images per row; the adapter is attached before the request so the reply can clear
        // and refill it in place.
        tsImgList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        tsAdapter=new TousuAdapter();
        tsImgList.setAdapter(tsAdapter);
        ConnIntegrateUtils.getInstance().getAppMsg(getApplicationContext(),bsId,(data)->{
            AppMsg model = GsonUtils.parseFromJson(data, AppMsg.class);
            // Any code other than the string "200" stops here after showing the server message,
            // leaving every field at its layout default.
            if(!model.getCode().equals("200")){
                ToasterUtils.show(model.getMessage());
                return;
            }
            AppMsg.DataDTO model1=model.getData();
            tousuWuyeDizhi.setText(model1.getProperty());
            tousuDianmian.setText(model1.getStore());
            tousuLaiyuan.setText(model1.getComplainName());
            tsZukeName.setText(model1.getComplainName());
            tsZukePhone.setText(model.getData().getPhone());
            tsTime.setText(model1.getComplainTime());
            tsXq.setText(model1.getProblemDesc());
            tsAdapter.getData().clear();//清除原有数据
            tsAdapter.addData(model1.getImg());//添加集合数据
            tsAdapter.notifyDataSetChanged();//刷新数据
            // Each status is mapped only for 1 and 2; any other value, for example 0, leaves that
            // view's text as the layout defines it.
            if(model1.getComplainStatus()==1){
                tsShifouchuli.setText("未处理");
            }else if(model1.getComplainStatus()==2){
                tsShifouchuli.setText("已处理");
            }
            if(model1.getReplyStatus()==1){
                tsShifouHuifu.setText("未回复");
            }else if(model1.getReplyStatus()==2){
                tsShifouHuifu.setText("已回复");
            }
            if(model1.getAccomplishStatus()==1){
                dcJieguo.setText("未完成");
            }else if(model1.getAccomplishStatus()==2){
                dcJieguo.setText("已完成");
            }
        },this::showProgressDialog,this::removeProgressDialog);
    }


}
