/*
 * Fragment form that builds a voucher split across several rent payments for one room and tenant,
 * then submits it to the server. The room data arrives through setRoomDecData or newInstance;
 * initView binds views, restores that data from the Bundle when the fields are empty, and calls
 * initData to fill the dictionary list and the list of payment numbers. The user picks a voucher
 * name, a face value, a first payment and a number of deductions, in that order. The count
 * callback divides the face value evenly into rows shown in the RecyclerView. On submit,
 * checkRequired and a sum check run, an optional confirmation dialog may appear, and vouchersAdd
 * posts a VouchersDTO and on code "200" closes the host through the listener.
 */
package com.velvorio.module_qtg.business.room.discount;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddDjqListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.DjqDcMAdapter;
import com.velvorio.module_all.dialog.ChannelDialog;
import com.velvorio.module_all.dialog.DjqDcMDialog;
import com.velvorio.module_all.dialog.DkCountListDialog;
import com.velvorio.module_all.dialog.IncomeListDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.DjqDcMFragmentController;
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
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QtgDjqDcMFragment extends BaseFragment implements DjqDcMFragmentController,View.OnClickListener {

    private LinearLayout dyjNameLl;
    private TextView dyjNameTv;
    private EditText etMzPrice;
    private TextView mz1;
    private TextView mz2;
    private TextView mz3;
    private TextView mz4;
    private TextView mz5;
    private List<TextView> mzViewList;
    private LinearLayout llStartTime;
    private TextView tvStartTime;
    private LinearLayout dkCountLl;
    private TextView dkCountTv;
    private LinearLayout dqContentLl;
    private RecyclerView dqRv;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtTj;
    private DjqDcMAdapter djqDcMAdapter;
    private VouchersBeforeVO beforeVoModel;
    private AddDjqListener addDjqListener;
    private String msgResult;
    /**
     * Dictionaries copied from beforeVoModel; showDicDialog searches them for the entry named
     * "coupon_name".
     */
    private List<DicVO> dicVOSList= new ArrayList<>();
    /**
     * Id of the chosen voucher dictionary item, "" until one is picked; sent as vouchersId.
     */
    private String dicPos = "";
    /**
     * Payment numbers taken in order from the income list; offered as first-payment choices and
     * used to size the deduction-count list.
     */
    private List<Integer>payCountList=new ArrayList<>();
    private List<Integer>dkList=new ArrayList<>();
    /**
     * Number of payments from the chosen first payment to the end of payCountList; -1 until a
     * first payment is matched.
     */
    private int dkCount = -1;
    private int payCount = -1;
    /**
     * Passed to the adapter in initData; the selection callbacks clear and refill it and then call
     * notifyDataSetChanged.
     */
    private List<VouchersManyDTO> manyDTOList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc_m;
    }


    /**
     * Sets the fields directly; the listener is not written into the Bundle, so newInstance covers
     * only beforeVoModel and msgResult.
     */
    public void setRoomDecData(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult) {
        this.beforeVoModel =beforeVoModel;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
    }

    /**
     * Arguments are stored in fields and also in a Bundle, so a fragment the system recreates gets
     * beforeVoModel back; addDjqListener is then taken from the host activity.
     */
    public static QtgDjqDcMFragment newInstance(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult) {
        QtgDjqDcMFragment fragment = new QtgDjqDcMFragment();
        fragment.setRoomDecData(beforeVoModel,addDjqListener,msgResult);
        Bundle args = new Bundle();
        args.putString("beforeVoModel", new Gson().toJson(beforeVoModel));
        args.putString("msgResult", msgResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        dyjNameLl=findViewById(R.id.dyj_name_ll);
        dyjNameTv=findViewById(R.id.dyj_name_tv);
        etMzPrice=findViewById(R.id.et_mz_price);
        mz1=findViewById(R.id.mz_1);
        mz2=findViewById(R.id.mz_2);
        mz3=findViewById(R.id.mz_3);
        mz4=findViewById(R.id.mz_4);
        mz5=findViewById(R.id.mz_5);
        llStartTime=findViewById(R.id.ll_start_time);
        tvStartTime=findViewById(R.id.tv_start_time);
        dkCountLl=findViewById(R.id.dk_count_ll);
        dkCountTv=findViewById(R.id.dk_count_tv);
        dqContentLl=findViewById(R.id.dq_content_ll);
        dqRv=findViewById(R.id.dq_rv);
        textDec=findViewById(R.id.text_dec);
        ivSelect=findViewById(R.id.iv_select);
        rtTj=findViewById(R.id.rt_tj);

        setOnclickListeners(this,dyjNameLl,mz1,mz2,mz3,mz4,mz5,rtTj,llStartTime,dkCountLl);
        // Fields are empty only when the system recreated the fragment without setRoomDecData, so
        // the JSON saved in newInstance is decoded instead.
        if (beforeVoModel == null && getArguments() != null) {
            beforeVoModel = new Gson().fromJson(getArguments().getString("beforeVoModel"), VouchersBeforeVO.class);
            msgResult = getArguments().getString("msgResult");
        }
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }
        // Runs after all views are bound, because initData uses dqRv, the mz views and textDec.
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dyj_name_ll:
                showDicDialog();
                break;
            case R.id.mz_1:
                clickSelectMz(0);
                break;
            case R.id.mz_2:
                clickSelectMz(1);
                break;
            case R.id.mz_3:
                clickSelectMz(2);
                break;
            case R.id.mz_4:
                clickSelectMz(3);
                break;
            case R.id.mz_5:
                clickSelectMz(4);
                break;
            case R.id.ll_start_time:{
                // A face value is required first, since the later deduction rows are computed from
                // it.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())){
                    ToasterUtils.show("面值不能为空");
                }else {
                    showIncomeDialog();
                }
                break;
            }
            case R.id.dk_count_ll:{
                // The count can only be chosen after a first payment, because dkList is filled in
                // the first-payment callback and rows start at payCount.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())){
                    ToasterUtils.show("面值不能为空");
                }else if (TextUtils.isEmpty(tvStartTime.getText().toString())){
                    ToasterUtils.show("请选择首次生效时间");
                }else {
                    showDkCountDialog();
                }
                break;
            }
            case R.id.rt_tj:{
                if (checkRequired()){
                    // Sums the row amounts (null amounts skipped) and compares them with the face
                    // value, which parses to 0.0 if it is not a number. Example: face 900 with
                    // three rows of 300 gives equal sums, so isSame stays true; rows summing to
                    // 950 set content to "大于".
                    boolean isSame = true;
                    List<Integer>intList = new ArrayList<>();
                    Logger.d("======== 数据 = "+ new Gson().toJson(djqDcMAdapter.getData()));
                    double moneyTo = 0;
                    for (int i=0;i<djqDcMAdapter.getData().size();i++){
                        intList.add(djqDcMAdapter.getData().get(i).getPayCount());
                        if (djqDcMAdapter.getData().get(i).getVouchersMoney()!=null){
                            moneyTo += djqDcMAdapter.getData().get(i).getVouchersMoney();
                        }
                    }
                    double moneyFrom = ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0.0);
                    String content = "";
                    if (moneyTo>moneyFrom){
                        isSame = false;
                        content = "大于";
                    }
                    if (moneyFrom > moneyTo){
                        isSame = false;
                        content = "小于";
                    }
                    boolean isRpeat = ConvertUtil.hasSame(intList);
                    // Submits at once only when both flags are true; otherwise DjqDcMDialog shows
                    // the flags, the row sum and the comparison word, and a confirm (con true)
                    // submits anyway.
                    if (isSame ==true &&    isRpeat == true){
                        vouchersAdd();
                    }else {
                    new DjqDcMDialog(19, isSame, isRpeat, moneyTo,new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean con) {
                            if (con){
                                vouchersAdd();
                            }
                        }
                    },content).show(getChildFragmentManager(),"DjqDcMDialog");
                    }
                }

                break;
            }
        }
    }

    @Override
    public void initData() {
        dqRv.setLayoutManager(new LinearLayoutManager(proConText));
        // Rows come from manyDTOList, which is empty until a deduction count is chosen.
        djqDcMAdapter= new DjqDcMAdapter(R.layout.adapter_fragment_djq_dc_m_item,manyDTOList);
        dqRv.setAdapter(djqDcMAdapter);
        mzViewList= new ArrayList<>();
        mzViewList.add(mz1);
        mzViewList.add(mz2);
        mzViewList.add(mz3);
        mzViewList.add(mz4);
        mzViewList.add(mz5);
        if (beforeVoModel!=null){
            dicVOSList.clear();
            dicVOSList.addAll(beforeVoModel.getDicList());
            if (beforeVoModel.getIncomeList()!=null){
                if (beforeVoModel.getIncomeList().size()>0){
                    payCountList.clear();
                    // Keeps the income list order; the first-payment wheel and the count
                    // calculation both depend on that order.
                    for (int i=0;i<beforeVoModel.getIncomeList().size();i++){
                        payCountList.add(beforeVoModel.getIncomeList().get(i).getPayCount());
                    }
                }
            }
        }
        // The overrides add no behaviour of their own.
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String text) {

            }
        });
        textDec.setText(getContent());
    }

    @Override
    public void clickSelectMz(int pos) {
        String moneyStr = "";
        if (pos==0){
            moneyStr = "300";
        }else if (pos==1){
            moneyStr = "500";
        }else if (pos==2){
            moneyStr = "1000";
        }else if (pos==3){
            moneyStr = ConvertUtil.roundOne(beforeVoModel.getLeasePrice()/2.0,2);
        }else if (pos==4){
            moneyStr = ConvertUtil.roundOne(beforeVoModel.getLeasePrice(),2);
        }
        // A position outside 0 to 4 leaves the typed value as is.
        if (!moneyStr.equals("")){
            etMzPrice.setText(moneyStr);
        }

        // Highlights the chosen chip and resets the other four; typing a value by hand does not
        // clear the highlight.
        for (int i=0;i< mzViewList.size();i++){
            mzViewList.get(i).setBackgroundResource(i==pos? R.drawable.fill_geen_button_3dp: R.drawable.empty_e6f0ef_3dp);
            mzViewList.get(i).setTextColor(Color.parseColor(i==pos?"#ffffff":"#526663"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO channel) {
            // The displayed name is what checkRequired tests, and the id is what vouchersAdd
            // sends.
            dicPos = channel.getId();
            dyjNameTv.setText(channel.getName());

        }
    };

    @Override
    public void showDicDialog() {
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener, "请选择抵扣券");
        // The dialog is shown before setData, so its wheel receives the list after show.
        dialog.show(getChildFragmentManager(), "DayDialog");
        List<DicNameVO> datasTemp =new ArrayList<>();
        int posTemp = 0;
        for (int pos = 0; pos < dicVOSList.size(); pos++) {
            // If no dictionary is named "coupon_name", datasTemp stays empty and no data is set on
            // the dialog.
            if (dicVOSList.get(pos).getName().equals("coupon_name")) {
                datasTemp = dicVOSList.get(pos).getDicList();
                break;
            }
        }
        if (datasTemp!=null){
            if (datasTemp.size()>0){
                if (!dicPos.equals("")) { // 循环寻找已选抵扣券的pos
                    for (int pos = 0; pos < datasTemp.size(); pos++) {
                        if (datasTemp.get(pos).getId().equals(dicPos)) {
                            posTemp = pos;
                            break;
                        }
                        // Reaching the last item without a match marks the earlier choice as
                        // missing, and then no data is set at all.
                        if (pos == datasTemp.size() - 1) {
                            posTemp = -1;
                        }
                    }
                    if (posTemp != -1) {
                        dialog.setData(datasTemp, posTemp);
                    }
                } else {
                    dialog.setData(datasTemp, 0);
                }
            }
        }
    }

    WheelSelectOneDialog.OnSelectListener<Integer> incomeVOOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer channel) {
            // A new first payment clears the count label, the rows and the count options, so the
            // deduction count must be picked again.
            payCount = channel;
            tvStartTime.setText("第"+payCount+"次缴费");
            dkList.clear();
            dkCountTv.setText("");
            manyDTOList.clear();
            dqContentLl.setVisibility(View.GONE);
            djqDcMAdapter.notifyDataSetChanged();
            for (int pos=0;pos<payCountList.size();pos++){
                if (payCountList.get(pos).equals(payCount)){
                    // Counts payments from the match to the list end. Example: payCountList
                    // [1,2,3,4,5] and choice 3 match at pos 2, so dkCount is 3 and dkList becomes
                    // [1,2,3].
                    dkCount = payCountList.size() - pos;
                    Logger.d("=============== 你的数字 "+dkCount);
                    break;
                }
            }
            if (dkCount!=-1){
                for (int i=0;i<dkCount;i++){
                    dkList.add(i+1);
                }
            }
        }
    };
    @Override
    public void showIncomeDialog() {
        IncomeListDialog dialog = new IncomeListDialog(incomeVOOnSelectListener, "请选择首次生效时间");
        dialog.show(getChildFragmentManager(), "DayDialog");
        // The wheel always opens on the first payment number.
        dialog.setData(payCountList,0);
    }


    WheelSelectOneDialog.OnSelectListener<Integer> dkCountOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer count) {
            dkCountTv.setText(count+"次");
            manyDTOList.clear();
            // Splits the face value evenly. Example: face 900, count 3 and payCount 3 give three
            // rows of 300 for payments 3, 4 and 5, numbered 1 to 3, each with the full lease price
            // as payMoney.
            double money = ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0.0)/count;
            for (int i=0;i<count;i++){
                VouchersManyDTO dto = new VouchersManyDTO();
                dto.setEffectTime(payCount+i);
                dto.setPayCount(payCount+i);
                dto.setPayMoney(beforeVoModel.getLeasePrice());
                dto.setVouchersMoney(money);
                dto.setVouchersNum(i+1);
                manyDTOList.add(dto);
            }
            List<Integer>intList = new ArrayList<>();
            intList.clear();
            for (int i=0;i<payCountList.size();i++){
                // Payment numbers from the first payment onward are handed to the adapter; when
                // none qualify, the list is neither shown nor refreshed.
                if (payCountList.get(i)>=payCount){
                    intList.add(payCountList.get(i));
                }
            }
            if (intList.size()>0){
                djqDcMAdapter.setPayCountList(intList);
                dqContentLl.setVisibility(manyDTOList.size()>0? View.VISIBLE: View.GONE);
                djqDcMAdapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void showDkCountDialog() {
        DkCountListDialog dialog = new DkCountListDialog(dkCountOnSelectListener, "请选择抵扣次数");
        dialog.show(getChildFragmentManager(), "DayDialog");
        // The count wheel always starts on the first option, 1.
        dialog.setData(dkList,0);
    }

    @Override
    public boolean checkRequired() {
        // Checks the fields in form order and toasts only the first empty one; selections are
        // detected by their label text, not by the stored fields.
        if (TextUtils.isEmpty(dyjNameTv.getText().toString())){
            ToasterUtils.show("请选择抵用券");
            return false;
        }else if (TextUtils.isEmpty(etMzPrice.getText().toString())){
            ToasterUtils.show("面值不能为空");
            return false;
        }else if (TextUtils.isEmpty(tvStartTime.getText().toString())){
            ToasterUtils.show("请选择首次生效时间");
            return false;
        }else if (TextUtils.isEmpty(dkCountTv.getText().toString())){
            ToasterUtils.show("请选择抵扣次数");
            return false;
        }
        return true;
    }

    @Override
    public void vouchersAdd() {
        VouchersDTO dto = new VouchersDTO();

        dto.setBusinessType(7);
        dto.setDeductionType(1);
        dto.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0.0));
        dto.setHousingId(beforeVoModel.getHousingId());

        // Sends the adapter's current rows, so the face value, first payment and count only reach
        // the server through those rows and faceValue.
        dto.setManyDTOList(djqDcMAdapter.getData());
        dto.setRoomId(beforeVoModel.getRoomId());
        dto.setTenantsId(beforeVoModel.getTenantsId());
        dto.setVouchersId(dicPos);
        dto.setVouchersType(2);
        HttpUtils.post(proConText, HttpUrlW.vouchersAdd(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("添加优惠活动 = "+result);
                CommonWorkResult workResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (workResult != null) {
                    // Only code "200" posts the finish event with msgResult and ends the activity;
                    // any other code leaves the form open without a message, and a result that
                    // does not parse shows a failure toast.
                    if ("200".equals(workResult.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("finish", "AddDjqActivity",msgResult));
                        addDjqListener.endActivity();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                }
            }
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void Before() {
                // The progress dialog is opened in Before and removed in Finished, around both
                // success and failure.
                showProgressDialog("请稍候");
            }
            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }


    /**
     * Builds a two-part label: a dark heading and a grey description, each with its own foreground
     * colour.
     */
    private SpannableStringBuilder getContent() {
        SpannableStringBuilder result = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#00332C"),
                new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。","#5C6665"));
        return result;
    }

}
