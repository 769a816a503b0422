/*
 * Screen for the private-listing protection setting: the user picks protection by time ("1") or by
 * progress ("2") and enters a day count. initView wires the two radio buttons, their row
 * containers and the confirm button, then loads the current setting from the server. The loaded
 * value selects a radio button and fills its input. commitSetting checks the choice and the input,
 * posts them back and closes the screen on success. The shared setting object carries the selected
 * type between the radio handlers, the load callback and the save.
 */
package com.velvorio.module_zz.business.clue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.model.CluesPrivateSetting;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

/**
 * 私盘设置
 */

public class PrivateHouseSettingActivity extends BaseActivity {
    /**
     * Returns without opening the screen when MdUtils.checkActionPermission returns true for this
     * action key.
     */
    public static void start(Context context) {
        if (MdUtils.checkActionPermission(context, "|clues_confing_set|")) {
            return;
        }
        context.startActivity(new Intent(context, PrivateHouseSettingActivity.class));
    }

    RadioButton rbTime, rbProgress;
    LinearLayout llProgress, llTime;
    /**
     * Starts empty, so saving before any choice reports the missing type; the load callback
     * replaces this object with the server's model.
     */
    CluesPrivateSetting setting = new CluesPrivateSetting();
    private EditText etTime, etProgress;

    @Override
    protected void initView() {
        rbTime = findViewById(R.id.rbTime);
        rbProgress = findViewById(R.id.rbProgress);
        llProgress = findViewById(R.id.llProgress);
        llTime = findViewById(R.id.llTime);
        etTime = findViewById(R.id.etTime);
        etProgress = findViewById(R.id.etProgress);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // The buttons uncheck each other by hand, so these handlers keep only one checked and
        // record the matching type code.
        rbTime.setOnClickListener(v -> {
            rbProgress.setChecked(false);
            setting.cluesTypeProtect = "1";
        });
        rbProgress.setOnClickListener(v -> {
            rbTime.setChecked(false);
            setting.cluesTypeProtect = "2";
        });
        // Tapping a row forwards to its radio button, so the same handler sets the type.
        llProgress.setOnClickListener(v -> rbProgress.performClick());
        llTime.setOnClickListener(v -> rbTime.performClick());
        findViewById(R.id.confirm).setOnClickListener(v -> commitSetting());
        getSettingInfo();
    }

    /*保存设置*/
    private void commitSetting() {
        if (TextUtils.isEmpty(setting.cluesTypeProtect)) {
            ToasterUtils.show("请选择私盘保护类型");
            return;
        }
        // The value is read from the input that matches the type; a non-empty code other than "1"
        // or "2" leaves it empty and stops at the input prompt.
        String time = "";
        if (setting.cluesTypeProtect.equals("1")) {
            time = etTime.getText().toString();
        } else if (setting.cluesTypeProtect.equals("2")) {
            time = etProgress.getText().toString();
        }
        if (TextUtils.isEmpty(time)) {
            ToasterUtils.show("请输入保护时间");
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesTypeProtect", setting.cluesTypeProtect);
        params.put("cluesTypeProtectDay", time);
        // remindType is always sent as "1"; it comes from neither the inputs nor the loaded model.
        params.put("remindType", "1");
        HttpUtils.post(this, HttpUrl.saveCluesPrivateSetting(), params, new ResultCallback(this) {
            @Override
            public void onResult(Object model) {
                ToasterUtils.show("设置成功");
                finish();
            }
        });
    }

    /*获取设置*/
    private void getSettingInfo() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getCluesPrivateSetting(), params, new ResultCallback<CluesPrivateSetting>(this) {
            @Override
            public void onResult(CluesPrivateSetting model) {
                // Because setting is replaced before performClick runs, the click handler writes
                // the type into the loaded model; the click also checks the button and unchecks
                // the other one.
                setting = model;
                if ("1".equals(model.cluesTypeProtect)) {//按时保护
                    rbTime.performClick();
                    etTime.setText(model.cluesTypeProtectDay);
                } else if ("2".equals(model.cluesTypeProtect)) {
                    rbProgress.performClick();
                    etProgress.setText(model.cluesTypeProtectDay);
                }
            }

            @Override
            public void OnSucceess(String json) {
                super.OnSucceess(json);
                Logger.i(json);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_private_house_setting;
    }
}
