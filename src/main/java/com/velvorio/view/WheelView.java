/*
 * Shows items as fixed-height rows in a vertical scroller, with offset blank rows before and after
 * them. This lets the first and last items reach the middle row. Scroll position k × itemHeight
 * puts item k in the middle. After a touch ends, a delayed check waits until scrolling stops,
 * rounds to the nearest row, scrolls there and reports any new selection. The selected row is
 * drawn dark and the others grey.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: offset rows above and below the selected row are shown, scrolling
 * snaps to a row, and the row in the middle is the selection. Rows are filled by bindItem (a
 * BindLinstener when one is set, otherwise the item's text); the selection is reported to the
 * OnWheelViewListener.
 */
public class WheelView<T> extends ScrollView {

    /**
     * Called with the index and item of the selected row.
     */
    public static class OnWheelViewListener<T> {
        public void onSelected(int selectedIndex, T item) {
        }
    }

    public interface BindLinstener<T> {
        void bind(TextView textView, T item);
    }

    private static final int ROW_DP = 40;

    private final LinearLayout views;
    private final List<T> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private int itemHeight;
    private OnWheelViewListener<T> onWheelViewListener;
    private BindLinstener<T> bindLinstener;

    /**
     * Polls every 50 ms after the finger lifts. Snapping happens only once two polls in a row see
     * the same scrollY, so a fling is allowed to finish first. lastY goes back to -1 so the next
     * check starts fresh.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            snapToRow();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 40 dp in pixels; for example, 120 px on a density-3 screen. Every row, the measured
        // height and the scroll-to-index maths use this value.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_DP,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A negative offset is treated as 0. Rows are rebuilt only when there are items, because with
     * none setItems builds them anyway.
     */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        if (!items.isEmpty()) {
            buildRows();
        }
    }

    /**
     * The list is copied, and null gives an empty wheel. The old selection is kept if it is still
     * in range, otherwise it becomes 0. No scroll happens here, so the position is only restored
     * on the next changed layout or setSeletion.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        buildRows();
    }

    public void setBindLinstener(BindLinstener<T> bindLinstener) {
        this.bindLinstener = bindLinstener;
        if (!items.isEmpty()) {
            buildRows();
        }
    }

    /**
     * Reports the current selection at once, if there are items, so the caller starts in sync.
     */
    public void setOnWheelViewListener(OnWheelViewListener<T> onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
        notifySelected();
    }

    /**
     * Selects the row at position (an index into the items) and scrolls it to the middle.
     */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        // Posted so the scroll happens after pending layout. Because offset padding rows come
        // first, scrolling to index × itemHeight centres the item.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
        refreshRows();
        notifySelected();
    }

    public T getSeletedItem() {
        if (items.isEmpty()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    /**
     * Fills one row; subclasses show their item's name here.
     */
    public void bindItem(TextView tv, T item) {
        if (tv == null) {
            return;
        }
        if (bindLinstener != null) {
            bindLinstener.bind(tv, item);
        } else {
            tv.setText(item == null ? "" : String.valueOf(item));
        }
    }

    /**
     * The padding rows are blank TextViews of the same height. They make the child count
     * items.size() + 2 × offset, which refreshRows relies on.
     */
    private void buildRows() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(newRow(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        for (T item : items) {
            TextView row = newRow();
            bindItem(row, item);
            views.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(newRow(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        refreshRows();
        requestLayout();
    }

    private TextView newRow() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private void refreshRows() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView row = (TextView) views.getChildAt(i);
            // Child i shows item i − offset, so padding rows never match a valid selectedIndex.
            boolean selected = i - offset == selectedIndex;
            row.setTextColor(selected ? Color.parseColor("#323233") : Color.parseColor("#BBBBBB"));
        }
    }

    private void notifySelected() {
        if (onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void snapToRow() {
        if (items.isEmpty() || itemHeight == 0) {
            return;
        }
        // For example, with itemHeight 120 and scrollY 250, 250 / 120 ≈ 2.08 rounds to 2. The
        // wheel then scrolls to 240, and item 2 is selected if it was not already. The clamp keeps
        // the index within the items.
        int index = Math.round(getScrollY() / (float) itemHeight);
        index = Math.max(0, Math.min(index, items.size() - 1));
        smoothScrollTo(0, index * itemHeight);
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshRows();
            notifySelected();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a height of exactly 2 × offset + 1 rows, whatever the parent asks. With offset 1
        // and 120 px rows, that is 360 px.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Puts the selected row back in the middle after a size change, since scrolling is in
        // pixels.
        if (changed) {
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    public void fling(int velocityY) {
        // A third of the velocity, so 3000 becomes 1000, keeps a flick from running through many
        // rows.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Each lift or cancel restarts the stop check, and removing the pending one keeps a single
        // poll running.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollStopCheck);
            postDelayed(scrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }
}
