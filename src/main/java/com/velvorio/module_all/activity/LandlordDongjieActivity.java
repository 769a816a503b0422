/*
 * Sets or cancels a freeze on one housing record. initView reads housingId, businessType and type
 * from the intent; type 1 switches to the cancel title and shows the cancel button. The existing
 * freeze record is fetched with freezeType 1 and kept in freezeRoomVO, which both the form
 * controls and the save request read and write. Until that record arrives, every click is ignored.
 * Saving posts the record's DTO after requiring at least one of the two freeze options, cancelling
 * posts the record's freezeId, and either one closes the screen on a 200 reply.
 */
package com.velvorio.module_all.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.listeners.LandlordDongjieActivityController;
import com.velvorio.module_zz.model.CancelFreezeDTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.FindFreezeRoomDTO;
import com.velvorio.module_zz.model.FreeRoomVOModel;
import com.velvorio.module_zz.model.FreezeRoomVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

/**
 * 设为冻结
 */
public class LandlordDongjieActivity extends BaseActivity implements LandlordDongjieActivityController, View.OnClickListener {
    private TextView tvTime;
    private TextView tvPerson;
    private EditText etReason;
    private ImageView ivRadio1;
    private ImageView ivRadio2;
    private TextView tvDescribe;
    private ImageView ivTop;
    private ImageView ivBottom;
    private RoundTextView tvSave;
    private TextView tvCount;
    private RoundTextView tvCancel;

    private String housingId;
    private int businessType;
    /**
     * 1 means cancel mode; any other value, including the default 0 when the extra is missing,
     * means set mode.
     */
    private int type;

    /**
     * Mirror the two option values held in freezeRoomVO so a click can flip the current state: 1
     * is selected, anything else is unselected.
     */
    private int action_1;
    private int action_2;

    private FreezeRoomVO freezeRoomVO;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        housingId = getIntent().getStringExtra("housingId");
        type = getIntent().getIntExtra("type", 0);
        businessType = getIntent().getIntExtra("businessType", 0);
        if (type == 1) {
            setTitle("取消冻结");
        } else {
            setTitle("设为冻结");
        }
        findViews();
        // initData runs before getHousingData so the text watcher is already attached when the
        // loaded reason is written into etReason.
        initData();
        getHousingData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_landlord_dongjie;
    }

    @Override
    public void findViews() {
        tvTime = findViewById(R.id.tv_time);
        tvPerson = findViewById(R.id.tv_person);
        etReason = findViewById(R.id.et_reason);
        ivRadio1 = findViewById(R.id.iv_radio_1);
        ivRadio2 = findViewById(R.id.iv_radio_2);
        tvDescribe = findViewById(R.id.tv_describe);
        ivTop = findViewById(R.id.iv_top);
        ivBottom = findViewById(R.id.iv_bottom);
        tvSave = findViewById(R.id.tv_save);
        tvCount = findViewById(R.id.tv_count);
        tvCancel = findViewById(R.id.tv_cancel);
        // The cancel button only appears in cancel mode; the save button is shown in both modes.
        tvCancel.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        setOnclickListeners(this, ivRadio1, ivRadio2, ivBottom, ivTop, tvSave, tvCancel);
    }

    @Override
    public void setSelectIndex(int index, int action) {
        if (index == 0) {
            freezeRoomVO.setFreezeFunctionOne(action);
            action_1 = action;
            ivRadio1.setImageResource(action == 1 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        } else if (index == 1) {
            freezeRoomVO.setFreezeFunctionTwo(action);
            action_2 = action;
            ivRadio2.setImageResource(action == 1 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        }
    }

    @Override
    public void initData() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tvCount.setText(charSequence.length() + "/300");
                if (freezeRoomVO != null) {
                    freezeRoomVO.setFreezeCause(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The description is built from two colored spans, a heading and a body text, joined by
        // TextStringUtils.
        tvDescribe.setText(TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("有的房间和房东发生纠纷，暂时性不予支付房租，为了避免员工在不知情的情况下，误支付房租，就需要启用此功能，当纠纷解决好的时候，取消冻结即可。", "#5C6665"))
        );

    }

    @Override
    public void getHousingData() {
        FindFreezeRoomDTO model = new FindFreezeRoomDTO();
        model.setHousingId(housingId);
        model.setBusinessType(businessType);
        // Always queries freeze type 1, using the housing id and business type from the intent.
        model.setFreezeType(1);

        HttpUtils.post(this, HttpUrl.getfreeze(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonString) {
                Logger.d(jsonString);
                FreeRoomVOModel resultModel = GsonUtils.parseFromJson(jsonString, FreeRoomVOModel.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code shows the server message and a null data block returns silently.
                // In both cases freezeRoomVO stays null, so every later click is ignored.
                if (!"200".equals(resultModel.getCode())) { // 失败，则打印服务返回的错误信息
                    ToasterUtils.show(resultModel.getMessage());
                    return;
                }
                if (resultModel.getData() == null) return;
                freezeRoomVO = resultModel.getData();

                shouHousingData();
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
    public void shouHousingData() {
        // Writing etReason fires the text watcher, which updates the counter and stores the same
        // cause back into freezeRoomVO. A null or empty cause becomes an empty field.
        tvTime.setText(freezeRoomVO.getCreateTime());
        tvPerson.setText(freezeRoomVO.getCreaterName());
        etReason.setText(TextUtils.isEmpty(freezeRoomVO.getFreezeCause()) ? "" : freezeRoomVO.getFreezeCause());
        // Passes the loaded option values through setSelectIndex so the icons and the
        // action_1/action_2 mirrors match the record.
        setSelectIndex(0, freezeRoomVO.getFreezeFunctionOne());
        setSelectIndex(1, freezeRoomVO.getFreezeFunctionTwo());
    }

    @Override
    public void commit() {
        // If both options are 0 the request is blocked, for example after the user unticks the
        // only selected option.
        if (freezeRoomVO.getFreezeFunctionOne() == 0 && freezeRoomVO.getFreezeFunctionTwo() == 0) {
            ToasterUtils.show("请至少选择一个冻结选项！");
            return;
        }

        // Sends freezeRoomVO.getFreezeRoomDTO() as JSON, so the options and cause edited on this
        // screen go with it.
        HttpUtils.post(this, HttpUrl.freezeSave(), new Gson().toJson(freezeRoomVO.getFreezeRoomDTO()), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonString) {
                Logger.d(jsonString);
                CommonWorkResult resultModel = GsonUtils.parseFromJson(jsonString, CommonWorkResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is shown whatever the code; only a 200 code closes the
                // screen.
                ToasterUtils.show(resultModel.getMessage());
                if (!"200".equals(resultModel.getCode())) {
                } else { //成功
                    finish();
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
    public void cancelDongjie() {
        // Identifies the freeze to lift by the loaded freezeId, plus the same housing id, business
        // type and freeze type 1 used for the lookup.
        CancelFreezeDTO model = new CancelFreezeDTO();
        model.setBusinessType(businessType);
        model.setFreezeId(freezeRoomVO.getFreezeId());
        model.setFreezeType(1);
        model.setHousingId(housingId);

        HttpUtils.post(this, HttpUrl.cancelFreeze(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonString) {
                Logger.d(jsonString);
                CommonWorkResult resultModel = GsonUtils.parseFromJson(jsonString, CommonWorkResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(resultModel.getMessage());
                if (!"200".equals(resultModel.getCode())) {

                } else { //成功
                    finish();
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
    public void onClick(View v) {
        // Guards every button, including the expand arrows, because setSelectIndex, commit and
        // cancelDongjie all dereference freezeRoomVO.
        if (freezeRoomVO == null) return;
        switch (v.getId()) {
            case R.id.iv_radio_1:
                // Toggle: if action_1 is 1 it becomes 0, and any other value becomes 1.
                setSelectIndex(0, action_1 == 1 ? 0 : 1);
                break;
            case R.id.iv_radio_2:
                setSelectIndex(1, action_2 == 1 ? 0 : 1);
                break;
            case R.id.tv_save:
                commit();
                break;
            case R.id.iv_top:
                // Expanding shows up to 100 lines and swaps to the collapse arrow; collapsing goes
                // back to one line.
                tvDescribe.setMaxLines(100);
                ivBottom.setVisibility(View.VISIBLE);
                ivTop.setVisibility(View.GONE);
                break;
            case R.id.iv_bottom:
                tvDescribe.setMaxLines(1);
                ivBottom.setVisibility(View.GONE);
                ivTop.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                cancelDongjie();
                break;
        }
    }

}
