/*
 * Records a follow-up entry for a clue, driven by the launch extras cluesId and followType. For
 * follow type "1" the house-state picker is hidden and the state is sent as 1; for any other type
 * a state must be picked. Submitting validates the form, posts a JSON map to the add-follow
 * endpoint, and on success broadcasts EventRefreshClue over EventBus and closes. A reminder toggle
 * shows or hides a date row, whose text is filled by a year-month-day picker built in
 * showTimePicker.
 */
package com.velvorio.module_zz.business.clue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.OptionRowView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClueAddProgressPhoneActivity extends BaseActivity {

    public static void start(Context context, String cluesId, String followType) {
        Intent intent = new Intent(context, ClueAddProgressPhoneActivity.class);
        intent.putExtra("cluesId", cluesId);
        intent.putExtra("followType", followType);
        context.startActivity(intent);
    }

    private String cluesId;
    private String followType;
    private EditText etFollowRemark, etTipRemark;
    private OptionRowView optionHouseStateType;
    private LinearLayout llTipsDate;
    private LinearLayout llTips;
    private LinearLayout llNeedTips;
    private ImageView ivCheck;
    private TextView tvTipsDate;
    private TextView tvDesc;
    private TimePickerView timePickerView;
    /**
     * Reminder toggle state. Each tap on llNeedTips flips it and keeps the date row visibility and
     * the check icon in step with it.
     */
    boolean isNeedTips = false;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("跟进记录");
        cluesId = getIntent().getStringExtra("cluesId");
        followType = getIntent().getStringExtra("followType");

        // followType is dereferenced with equals here and in commitProgress, so the launch must
        // supply a non-null value.
        optionHouseStateType = (OptionRowView) findViewById(R.id.optionHouseStateType);
        //跟进类型为1时不显示房源状态
        if (followType.equals("1")) {
            optionHouseStateType.setVisibility(View.GONE);
        }
        llTips = findViewById(R.id.llTips);
        llTipsDate = findViewById(R.id.llTipsDate);
        llNeedTips = findViewById(R.id.llNeedTips);
        ivCheck = findViewById(R.id.ivCheck);
        tvTipsDate = findViewById(R.id.tvTipsDate);
        etFollowRemark = findViewById(R.id.etFollowRemark);
        etTipRemark = findViewById(R.id.etTipRemark);
        tvDesc = findViewById(R.id.tvDesc);
        tvTipsDate.setOnClickListener(v -> showTimePicker(tvTipsDate));
        findViewById(R.id.rt_confirm).setOnClickListener(v -> commitProgress());
        //需要提示操作
        llNeedTips.setOnClickListener(v -> {
            isNeedTips = !isNeedTips;
            llTipsDate.setVisibility(isNeedTips ? View.VISIBLE : View.GONE);
            ivCheck.setImageResource(isNeedTips ? R.mipmap.room_to_be_g : R.mipmap.room_to_be_u);
        });
        // Positions are zero-based, so position 1 means state 2. For states 2 and 4 only the tips
        // block is hidden. For any other state isNeedTips is forced true and performClick runs the
        // toggle, which flips it back to false, hides the date row and unchecks the icon; the tips
        // block is then hidden too. Example: position 0 gives state 1, which takes the reset path.
        optionHouseStateType.setOnSelectedOptionListener((position, title) -> {
            int clueType = position + 1;
            if (clueType == 2
                    || clueType == 4) {
                llTips.setVisibility(View.GONE);
            } else {
                isNeedTips = true;
                llNeedTips.performClick();
                llTips.setVisibility(View.GONE);
            }
        });
        tvDesc.setText(TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332B"),
                new TextColorPair("有些房子可能因房东已出租或者暂不出租等情况，需要过一段时间再联系房东，这种情况设置了提醒后，系统会在指定时间发送待办信息提醒。"
                        , "#8A9997")));

    }


    private void commitProgress() {
        // Stays -1 only for follow type 1, where followAfterType is sent as "1" instead of this
        // value.
        int clueType = -1;
        if (!followType.equals("1")) {
            // A selectedPos of -1 means no state was chosen, so submission stops with a toast.
            // Otherwise the state is sent one-based: selectedPos 2 gives followAfterType "3".
            if (optionHouseStateType.selectedPos == -1) {
                ToasterUtils.show("请选择房源状态");
                return;
            } else {
                clueType = optionHouseStateType.selectedPos + 1;
            }
        }
        String content = etFollowRemark.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToasterUtils.show("请输入跟进说明");
            return;
        }
        // Every value in the map is a string, so the state is sent as text. followUserId is read
        // from the userId preference.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("cluesId", cluesId);
        if (followType.equals("1")) {
            requestMap.put("followAfterType", "1");
        } else {
            requestMap.put("followAfterType", clueType + "");
        }
        requestMap.put("followRemark", content);
        requestMap.put("followType", followType);
        requestMap.put("followUserId", PreferencesUtils.getString(this, "userId"));
        HttpUtils.post(this,
                HttpUrl.addClueFollow(),
                new Gson().toJson(requestMap), new ResultCallback<Object>(this) {
                    @Override
                    public void onResult(Object model) {
                        ToasterUtils.show("添加成功");
                        EventBus.getDefault().post(new EventRefreshClue());
                        finish();
                    }
                });
    }

    /**
     * A new picker is built on every call and stored in timePickerView, so the buttons in its
     * custom layout can reach it. The complete button calls returnData, which reaches onTimeSelect
     * through the builder's callback and writes the date into textView as yyyy-MM-dd. The clear
     * button only dismisses the picker and leaves the text unchanged.
     */
    public void showTimePicker(TextView textView) {

        PickTimeSetListener pickTimeSetListener = new PickTimeSetListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_complete, tv_clear;
                tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                tv_clear = (TextView) v.findViewById(R.id.tv_clear);
                tv_complete.setOnClickListener(v1 -> {
                    if (timePickerView != null)
                        timePickerView.returnData();
                    timePickerView.dismiss();
                });
                tv_clear.setOnClickListener(v1 -> {
                    if (timePickerView != null)
                        timePickerView.dismiss();
                });
            }

            // Required by PickTimeSetListener but left empty, because this picker only selects
            // dates.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String currentTime = sdf.format(date);
                textView.setText(currentTime);
            }
        };
        // The type array enables only the year, month and day columns. The hour, minute and second
        // labels and offsets therefore apply to columns that are not shown.
        timePickerView = new TimePickerBuilder(this, (date, v) -> pickTimeSetListener.onTimeSelect(date, v))
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
        timePickerView.show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_add_progress_phone;
    }
}
