/*
 * Per-payment-method pricing tab. It lists one row per payment method and posts the rows that have
 * a price to the server. newInstance stores the fetched data, the activity's pricing type and the
 * listener before the view exists. initView then creates the list and calls initData, which fills
 * it either with the methods already saved on the server or with one blank row per payment type,
 * stamped with today's date and the stored user name. Tapping next runs checkRequired and then
 * addPricing. After a successful save, addPricing hands the first priced row to the listener,
 * which closes the activity.
 */
package com.velvorio.module_zz.business.room.price;

import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantPriceListener;
import com.velvorio.module_all.adapter.AddTenantPriceFfAdapter;
import com.velvorio.module_all.listeners.AddTenantPriceFfFragmentController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.PriceResultModel;
import com.velvorio.module_zz.model.TenantAddPriceChildModel;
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
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddTenantPriceFfFragment extends BaseFragment implements View.OnClickListener, AddTenantPriceFfFragmentController {

    private TextView ffTimeTv;
    private TextView ffPersonTv;
    private RecyclerView ffRv;
    private TextView ffRemark;
    private TextView ffContentTv;
    private TextView tvSave;
    private TextView tvNext;

    /**
     * Server data from the activity, and it may be null. In that case initData leaves the list
     * empty and addPricing returns without sending anything.
     */
    private TenantAddPriceModel.DataDTO tenantAddPriceModel = null;
    private int pricingType;

    private AddTenantPriceFfAdapter ffAdapter = null;
    private List<PayType> payTypeList = new ArrayList<>();
    /**
     * Rebuilt on each addPricing call and read again in its success callback. That way the
     * reported price comes from the same request that succeeded.
     */
    private List<TenantAddPriceModel.ResultDTO.PricingListDTO> pricingList = new ArrayList<>();
    private AddTenantPriceListener paramsListener;

    public void setParamsListener(AddTenantPriceListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Must run before initView, because initData reads both values as soon as the view is built.
     */
    public void setPriceModel(TenantAddPriceModel.DataDTO tenantAddPriceModel, int pricingType) {
        this.tenantAddPriceModel = tenantAddPriceModel;
        this.pricingType = pricingType;
    }


    public static AddTenantPriceFfFragment newInstance(TenantAddPriceModel.DataDTO tenantAddPriceModel, int pricingType,
                                                       AddTenantPriceListener paramsListener) {
        AddTenantPriceFfFragment fragment = new AddTenantPriceFfFragment();
        fragment.setPriceModel(tenantAddPriceModel, pricingType);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected void initView() {
        ffTimeTv = findViewById(R.id.ff_time_tv);
        ffPersonTv = findViewById(R.id.ff_person_tv);
        ffRv = findViewById(R.id.ff_rv);
        ffRemark = findViewById(R.id.ff_remark);
        ffContentTv = findViewById(R.id.ff_content_tv);
        tvSave = findViewById(R.id.tv_save);
        tvNext = findViewById(R.id.tv_next);

        // The adapter starts empty. initData supplies its rows after the click listener is set.
        ffAdapter = new AddTenantPriceFfAdapter(R.layout.adapter_add_tenant_price_ff_item, new ArrayList<>());
        ffRv.setLayoutManager(new LinearLayoutManager(proConText));
        ffRv.setAdapter(ffAdapter);

        setOnclickListeners(this, tvNext);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tenant_price_ff;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_next) {
            if (checkRequired()) {
                addPricing();
            }
        }
    }

    /**
     * Always true, so every tap on next goes straight to addPricing.
     */
    @Override
    public boolean checkRequired() {
        return true;
    }

    @Override
    public void addPricing() {
        if (tenantAddPriceModel == null) {
            return;
        }
        TenantAddPriceModel.ResultDTO requestModel = new TenantAddPriceModel.ResultDTO();
        // Both values are fixed at 2 whatever pricingType the activity passed, because this tab
        // always submits per-method pricing under the same business type the activity fetched
        // with.
        requestModel.setBusinessType(2);
        requestModel.setPricingType(2);
        // Requires tenantAddPriceModel to be non-null. addPricing returns early above when it is
        // null.
        requestModel.setRoomId(tenantAddPriceModel.getRoomId());
        // Clearing first keeps repeated taps from resending rows collected by an earlier attempt.
        pricingList.clear();
        // Only rows with a filled-in price are submitted
        if (ffAdapter.getData().size() > 0) {
            for (int i = 0; i < ffAdapter.getData().size(); i++) {
                // A price that is null or "" is skipped, but whitespace counts as filled. For
                // example, with seven rows where only the monthly and quarterly rows have prices,
                // two entries are sent, in adapter order.
                if (ffAdapter.getData().get(i).getRoomPricing() != null && !ffAdapter.getData().get(i).getRoomPricing().equals("")) {
                    TenantAddPriceModel.ResultDTO.PricingListDTO pricingListDTO = new TenantAddPriceModel.ResultDTO.PricingListDTO();
                    pricingListDTO.setDepositMoney(ffAdapter.getData().get(i).getDepositMoney());
                    pricingListDTO.setPaymentMethod(ffAdapter.getData().get(i).getPaymentMethod());
                    pricingListDTO.setRoomPricing(ffAdapter.getData().get(i).getRoomPricing());
                    pricingList.add(pricingListDTO);
                }
            }
            requestModel.setPricingList(pricingList);
        }
        // The request body is the JSON form of requestModel, not form parameters as in the
        // activity's GET.
        HttpUtils.post(proConText, HttpUrlW.addPricing(), new Gson().toJson(requestModel), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultString) {
                Logger.d("保存付费定价 = " + resultString);
                CommonWorkResult saveChildPriceResult = GsonUtils.parseFromJson(resultString, CommonWorkResult.class);
                if (saveChildPriceResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for success and failure codes alike.
                ToasterUtils.show(saveChildPriceResult.getMessage());
                if ("200".equals(saveChildPriceResult.getCode())) {
                    // A success with nothing priced posts no event and leaves the activity open.
                    if (pricingList != null && pricingList.size() > 0) {
                        PriceResultModel priceResultModel = new PriceResultModel();
                        // Only the first priced row is reported. If the monthly row is empty and
                        // the quarterly row holds "1500", pricingMoney becomes 1500.0. A price
                        // ConvertUtil cannot convert falls back to the 0.0 passed as the default.
                        priceResultModel.setPricingMoney(ConvertUtil.convertToDouble(pricingList.get(0).getRoomPricing(), 0.0));
                        priceResultModel.setPricingType(2);
                        EventBusModel eventBusModel = new EventBusModel("finish", "AddTenantPriceActivity", priceResultModel);
                        if (paramsListener != null) {
                            paramsListener.endActivity(eventBusModel);
                        }
                    }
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
        // Each entry's code becomes a row's paymentMethod in setFfPerson, in this order.
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeList.add(new PayType(24, "两年付", false));

        // For unified pricing (1), the fetched data holds no per-method rows, so fresh rows are
        // built. For type 2, the stored rows, time and name are shown when methodVO has entries,
        // and fresh rows are built otherwise. Any other type leaves the list empty, though the
        // hint text is still set.
        if (tenantAddPriceModel != null) {
            if (pricingType == 1) {
                setFfPerson();
            } else if (pricingType == 2) {
                if (tenantAddPriceModel.getMethodVO() == null ||
                        tenantAddPriceModel.getMethodVO().size() <= 0) {
                    setFfPerson();
                } else {
                    if (tenantAddPriceModel.getTime() != null) {
                        ffTimeTv.setText(tenantAddPriceModel.getTime());
                    } else ffTimeTv.setText("");
                    if (tenantAddPriceModel.getName() != null) {
                        ffPersonTv.setText(tenantAddPriceModel.getName());
                    } else ffPersonTv.setText("");
                    ffAdapter.setList(tenantAddPriceModel.getMethodVO());
                    // Hides the remark and shows the list, the same visibility that setFfPerson
                    // sets.
                    ffRemark.setVisibility(View.GONE);
                    ffRv.setVisibility(View.VISIBLE);
                }
            }
            ffContentTv.setText(getContent());
        }
    }

    /**
     * Builds the default view: today's date, the user name saved under "userName", and one row per
     * payment type. Each row has only a code and a name, so its price and deposit start unset.
     */
    private void setFfPerson() {
        Calendar currentTimeCalendar = Calendar.getInstance();
        ffTimeTv.setText(getTime(currentTimeCalendar.getTime()));
        ffPersonTv.setText(PreferencesUtils.getString(proConText, "userName"));

        List<TenantAddPriceChildModel> list = new ArrayList<>();
        for (int i = 0; i < payTypeList.size(); i++) {
            TenantAddPriceChildModel childModel = new TenantAddPriceChildModel();
            childModel.setPaymentMethod(payTypeList.get(i).getType());
            childModel.setPaymentMethodName(payTypeList.get(i).getName());
            list.add(childModel);
        }
        ffAdapter.setList(list);
        ffRv.setVisibility(View.VISIBLE);
        ffRemark.setVisibility(View.GONE);
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats in the device's default locale as a year-month-day string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Joins a short label and a longer message, each in its own hex color, into one styled string
     * for ffContentTv.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair firstInfo = new TextColorPair("提示：",
                "#5C6665");
        TextColorPair secondInfo = new TextColorPair("您已经设置了低于定价不能出租功能，可到PC端“偏好设置”中关闭页面。",
                "#8A9997");
        return TextStringUtils.getForegroundColorSpan(firstInfo, secondInfo);
    }

}
