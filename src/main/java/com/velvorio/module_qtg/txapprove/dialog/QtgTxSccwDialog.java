/*
 * Single-choice dialog listing five payment methods, each with an icon and a check mark. Tapping a
 * row stores that row's method code and marks only that row as checked. The confirm button passes
 * the current code to the TxSccwListener, and cancel dismisses the dialog. The confirm branch does
 * not dismiss the dialog itself. setList rebuilds the rows and resets the code to 1, so the
 * checked row and the stored code start out matching.
 */
package com.velvorio.module_qtg.txapprove.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_qtg.txapprove.listeners.TxSccwListener;
import com.velvorio.module_qtg.txapprove.model.QtgTxSccwVO;
import com.velvorio.view.CustomToBeDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class QtgTxSccwDialog extends CustomToBeDialog implements View.OnClickListener {

    private TextView tvTitle;
    private MaxHeightRecyclerView rvSccw;
    private RBaseAdapter<QtgTxSccwVO> qtgTxAdapter;
    private int method = 1;//1银行渠道收付 2现金 3微信转账 4支付宝转账 5线上收款
    private List<QtgTxSccwVO> qtgTxSccwList = new ArrayList<>();
    private RoundTextView tvCancel;
    private RoundTextView tvSure;
    private Context context;
    private TxSccwListener txSccwListener;

    /**
     * The context is kept for the list's layout manager, because the views are only created later,
     * in initView.
     */
    public QtgTxSccwDialog(Context context, TxSccwListener txSccwListener) {
        this.context = context;
        this.txSccwListener = txSccwListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_tx_sccw;
    }

    @Override
    protected void initView(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        rvSccw = (MaxHeightRecyclerView) v.findViewById(R.id.rv_sccw);
        tvCancel = (RoundTextView) v.findViewById(R.id.tv_cancel);
        tvSure = (RoundTextView) v.findViewById(R.id.tv_sure);
        initData();
    }

    /**
     * The adapter must exist before setList runs, because setList calls notifyDataSetChanged on
     * it.
     */
    private void initData() {
        setOnclickListeners(this, tvCancel, tvSure);
        initAdapter();
        setList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // method starts at 1 from setList, so confirming without tapping any row reports
                // 1.
                txSccwListener.txSccw(method);
                break;
        }
    }

    private void initAdapter() {
        rvSccw.setLayoutManager(new LinearLayoutManager(context));
        qtgTxAdapter = new RBaseAdapter<QtgTxSccwVO>(R.layout.adapter_qtg_tx_sccw_item, qtgTxSccwList) {
            @Override
            protected void convert(BaseViewHolder helper, QtgTxSccwVO item) {
                helper.setImageResource(R.id.name_iv, item.getImg());
                helper.setText(R.id.name_tv, item.getMethodName());
                helper.setImageResource(R.id.select_iv, item.isCheck() ? R.mipmap.login_down : R.mipmap.login_up);
                helper.getView(R.id.select_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The method code is stored before the check marks are redrawn, so the
                        // stored code always matches the row that was just tapped.
                        method = item.getMethod();
                        // The layout position is read at the time of the click, so the correct row
                        // is checked even after the list has been rebound.
                        setSelect(helper.getLayoutPosition());
                    }
                });
            }
        };
        rvSccw.setAdapter(qtgTxAdapter);
    }


    /**
     * Only the index equal to pos gets its check flag set to true, so at most one row is checked.
     * For example, tapping the third row (pos 2) checks only the method-3 entry.
     */
    private void setSelect(int pos) {
        for (int i = 0; i < qtgTxAdapter.getData().size(); i++) {
            qtgTxAdapter.getData().get(i).setCheck(pos == i);
        }
        qtgTxAdapter.notifyDataSetChanged();
    }

    /**
     * The list is cleared first so that calling this again does not add duplicate rows, and method
     * is reset to match the row that starts out checked.
     */
    private void setList() {
        qtgTxSccwList.clear();
        method = 1;
        qtgTxSccwList.add(new QtgTxSccwVO(1, "银行渠道收付", true, R.mipmap.tx_sp_yxqd));
        qtgTxSccwList.add(new QtgTxSccwVO(2, "现金", false, R.mipmap.tx_sp_xj));
        qtgTxSccwList.add(new QtgTxSccwVO(3, "微信转账", false, R.mipmap.tx_sp_wx));
        qtgTxSccwList.add(new QtgTxSccwVO(4, "支付宝转账", false, R.mipmap.tx_sp_zfb));
        qtgTxSccwList.add(new QtgTxSccwVO(5, "线上收款", false, R.mipmap.tx_sp_xssk));
        qtgTxAdapter.notifyDataSetChanged();
    }

}
