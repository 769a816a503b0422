/*
 * Lets the user pick one of four fixed cancellation reasons for a deposit and sends the cancel
 * request to the server. Tapping a reason row calls setIsLook, which records a key in isShow and
 * swaps the row icons so only the chosen one is highlighted. The save button calls cancelEarnest,
 * which maps that key to its reason text and sends it with the deposit id. On a success code the
 * dialog posts an EventBus event naming the detail activity, then closes; the cancel button just
 * closes it.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.LandRoomDecQtDjjlDecController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 取消定金弹窗
*/
public class LandRoomDecQtDjjlDecCancelDialog extends CustomToBeDialog implements LandRoomDecQtDjjlDecController, View.OnClickListener {

    private Context context;

    private TextView djjlDecTitleTv;
    private LinearLayout djjlDecYxdkOneLl;
    private ImageView djjlDecYxdkOneIv;
    private LinearLayout djjlDecYxdkTwoLl;
    private ImageView djjlDecYxdkTwoIv;
    private LinearLayout djjlDecYxdkThereLl;
    private ImageView djjlDecYxdkThereIv;
    private LinearLayout djjlDecYxdkFourLl;
    private ImageView djjlDecYxdkFourIv;
    private RoundTextView djjlDecCancelRt;
    private RoundTextView djjlDecSaveRt;

    private String earnestId = "";
    /**
     * Empty until a reason row is tapped; cancelEarnest treats the empty string as no choice made
     * and refuses to send.
     */
    private String isShow = "";

    public LandRoomDecQtDjjlDecCancelDialog(Context context, String id) {
        this.context = context;
        this.earnestId = id;
    }

    @Override
    protected void initView(View view) {

        djjlDecTitleTv = (TextView) view.findViewById(R.id.djjl_dec_title_tv);
        djjlDecYxdkOneLl = (LinearLayout) view.findViewById(R.id.djjl_dec_yxdk_one_ll);
        djjlDecYxdkOneIv = (ImageView) view.findViewById(R.id.djjl_dec_yxdk_one_iv);
        djjlDecYxdkTwoLl = (LinearLayout) view.findViewById(R.id.djjl_dec_yxdk_two_ll);
        djjlDecYxdkTwoIv = (ImageView) view.findViewById(R.id.djjl_dec_yxdk_two_iv);
        djjlDecYxdkThereLl = (LinearLayout) view.findViewById(R.id.djjl_dec_yxdk_there_ll);
        djjlDecYxdkThereIv = (ImageView) view.findViewById(R.id.djjl_dec_yxdk_there_iv);
        djjlDecYxdkFourLl = (LinearLayout) view.findViewById(R.id.djjl_dec_yxdk_four_ll);
        djjlDecYxdkFourIv = (ImageView) view.findViewById(R.id.djjl_dec_yxdk_four_iv);
        djjlDecCancelRt = (RoundTextView) view.findViewById(R.id.djjl_dec_cancel_rt);
        djjlDecSaveRt = (RoundTextView) view.findViewById(R.id.djjl_dec_save_rt);

        // 添加点击事件
        setOnclickListeners(this, djjlDecYxdkOneLl, djjlDecYxdkTwoLl, djjlDecYxdkThereLl, djjlDecYxdkFourLl, djjlDecCancelRt, djjlDecSaveRt);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_land_room_dec_qt_djjl_dec_cancel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.djjl_dec_yxdk_one_ll:
                // 设置取消原因1
                setIsLook(0);
                break;
            case R.id.djjl_dec_yxdk_two_ll:
                // 设置取消原因2
                setIsLook(1);
                break;
            case R.id.djjl_dec_yxdk_there_ll:
                // 设置取消原因3
                setIsLook(2);
                break;
            case R.id.djjl_dec_yxdk_four_ll:
                // 设置取消原因4
                setIsLook(3);
                break;
            case R.id.djjl_dec_cancel_rt:
                dismiss();
                break;
            case R.id.djjl_dec_save_rt:
                // 取消定金
                cancelEarnest();
                break;
        }
    }

    @Override
    public void setIsLook(int position) {
        // Each branch stores a key and gives the chosen row's icon one image and the other three
        // rows another, so exactly one reason looks selected. A position outside 0 to 3 changes
        // neither the key nor the icons. For example, position 2 sets isShow to "there" and
        // highlights the third row.
        if (position == 0){
            isShow = "one";
            djjlDecYxdkOneIv.setImageResource(R.mipmap.room_to_be_g);
            djjlDecYxdkTwoIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkFourIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkThereIv.setImageResource(R.mipmap.room_to_be_u);
        }else if (position == 1){
            isShow = "two";
            djjlDecYxdkOneIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkTwoIv.setImageResource(R.mipmap.room_to_be_g);
            djjlDecYxdkFourIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkThereIv.setImageResource(R.mipmap.room_to_be_u);
        }else if (position == 2){
            isShow = "there";
            djjlDecYxdkOneIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkTwoIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkFourIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkThereIv.setImageResource(R.mipmap.room_to_be_g);
        }else if (position == 3){
            isShow = "four";
            djjlDecYxdkOneIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkTwoIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkThereIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkFourIv.setImageResource(R.mipmap.room_to_be_g);
        }
    }

    @Override
    public void cancelEarnest() {

        // Guards the request: without a tapped reason there is no cause to send, so the user is
        // prompted and nothing is requested.
        if (isShow.equals("")){
            ToasterUtils.show("请选择取消原因");
            return;
        }

        HttpParams params = HttpUtils.getHttpParams();
        params.put("earnestId",earnestId);

        // Maps the stored key to the reason sentence sent as cause; the keys match those written
        // by setIsLook, so tapping the fourth row sends the mis-operation reason.
        if (isShow.equals("one")){
            params.put("cause","客户不租了，定金也不要了。");
        }else if (isShow.equals("two")){
            params.put("cause","公司原因不租给该客户了。");
        }else if (isShow.equals("there")){
            params.put("cause","录入定金后，客户马上就反悔了，客户也没有交钱。");
        }else if (isShow.equals("four")){
            params.put("cause","误操作。");
        }

        // Before and Finished show and remove a progress dialog around the call; a network failure
        // only shows a toast and leaves the dialog open for another try.
        HttpUtils.get(context, HttpUrlW.cancelEarnest(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("取消定金 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                // A null parse result is treated as a failed request: the user gets a generic
                // failure toast and the dialog stays open.
                if (result == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server's message is shown whatever the code. Only code "200" posts the
                // cancel event and closes the dialog, so any other code leaves it open for the
                // user to retry or change the reason.
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("取消定金", "LandRoomDecQtDjjlDecActivity"));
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
}
