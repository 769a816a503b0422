/*
 * Asks the user to pick one of two fixed reasons before deleting a record. Tapping either option
 * row stores a choice in isShow and swaps the two radio-style icons. Save rejects an empty choice,
 * closes the dialog, and passes the chosen reason text to the listener. Cancel simply closes
 * without calling the listener.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ETenantDeliverCheckDeleteListener;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;

public class ETenantDeliverCheckDeleteDialog extends CustomToBeDialog implements View.OnClickListener {

    private Context context;
    private TextView djjlDecTitleTv;
    private LinearLayout djjlDecYxdkOneLl;
    private ImageView djjlDecYxdkOneIv;
    private LinearLayout djjlDecYxdkTwoLl;
    private ImageView djjlDecYxdkTwoIv;
    private RoundTextView djjlDecCancelRt;
    private RoundTextView djjlDecSaveRt;

    /**
     * The empty string means nothing has been chosen yet. setIsLook only ever sets "one" or "two",
     * and save maps those back to reason text.
     */
    private String isShow = "";
    private ETenantDeliverCheckDeleteListener checkDeleteListener;

    public ETenantDeliverCheckDeleteDialog(Context context, ETenantDeliverCheckDeleteListener checkDeleteListener) {
        this.context = context;
        this.checkDeleteListener = checkDeleteListener;
    }

    @Override
    protected void initView(View rootView) {
        djjlDecTitleTv = rootView.findViewById(R.id.djjl_dec_title_tv);
        djjlDecYxdkOneLl = rootView.findViewById(R.id.djjl_dec_yxdk_one_ll);
        djjlDecYxdkOneIv = rootView.findViewById(R.id.djjl_dec_yxdk_one_iv);
        djjlDecYxdkTwoLl = rootView.findViewById(R.id.djjl_dec_yxdk_two_ll);
        djjlDecYxdkTwoIv = rootView.findViewById(R.id.djjl_dec_yxdk_two_iv);
        djjlDecCancelRt = rootView.findViewById(R.id.djjl_dec_cancel_rt);
        djjlDecSaveRt = rootView.findViewById(R.id.djjl_dec_save_rt);

        // Registers this dialog for exactly these four views. The icon views get no listener, so
        // taps must land on the rows.
        setOnclickListeners(this, djjlDecYxdkOneLl,djjlDecYxdkTwoLl,djjlDecCancelRt,djjlDecSaveRt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.djjl_dec_yxdk_one_ll:
                setIsLook(0);
                break;
            case R.id.djjl_dec_yxdk_two_ll:
                setIsLook(1);
                break;
            case R.id.djjl_dec_cancel_rt:
                dismiss();
                break;
            case R.id.djjl_dec_save_rt:
                // This guard keeps the dialog open until a row has been tapped, so the listener
                // never receives an empty reason through this path.
                if (isShow.equals("")) {
                    ToasterUtils.show("请选择取消原因");
                    return;
                }
                // The dialog is dismissed before the callback runs, so the listener sees the
                // dialog already closing.
                dismiss();
                String s = "";
                if (isShow.equals("one")) {
                    s = "员工签错了，需要删除重新签";
                }else if (isShow.equals("two")) {
                    s = "测试数据，需要删除";
                }
                // checkDeleteListener must be non-null. It receives the reason text itself, not
                // the "one"/"two" key.
                checkDeleteListener.setCheckDelete(s);
                break;
        }
    }

    /**
     * Maps 0 to "one" and 1 to "two" and swaps the icons. For example, tapping the second row
     * marks it with room_to_be_g and the first with room_to_be_u. Any other argument leaves both
     * the state and the icons unchanged.
     */
    private void setIsLook(int isLook) {
        if (isLook == 0) {
            isShow = "one";
            djjlDecYxdkOneIv.setImageResource(R.mipmap.room_to_be_g);
            djjlDecYxdkTwoIv.setImageResource(R.mipmap.room_to_be_u);
        } else if (isLook == 1) {
            isShow = "two";
            djjlDecYxdkOneIv.setImageResource(R.mipmap.room_to_be_u);
            djjlDecYxdkTwoIv.setImageResource(R.mipmap.room_to_be_g);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_e_tenant_deliver_check_delete;
    }
}
