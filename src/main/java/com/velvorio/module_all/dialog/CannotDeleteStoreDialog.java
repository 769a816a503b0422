/*
 * Shows a notice, closed only by its confirm button, that explains why a store cannot be removed,
 * filling count placeholders from the given Store into fixed texts. initView binds the views,
 * substitutes the counts, and registers a one-shot layout listener on each text view before
 * setting its text. Once a view has been laid out and its width is known, the listener re-wraps
 * that view's text character by character and sets the result back.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.Store;
import com.velvorio.view.CustomDialog;

/**
 * 店面下仍有房源或员工、无法删除时的提示弹窗
 */
public class CannotDeleteStoreDialog extends CustomDialog {
    private TextView tvContent1, tvContent2, tvDescribe,tvConfirm;
    /**
     * Placeholders xxxx1 to xxxx6 are replaced in initView with the whole, joint and focus counts
     * and their recycle-bin counts, in that order.
     */
    private String content1 = "1、该店面下面有整租房源xxxx1套（含回收站xxxx2套），合租房源xxxx3套（含回收站xxxx4套），集中房源xxxx5套（含回收站xxxx6套），请先转移后再删除！";
    private String content2 = "2、该店面下面有xxxx1名员工（含在职员工xxxx2人，离职员工xxxx3人），也需要转移到其他店面才能操作。";
    private String content3 = "    【重要提醒：房源转移到其他店面后，财务流水账版块的财务数据不会跟着转移店面，由于该店面已经删除，原来挂在该店面下面的财务数据的店面将会为空，不利于搜索查询，但数据依然在，而且也不影响余额。如不明白，请联系在线客服咨询清楚后再操作。】";
    private Store store;

    public CannotDeleteStoreDialog(Store store) {
        this.store = store;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_cannot_delete_store;
    }

    @Override
    protected void initView(View view) {
        tvContent1 = view.findViewById(R.id.tv_content_1);
        tvContent2 = view.findViewById(R.id.tv_content_2);
        tvDescribe = view.findViewById(R.id.tv_describe);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content1 = content1.replace("xxxx1", store.getWholeNumber() + "");
        content1 = content1.replace("xxxx2", store.getRecycleWholeNumber() + "");
        content1 = content1.replace("xxxx3", store.getJointNumber() + "");
        content1 = content1.replace("xxxx4", store.getRecycleJointNumber() + "");
        content1 = content1.replace("xxxx5", store.getFocusNumber() + "");
        content1 = content1.replace("xxxx6", store.getRecycleFocusNumber() + "");
        // The listener is attached before setText so it runs on the layout pass that follows, when
        // getWidth is no longer zero.
        tvContent1.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(tvContent1));
        tvContent1.setText(content1);
        // Evaluation runs left to right, so with numeric getters the two counts are summed before
        // the string conversion, e.g. 3 and 2 give 5 rather than 32.
        content2 = content2.replace("xxxx1", store.getUserNumber() + store.getLeaveUserNumber() + "");
        content2 = content2.replace("xxxx2", store.getUserNumber() + "");
        content2 = content2.replace("xxxx3", store.getLeaveUserNumber() + "");
        tvContent2.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(tvContent2));
        tvContent2.setText(content2);
        tvDescribe.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(tvDescribe));
        tvDescribe.setText(content3);
    }
    /**
     * Wraps the view's current text to its inner width (width minus left and right padding),
     * keeping existing line breaks and copying lines that already fit unchanged.
     */
    private String autoSplitText(final TextView tv) {
        String rawText = tv.getText().toString(); //原始文本
        Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // A character at the start of a line is always placed, even if it is wider than tvWidth.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Example: inner width 100 and characters 30 wide: three fit (90), the
                        // fourth makes 120, so a newline is written, the width restarts at 0, and
                        // this decrement makes the loop measure the fourth character again as the
                        // start of the next line.
                        --cnt;
                    }
                }
            }
            // Every source line gets a trailing newline; the check below drops the last one unless
            // the original text ended with one, so empty text ends as "", which the listener
            // leaves unset.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
        private TextView textView;
        public OnTvGlobalLayoutListener(TextView tv){
            textView = tv;
        }
        @Override
        public void onGlobalLayout() {
            // Removed first so that the setText below, which causes another layout, does not run
            // the wrapping again.
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String newText = autoSplitText(textView);
            if (!TextUtils.isEmpty(newText)) {
                textView.setText(newText);
            }
        }
    }
}
