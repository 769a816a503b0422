/*
 * Binds one electronic document row. The title and contract-nature text are chosen from
 * eleContractType, contractNature, leasetype and contractParty. Two icons show whether the
 * document is signed and whether it has been sent. The remaining fields are copied as text, with
 * the term joined as years, months and days.
 */
package com.velvorio.module_all.adapter;

import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.module_zz.model.LandRoomDecQtDzhtModel;

import java.util.List;

public class LandRoomDecZzDzInfoAdapter extends RBaseAdapter<LandRoomDecQtDzhtModel.DataDTO> {
    public LandRoomDecZzDzInfoAdapter(int layoutResId, List<LandRoomDecQtDzhtModel.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, LandRoomDecQtDzhtModel.DataDTO item) {
        // Type 1 is a contract and keeps qizhiTime visible. Nature 6 retitles it 预支合同, and
        // leasetype 10 with contractParty 2 retitles it 服务协议. Type 2 is a handover sheet and any
        // other type a deposit agreement, and both hide qizhiTime.
        if (item.getEleContractType() == 1) {
            helper.setText(R.id.dz_title_tv, "电子合同");
            helper.setGone(R.id.qizhiTime,false);
            if (item.getContractNature() == 6) {
                helper.setText(R.id.dz_title_tv, "预支合同");
            } else if (item.getLeasetype() == 10) {
                if (item.contractParty == 2) {
                    helper.setText(R.id.dz_title_tv, "服务协议");
                } else {
                    helper.setText(R.id.dz_title_tv, "电子合同");
                }
            }
        } else if (item.getEleContractType() == 2) {
            helper.setText(R.id.dz_title_tv, "电子交割单");
            helper.setGone(R.id.qizhiTime,true);
        } else {
            helper.setText(R.id.dz_title_tv, "定金协议");
            helper.setGone(R.id.qizhiTime,true);
        }
        ImageView dz_qm_rt = helper.getView(R.id.dz_qm_rt);
        // The signed flag and the sent flag below are both null-checked before unboxing.
        if (item.getIssign() != null && item.getIssign().intValue() == 1) {
            dz_qm_rt.setImageResource(R.mipmap.dzht_yqm);
        } else {
            dz_qm_rt.setImageResource(R.mipmap.dzht_wqm);
        }
        ImageView dz_fs_rt = helper.getView(R.id.dz_fs_rt);
        if (item.getIssend() != null && item.getIssend().intValue() == 1) {
            dz_fs_rt.setImageResource(R.mipmap.dzht_yfs);
        } else {
            dz_fs_rt.setImageResource(R.mipmap.dzht_wfs);
        }
        helper.setText(R.id.dz_zz_name_tv, item.getTenantsname());
        // For example, year 1, month 2 and day 0 give "1年2月0天".
        helper.setText(R.id.dz_ht_time_long_tv, item.getContractYear() + "年" + item.getContractMonth() + "月" + item.getContractDay() + "天");
        // Start and end times are joined with 至, as "start至end".
        helper.setText(R.id.dz_ht_qz_time_tv, item.getStarttime() + "至" + item.getEndtime());
        helper.setText(R.id.dz_sc_time_tv, item.getCreatetime());
        helper.setText(R.id.dz_czr_tv, item.getUsername());
        if (item.getEleContractType() == 1) {
            // Only natures 1 to 4 get text; nature 6 and any other value leave it empty.
            String content = item.getContractNature() == 1 ? "新签合同" : item.getContractNature() == 2 ? "续签合同" : item.getContractNature() == 3 ? "转租合同" : item.getContractNature() == 4 ? "换房合同" : "";
            //contractNature：1=新签合同，2=续签合同 3=转租合同 4=换房 6预支
            helper.setText(R.id.dz_htxz_tv, content);
        } else if (item.getEleContractType() == 3) {
            helper.setText(R.id.dz_htxz_tv, "定金协议");
        } else {
            helper.setText(R.id.dz_htxz_tv, "电子交割单");
        }
    }
}
