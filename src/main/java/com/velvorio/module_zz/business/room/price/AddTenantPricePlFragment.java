/*
 * Batch price adjustment screen: the user picks housing-resource cities, then stores in those
 * cities, then rise or fall and either a fixed amount or a percentage, and submits one request
 * that changes every selected store. The chosen cities and stores live in modelCity. Any change of
 * cities through setResourceCity clears the chosen stores, so stores must be picked again. Each
 * multi-select picker first fetches its options from the server, then opens with the current
 * selection, and its save listener hands the result back to setResourceCity or setResourceStore.
 * The Next button runs checkRequired, then adjustPricing, and a "200" response asks the host
 * listener to end the activity.
 */
package com.velvorio.module_zz.business.room.price;

import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantPriceListener;
import com.velvorio.listeners.ResourceCitySaveListener;
import com.velvorio.listeners.ResourceStoreSaveListener;
import com.velvorio.listeners.TextAllShowListener;
import com.velvorio.module_all.dialog.ResourceAllDialog;
import com.velvorio.module_all.dialog.ResourceCityPricePlDialog;
import com.velvorio.module_all.dialog.ResourceStorePricePlDialog;
import com.velvorio.module_all.dialog.SelectCityDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.AddTenantPricePlFragmentController;
import com.velvorio.module_zz.model.AddTenantPricePlCityModel;
import com.velvorio.module_zz.model.CityPayModel;
import com.velvorio.module_zz.model.CityStoreVO;
import com.velvorio.module_zz.model.CityStoreVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.HousingResourceCity;
import com.velvorio.module_zz.model.HousingResourceStore;
import com.velvorio.module_zz.model.StoreVO;
import com.velvorio.module_zz.model.TenantAddPriceModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：批量调价
 */
public class AddTenantPricePlFragment extends BaseFragment implements View.OnClickListener, AddTenantPricePlFragmentController {
    /**
     * Tapping plCityLl or plDmLl opens the city or store picker, and plCityTv and plDmTv show the
     * chosen names joined by "、".
     */
    private LinearLayout plCityLl;
    /**
     * Rise and fall toggles; roundTextViewList keeps them in that order, so a toggle's index is
     * the rise value sent to the server.
     */
    private RoundTextView plSzRt;
    private LinearLayout plGdLl;
    /**
     * Only the input that matches isShow is checked and submitted: plGdEt for a fixed amount,
     * plBfEt for a percentage.
     */
    private EditText plGdEt;
    private LinearLayout plBfLl;
    private TextView plContentTv;
    private TextView tvSave;
    private TextView tvNext;
    private TextView plCityTv;
    private EditText plBfEt;
    /**
     * Radio-style icons that setIsLook swaps to mark which pricing mode is active.
     */
    private ImageView plBfIv;
    private ImageView plGdIv;

    private LinearLayout plDmLl;
    private RoundTextView plXtRt;
    private TextView plDmTv;
    /**
     * Called only after a successful submit; it may be null, and the submit callback checks for
     * that.
     */
    private AddTenantPriceListener paramsListener;
    /**
     * "View all" rows, shown only while the joined names overflow their text view; tapping one
     * shows the full text in ResourceAllDialog.
     */
    private RelativeLayout rlCityAll;
    private RelativeLayout rlStoreAll;
    private TextView tvCityAll;
    private TextView tvStoreAll;
    private LinearLayout llResourceCityInner;
    private LinearLayout llResourceStoreInner;

    /**
     * Set from newInstance.
     */
    public void setParamsListener(AddTenantPriceListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Set from newInstance and kept in a plain field, not in the arguments Bundle.
     */
    public void setPriceModel(TenantAddPriceModel.DataDTO priceModel) {
        this.tenantAddPriceModel = priceModel;
    }

    /**
     * "yes" means fixed amount and "no" means percentage, and checkRequired and adjustPricing
     * compare it as a string; it starts in fixed-amount mode.
     */
    private String isShow = "yes";
    /**
     * 0 涨 1 降
     */
    private int rise = 0;


    /**
     * Creates the fragment and passes the price model and the end-of-flow listener through
     * setters.
     */
    public static AddTenantPricePlFragment newInstance(TenantAddPriceModel.DataDTO priceModel, AddTenantPriceListener goDistributionUser) {
        AddTenantPricePlFragment fragment = new AddTenantPricePlFragment();
        fragment.setPriceModel(priceModel);
        fragment.setParamsListener(goDistributionUser);
        return fragment;
    }

    /**
     * Holds the chosen cities and stores and is made fresh in initData; the setters store null
     * instead of an empty list, so checkRequired's null checks also catch an empty choice.
     */
    private AddTenantPricePlCityModel modelCity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_tenant_price_pl;
    }

    private TenantAddPriceModel.DataDTO tenantAddPriceModel = null;

    @Override
    protected void initView() {
        plCityLl = (LinearLayout) findViewById(R.id.pl_city_ll);
        llResourceCityInner = (LinearLayout) findViewById(R.id.ll_resource_city_inner);
        plCityTv = (TextView) findViewById(R.id.pl_city_tv);
        rlCityAll = (RelativeLayout) findViewById(R.id.rl_city_all);
        tvCityAll = (TextView) findViewById(R.id.tv_city_all);
        plDmLl = (LinearLayout) findViewById(R.id.pl_dm_ll);
        llResourceStoreInner = (LinearLayout) findViewById(R.id.ll_resource_store_inner);
        plDmTv = (TextView) findViewById(R.id.pl_dm_tv);
        rlStoreAll = (RelativeLayout) findViewById(R.id.rl_store_all);
        tvStoreAll = (TextView) findViewById(R.id.tv_store_all);
        plSzRt = (RoundTextView) findViewById(R.id.pl_sz_rt);
        plXtRt = (RoundTextView) findViewById(R.id.pl_xt_rt);
        plGdLl = (LinearLayout) findViewById(R.id.pl_gd_ll);
        plGdIv = (ImageView) findViewById(R.id.pl_gd_iv);
        plGdEt = (EditText) findViewById(R.id.pl_gd_et);
        plBfLl = (LinearLayout) findViewById(R.id.pl_bf_ll);
        plBfIv = (ImageView) findViewById(R.id.pl_bf_iv);
        plBfEt = (EditText) findViewById(R.id.pl_bf_et);
        plContentTv = (TextView) findViewById(R.id.pl_content_tv);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvNext = (TextView) findViewById(R.id.tv_next);
        setOnclickListeners(this, plCityLl, plDmLl, rlCityAll, rlStoreAll, plSzRt, plXtRt, plGdLl, plBfLl, tvNext);
        // Must run after the lookups above, because initData fills roundTextViewList and sets
        // input types on these views.
        initData();
    }

    @Override
    public void onClick(View view) {
        // setIsLook(1) selects fixed amount and setIsLook(0) selects percentage, which is the
        // reverse of the type number that adjustPricing sends.
        switch (view.getId()) {
            case R.id.pl_city_ll:
                // A flag of 0 opens the picker; setResourceCity uses flag 1 to refresh stores
                // without opening the dialog.
                showResourceCityDialog(0);
                break;
            case R.id.pl_dm_ll:
                showResourceStoreDialog(0);
                break;
            case R.id.rl_city_all:
                // Shows the full joined city text, which the single-line view may cut off.
                new ResourceAllDialog("可查看房源城市", plCityTv.getText().toString())
                        .show(getChildFragmentManager(), "ResourceAllDialog");
                break;
            case R.id.rl_store_all:
                new ResourceAllDialog("可查看房源店面", plDmTv.getText().toString())
                        .show(getChildFragmentManager(), "ResourceAllDialog");
                break;
            case R.id.pl_sz_rt:
                setRoundTextView(0);
                break;
            case R.id.pl_xt_rt:
                setRoundTextView(1);
                break;
            case R.id.pl_gd_ll:
                setIsLook(1);
                break;
            case R.id.pl_bf_ll:
                setIsLook(0);
                break;
            case R.id.tv_next:
                // Submits only when cities, stores and the active input are all filled.
                if (checkRequired()) {
                    adjustPricing();
                }
                break;
        }
    }

    @Override
    public void initData() {
        // A fresh model means nothing is chosen yet, so checkRequired fails until the user picks
        // both cities and stores.
        modelCity = new AddTenantPricePlCityModel();
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(plSzRt);
        roundTextViewList.add(plXtRt);
        // Allows only digits and a decimal point, with no sign, so the direction of the change
        // comes only from rise.
        plGdEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        plBfEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A hint with a darker label followed by a lighter explanation.
        SpannableStringBuilder builder = getContent();
        plContentTv.setText(builder);

        setTextChangeListeners();

    }

    @Override
    public void setIsLook(int isSh) {
        // A value of 1 selects fixed amount and any other value selects percentage; the selected
        // mode's icon gets room_to_be_g and the other gets room_to_be_u.
        if (isSh == 1) {
            isShow = "yes";
            plGdIv.setImageResource(R.mipmap.room_to_be_g);
            plBfIv.setImageResource(R.mipmap.room_to_be_u);
        } else {
            isShow = "no";
            plBfIv.setImageResource(R.mipmap.room_to_be_g);
            plGdIv.setImageResource(R.mipmap.room_to_be_u);
        }
    }

    private List<RoundTextView> roundTextViewList;

    @Override
    public void setRoundTextView(int isSh) {
        // Example: setRoundTextView(1) sets rise to 1 (fall); plXtRt at index 1 gets the selected
        // colors and plSzRt at index 0 the unselected ones.
        rise = isSh;
        for (int i = 0; i < roundTextViewList.size(); i++) {
            RoundTextView view = roundTextViewList.get(i);
            // The selected colors go on the index that equals isSh and the unselected colors on
            // every other index.
            view.getDelegate().setBackgroundColor(Color.parseColor(i == isSh ? "#3665C0" : "#F7F8FA"));
            view.setTextColor(Color.parseColor(i == isSh ? "#ffffff" : "#293332"));
        }
    }

    @Override
    public void showResourceCityDialog(int flag) {
        // The flag argument plays no part here; every successful non-empty fetch opens the picker.
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getResourceCity(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CityPayModel cityPayModel = GsonUtils.parseFromJson(response, CityPayModel.class);
                // A code other than "200" shows the server message and leaves the current
                // selection as it is.
                if (!TextUtils.equals(cityPayModel.getCode(), "200")) {
                    ToasterUtils.show(cityPayModel.getMessage());
                    return;
                }
                // With no cities, setResourceCity(null) also clears the stores, and no dialog
                // opens.
                if (cityPayModel.getData() == null || cityPayModel.getData().size() == 0) {
                    setResourceCity(null);
                    return;
                }
                // The response groups cities under outer entries, and this loop flattens the inner
                // lists into one; groups of 2 and 3 cities give a list of 5.
                List<CityPayModel.DataBeanX.DataBean> data = new ArrayList<>();
                for (int i = 0; i < cityPayModel.getData().size(); i++) {
                    data.addAll(cityPayModel.getData().get(i).getData());
                }
                if (data.size() == 0) {
                    setResourceCity(null);
                    return;
                }
                // Passes the current selection so the dialog can open with it pre-checked; saving
                // goes through citySaveListener to setResourceCity.
                new ResourceCityPricePlDialog(data, citySaveListener, modelCity.getHousingResourceCities()).show(getChildFragmentManager(),
                        "ResourceCityPricePlDialog");
            }

            @Override
            public void Before() {
                // Before and Finished open and close the progress dialog around each request.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void showResourceStoreDialog(int flag) {
        // Does nothing until cities are chosen; the pid URL parameter carries the id of every
        // chosen city.
        if (modelCity.getHousingResourceCities() == null || modelCity.getHousingResourceCities().size() == 0) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < modelCity.getHousingResourceCities().size(); i++) {
            ids.add(modelCity.getHousingResourceCities().get(i).getCityId());
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putUrlParams("pid", ids);
        HttpUtils.get(proConText, HttpUrl.getResourceStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CityStoreVOModel cityPayModel = GsonUtils.parseFromJson(response, CityStoreVOModel.class);
                // A response that cannot be parsed gives null, which is reported instead of read.
                if (cityPayModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(cityPayModel.getCode())) {
                    ToasterUtils.show(cityPayModel.getMessage());
                    return;
                }
                // A null data list clears the store selection; an empty list reaches the size
                // check below.
                if (cityPayModel.getData() == null) {
                    setResourceStore(null);
                    return;
                }
                List<CityStoreVO> cityStoreVOList = new ArrayList<>();
                cityStoreVOList.clear();
                cityStoreVOList.addAll(cityPayModel.getData());

                List<StoreVO> storeVOList = new ArrayList<>();
                for (int i = 0; i < cityStoreVOList.size(); i++) {
                    CityStoreVO cityStoreVO = cityStoreVOList.get(i);
                    // Skips null city entries and null store lists while flattening every city's
                    // stores into one list.
                    if (cityStoreVO != null && cityStoreVO.getList() != null) {
                        storeVOList.addAll(cityStoreVO.getList());
                    }
                }
                // When the chosen cities have no stores, the store selection is cleared; this runs
                // for both flags and is the only state change a flag 1 call makes.
                if (storeVOList.size() == 0) {
                    setResourceStore(null);
                    return;
                }
                // Flag 1 is a refresh only, so it stops here without opening the dialog.
                if (flag == 1) {
                    return;
                }
                // Passes the current store selection for pre-checking; saving goes through
                // storeSaveListener to setResourceStore.
                new ResourceStorePricePlDialog(storeVOList, storeSaveListener,
                        modelCity.getHousingResourceStores()).show(getChildFragmentManager(),
                        "ResourceStorePricePlDialog");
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
    public void setResourceCity(List<HousingResourceCity> list) {
        modelCity.setHousingResourceCities(list);
        StringBuilder resourceCity = new StringBuilder();
        plCityTv.setText("");
        if (list == null || list.size() == 0) {
            // Turns an empty list into null so that checkRequired treats it as nothing chosen, and
            // clears stores as well.
            modelCity.setHousingResourceCities(null);
            setResourceStore(null);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                resourceCity.append("、");
            }
            resourceCity.append(list.get(i).getName());
        }
        Logger.d("resourcecity===" + resourceCity.toString());
        plCityTv.setText(resourceCity.toString());
        // Refreshes stores for the new cities without showing the picker, then clears the store
        // selection at once, so stores picked for the old cities never stay in place.
        showResourceStoreDialog(1);
        setResourceStore(null);

    }

    @Override
    public void setResourceStore(List<HousingResourceStore> list) {
        // Works like setResourceCity, but for stores, and without the follow-up fetch.
        modelCity.setHousingResourceStores(list);
        StringBuilder resourceCity = new StringBuilder();
        plDmTv.setText("");
        if (list == null || list.size() == 0) {
            // Turns an empty list into null so the store check in checkRequired fails.
            modelCity.setHousingResourceStores(null);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                resourceCity.append("、");
            }
            resourceCity.append(list.get(i).getName());
        }
        plDmTv.setText(resourceCity.toString());
    }

    @Override
    public void setTextChangeListeners() {
        // Each listener reports whether its text view's content overflows, and the matching "view
        // all" row is visible only while it does.
        new TextAllShowListener(plCityTv) {
            @Override
            public void isOverShowed(boolean isOverlayout) {
                rlCityAll.setVisibility(isOverlayout ? View.VISIBLE : View.GONE);
            }
        };
        new TextAllShowListener(plDmTv) {
            @Override
            public void isOverShowed(boolean isOverlayout) {
                rlStoreAll.setVisibility(isOverlayout ? View.VISIBLE : View.GONE);
            }
        };
    }

    @Override
    public void adjustPricing() {
        // Builds the body from the current state: businessType 2, rise 0 or 1, type 0 with the
        // fixed amount or 1 with the percentage, and the id of every chosen store.
        AddTenantPricePlCityModel.ResultData dataDTO = new AddTenantPricePlCityModel.ResultData();
        dataDTO.setBusinessType(2);
        dataDTO.setRise(rise);
        if (isShow.equals("yes")) {
            dataDTO.setType(0);
            // The amount is sent as the raw input string, with no parsing.
            dataDTO.setRoomPricing(plGdEt.getText().toString());
        } else {
            dataDTO.setType(1);
            dataDTO.setRoomPricing(plBfEt.getText().toString());
        }
        List<String> ids = new ArrayList<>();
        // Reads the store list without a null check, so this method depends on checkRequired
        // having passed first.
        for (int i = 0; i < modelCity.getHousingResourceStores().size(); i++) {
            ids.add(modelCity.getHousingResourceStores().get(i).getStoreId());
        }

        dataDTO.setStoreId(ids);


        // The body is dataDTO converted to JSON by Gson, so the model's field names become the
        // request keys.
        HttpUtils.post(proConText, HttpUrlW.adjustPricing(), new Gson().toJson(dataDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("批量调价 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown on both success and failure.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // Only code "200" ends the flow; the event names the hosting activity and a
                    // finish-all action for the listener to act on.
                    EventBusModel eventBusModel = new EventBusModel("finishAll", "AddTenantPriceActivity");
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

    @Override
    public boolean checkRequired() {
        // Checks cities, then stores, then the active input, and shows a toast for the first
        // missing one; it checks only presence, so an amount of "0" passes.
        if (modelCity.getHousingResourceCities() == null) {
            ToasterUtils.show("请选择城市");
            return false;
        }
        if (modelCity.getHousingResourceStores() == null) {
            ToasterUtils.show("请选择店面");
            return false;
        }
        if (isShow.equals("yes")) {
            if (TextUtils.isEmpty(plGdEt.getText().toString())) {
                ToasterUtils.show("请输入金额");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(plBfEt.getText().toString())) {
                ToasterUtils.show("请输入百分比");
                return false;
            }
        }
        return true;
    }

    private SpannableStringBuilder getContent() {
        // Two colored parts joined by TextStringUtils into one spannable: a darker label and a
        // lighter body.
        TextColorPair textColorPair = new TextColorPair("提示：", "#5C6665");
        TextColorPair textColorPair1 = new TextColorPair("此功能只对已定价的房间进行价格调整，没有定价的不会编号，固定金额与百分比只能选择其中一项。", "#8A9997");
        SpannableStringBuilder builder2 = TextStringUtils.getForegroundColorSpan(textColorPair, textColorPair1);
        return builder2;
    }


    /**
     * State for the single-choice wheel pickers below, kept apart from modelCity: cityID and
     * cityDmID hold the chosen ids, and cityData and cityDmData hold the fetched options.
     */
    private String cityID = "";
    private List<AddTenantPricePlCityModel.DataDTO> cityData = null;
    private List<AddTenantPricePlCityModel.DataDTO> cityDmData = null;
    private String cityDmID = "";

    @Override
    public void getStoreCity() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.getStoreCity(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取店面所在城市 = " + s);

                AddTenantPricePlCityModel model = GsonUtils.parseFromJson(s, AddTenantPricePlCityModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (model.getData() == null || model.getData().size() == 0) {
                    ToasterUtils.show("暂无城市可选");
                    return;
                }
                cityData = model.getData();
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
    public void selectCity() {

        SelectCityDialog selectCityDialog = new SelectCityDialog(cityOnSelectListener, "请选择城市");
        selectCityDialog.show(getChildFragmentManager(), "SelectCityDialog");
        selectCityDialog.setData(cityData, cityData.size() / 2);

    }

    /**
     * Saves the chosen id in cityID and writes the name straight into plCityTv, leaving modelCity
     * untouched.
     */
    WheelSelectOneDialog.OnSelectListener<AddTenantPricePlCityModel.DataDTO> cityOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AddTenantPricePlCityModel.DataDTO>() {
        @Override
        public void selected(AddTenantPricePlCityModel.DataDTO city) {
            cityID = city.getId();
            plCityTv.setText(city.getName());
        }
    };

    /**
     * Saves the chosen id in cityDmID and writes the name into plDmTv, again leaving modelCity
     * untouched.
     */
    WheelSelectOneDialog.OnSelectListener<AddTenantPricePlCityModel.DataDTO> cityDmOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AddTenantPricePlCityModel.DataDTO>() {
        @Override
        public void selected(AddTenantPricePlCityModel.DataDTO city) {
            cityDmID = city.getId();
            plDmTv.setText(city.getName());
        }
    };

    @Override
    public void getStore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cityId", cityID);
        HttpUtils.get(proConText, HttpUrlW.getStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取店面 = " + s);

                AddTenantPricePlCityModel model = GsonUtils.parseFromJson(s, AddTenantPricePlCityModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (model.getData() == null || model.getData().size() == 0) {
                    ToasterUtils.show("暂无城市可选");
                    return;
                }
                cityDmData = model.getData();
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
    public void selectDmCity() {

        SelectCityDialog selectCityDialog = new SelectCityDialog(cityDmOnSelectListener, "请选择店面");
        selectCityDialog.show(getChildFragmentManager(), "SelectCityDialog");
        selectCityDialog.setData(cityDmData, cityDmData.size() / 2);

    }

    /**
     * Passes the city picker's saved list to setResourceCity, which also resets the stores.
     */
    ResourceCitySaveListener citySaveListener = new ResourceCitySaveListener() {
        @Override
        public void onCitysSave(List<HousingResourceCity> housingResourceStoreList) {
            setResourceCity(housingResourceStoreList);
        }
    };

    /**
     * Passes the store picker's saved list to setResourceStore.
     */
    ResourceStoreSaveListener storeSaveListener = new ResourceStoreSaveListener() {
        @Override
        public void onStoresSave(List<HousingResourceStore> housingResourceStoreList) {
            setResourceStore(housingResourceStoreList);
        }
    };
}
