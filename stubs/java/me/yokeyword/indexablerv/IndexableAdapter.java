// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview): supplies the items of an
// IndexableLayout and the views of its letter titles and items. Items are indexed by the first
// letter of their pinyin (TinyPinyin, with the dictionaries given to Pinyin.init): the text of
// IndexableEntity.getFieldIndexBy(), or the item's toString() for other items; others go under "#".
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Any T is accepted here. The library requires T to implement IndexableEntity.
 */
public abstract class IndexableAdapter<T> {
    private final DataSetObservable observable = new DataSetObservable();
    private List<T> items = new ArrayList<>();
    private OnItemContentClickListener<T> onItemContentClickListener;

    public interface OnItemContentClickListener<T> {
        /** originalPosition: index in the list given to setDatas; currentPosition: row in the list shown. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        items = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.onItemContentClickListener = listener;
    }

    public OnItemContentClickListener<T> getOnItemContentClickListener() {
        return onItemContentClickListener;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /** The text an item is indexed by. */
    protected String getIndexField(T item) {
        if (item instanceof IndexableEntity) return ((IndexableEntity) item).getFieldIndexBy();
        return item == null ? "" : item.toString();
    }

    void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
