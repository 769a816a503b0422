/*
 * Builds a voucher that is paid out over several rent periods for one tenant's room. The user
 * picks a voucher name from a dictionary, enters a face value (typed, or from one of five preset
 * buttons), picks the first payment period, then picks how many periods to deduct over. The face
 * value is split evenly into per-period rows shown in a RecyclerView. On submit, the row total is
 * compared to the face value and the row pay counts are checked; a mismatch asks for confirmation
 * before the JSON post. The first period must be chosen before the count, because choosing it
 * rebuilds the count options and clears all rows.
 */
package com.velvorio.module_zz.business.room.discount;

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
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DjqDcMFragment extends BaseFragment implements DjqDcMFragmentController ,View.OnClickListener {

    //选择抵扣券名称
    private LinearLayout dyjNameLl;
    private TextView dyjNameTv;
    //输入面值
    private EditText etMzPrice;

    //5个按钮
    private TextView mz1;
    private TextView mz2;
    private TextView mz3;
    private TextView mz4;
    private TextView mz5;
    /**
     * The five preset buttons in index order 0 to 4, matching the pos values of clickSelectMz, so
     * its highlight loop can compare each index with pos.
     */
    private List<TextView> mzViewList;

    //第一次生效时间
    private LinearLayout llStartTime;

    //选择第一次生效时间提示
    private TextView tvStartTime;

    //总抵扣数
    private LinearLayout dkCountLl;
    private TextView dkCountTv;

    //列表
    private LinearLayout dqContentLl;
    private RecyclerView dqRv;


    //说明
    private TextView textDec;

    //勾选
    private ImageView ivSelect;

    //提交
    private RoundTextView rtTj;

    //上个页面带来的数据
    private VouchersBeforeVO beforeVoModel;
    private AddDjqListener addDjqListener;
    /**
     * Only the model and the message are also copied into the arguments by newInstance; the
     * listener lives only in this field, so on a recreated instance it has to come from the host
     * activity.
     */
    public void setRoomDecData(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener,String msgResult){
        this.beforeVoModel = beforeVoModel;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
    }
    //添加成功后随事件一起发出
    private String msgResult;


    //抵用券多选类型列表
    private List<DicVO> dicVOSList = new ArrayList<>();
    //选择的抵用券id
    private String dicPos = "";

    //收益里面的期数
    private List<Integer> payCountList = new ArrayList<>();

    //抵扣期数
    private List<Integer> dkList = new ArrayList<>();

    //抵用券适配器
    private DjqDcMAdapter djqDcMAdapter;

    /**
     * Number of periods from the chosen first period to the end of payCountList; it stays -1 until
     * a first period matching an entry is chosen, and it is not reset when a later choice fails to
     * match.
     */
    private int dkCount = -1; //抵扣的次数
    /**
     * The chosen first payment period, -1 until chosen; each generated row's pay count is this
     * value plus the row offset.
     */
    private int payCount = -1;

    /**
     * The row list handed to the adapter at construction, so clearing or filling it and then
     * calling notifyDataSetChanged updates the visible rows.
     */
    private List<VouchersManyDTO> manyDTOList = new ArrayList<>();




    /**
     * Android recreates fragments through a public no-argument constructor, which is why the data
     * is also restored from arguments in initView.
     */
    public DjqDcMFragment(){}

    /**
     * The data is handed over through a setter and also kept in the arguments, so beforeVoModel
     * can be restored on a recreated instance. addDjqListener is taken from the host activity then.
     */
    public static DjqDcMFragment newInstance(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener,String msgResult) {
        DjqDcMFragment fragment = new DjqDcMFragment();
        fragment.setRoomDecData(beforeVoModel,addDjqListener,msgResult);
        Bundle args = new Bundle();
        // The model is stored as a Gson JSON string so it fits a plain String argument; initView
        // parses it back into a VouchersBeforeVO.
        args.putString("beforeVoModel", new Gson().toJson(beforeVoModel));
        args.putString("msgResult", msgResult);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc_m;
    }


    @Override
    protected void initView() {
        dyjNameLl = findViewById(R.id.dyj_name_ll);
        dyjNameTv = findViewById(R.id.dyj_name_tv);
        etMzPrice = findViewById(R.id.et_mz_price);
        mz1 = findViewById(R.id.mz_1);
        mz2 = findViewById(R.id.mz_2);
        mz3 = findViewById(R.id.mz_3);
        mz4 = findViewById(R.id.mz_4);
        mz5 = findViewById(R.id.mz_5);
        llStartTime = findViewById(R.id.ll_start_time);
        tvStartTime = findViewById(R.id.tv_start_time);
        dkCountLl = findViewById(R.id.dk_count_ll);
        dkCountTv = findViewById(R.id.dk_count_tv);
        dqContentLl = findViewById(R.id.dq_content_ll);
        dqRv = findViewById(R.id.dq_rv);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        rtTj = findViewById(R.id.rt_tj);

        setOnclickListeners(this,dyjNameLl,mz1,mz2,mz3,mz4,mz5,rtTj,llStartTime,dkCountLl);

        // The restore runs only when the setter was not called, and it must come before initData,
        // which reads beforeVoModel to fill the dictionary and period lists.
        if(beforeVoModel == null && getArguments() != null){
            beforeVoModel = new Gson().fromJson(getArguments().getString("beforeVoModel"), VouchersBeforeVO.class);
            msgResult = getArguments().getString("msgResult");
        }
        if(addDjqListener == null && getActivity() instanceof AddDjqListener){
            addDjqListener = (AddDjqListener) getActivity();
        }

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //抵用券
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
            case R.id.ll_start_time: //选择第一次生效时间
                // The face value is required before a first period is picked, since rows are later
                // split from that value.
                if(TextUtils.isEmpty(etMzPrice.getText().toString())){
                    ToasterUtils.show("面值不能为空");
                    return;
                }
                showIncomeDialog();
                break;
            case R.id.dk_count_ll://抵扣期数选择
                if(TextUtils.isEmpty(etMzPrice.getText().toString())){
                    ToasterUtils.show("面值不能为空");
                    return;
                }

                // The count options in dkList are only filled when a first period is selected, so
                // the count dialog is blocked until then.
                if(TextUtils.isEmpty(tvStartTime.getText().toString())){
                    ToasterUtils.show("请选择首次生效时间");
                    return;
                }

                showDkCountDialog();

                break;
            case R.id.rt_tj: //添加优惠券
                if(checkRequired()){

                    String isShow = "";
                    double price = 0.0;

                    boolean isMoneyRight = true;
                    boolean IsRepeat = true;

                    List<Integer> perInts = new ArrayList<>();

                    // The loop collects every row's pay count and sums its voucher money, skipping
                    // null amounts, so that user edits made in the adapter are included. For
                    // example, with a face value of 1000 and rows edited to 400 and 500, the sum
                    // is 900; d exceeds price, so the less-than text is chosen and the money check
                    // fails.
                    for(int k = 0; k < djqDcMAdapter.getData().size();k++){
                        perInts.add(djqDcMAdapter.getData().get(k).getPayCount());
                        if(djqDcMAdapter.getData().get(k).getVouchersMoney() != null){
                            price += djqDcMAdapter.getData().get(k).getVouchersMoney();
                        }
                    }

                    double d = ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0.0);
                    if(price > d){
                        isShow = "大于";
                        isMoneyRight = false;
                    }
                    if(d > price){
                        isShow = "小于";
                        isMoneyRight = false;
                    }

                    // When ConvertUtil.hasSame returns false for the collected pay counts,
                    // IsRepeat is cleared; that alone is also enough to open the confirmation
                    // dialog.
                    if(!ConvertUtil.hasSame(perInts)){
                        IsRepeat = false;
                    }

                    // On either failed check, DjqDcMDialog (type 19) shows both flags and the row
                    // total; only a confirming click submits, and a cancel leaves the form as is
                    // for editing.
                    if(!isMoneyRight || !IsRepeat){
                        DjqDcMDialog djqDcMDialog = new DjqDcMDialog(19, isMoneyRight, IsRepeat, price, new TenantDialogOneListener() {
                            @Override
                            public void setOnClickDialogListener(int type, Boolean isClick) {
                                if(isClick){
                                    vouchersAdd();
                                }
                            }
                        },isShow);

                        djqDcMDialog.show(getChildFragmentManager(),"DjqDcMDialog");

                    }else{
                        //添加抵用券
                        vouchersAdd();
                    }



                }

                break;
        }
    }


    @Override
    public void initData() {
        dqRv.setLayoutManager(new LinearLayoutManager(proConText));

        // The adapter wraps manyDTOList, the same list the selection listeners rebuild.
        djqDcMAdapter = new DjqDcMAdapter(R.layout.adapter_fragment_djq_dc_m_item,manyDTOList);

        dqRv.setAdapter(djqDcMAdapter);

        mzViewList = new ArrayList<>();
        mzViewList.add(mz1);
        mzViewList.add(mz2);
        mzViewList.add(mz3);
        mzViewList.add(mz4);
        mzViewList.add(mz5);

        //抵用券多选类型列表
        if(beforeVoModel!= null){
            dicVOSList.clear();
            dicVOSList.addAll(beforeVoModel.getDicList());

            // The order of the income list sets the order of payCountList, and both dkCount and
            // the first-period dialog rely on that order; with an empty income list the period
            // dialog has no options.
            if(beforeVoModel.getIncomeList() != null && beforeVoModel.getIncomeList().size() >0){
                payCountList.clear();
                for(int i = 0; i < beforeVoModel.getIncomeList().size();i++){ //期数
                    payCountList.add(beforeVoModel.getIncomeList().get(i).getPayCount());
                }
            }

        }

        // The callbacks here are empty, so typing a new face value does not rebuild existing rows;
        // the split only changes when a deduction count is chosen again.
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        //说明
        textDec.setText(getContent());

    }

    /**
     * Buttons 0 to 2 put fixed amounts, and buttons 3 and 4 derive the value from the lease price
     * rounded to two decimals. For example, a lease price of 2500 gives 1250 for button 3 and 2500
     * for button 4. Existing rows are not re-split here.
     */
    @Override
    public void clickSelectMz(int pos) {
        //面额
        String str = "";
        //判断 0 - 1 - 2 - 3 - 4 那个是固定值
        if(pos == 0){
            str = "300";
        }else if(pos == 1){
            str = "500";
        }else if(pos == 2){
            str = "1000";
        }else if(pos == 3){
            // Buttons 3 and 4 read beforeVoModel, so they depend on the data having been handed
            // over or restored.
            str = ConvertUtil.roundOne(beforeVoModel.getLeasePrice() / 2.0,2);
        }else if(pos == 4){
            str = ConvertUtil.roundOne(beforeVoModel.getLeasePrice(),2);
        }

        // For a pos outside 0 to 4 the text stays unchanged, while the loop below still clears
        // every highlight.
        if(!str.equals("")){
            etMzPrice.setText(str);
        }

        for(int i = 0; i < mzViewList.size(); i++){
            mzViewList.get(i).setBackgroundResource(i == pos ? R.drawable.fill_geen_button_3dp :R.drawable.empty_e6f0ef_3dp);
            mzViewList.get(i).setTextColor(Color.parseColor(i == pos? "#ffffff" : "#526663"));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showDicDialog() {
        // The dialog is shown first and filled afterwards with the options of the dictionary group
        // named coupon_name.
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener,"请选择抵扣券");
        dialog.show(getChildFragmentManager(), "DayDialog");

        List<DicNameVO> nameVOList = new ArrayList<>();

        for(int i =0; i < dicVOSList.size(); i++){
            if(dicVOSList.get(i).getName().equals("coupon_name")){
                nameVOList = dicVOSList.get(i).getDicList();
                break;
            }
        }

        if(nameVOList!= null && nameVOList.size() > 0){
            int pos = -1;
            // A previous choice is preselected by matching its id; if that id is no longer in the
            // list, setData is not called at all, while with no previous choice the first entry is
            // used.
            if(!dicPos.equals("")){
                for(int k = 0; k < nameVOList.size(); k++){
                    if(nameVOList.get(k).getId().equals(dicPos)){
                        pos = k;
                        break;
                    }
                }

                if(pos != -1){
                    dialog.setData(nameVOList,pos);
                }
            }else{
                dialog.setData(nameVOList,0);
            }
        }
    }

    //返回的id
    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO dicNameVO) {
            dicPos = dicNameVO.getId();
            dyjNameTv.setText(dicNameVO.getName());
        }
    };

    @Override
    public void showIncomeDialog() {
        IncomeListDialog dialog = new IncomeListDialog(incomeVOOnSelectListener,"请选择首次生效时间");
        dialog.show(getChildFragmentManager(), "DayDialog");
        // The options are the period numbers from the income list, starting at the first entry.
        dialog.setData(payCountList,0);

    }

    /**
     * Choosing a first period clears the chosen count, the rows and the count options, then
     * rebuilds the options from the periods remaining after it. For example, with payCountList
     * [1,2,3,4,5,6] and period 3 chosen, k is 2, so dkCount is 4 and dkList becomes [1,2,3,4].
     */
    WheelSelectOneDialog.OnSelectListener<Integer> incomeVOOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer integer) {
            payCount= integer;
            tvStartTime.setText("第"+integer+"次缴费");

            dkList.clear(); //抵扣期数下标
            dkCountTv.setText("");

            manyDTOList.clear();
            dqContentLl.setVisibility(View.GONE);
            djqDcMAdapter.notifyDataSetChanged();

            //计算出有效数字有多少个
            for(int k = 0; k < payCountList.size(); k++){
                if(payCountList.get(k).equals(integer)){
                    dkCount = payCountList.size() - k;
                    Logger.d("=============== 你的数字 " + dkCount);
                    break;
                }
            }

            //抵扣期数列表
            if(dkCount != -1){
                for(int k = 0; k < dkCount; k++){
                    dkList.add(k+1);
                }
            }

        }
    };


    @Override
    public void showDkCountDialog() {
        DkCountListDialog dialog = new DkCountListDialog(dkCountOnSelectListener,"请选择抵扣次数");
        dialog.show(getChildFragmentManager(), "DayDialog");
        dialog.setData(dkList,0);
    }

    /**
     * The face value is split evenly into one row per deducted period, numbered consecutively from
     * payCount regardless of gaps in payCountList. For example, a face value of 1000, a count of 4
     * and a first period of 3 give rows for periods 3, 4, 5 and 6, each worth 250, with pay money
     * set to the lease price and voucher numbers 1 to 4.
     */
    WheelSelectOneDialog.OnSelectListener<Integer> dkCountOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer integer) {
            //抵扣数
            dkCountTv.setText(integer+"次");
            manyDTOList.clear();

            //先出面额出来 看看有多少个期
            double price = ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0.0);
            double perPrice = price / integer;

            for(int k = 0; k < integer; k++){
                VouchersManyDTO vouchersManyDTO = new VouchersManyDTO();
                vouchersManyDTO.setEffectTime(payCount+k); //期数

                vouchersManyDTO.setPayCount(payCount+k);
                vouchersManyDTO.setPayMoney(beforeVoModel.getLeasePrice());
                vouchersManyDTO.setVouchersMoney(perPrice);
                vouchersManyDTO.setVouchersNum(k+1);
                manyDTOList.add(vouchersManyDTO);
            }


            //获取用户服务器可选择下标列表
            List<Integer> integerList = new ArrayList<>();
            integerList.clear();

            // Periods at or after the first period are handed to the adapter through
            // setPayCountList. If none qualify, the visibility update and the refresh are skipped
            // even though manyDTOList has already been refilled.
            for(int i = 0; i < payCountList.size(); i++){
                if(payCountList.get(i) >= payCount){
                    integerList.add(payCountList.get(i));
                }
            }

            if(integerList.size() > 0){
                djqDcMAdapter.setPayCountList(integerList);
                dqContentLl.setVisibility(manyDTOList.size() > 0  ? View.VISIBLE : View.GONE);
                djqDcMAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * The checks read the displayed texts rather than the stored fields, and run in form order, so
     * only the first missing item is reported.
     */
    @Override
    public boolean checkRequired() {

        String typeId = dyjNameTv.getText().toString();

        //抵用券
        if(TextUtils.isEmpty(typeId)){
            ToasterUtils.show("请选择抵用券");
            return false;
        }

        String faceValue = etMzPrice.getText().toString();
        if(TextUtils.isEmpty(faceValue)){
            ToasterUtils.show("面值不能为空");
            return false;
        }

        String startTiem = tvStartTime.getText().toString();
        if(TextUtils.isEmpty(startTiem)){
            ToasterUtils.show("请选择首次生效时间");
            return false;
        }

        String dkCount = dkCountTv.getText().toString();
        if(TextUtils.isEmpty(dkCount)){
            ToasterUtils.show("请选择抵扣次数");
            return false;
        }

        return true;
    }

    @Override
    public void vouchersAdd() {

        // The business, deduction and voucher type codes are fixed values. The rows come from the
        // adapter's data, so per-row edits are sent as they stand after the confirmation step.
        VouchersDTO vouchersDTO = new VouchersDTO();
        vouchersDTO.setBusinessType(2);
        vouchersDTO.setDeductionType(1);
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0.0));
        vouchersDTO.setHousingId(beforeVoModel.getHousingId());
        vouchersDTO.setManyDTOList(djqDcMAdapter.getData());

        vouchersDTO.setRoomId(beforeVoModel.getRoomId());
        vouchersDTO.setTenantsId(beforeVoModel.getTenantsId());
        vouchersDTO.setVouchersId(dicPos);
        vouchersDTO.setVouchersType(2);

        // The request body is the DTO serialized with Gson. Before shows a progress dialog and
        // Finished removes it, around either outcome.
        HttpUtils.post(proConText, HttpUrlW.vouchersAdd(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加优惠活动 = " + s);
                CommonWorkResult workResult = GsonUtils.parseFromJson(s,CommonWorkResult.class);

                if (workResult == null){
                    ToasterUtils.show("网络访问失败");
                }else{
                    // Only code "200" counts as success; any other code ends silently, without a
                    // message.
                    if("200".equals(workResult.getCode())){
                        //刷新列表进来完成
                        EventBus.getDefault().post(new EventBusModel("finish","AddDjqActivity",  msgResult));

                        if(addDjqListener != null){
                            addDjqListener.endActivity();
                        }
                    }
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
     * The explanation text is built from two segments with different foreground colors, a
     * bold-looking label and the body text.
     */
    private SpannableStringBuilder getContent(){
        TextColorPair pair1 = new TextColorPair("功能说明：", "#00332C");
        TextColorPair pair2 = new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。", "#5C6665");


        return  TextStringUtils.getForegroundColorSpan(pair1,pair2);

    }
}
