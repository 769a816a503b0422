/*
 * Shows one of a fixed set of confirmation prompts in a dialog, picked by an integer type, and
 * reports which button the user pressed back to the caller. The constructors only store values:
 * the type, a required click listener, and optionally a message, a title, a business type or a
 * dismiss listener. When the view is built, initView fills the title, body text and button labels
 * for that type, and some types also set the isShow flag. onClick uses that flag to turn a button
 * press into a true or false result for the listener, then dismisses the dialog. onDismiss
 * forwards the type to the dismiss listener if one was given.
 */
package com.velvorio.module_all.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneDismissListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.HzTenantDepositWActivity;
import com.velvorio.module_all.activity.JzTenantDepositWActivity;
import com.velvorio.module_zz.business.room.deposit.TenantDepositWActivity;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class TenantDialogOne extends CustomDialog implements View.OnClickListener {


    /**
     * Receives (type, positive) for every button press; onClick calls it with no null check, so
     * every constructor requires a non-null listener.
     */
    private TenantDialogOneListener listener;

    /**
     * Selects the prompt in initView and is passed back unchanged to both listeners, so callers
     * showing several prompts can tell which one answered.
     */
    private int type;
    private TextView tvTitle;
    private TextView tvRed;
    private ImageView ivTitle;
    private TextView tvContent;
    private TextView tvContentOne;
    private RoundTextView tvConfirm;
    private RoundTextView tvCancel;
    /**
     * When true, the tv_cancel button reports true and tv_confirm reports false; it stays false
     * for types 1 to 5, 32 and 38, which keeps the layout's default meaning where tv_confirm
     * reports true.
     */
    private Boolean isShow = false;
    /**
     * Caller-supplied body text, read by types 20, 24, 25, 28, 30, 31, 33, 34, 36, 37 and 42; only
     * the constructors taking a String set it, so with the others it stays null.
     */
    private String msgContent;
    /**
     * Only the four-argument String constructor sets this, and only types 28 and 36 read it, so
     * using those types through another constructor passes a null title.
     */
    private String title;

    /**
     * Read only by the explanation link of type 9 to choose which activity to open; it stays 0
     * unless the int overload is used, which sends type 9 to the default branch.
     */
    private int businessType;
    /**
     * Optional second listener, set only by the constructor that also takes a message; it is told
     * the type after the dialog closes.
     */
    private TenantDialogOneDismissListener dismissListener;

    /**
     * Bare form for types whose text is entirely fixed in initView; message, title and business
     * type keep their defaults.
     */
    public TenantDialogOne(int type, TenantDialogOneListener listener) {
        this.type = type;
        this.listener = listener;
    }

    /**
     * Used with type 9 so the explanation link can open the activity matching the business type;
     * for example businessType 3 opens HzTenantDepositWActivity.
     */
    public TenantDialogOne(int type, TenantDialogOneListener listener, int businessType) {
        this.type = type;
        this.listener = listener;
        this.businessType = businessType;
    }

    /**
     * Form for types that show caller text, such as type 24, where the message is placed inside a
     * fixed question.
     */
    public TenantDialogOne(int type, TenantDialogOneListener listener, String msg) {
        this.type = type;
        this.listener = listener;
        this.msgContent = msg;
    }

    /**
     * Same as the message form, but also registers a listener that onDismiss calls with the type.
     */
    public TenantDialogOne(int type, TenantDialogOneListener listener, String msg, TenantDialogOneDismissListener dismissListener) {
        this.type = type;
        this.listener = listener;
        this.msgContent = msg;
        this.dismissListener = dismissListener;
    }

    /**
     * Needed for types 28 and 36, which set the title from the caller's string instead of a fixed
     * one.
     */
    public TenantDialogOne(int type, TenantDialogOneListener listener, String msgContent, String title) {
        this.type = type;
        this.listener = listener;
        this.msgContent = msgContent;
        this.title = title;
    }

    /**
     * Tells the base dialog which layout to inflate; initView then expects it to contain all seven
     * view ids it looks up.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_one;
    }

    /**
     * Adds the fragment by hand so the caller can choose how the transaction is committed; the tag
     * is also the tag the fragment is registered under.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Passing exactly "CommitAllowingStateLoss" uses commitAllowingStateLoss, which does not
        // throw if the host has already saved its state; any other tag, including null, uses
        // commit, which throws IllegalStateException in that case.
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    /**
     * Finds the views, sends both button clicks to onClick, then runs a separate if for each type;
     * since type holds one value, at most one block runs, and a type outside 1 to 51 leaves the
     * layout's own text and labels.
     */
    @Override
    protected void initView(View view) {
        ivTitle = view.findViewById(R.id.iv_title);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRed = view.findViewById(R.id.tv_red);
        tvContent = view.findViewById(R.id.tv_content);
        tvContentOne = view.findViewById(R.id.tv_content_one);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Types 1 to 5 leave isShow false, so here tv_confirm reports true and tv_cancel reports
        // false.
        if (type == 1) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("合并只能是最后一条合并到倒数第二条，且合并后不能恢复！是否确定合并？");
        }

        if (type == 2) {
            //该账单已经收完房租，是否还要继续发送？
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("该账单已经收完房租，是否还要继续发送？");
            tvConfirm.setText("确定");
            tvCancel.setText("关闭");
        }

        if (type == 3) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("该账单已经收完房租，是否还要继续发送？");
        }

        if (type == 4) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("确定删除该条房租？");
        }

        if (type == 5) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("修改账单会给管理员账号发送修改提醒信息，若非必须修改，请勿随意操作！");
            tvConfirm.setText("继续修改");
        }

        if (type == 6) {
            // From here most types set isShow, so the action a type asks about is usually labelled
            // on tv_cancel, and pressing tv_cancel reports true; for example type 7 reports (7,
            // true) from tv_cancel and (7, false) from tv_confirm.
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("拆分后将不能恢复，是否确定拆分？");
            tvConfirm.setText("关闭");
            tvCancel.setText("拆分");
        }

        if (type == 7) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否生成财务流水");
            tvConfirm.setText("不用生成");
            tvCancel.setText("生成流水");
        }

        if (type == 8) {
            tvTitle.setText("提示");
            tvContent.setText("还款成功,是否生成流水?");
            tvConfirm.setText("不用生成");
            tvCancel.setText("生成流水");
            isShow = true;
        }

        if (type == 9) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("录入定金成功，是否发送电子定金收条");
            tvContentOne.setVisibility(View.VISIBLE);
            tvContentOne.setText("什么是电子定金收条?");
            // This link opens an activity without closing the dialog and without calling the
            // listener, so the prompt is still waiting for an answer when the user comes back.
            tvContentOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Business types 1, 2 and 3 each map to their own activity; any other value,
                    // including the default 0, falls through to the same activity as type 2.
                    if (businessType == 2) {
                        startActivity(new Intent(getActivity(), TenantDepositWActivity.class));
                    } else if (businessType == 3) {
                        startActivity(new Intent(getActivity(), HzTenantDepositWActivity.class));
                    } else if (businessType == 1) {
                        startActivity(new Intent(getActivity(), JzTenantDepositWActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TenantDepositWActivity.class));
                    }

                }
            });
            tvConfirm.setText("暂不发送");
            tvCancel.setText("立即发送");
        }

        if (type == 10) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("当前房间所属的店面未设置定金收条模板和上传印章，请联系上级到电脑端系统左侧合同模板-电子定金收条处添加模板和上传印章");
            tvConfirm.setText("取消");
            tvCancel.setText("查看有权限的人");
        }

        if (type == 11) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前租客已经预做了交割单，不能重复生成！");
            // Hiding tv_confirm leaves only tv_cancel, and with isShow true it can only report
            // true; types 12, 13, 19, 22, 29, 31, 34, 42 and 45 to 50 work the same way.
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看或修改");
        }
        if (type == 12) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前租客已经预做了交割单，不能重复生成！");
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看或继续完善");
        }
        if (type == 13) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前已经存在了一条成功签署的电子交割单，不能重复生成！");
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看");
        }
        if (type == 14) {

            isShow = true;
            tvTitle.setText("保存成功");
            // Only this type changes the header image, and type 20 only makes it visible; every
            // other type leaves the image as the layout has it.
            ivTitle.setImageResource(R.mipmap.room_to_be_g);
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("注意：优惠活动发放成功后需要审核才能生效，请联系上级审核。");
            tvCancel.setText("查看有权限的人");
            tvConfirm.setText("关闭");
        }

        if (type == 15) {
            //是否确定删除该条财务？
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否确定删除该条财务？");
            tvCancel.setText("确定删除");
            tvConfirm.setText("取消");
        }
        if (type == 16) {
            //是否打开微信
            isShow = true;
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("是否打开微信");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");

        }

        if (type == 17) {
            isShow = true;
            tvContent.setText("当前流水下面关联得有一条欠款记录，一旦删除本条流水，则欠款记录会被同步删除，是否继续?");
            tvCancel.setText("继续删除");
            tvConfirm.setText("取消");

        }

        if (type == 18) {
            isShow = true;
            tvContent.setText("分公司借款流水任意一条删除都会将借入和借出两条数据同步删除，是否继续?");
            tvCancel.setText("继续删除");
            tvConfirm.setText("取消");

        }

        if (type == 19) {
            isShow = true;
            tvContent.setText("请设置适用店面，设置后自动开启");
            tvCancel.setText("知道了");
            tvConfirm.setVisibility(View.GONE);

        }

        if (type == 20) {
            isShow = true;
            tvContent.setText(msgContent);
            // The body is the caller's text as given; if it was never supplied, setText receives
            // null.
            ivTitle.setVisibility(View.VISIBLE);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 21) {
            isShow = true;
            tvTitle.setText("是否确定续约还原？");
            tvContent.setVisibility(View.GONE);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }

        if (type == 22) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前已经存在了一条电子交割单，不能重复生成！");
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看");
        }

        if (type == 23) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否删除？");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 24) {
            isShow = true;
            tvTitle.setText("提示");
            // The caller's text is joined into a fixed question; with a null message Java string
            // concatenation puts the word null in its place.
            tvContent.setText("是否确认" + msgContent + "？");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 25) {
            isShow = true;
            tvTitle.setText("系统提示");
            tvContent.setText(msgContent);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 26) {
            isShow = true;
            tvTitle.setText("冻结密码");
            tvContent.setText("密码冻结后当前密码将不可使用\n需解冻后才可用");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 27) {
            isShow = true;
            tvTitle.setText("删除密码");
            tvContent.setText("删除密码后密码将永久失效");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 28) {
            isShow = true;
            // Only this type and type 36 take the title from the caller; here the fixed title
            // color used by many types is also applied.
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 29) {
            isShow = true;
            tvTitle.setText("解绑");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            // Uses the second text line as an extra note with its own color, while the main body
            // takes the title color; only tv_cancel is left to press.
            tvContentOne.setVisibility(View.VISIBLE);
            tvContentOne.setTextColor(Color.parseColor("#00332C"));
            tvContentOne.setText("在本界面解绑成功后，需再到电表商家后台进行解绑才能彻底解除绑定。");
            tvContent.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("解绑后，将清空全部记录，请谨慎操作！\n");
            tvCancel.setText("确定");
            tvConfirm.setVisibility(View.GONE);
        }

        if (type == 30) {
            isShow = true;
            tvTitle.setText("系統提示");
            tvContent.setText(msgContent);
            tvCancel.setText("继续发送");
            tvConfirm.setText("取消");
        }

        if (type == 31) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText(msgContent);
            tvCancel.setText("点此缴费");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 32) {
            // Unlike the types around it, this one keeps isShow false, so tv_confirm reports true
            // and tv_cancel reports false.
            tvTitle.setText("重要提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvCancel.setText("不需要");
            tvConfirm.setText("需要");
        }

        if (type == 33) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvCancel.setText("点此查看");
            tvConfirm.setText("关闭");
        }

        if (type == 34) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvConfirm.setText("点此查看");
            // The label is set first and the button then hidden, so only tv_cancel is shown and,
            // with isShow true, it reports true.
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("关闭");
        }
        if (type == 35) {
            // 是否确定充红删除该条财务？
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否确定充红删除该条财务？");
            tvCancel.setText("确定删除");
            tvConfirm.setText("取消");
        }

        if (type == 36) {
            isShow = true;
            tvTitle.setText(title);
            tvContent.setText(msgContent);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }

        if (type == 37) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }

        if (type == 38) {
            // isShow stays false here as well, so pressing tv_cancel reports false and pressing
            // tv_confirm reports true.
            tvTitle.setText("保底还原");
            tvContent.setText("是否要还原当前保底？");
            tvCancel.setText("还原");
            tvConfirm.setText("取消");
        }

        if (type == 39) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否删除当前备注？");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }

        if (type == 40) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("录入定金成功，是否生成定金协议？");
            tvCancel.setText("立即生成");
            tvConfirm.setText("暂不生成");
        }

        if (type == 41) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("签约前请完善房东必要字段！");
            tvCancel.setText("修改房东");
            tvConfirm.setText("取消");
        }

        if (type == 42) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvCancel.setText("知道了");
            tvConfirm.setText("知道了");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 43) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("确认完成后，处理结果将会通知到用户");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
        }
        if (type == 44) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("将进入交割单审核，审核通过后可进行签约，是否继续");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
        }
        if (type == 45) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("已存在电子交割单，请在右上角删除当前交割单并重新录入");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 46) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("需要先录入并保存交割单信息");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
            tvConfirm.setVisibility(View.GONE);
        }

        if (type == 47) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("交割单已驳回，需重新提交");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 48) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("当前交割单正在审批中，请联系上级");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 49) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("当前交割单正在审批中，请联系上级");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 50) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("该租客有未支付的租金或欠款，需结清后再办理退租");
            tvCancel.setText("确认");
            tvConfirm.setText("取消");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 51) {
            isShow = true;
            // The title is cleared and hidden, so the body text alone states the question.
            tvTitle.setText("");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("是否手动点款并生成流水？");
            tvCancel.setText("确认");
            tvConfirm.setText("关闭");
        }
    }


    /**
     * Maps each button to a result using isShow, so the same visual button can mean yes for one
     * type and no for another; callers should read the boolean and not assume which button was
     * pressed.
     */
    @Override
    public void onClick(View v) {
        // isShow swaps which button reports a positive result
        switch (v.getId()) {
            // With isShow false this is the positive button: type 4, for example, reports (4,
            // true); with isShow true it reports false.
            case R.id.tv_confirm:
                if (isShow) {
                    listener.setOnClickDialogListener(type, false);
                } else {
                    listener.setOnClickDialogListener(type, true);
                }
                // The listener runs before dismissal, so any dismiss listener is told only after
                // the click result has been delivered.
                dismiss();
                break;
            // The mirror of tv_confirm: type 23 reports (23, true) here, while type 4 reports (4,
            // false).
            case R.id.tv_cancel:
                if (isShow) {
                    listener.setOnClickDialogListener(type, true);
                } else {
                    listener.setOnClickDialogListener(type, false);
                }

                dismiss();
                break;
        }
    }

    Handler handler = new Handler();

    /**
     * The base class is told first, then the optional listener gets the same type value that was
     * passed to the click listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only the constructor taking a message and a dismiss listener sets this, so dialogs built
        // any other way skip the callback.
        if (dismissListener != null) {
            dismissListener.setOnDismissDialogListener(type);
        }
    }
}
