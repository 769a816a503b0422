/*
 * PopupWindow that shows a vertical RecyclerView list from pop_custom_select_one, driven by an
 * adapter the caller passes in. The four constructors repeat the same setup and differ only in the
 * adapter type and in whether width and height wrap content or come from the caller. Each instance
 * keeps exactly one of the two adapter fields, and the other stays null. Every window gets a white
 * background, stays usable while the soft keyboard is up, and closes on touches outside it.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;

public abstract class CustomSelectOnePopupWindow<T> extends PopupWindow {
    /**
     * Set only by the BaseReclerAdapter constructors; stays null when an RBaseAdapter is used.
     */
    private BaseReclerAdapter<T> adapter;
    /**
     * Set only by the RBaseAdapter constructors; stays null when a BaseReclerAdapter is used.
     */
    private RBaseAdapter<T> rBaseAdapter;

    public CustomSelectOnePopupWindow(Context context, BaseReclerAdapter<T> adapter) {
        super(context);
        this.adapter = adapter;

        // Inflated with no parent, so the root's layout params from the XML are dropped, which is
        // why width and height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_custom_select_one, null);

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // INPUT_METHOD_NEEDED lets the keyboard show alongside the popup, and ADJUST_PAN pans the
        // window instead of resizing it.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A background drawable together with setOutsideTouchable(true) lets a touch outside the
        // popup dismiss it.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#ffffff"));
        this.setBackgroundDrawable(cd);
        this.setOutsideTouchable(true);

    }

    /**
     * Width is in pixels or a LayoutParams constant such as MATCH_PARENT; height still wraps the
     * list.
     */
    public CustomSelectOnePopupWindow(Context context, BaseReclerAdapter<T> adapter, int width) {
        super(context);
        this.adapter = adapter;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_custom_select_one, null);

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);

        this.setContentView(view);
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#ffffff"));
        this.setBackgroundDrawable(cd);
        this.setOutsideTouchable(true);

    }

    /**
     * Same setup as above, but the list is driven by an RBaseAdapter held in rBaseAdapter.
     */
    public CustomSelectOnePopupWindow(Context context, RBaseAdapter<T> adapter, int width) {
        super(context);
        this.rBaseAdapter = adapter;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_custom_select_one, null);

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(rBaseAdapter);

        this.setContentView(view);
        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#ffffff"));
        this.setBackgroundDrawable(cd);
        this.setOutsideTouchable(true);

    }
    /**
     * The caller also fixes the height, so a list longer than that height scrolls inside the popup
     * instead of growing it.
     */
    public CustomSelectOnePopupWindow(Context context, RBaseAdapter<T> adapter, int width, int height) {
        super(context);
        this.rBaseAdapter = adapter;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_custom_select_one, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(rBaseAdapter);
        this.setContentView(view);
        this.setWidth(width);
        this.setHeight(height);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#ffffff"));
        this.setBackgroundDrawable(cd);
        this.setOutsideTouchable(true);

    }

}
