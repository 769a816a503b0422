/*
 * Shows one voucher record and the approval state of its business item, with all data handed in at
 * creation and no network request. The record is carried across fragment re-creation as a JSON
 * string and the approval object as a Serializable. initView restores them if needed, binds the
 * views, fills one of two panels by voucher type and then draws the approval banner. EventBus
 * events tagged "Approval" replace the approval object and redraw only the banner.
 */
package com.velvorio.module_zz.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.VouchersDecVoModel;
import com.velvorio.tools.ConvertUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpTenantDjqDecFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout djqContentLl;
    private TextView nameTv;
    private TextView djqNameTv;
    private TextView mzPriceTv;
    private TextView timeTv;
    private TextView fsrTv;
    private TextView ffTimeTv;
    private LinearLayout zszqContentLl;
    private TextView zsNameTv;
    private TextView zsTimeLongTv;
    private TextView zsFsrTv;
    private TextView zsFfTimeTv;
    private TextView zsYyTv;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    /**
     * Voucher record given at creation; a null value leaves both panels in their layout state.
     */
    private VouchersDecVoModel.DataDTO dataDTO;
    private ApprovalBusinessVO businessVO = null;

    /**
     * Stores both inputs only and does not touch views, so it must run before initView.
     */
    public void setPostData(VouchersDecVoModel.DataDTO dataDTO,ApprovalBusinessVO businessVO) {
        this.dataDTO = dataDTO;
        this.businessVO = businessVO;
    }

    /**
     * dataDTO goes into the Bundle as Gson JSON and businessVO as a Serializable, so initView can
     * rebuild both after the system re-creates the fragment.
     */
    public static SpTenantDjqDecFragment newInstance(VouchersDecVoModel.DataDTO dataDTO, ApprovalBusinessVO businessVO) {
        SpTenantDjqDecFragment fragment = new SpTenantDjqDecFragment();
        fragment.setPostData(dataDTO,businessVO);
        Bundle args = new Bundle();
        args.putString("dataDTO", new Gson().toJson(dataDTO));
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_djq_dec;
    }

    @Override
    protected void initView() {
        // A null businessVO signals that the fields were lost, so both values are read back.
        // dataDTO is parsed from the JSON written by newInstance.
        if (businessVO == null && getArguments() != null) {
            setPostData(new Gson().fromJson(getArguments().getString("dataDTO"), VouchersDecVoModel.DataDTO.class),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        djqContentLl = (LinearLayout) findViewById(R.id.djq_content_ll);
        nameTv = (TextView) findViewById(R.id.name_tv);
        djqNameTv = (TextView) findViewById(R.id.djq_name_tv);
        mzPriceTv = (TextView) findViewById(R.id.mz_price_tv);
        timeTv = (TextView) findViewById(R.id.time_tv);
        fsrTv = (TextView) findViewById(R.id.fsr_tv);
        ffTimeTv = (TextView) findViewById(R.id.ff_time_tv);
        zszqContentLl = (LinearLayout) findViewById(R.id.zszq_content_ll);
        zsNameTv = (TextView) findViewById(R.id.zs_name_tv);
        zsTimeLongTv = (TextView) findViewById(R.id.zs_time_long_tv);
        zsFsrTv = (TextView) findViewById(R.id.zs_fsr_tv);
        zsFfTimeTv = (TextView) findViewById(R.id.zs_ff_time_tv);
        zsYyTv = (TextView) findViewById(R.id.zs_yy_tv);
        spContentLl = (LinearLayout) findViewById(R.id.sp_content_ll);
        spStateLl = (LinearLayout) findViewById(R.id.sp_state_ll);
        spStateTitle = (TextView) findViewById(R.id.sp_state_title);
        spStateContent = (TextView) findViewById(R.id.sp_state_content);
        bhYyLl = (LinearLayout) findViewById(R.id.bh_yy_ll);
        bhYyTitle = (TextView) findViewById(R.id.bh_yy_title);
        bhYyContent = (TextView) findViewById(R.id.bh_yy_content);


        // Both steps work only on data already held, so the screen is complete as soon as initView
        // returns.
        initData();
        setInitView();
        // initView may run again on a rebuilt view, and EventBus throws on double registration, so
        // the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the UI thread because it updates views. "Approval" events other than delete replace
     * businessVO and redraw the banner, and the voucher panels are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel sentParsms) {
        if (sentParsms.getResult().equals("Approval")) {
            if (!sentParsms.getMsg().equals("删除")) {
                businessVO = sentParsms.getBusinessVO();
                setInitView();
            }
        }
    }

    /**
     * Both panels are hidden first and then exactly one is shown: type 3 uses the second panel
     * with a duration, and every other type uses the first panel with a face value. Type 1 shows
     * fixed name and period labels, while other types show their own name and effective period.
     */
    private void initData() {
        if (dataDTO != null) {
            djqContentLl.setVisibility(View.GONE);
            zszqContentLl.setVisibility(View.GONE);
            if (dataDTO.getVouchersType() != 3) {
                djqContentLl.setVisibility(View.VISIBLE);
                nameTv.setText(dataDTO.getTenantsName());
                if (dataDTO.getVouchersType() == 1) {
                    djqNameTv.setText("房租单次优惠");
                    timeTv.setText("任意");
                } else {
                    djqNameTv.setText(dataDTO.getVouchersName());
                    // An effectTime of 3 gives "第3期".
                    timeTv.setText("第" + dataDTO.getEffectTime() + "期");
                }
                // The face value goes through ConvertUtil.roundOne with 2 and gets the "元" suffix.
                mzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getFaceValue()), 2) + "元");
                fsrTv.setText(dataDTO.getCreaterName());
                ffTimeTv.setText(dataDTO.getCreateTime());
            } else {
                zszqContentLl.setVisibility(View.VISIBLE);
                zsNameTv.setText(dataDTO.getTenantsName());
                // Only parts above zero are appended. For example 0 years, 6 months and 0 days
                // gives "6月", and all three at zero leave the view empty.
                String text = "";
                if (dataDTO.getFaceYear() > 0) {
                    text = text + dataDTO.getFaceYear() + "年";
                }
                if (dataDTO.getFaceMonth() > 0) {
                    text = text + dataDTO.getFaceMonth() + "月";
                }
                if (dataDTO.getFaceDay() > 0) {
                    text = text + dataDTO.getFaceDay() + "天";
                }
                zsTimeLongTv.setText(text);
                zsFsrTv.setText(dataDTO.getCreaterName());
                zsFfTimeTv.setText(dataDTO.getCreateTime());
                zsYyTv.setText(dataDTO.getLimitRemark());
            }
        }
    }

    /**
     * Status 1 shows the auditor and audit time, and status 2 shows the rejecter, time and reason.
     * Any other status shows the earlier rejection only when a reject remark exists, hiding the
     * title row, and otherwise hides the banner.
     */
    private void setInitView() {
        if (businessVO.getStatus() == 1) {
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + businessVO.getRealAuditName() + "，" + businessVO.getAuditTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (businessVO.getStatus() == 2) {
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + businessVO.getRejectName() + "，" + businessVO.getRejectTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(businessVO.getRejectRemark());
        } else {
            if (!TextUtils.isEmpty(businessVO.getRejectRemark())) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + businessVO.getRejectName() + "，" + businessVO.getRejectTime());
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(businessVO.getRejectRemark());
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
