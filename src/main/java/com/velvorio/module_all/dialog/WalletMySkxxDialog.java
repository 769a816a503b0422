/*
 * A dialog that requests the user's payment details with type "1" as soon as its view is built. It
 * then fills five fields: POS code, POS merchant title, account, bank name and phone. A progress
 * dialog covers the request. On a network failure, an unparsable reply or a code other than "200",
 * a toast appears and the fields are left unfilled. The close button dismisses it.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.BankVO;
import com.velvorio.module_zz.model.BankVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

/**
 * 描述: 收款信息
 */
public class WalletMySkxxDialog extends CustomToBeDialog implements View.OnClickListener {
    //POS机编号
    private TextView shhTv;
    //POS收款商户名称
    private TextView shmcTv;
    //银行卡号
    private TextView yxkhTv;
    //银行名称
    private TextView yhmcTv;
    //预留手机号
    private TextView yzsjhTv;

    private RoundTextView gbRt;
    /**
     * Stays null until a reply arrives with non-null data, and initGetBankPay reads it only after
     * that.
     */
    private BankVO bankVO = null;

    /**
     * Passed to HttpUtils.get as the request context.
     */
    private Context context;

    public WalletMySkxxDialog(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_wallet_my_skxx;
    }

    @Override
    protected void initView(View view) {

        shhTv = view.findViewById(R.id.shh_tv);
        shmcTv = view.findViewById(R.id.shmc_tv);
        yxkhTv = view.findViewById(R.id.yxkh_tv);
        yhmcTv = view.findViewById(R.id.yhmc_tv);
        yzsjhTv = view.findViewById(R.id.yzsjh_tv);

        gbRt = view.findViewById(R.id.gb_rt);
        setOnclickListeners(this, gbRt);
        // Started only after all five text views are found, because a successful reply writes
        // straight into them.
        getBankPay();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gb_rt) {
            dismiss();
        }
    }

    /**
     * 查询用户账户信息
     */
    private void getBankPay() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("type", "1");
        HttpUtils.get(context, HttpUrlW.getBankPay(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取银行 = " + s);
                BankVOModel bankVOModel = GsonUtils.parseFromJson(s, BankVOModel.class);
                // A reply that cannot be parsed ends here with a toast.
                if (bankVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The constant is compared first, so a null code also takes the toast path.
                if (!"200".equals(bankVOModel.getCode())) {
                    ToasterUtils.show(bankVOModel.getMessage());
                    return;
                }
                // When data is null nothing happens, and the fields keep their layout text.
                if (bankVOModel.getData() != null) {
                    bankVO = bankVOModel.getData();
                    initGetBankPay();
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

        });
    }

    /**
     * Copies each bankVO field into its text view; it is called only after bankVO has been set.
     */
    private void initGetBankPay(){
        shhTv.setText(bankVO.getPosCode());
        shmcTv.setText(bankVO.getPosTitle());
        yxkhTv.setText(bankVO.getAccount());
        yhmcTv.setText(bankVO.getBankName());
        yzsjhTv.setText(bankVO.getPhone());
    }
}
