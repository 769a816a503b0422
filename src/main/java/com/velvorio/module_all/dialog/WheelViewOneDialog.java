/*
 * Provides an abstract bottom-sheet picker for one item with a filter box, built on the
 * contrarywind WheelView. Each edit of the box sends the full text to OnSelectListener.search.
 * setData replaces the list and clears the current choice, and once the wheel is bound it fills a
 * non-cyclic wheel. If no selection event has set a choice, confirming reports the first item of
 * the current list. Data given before the view existed is replayed in bindView.
 */
package com.velvorio.module_all.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.velvorio.R;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public abstract class WheelViewOneDialog<T> extends BaseBottomDialog {

    private RelativeLayout rlXX;
    private RelativeLayout rlHead;
    private TextView tvTitle;
    private WheelView wheel;
    private List<T> mData;
    private int selected = -1;
    private T choosed = null;
    private OnSelectListener<T> onSelectListener;
    private TextView tvClear;
    private TextView rlXx;
    private String title;
    private EditText etMsg;

    public WheelViewOneDialog(OnSelectListener<T> onSelectListener,String title) {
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
        rlHead = (RelativeLayout)v.findViewById(R.id.rl_head);
        tvClear = (TextView) v.findViewById(R.id.tv_clear);
        tvTitle = (TextView)v.findViewById(R.id.tv_title);
        rlXx = (TextView) v.findViewById(R.id.rl_xx);
        wheel = (WheelView) v.findViewById(R.id.wheel);
        etMsg = v.findViewById(R.id.et_msg);
        rlXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (choosed == null){
                    // With nothing chosen since the last setData, the first item is used, and an
                    // empty list reports nothing.
                    if (mData.size() <= 0){
                        return;
                    }
                    choosed = mData.get(0);
                }
                if (onSelectListener != null) {
                    onSelectListener.selected(choosed);
                }
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle.setText(title);


        // Replays a list given before the view existed, since setData could not reach the wheel
        // then.
        if (mData != null && selected != -1) {
            setData(mData, selected);
        }
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sent on every change with the whole current text. For example, typing "ab" calls
                // search("a") and then search("ab").
                onSelectListener.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setData(List<T> data, int index) {
        this.mData = data;
        this.selected = index;
        // Cleared on every call, even before binding, so a new list never keeps an item chosen
        // from the old one.
        this.choosed = null;
        if (wheel == null) return;
        Logger.d("============== 数据 "+new Gson().toJson(data));
        wheel.setAdapter(new ArrayWheelAdapter(data));
        wheel.setCyclic(false);
        // Moves the wheel but does not set choosed. If no selection event follows, confirm falls
        // back to item 0, not to this index.
        wheel.setCurrentItem(index);
        //选中事件
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(mData.get(index) == null){
                    return;
                }
                choosed = mData.get(index);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_wheel_view_one;
    }

    protected abstract void bindData(TextView tv, T item);


    public interface OnSelectListener<T> {
        void selected(T t);
        /**
         * Receives the full contents of the filter box each time it changes.
         */
        void search(String search);
    }
}
