/*
 * Lets the user set up rent deduction vouchers for a tenant's room in one of two modes: a fixed
 * amount per rent period, or a percentage of the period's rent. Each mode has its own
 * RecyclerView. Its rows pick a rent period from the tenant's income list and take a value, and a
 * shared Handler debounces each edit before writing it back into the row object. The yhfs toggle
 * decides which list is validated, summed into faceValue and posted when the submit button is
 * tapped. On a success code the fragment posts a finish event over EventBus and asks the listener
 * to end the activity.
 */
package com.velvorio.module_qtg.business.room.discount;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.velvorio.module_zz.model.TenantsIncomeVO;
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

public class QtgDjqDcMNewFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout dyjNameLl;
    private TextView dyjNameTv;
    private RoundTextView ajeyhRt;
    private RoundTextView azkyhRt;
    private RoundLinearLayout ajeyhRl;
    private RecyclerView ajeyhRv;
    private RoundLinearLayout azkyhRl;
    private RecyclerView azkyhRv;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtTj;

    /**
     * Source of the lease price, the ids sent to the server, the dictionary list and the income
     * periods; rows are bound and submitted against it, so it must be set by the time initView
     * runs.
     */
    private VouchersBeforeVO beforeVoModel;
    private AddDjqListener addDjqListener;
    /**
     * Carried unchanged into the EventBus finish event after a successful submit.
     */
    private String msgResult;

    private List<DicVO> dicVOSList = new ArrayList<>();
    /**
     * Id of the chosen coupon, sent as the voucher id; an empty string means none has been picked,
     * and showDicDialog then preselects the first entry.
     */
    private String dicPos = "";
    /**
     * Called from ChannelDialog; it stores the id for submission and shows the name, and
     * checkRequired tests that name text to see whether a coupon was chosen.
     */
    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO dicListDTOT) {
            dicPos = dicListDTOT.getId();
            dyjNameTv.setText(dicListDTOT.getName());
        }
    };

    /**
     * Both mode toggles, added in the same index order as the yhfs values so setYhfs can style
     * them by index.
     */
    private List<RoundTextView> yhfsList = new ArrayList<>();
    private int yhfs = 0;//0按金额优惠，1按折扣优惠

    private List<VouchersManyDTO> ajeyhList = new ArrayList<>();
    private RBaseAdapter<VouchersManyDTO> ajeyhAdapter;
    /**
     * Row index and parsed value of the latest amount edit, held until the debounced message
     * applies them.
     */
    private int mPosition;
    private Double etHouse;
    /**
     * Posted with a delay by the amount-row watcher; it only signals the Handler, which does the
     * actual update.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };
    /**
     * Same role as mRunnable, but for rows in the discount list.
     */
    private Runnable mRunnableOne = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK_ONE);
        }
    };
    private int EDIT_OK = 101;
    private int EDIT_OK_ONE = 102;
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * fragment. Each message applies the pending edit of one list to its row, reading the position
     * and value fields as they stand when the message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The bounds check skips the update when the row was deleted during the delay.
            if (EDIT_OK == msg.what && mPosition >= 0 && mPosition < ajeyhAdapter.getData().size()) {
                // Values above the lease price are rejected and the row cleared. With a lease
                // price of 2000, typing 2500 shows the toast and sets the amount to null, while
                // 1500 is stored. A null value just clears the row's amount.
                if (etHouse != null && etHouse > beforeVoModel.getLeasePrice()) {
                    ToasterUtils.show("抵扣金额不能大于当期房租");
                    ajeyhAdapter.getData().get(mPosition).setVouchersMoney(null);
                    ajeyhAdapter.notifyItemChanged(mPosition);
                } else {
                    ajeyhAdapter.getData().get(mPosition).setVouchersMoney(etHouse);
                    ajeyhAdapter.notifyItemChanged(mPosition);
                }
            } else if (EDIT_OK_ONE == msg.what && mOnePosition >= 0 && mOnePosition < azkyhAdapter.getData().size()) {
                if (etOneHouse != null && etOneHouse > beforeVoModel.getLeasePrice()) {
                    ToasterUtils.show("抵扣金额不能大于当期房租");
                    azkyhAdapter.getData().get(mOnePosition).setVouchersMoney(null);
                    azkyhAdapter.notifyItemChanged(mOnePosition);
                } else {
                    azkyhAdapter.getData().get(mOnePosition).setVouchersMoney(etOneHouse);
                    azkyhAdapter.notifyItemChanged(mOnePosition);
                }
            }
        }
    };

    /**
     * Period numbers taken from the income list, offered as choices by IncomeListDialog in both
     * modes.
     */
    private List<Integer> payCountList = new ArrayList<>();
    private List<VouchersManyDTO> azkyhList = new ArrayList<>();
    private RBaseAdapter<VouchersManyDTO> azkyhAdapter;
    private int mOnePosition;
    private Double etOneHouse;
    /**
     * Sum of the row amounts in the active mode; it is reset and recomputed on every submit tap,
     * then sent as the face value.
     */
    private double faceValue = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc_qtg_m;
    }

    /**
     * Stores the inputs in fields only; newInstance also copies them into the arguments so
     * initView can rebuild them.
     */
    public void setRoomDecData(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult) {
        this.beforeVoModel = beforeVoModel;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
    }

    /**
     * Puts the model into the Bundle as JSON, because the listener cannot go into a Bundle. After
     * the system recreates the fragment without these fields, initView restores the model and
     * message from it.
     */
    public static QtgDjqDcMNewFragment newInstance(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult) {
        QtgDjqDcMNewFragment lxfl = new QtgDjqDcMNewFragment();
        lxfl.setRoomDecData(beforeVoModel, addDjqListener, msgResult);
        Bundle args = new Bundle();
        args.putString("beforeVoModel", new Gson().toJson(beforeVoModel));
        args.putString("msgResult", msgResult);
        lxfl.setArguments(args);
        return lxfl;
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
        // Only the model and message come from the arguments; the listener has to be recovered
        // separately below.
        if (beforeVoModel == null && getArguments() != null) {
            beforeVoModel = new Gson().fromJson(getArguments().getString("beforeVoModel"), VouchersBeforeVO.class);
            msgResult = getArguments().getString("msgResult");
        }
        // Falls back to the hosting activity when no listener was passed in, as after the fragment
        // is recreated.
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }

        initData();
    }

    private void initData() {
        // The order matters: initList notifies both adapters, so they must exist first, and
        // yhfsList must be filled before setYhfs styles it.
        setOnclickListeners(QtgDjqDcMNewFragment.this, dyjNameLl, ajeyhRt, azkyhRt, rtTj);
        yhfsList.clear();
        yhfsList.add(ajeyhRt);
        yhfsList.add(azkyhRt);
        initAjeyhAdapter();
        initAzkyhAdapter();
        initList();
        setYhfs(0);
        textDec.setText(getContent());

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dyj_name_ll) {
            showDicDialog();
        } else if (id == R.id.ajeyh_rt) {
            setYhfs(0);
        } else if (id == R.id.azkyh_rt) {
            setYhfs(1);
        } else if (id == R.id.rt_tj) {
            if (checkRequired()) {
                // Collects every row's period number and sums the entered amounts; only the list
                // of the active mode is read, so rows in the hidden mode are ignored.
                List<Integer> payCountS = new ArrayList<>();
                faceValue = 0;
                if (yhfs == 0) {
                    for (int i = 0; i < ajeyhAdapter.getData().size(); i++) {
                        payCountS.add(ajeyhAdapter.getData().get(i).getPayCount());
                        if (ajeyhAdapter.getData().get(i).getVouchersMoney() != null) {
                            faceValue += ajeyhAdapter.getData().get(i).getVouchersMoney();
                        }
                    }
                } else if (yhfs == 1) {
                    for (int i = 0; i < azkyhAdapter.getData().size(); i++) {
                        payCountS.add(azkyhAdapter.getData().get(i).getPayCount());
                        if (azkyhAdapter.getData().get(i).getVouchersMoney() != null) {
                            faceValue += azkyhAdapter.getData().get(i).getVouchersMoney();
                        }
                    }
                }
                // When ConvertUtil.hasSame returns true for the chosen periods, the voucher is
                // posted at once; otherwise the user must confirm in DjqDcMDialog first.
                if (ConvertUtil.hasSame(payCountS)) {
                    vouchersAdd();
                } else {
                    // The listener posts only when the dialog reports a true state; any other
                    // answer leaves the form as it is.
                    DjqDcMDialog dialog = new DjqDcMDialog(19, true, false, 0d, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean state) {
                            if (state) {
                                vouchersAdd();
                            }
                        }
                    }, "");
                    dialog.show(getChildFragmentManager(), "DjqDcMDialog");
                }
            }
        }
    }

    private void showDicDialog() {
        // The dialog is shown before its data is set; setData below fills it afterwards.
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener, "请选择抵扣券");
        dialog.show(getChildFragmentManager(), "DayDialog");
        List<DicNameVO> dicList = new ArrayList<>();
        for (int i = 0; i < dicVOSList.size(); i++) {
            // Searches the dictionary groups for the one named "coupon_name"; if none matches,
            // dicList stays empty and the dialog gets no data.
            if (dicVOSList.get(i).getName().equals("coupon_name")) {
                dicList = dicVOSList.get(i).getDicList();
                break;
            }
        }
        if (dicList != null && dicList.size() > 0) {
            // Preselects the entry whose id equals the current choice; if that id is no longer in
            // the list, setData is not called at all.
            if (!dicPos.equals("")) {
                int pos = -1;
                for (int i = 0; i < dicList.size(); i++) {
                    if (dicList.get(i).getId().equals(dicPos)) {
                        pos = i;
                        break;
                    }
                }
                if (pos != -1) {
                    dialog.setData(dicList, pos);
                }
            } else {
                dialog.setData(dicList, 0);
            }
        }
    }

    /**
     * Gives the toggle at index i the selected colours and the other toggle the plain ones. It
     * then shows only the matching panel and records i in yhfs, which the submit path reads.
     */
    private void setYhfs(int i) {
        for (int j = 0; j < yhfsList.size(); j++) {
            yhfsList.get(j).getDelegate().setBackgroundColor(Color.parseColor(j == i ? "#3665C0" : "#FFFFFF"));
            yhfsList.get(j).getDelegate().setStrokeColor(Color.parseColor(j == i ? "#3665C0" : "#DEE0E0"));
            yhfsList.get(j).setTextColor(Color.parseColor(j == i ? "#FFFFFF" : "#526663"));
        }
        // Both panels are hidden first, so any value other than 0 or 1 leaves neither visible.
        ajeyhRl.setVisibility(View.GONE);
        azkyhRl.setVisibility(View.GONE);
        yhfs = i;
        if (i == 0) {
            ajeyhRl.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            azkyhRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the dictionary groups and period numbers out of the model. It then resets each list
     * to a single empty row, so the user always starts with one row per mode.
     */
    private void initList() {
        if (beforeVoModel != null) {
            dicVOSList.clear();
            dicVOSList.addAll(beforeVoModel.getDicList());
            // payCountList is refilled only when the income list has entries; otherwise it keeps
            // whatever it held before.
            if (beforeVoModel.getIncomeList() != null && beforeVoModel.getIncomeList().size() > 0) {
                payCountList.clear();
                for (int i = 0; i < beforeVoModel.getIncomeList().size(); i++) {
                    payCountList.add(beforeVoModel.getIncomeList().get(i).getPayCount());
                }
            }
        }

        ajeyhList.clear();
        VouchersManyDTO manyDTO = new VouchersManyDTO();
        ajeyhList.add(manyDTO);
        ajeyhAdapter.notifyDataSetChanged();

        azkyhList.clear();
        VouchersManyDTO azkyh = new VouchersManyDTO();
        azkyhList.add(azkyh);
        azkyhAdapter.notifyDataSetChanged();
    }

    /**
     * 按金额优惠
     */
    private void initAjeyhAdapter() {
        // The adapter is built on ajeyhList, which initList later fills; the same list objects
        // stay in use for the fragment's lifetime.
        ajeyhRv.setLayoutManager(new LinearLayoutManager(proConText));
        ajeyhAdapter = new RBaseAdapter<VouchersManyDTO>(R.layout.adapter_djq_dc_qtg_m_item, ajeyhList) {
            @Override
            protected void convert(BaseViewHolder helper, VouchersManyDTO item) {
                if (item.getPayCount() != null) {
                    // The period number is shown as "第N期房租"; with no period yet the label is
                    // blank, which checkRequired later rejects.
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
     * Binds the amount EditText of a recycled row. The watcher is kept in the view's tag so the
     * next bind can detach it before the text is replaced.
     */
    private void setAjeyhEditText(BaseViewHolder helper, VouchersManyDTO item) {
        EditText etName = (EditText) helper.getView(R.id.zkje_et);
        // Detaching first keeps the setText below from reaching the old watcher, which would
        // otherwise queue a debounced update.
        if (etName.getTag() != null) {
            etName.removeTextChangedListener((TextWatcher) etName.getTag());
        }
        if (item.getVouchersMoney() != null) {
            etName.setText(ConvertUtil.roundOne(item.getVouchersMoney(), 2));
        } else {
            etName.setText("");
        }
        MoneyTextWatcher etNameMTW = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                // Reads the row position when the text is ready, not when the row was bound, so a
                // row that moved after a deletion still updates the right item.
                mPosition = helper.getLayoutPosition();
                if (StringUtils.isNotEmpty(text)) {
                    // Text that ConvertUtil cannot parse becomes 0 through the default argument.
                    double et = ConvertUtil.convertToDouble(text, 0);
                    etHouse = et;
                } else {
                    etHouse = null;
                }
                // Each keystroke cancels the pending message and schedules a new one 1.5 s later.
                // Typing "1", "2", "0" quickly therefore yields a single update with 120, applied
                // 1.5 s after the last key.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 1500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        etName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps the field at nine characters; the input type requests a numeric keyboard with a
        // decimal point.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etName.addTextChangedListener(etNameMTW);
        etName.setTag(etNameMTW);
    }

    /**
     * Wires the period picker, delete and add buttons of an amount row. Each handler reads the
     * holder's current layout position when clicked.
     */
    private void setAjeyhClick(BaseViewHolder helper, VouchersManyDTO item) {
        helper.getView(R.id.sxsj_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getLayoutPosition();
                setSxsjLl(pos);
            }
        });

        helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one row left, its fields are cleared instead of removing it, so the list
                // never becomes empty and checkRequired always has a row to check.
                if (ajeyhAdapter.getData().size() == 1) {
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setEffectTime(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setPayCount(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setPayMoney(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersMoney(null);
                    ajeyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersNum(null);
                    ajeyhAdapter.notifyItemChanged(helper.getLayoutPosition());
                } else {
                    ajeyhAdapter.getData().remove(helper.getLayoutPosition());
                    ajeyhAdapter.notifyItemRemoved(helper.getLayoutPosition());
                    // Rebinds the rows after the removed one, so their watchers and click handlers
                    // pick up the shifted positions.
                    ajeyhAdapter.notifyItemRangeChanged(helper.getLayoutPosition(), ajeyhAdapter.getData().size());
                }
            }
        });

        helper.getView(R.id.add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new row is appended at the end, whichever row's add button was tapped.
                VouchersManyDTO aOne = new VouchersManyDTO();
                ajeyhAdapter.getData().add(aOne);
                ajeyhAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The position is fixed when the dialog opens, so the selection is written into the row that
     * was tapped.
     */
    private void setSxsjLl(int pos) {
        IncomeListDialog incomeListDialog = new IncomeListDialog(new WheelSelectOneDialog.OnSelectListener<Integer>() {
            @Override
            public void selected(Integer listT) {
                // The selected period is stored as both the effect time and the pay count, and the
                // row's rent becomes the model's lease price.
                ajeyhAdapter.getData().get(pos).setEffectTime(listT);
                ajeyhAdapter.getData().get(pos).setPayCount(listT);
                ajeyhAdapter.getData().get(pos).setPayMoney(beforeVoModel.getLeasePrice());
                ajeyhAdapter.notifyItemChanged(pos);
            }
        }, "请选择生效时间");
        incomeListDialog.show(getChildFragmentManager(), "DayDialog");
        // The period list is attached after show, and the first period is preselected on every
        // open.
        incomeListDialog.setData(payCountList, 0);
    }

    /**
     * 按折扣优惠
     */
    private void initAzkyhAdapter() {
        // Same structure as the amount list, but the user types a percentage and the row stores
        // the resulting money amount.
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
                if (item.getVouchersMoney() != null) {
                    // The converted amount is shown read-only beside the percentage field, rounded
                    // to two decimals.
                    helper.setText(R.id.zkje_tv, ConvertUtil.roundOne(item.getVouchersMoney(), 2));
                } else {
                    helper.setText(R.id.zkje_tv, "");
                }
                setAzkyhEditText(helper, item);
                setAzkyhClick(helper, item);
            }
        };
        azkyhRv.setAdapter(azkyhAdapter);
    }

    private void setAzkyhEditText(BaseViewHolder helper, VouchersManyDTO item) {
        EditText etName = (EditText) helper.getView(R.id.zk_et);
        if (etName.getTag() != null) {
            etName.removeTextChangedListener((TextWatcher) etName.getTag());
        }
        if (item.getVouchersMoney() != null) {
            // Converts the stored amount back into a percentage for display: 200 against a lease
            // price of 2000 shows 10. A lease price of zero would divide by zero here.
            etName.setText(ConvertUtil.roundOne(item.getVouchersMoney() / beforeVoModel.getLeasePrice() * 100, 2));
        } else {
            etName.setText("");
        }
        MoneyTextWatcher etNameMTW = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                mOnePosition = helper.getLayoutPosition();
                if (StringUtils.isNotEmpty(text)) {
                    double et = ConvertUtil.convertToDouble(text, 0);
                    // Turns the typed percentage into money: with a lease price of 2000, typing 10
                    // gives 200. Typing 150 gives 3000, which the Handler rejects because it
                    // exceeds the lease price.
                    etOneHouse = beforeVoModel.getLeasePrice() * (et / 100);
                } else {
                    etOneHouse = null;
                }
                // Uses its own runnable, so edits in this list debounce separately from the amount
                // list.
                mHandler.removeCallbacks(mRunnableOne);
                mHandler.postDelayed(mRunnableOne, 1500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        etName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etName.addTextChangedListener(etNameMTW);
        etName.setTag(etNameMTW);
    }

    /**
     * Mirrors setAjeyhClick for the discount list: same keep-one-row rule on delete, and new rows
     * appended at the end.
     */
    private void setAzkyhClick(BaseViewHolder helper, VouchersManyDTO item) {
        helper.getView(R.id.sxsj_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getLayoutPosition();
                setSxsjAzkyhLl(pos);
            }
        });

        helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (azkyhAdapter.getData().size() == 1) {
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setEffectTime(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setPayCount(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setPayMoney(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersMoney(null);
                    azkyhAdapter.getData().get(helper.getLayoutPosition()).setVouchersNum(null);
                    azkyhAdapter.notifyItemChanged(helper.getLayoutPosition());
                } else {
                    azkyhAdapter.getData().remove(helper.getLayoutPosition());
                    azkyhAdapter.notifyItemRemoved(helper.getLayoutPosition());
                    azkyhAdapter.notifyItemRangeChanged(helper.getLayoutPosition(), azkyhAdapter.getData().size());
                }
            }
        });

        helper.getView(R.id.add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VouchersManyDTO aOne = new VouchersManyDTO();
                azkyhAdapter.getData().add(aOne);
                azkyhAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same period picker as setSxsjLl, writing into the discount list instead.
     */
    private void setSxsjAzkyhLl(int pos) {
        IncomeListDialog incomeListDialog = new IncomeListDialog(new WheelSelectOneDialog.OnSelectListener<Integer>() {
            @Override
            public void selected(Integer listT) {
                azkyhAdapter.getData().get(pos).setEffectTime(listT);
                azkyhAdapter.getData().get(pos).setPayCount(listT);
                azkyhAdapter.getData().get(pos).setPayMoney(beforeVoModel.getLeasePrice());
                azkyhAdapter.notifyItemChanged(pos);
            }
        }, "请选择生效时间");
        incomeListDialog.show(getChildFragmentManager(), "DayDialog");
        incomeListDialog.setData(payCountList, 0);
    }

    /**
     * Stops at the first problem with a toast. A coupon must be chosen, and every row of the
     * active mode needs a period and an amount. A row whose typed value the Handler has not yet
     * applied still counts as empty.
     */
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
     * Builds the request from the active mode's rows and the model's ids. faceValue must already
     * have been summed in onClick, since it is not recomputed here.
     */
    private void vouchersAdd() {
        VouchersDTO dto = new VouchersDTO();
        dto.setBusinessType(7);
        dto.setFaceValue(faceValue);
        dto.setHousingId(beforeVoModel.getHousingId());
        if (yhfs == 0) {
            dto.setDeductionType(1);//抵扣金额
            // Hands over the adapter's own list, so the request sends the rows as they are at this
            // moment.
            dto.setManyDTOList(ajeyhAdapter.getData());
        } else if (yhfs == 1) {
            dto.setDeductionType(2);//折扣金额
            dto.setManyDTOList(azkyhAdapter.getData());
        }
        dto.setRoomId(beforeVoModel.getRoomId());
        dto.setTenantsId(beforeVoModel.getTenantsId());
        dto.setVouchersId(dicPos);
        dto.setVouchersType(2);
        // Before shows the progress dialog and Finished removes it. A failure only shows a toast,
        // and the form stays as it is for another try.
        HttpUtils.post(proConText, HttpUrlW.vouchersAdd(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加优惠活动 = " + result);
                // A reply that cannot be parsed is treated as a network failure; a parsed reply
                // with a code other than "200" gets no message at all.
                CommonWorkResult workResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(workResult.getCode())) {
                    // Posts the finish event before ending the activity, carrying msgResult so
                    // subscribers can tell which flow finished.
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
     * Builds the explanation text in two coloured segments, a bold-coloured label followed by the
     * description in a lighter colour.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。", "#5C6665")
        );
    }
}
