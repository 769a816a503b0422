/*
 * Shows the "other info" step of a landlord record form. Delivery methods, fees paid to the
 * landlord and fees deducted from the landlord are read from the detail that the params listener
 * supplies, and each is shown in its own list. The house note can be edited only when the detail
 * has no note. The listener must be set, through newInstance or setParamsListener, before the view
 * is built, because initView reads from it straight away. The host later calls returnParams to
 * collect the note. The save button posts a PerfectLandlordEvent on the default EventBus, and the
 * previous button calls onPropertyReady on the listener.
 */
package com.velvorio.module_zz.business.landlord.lord_register_update_add.wanshan;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.WriteLandlordParamsListener;
import com.velvorio.module_all.adapter.OtherPayCostAdapter;
import com.velvorio.module_all.adapter.WriteDeliveryAdapter;
import com.velvorio.module_all.event.PerfectLandlordEvent;
import com.velvorio.module_all.listeners.WriteOtherFragmentController;
import com.velvorio.module_zz.model.Devliver;
import com.velvorio.module_zz.model.LandlordDetail;
import com.velvorio.module_zz.model.OtherPayCost;
import com.velvorio.module_zz.model.WholeEditorVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WriteOtherFragment extends BaseFragment implements WriteOtherFragmentController, View.OnClickListener {

    /**
     * Supplies the LandlordDetail read in initView and receives the previous-step callback;
     * initView uses it without a null check.
     */
    private WriteLandlordParamsListener paramsListener;
    /**
     * Set to this fragment in initView, so the three list setup calls go through the controller
     * interface but land on this same instance.
     */
    private WriteOtherFragmentController conttroller;

    private List<Devliver> delivery;//交付方式
    private List<OtherPayCost> payList;//向房东支付的其他费用
    private List<OtherPayCost> costList;//从房东处扣除的费用
    private WholeEditorVO editorVO;
    private TextView tvSave;
    private RecyclerView rvDelivery,rvPayToLandlord,rvDeductFromLandlord;
    private LinearLayout llDeliverAdd,llDeliverDefault,llPayAdd
            ,llPayDefault,llCostAdd,llCostDefault;
    private EditText etMsg;
    private TextView tv_length;
    private TextView tvBefore;

    private WriteDeliveryAdapter deliveryAdapter;
    private OtherPayCostAdapter payToLandlordAdapter,decutFronLandlordAdapter;

    private List<String> selectDelivers=new ArrayList<>();
    private List<String> selectPays=new ArrayList<>();
    private List<String> selectCosts=new ArrayList<>();

    public void setParamsListener(WriteLandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }
    public static WriteOtherFragment newInstance(WriteLandlordParamsListener paramsListener){
        WriteOtherFragment fragment = new WriteOtherFragment();
        fragment.setParamsListener(paramsListener);
        return fragment;
    }
    public static WriteOtherFragment newInstance(WholeEditorVO editorVO, WriteLandlordParamsListener paramsListener){
        WriteOtherFragment fragment = new WriteOtherFragment();
        fragment.setEditorVO(editorVO);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }
    public void setEditorVO(WholeEditorVO editorVO) {
        this.editorVO = editorVO;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_info;
    }

    @Override
    protected void initView() {
        conttroller = this;
        tvSave = findViewById(R.id.tv_save);
        rvDelivery=findViewById(R.id.rv_delivery);
        rvPayToLandlord=findViewById(R.id.rv_pay_to_landlord);
        rvDeductFromLandlord=findViewById(R.id.deduct_from_landlord);
        llDeliverAdd=findViewById(R.id.ll_deliver_add);
        llDeliverDefault=findViewById(R.id.ll_deliver_default);
        llPayAdd=findViewById(R.id.ll_pay_add);
        llPayDefault=findViewById(R.id.ll_pay_default);
        llCostAdd=findViewById(R.id.ll_cost_add);
        llCostDefault=findViewById(R.id.ll_cost_default);
        etMsg=findViewById(R.id.et_msg);
        tv_length=findViewById(R.id.tv_length);
        tvBefore=findViewById(R.id.tv_before);

        // All three lists and the note come from this one detail object; a list that is null or
        // empty leaves its section without an adapter.
        LandlordDetail detail = paramsListener.getDetail();

        delivery=detail.getDevliver();//交付方式
        payList=detail.getPayOtherCost();//向房东支付的其他费用
        costList=detail.getOtherPayCost();//从房东处扣除的费用

        // A null or empty note gives an empty, enabled field the user can type into. An existing
        // note is shown but disabled, so it cannot be changed and returnParams leaves it out.
        etMsg.setText(  TextUtils.isEmpty( detail.getHouseNote()) ?"" : detail.getHouseNote() );
        // The editable field gets the first color and the locked field the second, tied to the
        // same empty check as the enabled state.
        etMsg.setTextColor( TextUtils.isEmpty( detail.getHouseNote())?
                Color.parseColor("#00332E") : Color.parseColor("#A3ADAB") );
        etMsg.setEnabled( TextUtils.isEmpty( detail.getHouseNote()));

        conttroller.setDeliveryList();
        conttroller.setPayList();
        conttroller.setCostList();
        // The add and default rows are dimmed to 30% opacity. They are still registered for
        // clicks, but onClick acts only on the save button, so tapping them does nothing here.
        llDeliverAdd.setAlpha(0.3f);
        llPayAdd.setAlpha(0.3f);
        llCostAdd.setAlpha(0.3f);
        llDeliverDefault.setAlpha(0.3f);
        llPayDefault.setAlpha(0.3f);
        llCostDefault.setAlpha(0.3f);
        setOnclickListeners(this,llDeliverAdd,llDeliverDefault,llPayAdd,llPayDefault,llCostAdd,llCostDefault,tvSave);
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates only below 300 characters, so at 300 or more it keeps the
                // last value it showed, such as "299/300".
                if(s.length()<300){
                    tv_length.setText(s.length() + "/300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Going back does no saving here; it hands control to the listener.
        tvBefore.setOnClickListener(v -> {
            paramsListener.onPropertyReady();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setDeliveryList() {
        // Each delivery item is flagged with isperfectData 1 before it is handed to the adapter,
        // which is also put in flag mode.
        if (delivery != null && delivery.size() != 0) {
            for (Devliver devliver : delivery) {
                devliver.setIsperfectData(1);
            }
            deliveryAdapter = new WriteDeliveryAdapter(delivery, proConText, R.layout.adapter_other_info_delivery);
            rvDelivery.setLayoutManager(new LinearLayoutManager(proConText));
            deliveryAdapter.setIsFlag(true);
            rvDelivery.setAdapter(deliveryAdapter);
        }
    }

    @Override
    public void setPayList() {
        // This uses the same empty check as the delivery list. The pay and deduct lists share the
        // adapter class and item layout, and both are put in perfect mode; only the deduct adapter
        // also gets setIsFlag(true).
        if (payList != null&&payList.size()!=0) {
            payToLandlordAdapter = new OtherPayCostAdapter(payList, proConText, R.layout.adapter_other_info_pay);
            payToLandlordAdapter.setPerfect(true);
            rvPayToLandlord.setLayoutManager(new LinearLayoutManager(proConText));
            rvPayToLandlord.setAdapter(payToLandlordAdapter);
        }
    }

    @Override
    public void setCostList() {
        if (costList != null&&costList.size()!=0) {
            decutFronLandlordAdapter = new OtherPayCostAdapter(costList, proConText, R.layout.adapter_other_info_pay);
            rvDeductFromLandlord.setLayoutManager(new LinearLayoutManager(proConText));
            decutFronLandlordAdapter.setPerfect(true);
            decutFronLandlordAdapter.setIsFlag(true);
            rvDeductFromLandlord.setAdapter(decutFronLandlordAdapter);
        }
    }

    @Override
    public Map<String, String> returnParams() {
        Map<String,String> map=new HashMap<>();
        // The note is sent only while the field is enabled, that is, only when the detail had no
        // note. A detail with note "x" yields an empty map, while a detail with no note and typed
        // text "y" yields {houseNote=y}.
        if(etMsg.isEnabled()){
            map.put("houseNote",etMsg.getText().toString());
        }
        return map;
    }

    @Override
    public void onClick(View v) {
        // Save writes nothing itself; it only posts a PerfectLandlordEvent for any subscriber to
        // act on.
        if(v.getId() == R.id.tv_save) {
            EventBus.getDefault().post(new PerfectLandlordEvent());
        }
    }
}
