// Stand-in for nex3z FlowLayout (com.nex3z:flowlayout): a ViewGroup that lays its children out left to right and wraps them onto new
// rows when a row is full (child margins are respected).
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    private int childSpacing;
    private int rowSpacing;
    /**
     * Any negative value here means "use childSpacing"; the library reserves its own constants for
     * this field, such as SPACING_ALIGN, which this stub does not tell apart.
     */
    private int childSpacingForLastRow = -1;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs only reach ViewGroup: the library reads its flChildSpacing, flRowSpacing and other fl
     * attributes from them, but this stub takes spacing from the setters alone, so values set in
     * XML have no effect.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Horizontal space between children, in pixels. */
    public void setChildSpacing(int childSpacing) {
        // Any value is used as a fixed gap; the library's SPACING_AUTO, which spreads a row's
        // children across its width, is not recognized here.
        this.childSpacing = childSpacing;
        requestLayout();
    }

    /** Horizontal space between the children of the last row, in pixels. */
    public void setChildSpacingForLastRow(int childSpacingForLastRow) {
        this.childSpacingForLastRow = childSpacingForLastRow;
        requestLayout();
    }

    /** Vertical space between rows, in pixels. */
    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = Math.round(rowSpacing);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0, rowHeight = 0, totalHeight = 0, widest = 0, rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int needed = rowWidth == 0 ? w : rowWidth + childSpacing + w;
            if (rowWidth > 0 && needed > maxRowWidth) {
                totalHeight += rowHeight + (rows > 0 ? rowSpacing : 0);
                widest = Math.max(widest, rowWidth);
                rows++;
                rowWidth = w;
                rowHeight = h;
            } else {
                rowWidth = needed;
                rowHeight = Math.max(rowHeight, h);
            }
        }
        if (rowWidth > 0) {
            totalHeight += rowHeight + (rows > 0 ? rowSpacing : 0);
            widest = Math.max(widest, rowWidth);
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        int lastRowStart = lastRowStart(maxRight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + rowSpacing;
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            int spacing = i >= lastRowStart && childSpacingForLastRow >= 0 ? childSpacingForLastRow : childSpacing;
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /** Index of the first child on the last row. */
    private int lastRowStart(int maxRight) {
        int x = getPaddingLeft(), start = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                start = i;
            }
            x += w + childSpacing;
        }
        return start;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
