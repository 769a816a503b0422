/*
 * Shows one door-lock code fetched from the server, with msg as the dialog title. initView picks
 * the request from msg: "清空码" runs clearPwd and shows the collapsible description row, while the
 * three dynamic-code titles run randomPwd and show the plain tip instead. Any other msg makes no
 * request and leaves both tip views as the layout sets them. Both requests fill the code and
 * validity views when the response code is "200", and show the progress dialog while the request
 * runs. The save button posts a refresh event and closes the dialog. The arrow switches the
 * description between its short and full text, tracked by isShow.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.LandRoomSetLockCodeDialogController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.RandomPwdVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:锁 4个密码
 */

public class LandRoomSetLockCodeDialog extends CustomToBeDialog implements LandRoomSetLockCodeDialogController, View.OnClickListener {

    private TextView setLockCodeTitleTv, setLockCodeNumberTv, setLockCodeTimeTv, tipTv, textDec;
    private RoundTextView setLockCodeSaveRt;
    private Context context;
    /**
     * msg is both the title text and the switch that initView tests by exact string equality, so
     * it must be non-null and match one of the four titles to trigger a request.
     */
    private String msg, housingId, roomId;
    private int lockType, businessType, lockBrand;
    private RelativeLayout rlTip;//清空码的提示布局
    private ImageView ivSelect;
    /**
     * True while the short text from getContentT is shown, so the next arrow click expands it; it
     * starts true to match the text set in initView.
     */
    private boolean isShow = true;// 是否展开

    /**
     * lockType, lockBrand and businessType are all int, so passing them in the wrong order still
     * compiles; callers must keep this order.
     */
    public LandRoomSetLockCodeDialog(Context context, String msg, String housingId, String roomId, int lockType, int lockBrand, int businessType) {
        this.context = context;
        this.msg = msg;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.businessType = businessType;
        this.lockBrand = lockBrand;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_land_room_set_lock_code;
    }

    @Override
    protected void initView(View view) {

        setLockCodeTitleTv = (TextView) view.findViewById(R.id.set_lock_code_title_tv);
        setLockCodeNumberTv = (TextView) view.findViewById(R.id.set_lock_code_number_tv);
        setLockCodeTimeTv = (TextView) view.findViewById(R.id.set_lock_code_time_tv);

        tipTv = view.findViewById(R.id.tip_tv);

        rlTip = view.findViewById(R.id.rl_tip);
        textDec = view.findViewById(R.id.text_dec);
        ivSelect = view.findViewById(R.id.iv_select);

        setLockCodeSaveRt = (RoundTextView) view.findViewById(R.id.set_lock_code_save_rt);
        setOnclickListeners(this, setLockCodeSaveRt, ivSelect);

        // setOnclickListeners is called before the request starts, so the buttons work even while
        // the code is still loading.
        setLockCodeTitleTv.setText(msg);
        textDec.setText(getContentT());
        if (msg.equals("清空码")) {
            clearPwd();
            tipTv.setVisibility(View.GONE);
            rlTip.setVisibility(View.VISIBLE);
        } else if (msg.equals("动态密码") || msg.equals("租后动态码") || msg.equals("租前动态码")) {
            randomPwd();
            tipTv.setVisibility(View.VISIBLE);
            rlTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_lock_code_save_rt:
                // Posted before dismiss, with "SetLockListActivity" as the second argument, so a
                // subscriber can reload its lock list once the dialog closes.
                EventBus.getDefault().post(new EventBusModel("刷新", "SetLockListActivity"));
                dismiss();
                break;
            case R.id.iv_select:
                // One click on the arrow flips all three at once: the text, the arrow image and
                // isShow. Up means expanded and down means collapsed.
                if (isShow) {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
            default:

                break;
        }
    }

    // 获取密码
    @Override
    public void clearPwd() {
        // Sends businessType, housingId, roomId and lockType to the HttpUrlW endpoint; unlike
        // randomPwd, it sends no lockBrand.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);//业务类型
        httpParams.put("housingId", housingId);
        // A null roomId becomes "" so the roomId key is always in the request, for example for a
        // lock bound to a whole housing with no room.
        String roomIdT = "";
        if (roomId == null) {
            roomIdT = "";
        } else {
            roomIdT = roomId;
        }
        httpParams.put("roomId", roomIdT);
        httpParams.put("lockType", lockType);//锁类型
        Logger.d("获取密码清空码参数 = " + new Gson().toJson(httpParams));


        HttpUtils.get(context, HttpUrlW.clearPwd(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取密码清空码");
                RandomPwdVO randomPwdVO = GsonUtils.parseFromJson(result, RandomPwdVO.class);
                // A null result means the body could not be parsed into RandomPwdVO, which gets a
                // different toast from a transport failure in OnFailed.
                if (randomPwdVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(randomPwdVO.getCode())) {
                    // On "200", getData() is used directly, so the code relies on the server
                    // sending data with a pwd and an endDate.
                    setLockCodeNumberTv.setText(randomPwdVO.getData().getPwd());
                    setLockCodeTimeTv.setText("有效期：" + randomPwdVO.getData().getEndDate());
                } else {
                    ToasterUtils.show(randomPwdVO.getMessage());
                }
            }

            @Override
            public void Before() {
                // Before and Finished show and remove the progress dialog around each request,
                // whatever the outcome.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void randomPwd() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);//业务类型
        httpParams.put("housingId", housingId);
        String roomIdT = "";
        // Same null-to-empty mapping as in clearPwd, so a room-less lock still sends the roomId
        // key.
        if (roomId == null) {
            roomIdT = "";
        } else {
            roomIdT = roomId;
        }
        httpParams.put("roomId", roomIdT);//房间id
        httpParams.put("lockType", lockType);//锁类型
        httpParams.put("lockBrand", lockBrand);//品牌
        Logger.d("获取动态密码参数 = " + new Gson().toJson(httpParams));


        // Uses the HttpUrlAll endpoint and also sends lockBrand, which clearPwd leaves out.
        HttpUtils.get(context, HttpUrlAll.randomPwd(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取动态密码");
                RandomPwdVO randomPwdVO = GsonUtils.parseFromJson(result, RandomPwdVO.class);
                if (randomPwdVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-"200" response changes no view and shows no toast, unlike clearPwd, so the
                // code and validity views keep their layout defaults.
                if ("200".equals(randomPwdVO.getCode())) {
                    setLockCodeNumberTv.setText(randomPwdVO.getData().getPwd());
                    setLockCodeTimeTv.setText("有效期：" + randomPwdVO.getData().getEndDate());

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

    /**
     * Full description used when expanded: a dark label segment, then the full explanation in
     * grey, joined by TextStringUtils into one colored span string.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("在门锁上输入此清空码，将清空该门锁的所有密码记录。如租客没有到合同期限违约退房，这时密码是仍然是有效的，所以需要用到清空码，这样租客才无法打开门。", "#8A9997"));
    }

    /**
     * Collapsed description: the same label and colors as getContent, but only the opening words
     * of the body text.
     */
    private SpannableStringBuilder getContentT() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("在门锁上输入此清空码，将", "#8A9997"));
    }
}
