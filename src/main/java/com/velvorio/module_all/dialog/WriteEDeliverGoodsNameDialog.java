/*
 * Dialog that asks for an item name for one row, optionally prefilled. On confirm it returns the
 * typed text together with the row position given at construction. Cancel only closes. An empty
 * entry shows a toast and keeps the dialog open.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velvorio.R;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class WriteEDeliverGoodsNameDialog extends CustomDialog implements View.OnClickListener {
    private EDeliverGoodsNameListener nameListener;
    private EditText etGoodsName;
    private RoundTextView rtCancel;
    private RoundTextView rtConfirm;
    private String goodsName;
    private int position;

    public WriteEDeliverGoodsNameDialog(int position, EDeliverGoodsNameListener nameListener) {
        this.position = position;
        this.nameListener = nameListener;
    }

    /**
     * goodsName prefills the field in initView; null leaves the field blank.
     */
    public WriteEDeliverGoodsNameDialog(int position, EDeliverGoodsNameListener nameListener, String goodsName) {
        this.position = position;
        this.nameListener = nameListener;
        this.goodsName = goodsName;
    }

    @Override
    protected void initView(View v) {
        etGoodsName = v.findViewById(R.id.et_goods_name);
        rtCancel = v.findViewById(R.id.rt_cancel);
        rtConfirm = v.findViewById(R.id.rt_confirm);
        rtCancel.setOnClickListener(this);
        rtConfirm.setOnClickListener(this);
        if (goodsName != null) {
            etGoodsName.setText(goodsName);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_write_e_deliver_goods_name;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_cancel:
                dismiss();
                break;
            case R.id.rt_confirm:
                // Only zero-length text is rejected. Input of only spaces counts as a name and is
                // passed on.
                if (TextUtils.isEmpty(etGoodsName.getText().toString())) {
                    ToasterUtils.show("请输入物品名称");
                    return;
                }
                nameListener.setName(position, etGoodsName.getText().toString());
                dismiss();
                break;
        }
    }

    /**
     * Receives the position the dialog was built with and the non-empty name. It is called before
     * the dialog dismisses.
     */
    public interface EDeliverGoodsNameListener {
        void setName(int position, String str);
    }
}
