/*
 * Shows one lock password record fetched by id and lets the user freeze or unfreeze it, or delete
 * it, each after a permission check and a confirmation dialog. initView binds the views and calls
 * initData, which reads the id, lockBrand and businessType extras, wires both buttons and calls
 * pwdLogView. On success, pwdLogView stores the record in pwdListVO and renders it through
 * initPwdLogView. Confirming the freeze dialog calls lockFrozenOrThaw, which on "200" fetches the
 * record again so the status and button text refresh. Confirming the delete dialog calls delPwdYd,
 * which on "200" closes the screen and posts a "delete" event. All three requests pick their
 * endpoint from lockBrand, 3 or 2.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.PwdListVO;
import com.velvorio.module_zz.model.PwdListVODetailModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class IntelligentLockJlPasswordDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView tvTenantName;
    private TextView tvSend;
    private TextView tvState;
    private TextView tvCreate;
    private TextView tvSqTime;
    private TextView tvYxqTime;
    private RoundTextView djRt;
    private RoundTextView deleteRt;

    /**
     * id is the only key sent by all three requests. lockBrand selects the endpoint family, and
     * businessType selects which permission codes the buttons check.
     */
    private String id;
    private int lockBrand;
    private int businessType;

    /**
     * Stays null until the first successful load. The freeze path reads its status both to word
     * the dialog and to choose the request value.
     */
    private PwdListVO pwdListVO = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lock_jl_password_detail;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        setTitle("记录详情");

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        tvTenantName = findViewById(R.id.tv_tenant_name);
        tvSend = findViewById(R.id.tv_send);
        tvState = findViewById(R.id.tv_state);
        tvCreate = findViewById(R.id.tv_create);
        tvSqTime = findViewById(R.id.tv_sq_time);
        tvYxqTime = findViewById(R.id.tv_yxq_time);
        djRt = findViewById(R.id.dj_rt);
        deleteRt = findViewById(R.id.delete_rt);

        initData();
    }

    @Override
    public void onClick(View v) {
        String powerCode = "";
        int i = v.getId();
        if (i == R.id.dj_rt) {
            // businessType 1 maps to the focus codes and 7 to the agent codes. Everything else
            // maps to the joint codes, including the default 3 set in initData; for example, 3
            // checks "|joint_housing_free_pass|".
            if (businessType == 1) {
                powerCode = "|focus_housing_free_pass|";
            } else if (businessType == 7) {
                powerCode = "|agent_housing_free_pass|";
            } else {
                powerCode = "|joint_housing_free_pass|";
            }

            // On a failed check, SetLockListErrorDialog is shown with the code that was checked
            // and no confirmation dialog opens.
            if (!checkPermission(powerCode)) {
                new SetLockListErrorDialog(this, powerCode)
                        .show(getSupportFragmentManager(), "SetLockListErrorDialog");
                return;
            }

            // password record has not been loaded yet
            if (pwdListVO == null) {
                return;
            }

            String content = "";
            String sure = "";
            // Status 0 words the dialog as a freeze and status 1 as an unfreeze. Any other status
            // leaves content and sure empty, yet the dialog still opens.
            if (pwdListVO.getStatus() == 0) {
                content = "密码冻结后当前密码将不可使用\n需解冻后才可用";
                sure = "冻结密码";
            } else if (pwdListVO.getStatus() == 1) {
                content = "当前密码解冻后即可使用";
                sure = "解冻密码";
            }
            // The dialog hands its type back to the listener. Checking for 26 and isSure means
            // only a confirmed press on this dialog triggers the request.
            new TenantDialogTwo(26, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int dialogType, Boolean isSure) {
                    if (dialogType == 26) {
                        if (isSure) {
                            lockFrozenOrThaw();
                        }
                    }
                }
            }, content, sure).show(getSupportFragmentManager(), "TenantDialogOne");
        } else if (i == R.id.delete_rt) {
            // Deletion does not read pwdListVO, so it can proceed before the record has loaded,
            // using only id.
            if (businessType == 1) {
                powerCode = "|focus_housing_delete_pass_empty|";
            } else if (businessType == 7) {
                powerCode = "|agent_housing_delete_pass_empty|";
            } else {
                powerCode = "|joint_housing_delete_pass_empty|";
            }

            if (!checkPermission(powerCode)) {
                new SetLockListErrorDialog(this, powerCode)
                        .show(getSupportFragmentManager(), "SetLockListErrorDialog");
                return;
            }
            // Type 27 is matched in the listener below in the same way as 26 above, so the delete
            // request runs only on confirmation.
            new TenantDialogOne(27, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int dialogType, Boolean isSure) {
                    if (dialogType == 27) {
                        if (isSure) {
                            delPwdYd();
                        }
                    }
                }
            }).show(getSupportFragmentManager(), "TenantDialogOne");
        }
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        lockBrand = getIntent().getIntExtra("lockBrand", 1);
        businessType = getIntent().getIntExtra("businessType", 3);

        setOnclickListeners(this, djRt, deleteRt);
        pwdLogView();
    }

    private void pwdLogView() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", id);

        // For any lockBrand other than 3 or 2 the url stays empty. The same choice is repeated in
        // lockFrozenOrThaw and delPwdYd.
        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.pwdLogViewYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.pwdLogViewGj();
        }
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("密码记录详情 = " + result);

                PwdListVODetailModel pwdListVODetailModel = GsonUtils.parseFromJson(result, PwdListVODetailModel.class);
                // A null parse result is reported with a toast. A non-"200" code or null data
                // instead does nothing, leaving whatever was shown before.
                if (pwdListVODetailModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(pwdListVODetailModel.getCode())) {
                    if (pwdListVODetailModel.getData() != null) {
                        pwdListVO = pwdListVODetailModel.getData();

                        // Also reached after a successful freeze or unfreeze, because
                        // lockFrozenOrThaw calls pwdLogView again.
                        initPwdLogView();
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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

    private void initPwdLogView() {
        tvTenantName.setText(pwdListVO.getUserName());
        tvSend.setText(pwdListVO.getUserPhone());
        // Status 0 shows the available label in blue with the button reading freeze. Status 1
        // shows the unavailable label in red with unfreeze. Other values leave the label, colour
        // and button text as they were.
        if (pwdListVO.getStatus() == 0) {
            tvState.setText("可用");
            tvState.setTextColor(Color.parseColor("#3665C0"));

            djRt.setText("冻结");
        } else if (pwdListVO.getStatus() == 1) {
            tvState.setText("不可用");
            tvState.setTextColor(Color.parseColor("#FF6767"));

            djRt.setText("解冻");
        }
        tvCreate.setText(pwdListVO.getOperator());
        tvSqTime.setText(pwdListVO.getCreateTime());
        // The validity cell joins start and end time with a literal separator, with no parsing or
        // reformatting.
        tvYxqTime.setText(pwdListVO.getStartTime() + "至" + pwdListVO.getEndTime());
    }

    //冻结&&解冻
    private void lockFrozenOrThaw() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", id);
        // The value sent differs from the stored status: a record at 0 sends status 2 and a record
        // at 1 sends status 1. Any other status sends no status parameter.
        if (pwdListVO.getStatus() == 0) {
            httpParams.put("status", 2);
        } else if (pwdListVO.getStatus() == 1) {
            httpParams.put("status", 1);
        }

        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.lockFrozenOrThawYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.lockFrozenOrThawGj();
        }

        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("冻结/解绑密码信息 = " + result);

                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // The record is refetched rather than patched locally, so the screen shows the
                    // status the server now holds.
                    pwdLogView();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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

    private void delPwdYd() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", id);

        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.delPwdYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.delPwdGj();
        }

        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("删除密码信息 = " + result);

                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // finish() only schedules the close, so the event below is still posted from
                    // this callback; subscribers receive "delete" with this class name.
                    finish();
                    EventBus.getDefault().post(new EventBusModel("delete","IntelligentLockJlPasswordDetailActivity"));
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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

}
