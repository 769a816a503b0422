/*
 * Lets the user set a room's rent and deposit, shows its pricing history and price-reduction
 * records, and posts the new price to the server. newInstance stores the price model, the pricing
 * type and a listener; BaseFragment then calls initView, which binds the views and calls initData
 * to fill fields, lists and click handlers. The deposit buttons go through clickSelectDeposit to
 * DepositOnSelectListener, which highlights one button and fills the deposit field. The next
 * button runs checkRequired and then addPricing, whose success path passes a finish event to the
 * listener. payTypeListDep, defaultDeposit and the two record lists are fields shared across these
 * steps.
 */
package com.velvorio.module_zz.business.room.price;

import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantPriceListener;
import com.velvorio.module_all.adapter.AddTenantPriceTyAdapter;
import com.velvorio.module_all.adapter.AddTenantPriceTyUpDownAdapter;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.AddTenantPriceTyFragmentController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.PriceResultModel;
import com.velvorio.module_zz.model.ReducedRecordVO;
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

public class AddTenantPriceTyFragment extends BaseFragment implements View.OnClickListener, AddTenantPriceTyFragmentController {
    private TextView tvSave, tvNext;
    private EditText tyPriceEt;//租金
    private EditText tyYjPriceEt;//押金
    private TextView tenantDepositOneTv;//押1
    private TextView tenantDepositTwoTv;//押2
    private TextView tenantDepositThereTv;//押金1000
    private TextView tenantDepositFourTv;//押金2000
    private TextView tyTimeTv;//调整时间
    private TextView tyPersonTv;//调整人
    private TextView djjlTv, jjjlTv;//底价记录，价降记录
    private LinearLayout jjjlLl;
    private RecyclerView tyRv, tyUpDownRv;
    private TextView tyRemark;
    private TextView tyContentTv;


    /**
     * Must be called before a save succeeds; addPricing skips the callback when the listener is
     * still null.
     */
    public void setParamsListener(AddTenantPriceListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    private AddTenantPriceListener paramsListener;

    /**
     * pricingType 1 means a first setting and pre-fills the form from the unified record. 2 means
     * an adjustment and stamps today's date and the current user. With any other value and a
     * non-null unified record, initData leaves time and person untouched.
     */
    public void setPriceModel(TenantAddPriceModel.DataDTO priceModel, int pricingType) {
        this.tenantAddPriceModel = priceModel;
        this.pricingType = pricingType;
    }

    /**
     * Stays null until setPriceModel runs; initData and addPricing both skip their work when it is
     * null.
     */
    private TenantAddPriceModel.DataDTO tenantAddPriceModel = null;


    private AddTenantPriceTyAdapter tyAdapter = null;
    private AddTenantPriceTyUpDownAdapter tyUpDownAdapter = null;

    /**
     * This same list instance is handed to tyAdapter, and initData refills it in place before
     * calling notifyDataSetChanged; recordVOList is used the same way with tyUpDownAdapter.
     */
    private List<TenantAddPriceChildModel> history = new ArrayList<>();
    private List<ReducedRecordVO> recordVOList = new ArrayList<>();

    private int pricingType = 0;

    public AddTenantPriceTyFragment() {
        // Required empty public constructor
    }

    public static AddTenantPriceTyFragment newInstance(TenantAddPriceModel.DataDTO priceModel, int pricingType, AddTenantPriceListener paramsListener) {
        AddTenantPriceTyFragment fragment = new AddTenantPriceTyFragment();
        fragment.setPriceModel(priceModel, pricingType);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tenant_price_ty;
    }

    @Override
    protected void initView() {
        // Every view must be bound before initData runs, because initData dereferences these
        // fields right away.
        tyPriceEt = findViewById(R.id.ty_price_et);
        tyYjPriceEt = findViewById(R.id.ty_yj_price_et);
        tenantDepositOneTv = findViewById(R.id.tenant_deposit_one_tv);
        tenantDepositTwoTv = findViewById(R.id.tenant_deposit_two_tv);
        tenantDepositThereTv = findViewById(R.id.tenant_deposit_there_tv);
        tenantDepositFourTv = findViewById(R.id.tenant_deposit_four_tv);
        tyTimeTv = findViewById(R.id.ty_time_tv);
        tyPersonTv = findViewById(R.id.ty_person_tv);
        djjlTv = findViewById(R.id.djjl_tv);
        jjjlLl = findViewById(R.id.jjjl_ll);
        jjjlTv = findViewById(R.id.jjjl_tv);

        tyRv = findViewById(R.id.ty_rv);
        tyUpDownRv = findViewById(R.id.ty_up_down_rv);
        tyRemark = findViewById(R.id.ty_remark);
        tyContentTv = findViewById(R.id.ty_content_tv);
        tvSave = findViewById(R.id.tv_save);
        tvNext = findViewById(R.id.tv_next);
        initData();
    }

    @Override
    public void onClick(View view) {
        // The first two deposit buttons derive the deposit from the rent, so they refuse to act on
        // an empty rent field. The fixed 1000 and 2000 buttons need no rent and skip the check.
        switch (view.getId()) {
            case R.id.tenant_deposit_one_tv:
                if (TextUtils.isEmpty(tyPriceEt.getText().toString())) {
                    ToasterUtils.show("请输入房源定价");
                    return;
                }
                clickSelectDeposit(0);
                break;
            case R.id.tenant_deposit_two_tv:
                if (TextUtils.isEmpty(tyPriceEt.getText().toString())) {
                    ToasterUtils.show("请输入房源定价");
                    return;
                }
                clickSelectDeposit(1);
                break;
            case R.id.tenant_deposit_there_tv:
                clickSelectDeposit(2);

                break;
            case R.id.tenant_deposit_four_tv:
                clickSelectDeposit(3);

                break;
            case R.id.tv_next:
                if (checkRequired()) {
                    addPricing();
                }

                break;
            // The two record headers act as tabs; the price-reduction tab listens on its whole row
            // container rather than on its text view.
            case R.id.djjl_tv:
                setJlTextList(0);
                break;
            case R.id.jjjl_ll:
                setJlTextList(1);
                break;
        }
    }


    @Override
    public void initData() {
        // The list order is significant: index 0 is the base-price header and index 1 is the
        // price-reduction header, matching the positions that setJlTextList compares against.
        jlTextList.clear();
        jlTextList.add(djjlTv);
        jlTextList.add(jjjlTv);


        // Bolds the first header so the initial look matches tab 0, whose list is the one shown by
        // default.
        djjlTv.getPaint().setFakeBoldText(true);

        tyAdapter = new AddTenantPriceTyAdapter(R.layout.adapter_add_tenant_price_ty_item, history);
        tyRv.setLayoutManager(new LinearLayoutManager(proConText));
        tyRv.setAdapter(tyAdapter);


        tyUpDownAdapter = new AddTenantPriceTyUpDownAdapter(R.layout.adapter_add_tenant_price_ty_jj_item, recordVOList);
        tyUpDownRv.setLayoutManager(new LinearLayoutManager(proConText));
        tyUpDownRv.setAdapter(tyUpDownAdapter);

        setOnclickListeners(this, tenantDepositOneTv, tenantDepositTwoTv, tenantDepositThereTv, tenantDepositFourTv, tvNext, djjlTv, jjjlLl);

        // Each entry's index equals its type value, and both clickSelectDeposit and the highlight
        // checks in DepositOnSelectListener depend on that; index 0 is the "no default" entry,
        // which no button selects.
        payTypeListDep.add(new PayType(0, "不默认", false));
        payTypeListDep.add(new PayType(1, "押1", false));
        payTypeListDep.add(new PayType(2, "押2", false));
        payTypeListDep.add(new PayType(3, "1000", false));
        payTypeListDep.add(new PayType(4, "2000", false));

        // Restricts both amount fields to decimal numbers, so the parsing below normally sees
        // numeric text.
        tyPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tyYjPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (tenantAddPriceModel != null) {
            TenantAddPriceChildModel priceChildModel = tenantAddPriceModel.getUnifyVO();
            if (priceChildModel != null) {
                if (pricingType == 1) {//首设
                    if (priceChildModel.getRoomPricing() != null) {
                        // Parses the stored string, falling back to 0 when it cannot be read, and
                        // formats the value with roundOne at 2 digits. An absent value clears the
                        // field instead.
                        tyPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(priceChildModel.getRoomPricing(), 0)), 2));
                    } else {
                        tyPriceEt.setText("");
                    }
                    if (priceChildModel.getDepositMoney() != null) {
                        tyYjPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(priceChildModel.getDepositMoney(), 0)), 2));
                    } else {
                        tyYjPriceEt.setText("");
                    }
                    if (priceChildModel.getCreateTime() != null) {
                        tyTimeTv.setText(priceChildModel.getCreateTime());
                    } else {
                        tyTimeTv.setText("");
                    }
                    if (priceChildModel.getCreaterName() != null) {
                        tyPersonTv.setText(priceChildModel.getCreaterName());
                    } else {
                        tyPersonTv.setText("");
                    }
                } else if (pricingType == 2) {//调整
                    // For an adjustment the old values are not loaded; instead the time becomes
                    // today's date and the person is the name stored under the preference key
                    // "userName".
                    Calendar calendar = Calendar.getInstance(); //当前日期
                    tyTimeTv.setText(getTime(calendar.getTime()));
                    tyPersonTv.setText(PreferencesUtils.getString(proConText, "userName"));
                }
            } else {
                // With no unified record at all, the form is treated like an adjustment and
                // stamped with today and the current user.
                Calendar calendar = Calendar.getInstance(); //当前日期
                tyTimeTv.setText(getTime(calendar.getTime()));
                tyPersonTv.setText(PreferencesUtils.getString(proConText, "userName"));
            }

            // The list is replaced only when the model has at least one entry; otherwise it keeps
            // its current contents, which start out empty.
            if (tenantAddPriceModel.getHistory() != null && tenantAddPriceModel.getHistory().size() > 0) {
                tyAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                history.clear();
                history.addAll(tenantAddPriceModel.getHistory());
                tyAdapter.notifyDataSetChanged();
            }
            if (tenantAddPriceModel.getRecordList() != null && tenantAddPriceModel.getRecordList().size() > 0) {
                tyUpDownAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                recordVOList.clear();
                recordVOList.addAll(tenantAddPriceModel.getRecordList());
                tyUpDownAdapter.notifyDataSetChanged();
            }
            tyContentTv.setText(getContent());
        }
        // When focus leaves the rent field, its text is reparsed and reformatted, so empty or
        // unreadable text turns into the formatted fallback of 0.
        tyPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    tyPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(tyPriceEt.getText().toString(), 0)), 2));
                }
            }
        });
        tyYjPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    tyYjPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(tyYjPriceEt.getText().toString(), 0)), 2));
                }
            }
        });
    }

    /**
     * Formats the date as year-month-day using the device's default locale and time zone.
     */
    private String getTime(Date date) {
        //格式化日期为 yyyy-MM-dd
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Records the chosen type, turns the matching button green with white text and outlines the
     * other three; a type-0 selection would clear all four highlights and change no text. It then
     * fills the deposit: type 1 copies the rent, type 2 doubles it, and types 3 and 4 write fixed
     * amounts.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> DepositOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType payType) {
            defaultDeposit = payType.getType();

            tenantDepositOneTv.setBackgroundResource(payTypeListDep.get(1).getType() == payType.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositTwoTv.setBackgroundResource(payTypeListDep.get(2).getType() == payType.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositThereTv.setBackgroundResource(payTypeListDep.get(3).getType() == payType.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositFourTv.setBackgroundResource(payTypeListDep.get(4).getType() == payType.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositOneTv.setTextColor(Color.parseColor(payTypeListDep.get(1).getType() == payType.getType() ? "#ffffff" : "#526663"));
            tenantDepositTwoTv.setTextColor(Color.parseColor(payTypeListDep.get(2).getType() == payType.getType() ? "#ffffff" : "#526663"));
            tenantDepositThereTv.setTextColor(Color.parseColor(payTypeListDep.get(3).getType() == payType.getType() ? "#ffffff" : "#526663"));
            tenantDepositFourTv.setTextColor(Color.parseColor(payTypeListDep.get(4).getType() == payType.getType() ? "#ffffff" : "#526663"));
            if (defaultDeposit == 1) {
                // There is no empty check here because the onClick guard already blocks an empty
                // rent on this path; an unreadable rent still becomes the fallback of 0.
                tyYjPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(tyPriceEt.getText().toString(), 0)), 2));
            } else if (defaultDeposit == 2) {
                if (!TextUtils.isEmpty(tyPriceEt.getText().toString())) {
                    // Example: a rent of "1500" gives 1500 × 2 = 3000, which is then formatted by
                    // roundOne to 2 digits.
                    Double rentDepositDouble = ConvertUtil.convertToDouble(tyPriceEt.getText().toString(), 0) * 2;
                    tyYjPriceEt.setText(ConvertUtil.roundOne(rentDepositDouble, 2));
                }
            } else if (defaultDeposit == 3) {
                tyYjPriceEt.setText("1000");
            } else if (defaultDeposit == 4) {
                tyYjPriceEt.setText("2000");
            }
        }
    };

    private List<PayType> payTypeListDep = new ArrayList<>();
    /**
     * The last deposit type chosen, or 0 when none has been picked yet; the save request does not
     * send it.
     */
    private int defaultDeposit = 0;


    /**
     * 选择押金
     */
    @Override
    public void clickSelectDeposit(int position) {
        // Maps button positions 0 to 3 onto list indexes 1 to 4, skipping the "no default" entry;
        // any other position falls back to index 1. The listener is invoked directly, so no wheel
        // dialog is shown.
        WheelSelectOneDialog.OnSelectListener listener = DepositOnSelectListener;
        List select = payTypeListDep;
        int pos = 1;
        switch (position) {
            case 0:
                pos = 1;
                break;
            case 1:
                pos = 2;
                break;
            case 2:
                pos = 3;
                break;
            case 3:
                pos = 4;
                break;
        }
        listener.selected((PayType) select.get(pos));
    }


    /**
     * 保存定价
     */
    @Override
    public void addPricing() {
        // Without a model there is no room id to send, so the method returns silently with no
        // message.
        if (tenantAddPriceModel == null) {
            return;
        }
        // Business type 2 and pricing type 1 are always sent as constants, whatever
        // this.pricingType holds. Both amounts are sent as the raw text of their fields, so a
        // field left empty is sent as empty text.
        TenantAddPriceModel.ResultDTO resultDTO = new TenantAddPriceModel.ResultDTO();
        resultDTO.setBusinessType(2);
        resultDTO.setDepositMoney(tyYjPriceEt.getText().toString());
        resultDTO.setPricingType(1);
        resultDTO.setRoomId(tenantAddPriceModel.getRoomId());
        resultDTO.setRoomPricing(tyPriceEt.getText().toString());

        // Before shows a progress dialog and Finished removes it, with the success or failure
        // handler running in between.
        HttpUtils.post(proConText, HttpUrlW.addPricing(), new Gson().toJson(resultDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("保存定价 = " + s);
                // A null result means the response body could not be parsed into CommonWorkResult.
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown whatever the code is; only code "200", compared as
                // a string, goes on to close the flow.
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    PriceResultModel priceResultModel = new PriceResultModel();
                    // The amount reported back is reparsed from the rent field at response time,
                    // not taken from the server reply.
                    priceResultModel.setPricingMoney(ConvertUtil.convertToDouble(tyPriceEt.getText().toString(), 0));
                    priceResultModel.setPricingType(1);
                    // The "finish" event names the hosting activity, and the listener's
                    // endActivity receives it to end that screen.
                    EventBusModel eventBusModel = new EventBusModel("finish", "AddTenantPriceActivity", priceResultModel);
                    // paramsListener is set only through newInstance or setParamsListener.
                    if (paramsListener != null) {
                        paramsListener.endActivity(eventBusModel);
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

    /**
     * 保存校验
     */
    @Override
    public boolean checkRequired() {
        // Only the rent is required; an empty deposit still passes and is saved as empty text.
        if (TextUtils.isEmpty(tyPriceEt.getText().toString())) {
            ToasterUtils.show("请输入房源定价");
            return false;
        }
        return true;
    }

    /**
     * 租客提示
     */
    private SpannableStringBuilder getContent() {
        // Builds the hint as two spans: a darker label followed by a lighter body text.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("提示：", "#5C6665"),
                new TextColorPair("每次定价很麻烦，可到PC端“偏好设置”中设置租客，一旦退房就恢复上次定价。", "#8A9997"));
    }


    private List<TextView> jlTextList = new ArrayList<>();

    /**
     * Bolds and darkens the header at the given index and greys the other one, then shows only
     * that tab's list; a position other than 0 or 1 restyles the headers but leaves both lists as
     * they are.
     */
    private void setJlTextList(int position) {
        for (int i = 0; i < jlTextList.size(); i++) {
            jlTextList.get(i).setTextColor(Color.parseColor(i == position ? "#00332E" : "#5C6665"));
            jlTextList.get(i).getPaint().setFakeBoldText(i == position);
        }
        if (position == 0) {
            tyRv.setVisibility(View.VISIBLE);
            tyUpDownRv.setVisibility(View.GONE);
        } else if (position == 1) {
            tyRv.setVisibility(View.GONE);
            tyUpDownRv.setVisibility(View.VISIBLE);
        }
    }
}
