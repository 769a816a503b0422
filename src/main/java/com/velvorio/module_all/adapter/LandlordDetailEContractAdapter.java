/*
 * Lists electronic contracts and handover sheets with signed and sent icons, tenant, term,
 * validity dates, creation time and operator. Display follows eleContractType: value 2 is shown as
 * a handover sheet with its creation time, and any other value as a contract with a nature label.
 * A row tap goes to the ActionListener when one is set. Otherwise eContractSign picks the screen
 * to open from contractNature and contracttype.
 */
package com.velvorio.module_all.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.lord_hetong.EContractActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverCheckActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.model.ContractPhoneFddVO;

import java.util.List;

public class LandlordDetailEContractAdapter extends RBaseAdapter<ContractPhoneFddVO> {
    /**
     * May be null. Null switches row taps to the built-in navigation in eContractSign.
     */
    private ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public LandlordDetailEContractAdapter(int layoutResId, List<ContractPhoneFddVO> data, ActionListener actionListener) {
        super(layoutResId, data);
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void toDetail(int position, ContractPhoneFddVO option);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ContractPhoneFddVO dataDTO) {
        // 签名状态
        ImageView dz_qm_rt = helper.getView(R.id.dz_qm_rt);
        // Only issign 1 shows the signed icon; any other value shows the unsigned one. The sent
        // icon below follows the same rule with issend.
        if (dataDTO.getIssign() == 1) {
            dz_qm_rt.setImageResource(R.mipmap.dzht_yqm);
        } else {
            dz_qm_rt.setImageResource(R.mipmap.dzht_wqm);
        }
        //发送状态
        ImageView dz_fs_rt = helper.getView(R.id.dz_fs_rt);
        if (dataDTO.getIssend() == 1) {
            dz_fs_rt.setImageResource(R.mipmap.dzht_yfs);
        } else {
            dz_fs_rt.setImageResource(R.mipmap.dzht_wfs);
        }

        helper.setText(R.id.dz_zz_name_tv, dataDTO.getTenantsname());
        // Term is built from three parts. For example, year 1, month 2 and day 0 give 1年2月0天.
        helper.setText(R.id.dz_ht_time_long_tv, dataDTO.getContractYear() + "年" + dataDTO.getContractMonth() + "月" + dataDTO.getContractDay() + "天");
        helper.setText(R.id.dz_ht_qz_time_tv, dataDTO.getStarttime() + "至" + dataDTO.getEndtime());
        helper.setText(R.id.dz_sc_time_tv, dataDTO.getCreatetime());
        helper.setText(R.id.dz_czr_tv, dataDTO.getUsername());
        // 合同性质 -- 展示
        String contractNatureType = "";
        if (dataDTO.getContractNature() == 1) {
            contractNatureType = "新签合同";
        } else if (dataDTO.getContractNature() == 2) {
            contractNatureType = "续签合同";
        } else if (dataDTO.getContractNature() == 3) {
            contractNatureType = "转租合同";
        } else if (dataDTO.getContractNature() == 4) {
            contractNatureType = "换房合同";
        } else if (dataDTO.getContractNature() == 6) {
            contractNatureType = "预支合同";
        }
        // The display uses eleContractType while navigation checks contractNature == 5, so the two
        // fields decide independently.
        if(dataDTO.getEleContractType() == 2){
            helper.setText(R.id.dz_title_tv, "电子交割单");
            // The validity row is hidden here and set visible again in the else branch, because
            // recycled holders would otherwise keep the hidden state.
            helper.getView(R.id.qizhiTime).setVisibility(View.GONE);
            helper.setText(R.id.xingzhi, "生成时间:");
            helper.setText(R.id.dz_htxz_tv, dataDTO.getCreatetime());
        }else{
            helper.setText(R.id.dz_title_tv, "电子合同");
            helper.getView(R.id.qizhiTime).setVisibility(View.VISIBLE);
            helper.setText(R.id.xingzhi, "合同性质:");
            helper.setText(R.id.dz_htxz_tv, contractNatureType);
        }
        helper.getView(R.id.item_view).setOnClickListener(v -> {
            if (actionListener != null) {
                // The position is read at tap time, not captured at bind, so it matches the row's
                // current place.
                actionListener.toDetail(helper.getLayoutPosition(), dataDTO);
            } else {
                getDefaultTemplate(dataDTO);
            }
        });
    }

    //查看合同
    private void getDefaultTemplate(ContractPhoneFddVO dataResultDTO) {
        eContractSign(dataResultDTO);
    }

    /**
     * 电子合同签名
     */
    public void eContractSign(ContractPhoneFddVO contractPhoneFddVO) {
        Intent intent;
        //交割单
        if (contractPhoneFddVO.getContractNature() == 5) {
            intent = new Intent(getContext(), EcontractDeliverCheckActivity.class);
            intent.putExtra("housingId", contractPhoneFddVO.getHouseid());
            intent.putExtra("roomId", contractPhoneFddVO.getRoomid());
            intent.putExtra("storeId", contractPhoneFddVO.getStore());
            intent.putExtra("deliveryId", contractPhoneFddVO.getId());
            intent.putExtra("title", contractPhoneFddVO.getAddr());
            intent.putExtra("businessType", contractPhoneFddVO.getLeasetype());
            // signed is 1 only when the record has an id and issign is 1. A record without an id
            // counts as unsigned.
            if (contractPhoneFddVO.getId() != null && contractPhoneFddVO.getIssign() == 1) {
                intent.putExtra("signed", 1);
            } else {
                intent.putExtra("signed", 0);
            }
            getContext().startActivity(intent);
        } else {
            // contracttype 1 opens the electronic contract screen with type 2 and passes the whole
            // record as an extra.
            if (contractPhoneFddVO.getContracttype() == 1) { // 电子
                intent = new Intent(getContext(), EContractActivity.class);
                intent.putExtra("storeId", contractPhoneFddVO.getStore());
                intent.putExtra("businessType", contractPhoneFddVO.getLeasetype());
                intent.putExtra("contractType", contractPhoneFddVO.getContracttype());
                intent.putExtra("type", 2);
                intent.putExtra("housingId", contractPhoneFddVO.getHouseid());
                intent.putExtra("contractId", contractPhoneFddVO.getId());
                intent.putExtra("contractPhoneFddVO", contractPhoneFddVO);

            } else { // 纸质
                // Any other contract type opens the tenant contract screen in detail mode, with
                // contractType fixed at 1 whatever the record's nature.
                intent = new Intent(getContext(), ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "合同详情");
                intent.putExtra("contractType", 1);    //专递类型(1:新签合同，2：续签合同，3：转租合同)
                intent.putExtra("businessType", contractPhoneFddVO.getLeasetype());    //业务类型
                intent.putExtra("contractId", contractPhoneFddVO.getId());       //合同id
            }
            getContext().startActivity(intent);
        }
    }
}
