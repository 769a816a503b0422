// Stand-in for LabelsView (com.github.donkingliang:LabelsView): a wrapping row of text labels
// (rounded outline; the selected one blue). Labels are display-only until the app listens to them
// (setOnLabelSelectChangeListener / setOnSelectChangeIntercept) or selects one (setSelects); from
// then on a tap selects that label alone, unless the intercept refuses the change.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * XML attributes are ignored here: margins are fixed at 8dp, and text size, colours and background
 * are fixed too, unlike the library, which reads them (such as wordMargin and lineMargin) from the
 * layout. The library keeps labels unselectable until setSelectType gives a select mode. In this
 * stub, setting a listener, an intercept or calling setSelects turns on single selection instead.
 */
public class LabelsView extends ViewGroup {
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFF3665C0;

    private final List<Object> labelData = new ArrayList<>();
    private final List<Integer> selects = new ArrayList<>();
    private OnLabelSelectChangeListener onLabelSelectChangeListener;
    private OnSelectChangeIntercept onSelectChangeIntercept;
    private boolean selectable;
    private final int wordMargin;
    private final int lineMargin;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordMargin = dp(8);
        lineMargin = dp(8);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /** Return true to stop the label's selection from changing. */
    public interface OnSelectChangeIntercept {
        boolean onIntercept(TextView label, Object data, boolean oldSelect, boolean newSelect, int position);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data == null ? "" : data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelData.clear();
        selects.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(dp(10), dp(4), dp(10), dp(4));
            CharSequence text = provider == null ? String.valueOf(data) : provider.getLabelText(label, i, data);
            label.setText(text);
            final int position = i;
            label.setOnClickListener(v -> onLabelClick(position));
            labelData.add(data);
            addView(label);
            style(label, false);
        }
    }

    /** Selects the labels at these positions (and only those). */
    public void setSelects(int... positions) {
        selectable = true;
        List<Integer> wanted = new ArrayList<>();
        if (positions != null) {
            for (int p : positions) if (p >= 0 && p < getChildCount() && !wanted.contains(p)) wanted.add(p);
        }
        for (int i = 0; i < getChildCount(); i++) setSelected(i, wanted.contains(i));
    }

    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selects);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
        selectable = true;
    }

    public void setOnSelectChangeIntercept(OnSelectChangeIntercept intercept) {
        this.onSelectChangeIntercept = intercept;
        selectable = true;
    }

    private void onLabelClick(int position) {
        if (!selectable || selects.contains(position)) return;
        TextView label = (TextView) getChildAt(position);
        if (onSelectChangeIntercept != null
                && onSelectChangeIntercept.onIntercept(label, labelData.get(position), false, true, position)) {
            return;
        }
        for (Integer other : new ArrayList<>(selects)) setSelected(other, false);
        setSelected(position, true);
    }

    private void setSelected(int position, boolean select) {
        if (selects.contains(position) == select) return;
        if (select) selects.add(position); else selects.remove(Integer.valueOf(position));
        TextView label = (TextView) getChildAt(position);
        style(label, select);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labelData.get(position), select, position);
        }
    }

    private void style(TextView label, boolean selected) {
        label.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        label.setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(selected ? 0x143665C0 : Color.TRANSPARENT);
        bg.setStroke(Math.max(1, dp(1) / 2), color);
        label.setBackground(bg);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + lineMargin;
                widest = Math.max(widest, x - wordMargin);
                x = 0;
                rowHeight = 0;
            }
            x += w + wordMargin;
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight;
        widest = Math.max(widest, x - wordMargin);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(Math.max(0, widest) + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + lineMargin;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
