/*
 * Shows and edits the "other information" step of a landlord listing form: a list of chosen
 * configuration goods and a free-text remark of up to 300 characters. One factory passes an
 * AllLandlordSetting and the other an AllLandlordDetailsSetting. In the second case initView
 * builds the settings object by converting through JSON, then pre-fills the goods names and
 * remark. The shared selectedPeiZhiList is seeded from settings, replaced by the goods dialog's
 * callback, and handed out by retureParam as the house configs. The business type must be set
 * before initView runs, because initView compares it to choose a read-only mode, and the save
 * click checks it again.
 */
package com.velvorio.module_all.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LandlordParamsListener;
import com.velvorio.module_all.bean.AllLandlordDetailsSetting;
import com.velvorio.module_all.bean.AllLandlordSetting;
import com.velvorio.module_all.bean.RoomSettingBean;
import com.velvorio.module_all.dialog.AddRoomPeizhiDialog;
import com.velvorio.module_all.event.SaveLandlordEvent;
import com.velvorio.module_all.listeners.OtherInfoFragmentConttroller;
import com.velvorio.module_all.model.AddOtherParams;
import com.velvorio.module_all.model.LandlordSettings;
import com.velvorio.module_all.model.OtherInfoParam;
import com.velvorio.module_zz.model.ChildOptionsModel;
import com.velvorio.module_zz.model.HousingGoodsVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MBUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment also implements its own controller interface, so calls made through the controller
 * field end up in this class's own methods.
 */
public class OtherInfoFragment extends BaseFragment implements OtherInfoFragmentConttroller, View.OnClickListener {
    /**
     * Assigned to this in initView, so it is null until the view is initialised.
     */
    private OtherInfoFragmentConttroller conttroller;
    private TextView tvSave, tvBefore;
    private LandlordParamsListener paramsListener;
    private LinearLayout ll_peizhi_add, llPayAdd, llPayDefault;
    private EditText etMsg;
    /**
     * A string code compared against a fixed set of values in initView and on save; it is also
     * kept in the saved instance state.
     */
    private String businessType;
    private RoundTextView tvPeiZhi;

    public void setParamsListener(LandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setHtype(int hType) {
        this.hType = hType;
    }

    private int hType = 1;

    public void setEditorVO(AllLandlordDetailsSetting editorVO) {
        this.editorVO = editorVO;
    }

    /**
     * Source data for the editing path; it is read only when settings is still null in initView.
     */
    private AllLandlordDetailsSetting editorVO;

    public void setSettings(AllLandlordSetting settings) {
        this.settings = settings;
    }

    /**
     * The object initView reads for pre-filling; onSaveInstanceState stores it as JSON and
     * onCreate restores it.
     */
    private AllLandlordSetting settings;

    /**
     * Builds the fragment from a settings object; editorVO stays null, so initView uses these
     * settings directly.
     */
    public static OtherInfoFragment newInstance(AllLandlordSetting settings, LandlordParamsListener paramsListener, String bType) {
        OtherInfoFragment baseInfoFragment = new OtherInfoFragment();
        baseInfoFragment.setSettings(settings);
        baseInfoFragment.setParamsListener(paramsListener);
        baseInfoFragment.setBusinessType(bType);
        return baseInfoFragment;
    }

    /**
     * Builds the fragment from editor details; initView later derives settings from them.
     */
    public static OtherInfoFragment newInstance(AllLandlordDetailsSetting editorVO, LandlordParamsListener paramsListener, String bType) {
        OtherInfoFragment baseInfoFragment = new OtherInfoFragment();
        baseInfoFragment.setEditorVO(editorVO);
        baseInfoFragment.setParamsListener(paramsListener);
        baseInfoFragment.setBusinessType(bType);
        return baseInfoFragment;
    }

    @Override
    protected void initView() {
        // The Gson round trip copies every field of editorVO whose JSON name matches a field of
        // AllLandlordSetting; other fields are dropped.
        if (settings == null) {
            settings = new Gson().fromJson(new Gson().toJson(editorVO), AllLandlordSetting.class);
        }
        // Registration lets the @Subscribe method receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        conttroller = this;
        tvSave = findViewById(R.id.tv_save);
        tvLength = findViewById(R.id.tv_length);
        tvBefore = findViewById(R.id.tv_before);
        tvPeiZhi = findViewById(R.id.tvPeiZhi);
        llPayAdd = findViewById(R.id.ll_pay_add);
        llPayDefault = findViewById(R.id.ll_pay_default);
        ll_peizhi_add = findViewById(R.id.ll_peizhi_add);
        etMsg = findViewById(R.id.et_msg);
        LinearLayout ll_root = findViewById(R.id.ll_root);
        // For these business type codes, every view under ll_root is disabled, so the form becomes
        // read-only; the save click refuses the same codes.
        if (businessType.equals("7") || businessType.equals("70") || businessType.equals("71") || businessType.equals("72") || businessType.equals("73")) {
            removeClickListeners(ll_root);
        }

        //这是一个示例 ，获取付款方式
        conttroller.setPayList();
        //这是一个示例 ，获取费用列表
        conttroller.setCostList();
        // The watcher is added before the remark is pre-filled, so the setText call below also
        // fires it and the counter shows the restored length.
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, a 12-character remark shows "12/300".
                tvLength.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Makes this fragment the click handler for the five views; onClick tells them apart by
        // id.
        setOnclickListeners(this, tvBefore, llPayAdd, llPayDefault, tvSave, ll_peizhi_add);
        if (settings.getDataBean() != null && settings.getDataBean().getHouseOtherDTO() != null) {
// 配置列表回显
            if (settings.getDataBean().getHouseOtherDTO() != null && settings.getDataBean().getHouseOtherDTO().getHouseConfigs() != null && !settings.getDataBean().getHouseOtherDTO().getHouseConfigs().isEmpty()) {
                // Seeds the shared selection, so the dialog and retureParam start from the saved
                // configs.
                selectedPeiZhiList.addAll(settings.getDataBean().getHouseOtherDTO().getHouseConfigs());
                // Joins the goods names with "、" and adds no separator after the last one; for the
                // names A, B, C the result is "A、B、C".
                String strCongfig = "";
                for (int i = 0; i < selectedPeiZhiList.size(); i++) {
                    if (i == selectedPeiZhiList.size() - 1) {
                        strCongfig += selectedPeiZhiList.get(i).getGoodsName();
                    } else {
                        strCongfig += selectedPeiZhiList.get(i).getGoodsName() + "、";
                    }
                }
                tvPeiZhi.setText(strCongfig);
            }

            // A null or empty remark becomes an empty string.
            etMsg.setText(!TextUtils.isEmpty(settings.getDataBean().getHouseOtherDTO().getRemark()) ? settings.getDataBean().getHouseOtherDTO().getRemark() : "");
        }
    }

    /**
     * Walks the tree depth-first and disables each descendant at every level; the root passed in
     * keeps its own enabled state.
     */
    private void removeClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(false);

            if (child instanceof ViewGroup) {
                removeClickListeners((ViewGroup) child);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            businessType = savedInstanceState.getString("businessType");
            settings = new Gson().fromJson(savedInstanceState.getString("settings"), AllLandlordSetting.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("businessType", businessType);
        // Settings are stored as a JSON string, because the bundle only receives primitives and
        // strings here.
        outState.putString("settings", new Gson().toJson(settings));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getChildOptions(int type, int act) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 3);
        httpParams.put("type", type);
        HttpUtils.get(proConText, HttpUrl.getChildOptions(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                ChildOptionsModel model = GsonUtils.parseFromJson(result, ChildOptionsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Sends the same request as the two-argument version, but a network failure shows nothing.
     */
    public void getChildOptions(int type) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 3);
        httpParams.put("type", type);
        HttpUtils.get(proConText, HttpUrl.getChildOptions(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                ChildOptionsModel model = GsonUtils.parseFromJson(result, ChildOptionsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    // 配置列表
    List<RoomSettingBean.ConfigListDTO> selectedPeiZhiList = new ArrayList<>();

    //返参
    @Override
    public AddOtherParams retureParam() {
        // The OtherInfoParam is built only for the log line; the caller receives an AddOtherParams
        // carrying the remark text and selectedPeiZhiList.
        OtherInfoParam param = new OtherInfoParam();
        param.setNote(etMsg.getText().toString());
// 配置列表
        param.config = selectedPeiZhiList;

        AddOtherParams other = new AddOtherParams();
        other.setRemark(etMsg.getText().toString());
        // 配置列表
        other.setHouseConfigs(selectedPeiZhiList);

        Logger.d("================  " + "你的参数 OtherInfoParam " + new Gson().toJson(param));
        return other;
    }

    /**
     * Logs zfChildOption as JSON and returns it; it is not assigned anywhere in this class.
     */
    public List<LandlordSettings.ChildOption> retureParam1() {
        Logger.d("================  " + "你的参数 0000 " + new Gson().toJson(zfChildOption));
        return zfChildOption;
    }

    /**
     * Same as retureParam1, but for kfChildOption.
     */
    public List<LandlordSettings.ChildOption> retureParam2() {
        Logger.d("================  " + "你的参数 1111 " + new Gson().toJson(kfChildOption));
        return kfChildOption;
    }

    @Override
    public void setPayList() {

    }

    @Override
    public void setDefaultChildOptions(int code, List<String> options) {
    }

    /**
     * 下拉联动数据1 支付/付款方式
     */
    @Override
    public void setDeliveryList() {

    }

    /**
     * 下拉联动数据2 费用列表
     */
    @Override
    public void setCostList() {

    }

    private TextView tvLength;

    @Override
    public boolean checkData() {
        // The check always passes, so a save is blocked only by the fast-click check and the
        // business type check.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_info_all;
    }

    List<LandlordSettings.ChildOption> zfChildOption, kfChildOption;

    /**
     * Receives ChildOptionsModel objects posted on the default bus while the fragment is
     * registered.
     */
    @Subscribe
    public void getOptions(ChildOptionsModel model) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_before:
                // The "previous" button only tells the listener; nothing is collected from the
                // form.
                paramsListener.onLandlordReady();
                break;
            //付款方式添加
            case R.id.ll_pay_add:
                // The pay row and the default-cost row both send type 1; they differ only in act,
                // which the request omits.
                conttroller.getChildOptions(1, 1);
                break;
            //费用默认添加
            case R.id.ll_pay_default:
                conttroller.getChildOptions(1, 2);
                break;
            case R.id.ll_peizhi_add:// 选择配置
                // The dialog's callback rebuilds both the displayed text and selectedPeiZhiList
                // from the goods the user picked.
                AddRoomPeizhiDialog dialog = new AddRoomPeizhiDialog();
                dialog.setShowSaveAll(false);
                dialog.SetCallPeizhidata((peizhiList, peizhiSelectedList) -> {
                    String strCongfig = "";
                    for (int i = 0; i < peizhiList.size(); i++) {
                        if (i == peizhiList.size() - 1) {
                            strCongfig += peizhiList.get(i).getGoodsName();
                        } else {
                            strCongfig += peizhiList.get(i).getGoodsName() + "、";
                        }
                    }
                    tvPeiZhi.setText(strCongfig);
                    // Clearing before rebuilding makes goods left out of the new pick drop out
                    // instead of piling up.
                    selectedPeiZhiList.clear();
                    for (HousingGoodsVO item : peizhiList) {
                        // Only the id and name of each HousingGoodsVO are carried into the DTO.
                        RoomSettingBean.ConfigListDTO dto = new RoomSettingBean.ConfigListDTO();
                        dto.setGoodsId(item.getId());
                        dto.setGoodsName(item.getGoodsName());

                        selectedPeiZhiList.add(dto);
                    }
                });
                // The current selection is handed over before show, so the dialog opens with the
                // existing configs.
                dialog.setConfigList(selectedPeiZhiList);
                dialog.show(getFragmentManager(), "AddRoomPeizhiDialog");
                break;
            case R.id.tv_save:
                MBUtils mbUtils = new MBUtils();
                // A click counted as fast by isFastClick skips the whole save path.
                if (!mbUtils.isFastClick()) {
                    //不可点击
                    if (businessType.equals("7") || businessType.equals("70") || businessType.equals("71") || businessType.equals("72") || businessType.equals("73")) {
                        // Uses the same code list as initView and returns early, so no save event
                        // is posted.
                        ToasterUtils.show("当前产品不支持修改");
                        return;
                    }
                    if (checkData()) {
                        // Posts a SaveLandlordEvent on the default bus; this fragment does not
                        // subscribe to that event type.
                        EventBus.getDefault().post(new SaveLandlordEvent());
                    }
                }
                break;
        }
    }
}
