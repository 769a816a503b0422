/*
 * Shows a dialog listing the other-cost items of one receivable bill and sends the server only the
 * items whose amount the user has just entered. When the view is built, it fetches the bill's
 * other-cost items by incomeId into a list that the adapter displays. It also records the names of
 * items that already carry an amount. On save, it posts each item that now has an amount and whose
 * name was not recorded, then broadcasts an EventBus event and closes if the server answers code
 * "200". The description text toggles between a short and a full version.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.LandRoomDecZdxxOtherAdapter;
import com.velvorio.module_all.listeners.LandRoomZdxxFzxqOtherDialogController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IncomeOtherVO;
import com.velvorio.module_zz.model.SaveOtherCostDTO;
import com.velvorio.module_zz.model.TenantsIncomeOtherVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the project's dialog base class, which calls initView and getLayoutResource. It also
 * implements the controller interface through incomeOtherInfo and incomeOtherSave.
 */
public class LandRoomZdxxFzxqOtherDialog extends CustomToBeDialog implements View.OnClickListener, LandRoomZdxxFzxqOtherDialogController{
    private TextView titleTv;
    private RecyclerView otherRv;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;
    private Context context;
    /**
     * True while the short description is shown, which is the initial state set in initView; each
     * tap on iv_select flips it.
     */
    private boolean isShow = true;
    private LandRoomDecZdxxOtherAdapter otherAdapter;
    /** 应收账单id */
    private String incomeId;
    /** 账单类型 */
    private int businessType;
    /** 账单生成的其他费用 */
    private List<TenantsIncomeOtherVO> othervoList = new ArrayList<>();
    /** 已有金额的费用名称集合 */
    private List<String> listCostName =  new ArrayList<>();
    /**
     * Only stores the arguments; the views, adapter and network request are set up later in
     * initView.
     */
    public LandRoomZdxxFzxqOtherDialog(Context context, String incomeId, int businessType) {
        this.context = context;
        this.incomeId = incomeId;
        this.businessType = businessType;
    }
    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        otherRv = view.findViewById(R.id.other_rv);
        textDec = view.findViewById(R.id.text_dec);
        ivSelect = view.findViewById(R.id.iv_select);
        cancelRt = view.findViewById(R.id.cancel_rt);
        saveRt = view.findViewById(R.id.save_rt);
        // Starts with the short text so the display matches isShow being true.
        textDec.setText(getContentT());
        setOnclickListeners(LandRoomZdxxFzxqOtherDialog.this, ivSelect, cancelRt,saveRt);
        /** 获取对应应收账单其他费用详情 */
        incomeOtherInfo();
        // The adapter is built on the same othervoList instance that the load callback clears and
        // refills. Because of this, notifyDataSetChanged is enough to show the loaded rows.
        otherAdapter = new LandRoomDecZdxxOtherAdapter(R.layout.adapter_land_room_dec_zdxx_fzxq_update_item,othervoList,"修改本条");
        otherRv.setLayoutManager(new LinearLayoutManager(context));
        otherRv.setAdapter(otherAdapter);
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            case  R.id.save_rt://保存
                incomeOtherSave();
                break;
            case R.id.cancel_rt: //取消
                dismiss();
                break;
            case R.id.iv_select: //点击展开文本
                // When collapsed, show the full two-colour text with the up arrow; otherwise
                // return to the short text with the down arrow.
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
        }
    }
    /** 获取特定字符串 */
    private SpannableStringBuilder getContent() {
        // Builds one span string in which each TextColorPair gets its own foreground colour,
        // giving the two paragraphs different greys.
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("当前修改各项费用金额只针对本条生效，不会影响整个账单，并且录入的金额为总金额，不会按照缴费方式计算。\n","#8A9997"),
                new TextColorPair("权限：此处添加权限需要具备财务板块“记账”权限的人才可以录入。","#5C6665"));
    }
    /** 获取特定字符串 */
    private SpannableStringBuilder getContentT() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("当前修改各项费用金额只针对本条生效，不","#5C6665"));
    }

    /**
     * 获取对应应收账单其他费用详情
     */
    @Override
    public void incomeOtherInfo() {
        // The request body is a JSON object with the single key incomeId.
        Map<String , String> model = new HashMap<>();
        model.put("incomeId",incomeId);
        String Url = HttpUrlAll.incomeOtherInfo();
        HttpUtils.post(context, Url, new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取对应应收账单其他费用详情 = "+s);
                IncomeOtherVO incomeOtherVO = GsonUtils.parseFromJson(s, IncomeOtherVO.class);
                if (incomeOtherVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's success code is compared as the string "200"; any other code shows
                // the server's message and leaves the list unchanged.
                if ( !"200".equals(incomeOtherVO.getCode()) ) {
                    ToasterUtils.show(incomeOtherVO.getMessage());
                    return;
                }
                // Refills the list in place rather than replacing it, since the adapter holds this
                // exact instance.
                othervoList.clear();
                othervoList.addAll(incomeOtherVO.getData());
                // Each item that arrives with a non-null costMoney has its name recorded.
                // incomeOtherSave later uses these names to leave pre-existing amounts out of the
                // save.
                for (int i = 0; i < othervoList.size(); i++) {
                    if (othervoList.get(i).getCostMoney() != null){
                        listCostName.add(othervoList.get(i).getCostName());
                    }
                }
                otherAdapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                // Before and Finished bracket the request with the progress dialog, on both
                // success and failure.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 应收添加其他费用(单个/批量通用)
     */
    @Override
    public void incomeOtherSave() {
        SaveOtherCostDTO saveOtherCostDTO = new SaveOtherCostDTO();
        List<String> idList = new ArrayList<>();
        idList.add(incomeId);
        List<SaveOtherCostDTO.OtherListDTO> otherListDTOS = new ArrayList<>();

        Logger.d("===="+"你的数据 " +new Gson().toJson(listCostName));
        // Collects items with a non-null amount whose name is not in listCostName. For example, if
        // A is loaded with 100 and B with no amount, and the user then enters 50 for B, only B is
        // sent; A is skipped even if its amount was edited.
        for (int i = 0; i < otherAdapter.getData().size(); i++) {
            if (otherAdapter.getData().get(i).getCostMoney() != null) {
                boolean flag = true;
                // Matching is by exact costName equality, so two items that share a name are
                // treated as one for this check.
                if (listCostName.size() > 0){
                    for (int j = 0; j < listCostName.size(); j++) {
                        if (listCostName.get(j).equals(otherAdapter.getData().get(i).getCostName())){
                            flag = false;
                            break;
                        }
                    }
                }
                if (flag){
                    SaveOtherCostDTO.OtherListDTO otherListDTO = new SaveOtherCostDTO.OtherListDTO();
                    otherListDTO.setCostMoney(otherAdapter.getData().get(i).getCostMoney());
                    otherListDTO.setCostName(otherAdapter.getData().get(i).getCostName());
                    otherListDTO.setDicId(otherAdapter.getData().get(i).getDicId());
                    otherListDTO.setIncomeId(otherAdapter.getData().get(i).getIncomeId());
                    otherListDTO.setOtherId(otherAdapter.getData().get(i).getOtherId());
                    otherListDTOS.add(otherListDTO);
                }
            }
        }
        // The endpoint takes a list of bill ids for batch use; here it always holds just this
        // dialog's incomeId.
        saveOtherCostDTO.setIncomeId(idList);
        // When no new amount was entered, no request is made and the user is told to add at least
        // one item.
        if (otherListDTOS.size() > 0){
            saveOtherCostDTO.setOtherList(otherListDTOS);
            String Url = HttpUrlAll.incomeOtherSave();
            HttpUtils.post(context, Url, new Gson().toJson(saveOtherCostDTO), new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String s) {
                    Logger.d("应收添加其他费用(单个/批量通用) = " + s);
                    CommonWorkResult saveOtherCostResultDTO = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                    if (saveOtherCostResultDTO == null) {
                        ToasterUtils.show("网络访问失败");
                        return;
                    }
                    // The server's message is shown whatever the code. Only code "200" notifies
                    // listeners and closes; other codes keep the dialog open for another try.
                    ToasterUtils.show(saveOtherCostResultDTO.getMessage());
                    if ("200".equals(saveOtherCostResultDTO.getCode())) {
                        // The event carries the tag "other" and the target name
                        // LandRoomDecZdxxFzxqActivity, so subscribers can tell this refresh
                        // request apart from others.
                        EventBus.getDefault().post(new EventBusModel("other", "LandRoomDecZdxxFzxqActivity"));
                        dismiss();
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
        }else {
            ToasterUtils.show("最少添加一条");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_zdxx_fzxq_other;
    }
}
