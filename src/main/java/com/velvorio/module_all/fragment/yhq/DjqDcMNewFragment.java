/*
 * Collects a voucher deduction spread over rent periods and posts it to the server. Rows can be
 * entered as an amount or as a percentage of the period rent, and a pair of toggle buttons picks
 * which mode is shown. Two RecyclerView lists, one per mode, hold rows of period number, rent and
 * deducted amount. Typed values reach the rows through one Handler after a 1.5 s pause, where they
 * are checked against the lease price from beforeVoModel. On submit, checkRequired validates the
 * active list, the amounts are summed into faceValue, and vouchersAdd sends a VouchersDTO; success
 * posts a "finish" EventBus event and ends the host through addDjqListener.
 */
package com.velvorio.module_all.fragment.yhq;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddDjqListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.ChannelDialog;
import com.velvorio.module_all.dialog.DjqDcMDialog;
import com.velvorio.module_all.dialog.IncomeListDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.DicNameVO;
import com.velvorio.module_zz.model.DicVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.VouchersBeforeVO;
import com.velvorio.module_zz.model.VouchersDTO;
import com.velvorio.module_zz.model.VouchersManyDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 抵减券分期版
 *  DjqDcMNewFragment
 */

public class DjqDcMNewFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout dyjNameLl;
    private TextView dyjNameTv;
    private RoundTextView ajeyhRt, azkyhRt;
    private RoundLinearLayout ajeyhRl, azkyhRl;
    private RecyclerView ajeyhRv, azkyhRv;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtTj;
    /**
     * Supplies the lease price used for the rent column, for validation and for the percent
     * conversion, plus the housing, room and tenant ids and the dictionaries copied in initList.
     */
    private VouchersBeforeVO beforeVoModel;
    private AddDjqListener addDjqListener;
    /**
     * Not read by the form; it is only passed on inside the "finish" EventBus event after a
     * successful submit.
     */
    private String msgResult;
    /**
     * Copied unchanged into the request as its business type.
     */
    private int businessType;

    /**
     * Dictionary groups copied from beforeVoModel; showDicDialog only looks at the group whose
     * name is "coupon_name".
     */
    private List<DicVO> dicVOSList = new ArrayList<>();//电子劵
    /**
     * Id of the picked coupon entry, sent as vouchersId. It stays empty until the user picks one,
     * and showDicDialog then preselects the first entry.
     */
    private String dicPos = ""; //电子劵
    private RBaseAdapter<VouchersManyDTO> ajeyhAdapter;
    private RBaseAdapter<VouchersManyDTO> azkyhAdapter;

    /**
     * Builds the fragment and hands it the data through a setter, and keeps it in arguments too, so
     * a fragment the system recreates reads it back in initView and takes the host as listener.
     */
    public static DjqDcMNewFragment newInstance(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult, int businessType) {
        DjqDcMNewFragment fragment = new DjqDcMNewFragment();
        fragment.setRoomDecData(beforeVoModel, addDjqListener, msgResult, businessType);
        Bundle args = new Bundle();
        // The model is stored as a JSON string because the Bundle has no slot for this type.
        args.putString("beforeVoModel", new Gson().toJson(beforeVoModel));
        args.putString("msgResult", msgResult);
        args.putInt("businessType", businessType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Because initView only reads arguments while beforeVoModel is still null, values set here
     * take priority when they are set before the view is built.
     */
    public void setRoomDecData(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult, int businessType) {
        this.beforeVoModel = beforeVoModel;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
        this.businessType = businessType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc_qtg_m;
    }

    @Override
    protected void initView() {
        dyjNameLl = (LinearLayout) findViewById(R.id.dyj_name_ll);
        dyjNameTv = (TextView) findViewById(R.id.dyj_name_tv);
        ajeyhRt = (RoundTextView) findViewById(R.id.ajeyh_rt);
        azkyhRt = (RoundTextView) findViewById(R.id.azkyh_rt);
        ajeyhRl = (RoundLinearLayout) findViewById(R.id.ajeyh_rl);
        ajeyhRv = (RecyclerView) findViewById(R.id.ajeyh_rv);
        azkyhRl = (RoundLinearLayout) findViewById(R.id.azkyh_rl);
        azkyhRv = (RecyclerView) findViewById(R.id.azkyh_rv);
        textDec = (TextView) findViewById(R.id.text_dec);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        rtTj = (RoundTextView) findViewById(R.id.rt_tj);
        if (beforeVoModel == null && getArguments() != null) {
            beforeVoModel = new Gson().fromJson(getArguments().getString("beforeVoModel"), VouchersBeforeVO.class);
            msgResult = getArguments().getString("msgResult");
            businessType = getArguments().getInt("businessType");
        }
        // A recreated fragment has no listener from newInstance, so the hosting activity is used
        // when it implements AddDjqListener.
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }
        initData();
    }

    /**
     * Order matters: the adapters must exist before initList notifies them, and yhfsList must be
     * filled before setYhfs colours it.
     */
    private void initData() {
        /*点击事件*/
        setOnclickListeners(this, dyjNameLl, ajeyhRt, azkyhRt, rtTj);
        //优惠方式
        yhfsList.clear();
        yhfsList.add(ajeyhRt);
        yhfsList.add(azkyhRt);

        initAjeyhAdapter();
        initAzkyhAdapter();
        initList();

        // The form always opens in amount mode.
        setYhfs(0);
        textDec.setText(getContent());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dyj_name_ll) {
            showDicDialog();
        } else if (id == R.id.ajeyh_rt) {
            setYhfs(0);
        } else if (id == R.id.azkyh_rt) {
            setYhfs(1);
        } else if (id == R.id.rt_tj) {
            if (checkRequired()) {
                List<Integer> payListDTO = new ArrayList<>();
                // faceValue is a field that adds up on every submit, so it is reset here. Without
                // the reset, a second tap on rows of 100 and 50 would send 300 instead of 150.
                faceValue = 0;
                // Only rows of the visible mode are collected and summed. Rows typed in the hidden
                // list are ignored and are not sent.
                if (yhfs == 0) {
                    for (int i = 0; i < ajeyhAdapter.getData().size(); i++) {
                        payListDTO.add(ajeyhAdapter.getData().get(i).getPayCount());
                        if(ajeyhAdapter.getData().get(i).getVouchersMoney()!=null){
                            faceValue+=ajeyhAdapter.getData().get(i).getVouchersMoney();
                        }
                    }

                } else if (yhfs == 1) {
                    for (int i = 0; i < azkyhAdapter.getData().size(); i++) {
                        payListDTO.add(azkyhAdapter.getData().get(i).getPayCount());
                        if(azkyhAdapter.getData().get(i).getVouchersMoney()!=null){
                            faceValue+=azkyhAdapter.getData().get(i).getVouchersMoney();
                        }
                    }
                }
                // When ConvertUtil.hasSame returns true for the chosen period numbers, the request
                // goes out at once. Otherwise the user must first confirm in a DjqDcMDialog.
                if (ConvertUtil.hasSame(payListDTO)) {
                    vouchersAdd();
                    return;
                }

                DjqDcMDialog dialog = new DjqDcMDialog(19, true, false, 0, new TenantDialogOneListener() {
                    @Override
                    public void setOnClickDialogListener(int type, Boolean value) {
                        // The request is only sent when the dialog returns true; any other answer
                        // leaves the form as it is.
                        if (value) {
                            vouchersAdd();
                        }
                    }
                }, "");
                dialog.show(getChildFragmentManager(), "DjqDcMDialog");


            }
        }
    }

    /**
     * The dialog is shown first and filled afterwards. With no "coupon_name" group, an empty list,
     * or a saved dicPos that no entry matches, setData is never called.
     */
    private void showDicDialog() {
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener, "请选择抵扣券");
        dialog.show(getChildFragmentManager(), "DayDialog");
        List<DicNameVO> dicListDTOS = new ArrayList<>();
        for (int i = 0; i < dicVOSList.size(); i++) {
            if (dicVOSList.get(i).getName().equals("coupon_name")) {
                dicListDTOS = dicVOSList.get(i).getDicList();
                break;
            }
        }
        if (dicListDTOS != null && dicListDTOS.size() > 0) {
            if (!dicPos.equals("")) {
                int pos = -1;
                for (int i = 0; i < dicListDTOS.size(); i++) {
                    if (dicListDTOS.get(i).getId().equals(dicPos)) {
                        pos = i;
                        break;
                    }
                }
                if (pos != -1) {
                    dialog.setData(dicListDTOS, pos);
                }
            } else {
                //默认选择第一个
                dialog.setData(dicListDTOS, 0);
            }
        }

    }

    /*电子劵*/
    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO dicListDTOT) {
            dicPos = dicListDTOT.getId();
            dyjNameTv.setText(dicListDTOT.getName());
        }

    };


    /**
     * Mode buttons in mode order; see initData.
     */
    private List<RoundTextView> yhfsList = new ArrayList<>();
    private int yhfs = 0;//0 按金额优惠 1 按折扣优惠

    /**
     * Highlights the chosen button and greys the others, then hides both lists and shows only the
     * chosen one. A position other than 0 or 1 leaves both lists hidden.
     */
    private void setYhfs(int position) {
        for (int i = 0; i < yhfsList.size(); i++) {
            //边框字体色
            yhfsList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == position ? "#3665C0" : "#FFFFFF"));
            yhfsList.get(i).getDelegate().setStrokeColor(Color.parseColor(i == position ? "#3665C0" : "#DEE0E0"));
            yhfsList.get(i).setTextColor(Color.parseColor(i == position ? "#FFFFFF" : "#526663"));
        }
        ajeyhRl.setVisibility(View.GONE);
        azkyhRl.setVisibility(View.GONE);
        yhfs = position;
        if (position == 0) {
            ajeyhRl.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            azkyhRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pending amount from the amount list's editor, or null when the field was cleared; the
     * Handler applies it to row mPosition.
     */
    private Double etHouse;
    private Double etOneHouse;
    /**
     * Row index taken when the text was typed. Because it is only applied after the delay, the
     * Handler checks it against the current list size.
     */
    private int mPosition;
    private int mOnePosition;
    private List<VouchersManyDTO> ajeyhList = new ArrayList<>();//按金额优惠
    /**
     * Posted with a delay by the amount editor. Each keystroke cancels the previous post, so only
     * the last value is applied.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };
    private Runnable mRunnableOne = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK_ONE);
        }
    };
    private int EDIT_OK = 101;
    private int EDIT_OK_ONE = 102;
    /**
     * Applies a pending edit to its row once typing pauses. The bounds check skips the edit if
     * rows were removed during the delay, so the stored index no longer exists.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what && mPosition >= 0 && mPosition < ajeyhAdapter.getData().size()) {
                // Amounts above the lease price are rejected and the row is blanked. With a lease
                // price of 1500, typing 1600 shows the toast and clears the field on rebind.
                if (etHouse != null && etHouse > beforeVoModel.getLeasePrice()) {
                    ToasterUtils.show("抵扣金额不能大于当期房租");
                    ajeyhAdapter.getData().get(mPosition).setVouchersMoney(null);
                    ajeyhAdapter.notifyItemChanged(mPosition);
                    return;
                }
                // notifyItemChanged rebinds the row, and the editor then shows the stored value
                // rounded by ConvertUtil.roundOne.
                ajeyhAdapter.getData().get(mPosition).setVouchersMoney(etHouse);
                ajeyhAdapter.notifyItemChanged(mPosition);
            } else if (EDIT_OK_ONE == msg.what && mOnePosition >= 0 && mOnePosition < azkyhAdapter.getData().size()) {
                // The same limit applies in percent mode: etOneHouse already holds money, so 120
                // percent of the rent is over the price and is cleared.
                if (etOneHouse != null && etOneHouse > beforeVoModel.getLeasePrice()) {
                    ToasterUtils.show("抵扣金额不能大于当期房租");
                    azkyhAdapter.getData().get(mOnePosition).setVouchersMoney(null);
                    azkyhAdapter.notifyItemChanged(mOnePosition);
                    return;
                }
                azkyhAdapter.getData().get(mOnePosition).setVouchersMoney(etOneHouse);
                azkyhAdapter.notifyItemChanged(mOnePosition);
            }
        }
    };
    /**
     * Period numbers taken from beforeVoModel's income list, offered in the period picker for rows
     * of both modes.
     */
    private List<Integer> payCountList = new ArrayList<>();//可选的生效期数
    private List<VouchersManyDTO> azkyhList = new ArrayList<>();//按折扣优惠
    /**
     * Total deducted money of the submitted rows, sent as the request's face value.
     */
    private double faceValue = 0;

    /**
     * payCountList is only replaced when the income list has entries, so the period picker can be
     * empty. Each mode list then gets exactly one blank row, so each list shows a row to fill.
     */
    private void initList() {
        //默认占位
        if (beforeVoModel != null) {
            dicVOSList.clear();
            dicVOSList.addAll(beforeVoModel.getDicList());
            //生效时间
            if (beforeVoModel.getIncomeList() != null && beforeVoModel.getIncomeList().size() > 0) {
                payCountList.clear();
                for (int i = 0; i < beforeVoModel.getIncomeList().size(); i++) {
                    payCountList.add(beforeVoModel.getIncomeList().get(i).getPayCount());
                }
            }
        }
        //金额优惠
        ajeyhList.clear();
        VouchersManyDTO voucherData = new VouchersManyDTO();
        ajeyhList.add(voucherData);
        ajeyhAdapter.notifyDataSetChanged();
        //折扣优惠
        azkyhList.clear();
        VouchersManyDTO afterDtos = new VouchersManyDTO();
        azkyhList.add(afterDtos);
        azkyhAdapter.notifyDataSetChanged();

    }


    private void initAjeyhAdapter() {
        ajeyhRv.setLayoutManager(new LinearLayoutManager(proConText));
        ajeyhAdapter = new RBaseAdapter<VouchersManyDTO>(R.layout.adapter_djq_dc_qtg_m_item, ajeyhList) {
            @Override
            protected void convert(BaseViewHolder helper, VouchersManyDTO item) {
                // Rows with no period yet show blank text instead of a label.
                if (item.getPayCount() != null) {
                    helper.setText(R.id.sxsj_tv, "第" + item.getPayCount() + "期房租");
                } else {
                    helper.setText(R.id.sxsj_tv, "");
                }
                if (item.getPayMoney() != null) {
                    helper.setText(R.id.dqfz_tv, ConvertUtil.roundOne(item.getPayMoney(), 2));
                } else {
                    helper.setText(R.id.dqfz_tv, "");
                }
                setAjeyhEditText(helper, item);
                setAjeyhClick(helper, item);
            }
        };
        ajeyhRv.setAdapter(ajeyhAdapter);
    }

    /**
     * Holders are recycled, so the watcher from an earlier bind, kept in the view tag, is removed
     * before setText. Otherwise the new text would reach it, and watchers would pile up on the
     * view.
     */
    private void setAjeyhEditText(BaseViewHolder helper, VouchersManyDTO item) {
        EditText edt = (EditText) helper.getView(R.id.zkje_et);
        if (edt.getTag() != null) {
            edt.removeTextChangedListener((TextWatcher) edt.getTag());
        }
        if (item.getVouchersMoney() != null) {
            edt.setText(ConvertUtil.roundOne(item.getVouchersMoney(), 2));
        } else {
            edt.setText("");
        }
        //光标移到末尾
        edt.setSelection(edt.getText().length());
        MoneyTextWatcher myTextWatcher = new MoneyTextWatcher() {

            @Override
            public void onTextReady(String txt) {
                // The row is read when the text arrives rather than when it was bound, so a row
                // that has moved is still addressed by its current position.
                mPosition = helper.getLayoutPosition();
                if (StringUtils.isNotEmpty(txt)) {
                    // Text that does not parse becomes 0 through the default of convertToDouble,
                    // and 0 passes the price check.
                    etHouse = ConvertUtil.convertToDouble(txt, 0);
                } else {
                    etHouse = null;
                }
                mHandler.removeCallbacks(mRunnable);
                // Amount input is applied 1.5 s after the last keystroke. Removing the pending
                // callback first means only the final value is written back.
                mHandler.postDelayed(mRunnable, 1500);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
        // Decimal number keyboard, and at most 9 characters, set again on every bind.
        edt.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        edt.addTextChangedListener(myTextWatcher);
        edt.setTag(myTextWatcher);
    }

    /**
     * Listeners are set again on every bind and read the holder position when clicked, not the
     * position at bind time.
     */
    private void setAjeyhClick(final BaseViewHolder helper, VouchersManyDTO item) {
        helper.getView(R.id.sxsj_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSxsjLl(helper.getLayoutPosition());
            }
        });
        //点击删除
        helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row is cleared field by field rather than removed, so the list never
                // becomes empty and checkRequired always has a row to check.
                if (ajeyhAdapter.getData().size() == 1) {
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setEffectTime(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setPayCount(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setPayMoney(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersMoney(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersNum(null);
                    ajeyhAdapter.notifyItemChanged(helper.getLayoutPosition());
                } else {
                    //先删除，在动画
                    ajeyhAdapter.getData().remove(helper.getLayoutPosition());
                    ajeyhAdapter.notifyItemRemoved(helper.getLayoutPosition());
                    // Later rows shift up by one, so they are rebound and their position-based
                    // listeners read fresh positions.
                    ajeyhAdapter.notifyItemRangeChanged(helper.getLayoutPosition(), ajeyhAdapter.getData().size());
                }
            }
        });
        //点击添加
        helper.getView(R.id.add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row has all fields null; checkRequired blocks submission until its period
                // and amount are filled.
                VouchersManyDTO model = new VouchersManyDTO();
                ajeyhAdapter.getData().add(model);
                ajeyhAdapter.notifyDataSetChanged();
            }
        });


    }


    /*生效时间*/
    private void setSxsjLl(final int position) {
        IncomeListDialog dialog = new IncomeListDialog(new WheelSelectOneDialog.OnSelectListener<Integer>() {
            @Override
            public void selected(Integer num) {
                ajeyhAdapter.getData().get(position).setEffectTime(num);
                ajeyhAdapter.getData().get(position).setPayCount(num);
                ajeyhAdapter.getData().get(position).setPayMoney(beforeVoModel.getLeasePrice());
                ajeyhAdapter.notifyItemChanged(position);
            }
        }, "请选择生效时间");
        dialog.show(getChildFragmentManager(), "DayDialog");
        dialog.setData(payCountList, 0);

    }

    /**
     * Same row layout as the amount list, plus a read-only field that shows the money worked out
     * from the entered percentage.
     */
    private void initAzkyhAdapter() {
        azkyhRv.setLayoutManager(new LinearLayoutManager(proConText));
        azkyhAdapter = new RBaseAdapter<VouchersManyDTO>(R.layout.adapter_djq_dc_qtg_m_one_item, azkyhList) {
            @Override
            protected void convert(BaseViewHolder helper, VouchersManyDTO item) {
                if (item.getPayCount() != null) {
                    helper.setText(R.id.sxsj_tv, "第" + item.getPayCount() + "期房租");
                } else {
                    helper.setText(R.id.sxsj_tv, "");
                }
                if (item.getPayMoney() != null) {
                    helper.setText(R.id.dqfz_tv, ConvertUtil.roundOne(item.getPayMoney(), 2));
                } else {
                    helper.setText(R.id.dqfz_tv, "");
                }
                TextView zkjeTv = (TextView) helper.getView(R.id.zkje_tv);
                if (item.getVouchersMoney() != null) {
                    zkjeTv.setText(ConvertUtil.roundOne(item.getVouchersMoney(), 2));
                } else {
                    zkjeTv.setText("");
                }
                setAzkyhEditText(helper, item);
                setAzkyhClick(helper, item);
            }
        };
        azkyhRv.setAdapter(azkyhAdapter);
    }

    /**
     * The editor holds a percentage while the row stores money, so binding converts back. A stored
     * 200 on a lease price of 2000 gives 100 × 200 / 2000 = 10.
     */
    private void setAzkyhEditText(BaseViewHolder helper, VouchersManyDTO item) {
        EditText edt = (EditText) helper.getView(R.id.zk_et);
        if (edt.getTag() != null) {
            edt.removeTextChangedListener((TextWatcher) edt.getTag());
        }
        if (item.getVouchersMoney() != null) {
            edt.setText(ConvertUtil.roundOne(100 * (item.getVouchersMoney() / beforeVoModel.getLeasePrice()), 2));
        } else {
            edt.setText("");
        }
        MoneyTextWatcher myTextWatcher = new MoneyTextWatcher() {

            @Override
            public void onTextReady(String txt) {
                mOnePosition = helper.getLayoutPosition();
                if (StringUtils.isNotEmpty(txt)) {
                    // Percent to money: with a lease price of 2000, typing "10" gives pri 0.1 and
                    // etOneHouse 200, which is what the row stores and what is sent.
                    double pri = ConvertUtil.convertToDouble(txt, 0) / 100;
                    etOneHouse = beforeVoModel.getLeasePrice() * pri;
                } else {
                    etOneHouse = null;
                }
                // Debounced on its own runnable and message code, so an edit in one list does not
                // cancel a pending edit in the other.
                mHandler.removeCallbacks(mRunnableOne);
                mHandler.postDelayed(mRunnableOne, 1500);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
        edt.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        edt.addTextChangedListener(myTextWatcher);
        edt.setTag(myTextWatcher);
    }

    /**
     * Same period, delete and add behaviour as the amount list, applied to the percent list.
     */
    private void setAzkyhClick(final BaseViewHolder helper, VouchersManyDTO item) {
        helper.getView(R.id.sxsj_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSxsjAzkyhLl(helper.getLayoutPosition());
            }
        });
        //点击删除
        helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lone row is blanked instead of removed, just as in the amount list.
                if (azkyhAdapter.getData().size() == 1) {
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setEffectTime(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setPayCount(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setPayMoney(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersMoney(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersNum(null);
                    azkyhAdapter.notifyItemChanged(helper.getLayoutPosition());
                } else {
                    //先删除，在动画
                    azkyhAdapter.getData().remove(helper.getLayoutPosition());
                    azkyhAdapter.notifyItemRemoved(helper.getLayoutPosition());
                    azkyhAdapter.notifyItemRangeChanged(helper.getLayoutPosition(), azkyhAdapter.getData().size());
                }
            }
        });
        //点击添加
        helper.getView(R.id.add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VouchersManyDTO model = new VouchersManyDTO();
                azkyhAdapter.getData().add(model);
                azkyhAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Period picker for the percent list; a pick fills the row just as setSxsjLl does for amounts.
     */
    private void setSxsjAzkyhLl(final int position) {
        IncomeListDialog dialog = new IncomeListDialog(new WheelSelectOneDialog.OnSelectListener<Integer>() {
            @Override
            public void selected(Integer num) {
                azkyhAdapter.getData().get(position).setEffectTime(num);
                azkyhAdapter.getData().get(position).setPayCount(num);
                azkyhAdapter.getData().get(position).setPayMoney(beforeVoModel.getLeasePrice());
                azkyhAdapter.notifyItemChanged(position);
            }
        }, "请选择生效时间");
        dialog.show(getChildFragmentManager(), "DayDialog");
        dialog.setData(payCountList, 0);
    }

    /*校验*/
    private boolean checkRequired() {
        if (TextUtils.isEmpty(dyjNameTv.getText().toString())) {
            ToasterUtils.show("请选择抵用券");
            return false;
        }
        if (yhfs == 0) {
            for (int i = 0; i < ajeyhAdapter.getData().size(); i++) {
                if (ajeyhAdapter.getData().get(i).getPayCount() == null) {
                    ToasterUtils.show("请选择生效时间");
                    return false;
                }
                if (ajeyhAdapter.getData().get(i).getVouchersMoney() == null) {
                    ToasterUtils.show("请输入折扣金额");
                    // In percent mode the stored money is what is checked, so a percentage that is
                    // still waiting for the 1.5 s delay counts as missing.
                    return false;
                }
            }

        } else if (yhfs == 1) {
            for (int i = 0; i < azkyhAdapter.getData().size(); i++) {
                if (azkyhAdapter.getData().get(i).getPayCount() == null) {
                    ToasterUtils.show("请选择生效时间");
                    return false;
                }
                if (azkyhAdapter.getData().get(i).getVouchersMoney() == null) {
                    ToasterUtils.show("请输入折扣");
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Deduction type 1 marks amount rows and 2 marks percent rows. In both cases the rows carry
     * money amounts, since percentages were converted on entry. The row list of the active adapter
     * is passed in as it is.
     */
    private void vouchersAdd() {
        VouchersDTO data = new VouchersDTO();
        data.setBusinessType(businessType);
        data.setFaceValue(faceValue);
        data.setHousingId(beforeVoModel.getHousingId());
        if (yhfs == 0) {
            data.setDeductionType(1);
            data.setManyDTOList( ajeyhAdapter.getData());
        } else if (yhfs == 1) {
            data.setDeductionType(2);
            data.setManyDTOList(azkyhAdapter.getData());
        }
        data.setRoomId(beforeVoModel.getRoomId());
        data.setTenantsId(beforeVoModel.getTenantsId());
        data.setVouchersId(dicPos);//抵用券
        data.setVouchersType(2);
        // Before and Finished show and remove the progress dialog around the request; a network
        // failure only shows a toast.
        HttpUtils.post(proConText, HttpUrlW.vouchersAdd(), new Gson().toJson(data), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("添加优惠活动 = " + (json));
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                // A reply that cannot be parsed leaves the form open with an error toast.
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code "200" closes the form. Any other code shows nothing and leaves the
                // form open, so the user can submit again.
                if ("200".equals(result.getCode())) {
                    // The event is posted before the host is told to finish, so subscribers get
                    // msgResult first.
                    EventBus.getDefault().post(new EventBusModel("finish", "AddDjqActivity", msgResult));
                    addDjqListener.endActivity();
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    /**
     * Two-colour help text: a dark label followed by a grey note explaining when deductions apply.
     */
    private SpannableStringBuilder getContent() {
        SpannableStringBuilder builder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。", "#5C6665")
        );

        return builder;
    }


}
