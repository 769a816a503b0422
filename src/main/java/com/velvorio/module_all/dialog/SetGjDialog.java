/*
 * Dialog with three exclusive modes, set, clear and exchange, switched by setType, which refuses
 * set when oldNameVO exists and refuses clear or exchange when it does not. Data arrives through
 * the first constructor or one of the two setters, and checkData copies it into the views once
 * initView has found them. When newNameVO is present, two chained requests fetch a declaration
 * text, its id and a point type, which fill both text fields and both radio pairs. Save and
 * confirm buttons check the input, write currLeix, the text and currXuanyanId onto newNameVO,
 * dismiss, and hand it to GjDialogAction.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

import org.json.JSONObject;

public class SetGjDialog extends CustomDialog implements View.OnClickListener {

    private String propertyName;
    private IdNameVO oldNameVO;
    private IdNameVO newNameVO;
    /**
     * Mode number: 1 shows the set panel, 2 the clear panel and 3 the exchange panel. Any other
     * value that passes setType's guard hides all three.
     */
    private int type;
    private RoundTextView rtSetGj;
    private RoundTextView rtClearGj;
    private RoundTextView rtExchangeGj;
    private RoundTextView rtSaveThis;
    private RoundTextView rtSaveAll;
    private RoundTextView rtClearCancel;
    private RoundTextView rtClearConfirm;
    private RoundTextView rtExchangeCancel;
    private RoundTextView rtExchangeConfirm;
    private TextView tvSetPropertyName;
    private TextView tvSetSelectGj;
    private TextView tvSetSelectPhone;
    private TextView tvGjName;
    private TextView tvGjPhone;
    private LinearLayout llSetView;
    private LinearLayout llClearView;
    private LinearLayout llExchangeView;
    private LinearLayout llSetSelectGj;
    private TextView tvExchangeProperty;
    private TextView tvExchangeSelect;
    private TextView tvExchangeDescribe;
    private LinearLayout llExchangeSelect;
    private GjDialogAction actionListener;
    private RadioButton itemLayCi;
    private RadioButton itemLayAll;
    private int currLeix = 0; //0  次  1 全部
    /**
     * Reset to empty at the start of each successful declaration response and replaced only when
     * decId is non-empty and not the text null, so a response without an id clears an earlier one.
     */
    private String currXuanyanId = ""; //宣言id
    private RadioButton itemThLayCi;
    private RadioButton itemThLayAll;
    private EditText guanjiaXuanyanTh;
    private TextView guanjiaXuanyan;
    private String xuanyanMsg = ""; //宣言内容


    public SetGjDialog(String propertyName, IdNameVO oldNameVO, IdNameVO newNameVO, int type, GjDialogAction
            actionListener) {
        this.propertyName = propertyName;
        this.oldNameVO = oldNameVO;
        this.newNameVO = newNameVO;
        this.type = type;
        this.actionListener = actionListener;
    }

    /**
     * With this constructor the data fields stay null and type stays 0. Unless a setter supplies
     * data first, checkData in initView falls into setType's second guard, shows its toast and
     * leaves the panels as the layout defines them.
     */
    public SetGjDialog(GjDialogAction actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Stores the data and refreshes the views at once through checkData, so it needs initView to
     * have run already; before that, every view field is still null.
     */
    public SetGjDialog SetGjDialogData(String propertyName, IdNameVO oldNameVO, IdNameVO newNameVO, int type) {
        this.propertyName = propertyName;
        this.oldNameVO = oldNameVO;
        this.newNameVO = newNameVO;
        this.type = type;
        checkData();
        return this;
    }

    /**
     * Stores the same fields without touching any view, so it can be called before the dialog is
     * shown; initView later applies them through checkData.
     */
    public SetGjDialog getGjDialogData(String propertyName, IdNameVO oldNameVO, IdNameVO newNameVO, int type) {
        this.propertyName = propertyName;
        this.oldNameVO = oldNameVO;
        this.newNameVO = newNameVO;
        this.type = type;
        return this;
    }

    @Override
    protected void initView(View inflate) {

        //设置管家
        rtSetGj = inflate.findViewById(R.id.rt_set_gj);
        rtClearGj = inflate.findViewById(R.id.rt_clear_gj);
        rtExchangeGj = inflate.findViewById(R.id.rt_exchange_gj);
        itemLayCi = inflate.findViewById(R.id.itemLayCi);
        itemLayAll = inflate.findViewById(R.id.itemLayAll);
        itemThLayCi = inflate.findViewById(R.id.itemThLayCi);
        itemThLayAll = inflate.findViewById(R.id.itemThLayAll);
        guanjiaXuanyanTh = inflate.findViewById(R.id.guanjiaXuanyanTh);
        guanjiaXuanyan = inflate.findViewById(R.id.guanjiaXuanyan);

        //设置全部
        llSetView = inflate.findViewById(R.id.ll_set_view);
        tvSetPropertyName = inflate.findViewById(R.id.tv_set_property_name);
        llSetSelectGj = inflate.findViewById(R.id.ll_set_select_gj);
        tvSetSelectGj = inflate.findViewById(R.id.tv_set_select_gj);
        tvSetSelectPhone = inflate.findViewById(R.id.tv_set_select_phone);
        rtSaveThis = inflate.findViewById(R.id.rt_save_this);
        rtSaveAll = inflate.findViewById(R.id.rt_save_all);

        //清除管家
        llClearView = inflate.findViewById(R.id.ll_clear_view);
        rtClearCancel = inflate.findViewById(R.id.rt_clear_cancel);
        rtClearConfirm = inflate.findViewById(R.id.rt_clear_confirm);

        //更换管家
        llExchangeView = inflate.findViewById(R.id.ll_exchange_view);
        tvExchangeProperty = inflate.findViewById(R.id.tv_exchange_property);
        tvGjName = inflate.findViewById(R.id.tv_gj_name);
        tvGjPhone = inflate.findViewById(R.id.tv_gj_phone);
        llExchangeSelect = inflate.findViewById(R.id.ll_exchange_select);
        tvExchangeSelect = inflate.findViewById(R.id.tv_exchange_select);
        tvExchangeDescribe = inflate.findViewById(R.id.tv_exchange_describe);
        rtExchangeCancel = inflate.findViewById(R.id.rt_exchange_cancel);
        rtExchangeConfirm = inflate.findViewById(R.id.rt_exchange_confirm);
        // All mode buttons, action buttons and both picker rows share onClick; the radio buttons
        // get their own listeners in clicks.
        setOnclickListeners(this,rtSetGj, rtClearGj, rtExchangeGj, rtSaveThis, rtSaveAll, rtClearCancel,
                rtExchangeCancel, rtClearConfirm, rtExchangeConfirm, llSetSelectGj, llExchangeSelect);
        clicks();
        checkData();
    }

    /**
     * Applies type through setType first, then puts the old name and phone into the exchange panel
     * and the new name into both the set and exchange panels. Example: type 3 with oldNameVO null
     * makes setType show a toast and return, so the panel visibility stays unchanged while the
     * texts are still filled. Only a non-null newNameVO starts the declaration requests, because
     * the second request needs its id.
     */
    private void checkData() {
        setType(type);
        if (oldNameVO != null) {
            tvGjName.setText(oldNameVO.getName());
            tvGjPhone.setText(oldNameVO.getPhone());
        }
        if (newNameVO != null) {
            tvSetSelectGj.setText(newNameVO.getName());
            tvSetSelectPhone.setText(newNameVO.getPhone());
            tvExchangeSelect.setText(newNameVO.getName());
            xuanyanLeix();
        }
        // Rebuilt on every call as two colored spans, a label followed by the explanation.
        tvExchangeDescribe.setText(TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明:   ", "#00332C"),
                new TextColorPair("设置后，原管家名下的所有房源全部替换为新的名字。", "#8A9997")
        ));
        // propertyName is null after the single-argument constructor; TextView shows null as empty
        // text.
        tvSetPropertyName.setText(propertyName);
        tvExchangeProperty.setText(propertyName);
    }

    /**
     * The 0 and 1 buttons of the set panel and of the exchange panel all write the single currLeix
     * field. The button tapped last decides the value that any of the three save actions writes.
     */
    private void clicks() {
        itemLayCi.setOnClickListener(view -> {
            currLeix = 0;
        });
        itemLayAll.setOnClickListener(view -> {
            currLeix = 1;
        });
        itemThLayCi.setOnClickListener(view -> {
            currLeix = 0;
        });
        itemThLayAll.setOnClickListener(view -> {
            currLeix = 1;
        });
    }


    /**
     * First request: on code "200" its data string is passed unchanged as the type argument of the
     * declaration lookup for newNameVO's id; any other code shows the response message. Parse
     * errors are only printed, and the two trailing callbacks are empty, so nothing changes on
     * failure.
     */
    private void xuanyanLeix() {
        ConnIntegrateUtils.getInstance().checkStewardDeclarat(getContext(), s -> {
            try {
                JSONObject object = new JSONObject(s);
                if (object.optString("code").equals("200")) {
                    huoquguanjiaXuanyan(object.optString("data"), newNameVO.getId());
                } else {
                    ToasterUtils.show(object.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, () -> {
        }, () -> {
        });
    }

    /**
     * Second request, whose result fills the dialog. decId, stewardDesc and pointType are each
     * used only when neither empty nor the text null. Otherwise the field keeps its earlier value,
     * except currXuanyanId, which is reset first. A missing data object throws inside the try and
     * is only printed.
     */
    private void huoquguanjiaXuanyan(String type, String guanjaiId) {
        //获取管家声明
        ConnIntegrateUtils.getInstance().getStewardDeclarat(getContext(), type, guanjaiId, s -> {
            try {
                JSONObject object = new JSONObject(s);
                if (object.optString("code").equals("200")) {
                    currXuanyanId = "";
                    if (!(
                            object.optJSONObject("data").optString("decId") == null
                                    || object.optJSONObject("data").optString("decId").equals("")
                                    || object.optJSONObject("data").optString("decId").equals("null")
                    )) {
                        currXuanyanId = object.optJSONObject("data").optString("decId");
                    }
                    if (!(
                            object.optJSONObject("data").optString("stewardDesc") == null
                                    || object.optJSONObject("data").optString("stewardDesc").equals("")
                                    || object.optJSONObject("data").optString("stewardDesc").equals("null")
                    )) {
                        // Both the set panel's view and the exchange panel's editable field get
                        // the same text, because save reads the first and exchange confirm reads
                        // the second.
                        guanjiaXuanyan.setText(object.optJSONObject("data").optString("stewardDesc"));
                        guanjiaXuanyanTh.setText(object.optJSONObject("data").optString("stewardDesc"));
                    }
                    if (!(
                            object.optJSONObject("data").optString("pointType") == null
                                    || object.optJSONObject("data").optString("pointType").equals("")
                                    || object.optJSONObject("data").optString("pointType").equals("null")
                    )) {
                        // A non-numeric pointType throws here before currLeix changes, and the
                        // catch only prints it. Values other than 0 or 1 are stored but check no
                        // radio button.
                        currLeix = Integer.parseInt(object.optJSONObject("data").optString("pointType"));
                        if (currLeix == 0) {
                            // performClick checks the matching button in both panels and runs its
                            // listener, which sets currLeix to the same value again.
                            itemLayCi.performClick();
                            itemThLayCi.performClick();
                        } else if (currLeix == 1) {
                            itemLayAll.performClick();
                            itemThLayAll.performClick();
                        }
                    }
                } else {
                    ToasterUtils.show(object.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, () -> {
        }, () -> {
        });
    }

    /**
     * Mode buttons only switch panels through setType, which may refuse. Picker rows just notify
     * the listener; any newly chosen entry reaches this dialog only through a setter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_set_gj:
                setType(1);
                break;
            case R.id.rt_clear_gj:
                setType(2);
                break;
            case R.id.rt_exchange_gj:
                setType(3);
                break;
            case R.id.ll_set_select_gj:
                actionListener.setSelectGj();
                break;
            case R.id.ll_exchange_select:
                actionListener.exchangeSelectGj();
                break;
            // Save reads the set panel's declaration view. Save-all below applies the same checks
            // and writes the same fields, and differs only in the callback it calls.
            case R.id.rt_save_this:
                if (newNameVO == null) {
                    ToasterUtils.show("请选择管家");
                    return;
                }
                xuanyanMsg = guanjiaXuanyan.getText().toString().trim();
                if (TextUtils.isEmpty(xuanyanMsg)) {
                    ToasterUtils.show("请填写服务宣言");
                    return;
                }
                // These setters change the very IdNameVO passed in, so the caller's object already
                // carries currLeix, the text and currXuanyanId when the callback receives it.
                // currXuanyanId is empty when the lookup returned no decId.
                newNameVO.setXyTypes(currLeix);
                newNameVO.setXuanyan(xuanyanMsg);
                newNameVO.setXuanyanId(currXuanyanId);
                dismiss();
                actionListener.setGjToThis(newNameVO);
                break;
            case R.id.rt_save_all:
                if (newNameVO == null) {
                    ToasterUtils.show("请选择管家");
                    return;
                }
                xuanyanMsg = guanjiaXuanyan.getText().toString().trim();
                if (TextUtils.isEmpty(xuanyanMsg)) {
                    ToasterUtils.show("请填写服务宣言");
                    return;
                }
                newNameVO.setXyTypes(currLeix);
                newNameVO.setXuanyan(xuanyanMsg);
                newNameVO.setXuanyanId(currXuanyanId);
                dismiss();
                actionListener.setGjToAll(newNameVO);
                break;
            // Both cancel buttons only close the dialog; no callback runs.
            case R.id.rt_clear_cancel:
            case R.id.rt_exchange_cancel:
                dismiss();
                break;
            case R.id.rt_clear_confirm:
                dismiss();
                actionListener.clearGj();
                break;
            // Exchange confirm reads the exchange panel's editable field rather than the set
            // panel's view, so edits made there are what gets sent.
            case R.id.rt_exchange_confirm:
                if (newNameVO == null) {
                    ToasterUtils.show("请选择新管家");
                    return;
                }
                xuanyanMsg = guanjiaXuanyanTh.getText().toString().trim();
                if (TextUtils.isEmpty(xuanyanMsg)) {
                    ToasterUtils.show("请填写服务宣言");
                    return;
                }
                newNameVO.setXyTypes(currLeix);
                newNameVO.setXuanyan(xuanyanMsg);
                newNameVO.setXuanyanId(currXuanyanId);
                dismiss();
                actionListener.exchangeGj(newNameVO);
                break;
        }
    }

    /**
     * Guard first: 1 needs oldNameVO to be null, and any other value needs it set. On refusal a
     * toast shows, and this.type and the views stay unchanged. Example: with oldNameVO set,
     * setType(1) keeps the current panel, while setType(3) fills the third button, turns its text
     * white, resets the other two to white with colored text and shows only the exchange panel.
     */
    private void setType(int type) {
        if (type == 1 && oldNameVO != null) {
            ToasterUtils.show("已经存在管家了");
            return;
        } else if (type != 1 && oldNameVO == null) {
            ToasterUtils.show("请先设置管家");
            return;
        }
        this.type = type;
        rtSetGj.getDelegate().setBackgroundColor(Color.parseColor(type == 1 ? "#3665C0" : "#FFFFFF"));
        rtClearGj.getDelegate().setBackgroundColor(Color.parseColor(type == 2 ? "#3665C0" : "#FFFFFF"));
        rtExchangeGj.getDelegate().setBackgroundColor(Color.parseColor(type == 3 ? "#3665C0" : "#FFFFFF"));

        rtSetGj.setTextColor(Color.parseColor(type == 1 ? "#FFFFFF" : "#3665C0"));
        rtClearGj.setTextColor(Color.parseColor(type == 2 ? "#FFFFFF" : "#3665C0"));
        rtExchangeGj.setTextColor(Color.parseColor(type == 3 ? "#FFFFFF" : "#3665C0"));

        // A value outside 1 to 3 that passes the guard, such as 0 with oldNameVO present, hides
        // all three panels.
        llSetView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llClearView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        llExchangeView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_set_gj;
    }

    /**
     * The two select methods ask the host to pick an entry. setGjToThis, setGjToAll and exchangeGj
     * run after the dialog has dismissed itself and receive newNameVO; clearGj also runs after
     * dismiss but takes no argument.
     */
    public interface GjDialogAction {
        void setSelectGj();

        void exchangeSelectGj();

        void setGjToThis(IdNameVO idNameVO);

        void setGjToAll(IdNameVO idNameVO);

        void clearGj();

        void exchangeGj(IdNameVO idNameVO);
    }
}
