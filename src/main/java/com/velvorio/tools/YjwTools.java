/*
 * Collects UI and data helpers behind a lazily created shared instance. They cover text fallbacks
 * and truncation for TextViews, max/min and dedup helpers for lists, and regex InputFilters. They
 * also include an EditText watcher that keeps two decimals, seven-bucket bar data for vacancy
 * days, several PopupWindow builders, foreground checks, a company-quota check and
 * province/city/area JSON parsing. Most methods keep no state; the instance fields are plain flags
 * with setters plus the last click time, which isFastClick shares across every caller that goes
 * through getInstance. getCompanyUse fetches quota data, hands it to setCompany for the comparison
 * and returns the verdict through CompanyUserListener, whose nested sub-interfaces only rename
 * that callback.
 */
package com.velvorio.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.OnOtherViewClickListener;
import com.velvorio.module_all.adapter.SearPopupDzAdapter;
import com.velvorio.module_all.adapter.SearPopupMsg2Adapter;
import com.velvorio.module_all.adapter.SearPopupMsgAdapter;
import com.velvorio.module_all.adapter.XialaCityAdapter;
import com.velvorio.module_zz.business.landlord.bean.CityBeans;
import com.velvorio.module_zz.business.landlord.bean.NewCityBean;
import com.velvorio.module_zz.model.CityStoreModel;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.CompanyUseVO;
import com.velvorio.module_zz.model.CompanyUseVOModel;
import com.velvorio.module_zz.model.DingjinModel;
import com.velvorio.module_zz.model.HouseSurveyModel;
import com.velvorio.module_zz.model.ListLandlord;
import com.velvorio.module_zz.model.MsgListBean;
import com.velvorio.module_zz.model.SearBean;
import com.velvorio.module_zz.model.ZhuZiModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.InRecentJuneLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instance fields are set and read only through their accessors here; the static members are used
 * without an instance.
 */
public class YjwTools {
    /**
     * Static, so it is shared across every instance and keeps the last listener written by
     * setCompanyUserListener until another call replaces it.
     */
    public static CompanyUserListener companyUserListener;
    public OnClickItem clickItem;

    private String tiaozhuanId;

    /**
     * isJoin starts false and isQian starts true; each changes only through its setter.
     */
    private boolean isJoin = false;
    private boolean isQian = true;

    public boolean isQian() {
        return isQian;
    }

    public void setQian(boolean qian) {
        isQian = qian;
    }
    private boolean isJump = false;

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public String getTiaozhuanId() {
        return tiaozhuanId;
    }

    public void setTiaozhuanId(String tiaozhuanId) {
        this.tiaozhuanId = tiaozhuanId;
    }

    /** The usage numbers, handed on under the name ImageIdentifyActivity uses. */
    public interface GetCompanyUse extends CompanyUserListener {
        /**
         * Implementers write only this method; the default setCompanyUse forwards to it, so
         * getCompanyUse can call any of these sub-interfaces through the base CompanyUserListener
         * type.
         */
        void onSurplus(CompanyUseNum companyUseNum);

        @Override
        default void setCompanyUse(CompanyUseNum companyUse) {
            onSurplus(companyUse);
        }
    }

    /** The usage numbers, handed on under the name TenantInfoFragment uses. */
    public interface LoadAccountListener extends CompanyUserListener {
        void onFinish(CompanyUseNum companyUseNum);

        @Override
        default void setCompanyUse(CompanyUseNum companyUse) {
            onFinish(companyUse);
        }
    }

    /** The usage numbers, handed on under the name ClueListDecVideoActivity uses. */
    public interface OnUseCompanyListener extends CompanyUserListener {
        void onCompanyUse(CompanyUseNum companyUse);

        @Override
        default void setCompanyUse(CompanyUseNum companyUse) {
            onCompanyUse(companyUse);
        }
    }

    private static YjwTools instans;

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops a second
     * thread that also saw null from building another instance after the first one leaves the
     * lock.
     */
    public static YjwTools getInstance() {
        if (instans == null) {
            synchronized (YjwTools.class) {
                if (instans == null) {
                    instans = new YjwTools();
                }
            }
        }
        return instans;
    }

    /**
     * 隐藏软键盘
     */
    public void hideEidtFocus(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, and then nothing is
        // hidden; the decor's window token lets the keyboard close whichever child holds focus.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出输入键盘
     */
    public void showEditFocus(EditText editText, Activity activity) {
        // Focus is requested before showSoftInput so that the field is the input target;
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The size change is keyed to msg having at least dayu characters, and the truncation to it
     * having more; for example, with dayu 5, "abcdefg" becomes "abcde.." at size sieze, "abcde"
     * shows whole but is still resized, and "abcd" shows whole at its current size; msg must be
     * non-null.
     */
    public TextView ChangeTxtSize(TextView txt, String msg, int dayu, int sieze) {

        if (msg.length() >= dayu) {
            if (msg.length() >= dayu + 1) {
                txt.setText(msg.substring(0, dayu) + "..");
            } else {
                txt.setText(msg);
            }

            txt.setTextSize(sieze);

        } else {
            txt.setText(msg);
        }
        return txt;
    }

    public String returnTrueMsg(String msg, String cinmsg) {
        // Only null and "" fall back to cinmsg; unlike judenTxtEmpty, the four-letter text "null"
        // is returned as it is.
        if (msg == null || msg.equals("") || msg.length() == 0) {
            return cinmsg;
        } else {
            return msg;
        }
    }

    //为空用什么填充
    public String judenTxtEmpty(String msg, String cinmsg) {
        // Also treats the literal text "null" as empty, which is what String.valueOf gives for a
        // null object, so that value is replaced by cinmsg as well.
        if (msg == null || msg.equals("") || msg.length() == 0 || msg.equals("null")) {
            return cinmsg;
        } else {
            return msg;
        }
    }

    //判断是否为空
    public String judenTxtEmpty2(String msg, String trueMsg, String cinmsg) {
        // The value of msg is never returned: a non-empty msg selects trueMsg, for example ("a",
        // "yes", "-") gives "yes" and (null, "yes", "-") gives "-".
        if (msg == null || msg.equals("") || msg.length() == 0) {
            return cinmsg;
        } else {
            return trueMsg;
        }
    }

    /**
     * true means there is real content; null, "" and "null" all give false, matching the string
     * overload's fallback rule.
     */
    public boolean judenTxtEmpty(String msg) {
        if (msg == null || msg.equals("") || msg.length() == 0 || msg.equals("null")) {
            return false;
        } else {
            return true;
        }
    }

    public void setTextHtml(TextView text, String html) {
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24; older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            text.setText(Html.fromHtml(html));
        }
    }


    /**
     * 年月日转换
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public String YMDTxt(int year, int month, int day) {
        // Any part that is zero or negative is dropped, so (1, 0, 15) gives "1年15天" and (0, 0, 0)
        // gives an empty string; days carry the 天 suffix.
        String yearYj = year > 0 ? year + "年" : "";
        String monthYj = month > 0 ? month + "月" : "";
        String dayYj = day > 0 ? day + "天" : "";

        return yearYj + "" + monthYj + "" + dayYj;
    }

    public int getMinTh(List<DingjinModel.DataDTO> progs) {
        // The running minimum starts at 1, so the result is the smallest getDays() only when that
        // value is below 1; days 3, 0, 5 give 0, while days 3, 5 or an empty list give 1.
        int min = 1;
        for (DingjinModel.DataDTO prog : progs) {
            if (prog.getDays() < min)
                min = prog.getDays();
        }
        return min;
    }

    public int getMin(List<Integer> progs) {
        // Starts from 0, so [-2, 4] gives -2, but [3, 4] and an empty list give 0.
        int min = 0;
        for (Integer prog : progs) {
            if (prog < min)
                min = prog;
        }
        return min;
    }

    public int getMAX(List<Integer> progs) {
        // Starts from 0, so [3, 7, 2] gives 7 and an empty or all-negative list gives 0; setZhuzi
        // uses this as the bar scale.
        int min = 0;
        for (Integer prog : progs) {
            if (prog > min)
                min = prog;
        }
        return min;
    }

    public double getMAXDobule(List<Double> progs) {
        // Same rule as getMAX for doubles: the result is never below 0.0, and an empty list gives
        // 0.0.
        double min = 0;
        for (Double prog : progs) {
            if (prog > min)
                min = prog;
        }
        return min;
    }

    public String getPercent(int a, int b) {
        // The division is done in float, so b of 0 does not throw, and format uses the default
        // locale's separators.
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        // Worked values: (1, 3) gives 33.333… formatted as "33.33", and (2, 4) gives "50" because
        // trailing zeros are not printed.
        String result = numberFormat.format((float) a / (float) b * 100);
        return result + "%";
    }

    public long getMAXl(List<Long> progs) {
        // The long version of getMAX: it starts at 0, so an empty list gives 0.
        long min = 0;
        for (Long prog : progs) {
            if (prog > min)
                min = prog;
        }
        return min;
    }

    public double getMAXD(List<Double> progs) {
        // Repeats getMAXDobule with the same 0.0 floor.
        double min = 0;
        for (Double prog : progs) {
            if (prog > min)
                min = prog;
        }
        return min;
    }

    /**
     * Sends the seven vacancy counts of the whole, joint, focus and agent sections to the four
     * layouts in that order; getData() and every section with its getVacancy() must be non-null.
     */
    public void zhuziGenner(HouseSurveyModel model, InRecentJuneLayout zongheLayout, InRecentJuneLayout anhuiLayout, InRecentJuneLayout caifenLayout, InRecentJuneLayout shuidianLayout) {
        setZhuzi(model.getData().getWhole().getVacancy().getOne(),
                model.getData().getWhole().getVacancy().getTwo(),
                model.getData().getWhole().getVacancy().getThree(),
                model.getData().getWhole().getVacancy().getFour(),
                model.getData().getWhole().getVacancy().getFive(),
                model.getData().getWhole().getVacancy().getSix(),
                model.getData().getWhole().getVacancy().getSeven(),
                zongheLayout);

        setZhuzi(model.getData().getJoint().getVacancy().getOne(),
                model.getData().getJoint().getVacancy().getTwo(),
                model.getData().getJoint().getVacancy().getThree(),
                model.getData().getJoint().getVacancy().getFour(),
                model.getData().getJoint().getVacancy().getFive(),
                model.getData().getJoint().getVacancy().getSix(),
                model.getData().getJoint().getVacancy().getSeven(),
                anhuiLayout);

        setZhuzi(model.getData().getFocus().getVacancy().getOne(),
                model.getData().getFocus().getVacancy().getTwo(),
                model.getData().getFocus().getVacancy().getThree(),
                model.getData().getFocus().getVacancy().getFour(),
                model.getData().getFocus().getVacancy().getFive(),
                model.getData().getFocus().getVacancy().getSix(),
                model.getData().getFocus().getVacancy().getSeven(),
                caifenLayout);

        setZhuzi(model.getData().getAgent().getVacancy().getOne(),
                model.getData().getAgent().getVacancy().getTwo(),
                model.getData().getAgent().getVacancy().getThree(),
                model.getData().getAgent().getVacancy().getFour(),
                model.getData().getAgent().getVacancy().getFive(),
                model.getData().getAgent().getVacancy().getSix(),
                model.getData().getAgent().getVacancy().getSeven(),
                shuidianLayout);


    }


    /**
     * 柱子
     *
     * @param zongheLayout
     * @param anhuiLayout
     * @param caifenLayout
     * @param shuidianLayout
     */
    public void zhuziGenner(HouseSurveyModel model, InRecentJuneLayout zongheLayout, InRecentJuneLayout anhuiLayout, InRecentJuneLayout caifenLayout, InRecentJuneLayout shuidianLayout, InRecentJuneLayout zhongjiezhong) {
        setZhuzi(model.getData().getWhole().getVacancy().getOne(),
                model.getData().getWhole().getVacancy().getTwo(),
                model.getData().getWhole().getVacancy().getThree(),
                model.getData().getWhole().getVacancy().getFour(),
                model.getData().getWhole().getVacancy().getFive(),
                model.getData().getWhole().getVacancy().getSix(),
                model.getData().getWhole().getVacancy().getSeven(),
                zongheLayout);

        setZhuzi(model.getData().getJoint().getVacancy().getOne(),
                model.getData().getJoint().getVacancy().getTwo(),
                model.getData().getJoint().getVacancy().getThree(),
                model.getData().getJoint().getVacancy().getFour(),
                model.getData().getJoint().getVacancy().getFive(),
                model.getData().getJoint().getVacancy().getSix(),
                model.getData().getJoint().getVacancy().getSeven(),
                anhuiLayout);

        setZhuzi(model.getData().getFocus().getVacancy().getOne(),
                model.getData().getFocus().getVacancy().getTwo(),
                model.getData().getFocus().getVacancy().getThree(),
                model.getData().getFocus().getVacancy().getFour(),
                model.getData().getFocus().getVacancy().getFive(),
                model.getData().getFocus().getVacancy().getSix(),
                model.getData().getFocus().getVacancy().getSeven(),
                caifenLayout);

        setZhuzi(model.getData().getAgent().getVacancy().getOne(),
                model.getData().getAgent().getVacancy().getTwo(),
                model.getData().getAgent().getVacancy().getThree(),
                model.getData().getAgent().getVacancy().getFour(),
                model.getData().getAgent().getVacancy().getFive(),
                model.getData().getAgent().getVacancy().getSix(),
                model.getData().getAgent().getVacancy().getSeven(),
                shuidianLayout);

        // The only difference from the other overload: the mediator section goes to the extra
        // layout.
        setZhuzi(model.getData().getMediator().getVacancy().getOne(),
                model.getData().getMediator().getVacancy().getTwo(),
                model.getData().getMediator().getVacancy().getThree(),
                model.getData().getMediator().getVacancy().getFour(),
                model.getData().getMediator().getVacancy().getFive(),
                model.getData().getMediator().getVacancy().getSix(),
                model.getData().getMediator().getVacancy().getSeven(),
                zhongjiezhong);


    }


    private void setZhuzi(int a, int b, int c, int d, int e, int f, int g, InRecentJuneLayout layout) {
        // The counts are first wrapped in labelled bars, then collected again as plain ints so
        // that getMAX can find the tallest one.
        List<ZhuZiModel> data = initZhuziData(a, b, c, d, e, f, g);
        List<Integer> list = new ArrayList<>();
        for (ZhuZiModel model : data) {
            list.add(model.getTotoal());
        }
        // The layout gets the bars and the largest count as its scale; if all seven counts are 0,
        // the scale passed is 0.
        layout.setData2(data, YjwTools.getInstance().getMAX(list));
    }


    /**
     * Arguments map in order to the labels 0-7, 8-15, 16-20, 21-30, 31-50, 51-90 and 90以上 天; each
     * bar's tip is its count as text, so c = 12 makes the "16-20" bar show "12".
     */
    private List<ZhuZiModel> initZhuziData(int a, int b, int c, int d, int e, int f, int g) {
        List<ZhuZiModel> data = new ArrayList<>();
        ZhuZiModel model = new ZhuZiModel();
        model.setBotName("0-7");
        model.setTotoal(a);
        model.setTipsName(String.valueOf(a));

        ZhuZiModel model2 = new ZhuZiModel();
        model2.setBotName("8-15");
        model2.setTotoal(b);
        model2.setTipsName(String.valueOf(b));


        ZhuZiModel model3 = new ZhuZiModel();
        model3.setBotName("16-20");
        model3.setTotoal(c);
        model3.setTipsName(String.valueOf(c));


        ZhuZiModel model4 = new ZhuZiModel();
        model4.setBotName("21-30");
        model4.setTotoal(d);
        model4.setTipsName(String.valueOf(d));


        ZhuZiModel model5 = new ZhuZiModel();
        model5.setBotName("31-50");
        model5.setTotoal(e);
        model5.setTipsName(String.valueOf(e));

        ZhuZiModel model6 = new ZhuZiModel();
        model6.setBotName("51-90");
        model6.setTotoal(f);
        model6.setTipsName(String.valueOf(f));


        ZhuZiModel model7 = new ZhuZiModel();
        model7.setBotName("90以上 天");
        model7.setTotoal(g);
        model7.setTipsName(String.valueOf(g));

        data.add(model);
        data.add(model2);
        data.add(model3);
        data.add(model4);
        data.add(model5);
        data.add(model6);
        data.add(model7);


        return data;
    }

    public InputFilter getInputFilter() {
        // Returning "" drops the incoming text and returning null accepts it unchanged; an empty
        // source is a deletion, and answering "" keeps it a deletion.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(source))
                    return "";
                for (int i = start; i < end; i++) {
                    // Each pass tests the whole source, so the answer is the same for every i:
                    // typed "a" is dropped, "你" is kept, and pasted "你，a" is kept because it
                    // contains ，.
                    if (stringFilterChinese(source) && !source.toString().contains("。") && !source.toString().contains("，"))
                        return "";
                    else if (CHINESE_RADICAL_DIGISTS.contains(source)) {
                        return "";
                    }
                }
                return null;
            }
        };
        return filter;
    }

    // 中文字符部首正则表达式
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";

    /**
     * Same character class that stringFilterChinese compiles: any character outside U+4E00–U+9FA5;
     * it is public and not final.
     */
    public static String DEFAULT_REGEX_LIMIT_CHINESE = "[^\u4E00-\u9FA5]";

    // 含有非中文字符时返回 true
    public boolean stringFilterChinese(CharSequence str) {
        String regEx = "[^\u4E00-\u9FA5]";
        // The pattern is compiled on every call; find succeeds at the first character outside the
        // range, so "你好" gives false, "你好1" gives true and an empty input gives false.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public InputFilter xianzhiZm() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // matches needs the whole source to be exactly one ASCII letter, so typing a
                // single letter passes, while pasted "ab", digits and punctuation are dropped; a
                // deletion gets "", which still deletes.
                Pattern p = Pattern.compile("[a-zA-Z]");
                Matcher matcher = p.matcher(source.toString());
                if (!matcher.matches()) {
                    return "";
                }
                return null;
            }
        };
        return filter;
    }

    public InputFilter xianzhiSz() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Same single-character rule as xianzhiZm, but for one ASCII digit 0–9, so a
                // pasted "12" is dropped.
                Pattern p = Pattern.compile("[0-9]");
                Matcher matcher = p.matcher(source.toString());
                if (!matcher.matches()) {
                    return "";
                }
                return null;
            }
        };
        return filter;
    }

    public String tiQuSuzi(String str) {
        // Removes every character that is not an ASCII digit; for example, "a1b2 3" gives "123",
        // and after the replacement no spaces are left for trim to remove.
        return Pattern.compile("[^0-9]").matcher(str).replaceAll("").trim();
    }

    public String tiQuSuzi2(String str) {
        // str must be non-null because trim runs before the empty check; only chars 48 to 57 ('0'
        // to '9') are kept, so " 12a3 " gives "123", the same as tiQuSuzi.
        String trimmed = str.trim();
        String value = "";
        if (trimmed == null || "".equals(trimmed)) {
            return "";
        } else {
            for (int i = 0; i < trimmed.length(); i++) {
                if (trimmed.charAt(i) >= 48 && trimmed.charAt(i) <= 57) {
                    value += trimmed.charAt(i);
                }
            }
        }
        return value;
    }

    public String baoliuxiaoshudian2(String msg) {
        // Cuts without rounding: the number of digits after the first dot is length - 1 -
        // indexOf("."), and when it exceeds 2 the text is kept up to index + 3; "3.14159" gives
        // "3.14", while "3.1" and "12" are returned unchanged.
        if ((msg.toString().contains(".")) && (msg.length() - 1 - msg.toString().indexOf(".") > 2)) {
            return (String) msg.toString().subSequence(0, msg.toString().indexOf(".") + 2 + 1);
        } else {
            return msg;
        }
    }

    public void setPointTwo(EditText editText) {
        // Each setText inside onTextChanged runs this watcher again on the new text; the rules
        // only change text they reject, so the nested call finds valid text and stops.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cut as baoliuxiaoshudian2: "1.234" becomes "1.23", and the cursor moves to
                // the end because setText resets it.
                if ((s.toString().contains(".")) &&
                        (s.length() - 1 - s.toString().indexOf(".") > 2)) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 2 + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
                // 以"."开头时前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // Blocks extra leading zeros: "05" is cut back to "0" with the cursor at 1, while
                // "0.5" passes because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public List<ListLandlord> removeDuplicate(List<ListLandlord> list) {
        // LinkedHashSet keeps the first copy of each element in its original order, using
        // ListLandlord's equals and hashCode; the passed list itself is cleared, refilled and
        // returned.
        Set set = new LinkedHashSet<ListLandlord>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public List<CityStoreModel> removeDuplicate2(List<CityStoreModel> list) {

        // TreeSet sorts as well as removing duplicates, so CityStoreModel must be Comparable; two
        // items whose compareTo returns 0 are merged even if equals differs, and the input list is
        // replaced in place.
        Set set = new TreeSet<CityStoreModel>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public List<String> removeDuplicate3(List<String> list) {

        // Sorts by String's natural order and drops repeats, so ["b", "a", "b"] becomes ["a",
        // "b"]; a null element makes TreeSet throw.
        Set set = new TreeSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    public SpannableString matcherSearchTitle(int color, String text, String keyword) {
        //关键词高亮颜色
        String text1 = text.toLowerCase();
        Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
        Matcher matcher = pattern.matcher(text1);
        SpannableString s = new SpannableString(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Callback that receives the item string picked in the city popup built by initPupupCity.
     */
    public static interface yjwclick {

        void clciks(String type);
    }

    /**
     * 距上次点击超过 SPACE_TIME 时返回 true
     */
    public boolean isFastClick() {
        // The first call is allowed because lastClickTime starts at 0.
        long time = System.currentTimeMillis();
        boolean isAllowClick;
        if (time - lastClickTime >= SPACE_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        // The time is stored even when the click is refused, so taps every 1.5 s keep resetting
        // the window and are all refused.
        lastClickTime = time;
        return isAllowClick;
    }

    //点击间隔时间，默认2秒
    private long lastClickTime = 0;
    private long SPACE_TIME = 2000;


    /**
     * 选择城市
     */
    public CommonPopupWindow initPupupCity(Context conext, View view, View viewTouch, XialaCityAdapter adapter, yjwclick click, OnOtherViewClickListener listene) {
        // The popup is as wide as view and as tall as its content; the list is bound in
        // getChildView, and each adapter item click is passed on to click unchanged.
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(conext)
                .setView(R.layout.popup_one_sx)
                .setWidthAndHeight(view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View contentView, int layoutResId) {
                        RecyclerView yjwRecyclerView = contentView.findViewById(R.id.rv_data);
                        yjwRecyclerView.setLayoutManager(new LinearLayoutManager(conext));
                        yjwRecyclerView.setAdapter(adapter);
                        adapter.setItemClick((item) -> {
                            click.clciks(item);
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // y is relative to the popup view, while x2 and x3 hold the raw screen Y and X.
                int y = (int) event.getY();
                int x2 = (int) event.getRawY();
                int x3 = (int) event.getRawX();

                // On a press, the popup closes when y is below the bottom of ns_data or when the
                // raw Y is above viewTouch's bottom; listene then gets the raw coordinates whether
                // or not the popup closed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // ns_data must exist in popup_one_sx, because getBottom is called on the
                    // result without a null check.
                    int i1 = v.findViewById(R.id.ns_data).getBottom();
                    int i2 = viewTouch.getBottom();
                    if (y > i1 || x2 < i2) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    if (listene != null) {
                        listene.onOtherViewClick(v, x3, x2);
                    }
                }
                // Returning false lets the touch go on to the popup's own views, so list item
                // clicks still work.
                return false;
            }
        });

        return popupWindow;
    }

    /**
     * 获取版本信息
     *
     * @return 当前应用的版本名称
     */
    public String getVer(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // The flags value 0 asks for no extra package details; versionName is all that is
            // read.
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    public PopupWindow ShowPOP(int widthW, Context context, List<SearBean> list, SearPopupDzAdapter.OnClickItem item) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_sear, null);
        RecyclerView rvMsg = (RecyclerView) view.findViewById(R.id.msgRecy);
        SearPopupDzAdapter adapter = new SearPopupDzAdapter();
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        adapter.getData().clear();
        adapter.addData(list);
        rvMsg.setAdapter(adapter);


        PopupWindow pop = null;
        // More than six results fix the height at 350 px so the list scrolls; fewer results let
        // the popup wrap its content.
        if (list.size() > 6) {
            pop = new PopupWindow(view, widthW, 350);
        } else {
            pop = new PopupWindow(view, widthW, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        // pop is assigned in two branches and so cannot be captured by a lambda; this copy is
        // effectively final, which allows the click handler to dismiss it.
        PopupWindow finalPop = pop;
        adapter.setOnClickItem((type) -> {
            item.clicks(type);
            finalPop.dismiss();
        });
        // Not focusable, so the window behind keeps key input and its keyboard while the popup is
        // open; INPUT_METHOD_NEEDED lets the popup sit alongside that keyboard.
        pop.setFocusable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.AnimDown);
        return pop;
    }


    public PopupWindow ShowPOPList(View vs, Context context, List<MsgListBean> list, SearPopupMsgAdapter.OnClickItem item) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_msg_list, null);
        RecyclerView rvMsg = (RecyclerView) view.findViewById(R.id.msgListRec);
        View vZheZhao = view.findViewById(R.id.zhezhao);
        SearPopupMsgAdapter adapter = new SearPopupMsgAdapter();
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        adapter.getData().clear();
        adapter.addData(list);
        rvMsg.setAdapter(adapter);


        // Full width with wrapped height; pop is assigned once, so the lambdas below capture it
        // directly.
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With more than seven messages, the list height is fixed at 800 px before the popup is
        // shown, so the rest scroll.
        if (list.size() > 7) {
            rvMsg.getLayoutParams().height = 800;
        }

        adapter.setOnClickItem((type, position) -> {
            item.clicks(type, position);
            pop.dismiss();
        });

        // zhezhao is a view in the popup layout whose tap closes the popup, just like picking an
        // item.
        vZheZhao.setOnClickListener(v -> pop.dismiss());
        pop.setFocusable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.AnimDown);
        return pop;
    }

    public PopupWindow ShowPOPListZhi(int w, Context context, List<MsgListBean> list, SearPopupMsgAdapter.OnClickItem item) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_msg_list2, null);
        RecyclerView rvMsg = (RecyclerView) view.findViewById(R.id.msgListRec);
        View vZheZhao = view.findViewById(R.id.zhezhao);
        SearPopupMsg2Adapter adapter = new SearPopupMsg2Adapter();
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        adapter.getData().clear();
        adapter.addData(list);
        rvMsg.setAdapter(adapter);


        PopupWindow pop = null;
        // A positive w sets an explicit width; 0 or a negative value falls back to full width.
        if (w > 0) {
            pop = new PopupWindow(view, w, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (list.size() > 7) {
            rvMsg.getLayoutParams().height = 800;
        }

        PopupWindow finalPop = pop;
        adapter.setOnClickItem((type, position) -> {
            item.clicks(type, position);
            finalPop.dismiss();
        });

        vZheZhao.setOnClickListener(v -> {
            finalPop.dismiss();
        });
        pop.setFocusable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.AnimDown);
        return pop;
    }


    public interface OnClickItem {
        /**
         * A no-argument callback; showPopMoreMsg takes one for each of its three actions.
         */
        void clicks();
    }

    public PopupWindow showPopMoreMsg(Context context, OnClickItem itemConfirm, OnClickItem itemCancel, OnClickItem itemCank) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_moremsg, null);
        TextView tvCall = (TextView) view.findViewById(R.id.bodadianhua);
        TextView tvSms = (TextView) view.findViewById(R.id.fasongduanxin);
        TextView tvWeixin = (TextView) view.findViewById(R.id.fasongweixin);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.AnimDown);
        // Each action closes the popup before running its callback; the three views map in order
        // to itemConfirm, itemCancel and itemCank.
        tvCall.setOnClickListener((v) -> {
            pop.dismiss();
            itemConfirm.clicks();
        });

        tvSms.setOnClickListener((v) -> {
            pop.dismiss();
            itemCancel.clicks();
        });
        tvWeixin.setOnClickListener((v) -> {
            pop.dismiss();
            itemCank.clicks();
        });

        return pop;
    }


    /**
     * 判断集合中是否有重复
     */
    public boolean isRepeatList(List list) {
        // null and empty lists count as having no repeats.
        if (list == null || list.isEmpty()) {
            return false;
        }
        // 初始化一个hash set
        HashSet hashSet = new HashSet(list);
        // The HashSet collapses elements that are equal by equals/hashCode, so a smaller set means
        // at least one repeat; [1, 2, 1] gives a set of size 2, which is less than 3, so the
        // result is true.
        if (hashSet.size() == list.size()) { // 无重复元素
            return false;
        } else { // 有重复元素
            return true;
        }
    }

    /**
     * 判断当前应用程序是否处于前台
     */
    public boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case is treated as not in the
        // foreground.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断App是否处于后台
     * isBackground = true 处于后台；false 处于前台
     */
    public boolean isAppInBackground(Context context) {
        // Starts as true, and is set to false only when the app's package is found in the
        // foreground.
        boolean isBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above KITKAT_WATCH (API 20), the check looks at each foreground process's package list;
        // on older versions it looks at the top activity of the most recent task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcesses = processInfo.pkgList;
                    for (String activeProcess : activeProcesses) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isBackground = false;
            }
        }
        return isBackground;
    }


    public void unBtn(TextView zhaiqi, ImageView zhaiqiImg) {
        // Puts one tab back to grey text with a down arrow; a null view is skipped.
        if (zhaiqi != null) {
            zhaiqi.setTextColor(Color.parseColor("#526663"));
        }
        if (zhaiqiImg != null) {
            zhaiqiImg.setImageResource(R.mipmap.list_down);
        }
    }

    /**
     * The first text/image pair is highlighted in blue with an up arrow, and the other two pairs
     * get the same reset as unBtn; any null view is skipped.
     */
    public void clickTips(TextView zhaiqi, ImageView zhaiqiImg, TextView suozaidi, ImageView szdImg, TextView xiaoshi, ImageView jgImg) {
        if (zhaiqi != null) {
            zhaiqi.setTextColor(Color.parseColor("#3665C0"));
        }
        if (zhaiqiImg != null) {
            zhaiqiImg.setImageResource(R.mipmap.list_up);
        }
        if (suozaidi != null) {

            suozaidi.setTextColor(Color.parseColor("#526663"));
        }
        if (szdImg != null) {
            szdImg.setImageResource(R.mipmap.list_down);
        }
        if (xiaoshi != null) {

            xiaoshi.setTextColor(Color.parseColor("#526663"));
        }
        if (jgImg != null) {
            jgImg.setImageResource(R.mipmap.list_down);
        }


    }


    public interface CallShow {
        void show();
    }

    public interface CallRemove {
        void remove();
    }


    public void jumpHua(Context context) {
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    public static void setCompanyUserListener(CompanyUserListener companyUserListener) {
        YjwTools.companyUserListener = companyUserListener;
    }

    /**
     * 根据操作字段生成超出剩余可用数量的提示文案
     *
     * @param msgContent 操作字段
     * @param companyNum 可用数量
     * @return
     */
    public static String getMseContent(String msgContent, int companyNum) {
        // The keys are the same ones setCompany switches on; an unknown key gives "", and a null
        // msgContent throws because a switch on a String dereferences it.
        String content = "";
        switch (msgContent) {
            case "surplusElectronicsContract":
                // For example, ("surplusElectronicsContract", 3) puts 3 into this sentence; the
                // other cases follow the same pattern for their resource.
                content = "当前上传的可用电子合同个数超过了剩余可用电子合同数，目前可用电子合同剩余数为" + companyNum + "个请重新上传或前往充值";
                break;
            case "surplusImageNum":
                content = "当前上传的图片个数超过了剩余图片数，目前图片剩余数为" + companyNum + "个请重新上传或前往充值";
                break;
            case "surplusRealnameNum":
                content = "当前上传的实名认证数量个数超过了剩余实名认证数量数，目前实名认证数量剩余数为" + companyNum + "个请重新上传或前往充值";
                break;
            case "surplusSmsNum":
                content = "当前上传的可用短信个数超过了剩余可用短信数，目前可用短信剩余数为" + companyNum + "个请重新上传或前往充值";
                break;
            case "surplusRoomVideoNum":
                content = "当前上传的视频个数超过了剩余视频数，目前视频剩余数为" + companyNum + "个请重新上传或前往充值";
                break;
            default:
                content = "";
                break;
        }
        return content;
    }


    /**
     * 请求 公司数量限制相关接口
     *
     * @param context
     */
    public static void getCompanyUse(Context context, int updateSize, String msgContent, CompanyUserListener listener) {
        // The listener is also held in a static field, which each call replaces; the answer goes to
        // the listener of its own call.
        setCompanyUserListener(listener);
        // The request carries only the default parameters from HttpUtils; updateSize and
        // msgContent are used locally once the answer arrives.
        HttpParams params = HttpUtils.getHttpParams();

        HttpUtils.get(context, HttpUrlW.getCompanyUse(), params, new HttpCallBack() {
            @Override
            public void Before() {
            }


            @Override
            public void Finished() {
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取公司数量限制相关接口 = " + result);
                // A body that does not parse gives null and shows a toast; the listener is not
                // called.
                CompanyUseVOModel model = GsonUtils.parseFromJson(result, CompanyUseVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // code is compared as the text "200"; any other code or missing data ends here
                // without a toast and without calling the listener.
                if ("200".equals(model.getCode())) {
                    if (model.getData() != null) {
                        CompanyUseNum useNum = setCompany(model.getData(), updateSize, msgContent);

                        // The listener captured from this call is used here, not the static field,
                        // so a later call cannot redirect this answer.
                        listener.setCompanyUse(useNum);
                    }
                }
            }

            @Override
            public void OnFailed() {
                // On failure only a toast is shown; the listener is never called, so callers get
                // no callback at all.
                ToasterUtils.show("网络连接出错");
            }
        });
    }


    /**
     * 根据接口返回的剩余数量,判断公司是否可以做相关数量变更
     *
     * @param companyUseVO
     * @param updateSize   将要上传的数量
     * @param msgContent   操作字段
     * @return
     */
    public static CompanyUseNum setCompany(CompanyUseVO companyUseVO, int updateSize, String msgContent) {
        CompanyUseNum companyUseNum = new CompanyUseNum();
        // isUse stays true unless updateSize exceeds the surplus for msgContent, and companyNum is
        // set only in that refused case; a null VO or an unknown key gives true.
        boolean isUse = true;
        int num = 0;
        if (companyUseVO != null) {
            Logger.d("获取公司数量限制相关接口 11 = ");
            switch (msgContent) {
                case "surplusElectronicsContract":
                    num = companyUseVO.getSurplusElectronicsContract();
                    // The limit allows equality: with surplusImageNum 5, updateSize 5 passes,
                    // while 8 gives isUse false with companyNum 5; a null msgContent with a
                    // non-null VO throws.
                    if (updateSize > num) {
                        isUse = false;
                        companyUseNum.setCompanyNum(num);
                    }

                    break;
                case "surplusImageNum":
                    num = companyUseVO.getSurplusImageNum();
                    if (updateSize > num) {
                        isUse = false;
                        companyUseNum.setCompanyNum(num);
                    }
                    break;
                case "surplusRealnameNum":
                    num = companyUseVO.getSurplusRealnameNum();
                    if (updateSize > num) {
                        isUse = false;
                        companyUseNum.setCompanyNum(num);
                    }
                    break;
                case "surplusSmsNum":
                    num = companyUseVO.getSurplusSmsNum();
                    if (updateSize > num) {
                        isUse = false;
                        companyUseNum.setCompanyNum(num);
                    }
                    break;
                case "surplusRoomVideoNum":
                    num = companyUseVO.getSurplusRoomVideoNum();
                    if (updateSize > num) {
                        isUse = false;
                        companyUseNum.setCompanyNum(num);
                    }
                    break;
            }
        }
        companyUseNum.setCompanyUse(isUse);
        return companyUseNum;
    }


    public List<CityBeans> convertToString(InputStream inputStream) {
        // The lines are joined without separators, which keeps JSON valid because newlines are
        // only whitespace there; the reader uses the platform default charset.
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Both streams are closed in finally, so they are released even when reading fails
                // part way.
                inputStream.close();
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<CityBeans> list = new ArrayList<>();
        try {
            list = new ArrayList<>();
            // The input must be an array of objects shaped {name, city: [{name, area:
            // [strings]}]}.
            JSONArray provinceArray = new JSONArray(sb.toString());
            for (int i = 0; i < provinceArray.length(); i++) {
                CityBeans cityBeans = new CityBeans();
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                cityBeans.setName(provinceObject.optString("name"));
                JSONArray cityArray = provinceObject.optJSONArray("city");
                List<CityBeans.CityDTO> cityIntoList = new ArrayList<>();
                // optJSONArray returns null for a missing key, and length() then throws; the catch
                // below returns the provinces built up to that point, so the list can be partial.
                for (int k = 0; k < cityArray.length(); k++) {
                    JSONObject cityObject = cityArray.optJSONObject(k);
                    CityBeans.CityDTO cityDTO = new CityBeans.CityDTO();
                    cityDTO.setName(cityObject.optString("name"));
                    JSONArray areaArray = cityObject.optJSONArray("area");

                    List<String> areaList = new ArrayList<>();
                    for (int j = 0; j < areaArray.length(); j++) {
                        areaList.add(areaArray.optString(j));
                    }

                    cityDTO.setArea(areaList);
                    cityIntoList.add(cityDTO);
                }
                cityBeans.setCity(cityIntoList);
                list.add(cityBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is never null: if the read fails or the JSON is bad, an empty or partial list
        // is returned.
        return list;
    }

    public List<NewCityBean> getNewBindJson(Activity context) {
        List<NewCityBean> bindData = null;
        try {
            // city.json is read from the app's assets; if opening it throws IOException the result
            // stays null, otherwise it is convertToStr's list, which may be empty or partial.
            InputStream is = context.getAssets().open("city.json");
            bindData = convertToStr(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bindData;
    }

    /**
     * Same read and parse as convertToString, but it builds NewCityBean objects; a missing "city"
     * or "area" array stops parsing and keeps the provinces already added.
     */
    public List<NewCityBean> convertToStr(InputStream inputStream) {
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<NewCityBean> list = new ArrayList<>();
        try {
            list = new ArrayList<>();
            // Each province, city and area is copied as text; optString gives "" for a missing
            // name instead of throwing.
            JSONArray provinceArray = new JSONArray(sb.toString());
            for (int i = 0; i < provinceArray.length(); i++) {
                NewCityBean cityBeans = new NewCityBean();
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                cityBeans.setName(provinceObject.optString("name"));
                JSONArray cityArray = provinceObject.optJSONArray("city");
                List<NewCityBean.CityDTO> cityIntoList = new ArrayList<>();
                for (int k = 0; k < cityArray.length(); k++) {
                    JSONObject cityObject = cityArray.optJSONObject(k);
                    NewCityBean.CityDTO cityDTO = new NewCityBean.CityDTO();
                    cityDTO.setName(cityObject.optString("name"));
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    List<String> areaList = new ArrayList<>();
                    for (int j = 0; j < areaArray.length(); j++) {
                        areaList.add(areaArray.optString(j));
                    }
                    cityDTO.setArea(areaList);
                    cityIntoList.add(cityDTO);
                }
                cityBeans.setCity(cityIntoList);
                list.add(cityBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

}
