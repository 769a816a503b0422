/*
 * Lets the user edit the reminder date and remark of one clue follow record, identified by the
 * followId passed in the launching Intent. On startup it asks the server for the record's current
 * remindTime and remindRemark and fills both fields. Tapping the date opens a year-month-day
 * picker that writes a yyyy-MM-dd string into the date view. Confirm checks that both fields are
 * filled, posts the update and closes the screen on success. The timePickerView field is shared
 * between showTimePicker and the picker's custom complete and clear buttons.
 */
package com.velvorio.module_zz.business.clue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.ClueFollowDetail;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 线索待办提醒-修改
 */
public class ClueChangeRemindActivity extends BaseActivity {

    private TimePickerView timePickerView;
    private String followId;
    private TextView tvTipsDate;
    private EditText etTipRemark;

    /**
     * Launch helper; the "followId" extra key must match the one read in initView.
     */
    public static void start(Context context, String followId) {
        Intent intent = new Intent(context, ClueChangeRemindActivity.class);
        intent.putExtra("followId", followId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("修改提醒");
        // getStringExtra returns null when the activity was started without this extra.
        followId = getIntent().getStringExtra("followId");
        tvTipsDate = (TextView) this.findViewById(R.id.tvTipsDate);
        etTipRemark = (EditText) this.findViewById(R.id.etTipRemark);
        tvTipsDate.setOnClickListener(v -> showTimePicker(tvTipsDate));
        findViewById(R.id.rt_confirm).setOnClickListener(v -> commitRemind());
        TextView tvDesc = findViewById(R.id.tvDesc);
        tvDesc.setText(TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332B"),
                new TextColorPair("有些房子可能因房东已出租或者暂不出租等情况，需要过一段时间再联系房东，这种情况设置了提醒后，系统会在指定时间发送待办信息提醒。",
                        "#8A9997")
        ));


        // The detail request is sent only after both views are bound, because its callback writes
        // straight into them.
        getRemindDetail();
    }

    private void getRemindDetail() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("followId", followId);
        HttpUtils.post(this, HttpUrl.getClueFollowDetail(), params, new ResultCallback<ClueFollowDetail>(this) {

            @Override
            public void onResult(ClueFollowDetail data) {
                // The server's remindTime text is shown as-is, and commitRemind resends the
                // displayed text, so an unpicked date goes back in the server's own format.
                tvTipsDate.setText(data.remindTime);
                etTipRemark.setText(data.remindRemark);
            }
        });
    }

    private void commitRemind() {
        String tipRemark = etTipRemark.getText().toString();
        String tipDate = tvTipsDate.getText().toString();
        // The date is checked before the remark, so with both empty only the date prompt appears.
        if (TextUtils.isEmpty(tipDate)) {
            ToasterUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(tipRemark)) {
            ToasterUtils.show("请填写提醒内容");
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("followId", followId);
        params.put("remindRemark", tipRemark);
        params.put("remindTime", tipDate);
        // Every update from this screen sends type as "1".
        params.put("type", "1");
        HttpUtils.post(this, HttpUrl.updateClueRemind(), params, new ResultCallback<Object>(this) {

            @Override
            public void onResult(Object data) {
                // The screen closes only in the success callback, and no result is passed back to
                // the caller.
                finish();
            }
        });
    }

    /**
     * 筛选时间弹窗
     */
    public void showTimePicker(final TextView textView) {
        // Only customLayout and onTimeSelect are routed from the builder below; onOptionsSelect
        // stays empty.
        PickTimeSetListener setListener = new PickTimeSetListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }

            @Override
            public void customLayout(View v) {
                TextView tvCompleted = (TextView) v.findViewById(R.id.tv_complete);
                TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
                // returnData makes the picker hand the current wheel values to the time-select
                // callback, which writes the formatted date; the picker is then dismissed.
                tvCompleted.setOnClickListener(v1 -> {
                    if (timePickerView != null) {
                        timePickerView.returnData();
                    }
                    timePickerView.dismiss();
                });
                // Clear only closes the picker, so the date view keeps its previous text.
                tvClear.setOnClickListener(v12 -> {
                    if (timePickerView != null) {
                        timePickerView.dismiss();
                    }
                });
            }

            @Override
            public void onTimeSelect(Date date, View v) {
                // Produces a four-digit year, a two-digit month and a two-digit day joined by
                // hyphens, in the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String strTime = format.format(date);
                textView.setText(strTime);
            }
        };
        // A new picker is built on each tap and replaces the field, so the complete and clear
        // buttons act on the picker currently showing.
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            setListener.onTimeSelect(date, v);
        }).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                setListener.customLayout(v);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的
                .setDividerColor(0xFF24AD9D)
                .build();
        timePickerView.show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_change_remind;
    }
}
