/*
 * Collects an on-site inspection follow-up for one clue and posts it to the server. Each of seven
 * option rows is paired with a list of tappable chips. Tapping a chip calls that group's
 * cleanXxStyle method with isSelected false, which pushes the chip's text and a derived index into
 * the row. The row's selection listener finds the chip with the same text and calls the method
 * again with true, which highlights that chip alone. commitProgress reads each row's selectedPos
 * plus the text fields, sends them as JSON, and on a result broadcasts EventRefreshClue and closes
 * the screen.
 */
package com.velvorio.module_zz.business.clue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.OptionRowView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClueAddProgressShiKanActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvDesc;
    /**
     * Chip views, looked up in initView and wired to onClick; the group prefix (hx, cg, zy, gj,
     * dt, shyt, zlrq) decides which chip list and which option row a chip drives.
     */
    private RoundTextView mHx1Tv, mHx2Tv, mHx3Tv, mCg1Tv,
            mCg2Tv, mCg3Tv, mCg4Tv, mZy1Tv, mZy2Tv, mZy3Tv, mZy4Tv;
    private RoundTextView mGj1Tv, mGj2Tv, mGj3Tv, mGj4Tv, mDt1Tv, mDt2Tv, mDt3Tv, mDt4Tv,
            mShyt1Tv, mShyt2Tv, mShyt3Tv, mZlrq1Tv, mZlrq2Tv, mZlrq3Tv, mZlrq4Tv;

    /**
     * Option rows whose selectedPos, plus one, becomes the numeric code sent for each field in
     * commitProgress; -1 means nothing chosen and the field is left out.
     */
    private OptionRowView optionHouseTypeEvaluation, optionDaylighting, optionNoise;
    private OptionRowView optionBus, optionSubway, optionFitSaleType, optionRentCrowd;

    private EditText etDecorateMoney;
    private EditText etFurnitureMoney;
    private EditText etDifference;
    private EditText etHighestPrice;
    private EditText etMinVacancy;
    private EditText etFollowRemark;

    /**
     * Clue id read from the launching intent and sent unchanged as the "cluesId" field of the
     * request.
     */
    private String cluesId;

    /**
     * Chip groups in the order their option rows are declared, from textViewList for
     * optionHouseTypeEvaluation through textViewList7 for optionRentCrowd. A chip's index here
     * must equal the index onClick passes for it, since both sides use get(position).
     */
    private List<RoundTextView> textViewList = new ArrayList<>();
    private List<RoundTextView> textViewList2 = new ArrayList<>();
    private List<RoundTextView> textViewList3 = new ArrayList<>();
    private List<RoundTextView> textViewList4 = new ArrayList<>();
    private List<RoundTextView> textViewList5 = new ArrayList<>();
    private List<RoundTextView> textViewList6 = new ArrayList<>();
    private List<RoundTextView> textViewList7 = new ArrayList<>();

    /**
     * Launches this screen for one clue; the extra key "cluesId" must match the key initView reads
     * back.
     */
    public static void start(Context context, String cluesId) {
        Intent intent = new Intent(context, ClueAddProgressShiKanActivity.class);
        intent.putExtra("cluesId", cluesId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("实勘跟进记录");

        // Read before any request is built, so a caller that skips start leaves cluesId null and
        // the request carries a null id.
        cluesId = getIntent().getStringExtra("cluesId");
        optionHouseTypeEvaluation = findViewById(R.id.optionHouseTypeEvaluation);
        optionDaylighting = findViewById(R.id.optionDaylighting);
        optionNoise = findViewById(R.id.optionNoise);
        optionBus = findViewById(R.id.optionBus);
        optionSubway = findViewById(R.id.optionSubway);
        optionFitSaleType = findViewById(R.id.optionFitSaleType);
        etDecorateMoney = findViewById(R.id.etDecorateMoney);
        etFurnitureMoney = findViewById(R.id.etFurnitureMoney);
        optionRentCrowd = findViewById(R.id.optionRentCrowd);
        etDifference = findViewById(R.id.etDifference);
        etHighestPrice = findViewById(R.id.etHighestPrice);
        etMinVacancy = findViewById(R.id.etMinVacancy);
        etFollowRemark = findViewById(R.id.etFollowRemark);
        // The confirm button bypasses onClick and goes straight to commitProgress, which does its
        // own validation.
        findViewById(R.id.rt_confirm).setOnClickListener(v -> commitProgress());
        tvDesc = findViewById(R.id.tvDesc);
        mHx1Tv = findViewById(R.id.hx_1_tv);
        mHx2Tv = findViewById(R.id.hx_2_tv);
        mHx3Tv = findViewById(R.id.hx_3_tv);
        mCg1Tv = findViewById(R.id.cg_1_tv);
        mCg2Tv = findViewById(R.id.cg_2_tv);
        mCg3Tv = findViewById(R.id.cg_3_tv);
        mCg4Tv = findViewById(R.id.cg_4_tv);
        mZy1Tv = findViewById(R.id.zy_1_tv);
        mZy2Tv = findViewById(R.id.zy_2_tv);
        mZy3Tv = findViewById(R.id.zy_3_tv);
        mZy4Tv = findViewById(R.id.zy_4_tv);
        mGj1Tv = findViewById(R.id.gj_1_tv);
        mGj2Tv = findViewById(R.id.gj_2_tv);
        mGj3Tv = findViewById(R.id.gj_3_tv);
        mGj4Tv = findViewById(R.id.gj_4_tv);
        mDt1Tv = findViewById(R.id.dt_1_tv);
        mDt2Tv = findViewById(R.id.dt_2_tv);
        mDt3Tv = findViewById(R.id.dt_3_tv);
        mDt4Tv = findViewById(R.id.dt_4_tv);
        mShyt1Tv = findViewById(R.id.shyt_1_tv);
        mShyt2Tv = findViewById(R.id.shyt_2_tv);
        mShyt3Tv = findViewById(R.id.shyt_3_tv);
        mZlrq1Tv = findViewById(R.id.zlrq_1_tv);
        mZlrq2Tv = findViewById(R.id.zlrq_2_tv);
        mZlrq3Tv = findViewById(R.id.zlrq_3_tv);
        mZlrq4Tv = findViewById(R.id.zlrq_4_tv);
        // All chips share this activity as their listener, so onClick tells them apart by view id.
        setOnclickListeners(this, mHx1Tv, mHx2Tv, mHx3Tv, mCg1Tv,
                mCg2Tv, mCg3Tv, mCg4Tv, mZy1Tv, mZy2Tv, mZy3Tv, mZy4Tv,
                mGj1Tv, mGj2Tv, mGj3Tv, mGj4Tv, mDt1Tv, mDt2Tv, mDt3Tv, mDt4Tv,
                mShyt1Tv, mShyt2Tv, mShyt3Tv, mZlrq1Tv, mZlrq2Tv, mZlrq3Tv, mZlrq4Tv);

        // Builds a two-colour span: a dark label followed by a lighter explanation of the
        // follow-up reminder feature.
        tvDesc.setText(TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332B"),
                new TextColorPair("有些房子可能因房东已出租或者暂不出租等情况，需要过一段时间再联系房东，这种情况设置了提醒后，系统会在指定时间发送待办信息提醒。", "#8A9997")));

        // Insertion order defines each chip's index, e.g. mHx2Tv becomes index 1, matching
        // cleanHxStyle(1, false) in onClick.
        setTextViewList(textViewList, mHx1Tv);
        setTextViewList(textViewList, mHx2Tv);
        setTextViewList(textViewList, mHx3Tv);

        setTextViewList(textViewList2, mCg1Tv);
        setTextViewList(textViewList2, mCg2Tv);
        setTextViewList(textViewList2, mCg3Tv);
        setTextViewList(textViewList2, mCg4Tv);

        setTextViewList(textViewList3, mZy1Tv);
        setTextViewList(textViewList3, mZy2Tv);
        setTextViewList(textViewList3, mZy3Tv);
        setTextViewList(textViewList3, mZy4Tv);

        setTextViewList(textViewList4, mGj1Tv);
        setTextViewList(textViewList4, mGj2Tv);
        setTextViewList(textViewList4, mGj3Tv);
        setTextViewList(textViewList4, mGj4Tv);

        setTextViewList(textViewList5, mDt1Tv);
        setTextViewList(textViewList5, mDt2Tv);
        setTextViewList(textViewList5, mDt3Tv);
        setTextViewList(textViewList5, mDt4Tv);

        setTextViewList(textViewList6, mShyt1Tv);
        setTextViewList(textViewList6, mShyt2Tv);
        setTextViewList(textViewList6, mShyt3Tv);

        setTextViewList(textViewList7, mZlrq1Tv);
        setTextViewList(textViewList7, mZlrq2Tv);
        setTextViewList(textViewList7, mZlrq3Tv);
        setTextViewList(textViewList7, mZlrq4Tv);

        // Matches the row's chosen title against the trimmed chip texts and highlights the first
        // equal one; if no chip matches, the chip styling is left as it was.
        optionHouseTypeEvaluation.setOnSelectedOptionListener(new OptionRowView.OnSelectedOptionListener() {
            @Override
            public void onSelected(int position, String title) {
                for (int i = 0; i < textViewList.size(); i++) {
                    if (textViewList.get(i).getText().toString().trim().equals(title)) {
                        cleanHxStyle(i, true);
                        break;
                    }
                }
            }
        });
        optionDaylighting.setOnSelectedOptionListener(new OptionRowView.OnSelectedOptionListener() {
            @Override
            public void onSelected(int position, String title) {
                // These two titles clear every daylighting chip instead of searching for a match,
                // so no chip stays highlighted for them.
                if (title.equals("通透") || title.equals("主卧采光不好")) {
                    cleanStyle(textViewList2);
                } else {
                    for (int i = 0; i < textViewList2.size(); i++) {
                        if (textViewList2.get(i).getText().toString().trim().equals(title)) {
                            cleanCgStyle(i, true);
                            break;
                        }
                    }
                }
            }
        });

        optionNoise.setOnSelectedOptionListener(new OptionRowView.OnSelectedOptionListener() {
            @Override
            public void onSelected(int position, String title) {
                for (int i = 0; i < textViewList3.size(); i++) {
                    if (textViewList3.get(i).getText().toString().trim().equals(title)) {
                        cleanZyStyle(i, true);
                        break;
                    }
                }
            }
        });

        optionBus.setOnSelectedOptionListener(new OptionRowView.OnSelectedOptionListener() {
            @Override
            public void onSelected(int position, String title) {
                // Same pattern as daylighting: the "20+ minutes' walk" title clears all bus chips
                // instead of highlighting one.
                if (title.equals("步行20分钟以上")) {
                    cleanStyle(textViewList4);
                } else {
                    for (int i = 0; i < textViewList4.size(); i++) {
                        if (textViewList4.get(i).getText().toString().trim().equals(title)) {
                            cleanGjStyle(i, true);
                            break;
                        }
                    }
                }
            }
        });


        optionSubway.setOnSelectedOptionListener(new OptionRowView.OnSelectedOptionListener() {
            @Override
            public void onSelected(int position, String title) {
                if (title.equals("步行20分钟以上")) {
                    cleanStyle(textViewList5);
                } else {
                    for (int i = 0; i < textViewList5.size(); i++) {
                        if (textViewList5.get(i).getText().toString().trim().equals(title)) {
                            cleanDtStyle(i, true);
                            break;
                        }
                    }
                }
            }
        });

        optionFitSaleType.setOnSelectedOptionListener(new OptionRowView.OnSelectedOptionListener() {
            @Override
            public void onSelected(int position, String title) {
                for (int i = 0; i < textViewList6.size(); i++) {
                    if (textViewList6.get(i).getText().toString().trim().equals(title)) {
                        cleanShytStyle(i, true);
                        break;
                    }
                }
            }
        });

        optionRentCrowd.setOnSelectedOptionListener(new OptionRowView.OnSelectedOptionListener() {
            @Override
            public void onSelected(int position, String title) {
                // "不限" resets every rent-crowd chip; any other title is matched against the chip
                // texts.
                if (title.equals("不限")) {
                    cleanStyle(textViewList7);
                } else {
                    for (int i = 0; i < textViewList7.size(); i++) {
                        if (textViewList7.get(i).getText().toString().trim().equals(title)) {
                            cleanZlrqStyle(i, true);
                            break;
                        }
                    }
                }
            }
        });

        // Defaults set after the listeners are attached, so both rows start with index 0 chosen
        // and, if the rows report selectedPos from setOptionValue, fitSaleType and rentCrowd are
        // sent as "1" even when untouched.
        optionFitSaleType.setOptionValue(0, "整租");
        optionRentCrowd.setOptionValue(0, "不限");
    }

    /**
     * Resets every chip in the list to the unselected colours; selectStyle is then applied to at
     * most one chip, which keeps each group single-choice.
     */
    public void cleanStyle(List<RoundTextView> textViewList) {
        for (RoundTextView model : textViewList) {
            model.getDelegate().setBackgroundColor(getResources().getColor(R.color.sxCity));
            model.setTextColor(getResources().getColor(R.color.fragment_tenant_deposite_color));
        }
    }

    public void selectStyle(RoundTextView textView) {
        textView.getDelegate().setBackgroundColor(getResources().getColor(R.color.green));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Appends in call order, so the sequence of calls in initView fixes each chip's index.
     */
    public void setTextViewList(List<RoundTextView> list, RoundTextView tv) {
        list.add(tv);
    }

    /**
     * With isSelected true, only restyles chips; with false, only updates the option row, and the
     * chip index is used as the row index unchanged.
     */
    public void cleanHxStyle(int position, boolean isSelected) {
        if (isSelected) {
            cleanStyle(textViewList);
            selectStyle(textViewList.get(position));
        } else {
            optionHouseTypeEvaluation.setOptionValue(position, textViewList.get(position).getText().toString());
        }
    }

    /**
     * Daylighting chips do not share the row's indexing, so the row index comes from the chip text
     * rather than from position.
     */
    public void cleanCgStyle(int position, boolean isSelected) {
        if (isSelected) {
            cleanStyle(textViewList2);
            selectStyle(textViewList2.get(position));
        } else {
            String value = textViewList2.get(position).getText().toString();
            // Any chip text not listed below falls through to row index 5. For example, a chip
            // reading "客厅采光不好" sets index 2, which commitProgress sends as daylighting "3" once
            // the row's selectedPos is 2.
            int pos = 5;
            if (value.equals("整体采光不好")) {
                pos = 1;
            } else if (value.equals("客厅采光不好")) {
                pos = 2;
            } else if (value.equals("卧室采光不好")) {
                pos = 3;
            }
            optionDaylighting.setOptionValue(pos, value);
        }
    }

    public void cleanZyStyle(int position, boolean isSelected) {
        if (isSelected) {
            cleanStyle(textViewList3);
            selectStyle(textViewList3.get(position));
        } else {
            optionNoise.setOptionValue(position, textViewList3.get(position).getText().toString());
        }
    }

    /**
     * Bus chips keep their own index except the "20+ minutes' walk" text, which is forced to row
     * index 4; e.g. the third chip maps to index 2 unless its text is that phrase.
     */
    public void cleanGjStyle(int position, boolean isSelected) {
        if (isSelected) {
            cleanStyle(textViewList4);
            selectStyle(textViewList4.get(position));
        } else {
            String value = textViewList4.get(position).getText().toString();
            int pos = position;
            if (value.equals("步行20分钟以上")) {
                pos = 4;
            }
            optionBus.setOptionValue(pos, value);
        }
    }

    /**
     * Same mapping as cleanGjStyle, applied to the subway row and textViewList5.
     */
    public void cleanDtStyle(int position, boolean isSelected) {
        if (isSelected) {
            cleanStyle(textViewList5);
            selectStyle(textViewList5.get(position));
        } else {
            String value = textViewList5.get(position).getText().toString();
            int pos = position;
            if (value.equals("步行20分钟以上")) {
                pos = 4;
            }
            optionSubway.setOptionValue(pos, value);
        }
    }

    public void cleanShytStyle(int position, boolean isSelected) {
        if (isSelected) {
            cleanStyle(textViewList6);
            selectStyle(textViewList6.get(position));
        } else {
            optionFitSaleType.setOptionValue(position, textViewList6.get(position).getText().toString());
        }
    }

    /**
     * Rent-crowd chips are shifted by one because row index 0 is taken by "不限". For example, the
     * second chip (position 1) sets row index 2, which commitProgress sends as "3", while a chip
     * reading "不限" sets index 0.
     */
    public void cleanZlrqStyle(int position, boolean isSelected) {
        if (isSelected) {
            cleanStyle(textViewList7);
            selectStyle(textViewList7.get(position));
        } else {
            String value = textViewList7.get(position).getText().toString();
            int pos = position + 1;
            if (value.equals("不限")) {
                pos = 0;
            }
            optionRentCrowd.setOptionValue(pos, value);
        }
    }

    /**
     * Builds the follow-up request from the form and posts it; nothing is sent unless a remark is
     * entered.
     */
    private void commitProgress() {
        String remake = etFollowRemark.getText().toString();
        // Only an empty remark is rejected; whitespace-only text passes this check.
        if (TextUtils.isEmpty(remake)) {
            ToasterUtils.show("请输入跟进说明");
            return;
        }
        HashMap map = new HashMap();
        map.put("cluesId", cluesId);
        // Option fields use selectedPos + 1, so the first option is sent as "1" and an unchosen
        // row (selectedPos -1) adds no key at all.
        if (optionBus.selectedPos != -1) {
            map.put("bus", "" + (optionBus.selectedPos + 1));
        }

        if (optionDaylighting.selectedPos != -1) {
            map.put("daylighting", "" + (optionDaylighting.selectedPos + 1));
        }

        if (optionDaylighting.selectedPos != -1) {
            map.put("daylighting", "" + (optionDaylighting.selectedPos + 1));
        }

        // Free-text amounts are sent as raw strings, possibly empty, with no numeric parsing or
        // range check.
        map.put("decorateMoney", etDecorateMoney.getText().toString());
        map.put("difference", etDifference.getText().toString());
        if (optionFitSaleType.selectedPos != -1) {
            map.put("fitSaleType", "" + (optionFitSaleType.selectedPos + 1));
        }
        // Fixed values for every request from this screen: both follow types are "1" and isRemind
        // is "0".
        map.put("followAfterType", "1");
        map.put("followRemark", remake);
        map.put("followType", "1");
        // The current user's id comes from preferences under "userId"; if it was never stored,
        // whatever PreferencesUtils returns for a missing key is sent.
        map.put("followUserId", PreferencesUtils.getString(this, "userId"));
        map.put("furnitureMoney", etFurnitureMoney.getText().toString());
        map.put("highestPrice", etHighestPrice.getText().toString());
        if (optionHouseTypeEvaluation.selectedPos != -1) {
            map.put("houseTypeEvaluation", "" + (optionHouseTypeEvaluation.selectedPos + 1));
        }
        map.put("isRemind", "0");
        map.put("minVacancy", etMinVacancy.getText().toString());
        if (optionNoise.selectedPos != -1) {
            map.put("noise", "" + (optionNoise.selectedPos + 1));
        }
        if (optionRentCrowd.selectedPos != -1) {
            map.put("rentCrowd", "" + (optionRentCrowd.selectedPos + 1));
        }
        if (optionSubway.selectedPos != -1) {
            map.put("subway", "" + (optionSubway.selectedPos + 1));
        }

        // The raw HashMap is serialised by Gson, so all values go out as JSON strings and absent
        // keys are simply missing from the body.
        HttpUtils.post(this, HttpUrl.addClueFollow(), new Gson().toJson(map), new ResultCallback<Object>(this) {
            @Override
            public void onResult(Object model) {
                ToasterUtils.show("添加成功");
                // Other screens listening for EventRefreshClue reload the clue data before this
                // activity finishes.
                EventBus.getDefault().post(new EventRefreshClue());
                ClueAddProgressShiKanActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_add_progress_shikan;
    }

    @Override
    public void onClick(View v) {
        // Each case passes the chip's index within its group, matching the order used in initView,
        // and uses false so the option row is updated from the chip.
        switch (v.getId()) {
            case R.id.hx_1_tv:
                cleanHxStyle(0, false);
                break;
            case R.id.hx_2_tv:
                cleanHxStyle(1, false);
                break;
            case R.id.hx_3_tv:
                cleanHxStyle(2, false);
                break;
            case R.id.cg_1_tv:
                cleanCgStyle(0, false);
                break;
            case R.id.cg_2_tv:
                cleanCgStyle(1, false);
                break;
            case R.id.cg_3_tv:
                cleanCgStyle(2, false);
                break;
            case R.id.cg_4_tv:
                cleanCgStyle(3, false);
                break;
            case R.id.zy_1_tv:
                cleanZyStyle(0, false);
                break;
            case R.id.zy_2_tv:
                cleanZyStyle(1, false);
                break;
            case R.id.zy_3_tv:
                cleanZyStyle(2, false);
                break;
            case R.id.zy_4_tv:
                cleanZyStyle(3, false);
                break;
            case R.id.gj_1_tv:
                cleanGjStyle(0, false);
                break;
            case R.id.gj_2_tv:
                cleanGjStyle(1, false);
                break;
            case R.id.gj_3_tv:
                cleanGjStyle(2, false);
                break;
            case R.id.gj_4_tv:
                cleanGjStyle(3, false);
                break;
            case R.id.dt_1_tv:
                cleanDtStyle(0, false);
                break;
            case R.id.dt_2_tv:
                cleanDtStyle(1, false);
                break;
            case R.id.dt_3_tv:
                cleanDtStyle(2, false);
                break;
            case R.id.dt_4_tv:
                cleanDtStyle(3, false);
                break;

            case R.id.shyt_1_tv:
                cleanShytStyle(0, false);
                break;
            case R.id.shyt_2_tv:
                cleanShytStyle(1, false);
                break;
            case R.id.shyt_3_tv:
                cleanShytStyle(2, false);
                break;
            case R.id.zlrq_1_tv:
                cleanZlrqStyle(0, false);
                break;
            case R.id.zlrq_2_tv:
                cleanZlrqStyle(1, false);
                break;
            case R.id.zlrq_3_tv:
                cleanZlrqStyle(2, false);
                break;
            case R.id.zlrq_4_tv:
                cleanZlrqStyle(3, false);
                break;
        }
    }
}
