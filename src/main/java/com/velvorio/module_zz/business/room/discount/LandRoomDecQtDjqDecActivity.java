/*
 * Shows the details of one discount voucher, looked up by the id and list row passed in the
 * launching Intent. vouchersDetails posts that id to the server and, on a "200" reply, stores the
 * data and calls initData, which fills either the rent-free section (voucher type 3) or the
 * ordinary voucher section. The top-right button opens a menu whose edit and delete actions both
 * check a permission; edit also checks the review state. While open, the screen listens on
 * EventBus and refetches when an edit screen reports it has finished. A successful delete posts an
 * event for the list fragment and closes the screen.
 */
package com.velvorio.module_zz.business.room.discount;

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

public class LandRoomDecQtDjqDecActivity extends BaseActivity implements LandRoomDecQtDjqDecActivityController , View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RoundTextView rtBh;
    private RoundTextView rtTgsh;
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
    /**
     * Voucher id from the Intent extra "vid". It is sent with the detail request and passed on to
     * the edit screens.
     */
    private String vid;
    /**
     * Server-side detail of the voucher. It stays null until vouchersDetails succeeds, and
     * setDialog checks for that null before reading it.
     */
    private VouchersDecVoModel.DataDTO dataDTO;

    /**
     * List-row data passed in by the caller. It supplies the tenant, creator and review fields,
     * and the id used for deletion.
     */
    private VouchersTableVO tableVO;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_dec_qt_djq_dec;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        // Both extras come from the launching screen. If "VouchersTableVO" is absent, tableVO is
        // null and initData fills nothing in.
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
        rtBh = findViewById(R.id.rt_bh);
        rtTgsh = findViewById(R.id.rt_tgsh);

        setTitle("优惠活动详情");

        llRightButton.setVisibility(View.VISIBLE);

        ivRightBotton.setVisibility(View.VISIBLE);

        // Only these two views get this listener, so onClick needs cases for just their ids.
        setOnclickListeners(this, commenBackBtn , llRightButton);

        // The request is asynchronous, so the fields are filled in later from its callback, not
        // here.
        vouchersDetails();

        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard;
        // onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Handles only events whose result names one of the three edit screens and whose msg is
        // "finish". Other events, such as the delete notice this screen posts, are ignored.
        if (eventBusModel.getResult().equals("UpdateDjqDcZActivity") ||
                eventBusModel.getResult().equals("UpdateDjqDcMActivity") ||
                eventBusModel.getResult().equals("UpdateDjqDcActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                // The event's ID is stored as the voucher name before the refetch, because
                // initData shows tableVO's name for voucher types other than 1.
                tableVO.setVouchersName(eventBusModel.getID());
                vouchersDetails();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.ll_right_button:
                setDialog();
                break;
        }
    }

    // 优惠券详情
    @Override
    public void vouchersDetails() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId",vid);
        // Before shows the progress dialog and Finished removes it.
        HttpUtils.post(this, HttpUrlW.vouchersDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("优惠活动详情 = " + result);
                VouchersDecVoModel commonWorkResult = GsonUtils.parseFromJson(result, VouchersDecVoModel.class);
                // A null parse result is reported as a failed request rather than passed on to
                // initData.
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Comparing with "200".equals keeps a null code from throwing; any other code
                // shows the server's message.
                if (!"200".equals(commonWorkResult.getCode())) {
                    ToasterUtils.show(commonWorkResult.getMessage());
                } else {
                    // dataDTO must be assigned before initData runs, because initData reads it
                    // without a null check.
                    dataDTO = commonWorkResult.getData();
                    initData();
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
            // Both sections are hidden first, so a refetch that changes the voucher type leaves
            // only the matching one visible.
            djqContentLl.setVisibility(View.GONE);
            zszqContentLl.setVisibility(View.GONE);
            // Type 3 is shown in the rent-free layout; every other type, for example 1 or 2, uses
            // the voucher layout.
            if (dataDTO.getVouchersType() != 3) {
                djqContentLl.setVisibility(View.VISIBLE);
                nameTv.setText(tableVO.getTenantsName());
                // Type 1 gets fixed text for the name and period. Other types show the stored name
                // and a numbered period, so an effectTime of 3 gives "第3期".
                if(tableVO.getVouchersType() == 1){
                    djqNameTv.setText("房租单次优惠");
                    timeTv.setText("任意");
                } else {
                    djqNameTv.setText(tableVO.getVouchersName());
                    timeTv.setText("第" + dataDTO.getEffectTime() + "期");
                }
                mzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getFaceValue()), 2) + "元");
                fsrTv.setText(tableVO.getCreaterName());
                shztTv.setText(setShState());
                // A couponState other than 0 or 1 leaves the usage text unchanged.
                if(tableVO.getCouponState() == 0){
                    syztTv.setText("未使用");
                } else if(tableVO.getCouponState() == 1){
                    syztTv.setText("已使用");
                }
                bzTv.setText(dataDTO.getLimitRemark());
            } else {
                zszqContentLl.setVisibility(View.VISIBLE);
                zsNameTv.setText(tableVO.getTenantsName());
                zsHtTimeTv.setText(dataDTO.getLimitTime());
                zsHtStartEndTv.setText(dataDTO.getLeaseStarttime() + "至" + dataDTO.getLeaseEndtime());
                // Fills both the duration and the free-period range views.
                setTimeLong(dataDTO.getFaceYear(), dataDTO.getFaceMonth(), dataDTO.getFaceDay());
                zsFsrTv.setText(tableVO.getCreaterName());
                zsFfTimeTv.setText(tableVO.getCreateTime());
                zsShTv.setText(setShState());
                zsYyTv.setText(dataDTO.getLimitRemark());
            }
        }
    }

    // 设置审核状态
    private String setShState(){
        // Maps checkState 0 to 3 to review text, and any other value to an empty string. State 1
        // adds the remark, reviewer and time, so remark "X", reviewer "Y" and time "T" give
        // "驳回【原因: X,Y T】".
        return (tableVO.getCheckState() == 0 ? "未审核" :
                tableVO.getCheckState() == 1 ? "驳回【原因: " + dataDTO.getRemark() + "," + tableVO.getCheckName() + " "
                        + tableVO.getCheckTime() + "】"
                        : tableVO.getCheckState() == 2 ? "通过"
                        : tableVO.getCheckState() == 3 ? "管理员添加，无需审核" : "");
    }

    // 设置免租时长
    private void setTimeLong(int faceYear,int faceMonth,int faceDay){
        // Zero or negative parts are left out, so year 1, month 0 and day 15 give "1年15天".
        zsTimeLongTv.setText((dataDTO.getFaceYear() > 0 ? dataDTO.getFaceYear() + "年" : "")
                + (dataDTO.getFaceMonth() > 0 ? dataDTO.getFaceMonth() + "月" : "")
                + (dataDTO.getFaceDay() > 0 ? dataDTO.getFaceDay() + "天" : ""));
        zshHtStartEndTv.setText(dataDTO.getStartTime() + "至" + dataDTO.getEndTime());
    }

    // 获取时间
    private String getTime(Date date){
        // Logs the date in milliseconds and returns it in yyyy-MM-dd form, using the device's
        // default time zone.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void setDialog() {
        // dataDTO is only set after vouchersDetails succeeds. Opening this menu before that point
        // does nothing.
        if (dataDTO == null) {
            return;
        }
        // The menu is anchored to the top-right button and receives the voucher type.
        BubbleQtDjqDecMoreDialog dialog = (BubbleQtDjqDecMoreDialog) new BubbleQtDjqDecMoreDialog(this , dataDTO.getVouchersType()).setClickedView(llRightButton);

        dialog.setClickListener(new BubbleQtDjqDecMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void ChangePosition() {
                // Edit and delete share this permission; without it only the auth_tip toast is
                // shown.
                if(checkPermission("|whole_coupon_update_delete|")){
                    // Only a voucher that is neither rejected (1) nor reviewed (2 or 3) may be
                    // edited; both blocked cases show a TenantDialog instead.
                    if(tableVO.getCheckState() == 1){
                        TenantDialog dialog = new TenantDialog(34 , "已驳回不能修改");
                        dialog.show(getSupportFragmentManager() , "TenantDialog");
                    } else if(tableVO.getCheckState() == 2 || tableVO.getCheckState() == 3){
                        TenantDialog dialog = new TenantDialog(34 , "已审核不能修改");
                        dialog.show(getSupportFragmentManager() , "TenantDialog");
                    } else {
                        // Each voucher type opens its own edit screen. A type outside 1 to 3 opens
                        // nothing.
                        if (dataDTO.getVouchersType() == 1) {
                            startActivity(new Intent(LandRoomDecQtDjqDecActivity.this , UpdateDjqDcActivity.class).putExtra("vid" , vid));
                        } else if (dataDTO.getVouchersType() == 2) {
                            startActivity(new Intent(LandRoomDecQtDjqDecActivity.this , UpdateDjqDcMActivity.class).putExtra("vid" , vid));
                        } else if (dataDTO.getVouchersType() == 3) {
                            startActivity(new Intent(LandRoomDecQtDjqDecActivity.this , UpdateDjqDcZActivity.class).putExtra("vid" , vid));
                        }
                    }
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }

            @Override
            public void DeletePosition() {
                if(checkPermission("|whole_coupon_update_delete|")){
                    // The delete request starts from the confirmation dialog's callback, not
                    // directly from the menu.
                    QtDjqTipDialog dialog = new QtDjqTipDialog(1, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean agree) {
                            vouchersDelete();
                        }
                    } , dataDTO.getVouchersType());
                    dialog.show(getSupportFragmentManager(), "QtDjqTipDialog");
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
        });
        // The menu can only be dismissed by its own controls, not by touching outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 优惠券删除
    @Override
    public void vouchersDelete() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Deletion uses the id from tableVO, not the "vid" extra used by the detail request.
        httpParams.put("vouchersId",tableVO.getVid());
        HttpUtils.get(this, HttpUrlW.vouchersDelete(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除优惠活动 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code is; the screen closes only on
                // "200".
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // Tells the list fragment about the deletion before this screen finishes.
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
}
