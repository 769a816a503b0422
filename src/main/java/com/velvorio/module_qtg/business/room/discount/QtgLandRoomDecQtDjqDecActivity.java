/*
 * Shows the detail of one discount voucher and lets the user edit or delete it. initView reads the
 * voucher id and a list row from the intent, binds the views and starts vouchersDetails. That
 * request stores the server record in dataDTO, and initData then fills one of two panels from both
 * records. The right header button opens a bubble menu (setDialog) that routes either to one of
 * three update screens chosen by voucher type, or to vouchersDelete. The activity stays registered
 * on EventBus while alive, so it can reload after an update screen reports completion.
 */
package com.velvorio.module_qtg.business.room.discount;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.dialog.BubbleQtDjqDecMoreDialog;
import com.velvorio.module_all.dialog.QtDjqTipDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.listeners.LandRoomDecQtDjqDecActivityController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.VouchersDecVoModel;
import com.velvorio.module_zz.model.VouchersTableVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QtgLandRoomDecQtDjqDecActivity extends BaseActivity implements LandRoomDecQtDjqDecActivityController, View.OnClickListener {
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout djqContentLl;
    private TextView nameTv;
    private TextView djqNameTv;
    private TextView timeTv;
    private TextView mzPriceTv;
    private TextView fsrTv;
    private TextView shztTv;
    private TextView syztTv;
    private TextView bzTv;
    private LinearLayout zszqContentLl;
    private TextView zsNameTv;
    private TextView zsHtTimeTv;
    private TextView zsHtStartEndTv;
    private TextView zsTimeLongTv;
    private TextView zshHtStartEndTv;
    private TextView zsFsrTv;
    private TextView zsFfTimeTv;
    private TextView zsShTv;
    private TextView zsYyTv;
    private RoundTextView rtBh;
    private RoundTextView rtTgsh;
    /**
     * Voucher id taken from the intent extra "vid"; sent as "vouchersId" in the detail request and
     * passed on to the update screens.
     */
    private String vid;
    /**
     * List row passed in the intent; supplies the tenant name, creator, check state and coupon
     * state that the server record is not used for. initData shows nothing while it is null.
     */
    private VouchersTableVO tableVO;
    /**
     * Server record for the voucher; it stays null until a detail request returns code "200", and
     * is replaced by every later successful reload.
     */
    private VouchersDecVoModel.DataDTO dataDTO;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        // Both extras must come from the caller; they are read before any view work because
        // vouchersDetails and initData depend on them.
        vid = getIntent().getStringExtra("vid");
        tableVO = (VouchersTableVO) getIntent().getSerializableExtra("VouchersTableVO");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        djqContentLl = (LinearLayout) findViewById(R.id.djq_content_ll);
        nameTv = (TextView) findViewById(R.id.name_tv);
        djqNameTv = (TextView) findViewById(R.id.djq_name_tv);
        timeTv = (TextView) findViewById(R.id.time_tv);
        mzPriceTv = (TextView) findViewById(R.id.mz_price_tv);
        fsrTv = (TextView) findViewById(R.id.fsr_tv);
        shztTv = (TextView) findViewById(R.id.shzt_tv);
        syztTv = (TextView) findViewById(R.id.syzt_tv);
        bzTv = (TextView) findViewById(R.id.bz_tv);
        zszqContentLl = (LinearLayout) findViewById(R.id.zszq_content_ll);
        zsNameTv = (TextView) findViewById(R.id.zs_name_tv);
        zsHtTimeTv = (TextView) findViewById(R.id.zs_ht_time_tv);
        zsHtStartEndTv = (TextView) findViewById(R.id.zs_ht_start_end_tv);
        zsTimeLongTv = (TextView) findViewById(R.id.zs_time_long_tv);
        zshHtStartEndTv = (TextView) findViewById(R.id.zsh_ht_start_end_tv);
        zsFsrTv = (TextView) findViewById(R.id.zs_fsr_tv);
        zsFfTimeTv = (TextView) findViewById(R.id.zs_ff_time_tv);
        zsShTv = (TextView) findViewById(R.id.zs_sh_tv);
        zsYyTv = (TextView) findViewById(R.id.zs_yy_tv);
        rtBh = (RoundTextView) findViewById(R.id.rt_bh);
        rtTgsh = (RoundTextView) findViewById(R.id.rt_tgsh);
        setTitle("优惠活动详情");
        // The right header button starts hidden in the common header, so both the container and
        // its icon are made visible before the listener is attached.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        setOnclickListeners(this, commenBackBtn, llRightButton);

        // The request runs asynchronously, so registering on EventBus afterwards still happens
        // before any response is handled.
        vouchersDetails();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(QtgLandRoomDecQtDjqDecActivity.this)) {
            EventBus.getDefault().register(QtgLandRoomDecQtDjqDecActivity.this);
        }
    }

    /**
     * Runs on the main thread so it can touch views. It acts only when the result names one of the
     * three update screens and the message is "finish": the event ID becomes the row's voucher
     * name, and details are fetched again so both panels show the edited values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {
        if (event.getResult().equals("UpdateDjqDcZActivity") || event.getResult().equals("UpdateDjqDcMActivity") || event.getResult().equals("UpdateDjqDcActivity")) {
            if (event.getMsg().equals("finish")) {
                tableVO.setVouchersName(event.getID());
                vouchersDetails();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so a destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.ll_right_button:
                setDialog();
                break;
        }
    }

    @Override
    public void vouchersDetails() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        HttpUtils.post(this, HttpUrlW.vouchersDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("优惠活动详情 = " + result);
                VouchersDecVoModel models = GsonUtils.parseFromJson(result, VouchersDecVoModel.class);
                if (models == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The literal is placed first, so a null code falls to the else branch instead of
                // throwing.
                if ("200".equals(models.getCode())) {
                    dataDTO = models.getData();
                    initData();
                } else {
                    ToasterUtils.show(models.getMessage());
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

    @Override
    public void initData() {
        if (tableVO != null) {
            djqContentLl.setVisibility(View.GONE);
            zszqContentLl.setVisibility(View.GONE);
            if (dataDTO.getVouchersType() != 3) {
                djqContentLl.setVisibility(View.VISIBLE);
                nameTv.setText(tableVO.getTenantsName());
                // The row's type picks the label: type 1 shows a fixed name and "任意". Otherwise
                // the row's name is shown with the period from the server, e.g. effectTime 3 gives
                // "第3期".
                if (tableVO.getVouchersType() == 1) {
                    djqNameTv.setText("房租单次优惠");
                    timeTv.setText("任意");
                } else {
                    djqNameTv.setText(tableVO.getVouchersName());
                    timeTv.setText("第" + dataDTO.getEffectTime() + "期");
                }
                // The face value is rounded to two places and suffixed with "元".
                mzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getFaceValue()),2) + "元");
                fsrTv.setText(tableVO.getCreaterName());
                shztTv.setText(setShState());
                // Only states 0 and 1 have a label; any other value leaves the text from a
                // previous fill unchanged.
                if (tableVO.getCouponState() == 0) {
                    syztTv.setText("未使用");
                } else if (tableVO.getCouponState() == 1) {
                    syztTv.setText("已使用");
                }
                bzTv.setText(dataDTO.getLimitRemark());

            } else {
                zszqContentLl.setVisibility(View.VISIBLE);
                zsNameTv.setText(tableVO.getTenantsName());
                zsHtTimeTv.setText(dataDTO.getLimitTime());
                zsHtStartEndTv.setText(dataDTO.getLeaseStarttime() + "至" + dataDTO.getLeaseEndtime());
                // Fills both the duration text and the second date range in one call.
                setTimeLong(dataDTO.getFaceYear(), dataDTO.getFaceMonth(), dataDTO.getFaceDay());
                zsFsrTv.setText(tableVO.getCreaterName());
                zsFfTimeTv.setText(tableVO.getCreateTime());
                zsShTv.setText(setShState());
                zsYyTv.setText(dataDTO.getLimitRemark());
            }

        }
    }

    /**
     * Maps the row's check state to the review text shared by both panels: 0 unreviewed, 2 passed,
     * 3 added by an administrator. State 1 builds a rejection note from the server remark plus the
     * row's checker name and check time, e.g. "驳回【原因: X,name time】". Any other value gives an
     * empty string.
     */
    private String setShState() {
        if (tableVO.getCheckState() == 0) {
            return "未审核";
        } else if (tableVO.getCheckState() == 1) {
            return "驳回【原因: " + dataDTO.getRemark() + "," + tableVO.getCheckName() + " " + tableVO.getCheckTime() + "】";
        } else if (tableVO.getCheckState() == 2) {
            return "通过";
        } else if (tableVO.getCheckState() == 3) {
            return "管理员添加，无需审核";
        } else {
            return "";
        }
    }

    /**
     * Reads the year, month and day counts from dataDTO and drops each part that is zero, e.g. 1,
     * 0, 15 gives "1年15天" and all zeros give an empty text. It also writes the start and end time
     * range into the second range field.
     */
    private void setTimeLong(int faceYear, int faceMonth, int faceDay) {
        zsTimeLongTv.setText((dataDTO.getFaceYear() > 0 ? dataDTO.getFaceYear() + "年" : "")
                + (dataDTO.getFaceMonth() > 0 ? dataDTO.getFaceMonth() + "月" : "")
                + (dataDTO.getFaceDay() > 0 ? dataDTO.getFaceDay() + "天" : ""));
        zshHtStartEndTv.setText(dataDTO.getStartTime() + "至" + dataDTO.getEndTime());
    }

    /**
     * Formats a date as yyyy-MM-dd in the default locale and logs its millisecond value first.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void setDialog() {
        // dataDTO is only set after a successful detail request; before that the menu does not
        // open.
        if (dataDTO == null) {
            return;
        }
        // The bubble menu receives the voucher type and is anchored to the right header button it
        // drops from.
        BubbleQtDjqDecMoreDialog dialog = new BubbleQtDjqDecMoreDialog(this, dataDTO.getVouchersType());
        dialog.setClickedView(llRightButton);
        dialog.setClickListener(new BubbleQtDjqDecMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void ChangePosition() {
                // Editing needs the "agent_coupon_update_delete" permission. Rejected vouchers
                // (state 1) and reviewed ones (states 2 and 3) get a blocking dialog instead. Any
                // other state opens the update screen for voucher type 1, 2 or 3, passing only the
                // id. Other types do nothing.
                if (checkPermission("|agent_coupon_update_delete|")) {
                    if (tableVO.getCheckState() == 1) {
                        TenantDialog tenantDialog = new TenantDialog(34, "已驳回不能修改");
                        tenantDialog.show(getSupportFragmentManager(), "TenantDialog");
                    } else if (tableVO.getCheckState() == 2 || tableVO.getCheckState() == 3) {
                        TenantDialog tenantDialog = new TenantDialog(34, "已审核不能修改");
                        tenantDialog.show(getSupportFragmentManager(), "TenantDialog");
                    } else {
                        if (dataDTO.getVouchersType() == 1) {
                            startActivity(new Intent(QtgLandRoomDecQtDjqDecActivity.this, QtgUpdateDjqDcActivity.class)
                                    .putExtra("vid", vid)
                            );
                        } else if (dataDTO.getVouchersType() == 2) {
                            startActivity(new Intent(QtgLandRoomDecQtDjqDecActivity.this, QtgUpdateDjqDcMActivity.class)
                                    .putExtra("vid", vid)
                            );
                        } else if (dataDTO.getVouchersType() == 3) {
                            startActivity(new Intent(QtgLandRoomDecQtDjqDecActivity.this, QtgUpdateDjqDcZActivity.class)
                                    .putExtra("vid", vid)
                            );
                        }

                    }
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }

            @Override
            public void DeletePosition() {
                if (checkPermission("|agent_coupon_update_delete|")) {
                    // Delete needs the same permission and first asks for confirmation in a tip
                    // dialog that also receives the voucher type. The callback deletes whenever
                    // the dialog invokes it; its arguments are not read.
                    QtDjqTipDialog qtDjqTipDialog = new QtDjqTipDialog(1, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int style, Boolean isSubmit) {
                            vouchersDelete();
                        }
                    }, dataDTO.getVouchersType());
                    qtDjqTipDialog.show(getSupportFragmentManager(), "QtDjqTipDialog");
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
        });
        // Tapping outside does not close the menu; the user must pick an entry or dismiss it
        // another way.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void vouchersDelete() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", tableVO.getVid());
        HttpUtils.get(this, HttpUrlW.vouchersDelete(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除优惠活动 = " + result);
                CommonWorkResult models = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (models == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(models.getMessage());
                if ("200".equals(models.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("删除优惠活动", "LandRoomDecQtFragment"));
                    finish();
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

    @Override
    public int getLayoutResource() {
        // Layout that holds both the voucher panel and the duration panel toggled by initData.
        return R.layout.activity_land_room_dec_qt_djq_dec;
    }
}
