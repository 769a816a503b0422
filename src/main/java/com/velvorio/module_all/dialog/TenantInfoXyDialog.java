/*
 * Shows a renewal confirmation dialog with a warning built from coloured text segments. The
 * layout, view lookups and click wiring happen in initView. getContent and getContentO build the
 * two message parts from TextColorPair text/colour pairs through
 * TextStringUtils.getForegroundColorSpan. Only the tv_confirm button notifies the listener, with
 * the fixed text "继续续约", while tv_cancel just closes the dialog.
 */
package com.velvorio.module_all.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

/**
 * 续约确认弹窗
 * 参数:confirmListener 继续续约 回调
 * 参数:endTime         合同结束时间
 * 参数:timeLong        对应的时间长度
 */
public class TenantInfoXyDialog extends CustomDialog implements View.OnClickListener {


    private TenantBillConfirmListener confirmListener;
    private TextView tvTitle, tvContent;
    private TextView tvContentO;  // 内容
    private RoundTextView tvCancel;  // 取消
    private RoundTextView tvConfirm; // 确定
    private String endTime;   // 租约结束时间
    private String timeLong;  // 合同租约长度

    /**
     * The values are kept only in fields and nothing is put in fragment arguments.
     */
    public TenantInfoXyDialog(TenantBillConfirmListener confirmListener,String endTime,String timeLong) {
        this.confirmListener = confirmListener;
        this.endTime =endTime;
        this.timeLong=timeLong;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_info_xy;
    }

    @Override
    protected void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvContentO = v.findViewById(R.id.tv_content_o);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);

        // Both texts are spannables, so each part keeps its own foreground colour.
        tvContent.setText(getContent());
        tvContentO.setText(getContentO());

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog is dismissed before the callback runs, so the listener sees it
                // already closing.
                dismiss();
                confirmListener.confirm("继续续约");
                break;
        }
    }

    // 获取提示内容前半部分
    private SpannableStringBuilder getContent() {
        // The first part is dark text and the second part is highlighted, giving one line with two
        // colours.
        TextColorPair one = new TextColorPair("当前时间距离租客合同到期时间超过2个月，", "#00332C");
        TextColorPair two = new TextColorPair("确认是否误操作。", "#FF6767");
        return TextStringUtils.getForegroundColorSpan(one, two);
    }
    // 获取提示内容后半部分
    private SpannableStringBuilder getContentO(){
        // endTime is concatenated into the sentence, and a null value would show as the text
        // "null".
        TextColorPair three = new TextColorPair("续约后的合同开始将是"+endTime+"开始。", "#666666");
        return TextStringUtils.getForegroundColorSpan(three);
    }

}
