/*
 * Builds styled text step by step. Each appendText records where the new piece starts, and every
 * style call spans from that start to the current end. A style therefore applies only to the most
 * recent piece.
 */
package com.velvorio.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * 拼接带样式的文字：appendText 追加一段，之后的 setTextColor / setTextSize / addUnderline 作用于最后追加的一段
 */
public class SpanUtil {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the latest piece. After appending "Hi" then "you" it is 2, so styles cover
     * "you" only.
     */
    private int start;

    public SpanUtil appendText(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtil setTextColor(int color) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this style.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 文字大小（像素）
     */
    public SpanUtil setTextSize(int px) {
        builder.setSpan(new AbsoluteSizeSpan(px), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtil addUnderline() {
        builder.setSpan(new UnderlineSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        // Returns the live builder rather than a copy, so later calls on this object still change
        // it.
        return builder;
    }
}
