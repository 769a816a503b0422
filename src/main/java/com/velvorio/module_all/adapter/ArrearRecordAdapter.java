/*
 * Renders one arrears record per row: the debt direction, the amount, the dates, the counterpart
 * and their role, a note, the recorder and a repayment status. Numeric codes from the record are
 * mapped to fixed Chinese labels and colours. Taps on the row, on the status text and on the QR
 * icon are handed to an ArrearActionListener supplied at construction. The ascriptionType given at
 * construction decides whether the QR icon can ever appear.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.velvorio.R;
import com.velvorio.module_zz.model.ArrearsRecordVO;
import com.velvorio.tools.TextStringUtils;

import java.util.List;

public class ArrearRecordAdapter extends RBaseAdapter<ArrearsRecordVO> {
    private ArrearActionListener actionListener;
    /**
     * A value of 2 hides the QR icon on every row, whatever the status.
     */
    private int ascriptionType;

    public ArrearRecordAdapter(int layoutResId, List<ArrearsRecordVO> data, ArrearActionListener actionListener, int ascriptionType) {
        super(layoutResId, data);
        this.actionListener = actionListener;
        this.ascriptionType = ascriptionType;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ArrearsRecordVO arrearsRecordVO) {
        // Type 1 means others owe the company and is shown in the lighter blue. Any other value is
        // treated as the company owing others.
        helper.setText(R.id.tv_arrear_type, arrearsRecordVO.getArrearType() == 1 ? "他人欠公司" : "公司欠他人");
        helper.setTextColor(R.id.tv_arrear_type, Color.parseColor(arrearsRecordVO.getArrearType() == 1 ? "#71A8E8" : "#3665C0"));
        double arrearMoney = arrearsRecordVO.getArrearMoney();
        // The double is turned into a string by concatenation and passed through
        // TextStringUtils.subZeroAndDot before display.
        helper.setText(R.id.tv_arrear_money, TextStringUtils.subZeroAndDot(arrearMoney + ""));
        helper.setText(R.id.tv_arrear_time, arrearsRecordVO.getArrearTime());
        helper.setText(R.id.tv_name, arrearsRecordVO.getSourceArrearName());
        helper.setText(R.id.tv_leave_time, arrearsRecordVO.getRepayTime());
        // Identity codes 1 to 7 map to tenant, landlord, shareholder, supplier, decoration
        // company, property management and other. Any other code shows an empty label.
        helper.setText(R.id.tv_id, arrearsRecordVO.getArrearIdentity() == 1 ? "租客" : arrearsRecordVO.getArrearIdentity() == 2 ? "房东" : arrearsRecordVO.getArrearIdentity() == 3 ? "股东" : arrearsRecordVO.getArrearIdentity() == 4 ? "供应商" : arrearsRecordVO.getArrearIdentity() == 5 ? "装修公司" : arrearsRecordVO.getArrearIdentity() == 6 ? "物业" : arrearsRecordVO.getArrearIdentity() == 7 ? "其他" : "");
        helper.setText(R.id.tv_arrear_explain, TextUtils.isEmpty(arrearsRecordVO.getArrearNote()) ? "无" : arrearsRecordVO.getArrearNote());
        helper.setText(R.id.tv_inputer, arrearsRecordVO.getCreaterName());
        // Starts empty, so a status outside 1 to 4 leaves the status text blank.
        String statusStr = "";
        if (arrearsRecordVO.getArrearStatus() == 4) {
            statusStr = "坏账";
        } else if (arrearsRecordVO.getArrearStatus() == 3) {
            statusStr = "已还全部";
        } else if (arrearsRecordVO.getArrearStatus() == 2) {
            // A partial repayment also shows the remaining debt, the repayment operator's name and
            // the arrear time. For example: 已还部分 【剩余欠款300.0元，name，time】.
            statusStr = "已还部分 【剩余欠款" + arrearsRecordVO.getSurplusArrearMoney() + "元，" + arrearsRecordVO.getRepayOperatorName() + "，" + arrearsRecordVO.getArrearTime() + "】";
        } else if (arrearsRecordVO.getArrearStatus() == 1) {
            statusStr = "未还";
        }
        helper.setText(R.id.tv_arrear_status, statusStr);
        if (ascriptionType == 2) {
            helper.setGone(R.id.img_code, true);
        } else {
            // Outside ascriptionType 2, the QR icon is visible only for status 1 (unpaid) and is
            // gone for every other status.
            helper.setGone(R.id.img_code, arrearsRecordVO.getArrearStatus() == 1 ? false : true);
        }
        // Only status 3 (fully repaid) is shown in blue. Unpaid, partial and bad-debt rows are
        // shown in red.
        helper.setTextColor(R.id.tv_arrear_status, Color.parseColor(arrearsRecordVO.getArrearStatus() == 3 ? "#0066B3" : "#FF6767"));
        helper.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time rather than at bind time, so the
                // position still matches the row after items move.
                actionListener.toDetail(helper.getLayoutPosition(), arrearsRecordVO);
            }
        });
        helper.getView(R.id.tv_arrear_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.toChangeState(helper.getLayoutPosition(), arrearsRecordVO);
            }
        });
        helper.getView(R.id.img_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the record id is passed, not the position.
                actionListener.toQrCode(arrearsRecordVO.getId());
            }
        });
    }


    /**
     * Callbacks the hosting screen implements to open details, change a record's state or show a
     * record's QR code.
     */
    public interface ArrearActionListener {
        void toDetail(int position, ArrearsRecordVO record);

        void toChangeState(int position, ArrearsRecordVO record);

        void toQrCode(String id);
    }
}
