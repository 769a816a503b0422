// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview): a RecyclerView of items
// grouped under letter titles (A-Z, then "#"), sorted by pinyin, with a letter bar on the right
// that scrolls to a letter's group. showAllLetter(false) lists only the letters that have items.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private boolean showAllLetter = true;
    private IndexableAdapter<?> adapter;
    private final Rows rows = new Rows();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rows);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) this.adapter.unregisterObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerObserver(observer);
        rebuild();
    }

    public void showAllLetter(boolean showAllLetter) {
        this.showAllLetter = showAllLetter;
        rebuild();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private static String letterOf(String text) {
        if (text == null || text.isEmpty()) return "#";
        char c = text.charAt(0);
        String pinyin = Pinyin.isChinese(c) ? Pinyin.toPinyin(c) : String.valueOf(c);
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static String sortKey(String text) {
        if (text == null) return "";
        return Pinyin.toPinyin(text, "").toUpperCase();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        rows.entries.clear();
        List<Entry> items = new ArrayList<>();
        if (adapter != null) {
            List list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                String field = ((IndexableAdapter) adapter).getIndexField(item);
                Entry e = new Entry();
                e.item = item;
                e.originalPosition = i;
                e.letter = letterOf(field);
                e.key = sortKey(field);
                items.add(e);
            }
        }
        Collections.sort(items, (a, b) -> {
            int la = LETTERS.indexOf(a.letter), lb = LETTERS.indexOf(b.letter);
            if (la != lb) return la - lb;
            return a.key.compareTo(b.key);
        });
        List<String> present = new ArrayList<>();
        for (Entry e : items) {
            if (!present.contains(e.letter)) {
                present.add(e.letter);
                Entry title = new Entry();
                title.letter = e.letter;
                title.isTitle = true;
                // Each title is an ordinary row that scrolls away with its group; the library also
                // keeps the current group's title pinned at the top of the list.
                rows.entries.add(title);
            }
            rows.entries.add(e);
        }
        rows.notifyDataSetChanged();
        indexBar.removeAllViews();
        for (int i = 0; i < LETTERS.length(); i++) {
            String letter = String.valueOf(LETTERS.charAt(i));
            if (!showAllLetter && !present.contains(letter)) continue;
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(0xFF666666);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, 1, pad, 1);
            // A letter responds only to a tap on its own view; the library's index bar also
            // follows a finger sliding along it and scrolls as it goes.
            tv.setOnClickListener(v -> scrollToLetter(letter));
            indexBar.addView(tv);
        }
    }

    private void scrollToLetter(String letter) {
        for (int i = 0; i < rows.entries.size(); i++) {
            Entry e = rows.entries.get(i);
            if (e.isTitle && e.letter.equals(letter)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private static class Entry {
        Object item;
        int originalPosition = -1;
        String letter;
        String key = "";
        boolean isTitle;
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_CONTENT = 2;
        final List<Entry> entries = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return entries.get(position).isTitle ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                RecyclerView.ViewHolder holder = adapter.onCreateTitleViewHolder(parent);
                if (holder != null) return holder;
                TextView tv = new TextView(parent.getContext());
                tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
                return new RecyclerView.ViewHolder(tv) {
                };
            }
            return adapter.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Entry e = entries.get(position);
            if (e.isTitle) {
                adapter.onBindTitleViewHolder(holder, e.letter);
                return;
            }
            ((IndexableAdapter) adapter).onBindContentViewHolder(holder, e.item);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    Entry clicked = entries.get(current);
                    listener.onItemClick(v, clicked.originalPosition, current, clicked.item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : entries.size();
        }
    }
}
