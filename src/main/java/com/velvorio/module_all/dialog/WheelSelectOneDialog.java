/*
 * Provides an abstract bottom-sheet picker for one item, built on the project's WheelView, and
 * subclasses choose each item's text through bindData. setData can be called before the view
 * exists: it then only stores the list and index, and bindView replays them once the wheel is
 * found. The chosen item changes only through the wheel's selection listener. The confirm view
 * (rl_xx) closes the sheet and passes that item to OnSelectListener, while tv_clear only closes
 * it.
 */
package com.velvorio.module_all.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.WheelView;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public abstract class WheelSelectOneDialog<T> extends BaseBottomDialog {

    private RelativeLayout rlXX;
    private TextView tvTitle;
    private WheelView wheelView;
    private List<T> mData;
    /**
     * A value of -1 means no data has been given, and bindView replays setData only when this is
     * not -1.
     */
    private int selected = -1;
    /**
     * Set only from the wheel's onSelected callback. While it is null, the confirm tap reports
     * nothing.
     */
    private T choosed = null;
    private OnSelectListener<T> onSelectListener;
    private String title;
    public WheelSelectOneDialog(OnSelectListener<T> onSelectListener,String title) {
        this.onSelectListener = onSelectListener;
        this.title = title;
    }


    public OnSelectListener<T> getOnSelectListener() {
        return onSelectListener;
    }

    public T getChoosed() {
        return choosed;
    }

    public void setOnSelectListener(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    protected Context mContext;
    protected Activity mActivity;
    private WheelView.OnWheelViewListener<T> onWheelViewListener;
    private WheelView.BindLinstener<T> bindLinstener;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void bindView(View v) {
        wheelView = (WheelView) v.findViewById(R.id.wheel);
        bindLinstener = new WheelView.BindLinstener<T>() {
            @Override
            public void bind(TextView tv, T item) {
                // Null items skip bindData, so the TextView keeps its current text.
                if (item != null) {
                    bindData(tv, item);
                }
            }
        };
        wheelView.setBindLinstener(bindLinstener);
        v.findViewById(R.id.rl_xx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The sheet is closed first, and a selection is reported only if some item has
                // been chosen.
                if (choosed == null){
                    return;
                }
                if (onSelectListener != null) {
                    onSelectListener.selected(choosed);
                }
            }
        });
        v.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle = (TextView)v.findViewById(R.id.tv_title);
        tvTitle.setText(title);


        // Sets the default offset before any data arrives, and setData may lower it for short
        // lists.
        wheelView.setOffset(2);
        if (mData != null && selected != -1) {
            setData(mData, selected);
        }
    }

    public void setData(List<T> data, int index) {
        this.mData = data;
        this.selected = index;

        if (wheelView == null) return;

        // Picks the offset passed to WheelView from the list size: 1 item gives 0, 2 items give 1,
        // and 3 or more give 2.
        if (mData.size() < 2) {
            wheelView.setOffset(0);
        } else if (mData.size() < 3) {
            wheelView.setOffset(1);
        } else {
            wheelView.setOffset(2);
        }

        wheelView.setItems(mData);
        wheelView.setSeletion(index);
        // The first call made with the wheel bound creates and registers the listener. Later calls
        // pass the new index straight to the existing listener, so choosed follows the index, and
        // data.get(index) must then be in range.
        if (onWheelViewListener == null) {
            onWheelViewListener = new WheelView.OnWheelViewListener<T>() {
                @Override
                public void onSelected(int index, T item) {
                    super.onSelected(index, item);
                    if(item == null){
                        return;
                    }
                    choosed = item;
                }
            };
            wheelView.setOnWheelViewListener(onWheelViewListener);
        } else {
            onWheelViewListener.onSelected(index, data.get(index));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_wheel_select_one;
    }

    /**
     * Called only for non-null items, and it must set the text shown for that item.
     */
    protected abstract void bindData(TextView tv, T item);


    public interface OnSelectListener<T> {
        void selected(T t);
    }
}
