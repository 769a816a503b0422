package com.velvorio.module_qtg.business.room.thz;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.CheckOutOptionsChooseConfirmListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantSubleaseSettlementParamsListener;
import com.velvorio.module_all.adapter.CheckOutOptionsAdapter;
import com.velvorio.module_all.adapter.CheckOutOptionsOtherAdapter;
import com.velvorio.module_all.dialog.CheckOutOptionsChooseDialog;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.listeners.TenantSubleaseSettlementFragmentController;
import com.velvorio.module_zz.model.CheckOutOptionsModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EnergyDTODTO;
import com.velvorio.module_zz.model.SaveSettleDTO;
import com.velvorio.module_zz.model.SettleBeforeVO;
import com.velvorio.module_zz.model.TenantsCheckOptionOneVO;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements its controller interface's methods below, and acts as the click listener for the
 * header rows, pickers' triggers, add buttons and the Save and Next buttons wired in initView.
 */
public class QtgTenantSubleaseSettlementFragment extends BaseFragment implements TenantSubleaseSettlementFragmentController, View.OnClickListener {

    /**
     * Every view field below is bound by findViewById in initView and stays null until then, so no
     * method that touches them may run before initView.
     */
    private TextView mCheckOutTimeTv;
    private TextView mCheckOutCreateTv;
    private LinearLayout mCheckOutYthLl;
    private EditText mCheckOutSyfzEt;
    private EditText mCheckOutFwyjEt;
    private ImageView mCheckOutFwyjIv;
    private RecyclerView mCheckOutYthRv;
    private LinearLayout mCheckOutSfLl;
    private TextView mCheckOutSfTitleTv;
    private EditText mCheckOutSfHjPriceEt;
    private ImageView mCheckOutSfTitleIv;
    private LinearLayout mCheckOutSfContentLl;
    private EditText mCheckOutSfScdsEt;
    private EditText mCheckOutSfBcdsEt;
    private EditText mCheckOutSfDjEt;
    private EditText mCheckOutSfZnjEt;
    private LinearLayout mCheckOutDfLl;
    private TextView mCheckOutDfTitleTv;
    private EditText mCheckOutDfHjPriceEt;
    private ImageView mCheckOutDfTitleIv;
    private LinearLayout mCheckOutDfContentLl;
    private EditText mCheckOutDfScdsEt;
    private EditText mCheckOutDfBcdsEt;
    private EditText mCheckOutDfDjEt;
    private EditText mCheckOutDfZnjEt;
    private LinearLayout mCheckOutQfLl;
    private TextView mCheckOutQfTitleTv;
    private EditText mCheckOutQfHjPriceEt;
    private ImageView mCheckOutQfTitleIv;
    private LinearLayout mCheckOutQfContentLl;
    private EditText mCheckOutQfScdsEt;
    private EditText mCheckOutQfBcdsEt;
    private EditText mCheckOutQfDjEt;
    private EditText mCheckOutQfZnjEt;
    private LinearLayout mCheckOutWgfLl;
    private TextView mCheckOutWgfTitleTv;
    private EditText mCheckOutWgfHjPriceEt;
    private ImageView mCheckOutWgfTitleIv;
    private LinearLayout mCheckOutWgfContentLl;
    private LinearLayout mCheckOutWgfTimeLl;
    private TextView mCheckOutWgfTimeTv;
    private LinearLayout mCheckOutWgfHjqjTimeLl;
    private TextView mCheckOutWgfHjqjTimeTv;
    private EditText mCheckOutWgfPriceEt;
    private LinearLayout mCheckOutQtfAddLl;
    private EditText mCheckOutSyfzkcPriceEt;
    private EditText mCheckOutHfsxfEt;
    private EditText mCheckOutCqtsEt;
    private EditText mCheckOutCqPriceEt;
    private EditText mCheckOutWyjPriceEt;
    private EditText mCheckOutWsfPriceEt;
    private RecyclerView mCheckOutQtfRv;
    private TextView mCheckOutYtjeTv;
    private TextView mCheckOutNyfTv;
    private TextView mCheckOutQtfTv;
    private TextView mCheckOutStjeTv;
    private LinearLayout mCheckOutTkxmLl;
    private TextView mCheckOutTkxmTv;
    private EditText mCheckOutYxkhEt;
    private ImageView mCheckOutYxkhIv;
    private EditText mCheckOutYxmcEt;
    private EditText mCheckOutKhxEt;
    private EditText mCheckOutBzEt;
    private TextView mCheckOutBzCountTv;
    private RoundTextView mCheckOutSaveRt;
    private RoundTextView mCheckOutNextRt;

    /**
     * Sent as the query parameter of beforeSettle and copied into the saved DTO's info part; it is
     * set by newInstance or, for a recreated fragment, read back from the arguments in initView.
     */
    private String subleaseId;
    /**
     * Told through onZzzpInfoReady once Next has posted the settlement DTO on EventBus.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;

    public void setSublease(String zzId) {
        this.subleaseId = zzId;
    }

    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Sets the id and listener directly so they are ready before initView, and also stores the id
     * under the "subleaseId" key, which must match the key initView reads back when only the
     * arguments survive.
     */
    public static QtgTenantSubleaseSettlementFragment newInstance(String zzId, TenantSubleaseSettlementParamsListener paramsListener) {
        QtgTenantSubleaseSettlementFragment qtgRoomSubleaseSettlementFragment = new QtgTenantSubleaseSettlementFragment();
        qtgRoomSubleaseSettlementFragment.setSublease(zzId);
        qtgRoomSubleaseSettlementFragment.setParamsListener(paramsListener);
        Bundle args = new Bundle();
        args.putString("subleaseId", zzId);
        qtgRoomSubleaseSettlementFragment.setArguments(args);
        return qtgRoomSubleaseSettlementFragment;
    }

    /**
     * Year-and-month picker for the Wgf fee start, built in initDefault; it is null until the
     * server defaults have arrived, which is why onClick checks it before showing it.
     */
    private TimePickerView wgfTimePicker;//根据费用起始时间计算

    /**
     * Column values for the period picker, filled in initView with 0 to 20, 0 to 11 and 0 to 30;
     * because each list starts at 0, a picked index equals the value it shows, and onOptionsSelect
     * uses the indexes directly as years, months and days.
     */
    private final ArrayList<Integer> yearList = new ArrayList<>();
    private final ArrayList<Integer> dayList = new ArrayList<>();
    private final ArrayList<Integer> mongthList = new ArrayList<>();
    /**
     * -1 means no period has been picked or computed yet; saveData copies this and
     * contentDelayMonths into the energy DTO only when they differ from -1.
     */
    private int contentDelayDays = -1;

    private int contentDelayMonths = -1;
    private OptionsPickerView wgfHjqjTimePicker;//手动选择费用时间
    /**
     * Period length in days with 360-day years and 30-day months, written by the period picker and
     * by setQjTime and read by setHjPriceOne; 1 year, 2 months and 5 days give 360 + 60 + 5 = 425.
     */
    private int delayDays = 0;

    /**
     * Server defaults from beforeSettle; null until that request succeeds, while setCqTime and
     * setCqPrice read the lease end time and lease price from it.
     */
    private SettleBeforeVO.DataDTO checkModel = null;

    /**
     * Starts at -1; when it equals 2, setYtPrice blanks the Ytje total and saveData leaves out the
     * deposit amount.
     */
    private int CheckOutType = -1;

    /**
     * Option catalogs for the two add dialogs, filled by checkoutget with cost types 1 and 2; they
     * are refilled in place, so a dialog that was handed one of these lists sees later results.
     */
    private List<TenantsCheckOptionOneVO> childOptionsAdd = new ArrayList<>();
    private List<TenantsCheckOptionOneVO> childOptionsOther = new ArrayList<>();
    /**
     * Created in initDefault; until then they are null, and onClick skips Save and Next for that
     * reason.
     */
    private CheckOutOptionsAdapter checkOutOptionsAdapter;
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;

    /**
     * dicIds of the items currently chosen in each add dialog, passed to the dialog so those
     * entries open checked, and replaced by the list the dialog hands back on confirm.
     */
    private List<String> selectDicId = new ArrayList<>();
    private List<String> selectOtherId = new ArrayList<>();


    /**
     * For each collapsible section the flag means the next tap expands it; the Wgf flag starts
     * true so its first tap expands, while the Sf, Df and Qf flags start false so their first tap
     * collapses.
     */
    private boolean isShowWgf = true;

    /**
     * Holds the DTO most recently built by saveData.
     */
    private SaveSettleDTO.DataDTO model = null;

    /**
     * The 29 inputs that setEditTextChanged wires, kept so each gets the same treatment in one
     * loop.
     */
    private List<EditText> editTextList;

    /**
     * Row events from the first list: "删除" removes the row and its dicId from selectDicId, "焦点"
     * does nothing, and "输入" stores the typed amount in the row; both changing branches then
     * recompute the Ytje total.
     */
    CheckOutOptionsAdapter.AttentionClickListener attentionClickListener = (msg, pos, msgContent) -> {
        if (msg.equals("删除")) {
            // Runs before the row is removed because it reads the dicId of the row at pos; the
            // bounds check on pos guards every iteration.
            for (int i = 0; pos != -1 && checkOutOptionsAdapter.getData().size() > pos && i < selectDicId.size(); i++) {
                if (selectDicId.get(i).equals(checkOutOptionsAdapter.getData().get(pos).getDicId())) {
                    selectDicId.remove(i);
                }
            }
            // Removes the row and tells the adapter about the removal and the shifted positions
            // after it, so later rows rebind with their new indexes.
            if (pos != -1) {
                if (checkOutOptionsAdapter.getData().size() > pos) {
                    checkOutOptionsAdapter.getData().remove(pos);
                    checkOutOptionsAdapter.notifyItemRemoved(pos);
                    checkOutOptionsAdapter.notifyItemRangeChanged(pos, checkOutOptionsAdapter.getData().size());
                }
            }
            // Recomputes the Ytje total from the remaining rows, which in turn refreshes the final
            // figure through setSjPrice.
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        } else if (msg.equals("焦点")) {

        } else if (msg.equals("输入")) {
            // The typed text becomes a number (0 when it cannot be parsed), goes through
            // ConvertUtil.roundOne with scale 2, and is stored back in the row so setYtPrice sums
            // the new amount.
            checkOutOptionsAdapter.getData().get(pos).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(msgContent, 0D), 2));
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                    checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };

    /**
     * Applies the first dialog's confirmed choice to the list while keeping rows already present,
     * so amounts typed into them survive a second pass through the dialog.
     */
    CheckOutOptionsChooseConfirmListener deliverConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> mSelectModel, List<String> selectId) {
            // Adopts the dialog's list object as the new selection, which the next dialog opening
            // receives.
            selectDicId = selectId;
            // Walks backwards so removing a row never shifts an index not yet visited; rows with
            // isDeposit equal to 1 stay even when unchecked.
            for (int i = checkOutOptionsAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectDicId.contains(checkOutOptionsAdapter.getData().get(i).getDicId())) {
                    if (checkOutOptionsAdapter.getData().get(i).getIsDeposit() != 1) {
                        checkOutOptionsAdapter.getData().remove(i);
                    }
                }
            }
            // Adds each selected model whose dicId is not already in the list; the inner scan
            // stops at the first match, so duplicates by dicId are never added.
            for (int i = 0; i < mSelectModel.size(); i++) {
                if (selectDicId.contains(mSelectModel.get(i).getDicId())) {
                    boolean isDataHas = false;
                    for (int j = 0; j < checkOutOptionsAdapter.getData().size(); j++) {
                        if (checkOutOptionsAdapter.getData().get(j).getDicId().equals(mSelectModel.get(i).getDicId())) {
                            isDataHas = true;
                            break;
                        }
                    }
                    if (!isDataHas) {
                        checkOutOptionsAdapter.getData().add(mSelectModel.get(i));
                    }
                }
            }
            // A full refresh because rows may have been removed and added in the same pass.
            checkOutOptionsAdapter.notifyDataSetChanged();
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };

    /**
     * Row events from the second list; "删除" mirrors the first list's removal using selectOtherId,
     * and both "删除" and "输入" recompute the Qtf total from the adapter's rows, so a row must
     * already hold its typed amount when "输入" arrives.
     */
    CheckOutOptionsOtherAdapter.AttentionClickListener attentionOtherClickListener = (msg, pos) -> {
        if (msg.equals("删除")) {
            for (int i = 0; pos != -1 && checkOutOtherAdapter.getData().size() > pos && i < selectOtherId.size(); i++) {
                if (selectOtherId.get(i).equals(checkOutOtherAdapter.getData().get(pos).getDicId())) {
                    selectOtherId.remove(i);
                }
            }
            if (pos != -1) {
                if (checkOutOtherAdapter.getData().size() > pos) {
                    checkOutOtherAdapter.getData().remove(pos);
                    checkOutOtherAdapter.notifyItemRemoved(pos);
                    checkOutOtherAdapter.notifyItemRangeChanged(pos, checkOutOtherAdapter.getData().size());
                }
            }
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(),
                    mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(),
                    mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);

        } else if (msg.equals("焦点")) {

        } else if (msg.equals("输入")) {
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(),
                    mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(),
                    mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };

    /**
     * Same sync as the first dialog's confirm, but every unchecked row is removed, with no
     * isDeposit exemption.
     */
    CheckOutOptionsChooseConfirmListener deliverOtherConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> mSelectModel, List<String> selectId) {
            selectOtherId = selectId;
            // Backwards walk so removals do not skip rows.
            for (int i = checkOutOtherAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectOtherId.contains(checkOutOtherAdapter.getData().get(i).getDicId())) {
                    checkOutOtherAdapter.getData().remove(i);
                }
            }
            // Keeps rows already present and appends only newly chosen dicIds.
            for (int i = 0; i < mSelectModel.size(); i++) {
                if (selectOtherId.contains(mSelectModel.get(i).getDicId())) {
                    boolean isDataHas = false;
                    for (int j = 0; j < checkOutOtherAdapter.getData().size(); j++) {
                        if (checkOutOtherAdapter.getData().get(j).getDicId().equals(mSelectModel.get(i).getDicId())) {
                            isDataHas = true;
                            break;
                        }
                    }
                    if (!isDataHas) {
                        checkOutOtherAdapter.getData().add(mSelectModel.get(i));
                    }
                }
            }
            checkOutOtherAdapter.notifyDataSetChanged();
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };

    /**
     * False at start, so the first tap on the Sf, Df or Qf header collapses that section.
     */
    private boolean isShowSf;
    private boolean isShowDf;
    private boolean isShowQf;

    /**
     * Callbacks for the Wgf start picker: its custom confirm button asks the picker to return the
     * chosen date, which arrives in onTimeSelect, and its cancel button only closes it.
     */
    PickTimeSetListener wgfSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfTimePicker != null) {
                        // returnData hands the current wheel position to the picker's select
                        // listener, which ends in onTimeSelect below.
                        wgfTimePicker.returnData();
                    }
                    wgfTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfTimePicker.dismiss();
                }
            });

        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // Writes the chosen year and two-digit month, the same pattern setQjTime parses back
            // with "yyyy-MM".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            mCheckOutWgfTimeTv.setText(sdf.format(date));
            // Derives the period from the new start and recomputes the Wgf total.
            setQjTime();
        }
    };

    /**
     * Callbacks for the period picker; confirm makes it report the three wheel indexes to
     * onOptionsSelect, cancel only closes it.
     */
    PickTimeSetListener wgfHjqjSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfHjqjTimePicker != null) {
                        wgfHjqjTimePicker.returnData();
                    }
                    wgfHjqjTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfHjqjTimePicker.dismiss();
                }
            });

        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // The indexes are the values themselves; picking 1, 2 and 5 gives delayDays 425,
            // contentDelayDays 5, contentDelayMonths 14 and the text "1年2月5天".
            delayDays = options1 * 360 + options2 * 30 + options3;
            contentDelayDays = options3;
            contentDelayMonths = options1 * 12 + options2;
            mCheckOutWgfHjqjTimeTv.setText(options1 + "年" + options2 + "月" + options3 + "天");
            // setHjPriceOne computes from delayDays rather than the text it receives, so delayDays
            // must be updated first, as above.
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mCheckOutWgfHjqjTimeTv.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "天");
        }
    };

    /**
     * Whether Next may proceed; setCheckDsHj sets it from the last edited reading pair, and a
     * false value makes the next Next tap recheck instead of posting.
     */
    public Boolean isNext = true;

    /**
     * Message code that the handler acts on and mRunnable sends.
     */
    private int EDIT_OK = 101;

    /**
     * On EDIT_OK, checks the reading pair named by isShowMsg with checkDs, which warns and clears
     * the offending field, and only when the pair is valid recomputes that section's total.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                boolean isDeal = false;
                String msgType = "";
                if (isShowMsg.equals("sfscds")) {
                    msgType = "水费";
                    isDeal = checkDs("scds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                } else if (isShowMsg.equals("sfbcds")) {
                    msgType = "水费";
                    isDeal = checkDs("bcds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                } else if (isShowMsg.equals("dfscds")) {
                    msgType = "电费";
                    isDeal = checkDs("scds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                } else if (isShowMsg.equals("dfbcds")) {
                    msgType = "电费";
                    isDeal = checkDs("bcds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                } else if (isShowMsg.equals("qfscds")) {
                    msgType = "气费";
                    isDeal = checkDs("scds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                } else if (isShowMsg.equals("qfbcds")) {
                    msgType = "气费";
                    isDeal = checkDs("bcds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                }
                if (isDeal) {
                    if (msgType.equals("水费")) {
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                                mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                    } else if (msgType.equals("电费")) {
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                                mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                    } else if (msgType.equals("气费")) {
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                                mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                    }
                }
            }
        }
    };
    /**
     * Media limits and image URL from the server; beforeSettle overwrites these defaults once its
     * data arrives.
     */
    public int maxTfSdq = 5;
    public int maxTfZt = 10;
    public int maxTfZtSp = 3;
    public String checkOutImgUrl = "";

    /**
     * Attached to every input; when a field loses focus after a meter reading was edited,
     * setCheckDs("") validates that pair, returning early while either reading is still empty.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && !TextUtils.isEmpty(isShowMsg)) {
                setCheckDs("");
            }
        }
    };

    /**
     * Sends EDIT_OK to mHandler when run.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_sublease_settlement_info;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mCheckOutTimeTv = findViewById(R.id.check_out_time_tv);
        mCheckOutCreateTv = findViewById(R.id.check_out_create_tv);
        mCheckOutYthLl = findViewById(R.id.check_out_yth_ll);
        mCheckOutSyfzEt = findViewById(R.id.check_out_syfz_et);
        mCheckOutFwyjEt = findViewById(R.id.check_out_fwyj_et);
        mCheckOutFwyjIv = findViewById(R.id.check_out_fwyj_iv);
        mCheckOutYthRv = findViewById(R.id.check_out_yth_rv);
        mCheckOutSfLl = findViewById(R.id.check_out_sf_ll);
        mCheckOutSfTitleTv = findViewById(R.id.check_out_sf_title_tv);
        mCheckOutSfHjPriceEt = findViewById(R.id.check_out_sf_hj_price_et);
        mCheckOutSfTitleIv = findViewById(R.id.check_out_sf_title_iv);
        mCheckOutSfContentLl = findViewById(R.id.check_out_sf_content_ll);
        mCheckOutSfScdsEt = findViewById(R.id.check_out_sf_scds_et);
        mCheckOutSfBcdsEt = findViewById(R.id.check_out_sf_bcds_et);
        mCheckOutSfDjEt = findViewById(R.id.check_out_sf_dj_et);
        mCheckOutSfZnjEt = findViewById(R.id.check_out_sf_znj_et);
        mCheckOutDfLl = findViewById(R.id.check_out_df_ll);
        mCheckOutDfTitleTv = findViewById(R.id.check_out_df_title_tv);
        mCheckOutDfHjPriceEt = findViewById(R.id.check_out_df_hj_price_et);
        mCheckOutDfTitleIv = findViewById(R.id.check_out_df_title_iv);
        mCheckOutDfContentLl = findViewById(R.id.check_out_df_content_ll);
        mCheckOutDfScdsEt = findViewById(R.id.check_out_df_scds_et);
        mCheckOutDfBcdsEt = findViewById(R.id.check_out_df_bcds_et);
        mCheckOutDfDjEt = findViewById(R.id.check_out_df_dj_et);
        mCheckOutDfZnjEt = findViewById(R.id.check_out_df_znj_et);
        mCheckOutQfLl = findViewById(R.id.check_out_qf_ll);
        mCheckOutQfTitleTv = findViewById(R.id.check_out_qf_title_tv);
        mCheckOutQfHjPriceEt = findViewById(R.id.check_out_qf_hj_price_et);
        mCheckOutQfTitleIv = findViewById(R.id.check_out_qf_title_iv);
        mCheckOutQfContentLl = findViewById(R.id.check_out_qf_content_ll);
        mCheckOutQfScdsEt = findViewById(R.id.check_out_qf_scds_et);
        mCheckOutQfBcdsEt = findViewById(R.id.check_out_qf_bcds_et);
        mCheckOutQfDjEt = findViewById(R.id.check_out_qf_dj_et);
        mCheckOutQfZnjEt = findViewById(R.id.check_out_qf_znj_et);
        mCheckOutWgfLl = findViewById(R.id.check_out_wgf_ll);
        mCheckOutWgfTitleTv = findViewById(R.id.check_out_wgf_title_tv);
        mCheckOutWgfHjPriceEt = findViewById(R.id.check_out_wgf_hj_price_et);
        mCheckOutWgfTitleIv = findViewById(R.id.check_out_wgf_title_iv);
        mCheckOutWgfContentLl = findViewById(R.id.check_out_wgf_content_ll);
        mCheckOutWgfTimeLl = findViewById(R.id.check_out_wgf_time_ll);
        mCheckOutWgfTimeTv = findViewById(R.id.check_out_wgf_time_tv);
        mCheckOutWgfHjqjTimeLl = findViewById(R.id.check_out_wgf_hjqj_time_ll);
        mCheckOutWgfHjqjTimeTv = findViewById(R.id.check_out_wgf_hjqj_time_tv);
        mCheckOutWgfPriceEt = findViewById(R.id.check_out_wgf_price_et);
        mCheckOutQtfAddLl = findViewById(R.id.check_out_qtf_add_ll);
        mCheckOutSyfzkcPriceEt = findViewById(R.id.check_out_syfzkc_price_et);
        mCheckOutHfsxfEt = findViewById(R.id.check_out_hfsxf_et);
        mCheckOutCqtsEt = findViewById(R.id.check_out_cqts_et);
        mCheckOutCqPriceEt = findViewById(R.id.check_out_cq_price_et);
        mCheckOutWyjPriceEt = findViewById(R.id.check_out_wyj_price_et);
        mCheckOutWsfPriceEt = findViewById(R.id.check_out_wsf_price_et);
        mCheckOutQtfRv = findViewById(R.id.check_out_qtf_rv);
        mCheckOutYtjeTv = findViewById(R.id.check_out_ytje_tv);
        mCheckOutNyfTv = findViewById(R.id.check_out_nyf_tv);
        mCheckOutQtfTv = findViewById(R.id.check_out_qtf_tv);
        mCheckOutStjeTv = findViewById(R.id.check_out_stje_tv);
        mCheckOutTkxmLl = findViewById(R.id.check_out_tkxm_ll);
        mCheckOutTkxmTv = findViewById(R.id.check_out_tkxm_tv);
        mCheckOutYxkhEt = findViewById(R.id.check_out_yxkh_et);
        mCheckOutYxkhIv = findViewById(R.id.check_out_yxkh_iv);
        mCheckOutYxmcEt = findViewById(R.id.check_out_yxmc_et);
        mCheckOutKhxEt = findViewById(R.id.check_out_khx_et);
        mCheckOutBzEt = findViewById(R.id.check_out_bz_et);
        mCheckOutBzCountTv = findViewById(R.id.check_out_bz_count_tv);
        mCheckOutSaveRt = findViewById(R.id.check_out_save_rt);
        mCheckOutNextRt = findViewById(R.id.check_out_next_rt);

        // 21 year values, 12 month values and 31 day values, each starting at 0.
        for (int i = 0; i < 21; i++) {
            yearList.add(i);
        }
        for (int j = 0; j < 12; j++) {
            mongthList.add(j);
        }
        for (int k = 0; k < 31; k++) {
            dayList.add(k);
        }

        // Routes clicks on these views to onClick.
        setOnclickListeners(this, mCheckOutFwyjIv, mCheckOutSfLl, mCheckOutDfLl, mCheckOutQfLl,
                mCheckOutWgfLl, mCheckOutWgfTimeLl, mCheckOutWgfHjqjTimeLl, mCheckOutQtfAddLl,
                mCheckOutYxkhIv, mCheckOutSaveRt, mCheckOutNextRt);

        // A fragment the system rebuilt (after a rotation) has only its arguments: the id
        // comes back from them, and the host activity is the listener.
        if (subleaseId == null && getArguments() != null) {
            subleaseId = getArguments().getString("subleaseId");
        }
        if (paramsListener == null && getActivity() instanceof TenantSubleaseSettlementParamsListener) {
            paramsListener = (TenantSubleaseSettlementParamsListener) getActivity();
        }
        // Needs subleaseId, so it runs after the id has been recovered from the arguments.
        beforeSettle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_out_fwyj_iv:
                // Opens the add dialog over the first catalog with the current selection checked;
                // confirming lands in deliverConfirmListener.
                new CheckOutOptionsChooseDialog("添加剩余费用", childOptionsAdd, selectDicId, deliverConfirmListener, "add").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_sf_ll:
                setSdfLinearLayout(0);
                break;
            case R.id.check_out_df_ll:
                setSdfLinearLayout(1);
                break;
            case R.id.check_out_qf_ll:
                setSdfLinearLayout(2);
                break;
            case R.id.check_out_wgf_ll:
                setSdfLinearLayout(3);
                break;
            case R.id.check_out_wgf_time_ll:
                // Pickers are built only after the defaults load, so a tap before that does
                // nothing.
                if (wgfTimePicker != null) {
                    wgfTimePicker.show();
                }
                break;
            case R.id.check_out_wgf_hjqj_time_ll:
                if (wgfHjqjTimePicker != null) {
                    wgfHjqjTimePicker.show();
                }
                break;
            case R.id.check_out_qtf_add_ll:
                new CheckOutOptionsChooseDialog("添加应扣其他费",
                        childOptionsOther, selectOtherId, deliverOtherConfirmListener, "add").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            // Bank card scanning needs camera and storage permissions first; type 2 selects the
            // card scan.
            case R.id.check_out_yxkh_iv:
                checkPhonePermissions(2);
                break;
            case R.id.check_out_save_rt:
                // Adapters exist only after initDefault, which runs only when beforeSettle
                // returned data, so Save and Next are ignored before that.
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // Builds the DTO from the current field text and posts it to the server.
                SaveSettleDTO.DataDTO models2 = saveData();
                addSettle(models2);
                break;

            case R.id.check_out_next_rt:
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // With isNext false, this tap rechecks the last edited reading pair with a
                // non-empty argument, so the empty-field shortcut in setCheckDs is skipped;
                // whatever the recheck leaves in isNext, it is then set true, so the following tap
                // posts.
                if (isNext) {
                    SaveSettleDTO.DataDTO models = saveData();
                    // Posts the DTO before notifying the listener, so subscribers with the default
                    // posting mode receive it first.
                    EventBus.getDefault().post(models);
                    paramsListener.onZzzpInfoReady();
                } else {
                    setCheckDs("保存");
                    isNext = true;
                }
                break;
        }
    }

    @Override
    public void beforeSettle() {
        HttpParams params = new HttpParams();
        params.put("subleaseId", subleaseId);
        HttpUtils.get(proConText, HttpUrlW.beforeSettle(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取结算前，默认数据 = " + result);
                SettleBeforeVO mModel = GsonUtils.parseFromJson(result, SettleBeforeVO.class);
                if (mModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(mModel.getCode())) {
                    ToasterUtils.show(mModel.getMessage());
                    return;
                }
                checkModel = mModel.getData();
                if (checkModel != null) {
                    // Server counts replace the default media limits.
                    checkOutImgUrl = checkModel.getCheckOutImgUrl();
                    maxTfSdq = checkModel.getEnergyPicCount();
                    maxTfZt = checkModel.getCheckOutPicCount();
                    maxTfZtSp = checkModel.getCheckOutVideoCount();
                    mCheckOutCreateTv.setText(checkModel.getCreaterName());
                    mCheckOutTkxmTv.setText(checkModel.getTenantsName());
                    // The deposit is filled before initDefault attaches the text watchers, so this
                    // setText does not recompute totals; initDefault's own setYtPrice call
                    // includes it.
                    mCheckOutFwyjEt.setText(ConvertUtil.roundOne(checkModel.getBackDepositMoney(), 2));
                    // Disabled so the server's deposit amount cannot be edited.
                    mCheckOutFwyjEt.setEnabled(false);
                    // Runs only with non-null data, so everything initDefault creates depends on a
                    // successful response.
                    initDefault();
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

    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * The settlement date string, today's date set in initDefault; setQjTime and setCqTime measure
     * their periods against it.
     */
    private String changeTime;

    @Override
    public void initDefault() {
        changeTime = getTime(Calendar.getInstance().getTime());
        mCheckOutTimeTv.setText(changeTime);
        wgfTimePicker = initCustomTimePickerDay(wgfSetListener);
        wgfHjqjTimePicker = initCustomTimePickerMonth(wgfHjqjSetListener);
        setEditTextChanged();
        // Cost type 1 fills the catalog of the first list.
        checkoutget(1);
        checkOutOptionsAdapter = new CheckOutOptionsAdapter(
                R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOptionsAdapter.setAttentionClickListener(attentionClickListener);
        mCheckOutYthRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutYthRv.setAdapter(checkOutOptionsAdapter);
        // Cost type 2 fills the catalog of the second list.
        checkoutget(2);
        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(
                R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOtherAdapter.setAttentionClickListener(attentionOtherClickListener);
        mCheckOutQtfRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutQtfRv.setAdapter(checkOutOtherAdapter);

        // An otherDeposit item with costType 1 goes into the first list and its dicId into
        // selectDicId; any other goes into the second list and selectOtherId, so each dialog opens
        // with those items checked.
        if (checkModel != null) {
            if (checkModel.getOtherDeposit() != null && checkModel.getOtherDeposit().size() > 0) {
                for (int i = 0; i < checkModel.getOtherDeposit().size(); i++) {
                    if (checkModel.getOtherDeposit().get(i).getCostType() == 1) {
                        selectDicId.add(String.valueOf(checkModel.getOtherDeposit().get(i).getDicId()));
                        checkOutOptionsAdapter.addData(checkModel.getOtherDeposit().get(i));
                    } else {
                        selectOtherId.add(String.valueOf(checkModel.getOtherDeposit().get(i).getDicId()));
                        checkOutOtherAdapter.addData(checkModel.getOtherDeposit().get(i));
                    }
                }
            }
            // Computes the starting totals from the deposit and any items added from the server
            // data.
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                    checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    }


    @Override
    public void setSdfLinearLayout(int type) {
        //水费切换
        if (type == 0) {
            if (isShowSf) {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutSfContentLl.setVisibility(View.VISIBLE);
                isShowSf = false;
            } else {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutSfContentLl.setVisibility(View.GONE);
                isShowSf = true;
            }
        }
        //电费切换
        if (type == 1) {
            if (isShowDf) {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutDfContentLl.setVisibility(View.VISIBLE);
                isShowDf = false;
            } else {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutDfContentLl.setVisibility(View.GONE);
                isShowDf = true;
            }
        }
        //气费切换
        if (type == 2) {
            if (isShowQf) {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutQfContentLl.setVisibility(View.VISIBLE);
                isShowQf = false;
            } else {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutQfContentLl.setVisibility(View.GONE);
                isShowQf = true;
            }
        }
        //维管费切换
        if (type == 3) {
            if (isShowWgf) {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutWgfContentLl.setVisibility(View.VISIBLE);
                isShowWgf = false;
            } else {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutWgfContentLl.setVisibility(View.GONE);
                isShowWgf = true;
            }
        }
    }

    @Override
    public void checkoutget(int type) {
        HttpParams mParams = HttpUtils.getHttpParams();
        mParams.put("businessType", 7);
        mParams.put("costType", type);

        HttpUtils.get(proConText, HttpUrlW.checkoutget(), mParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取默认其他信息 = " + type + " ==== " + result);
                CheckOutOptionsModel mModel = GsonUtils.parseFromJson(result, CheckOutOptionsModel.class);
                if (mModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(mModel.getCode())) {
                    ToasterUtils.show(mModel.getMessage());
                    return;
                }
                List<TenantsCheckOptionOneVO> mList = mModel.getData();
                if (mList != null && mList.size() != 0) {
                    if (type == 1) {
                        // Clears and refills rather than replacing, keeping the list object the
                        // dialogs were given.
                        childOptionsAdd.clear();
                        childOptionsAdd.addAll(mList);
                    } else {
                        childOptionsOther.clear();
                        childOptionsOther.addAll(mList);
                    }

                } else {
                    ToasterUtils.show("暂无可选择项");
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
    public void getBank(String content) {
        HttpParams mParams = HttpUtils.getHttpParams();
        mParams.put("card", content);

        HttpUtils.get(proConText, HttpUrlW.getBank(), mParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取银行卡接口 = " + result);
                CommonDataResult mModel = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (mModel != null && mModel.getData() != null && !mModel.getData().equals("")) {
                    mCheckOutYxmcEt.setText(mModel.getData());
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
    public void setEditTextChanged() {
        editTextList = new ArrayList<>();
        editTextList.add(mCheckOutSyfzEt);
        editTextList.add(mCheckOutFwyjEt);
        editTextList.add(mCheckOutSfHjPriceEt);
        editTextList.add(mCheckOutDfHjPriceEt);
        editTextList.add(mCheckOutQfHjPriceEt);
        editTextList.add(mCheckOutWgfHjPriceEt);
        editTextList.add(mCheckOutSfScdsEt);
        editTextList.add(mCheckOutSfBcdsEt);
        editTextList.add(mCheckOutSfDjEt);
        editTextList.add(mCheckOutSfZnjEt);
        editTextList.add(mCheckOutDfScdsEt);
        editTextList.add(mCheckOutDfBcdsEt);
        editTextList.add(mCheckOutDfDjEt);
        editTextList.add(mCheckOutDfZnjEt);
        editTextList.add(mCheckOutQfScdsEt);
        editTextList.add(mCheckOutQfBcdsEt);
        editTextList.add(mCheckOutQfDjEt);
        editTextList.add(mCheckOutQfZnjEt);
        editTextList.add(mCheckOutWgfPriceEt);
        editTextList.add(mCheckOutSyfzkcPriceEt);
        editTextList.add(mCheckOutHfsxfEt);
        editTextList.add(mCheckOutCqtsEt);
        editTextList.add(mCheckOutCqPriceEt);
        editTextList.add(mCheckOutWyjPriceEt);
        editTextList.add(mCheckOutWsfPriceEt);
        editTextList.add(mCheckOutYxkhEt);
        editTextList.add(mCheckOutYxmcEt);
        editTextList.add(mCheckOutKhxEt);
        editTextList.add(mCheckOutBzEt);
        for (int i = 0; i < editTextList.size(); i++) {
            setEditInput(editTextList.get(i));
        }
    }

    @Override
    public void setEditInput(EditText editText) {
        if (editText.getId() == R.id.check_out_yxkh_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else if (editText.getId() == R.id.check_out_yxmc_et ||
                editText.getId() == R.id.check_out_khx_et ||
                editText.getId() == R.id.check_out_bz_et) {

        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
        // Every field, whatever its type, gets the shared watcher and the shared focus listener.
        editText.addTextChangedListener(setEditTextWatcher(editText));
        editText.setOnFocusChangeListener(focusChangeListener);

    }

    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        return new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextReady(String s) {
                switch (editText.getId()) {
                    case R.id.check_out_syfz_et:
                    case R.id.check_out_fwyj_et:
                        setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                                checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
                        break;
                    case R.id.check_out_sf_scds_et:
                        // Each reading field records its key in isShowMsg before the check, so
                        // setCheckDsHj and a later focus loss know which pair to test.
                        isShowMsg = "sfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_bcds_et:
                        isShowMsg = "sfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_dj_et:
                    case R.id.check_out_sf_znj_et:
                        // Unit price or late fee changes recompute the section total directly,
                        // with no reading check.
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                                mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                        break;
                    case R.id.check_out_df_scds_et:
                        isShowMsg = "dfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_bcds_et:
                        isShowMsg = "dfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_dj_et:
                    case R.id.check_out_df_znj_et:
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                                mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                        break;
                    case R.id.check_out_qf_scds_et:
                        isShowMsg = "qfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_bcds_et:
                        isShowMsg = "qfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_dj_et:
                    case R.id.check_out_qf_znj_et:
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                                mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                        break;
                    case R.id.check_out_sf_hj_price_et:
                    case R.id.check_out_df_hj_price_et:
                    case R.id.check_out_qf_hj_price_et:
                    case R.id.check_out_wgf_hj_price_et:
                        // Any section total change refreshes the Nyf sum, which then refreshes the
                        // final figure.
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
                        break;
                    case R.id.check_out_wgf_price_et:
                        // The unit price change recomputes the Wgf total from the current
                        // delayDays.
                        setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
                        break;
                    case R.id.check_out_hfsxf_et:
                    case R.id.check_out_syfzkc_price_et:
                    case R.id.check_out_cq_price_et:
                    case R.id.check_out_wyj_price_et:
                    case R.id.check_out_wsf_price_et:
                        setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(),
                                mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(),
                                mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
                        break;
                    case R.id.check_out_yxkh_et:
                        // A bank lookup starts once the number has at least 6 characters, and each
                        // further character sends another request.
                        if (s.length() >= 6) {
                            getBank(s.toString());
                        }
                        break;
                    case R.id.check_out_bz_et:
                        // Shows the remark length against 300.
                        mCheckOutBzCountTv.setText(s.length() + "/300");
                        break;
                    case R.id.check_out_cqts_et:
                        // Excess days changed, so the excess charge is recomputed.
                        setCqPrice();
                        break;
                }
            }
        };
    }

    @Override
    public Boolean checkDs(String type, EditText bcds, EditText scds) {
        double bcdsVal = ConvertUtil.convertToDouble(bcds.getText().toString(), 0D);
        double scdsVal = ConvertUtil.convertToDouble(scds.getText().toString(), 0D);
        if (type.equals("scds") && bcdsVal > 0) {
            if (scdsVal > bcdsVal) {
                ToasterUtils.show("上次底数大于了本次底数，请重新输入");
                // Clearing the field fires its watcher again, which reruns the reading check with
                // the emptied value.
                scds.setText("");
                return false;
            }
        } else if (type.equals("bcds") && scdsVal > 0) {
            if (bcdsVal < scdsVal) {
                ToasterUtils.show("本次底数小于了上次底数，请重新输入");
                bcds.setText("");
                return false;
            }
        }
        return true;
    }

    @Override
    public void setQjTime() {
        if (TextUtils.isEmpty(mCheckOutWgfTimeTv.getText().toString())) {
            return;
        }
        // The last day of the chosen month is derived and compared with the settlement date, but
        // only the period from calculateDateDeltaYMD is used below.
        Date lastTime = DateUtils.getLastDayOfMonthString(mCheckOutWgfTimeTv.getText().toString(), "yyyy-MM");
        DateUtils.getDistanceTime(changeTime, getTime(lastTime));
        ContractTime cot = DateUtils.calculateDateDeltaYMD(mCheckOutWgfTimeTv.getText().toString(), changeTime);
        if (cot != null) {
            int year = cot.getYear() > 0 ? cot.getYear() : 0;
            int month = cot.getMonth() > 0 ? cot.getMonth() : 0;
            int day = cot.getDay() > 0 ? cot.getDay() : 0;
            mCheckOutWgfHjqjTimeTv.setText(year + "年" + month + "月" + day + "天");

            // 0 years, 2 months and 10 days give delayDays 70, contentDelayDays 10 and
            // contentDelayMonths 2.
            delayDays = year * 360 + month * 30 + day;
            contentDelayDays = day;
            contentDelayMonths = year * 12 + month;
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }

    }

    @Override
    public void setCqTime() {
        long time = DateUtils.getDistanceTime(changeTime, checkModel.getLeaseEndtime());
        if (time > 0) {
            ContractTime cot = DateUtils.calculateDateDeltaYMD(checkModel.getLeaseEndtime(), changeTime);
            // 0 years, 1 month and 3 days give 33 days.
            double days = cot.getYear() * 360 + cot.getMonth() * 30 + cot.getDay();
            mCheckOutCqtsEt.setText(ConvertUtil.roundOne(days, 2));
        } else {
            mCheckOutCqtsEt.setText("");
        }

        setCqPrice();
    }

    /**
     * Splits a day count into years of 365 days, then months and days of 30 days from the
     * remainder; 400 gives 1 year, 35 leftover days, 1 month and 5 days, and 75 gives 0 years, 2
     * months and 15 days.
     */
    private ContractTime setTimePick(long time) {
        Logger.d("============= 你的时间 = " + time);
        double dataToYear = time / 365.0;
        int year = dataToYear >= 1 ? new Double(dataToYear).intValue() : 0;
        int tsDay = (int) (time % 365);
        int day = tsDay >= 1 ? new Double(tsDay).intValue() : 0;
        double dataToMonth = day / 30.0;
        int month = dataToMonth >= 1 ? new Double(dataToMonth).intValue() : 0;
        if (day >= 30) {
            day = day % 30;
            day = day >= 1 ? new Double(day).intValue() : 0;
        }
        return new ContractTime(year, month, day);
    }

    @Override
    public void setCqPrice() {
        double day = ConvertUtil.convertToDouble(mCheckOutCqtsEt.getText().toString(), 0D);
        double dayPrice = ConvertUtil.convertToDouble(checkModel.getLeasePrice(), 0D);
        dayPrice = dayPrice / 30 * day;

        if (day == 0D) {
            mCheckOutCqPriceEt.setText("");
        } else {
            mCheckOutCqPriceEt.setText(ConvertUtil.roundOne(dayPrice, 2));
        }
    }

    @Override
    public void setHjPrice(String bcds, String scds, String dj, String znj, EditText hjPrice) {
        double b = ConvertUtil.convertToDouble(bcds, 0D);
        double s = ConvertUtil.convertToDouble(scds, 0D);
        double d = ConvertUtil.convertToDouble(dj, 0D);
        double z = ConvertUtil.convertToDouble(znj, 0D);
        if (!(s > b) && !TextUtils.isEmpty(bcds) && !TextUtils.isEmpty(scds)) {
            z = (b - s) * d + z;
        }
        // Writing the total fires that field's watcher, which refreshes the Nyf sum too; the
        // explicit call below does the same.
        hjPrice.setText(ConvertUtil.roundOne(z, 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);

    }


    @Override
    public void setHjPriceOne(String qfts, String dj, EditText hjPrice) {
        double d = ConvertUtil.convertToDouble(dj, 0D);
        hjPrice.setText(ConvertUtil.roundOne(delayDays * (d / 30), 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    @Override
    public void setYtPrice(String fz, String yj, List<TenantsCheckOptionVO> otherPrice, TextView ytPrice) {
        double optionsPrice = 0D;
        if (CheckOutType != 2) {
            int size = otherPrice.size();
            double fz2 = ConvertUtil.convertToDouble(fz, 0D);
            double yj2 = ConvertUtil.convertToDouble(yj, 0D);
            if (size > 0) {
                for (int i = 0; i < otherPrice.size(); i++) {
                    optionsPrice += ConvertUtil.convertToDouble(otherPrice.get(i).getCostMoney(), 0D);
                }
            }
            double ytPrice2 = fz2 + yj2;
            ytPrice.setText(ConvertUtil.roundOne(ytPrice2 + optionsPrice, 2));
        } else {
            ytPrice.setText("");
        }
        // Reads the TextViews just written, so it must come after the setText above.
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    @Override
    public void setNyfPrice(String sf, String df, String qf, String wgf, TextView nyf) {
        double sf2 = ConvertUtil.convertToDouble(sf, 0D);
        double df2 = ConvertUtil.convertToDouble(df, 0D);
        double qf2 = ConvertUtil.convertToDouble(qf, 0D);
        double wgf2 = ConvertUtil.convertToDouble(wgf, 0D);
        double sf3 = sf2 + df2 + qf2 + wgf2;
        nyf.setText(ConvertUtil.roundOne(sf3, 2));
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    @Override
    public void setOtherPrice(String hf, String yj, String cq, String wyj, String wsf, List<TenantsCheckOptionVO> qfPrice, TextView qfTv) {
        double hf2 = ConvertUtil.convertToDouble(hf, 0D);
        double yj2 = ConvertUtil.convertToDouble(yj, 0D);
        double cq2 = ConvertUtil.convertToDouble(cq, 0D);
        double wyj2 = ConvertUtil.convertToDouble(wyj, 0D);
        double wsf2 = ConvertUtil.convertToDouble(wsf, 0D);
        double qt = 0D;
        if (qfPrice != null && qfPrice.size() > 0) {
            for (int i = 0; i < qfPrice.size(); i++) {
                qt += ConvertUtil.convertToDouble(qfPrice.get(i).getCostMoney(), 0D);
            }
        }
        double qtf = hf2 + yj2 + cq2 + wyj2 + wsf2 + qt;
        if (hf.equals("") && yj.equals("") && cq.equals("") && wyj.equals("") && wsf.equals("") && qt == 0D) {
            qfTv.setText("");
        } else {
            qfTv.setText(ConvertUtil.roundOne(qtf, 2));
        }

        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    @Override
    public void setSjPrice(String yt, String nyf, String qtf, TextView stje) {
        double yt2 = ConvertUtil.convertToDouble(yt, 0D);
        double nyf2 = ConvertUtil.convertToDouble(nyf, 0D);
        double qtf2 = ConvertUtil.convertToDouble(qtf, 0D);
        stje.setText(ConvertUtil.roundOne(yt2 - nyf2 - qtf2, 2));
    }

    @Override
    public void checkPhonePermissions(int type) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (type == 2) {
                            scanBankCard();
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    @Override
    public void scanBankCard() {
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    @Subscribe
    public void getBankCard(BankResultEvent bankResultEvent) {
        mCheckOutYxmcEt.setText(bankResultEvent.getName());
        mCheckOutYxkhEt.setText(bankResultEvent.getNumber());
    }

    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener setListener) {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000);//默认时间为明天。

        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_complete);
                        TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
                        tvConfirm.setText("确定");
                        tvClear.setText("取消");
                        setListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    @Override
    public TimePickerView initCustomTimePickerDay(PickTimeSetListener setListener) {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());//默认时间为今天。

        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        setListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    @Override
    public OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener setListener) {

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                setListener.onOptionsSelect(options1, option2, options3, v);
            }
        })

                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_complete);
                        TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
                        tvConfirm.setText("确定");
                        tvClear.setText("取消");
                        setListener.customLayout(view);
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {


                    }
                })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvCustomOptions.setNPicker(yearList, mongthList, dayList);
        pvCustomOptions.setSelectOptions(0, 0, 0);
        return pvCustomOptions;
    }

    @Override
    public SaveSettleDTO.DataDTO saveData() {
        model = new SaveSettleDTO.DataDTO();
        SaveSettleDTO.DataDTO.InfoDTODTO infoDTO = new SaveSettleDTO.DataDTO.InfoDTODTO();
        // With CheckOutType 2 the deposit amount is left unset.
        if (CheckOutType != 2) {
            infoDTO.setBackDepositMoney(mCheckOutFwyjEt.getText().toString());
        }
        infoDTO.setBackMoney(mCheckOutYtjeTv.getText().toString());
        infoDTO.setBusinessType(7);
        infoDTO.setCleanMoney(mCheckOutWsfPriceEt.getText().toString());
        infoDTO.setDeductEnergyMoney(mCheckOutNyfTv.getText().toString());
        infoDTO.setDeductions(mCheckOutQtfTv.getText().toString());
        infoDTO.setExceedDay(mCheckOutCqtsEt.getText().toString());
        if (TextUtils.isEmpty(mCheckOutHfsxfEt.getText().toString())) {
            infoDTO.setProceduresMoney(null);
        } else {
            infoDTO.setProceduresMoney(mCheckOutHfsxfEt.getText().toString());
        }
        if (!TextUtils.isEmpty(mCheckOutCqPriceEt.getText().toString())) {
            infoDTO.setExceedMoney(mCheckOutCqPriceEt.getText().toString());
        } else {
            infoDTO.setExceedMoney("0");
        }
        infoDTO.setLiquidatedDamages(mCheckOutWyjPriceEt.getText().toString());
        infoDTO.setRemark(mCheckOutBzEt.getText().toString());

        List<TenantsCheckOptionVO> backList = new ArrayList<>();
        // Copies each first-list row into a new object with only the listed fields.
        for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
            TenantsCheckOptionVO mOptionModel = new TenantsCheckOptionVO();
            mOptionModel.setBusinessType(checkOutOptionsAdapter.getData().get(i).getBusinessType());
            if (checkOutOptionsAdapter.getData().get(i).getCostMoney() == null || TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                mOptionModel.setCostMoney("");
            } else {
                mOptionModel.setCostMoney(checkOutOptionsAdapter.getData().get(i).getCostMoney());
            }
            mOptionModel.setCostName(checkOutOptionsAdapter.getData().get(i).getCostName());
            mOptionModel.setCostType(checkOutOptionsAdapter.getData().get(i).getCostType());
            mOptionModel.setDicId(checkOutOptionsAdapter.getData().get(i).getDicId());
            mOptionModel.setIsDeposit(checkOutOptionsAdapter.getData().get(i).getIsDeposit());
            backList.add(mOptionModel);
        }

        infoDTO.setOtherBack(backList);

        List<TenantsCheckOptionVO> otherList = new ArrayList<>();
        // Copies each second-list row, passing the amount through as it is.
        for (int i = 0; i < checkOutOtherAdapter.getData().size(); i++) {
            TenantsCheckOptionVO mOptionModel = new TenantsCheckOptionVO();
            mOptionModel.setBusinessType(checkOutOtherAdapter.getData().get(i).getBusinessType());
            mOptionModel.setCostMoney(checkOutOtherAdapter.getData().get(i).getCostMoney());
            mOptionModel.setCostName(checkOutOtherAdapter.getData().get(i).getCostName());
            mOptionModel.setCostType(checkOutOtherAdapter.getData().get(i).getCostType());
            mOptionModel.setDicId(checkOutOtherAdapter.getData().get(i).getDicId());
            mOptionModel.setIsDeposit(checkOutOtherAdapter.getData().get(i).getIsDeposit());
            otherList.add(mOptionModel);
        }
        infoDTO.setOtherDeduct(otherList);

        infoDTO.setAccountName(mCheckOutTkxmTv.getText().toString());
        infoDTO.setAccountNumber(mCheckOutYxkhEt.getText().toString());
        infoDTO.setTransferBank(mCheckOutYxmcEt.getText().toString());
        infoDTO.setTransferBankOther(mCheckOutKhxEt.getText().toString());
        infoDTO.setTrueBackMoney(mCheckOutStjeTv.getText().toString());
        infoDTO.setSubleaseId(subleaseId);

        EnergyDTODTO energyDTO = new EnergyDTODTO();
        // Sent only after the period picker or setQjTime has set them.
        if (contentDelayMonths != -1) {
            energyDTO.setContentDelayMonths(contentDelayMonths);
        }
        if (contentDelayDays != -1) {
            energyDTO.setContentDelayDays(contentDelayDays);
        }
        energyDTO.setContentFeeTime(mCheckOutWgfTimeTv.getText().toString());
        energyDTO.setContentTotolFee(mCheckOutWgfHjPriceEt.getText().toString());
        energyDTO.setContentUnitPrice(mCheckOutWgfPriceEt.getText().toString());
        energyDTO.setEleLateFee(mCheckOutDfZnjEt.getText().toString());
        energyDTO.setEleNowBase(mCheckOutDfBcdsEt.getText().toString());
        energyDTO.setElePreBase(mCheckOutDfScdsEt.getText().toString());
        energyDTO.setEleTotolFee(mCheckOutDfHjPriceEt.getText().toString());
        energyDTO.setEleUnitPrice(mCheckOutDfDjEt.getText().toString());
        energyDTO.setGasLateFee(mCheckOutQfZnjEt.getText().toString());
        energyDTO.setGasNowBase(mCheckOutQfBcdsEt.getText().toString());
        energyDTO.setGasPreBase(mCheckOutQfScdsEt.getText().toString());
        energyDTO.setGasTotolFee(mCheckOutQfHjPriceEt.getText().toString());
        energyDTO.setGasUnitPrice(mCheckOutQfDjEt.getText().toString());
        energyDTO.setWaterLateFee(mCheckOutSfZnjEt.getText().toString());
        energyDTO.setWaterNowBase(mCheckOutSfBcdsEt.getText().toString());
        energyDTO.setWaterPreBase(mCheckOutSfScdsEt.getText().toString());
        energyDTO.setWaterTotolFee(mCheckOutSfHjPriceEt.getText().toString());
        energyDTO.setWaterUnitPrice(mCheckOutSfDjEt.getText().toString());
        Logger.d("=====0000 " + new Gson().toJson(infoDTO));

        model.setInfoDTO(infoDTO);
        model.setEnergyDTO(energyDTO);
        return model;
    }

    @Override
    public void addSettle(SaveSettleDTO.DataDTO models) {
        HttpUtils.post(proConText, HttpUrlW.addSettle(), new Gson().toJson(models), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("保存结算 = " + result);
                CommonWorkResult mModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (mModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(mModel.getMessage());
                if ("200".equals(mModel.getCode())) {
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
     * Two-letter section prefix plus scds or bcds for the reading edited last; substring(2)
     * recovers the "scds" or "bcds" type that checkDs expects, and it stays empty until a reading
     * is first edited.
     */
    private String isShowMsg = "";

    /**
     * An empty argument comes from focus loss and skips the check while either reading of the pair
     * is empty; a non-empty argument from Next always checks; a passing pair, or an empty
     * isShowMsg, goes on to setCheckDsHj.
     */
    public void setCheckDs(String s) {
        boolean b = true;
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                if (s.equals("") && (TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString())
                        || TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString()))) {
                    return;
                }
                b = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                break;
            case "dfscds":
            case "dfbcds":
                if (s.equals("") && (TextUtils.isEmpty(mCheckOutDfBcdsEt.getText().toString())
                        || TextUtils.isEmpty(mCheckOutDfScdsEt.getText().toString()))) {
                    return;
                }
                b = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                break;
            case "qfscds":
            case "qfbcds":
                if (s.equals("") && (TextUtils.isEmpty(mCheckOutQfBcdsEt.getText().toString())
                        || TextUtils.isEmpty(mCheckOutQfScdsEt.getText().toString()))) {
                    return;
                }
                b = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                break;
        }
        if (b) {
            setCheckDsHj();
        }
    }

    /**
     * Applies the same rule as checkDs without the toast or clearing, so it can judge a pair while
     * the user is still typing.
     */
    private Boolean checkDsB(String type, EditText bcds, EditText scds) {
        double bcdsVal = ConvertUtil.convertToDouble(bcds.getText().toString(), 0D);
        double scdsVal = ConvertUtil.convertToDouble(scds.getText().toString(), 0D);
        if (type.equals("scds") && bcdsVal > 0) {
            if (scdsVal > bcdsVal) {
                return false;
            }
        } else if (type.equals("bcds") && scdsVal > 0) {
            if (bcdsVal < scdsVal) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets isNext to true, then, for the section named by isShowMsg, sets it from checkDsB and
     * recomputes that section's total; while editing bcds with bcds 80 and scds 100, isNext
     * becomes false and the total is the late fee alone.
     */
    public void setCheckDsHj() {
        isNext = true;
        String energyType = "";
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                energyType = "水费";
                break;
            case "dfscds":
            case "dfbcds":
                energyType = "电费";
                break;
            case "qfscds":
            case "qfbcds":
                energyType = "气费";
                break;
        }
        switch (energyType) {
            case "水费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                        mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                break;
            case "电费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                        mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                break;
            case "气费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                        mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
