/*
 * Runs a review dialog for a voucher or coupon. initView binds the layout's views and at once
 * requests the voucher's details by id. A successful reply is stored in dataDTO, and initData
 * fills one of two panels depending on the voucher type. The user picks approve or reject through
 * setIsLook, which records the choice in isShow. On save, vouchersCheck posts the decision as
 * JSON; on a "200" reply it broadcasts an EventBus message and closes the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.LandRoomDecQtDjqDecShController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.VouchersDecVoModel;
import com.velvorio.module_zz.model.VouchersUpdateDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券/代金券 -- 审核
 */

public class LandRoomDecQtDjqDecShDialog extends CustomToBeDialog implements LandRoomDecQtDjqDecShController, View.OnClickListener {


    private TextView titleTv;
    private LinearLayout djqContentLl;
    private TextView nameTv;
    private TextView timeTv;
    private TextView mzPriceTv;
    private LinearLayout zszqContentLl;
    private TextView tNameTv;
    private TextView timeStartEndTv;
    private TextView zsTimeTv;
    private TextView zsHtStartEndTv;
    private RelativeLayout shStateLl;
    private LinearLayout shStateYesLl;
    private ImageView shStateYesIv;
    private LinearLayout shStateNoLl;
    private ImageView shStateNoIv;
    private RoundFrameLayout bzRf;
    private EditText bzMsgEt;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    /**
     * Context passed by the caller and used for the details request; the review request uses
     * getContext() instead.
     */
    private Context context;
    /**
     * Voucher id sent as "vouchersId" when loading details; the review request sends the vid
     * returned in the details instead.
     */
    private String vid;
    /**
     * Display name shown in whichever panel is visible, and carried in the EventBus message after
     * a successful review.
     */
    private String vouchersName;
    /**
     * Holds "yes" for approve or "no" for reject; because it starts at "yes", saving without
     * touching either option submits an approval.
     */
    private String isShow = "yes";
    /**
     * Set only by a successful details response; initData, setTimeLong and vouchersCheck all read
     * it.
     */
    private VouchersDecVoModel.DataDTO dataDTO;


    /**
     * Only stores the arguments; nothing is requested until initView runs.
     */
    public LandRoomDecQtDjqDecShDialog(Context context, String vid, String vouchersName) {
        this.context = context;
        this.vid = vid;
        this.vouchersName = vouchersName;
    }


    @Override
    protected void initView(View view) {

        titleTv = (TextView) view.findViewById(R.id.title_tv);
        djqContentLl = (LinearLayout) view.findViewById(R.id.djq_content_ll);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        timeTv = (TextView) view.findViewById(R.id.time_tv);
        mzPriceTv = (TextView) view.findViewById(R.id.mz_price_tv);
        zszqContentLl = (LinearLayout) view.findViewById(R.id.zszq_content_ll);
        tNameTv = (TextView) view.findViewById(R.id.t_name_tv);
        timeStartEndTv = (TextView) view.findViewById(R.id.time_start_end_tv);
        zsTimeTv = (TextView) view.findViewById(R.id.zs_time_tv);
        zsHtStartEndTv = (TextView) view.findViewById(R.id.zs_ht_start_end_tv);
        shStateLl = (RelativeLayout) view.findViewById(R.id.sh_state_ll);
        shStateYesLl = (LinearLayout) view.findViewById(R.id.sh_state_yes_ll);
        shStateYesIv = (ImageView) view.findViewById(R.id.sh_state_yes_iv);
        shStateNoLl = (LinearLayout) view.findViewById(R.id.sh_state_no_ll);
        shStateNoIv = (ImageView) view.findViewById(R.id.sh_state_no_iv);
        bzRf = (RoundFrameLayout) view.findViewById(R.id.bz_rf);
        bzMsgEt = (EditText) view.findViewById(R.id.bz_msg_et);
        cancelRt = (RoundTextView) view.findViewById(R.id.cancel_rt);
        saveRt = (RoundTextView) view.findViewById(R.id.save_rt);

        // The details request starts as soon as the views are bound; everything else waits for its
        // response.
        vouchersDetails();
    }


    /**
     * Listeners are registered in initData, so these clicks are handled only after the details
     * have loaded.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.sh_state_yes_ll:
                setIsLook(1);
                break;
            case R.id.sh_state_no_ll:
                setIsLook(0);
                break;
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:

                // A rejection requires a non-empty reason, and only the empty string is refused,
                // so a reason of spaces passes. An approval skips this check.
                if (isShow.equals("no") && TextUtils.isEmpty(bzMsgEt.getText().toString())) {
                    ToasterUtils.show("请输入驳回原因");
                    return;
                }

                vouchersCheck();

                break;

            default:
                break;
        }
    }


    private void vouchersDetails() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        // Before shows the progress dialog and Finished removes it, wrapping both the success and
        // the failure callbacks.
        HttpUtils.post(context, HttpUrlW.vouchersDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("优惠活动详情 = " + data);
                VouchersDecVoModel vouchersDecVoModel = GsonUtils.parseFromJson(data, VouchersDecVoModel.class);
                // A null parse result and a code other than "200" both stop here with a toast,
                // leaving dataDTO and the views unchanged.
                if (vouchersDecVoModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(vouchersDecVoModel.getCode())) {
                    ToasterUtils.show(vouchersDecVoModel.getMessage());
                    return;
                }

                dataDTO = vouchersDecVoModel.getData();
                initData();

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

        // Click handling is attached here rather than in initView, once dataDTO is available to
        // vouchersCheck.
        setOnclickListeners(this, shStateYesLl, shStateNoLl, cancelRt, saveRt);

        // Both panels start hidden so that exactly one is shown: type 3 uses the second panel with
        // lease dates, and any other type uses the first with validity and face value.
        djqContentLl.setVisibility(View.GONE);
        zszqContentLl.setVisibility(View.GONE);

        if (dataDTO.getVouchersType() != 3) {
            djqContentLl.setVisibility(View.VISIBLE);

            nameTv.setText(vouchersName);
            // Type 1 shows an "any" period; other types show the effect period number, so
            // effectTime 3 displays "第3期".
            if (dataDTO.getVouchersType() == 1) {
                timeTv.setText("任意");
            } else {
                timeTv.setText("第" + dataDTO.getEffectTime() + "期");
            }


            // The face value is parsed to a double and passed to roundOne with 2 as its second
            // argument before the currency unit is appended.
            mzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getFaceValue()), 2) + "元");
        } else {

            zszqContentLl.setVisibility(View.VISIBLE);

            tNameTv.setText(vouchersName);
            timeStartEndTv.setText(dataDTO.getLeaseStarttime() + "至" + dataDTO.getLeaseEndtime());

            //设置周期计算合同截止时间
            setTimeLong(dataDTO.getFaceYear(), dataDTO.getFaceMonth(), dataDTO.getFaceDay());

        }


    }


    //设置周期计算合同截止时间
    private void setTimeLong(int year, int month, int day) {

        // Builds the duration label from its non-zero parts only, so year 1, month 0, day 15 gives
        // "1年15天", and all zeros leave the label empty. It reads dataDTO directly, which holds the
        // same values initData passes in.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(dataDTO.getFaceYear() > 0 ? dataDTO.getFaceYear() + "年" : "")
                .append(dataDTO.getFaceMonth() > 0 ? dataDTO.getFaceMonth() + "月" : "")
                .append(dataDTO.getFaceDay() > 0 ? dataDTO.getFaceDay() + "天" : "");

        zsTimeTv.setText(stringBuilder.toString());


        ContractTime mContractTime = new ContractTime(year, month, day);

        //截止日期
        String endTimeStr = "";

        // Without a lease end time, the extended range line keeps whatever text the layout gave
        // it.
        if (dataDTO.getLeaseEndtime() != null) {

            Calendar cal = Calendar.getInstance();
            //set date
            cal.setTime(DateUtils.string2Date(dataDTO.getLeaseEndtime(), "yyyy-MM-dd"));

            //year month day
            if (mContractTime.getYear() > 0) {
                // Units are added largest first, and Calendar clamps the day of month. Day 31 plus
                // one month therefore lands on the last day of a shorter next month before any
                // days are added, and month overflow rolls into the year.
                cal.add(Calendar.YEAR, mContractTime.getYear());
            }
            if (mContractTime.getMonth() > 0) {
                cal.add(Calendar.MONTH, mContractTime.getMonth());
            }
            if (mContractTime.getDay() > 0) {
                cal.add(Calendar.DATE, mContractTime.getDay());
            }

            // The extended end date is formatted back to yyyy-MM-dd and paired with the unchanged
            // start date.
            endTimeStr = getTime(cal.getTime());

            zsHtStartEndTv.setText(dataDTO.getLeaseStarttime() + "至" + endTimeStr);
        }

    }

    //时间转换
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Index 1 selects approval and any other value selects rejection. The two icons swap images so
     * only the chosen option appears selected, and the remark box is shown only for rejection.
     */
    @Override
    public void setIsLook(int index) {
        if (index == 1) {
            isShow = "yes";
            shStateYesIv.setImageResource(R.mipmap.room_to_be_g);
            shStateNoIv.setImageResource(R.mipmap.room_to_be_u);
            bzRf.setVisibility(View.GONE);
        } else {
            isShow = "no";
            shStateNoIv.setImageResource(R.mipmap.room_to_be_g);
            shStateYesIv.setImageResource(R.mipmap.room_to_be_u);
            bzRf.setVisibility(View.VISIBLE);
        }

    }


    //优惠券审核
    @Override
    public void vouchersCheck() {
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();

        // Approve maps to check state 2, and reject maps to 1 with the typed remark; an approval
        // sends no remark.
        if (isShow.equals("yes")) {
            vouchersDTO.setCheckState(2);
        } else {
            vouchersDTO.setRemark(bzMsgEt.getText().toString());
            vouchersDTO.setCheckState(1);
        }

        vouchersDTO.setVid(dataDTO.getVid());


        // The body is the DTO serialised with Gson, unlike the form parameters used by the details
        // request.
        HttpUtils.post(getContext(), HttpUrlW.vouchersCheck(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("审核优惠活动 = " + data);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is toasted whether or not the code is "200"; only "200" goes
                // on to notify and close.
                ToasterUtils.show(commonWorkResult.getMessage());
                if (!"200".equals(commonWorkResult.getCode())) {
                    return;
                }

                // The event carries the check state and the voucher name, tagged with
                // "LandRoomDecQtFragment" for its receiver.
                EventBus.getDefault().post(new EventBusModel("审核优惠活动", "LandRoomDecQtFragment", vouchersDTO.getCheckState(), vouchersName));

                // On any failure the dialog stays open, so the user can save again.
                dismiss();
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


    /**
     * Layout resource handed to the base dialog; initView expects the ids bound there to exist in
     * it.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_land_room_dec_qt_djq_dec_sh;
    }
}
