/*
 * Walks the user through linking a room to a door lock in a dialog whose panels are swapped in
 * place, starting from the panel that the msg argument selects. In the account panel, addAccount
 * posts the vendor credentials and, on code "200", switches to the lock-number panel. There,
 * selLockList loads every lock into dataDTO and opens a picker; the picker's listener stores the
 * chosen lock in dataDTOResult. Saving moves on to the bind panel, and bindLock posts the binding
 * and shows the success panel on "200". The picker's search callback reads dataDTO and writes to
 * toBeTypeDialog, so it depends on showLockTypes having already run.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.activity.HzSetLockListWActivity;
import com.velvorio.module_all.listeners.LandRoomSetLockDialogController;
import com.velvorio.module_zz.business.lock_meter.SetLockListWActivity;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.KejixiaAccountDTO;
import com.velvorio.module_zz.model.LockBindKjxDTO;
import com.velvorio.module_zz.model.LockListVO;
import com.velvorio.module_zz.model.LockListVOModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 门锁权限设置公用
 */
public class LandRoomSetLockDialog extends CustomToBeDialog implements LandRoomSetLockDialogController, View.OnClickListener {
    /**
     * Used as the context for every HTTP call and for the Intents that open the lock list screens.
     */
    private Context context;
    /**
     * Chooses the starting panel in initView: "account", "number" or "noTenant"; any other value
     * makes no panel visible there.
     */
    private String msg;
    /**
     * Sent with every request, and also picks the lock list screen in onClick: 2 and 3 each open a
     * different activity.
     */
    private int businessType;
    private String housingId;//房源编号
    private String roomId;//房间编号
    private int lockType;// 锁类型
    private int lockBrand;// 门锁品牌


    private LinearLayout setLockAccountLl, setLockNumberLl, setLockBindLl, setLockSuccessLl;
    private TextView setLockAccountTitleTv, setLockNumberTitleTv, setLockNumberTitleOneTv, setLockNumberSelectTv, setLockBindTitleTv;
    private RoundLinearLayout setLockTfLl, setLockNumberSelectRl;
    private EditText setLockAccountEt, setLockAccountPasswordEt;
    private TextView tvTitle, tvContent, textDec;
    private RoundTextView setLockAccountCancelRt, setLockAccountSaveRt, setLockSearchRt, setLockNumberCancelRt, setLockNumberSaveRt,
            setLockBindCancelRt, setLockBindSaveRt, rtCancel, rtSave;
    private ImageView setLockIvW, ivSelect;
    /**
     * Starts true, and the account panel already shows the full text, so the first tap sets the
     * full text again and flips the arrow up; only the second tap switches to the short text.
     */
    private boolean isShow = true;
    /**
     * Full lock list from the last successful selLockList; searches filter a copy, so this list
     * keeps every entry between searches.
     */
    private List<LockListVO> dataDTO = new ArrayList<>();
    /**
     * Stays null until the picker reports a selection; both the number save button and the bind
     * save button check it.
     */
    private LockListVO dataDTOResult = null;
    /**
     * Replaced by a new dialog on every showLockTypes call; the search callback writes its results
     * into whichever instance is current.
     */
    private SetLockNumberTypeDialog toBeTypeDialog = null;
    /**
     * Picker callbacks: selected records the choice and shows its alias, and search narrows the
     * list shown in the picker.
     */
    WheelViewOneDialog.OnSelectListener<LockListVO> yxdkTypeOnSelectListener = new WheelViewOneDialog.OnSelectListener<LockListVO>() {
        @Override
        public void selected(LockListVO toBeType) {
            dataDTOResult = toBeType;
            setLockNumberSelectTv.setText(toBeType.getLockAlias());
        }

        @Override
        public void search(String msg) {
            // Builds a new list on each search so that dataDTO is never narrowed. Matching is a
            // case-sensitive substring test, e.g. aliases "A101", "A102" and "B201" with query
            // "A1" keep the first two. An empty query restores the whole list.
            List<LockListVO> list = new ArrayList<>();
            list.clear();
            if (!TextUtils.isEmpty(msg)) {
                for (int i = 0; i < dataDTO.size(); i++) {
                    if (dataDTO.get(i).getLockAlias().contains(msg)) {
                        list.add(dataDTO.get(i));
                    }
                }
            } else {
                list.addAll(dataDTO);
            }
            // Index 0 becomes the picker's current position after every search.
            toBeTypeDialog.setData(list, 0);
        }
    };

    /**
     * Used when no binding will be made: housingId and roomId stay null, and lockType and
     * lockBrand stay 0; lockBrand is still sent as 0 by addAccount and selLockList.
     */
    public LandRoomSetLockDialog(Context context, String msg, int businessType) {
        this.context = context;
        this.msg = msg;
        this.businessType = businessType;
    }

    /**
     * Carries the room and lock details that bindLock sends, plus the brand that every request
     * includes.
     */
    public LandRoomSetLockDialog(Context context, String msg, String housingId, String roomId, int lockType, int businessType, int lockBrand) {
        this.context = context;
        this.msg = msg;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.businessType = businessType;
        this.lockBrand = lockBrand;
    }

    /**
     * Finds every panel's views, makes only the panel that msg names visible, and routes all
     * buttons to this dialog's onClick.
     */
    @Override
    protected void initView(View v) {
        setLockAccountLl = v.findViewById(R.id.set_lock_account_ll);
        setLockNumberLl = v.findViewById(R.id.set_lock_number_ll);
        setLockBindLl = v.findViewById(R.id.set_lock_bind_ll);
        setLockSuccessLl = v.findViewById(R.id.set_lock_success_ll);

        setLockAccountTitleTv = v.findViewById(R.id.set_lock_account_title_tv);
        setLockTfLl = v.findViewById(R.id.set_lock_tf_ll);
        setLockAccountEt = v.findViewById(R.id.set_lock_account_et);
        setLockAccountPasswordEt = v.findViewById(R.id.set_lock_account_password_et);
        textDec = v.findViewById(R.id.text_dec);
        ivSelect = v.findViewById(R.id.iv_select);
        setLockAccountCancelRt = v.findViewById(R.id.set_lock_account_cancel_rt);
        setLockAccountSaveRt = v.findViewById(R.id.set_lock_account_save_rt);

        setLockNumberTitleTv = v.findViewById(R.id.set_lock_number_title_tv);
        setLockNumberTitleOneTv = v.findViewById(R.id.set_lock_number_title_one_tv);
        setLockIvW = v.findViewById(R.id.set_lock_iv_w);
        setLockSearchRt = v.findViewById(R.id.set_lock_search_rt);
        setLockNumberSelectRl = v.findViewById(R.id.set_lock_number_select_rl);
        setLockNumberSelectTv = v.findViewById(R.id.set_lock_number_select_tv);
        setLockNumberCancelRt = v.findViewById(R.id.set_lock_number_cancel_rt);
        setLockNumberSaveRt = v.findViewById(R.id.set_lock_number_save_rt);

        setLockBindTitleTv = v.findViewById(R.id.set_lock_bind_title_tv);
        setLockBindCancelRt = v.findViewById(R.id.set_lock_bind_cancel_rt);
        setLockBindSaveRt = v.findViewById(R.id.set_lock_bind_save_rt);

        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        rtCancel = v.findViewById(R.id.rt_cancel);
        rtSave = v.findViewById(R.id.rt_save);

        // The account panel opens with the full description, which matches isShow starting as
        // true.
        if (msg.equals("account")) {//添加公司账号
            setLockAccountLl.setVisibility(View.VISIBLE);
            textDec.setText(getContent());
        } else if (msg.equals("number")) {//选择门锁编号
            setLockNumberLl.setVisibility(View.VISIBLE);
            setLockNumberTitleTv.setText("请选择门锁编号");
        } else if (msg.equals("noTenant")) {//无租客提示
            setLockSuccessLl.setVisibility(View.VISIBLE);
            tvContent.setText("该房间无租客，不能发送密码");
            rtCancel.setVisibility(View.GONE);
            rtSave.setText("确定");
        }
        // A single listener serves every button; onClick tells them apart by view id.
        setOnclickListeners(this, setLockAccountCancelRt, setLockAccountSaveRt, ivSelect, setLockSearchRt, setLockNumberSelectRl
                , setLockNumberCancelRt, setLockNumberSaveRt, setLockBindCancelRt, setLockBindSaveRt, rtCancel, rtSave, setLockIvW);
    }

    /**
     * Dispatches on view id; each step forward is taken only inside a request callback or after a
     * check, so panels change in a fixed order.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                if (isShow) {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
            case R.id.set_lock_account_cancel_rt://账号取消
            case R.id.set_lock_number_cancel_rt://门锁编号取消
            case R.id.set_lock_bind_cancel_rt://绑定取消
            case R.id.rt_cancel://成功取消
            // In the success and no-tenant panels the confirm button only closes the dialog, the
            // same as every cancel button.
            case R.id.rt_save://成功确定
                dismiss();
                break;
            case R.id.set_lock_account_save_rt://账号确定
                // The fields are checked locally first, so an empty account or password sends no
                // request.
                if (checkRequired()) {
                    addAccount();
                }
                break;
            case R.id.set_lock_number_save_rt://门锁编号确定
                // Going on to the bind panel requires a lock picked in the picker; otherwise a
                // prompt is shown and the panel stays put.
                if (dataDTOResult != null) {
                    setLockNumberLl.setVisibility(View.GONE);
                    setLockBindLl.setVisibility(View.VISIBLE);
                } else {
                    ToasterUtils.show("请选择门锁编号");
                }
                break;
            // Tapping the selection row and tapping search both fetch the list again and open a
            // fresh picker.
            case R.id.set_lock_number_select_rl:
            case R.id.set_lock_search_rt://搜索
                selLockList();
                break;
            case R.id.set_lock_bind_save_rt://绑定确定
                // With no selection, tapping bind does nothing and shows no message.
                if (dataDTOResult != null) {
                    bindLock(dataDTOResult.getLockId());
                }
                break;
            case R.id.set_lock_iv_w://跳转门锁列表
                // Any businessType other than 2 or 3 leaves this button without effect.
                if (businessType == 2) {
                    startActivity(new Intent(context, SetLockListWActivity.class));
                } else if (businessType == 3) {
                    startActivity(new Intent(context, HzSetLockListWActivity.class));
                }
                break;
        }
    }

    /**
     * 公用文案
     */
    private SpannableStringBuilder getContent() {
        // Full help text: a dark label followed by the longer explanation in grey.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C")
                , new TextColorPair("请输入公司在门锁商家那里注册的账号和密码，输入后才能与云栖安寓进行绑定，如未注册，请联系门锁商家。", "#8A9997"));
    }

    /**
     * Shortened help text with the same label and colours, shown when the description is
     * collapsed.
     */
    private SpannableStringBuilder getContentT() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C")
                , new TextColorPair("请输入公司在门锁商家那里", "#8A9997"));
    }

    //添加公司账号
    @Override
    public void addAccount() {
        // The request sends the field text as typed; checkRequired trims only for its emptiness
        // check, so surrounding spaces are sent to the server.
        KejixiaAccountDTO kejixiaAccountDTO = new KejixiaAccountDTO();
        kejixiaAccountDTO.setBusinessType(businessType);
        kejixiaAccountDTO.setUsername(setLockAccountEt.getText().toString());
        kejixiaAccountDTO.setPassword(setLockAccountPasswordEt.getText().toString());
        kejixiaAccountDTO.setLockBrand(lockBrand);
        String json = new Gson().toJson(kejixiaAccountDTO);
        // Before and Finished show and remove the progress dialog around the request; the other
        // request methods use the same pattern.
        HttpUtils.post(context, HttpUrlAll.addAccount(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加公司账号 = " + result);
                // An unparseable reply shows a generic error. A code other than "200" shows the
                // server's message and keeps the account panel; "200" moves on to lock selection.
                CommonDataResult o = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (o == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(o.getCode())) {
                    ToasterUtils.show(o.getMessage());
                }
                if ("200".equals(o.getCode())) {
                    setLockAccountLl.setVisibility(View.GONE);
                    setLockNumberLl.setVisibility(View.VISIBLE);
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

    //是否有未填项
    @Override
    public boolean checkRequired() {
        if (TextUtils.isEmpty(setLockAccountEt.getText().toString().trim())) {
            ToasterUtils.show("请输入公司账号");
            return false;
        } else if (TextUtils.isEmpty(setLockAccountPasswordEt.getText().toString().trim())) {
            ToasterUtils.show("请输入公司密码");
            return false;
        }
        return true;
    }

    //获取门锁编号列表
    @Override
    public void selLockList() {
        // Page 1 with a page size of 10000 is meant to fetch the whole list in one request.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("pageNo", 1);
        httpParams.put("pageSize", 10000);
        httpParams.put("lockBrand", lockBrand);

        HttpUtils.get(context, HttpUrlAll.selLockList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取门锁编号列表 = " + result);
                LockListVOModel lockListVO = GsonUtils.parseFromJson(result, LockListVOModel.class);
                if (lockListVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A code other than "200" only shows the message; the data check below still runs,
                // so the picker can open if the reply contains locks.
                if (!"200".equals(lockListVO.getCode())) {
                    ToasterUtils.show(lockListVO.getMessage());
                }
                // The cached list is replaced only when the reply has at least one lock; an empty
                // reply leaves the previous list in dataDTO and opens no picker.
                if (lockListVO.getData() != null && lockListVO.getData().size() > 0) {
                    dataDTO.clear();
                    dataDTO.addAll(lockListVO.getData());
                    showLockTypes(0);
                } else {
                    ToasterUtils.show("暂无门锁编号");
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

    //编号类型选择器
    @Override
    public void showLockTypes(int selectId) {
        // A new picker is built and shown each time; its data is set after show, with selectId as
        // the initial position (0 from selLockList).
        toBeTypeDialog = new SetLockNumberTypeDialog(yxdkTypeOnSelectListener, "请选择带看时间");
        toBeTypeDialog.show(getChildFragmentManager(), "ToBeTypeDialog");
        toBeTypeDialog.setData(dataDTO, selectId);
    }

    //绑定房源
    @Override
    public void bindLock(String lockId) {
        // The request combines the selected lock id with the room, house, lock type and brand
        // taken from the constructor.
        LockBindKjxDTO lockBindKjxDTO = new LockBindKjxDTO();
        lockBindKjxDTO.setBusinessType(businessType);
        lockBindKjxDTO.setHousingId(housingId);
        lockBindKjxDTO.setLockId(lockId);
        lockBindKjxDTO.setRoomId(roomId);
        lockBindKjxDTO.setLockType(lockType);
        lockBindKjxDTO.setLockBrand(lockBrand);
        String json = new Gson().toJson(lockBindKjxDTO);
        HttpUtils.post(context, HttpUrlAll.bindLock(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("房源与门锁绑定 = " + result);
                CommonWorkResult o = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (o == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code; only "200" replaces the bind
                // panel with the success panel.
                ToasterUtils.show(o.getMessage());
                if ("200".equals(o.getCode())) {
                    setLockBindLl.setVisibility(View.GONE);
                    setLockSuccessLl.setVisibility(View.VISIBLE);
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

    @Override
    protected int getLayoutResource() {
        // This single layout holds the account, number, bind and success panels, which the dialog
        // shows and hides in place.
        return R.layout.dialog_land_room_set_lock;
    }
}
