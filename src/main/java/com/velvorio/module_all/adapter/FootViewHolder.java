package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;

/**
 * Holds the footer row view and its state_describe TextView so an adapter can set the footer text.
 */
public class FootViewHolder extends BaseViewHolder {

    TextView stateDescribe;

    public FootViewHolder(View itemView) {
        super(itemView);
        stateDescribe=(TextView)itemView.findViewById(R.id.state_describe);
    }
}
