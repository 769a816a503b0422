/*
 * Small Android helpers: dp to pixel conversion, screen width, two-decimal price text, opening the
 * dialer, pulling digits out of text, and measuring a view without size limits.
 */
package com.velvorio.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 常用的小工具：尺寸换算、价格格式、拨号
 */
public class CommonUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, so 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 价格保留两位小数（四舍五入）；为空或无法解析时为 "0.00"
     */
    public static String formatEffectivePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            // HALF_UP turns "12.345" into "12.35", and toPlainString keeps large prices out of
            // exponent form.
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * 打开拨号页
     */
    public static void call(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills the number into the dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 取字符串中的数字（如 "3个月" 为 3），没有数字时为 0
     */
    public static int getInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // All non-digits are removed and the rest are joined, so "1年3个月" gives 13, not 1 or 3.
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            // A digit run too long for int also falls back to 0.
            return 0;
        }
    }

    /**
     * 测量 View 的宽高（之后可读 getMeasuredWidth/Height）
     */
    public static void measureWidthAndHeight(View view) {
        // UNSPECIFIED with size 0 sets no parent limit, so the view measures to the size its
        // content asks for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }
}
