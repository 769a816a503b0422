/*
 * Lets the user set up a voucher on one tenant's rent and post it to the server. Two tabs choose
 * between a fixed amount and a discount. Each tab fills the one grid adapter with its own tiles,
 * and tapping a tile writes a face value into the input field. In discount mode the field is
 * disabled, so the value comes only from a tile, worked out from the lease price of the
 * VouchersBeforeVO. On submit the field is read into a VouchersDTO and posted as JSON; a "200"
 * code posts a finish event on EventBus and asks the listener to end the host activity.
 */
package com.velvorio.module_all.fragment.yhq;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddDjqListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.adapter.DjqDcAdapter;
import com.velvorio.module_all.listeners.DjqDcFragmentController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.DjqDcModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.VouchersBeforeVO;
import com.velvorio.module_zz.model.VouchersDTO;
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

/**
 * Acts as its own click handler for the two tabs and the submit button, which are wired in
 * initView.
 */
public class DjqDcFragment extends BaseFragment implements DjqDcFragmentController, View.OnClickListener {
    private VouchersBeforeVO beforeVoModel;
    private AddDjqListener addDjqListener;
    private RoundTextView typeJeRt,typeZkRt,rtTj;
    private TextView textDec;
    private ImageView ivSelect;
    private EditText etMzPrice;
    private RecyclerView dcRv;
    private DjqDcAdapter djqDcAdapter;
    private List<DjqDcModel> mPriceList,mZqList;
    /**
     * Holds the two tabs in index order: index 0 is the amount tab and index 1 the discount tab,
     * matching the values setRoundTextView stores in posMsg.
     */
    private List<RoundTextView> roundTextViewList;
    /**
     * Current mode. 0 shows the amount tiles and sends deduction type 1; any other value shows the
     * discount tiles and sends deduction type 2.
     */
    private int posMsg=0;
private String msgResult;
private int businessType;
    /**
     * Sets the fields directly. A fragment the system rebuilds does not get these values, which is
     * why newInstance also copies three of them into arguments.
     */
    public void setRoomDecData(VouchersBeforeVO planDTO,AddDjqListener addDjqListener,String msgResult,int businessType){
        this.beforeVoModel=planDTO;
        this.addDjqListener=addDjqListener;
      this.msgResult=msgResult;
      this.businessType=businessType;
    }
    /**
     * Creates the fragment and stores its data through setRoomDecData; the values are also kept in
     * arguments, so a recreated instance reads them back in initView.
     */
    public static DjqDcFragment newInstance(VouchersBeforeVO planDTO,AddDjqListener addDjqListener,String msgResult,int businessType){
        DjqDcFragment f=new DjqDcFragment();
        f.setRoomDecData(planDTO,addDjqListener,msgResult,businessType);
        Bundle args=new Bundle();
        args.putString("beforeVoModel",new Gson().toJson(planDTO));
        args.putString("msgResult",msgResult);
        args.putInt("businessType",businessType);
        f.setArguments(args);
        return f;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc;
    }

    @Override
    protected void initView() {
        typeJeRt=findViewById(R.id.type_je_rt);
        typeZkRt=findViewById(R.id.type_zk_rt);
        etMzPrice=findViewById(R.id.et_mz_price);
        dcRv=findViewById(R.id.dc_rv);
        textDec=findViewById(R.id.text_dec);
        ivSelect=findViewById(R.id.iv_select);
        rtTj=findViewById(R.id.rt_tj);
        roundTextViewList=new ArrayList<>();
        roundTextViewList.add(typeJeRt);
        roundTextViewList.add(typeZkRt);
        setOnclickListeners(this,typeJeRt,typeZkRt,rtTj);
        // A null beforeVoModel means the instance did not come through setRoomDecData, so the
        // values are read back from arguments; the model comes back as a fresh object parsed from
        // its JSON.
        if (beforeVoModel==null&&getArguments()!=null){
            beforeVoModel=new Gson().fromJson(getArguments().getString("beforeVoModel"),VouchersBeforeVO.class);
            msgResult=getArguments().getString("msgResult");
            businessType=getArguments().getInt("businessType");
        }
        // The listener is not stored in arguments. A rebuilt instance falls back to the host
        // activity when it implements AddDjqListener; otherwise the field stays null.
        if (addDjqListener==null&&getActivity() instanceof AddDjqListener){
            addDjqListener=(AddDjqListener) getActivity();
        }

        textDec.setText(getContent());

        // Three columns: the eight amount tiles take three rows and the ten discount tiles take
        // four.
        dcRv.setLayoutManager(new GridLayoutManager(proConText,3));
        djqDcAdapter=new DjqDcAdapter(R.layout.adapter_fragment_djq_dc_item,new ArrayList<>());
        dcRv.setAdapter(djqDcAdapter);

        // Runs last because initData calls setRoundTextView, which needs the edit field and the
        // adapter created above.
        initData();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.type_je_rt:
                setRoundTextView(0);
                break;
            case R.id.type_zk_rt:
                setRoundTextView(1);
                break;
            case R.id.rt_tj:
                // Only an empty field is refused here; the value's size or sign is not checked
                // before posting.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())){
                    ToasterUtils.show("请输入面值金额");
                    return;
                }
                vouchersAdd();
                break;
        }
    }

    @Override
    public void initData() {
        // Digits and a decimal point only, capped at 9 characters, room for an amount below one
        // million with two decimals (999999.99), as a discount tile sets it.
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String s) {

            }
        });

        mPriceList=new ArrayList<>();
        // Each amount tile's name is written into the field unchanged when the tile is selected.
        mPriceList.add(new DjqDcModel("100",false));
        mPriceList.add(new DjqDcModel("200",false));
        mPriceList.add(new DjqDcModel("300",false));
        mPriceList.add(new DjqDcModel("400",false));
        mPriceList.add(new DjqDcModel("500",false));
        mPriceList.add(new DjqDcModel("600",false));
        mPriceList.add(new DjqDcModel("800",false));
        mPriceList.add(new DjqDcModel("1000",false));

        mZqList=new ArrayList<>();
        // Discount tiles are in tenths, so "9" means the tenant pays 90 percent. The last tile
        // makes the face value the full lease price.
        mZqList.add(new DjqDcModel("9",false));
        mZqList.add(new DjqDcModel("8",false));
        mZqList.add(new DjqDcModel("7",false));
        mZqList.add(new DjqDcModel("6",false));
        mZqList.add(new DjqDcModel("5",false));
        mZqList.add(new DjqDcModel("4",false));
        mZqList.add(new DjqDcModel("3",false));
        mZqList.add(new DjqDcModel("2",false));
        mZqList.add(new DjqDcModel("1",false));
        mZqList.add(new DjqDcModel("全免费",false));

        // Makes the amount tab the default when the screen opens.
        setRoundTextView(0);

        initAdapterClick();

    }

    @Override
    public void setRoundTextView(int pos) {
        this.posMsg=pos;
        for (int i=0;i<roundTextViewList.size();i++){
            // The selected tab gets the first color pair and the other tab the second, so exactly
            // one tab looks active.
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i==pos?Color.parseColor("#3665C0"):Color.parseColor("#FFFFFF"));
            roundTextViewList.get(i).setTextColor(i==pos?Color.parseColor("#FFFFFF"):Color.parseColor("#526663")
            );

        }
        // Selection flags are reset before the list is shown, so a tile picked earlier is not
        // highlighted after the field is cleared below.
        if (pos==0){
          for (int i=0;i<mPriceList.size();i++){
              mPriceList.get(i).setShow(false);
          }
            djqDcAdapter.setList(mPriceList);
            etMzPrice.setEnabled(true);
        }else {
            for (int i=0;i<mZqList.size();i++){
                mZqList.get(i).setShow(false);
            }
            djqDcAdapter.setList(mZqList);
            // In discount mode the face value can only come from a tile, since the amount depends
            // on the lease price.
            etMzPrice.setEnabled(false);
        }
        djqDcAdapter.setMsg(posMsg);
        // Switching tabs clears any value, including one the user typed by hand.
        etMzPrice.setText("");
    }


    @Override
    public void initAdapterClick() {
        djqDcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Keeps at most one tile selected: the tapped tile flips its flag and every other
                // tile is cleared. Tapping a selected tile again deselects it and empties the
                // field.
                for (int j=0;j<baseQuickAdapter.getData().size();j++){
                    if (j==i){
                        djqDcAdapter.getData().get(i).setShow(!djqDcAdapter.getData().get(j).getShow());
                        if (djqDcAdapter.getData().get(j).getShow()){
                            if (posMsg==0){
                                etMzPrice.setText(djqDcAdapter.getData().get(j).getName());
                            }else {
                                if (djqDcAdapter.getData().get(j).getName().equals("全免费")){
                                    // The free tile sets the face value to the whole lease price,
                                    // formatted by roundOne with two places.
                                    etMzPrice.setText(ConvertUtil.roundOne(beforeVoModel.getLeasePrice(),2));
                                }else {
                                    // discount in tenths: the voucher covers the part of the rent not paid
                                    double d=1-ConvertUtil.convertToDouble(djqDcAdapter.getData().get(j).getName(),0)/10;
                                    // For example, tile "8" with a lease price of 1500 gives d = 1
                                    // - 0.8 = 0.2, then 0.2 × 1500 = 300, which is written into
                                    // the field.
                                    d=d*beforeVoModel.getLeasePrice();
                                    etMzPrice.setText(ConvertUtil.roundOne(d,2));
                                }

                            }
                        }else {
                            etMzPrice.setText("");
                        }
                    }else {
                        djqDcAdapter.getData().get(j).setShow(false);
                    }
                }
                // A full refresh is used because the loop may have changed the flag on any tile,
                // not only the tapped one.
                djqDcAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds the two-part help text: a dark label followed by lighter body text, colored through
     * TextStringUtils.
     */
    private SpannableStringBuilder getContent(){
        TextColorPair[] pairs = new TextColorPair[2];

        TextColorPair textColorPair1 = new TextColorPair("功能说明：", "#00332C");
        pairs[0] = textColorPair1;
        TextColorPair textColorPair2 = new TextColorPair("房租单次优惠券默认为一旦保存成功，租客可在任意一期房租账单中使用，不受限制。", "#8A9997");
        pairs[1] = textColorPair2;

        SpannableStringBuilder spannableStringBuilder = TextStringUtils.getForegroundColorSpan(pairs);
        return spannableStringBuilder;
    }
    /**
     * 优惠券添加
     */
    @Override
    public void vouchersAdd(){
        VouchersDTO vouchersDTO=new VouchersDTO();
        vouchersDTO.setBusinessType(businessType);
        // The deduction type follows the tab: 1 for an amount, 2 for a discount.
        if (posMsg==0){
            vouchersDTO.setDeductionType(1);
        }else {
            vouchersDTO.setDeductionType(2);
        }
        // Read at submit time. In discount mode the field already holds the computed amount, so a
        // money value is sent in both modes.
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0));
        vouchersDTO.setHousingId(beforeVoModel.getHousingId());
        vouchersDTO.setRoomId(beforeVoModel.getRoomId());
        vouchersDTO.setTenantsId(beforeVoModel.getTenantsId());
        // The voucher type is always 1 on this screen.
        vouchersDTO.setVouchersType(1);
        String jsonStr=new Gson().toJson(vouchersDTO);
        HttpUtils.post(proConText, HttpUrlW.vouchersAdd(), jsonStr, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加优惠活动 = "+s);
                CommonWorkResult result=GsonUtils.parseFromJson(s,CommonWorkResult.class);
                // A null parse result means the response could not be read; the user sees a toast
                // and the screen stays open.
                if (result==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The code is compared as a string. Any other code shows the server's message and
                // the screen stays open for another try.
                if ("200".equals(result.getCode())){
                    // The event carries msgResult and is posted before endActivity is called.
                    EventBus.getDefault().post(new EventBusModel("finish","AddDjqActivity",msgResult));
                    addDjqListener.endActivity();
                }else {
                    ToasterUtils.show(result.getMessage());
                }

            }

            @Override
            public void Before() {
                // Before and Finished bracket the request, showing a progress dialog while it
                // runs.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                // Removes the dialog whether the request succeeded or failed.
                removeProgressDialog();
            }
        });
    }
}
