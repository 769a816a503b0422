/*
 * Warning dialog shown before a save, whose two flags choose which message lines appear. Only
 * isShowPrice true shows the repeated-period line alone; only isShowName true shows the amount
 * line alone; both false shows both lines numbered. The update button only dismisses, while save
 * calls the TenantDialogOneListener with the unchanged type and true and then dismisses.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class DjqDcMDialog extends CustomDialog implements View.OnClickListener{

    private ImageView ivTitle;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvContentOne;
    private RoundTextView tvUpdate;
    private RoundTextView tvSave;

    private int type;
    private boolean isShowPrice = true;
    private boolean isShowName = true;
    private double money;
    private TenantDialogOneListener listener;
    private String mzMsg;

    /**
     * isShowOne is stored as isShowPrice and isShowTwo as isShowName; the rest are used as given.
     */
    public DjqDcMDialog(int type, boolean isShowOne, boolean isShowTwo, double money, TenantDialogOneListener listener, String mzMsg) {
        this.type = type;
        this.isShowPrice = isShowOne;
        this.isShowName =isShowTwo;
        this.money = money;
        this.listener = listener;
        this.mzMsg = mzMsg;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_djq_dc_m;
    }

    @Override
    protected void initView(View v) {
        ivTitle = v.findViewById(R.id.iv_title);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvContentOne = v.findViewById(R.id.tv_content_one);
        tvUpdate = v.findViewById(R.id.tv_update);
        tvSave = v.findViewById(R.id.tv_save);
        tvUpdate.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // When both flags are true none of the three branches run, and the layout's own texts stay
        // as they are.
        if(!isShowName && isShowPrice){
            tvContent.setText("生效期限重复，是否继续保存？");
            tvContentOne.setVisibility(View.GONE);
        }
        if(isShowName && !isShowPrice){
            tvContent.setVisibility(View.GONE);
            // money is formatted through ConvertUtil.roundOne with 2 before mzMsg is inserted into
            // the sentence.
            tvContentOne.setText("当前总金额为"+ConvertUtil.roundOne(money,2) +"，"+mzMsg+"面值，是否继续保存？");
        }
        if(!isShowName && !isShowPrice){
            tvContent.setText("1.当前生效期限重复。");
            tvContentOne.setText("2.当前抵扣总金额为"+ConvertUtil.roundOne(money,2)  + "，"+mzMsg+"面值。");
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_update:
                dismiss();
                break;
            case R.id.tv_save:
                // The listener is called before dismiss and has no null check, so the constructor
                // must receive one.
                listener.setOnClickDialogListener(type,true);
                dismiss();
                break;
        }
    }
}
