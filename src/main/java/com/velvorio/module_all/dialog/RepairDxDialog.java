/*
 * Lets the user resend a repair-order SMS to either the repairman or the tenant, with the phone
 * number and the text prefilled and editable. Opening runs a chain: editRepair loads the order by
 * repairId, its success starts getUserList, and that success looks up the repairman and calls
 * initDetail to fill the fields. On confirm, checkRequired validates the input, the company SMS
 * balance is checked, and sendSigle posts the message only when the balance suffices. msgResult
 * both titles the dialog and picks the recipient.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EditorRepairOrderVO;
import com.velvorio.module_zz.model.EditorRepairOrderVOModel;
import com.velvorio.module_zz.model.SmsRecordDTO;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.List;

public class RepairDxDialog extends CustomToBeDialog implements View.OnClickListener {


    private TextView tvTitle, phoneTitleTv, zkxmTitleTv, zkxmTv;
    private EditText dxlrEt, phoneTv;
    private RoundTextView tvCancel, tvSure;

    private Context context;

    /**
     * Built in getUserList from the order's repairmanId, copying the name and phone from the
     * matching user; it stays null when the order has no repairman.
     */
    private User managerUser = null;

    /**
     * Set only when the user request returns a non-empty list.
     */
    private List<User> userList;

    /**
     * Shown as the title and compared in initDetail with "重发员工短信" and "重发租客短信"; any other value
     * fills no fields, and nothing is filled at all unless the order has a repairman.
     */
    private String msgResult;

    private RoundLinearLayout phoneRl, zkxmRl;

    /**
     * Set only on a "200" response with data; getUserList and initDetail read it, which is why
     * getUserList is started only from editRepair's success.
     */
    private EditorRepairOrderVO orderVO;

    /**
     * repairId keys the order request; address appears only in the text sent to staff.
     */
    private String repairId, address;

    public RepairDxDialog(Context context, String msgResult, String repairId, String address) {
        this.context = context;
        this.msgResult = msgResult;
        this.repairId = repairId;
        this.address = address;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        phoneRl = view.findViewById(R.id.phone_rl);
        phoneTitleTv = view.findViewById(R.id.phone_title_tv);
        phoneTv = view.findViewById(R.id.phone_tv);
        zkxmRl = view.findViewById(R.id.zkxm_rl);
        zkxmTitleTv = view.findViewById(R.id.zkxm_title_tv);
        zkxmTv = view.findViewById(R.id.zkxm_tv);
        dxlrEt = view.findViewById(R.id.dxlr_et);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);

        // Runs after every findViewById so that the request callbacks can write into the views.
        initData();
    }

    private void initData() {
        setOnclickListeners(this, tvCancel, tvSure);
        editRepair();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismiss();


        } else if (i == R.id.tv_sure) {
            // Validation comes before the balance request, so invalid input makes no network call.
            if (!checkRequired()) {
                return;
            }
            //公司余量
            YjwTools.getCompanyUse(context, 1, "surplusSmsNum", new CompanyUserListener() {
                @Override
                public void setCompanyUse(CompanyUseNum data) {
                    // When isCompanyUse() is true the SMS is sent at once. Otherwise a
                    // TenantDialogTwo shows the balance message that YjwTools.getMseContent builds
                    // from the company's count, and no SMS is sent.
                    if (data.isCompanyUse()) {
                        //余量足够
                        sendSigle();
                    } else {
                        //余量不足
                        TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                            @Override
                            public void setOnClickDialogListener(int type, Boolean status) {
                                if (status) {
                                }
                            }
                        }, YjwTools.getMseContent("surplusSmsNum", data.getCompanyNum()), "余量提示");
                        tenantDialogTwo.show(getChildFragmentManager(), "CommitAllowingStateLoss");

                    }
                }
            });


        }
    }

    private void editRepair() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("repairId", repairId);
        HttpUtils.get(context, HttpUrlW.editRepair(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("报修编辑详情 = " + result);
                EditorRepairOrderVOModel editorRepairOrderVOModel = GsonUtils.parseFromJson(result, EditorRepairOrderVOModel.class);
                // null means the body did not parse into EditorRepairOrderVOModel; a non-"200"
                // code shows the server's message instead.
                if (editorRepairOrderVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(editorRepairOrderVOModel.getCode())) {
                    // A "200" code with no data goes no further: the user list is not fetched and
                    // the fields stay blank.
                    if (editorRepairOrderVOModel.getData() != null) {
                        orderVO = editorRepairOrderVOModel.getData();
                        getUserList();
                    }
                } else {
                    ToasterUtils.show(editorRepairOrderVOModel.getMessage());
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private void getUserList() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(context, HttpUrl.getUsers(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                WorkUserModel workUserModel = GsonUtils.parseFromJson(result, WorkUserModel.class);
                if (workUserModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A null or empty list returns here, before the repairman lookup.
                if (workUserModel.getData() != null && workUserModel.getData().size() != 0) {
                    userList = workUserModel.getData();
                } else {
                    ToasterUtils.show("暂无可选人员");
                    return;
                }
                if (orderVO.getRepairmanId() != null && userList != null) {
                    managerUser = new User();
                    managerUser.setId(orderVO.getRepairmanId());
                    // Linear scan over every user: if several share the id the last one wins, and
                    // if none match, this loop sets no name or phone.
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getId().equals(orderVO.getRepairmanId())) {
                            managerUser.setName(userList.get(i).getName());
                            managerUser.setPhone(userList.get(i).getPhone());
                        }
                    }
                    // initDetail runs only when the order has a repairman, so its reads of
                    // managerUser find it set; without one, even the title stays unset.
                    initDetail();
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private void initDetail() {
        tvTitle.setText(msgResult);
        if (msgResult.equals("重发员工短信")) {
            phoneTitleTv.setText("员工电话：");
            phoneTv.setHint("请输入员工电话");
            zkxmTitleTv.setText("员工姓名：");
            zkxmTv.setText(managerUser.getName());
            phoneTv.setText(managerUser.getPhone());

            String content = "";
            // Tenant phone comes first and the name follows in 【】. For example, phone "5550100"
            // with name "X" gives "5550100【X】", a name alone gives "【X】", and neither gives the
            // "no tenant" text.
            if (!TextUtils.isEmpty(orderVO.getTenantPhone())) {
                content = content + orderVO.getTenantPhone();
            }
            if (!TextUtils.isEmpty(orderVO.getTenantName())) {
                content = content + "【" + orderVO.getTenantName() + "】";
            }
            if (TextUtils.isEmpty(content)) {
                content = "无租客，直接上门";
            }
            // The sender name comes from the stored "userName" preference; a null remark is joined
            // by Java string concatenation as "null".
            dxlrEt.setText("您有新的维修任务，地址:" + address + "，租客信息：" + content + "，维修详情：" + orderVO.getRemarks() + "。发布人：" + PreferencesUtils.getString(context, "userName"));
        } else if (msgResult.equals("重发租客短信")) {
            phoneTitleTv.setText("租客电话：");
            phoneTv.setHint("请输入租客电话");
            zkxmTitleTv.setText("租客姓名：");
            zkxmTv.setText(orderVO.getTenantName());
            phoneTv.setText(orderVO.getTenantPhone());
            // The tenant message names the repairman and his phone, so it relies on the values
            // copied from userList.
            dxlrEt.setText("尊敬的" + orderVO.getTenantName() + "客户，您的报修已经开始办理，维修师傅：" + managerUser.getName() + "，电话：" + managerUser.getPhone() + "，请耐心等候。");


        }
    }

    /**
     * The checks stop at the first failure, in this order: empty phone, a phone that fails
     * PatternUtils.isPhoneNumber, then empty message text; each one tests the trimmed text.
     */
    private boolean checkRequired() {
        if (TextUtils.isEmpty(phoneTv.getText().toString().trim())) {
            ToasterUtils.show("请输入电话号码");
            return false;
        }
        if (!PatternUtils.isPhoneNumber(phoneTv.getText().toString().trim())) {
            ToasterUtils.show("请输入正确格式的电话号码");
            return false;

        }
        if (TextUtils.isEmpty(dxlrEt.getText().toString().trim())) {
            ToasterUtils.show("请输入短信内容");
            return false;

        }
        return true;
    }

    private void sendSigle() {
        SmsRecordDTO smsRecordDTO = new SmsRecordDTO();
        // The DTO takes the untrimmed text, so surrounding spaces are sent as typed; the receiver
        // name is whatever zkxmTv currently shows.
        smsRecordDTO.setMobile(phoneTv.getText().toString());
        smsRecordDTO.setReciverName(zkxmTv.getText().toString());
        smsRecordDTO.setSmsContent(dxlrEt.getText().toString());
        HttpUtils.post(context, HttpUrlW.sendSigle(), new Gson().toJson(smsRecordDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("发送短信  = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed response; only code "200" closes
                // the dialog, so a failed send leaves it open for another try.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    dismiss();
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_repair_dx;
    }
}
