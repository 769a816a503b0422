/*
 * Shows a tenant voucher under approval together with its approval status. The voucher data and
 * the approval record come in through newInstance or setPostData. initView takes them back from
 * the arguments if they are gone, binds the views, fills the voucher section with initData and
 * then the status section with initLevel. initLevel copies either the final-review or the
 * first-review fields of the approval record into shared fields, which setInitView turns into
 * visibility, text and colour. After the first render the fragment listens on the default EventBus
 * and reruns initLevel for each approval update, until onDestroy unregisters it.
 */
package com.velvorio.module_qtg.approve.fragment;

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

/**
 * 审批-租客代金券详情
 */
public class QtgSpTenantDjqDecFragment extends BaseFragment implements View.OnClickListener {

    //审批流程数据
    private ApprovalBusinessVO approvalBusinessVO = null;
    //代金券模块
    private LinearLayout djqContentLl;
    private TextView nameTv, djqNameTv, mzPriceTv, timeTv, fsrTv, ffTimeTv;
    //增值模块
    private LinearLayout zszqContentLl;
    private TextView zsNameTv;
    private TextView zsTimeLongTv;
    private TextView zsFsrTv;
    private TextView zsFfTimeTv;
    private TextView zsYyTv;
    //审批模块
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    //驳回原因
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    private VouchersDecVoModel.DataDTO dataDTO;


    /**
     * 设置对象
     */
    public void setPostData(VouchersDecVoModel.DataDTO dataDTO, ApprovalBusinessVO approvalBusinessVO) {
        this.dataDTO = dataDTO;
        this.approvalBusinessVO = approvalBusinessVO;
    }

    /**
     * Both references are held in fields; newInstance also keeps them in the arguments, from which
     * initView takes them back if the fragment is recreated by the system.
     */
    public static QtgSpTenantDjqDecFragment newInstance(VouchersDecVoModel.DataDTO dataDTO, ApprovalBusinessVO approvalBusinessVO) {
        QtgSpTenantDjqDecFragment fragment = new QtgSpTenantDjqDecFragment();
        fragment.setPostData(dataDTO, approvalBusinessVO);
        Bundle args = new Bundle();
        // The voucher data goes in as a Gson JSON string while the approval record is stored as a
        // Serializable, so initView must read each back in the matching form.
        args.putString("dataDTO", new Gson().toJson(dataDTO));
        args.putSerializable("approvalBusinessVO", approvalBusinessVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_djq_dec;
    }


    @Override
    protected void initView() {
        // A recreated fragment starts with both fields null and rebuilds them from the arguments
        // here. The check is on approvalBusinessVO alone, so dataDTO is reloaded only together
        // with it.
        if (approvalBusinessVO == null && getArguments() != null) {
            setPostData(new Gson().fromJson(getArguments().getString("dataDTO"), VouchersDecVoModel.DataDTO.class),
                    (ApprovalBusinessVO) getArguments().getSerializable("approvalBusinessVO"));
        }
        //优惠券
        djqContentLl = findViewById(R.id.djq_content_ll);
        nameTv = findViewById(R.id.name_tv);
        djqNameTv = findViewById(R.id.djq_name_tv);
        mzPriceTv = findViewById(R.id.mz_price_tv);
        timeTv = findViewById(R.id.time_tv);
        fsrTv = findViewById(R.id.fsr_tv);
        ffTimeTv = findViewById(R.id.ff_time_tv);
        //周租券
        zszqContentLl = findViewById(R.id.zszq_content_ll);
        zsNameTv = findViewById(R.id.zs_name_tv);
        zsTimeLongTv = findViewById(R.id.zs_time_long_tv);
        zsFsrTv = findViewById(R.id.zs_fsr_tv);
        zsFfTimeTv = findViewById(R.id.zs_ff_time_tv);
        zsYyTv = findViewById(R.id.zs_yy_tv);
        //审批日志
        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        //驳回原因日志
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);

        // initData and initLevel write into the views just looked up, so they must come after the
        // findViewById calls.
        initData();
        //按审批级别取审批数据
        initLevel();

        // Registration follows the first render, so an approval event can only update views that
        // are already bound and filled. The isRegistered check keeps a second initView call from
        // registering the same subscriber twice, which EventBus rejects.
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

    //审批数据变化时刷新审批状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Only approval events whose message is not the delete message update the status; the
        // voucher section is left as it was.
        if (eventBusModel.getResult().equals("Approval") && !eventBusModel.getMsg().equals("删除")) {
            // The incoming business object replaces the stored one, and the status fields are
            // re-derived by initLevel(), which then refreshes the view.
            this.approvalBusinessVO = eventBusModel.getBusinessVO();
            initLevel();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both sections are hidden first and then exactly one is shown, so the result depends only
        // on the voucher type. With no voucher data both sections keep the visibility the layout
        // gave them.
        if (dataDTO != null) {
            djqContentLl.setVisibility(View.GONE);
            zszqContentLl.setVisibility(View.GONE);
            // Type 3 uses the duration section; every other type uses the face-value section. Type
            // 1 there gets a fixed name and any period, while other types show their own name and
            // the period number, e.g. effect time 4 gives 第4期.
            if (dataDTO.getVouchersType() != 3) {
                djqContentLl.setVisibility(View.VISIBLE);
                nameTv.setText(dataDTO.getTenantsName());
                if (dataDTO.getVouchersType() == 1) {
                    djqNameTv.setText("房租单次优惠");
                    timeTv.setText("任意");
                } else {
                    djqNameTv.setText(dataDTO.getVouchersName());
                    timeTv.setText("第" + dataDTO.getEffectTime() + "期");
                }
                mzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getFaceValue()), 2) + "元");
                fsrTv.setText(dataDTO.getCreaterName());
                ffTimeTv.setText(dataDTO.getCreateTime());
            } else {
                zszqContentLl.setVisibility(View.VISIBLE);
                zsNameTv.setText(dataDTO.getTenantsName());
                // Each part appears only when above zero, so year 1, month 0, day 15 gives 1年15天,
                // and all three zero gives an empty text.
                zsTimeLongTv.setText((dataDTO.getFaceYear() > 0 ? dataDTO.getFaceYear() + "年" : "") + (dataDTO.getFaceMonth() > 0 ? dataDTO.getFaceMonth() + "月" : "") + (dataDTO.getFaceDay() > 0 ? dataDTO.getFaceDay() + "天" : ""));
                zsFsrTv.setText(dataDTO.getCreaterName());
                zsFfTimeTv.setText(dataDTO.getCreateTime());
                zsYyTv.setText(dataDTO.getLimitRemark());
            }
        }
    }

    /**
     * Shared by setZsData, setCsData and setInitView: the setters fill them, setInitView reads
     * them, and they keep their last values between calls.
     */
    private int statusResult;
    private String realAuditName, auditTime, rejectName, rejectTime, rejectRemark;

    private void initLevel() {

        // Level 1 has only the final review. At level 2 the final-review fields are used once the
        // first review has status 1, otherwise the first-review fields. For any other level
        // neither setter runs, so the previous values are rendered, which on the first call means
        // status 0 and the pending branch.
        if (approvalBusinessVO.getLevel() == 1) {
            //主管
            setZsData();
        } else if (approvalBusinessVO.getLevel() == 2) {
            if (approvalBusinessVO.getFirstStatus() == 1) {
                //主管
                setZsData();
            } else {//初审
                setCsData();
            }
        }

        setInitView();
    }

    private void setZsData() {
        statusResult = approvalBusinessVO.getStatus();
        realAuditName = approvalBusinessVO.getRealAuditName();
        auditTime = approvalBusinessVO.getAuditTime();
        rejectName = approvalBusinessVO.getRejectName();
        rejectTime = approvalBusinessVO.getRejectTime();
        rejectRemark = approvalBusinessVO.getRejectRemark();
    }

    private void setCsData() {
        statusResult = approvalBusinessVO.getFirstStatus();
        realAuditName = approvalBusinessVO.getFirstRealAuditName();
        auditTime = approvalBusinessVO.getFirstAuditTime();
        rejectName = approvalBusinessVO.getFirstRejectName();
        rejectTime = approvalBusinessVO.getFirstRejectTime();
        rejectRemark = approvalBusinessVO.getFirstRejectRemark();
    }

    private void setInitView() {
        // Status 1 shows the approver and time in blue, and 2 shows the rejecter, time and reason
        // in red. Any other value is treated as pending.
        if (statusResult == 1) {
            //通过
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + realAuditName + "，" + auditTime + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else {//拒绝 或者待审批
            if (statusResult == 2) {
                //拒绝
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateContent.setText("驳回【" + rejectName + "，" + rejectTime + "】");
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(rejectRemark);
            } else {//待审批
                // A pending record that still carries a reject remark is shown as once rejected,
                // with the earlier rejecter, time and reason and without the status title. With no
                // remark the whole status area and the reason area are hidden.
                if (!TextUtils.isEmpty(rejectRemark)) {
                    //有原因
                    bhYyLl.setVisibility(View.VISIBLE);
                    spContentLl.setVisibility(View.VISIBLE);
                    spStateTitle.setVisibility(View.GONE);
                    spStateContent.setText("本条数据曾经被驳回 " + rejectName + "，" + rejectTime);
                    spStateContent.setTextColor(Color.parseColor("#FF6767"));
                    bhYyContent.setText(rejectRemark);
                } else {
                    //没有原因
                    bhYyLl.setVisibility(View.GONE);
                    spContentLl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Click events reaching this listener are ignored.
     */
    @Override
    public void onClick(View v) {

    }
}
