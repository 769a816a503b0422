/*
 * Warns that a contract cannot be generated for a lease term that already has an unsigned or a
 * signed contract. The type passed in chooses the wording. Tapping confirm checks the viewing
 * permission first, then hands contractId to the listener and closes. show is overridden so
 * callers can choose commitAllowingStateLoss by passing a special tag.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;

public class ETenantContractDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvRed;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvTitle;
    private ImageView ivTitle;

    /**
     * Only 17 and 18 change the texts. Any other value keeps the layout's default title colour,
     * content and button text.
     */
    private int type;  //17 生成合同 但是有未签好的合同    18是 成功签约后 在生成合同

    private Context context;
    private ETenantContractListener contractListener;
    private String contractId;
    private int businessType;


    public ETenantContractDialog(Context context, int businessType, int type, String contractId, ETenantContractListener contractListener) {
        this.context = context;
        this.type = type;
        this.contractId = contractId;
        this.contractListener = contractListener;
        this.businessType = businessType;
    }

    /**
     * Called with the contract id when the user confirms.
     */
    public interface OnDialogClickListener extends ETenantContractListener {
        /**
         * Because onSure is the only abstract method, this interface can be written as a lambda
         * that just takes the contract id.
         */
        void onSure(String contractId);

        /**
         * The default bridges the parent callback to onSure. For example, confirming with id "42"
         * calls confirmClickListener("42"), which then calls onSure("42").
         */
        @Override
        default void confirmClickListener(String id) {
            onSure(id);
        }
    }

    @Override
    protected void initView(View rootView) {
        tvRed = rootView.findViewById(R.id.tv_red);
        tvContent = rootView.findViewById(R.id.tv_content);
        ivTitle = rootView.findViewById(R.id.iv_title);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);


        if (type == 17) {
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("该租期已经有一条合同尚未签署，不能重复生成合同。");
            tvConfirm.setText("点击查看");
        }
        if (type == 18) {
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("该租期已经有一条成功签约的合同，不能重复生成合同。");
            tvConfirm.setText("点击查看");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Without the "|agent_look_contract|" permission, the user only sees a toast and
                // the dialog stays open.
                if (!AuthUtils.isAuth(context, "|agent_look_contract|")) {
                    ToasterUtils.show(getString(R.string.auth_tip));
                } else {
                    // contractListener must be non-null here. It is called before dismiss.
                    contractListener.confirmClickListener(contractId);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }
}
