/*
 * Dialog telling the user that no official seal information was found for the business named by
 * msgResult, and listing the settings to check. initView binds the views and calls initData, which
 * fills the text and wires the zdlLl row. Tapping that row dismisses the dialog and then notifies
 * the TipNewListener, if one was given. show is overridden so a caller can pick a
 * state-loss-tolerant commit through the tag.
 */
package com.velvorio.module_zz.business.room.contract.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.module_zz.business.room.contract.listener.TipNewListener;
import com.velvorio.view.CustomDialog;

public class TipNewDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tipTitleTv;
    private TextView tipTv;
    private LinearLayout zdlLl;
    private TipNewListener tipNewListener;
    private Context context;
    private String msgResult;

    /**
     * With this constructor tipNewListener stays null, so tapping the zdlLl row only dismisses the
     * dialog.
     */
    public TipNewDialog(Context context, String msgResult) {
        this.context = context;
        this.msgResult = msgResult;
    }

    public TipNewDialog(Context context, String msgResult, TipNewListener tipNewListener) {
        this.context = context;
        this.msgResult = msgResult;
        this.tipNewListener = tipNewListener;
    }

    @Override
    protected void initView(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tipTitleTv = (TextView) v.findViewById(R.id.tip_title_tv);
        tipTv = (TextView) v.findViewById(R.id.tip_tv);
        zdlLl = (LinearLayout) v.findViewById(R.id.zdl_ll);
        initData();
    }

    private void initData() {
        // msgResult is inserted into the title and again into step three. A null value is printed
        // as the text null by string concatenation.
        tipTitleTv.setText("当前"+msgResult+"没有获取到公章信息，请按以下方法查询原因:");
        tipTv.setText("1、首先向领导确认是否在电脑端系统左侧\"设置\"中是否启用\"免费版电子签约或者收费版电子签约\"其中任意—种。\n" +
                "2、确认启用后在系统左侧\"设置—电子合同设置—免费版电子签约设置(或收费版电子签约设置)“中看启用的是哪—种印章模式。【有三种模式可选:全部统—用—个章、不同店面用不同公章、不同场景用不—样的章\""+"】\n" +
                "3、如果启用是\""+"全部统—用一个章”，则检查是否已经上传公章。如果启用的是\"\""+"不同店面用不同公章"+"\"则检查本房屋归属的店面是否上传了印章。如果启用的是\""+"不同场景用不同公章”"+"\"，则检查"+msgResult+"版块下，该店面是否上传印章。");
        setOnclickListeners(this, zdlLl);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zdl_ll:
                // The dialog is dismissed before the callback, so the listener cannot keep it
                // open.
                dismiss();
                if (tipNewListener != null) {
                    tipNewListener.zdlLl();
                }
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);

        // Only the exact tag CommitAllowingStateLoss selects commitAllowingStateLoss, which lets
        // the dialog be added after the host has saved its state. Any other tag, including null,
        // uses commit, which throws IllegalStateException in that situation.
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tip_new;
    }


}
