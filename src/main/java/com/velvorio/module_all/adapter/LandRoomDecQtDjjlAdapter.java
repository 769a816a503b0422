/*
 * Binds each LandRoomDecQtModel.DataDTO into one record row. The row shows a status icon, the
 * amount, payment time, customer name, validity text, a limit built from year, month and day
 * parts, isUsedName, a signing state, and a fixed "无" in dj_tk_price_tv.
 */
package com.velvorio.module_all.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.LandRoomDecQtModel;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecQtDjjlAdapter extends RBaseAdapter<LandRoomDecQtModel.DataDTO> {
    public LandRoomDecQtDjjlAdapter(int layoutResId, @Nullable List<LandRoomDecQtModel.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LandRoomDecQtModel.DataDTO dataDTO) {
        ImageView ivState = helper.getView(R.id.dj_state_iv);
        // earnestStatus values 1 to 5 each pick a different mipmap icon. Any other value sets no
        // image in this method.
        if(dataDTO.getEarnestStatus()==1){
            ivState.setImageResource(R.mipmap.djjl_wqy);
        }
        if(dataDTO.getEarnestStatus()==2){
            ivState.setImageResource(R.mipmap.djjl_yqy);
        }
        if(dataDTO.getEarnestStatus()==3){
            ivState.setImageResource(R.mipmap.djjl_sdqx);
        }
        if(dataDTO.getEarnestStatus()==4){
            ivState.setImageResource(R.mipmap.djjl_zdqx);
        }
        if(dataDTO.getEarnestStatus()==5){
            ivState.setImageResource(R.mipmap.djjl_yzy);
        }

        // The amount goes through ConvertUtil.roundOne with 2 and follows the label "定金金额：".
        helper.setText(R.id.dj_price_tv,"定金金额："+ ConvertUtil.roundOne(dataDTO.getEarnestMoney(),2));
        helper.setText(R.id.dj_time_tv,dataDTO.getPayEarnestTime());
        helper.setText(R.id.dj_name_tv,dataDTO.getCustomerName());
        helper.setText(R.id.dj_yxq_tv,dataDTO.getEarnestValidDuration());
        // Only positive parts are appended, in year, month, day order. For example, year 1, month
        // 0 and day 15 give "1年15天". If all three are zero, the text is empty.
        String result="";
        if(dataDTO.getLimitYear()>0){
            result+=dataDTO.getLimitYear()+"年";
        }
        if(dataDTO.getLimitMonth()>0){
            result+=dataDTO.getLimitMonth()+"月";
        }
        if(dataDTO.getLimitDay()>0){
            result+=dataDTO.getLimitDay()+"天";
        }
        helper.setText(R.id.dj_time_long_tv,result);
        helper.setText(R.id.dj_sfdk_tv,dataDTO.getIsUsedName());

        TextView tvState = helper.getView(R.id.dj_djst_tv);
        // Null is checked before equals. A state of "1" shows "已签署", and null or any other value
        // shows "未签署".
        if(dataDTO.getState()!=null && dataDTO.getState().equals("1")){
            tvState.setText("已签署");
        }else{
            tvState.setText("未签署");
        }
        // This field is set to the fixed text "无" for every record and never read from the item.
        helper.setText(R.id.dj_tk_price_tv,"无");
    }
}
