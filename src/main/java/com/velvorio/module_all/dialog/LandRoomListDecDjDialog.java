/*
 * Lets a landlord view and edit one room's price in a dialog: the floor price, or the fixed
 * pricing when type is 1. initView picks the mode, relabels the views for pricing, and starts a
 * GET that fills the input, date and creator fields from the server's reply. The save button runs
 * checkRequired, copies the input into lowprice, then posts it to the endpoint for the current
 * mode. On a "200" reply the dialog closes and an EventBus event carries the saved text, tagged
 * "finish" for the floor price or "finishDj" for pricing. Each request shows a progress dialog in
 * Before and removes it in Finished.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.LandRoomListDecDjDialogController;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.LowPriceVO;
import com.velvorio.module_zz.model.TenantAddPriceModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 地主端 房间列表面板（底价/定价）
 */
public class LandRoomListDecDjDialog extends CustomToBeDialog implements LandRoomListDecDjDialogController, View.OnClickListener {

    private Context      context;
    private TextView     titleTv;
    private TextView     priceTitleTv;
    private EditText     etPrice;
    private TextView     tvTime;
    private TextView     tvCreate;
    private TextView     textDec;
    private ImageView    ivSelect;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;
    /**
     * 展开？
     */
    private boolean isShow = true;
    /**
     * Starts as the caller's value and is sent with the floor-price GET. On save it is overwritten
     * with the input text, so the save request and the posted event carry what the user typed, not
     * the value passed in.
     */
    private String  lowprice;
    private String  roomId;
    private int     saleType;
    private int     businessType;
    //1定价，其他为底价
    private int type;

    /**
     * Floor price that the entered pricing must not go below in checkRequired. The five-argument
     * constructor leaves it null, which skips that check.
     */
    private String money;

    /**
     * Leaves type at 0, so the dialog opens in floor-price mode with no money limit.
     */
    public LandRoomListDecDjDialog(Context context, String lowprice, String roomId, int saleType, int businessType) {
        this.context = context;
        this.lowprice = lowprice;
        this.roomId = roomId;
        this.saleType = saleType;
        this.businessType = businessType;
    }

    /**
     * A type of 1 opens pricing mode, where money is the lower bound for the entered pricing; any
     * other type behaves as floor-price mode.
     */
    public LandRoomListDecDjDialog(Context context, String lowprice, String roomId, int saleType, int businessType, int type, String money) {
        this.context = context;
        this.lowprice = lowprice;
        this.roomId = roomId;
        this.saleType = saleType;
        this.businessType = businessType;
        this.type = type;
        this.money = money;
    }

    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        priceTitleTv = view.findViewById(R.id.tv_price_title);
        etPrice = view.findViewById(R.id.et_price);
        tvTime = view.findViewById(R.id.tv_time);
        tvCreate = view.findViewById(R.id.tv_create);
        textDec = view.findViewById(R.id.text_dec);
        ivSelect = view.findViewById(R.id.iv_select);
        cancelRt = view.findViewById(R.id.cancel_rt);
        saveRt = view.findViewById(R.id.save_rt);
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置输入框输入小数
        // The number input type allows only digits and a decimal point, and the length filter caps
        // the text at 9 characters, so "123456.78" fits while "1234567.89" is cut off.
        etPrice.setFilters(new InputFilter[] {new InputFilter.LengthFilter(9)});
        setOnclickListeners(this, cancelRt, saveRt, ivSelect);
        // Floor-price mode shows the full description at once. Only pricing mode replaces the
        // title, the price label and the hint.
        if (type != 1) {
            textDec.setText(getContent());
            getRoomLow();
        } else {
            titleTv.setText("编辑定价");
            priceTitleTv.setText("定  价(元)");
            etPrice.setHint("请输入定价");
            getRoomPricing();
        }
    }

    /**
     * Loads the room's pricing history with pricingType 1. The first history entry fills the
     * input, time and creator. With no data or an empty history, the input is cleared and today's
     * date in yyyy-MM-dd is shown with the userName kept in preferences.
     */
    private void getRoomPricing() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pricingType", "1");
        params.put("roomId", roomId);
        params.put("businessType", businessType);
        HttpUtils.get(context, HttpUrlW.getPricing(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取房间定价  统一定价= " + s);
                TenantAddPriceModel tenantAddPriceModel = GsonUtils.parseFromJson(s, TenantAddPriceModel.class);
                if (tenantAddPriceModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200". Any other code shows the server
                // message and leaves the fields unchanged.
                if (!"200".equals(tenantAddPriceModel.getCode())) {
                    ToasterUtils.show(tenantAddPriceModel.getMessage());
                    return;
                }

                if (tenantAddPriceModel.getData() != null) {
                    if (tenantAddPriceModel.getData().getHistory() == null || tenantAddPriceModel.getData().getHistory().isEmpty()) {
                        etPrice.setText("");
                        //获取当前系统时间戳
                        final long timeStamp = System.currentTimeMillis();
                        //用SimpleDateFormat对时间戳进行格式化
                        Date date = new Date(timeStamp);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        tvTime.setText(format.format(date));
                        tvCreate.setText(PreferencesUtils.getString(context, "userName"));
                    } else {
                        // Index 0 is the entry shown, so the order of the history list as the
                        // server returns it decides which pricing appears.
                        etPrice.setText(tenantAddPriceModel.getData().getHistory().get(0).getRoomPricing());
                        tvTime.setText(tenantAddPriceModel.getData().getHistory().get(0).getCreateTime());
                        tvCreate.setText(tenantAddPriceModel.getData().getHistory().get(0).getCreaterName());
                    }
                } else {
                    // Same fallback as an empty history, here for a reply with no data object at
                    // all.
                    etPrice.setText("");
                    //获取当前系统时间戳
                    final long timeStamp = System.currentTimeMillis();
                    //用SimpleDateFormat对时间戳进行格式化
                    Date date = new Date(timeStamp);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    tvTime.setText(format.format(date));
                    tvCreate.setText(PreferencesUtils.getString(context, "userName"));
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
    public void onClick(View view) {
        // Cancel closes without saving. The arrow toggles the description. Save validates the
        // input and then dispatches by type.
        switch (view.getId()) {
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.iv_select:
                // When isShow is true, the click sets the full text and the up icon; otherwise it
                // sets the short text and the down icon. isShow flips on each click. Because
                // initView already shows the full text in floor-price mode, the first click there
                // changes only the icon.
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
            case R.id.save_rt:
                if (checkRequired()) {
                    // Assigned before either save, so the EventBus event posted after a successful
                    // save carries the entered text in both modes.
                    lowprice = etPrice.getText().toString();
                    if (type != 1) {
                        saveLowPrice();
                    } else {
                        savePricingPrice();
                    }
                }
                break;
        }
    }

    /**
     * Sends the pricing as a JSON body built from a ResultDTO, unlike saveLowPrice, which posts
     * form params. pricingType is fixed at 1, matching the GET in getRoomPricing.
     */
    private void savePricingPrice() {
        TenantAddPriceModel.ResultDTO addPriceModel = new TenantAddPriceModel.ResultDTO();
        addPriceModel.setBusinessType(businessType);
        addPriceModel.setPricingType(1);
        addPriceModel.setRoomId(roomId);
        addPriceModel.setRoomPricing(etPrice.getText().toString());
        HttpUtils.post(context, HttpUrlW.addPricing(), new Gson().toJson(addPriceModel), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("保存定价 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code. Only "200" closes the dialog and
                // posts "finishDj" with the entered pricing held in lowprice.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    dismiss();
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("finishDj", "LandRoomListDecDjDialog", lowprice));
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
    public boolean checkRequired() {
        if (type != 1) {
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToasterUtils.show("请输入底价");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToasterUtils.show("请输入定价");
                return false;
            }
            // The comparison is numeric, e.g. money "500" and input "450" is rejected, while 500
            // or more passes. An empty money skips it. Text the number keyboard still allows but
            // that is not a number, such as a lone ".", is rejected like an empty input.
            try {
                if (!TextUtils.isEmpty(money) && (Double.parseDouble(etPrice.getText().toString()) < Double.parseDouble(money))) {
                    ToasterUtils.show("定价不能低于底价");
                    return false;
                }
            } catch (NumberFormatException e) {
                ToasterUtils.show("请输入定价");
                return false;
            }
        }
        return true;
    }

    @Override
    public void getRoomLow() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("lowprice", lowprice);
        params.put("roomId", roomId);
        params.put("saleType", saleType);
        Logger.d("获取底价数据  = " + new Gson().toJson(params));
        HttpUtils.get(context, HttpUrlW.getRoomLow(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取底价数据  = " + s);
                LowPriceVO lowPriceVO = GsonUtils.parseFromJson(s, LowPriceVO.class);
                if (lowPriceVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(lowPriceVO.getCode())) {
                    ToasterUtils.show(lowPriceVO.getMessage());
                    return;
                }

                if (lowPriceVO.getData().getLowprice() != null) {
                    etPrice.setText(ConvertUtil.roundOne(lowPriceVO.getData().getLowprice(), 2));
                }
                tvTime.setText(lowPriceVO.getData().getLowpriceCreateTime());
                tvCreate.setText(lowPriceVO.getData().getLowpriceCreaterName());
            }

            @Override
            public void Before() {
                // Uses the showProgressDialog overload without a message, while the pricing
                // requests pass a wait text.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void saveLowPrice() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("lowprice", lowprice);
        params.put("roomId", roomId);
        params.put("saleType", saleType);
        HttpUtils.post(context, HttpUrlW.saveLowPrice(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("保存底价数据  = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());

                // On "200" the dialog closes and posts "finish", the floor-price counterpart of
                // "finishDj", so listeners can tell which price was saved.
                if ("200".equals(commonWorkResult.getCode())) {
                    dismiss();
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("finish", "LandRoomListDecDjDialog", lowprice));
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
        // The layout must contain every id bound in initView; a missing id would leave that field
        // null.
        return R.layout.dialog_land_room_list_dec_dj;
    }

    /**
     * Full description: a heading in #00332C followed by the complete explanation in #8A9997,
     * joined into one colored text by TextStringUtils.getForegroundColorSpan.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair code = new TextColorPair("功能说明：", "#00332C");
        TextColorPair message = new TextColorPair("底价的作用是给每个房间设定一个成本价，员工看到后知道该套房的底线在哪里，除此之外没有其他作用，如不需要，可在PC端“列表自定义”里隐藏。", "#8A9997");
        return TextStringUtils.getForegroundColorSpan(code, message);
    }

    /**
     * Collapsed variant with the same heading and colors but only the opening clause of the
     * explanation.
     */
    private SpannableStringBuilder getContentT() {
        TextColorPair code = new TextColorPair("功能说明：", "#00332C");
        TextColorPair message = new TextColorPair("底价的作用是给每个房间设定", "#8A9997");
        return TextStringUtils.getForegroundColorSpan(code, message);
    }
}
