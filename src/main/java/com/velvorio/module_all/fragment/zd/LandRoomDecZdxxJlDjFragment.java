/*
 * Shows a room's deposit bills as a paged list and lets the user start collecting a deposit or
 * open a payment QR code for one. The room details come in through newInstance and are kept both
 * in a field and as JSON in the arguments bundle, so that initView can restore them after the
 * fragment is recreated. initView binds the views, registers with EventBus and calls initData,
 * which attaches the adapter and loads page one through earnestBill. Pull-to-refresh, load-more
 * and the two EventBus subscribers all drive earnestBill through the shared pageDj counter.
 * Adapter callbacks lead to earnestPayBefore, which opens a dialog and then the pipeline screen,
 * or to toQrCode, which opens PayCodeActivity.
 */
package com.velvorio.module_all.fragment.zd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.PayCodeActivity;
import com.velvorio.listeners.LandRoomDecZdxxParamsListener;
import com.velvorio.listeners.ZdxxDjTipDialogListener;
import com.velvorio.module_all.adapter.LandRoomDecZdxxDjAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.bean.QrCodeBean;
import com.velvorio.module_all.body.QrCodeBody;
import com.velvorio.module_all.dialog.ZdxxDjTipDialog;
import com.velvorio.module_all.event.QrCodeEvent;
import com.velvorio.module_qtg.business.room.bill_record.QtgTenantPipelineActivity;
import com.velvorio.module_zz.model.CommonEditorFinanceDTO;
import com.velvorio.module_zz.model.EarnestBillDTO;
import com.velvorio.module_zz.model.EarnestBillVO;
import com.velvorio.module_zz.model.EarnestBillVOmodel;
import com.velvorio.module_zz.model.EarnestPayVO;
import com.velvorio.module_zz.model.EarnestPayVomodel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IncomeTableVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 定金-订金
public class LandRoomDecZdxxJlDjFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener , LandRoomDecZdxxParamsListener,
        LandRoomDecZdxxDjAdapter.ZdxxDjActionListener  {

    /**
     * initData hides this income-bill layout and shows the deposit layout instead.
     */
    private SmartRefreshLayout ptrlList; // 收入账单刷新
    private RecyclerView yszdRv;
    private LandRoomDecZdxxDjAdapter decZdxxDjAdapter=null;
    private List<IncomeTableVO.DataDTO.PageInfoDTO> decZdxxFzList=new ArrayList<>();
    private TextView fzTipTv;

    // 定金订金
    private SmartRefreshLayout ptrlDjList;
    private RecyclerView djRv;
    /**
     * The adapter holds this same list, so earnestBill changes it in place and then notifies the
     * adapter.
     */
    private List<EarnestBillVO> decZdxxDjList=new ArrayList<>();
    /**
     * A 1-based page number sent with every query. Resetting it to 1 makes the next response
     * replace the list instead of extending it.
     */
    private int pageDj=1;
    /**
     * earnestBill reads the room id from here, so this must be set before the first query runs.
     */
    private DetailsBean.DataBean listDecModel=null;
    /**
     * The onSave callback opens the pipeline screen only while this equals 1, and the value is
     * also passed along as an extra.
     */
    private int isFinance=1;


    /**
     * The arguments bundle survives fragment recreation but this field does not, which is why the
     * JSON copy is kept. The copy is written only when arguments already exist.
     */
    public void setRoomDecData(DetailsBean.DataBean dataBean){
        listDecModel=dataBean;
        if (getArguments()!=null){
            getArguments().putString("roomDecData",new Gson().toJson(dataBean));
        }

    }
    public static LandRoomDecZdxxJlDjFragment newInstance(DetailsBean.DataBean dataBean){
        LandRoomDecZdxxJlDjFragment landRoomDecZdxxJlFragment =new LandRoomDecZdxxJlDjFragment();
        // The empty bundle is set first so that setRoomDecData finds arguments and stores the JSON
        // copy.
        landRoomDecZdxxJlFragment.setArguments(new Bundle());
        landRoomDecZdxxJlFragment.setRoomDecData(dataBean);
        return landRoomDecZdxxJlFragment;
    }


    @Override
    protected void initView() {
        fzTipTv=findViewById(R.id.fz_tip_tv);


        // 收入账单
        ptrlList=findViewById(R.id.ptrl_list);
        yszdRv=findViewById(R.id.yszd_rv);

        // 定金-订金
        ptrlDjList=findViewById(R.id.ptrl_dj_list);
        djRv=findViewById(R.id.dj_rv);
        // EventBus throws if an already registered subscriber registers again, and initView can
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The room details are restored from the JSON copy only when the field is empty, as
        // happens after the system recreates the fragment.
        if (listDecModel==null && getArguments()!=null && getArguments().getString("roomDecData")!=null){
            listDecModel=new Gson().fromJson(getArguments().getString("roomDecData"),DetailsBean.DataBean.class);
        }
        // initData triggers the first query, so it runs only after listDecModel has been restored.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView so that a destroyed fragment receives no
        // more events.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it touches the list and the adapter. It reloads page one
     * when the room ledger posts either of the two deposit labels as its ID, or when the pipeline
     * screen reports the earnestPay message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("LandRoomDecZdxxLsActivity")){
            if (eventBusModel.getID()!=null && !TextUtils.isEmpty(eventBusModel.getID())){
                 if (eventBusModel.getID().equals("定金") || eventBusModel.getID().equals("定金欠款")){
                     pageDj=1;
                     earnestBill();
                 }
            }
        }else if (eventBusModel.getResult().equals("TenantPipelineActivity") && eventBusModel.getMsg().equals("earnestPay")){ // 刷新定金收款
            pageDj=1;
            earnestBill();
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void initData() {
        setOnclickListeners(this,fzTipTv);

        // 显示定金订金数据
        djRv.setLayoutManager(new LinearLayoutManager(proConText));
        // The fragment is passed for both listener arguments, so adapter actions come back to
        // updateEarnestBeforeListener and toQrCode.
        decZdxxDjAdapter= new LandRoomDecZdxxDjAdapter(R.layout.adapter_land_room_dec_zdxx_dj_item,decZdxxDjList,"定金",this,this);
        djRv.setAdapter(decZdxxDjAdapter);
        earnestBill();


        ptrlList.setVisibility(View.GONE);
        ptrlDjList.setVisibility(View.VISIBLE);
        // The listener is attached after the first load has started, so refresh and load-more both
        // go through the same pageDj logic.
        ptrlDjList.setOnRefreshLoadMoreListener(this);

    }

    // 查询定金订金
    private void earnestBill() {
        // Builds the JSON body with a page size of 20 and the current pageDj. For example, a
        // refresh sends page 1 and replaces the list, and a load-more then sends page 2 and
        // appends to it.
        EarnestBillDTO model =new EarnestBillDTO();
        model.setCompanyId("");
        model.setPageNum(pageDj);
        model.setPageSize(20);
        model.setRoomId(listDecModel.getId());
        Logger.d("定金账单:listDecModel.getRoomId()  = "+listDecModel.getId());
        HttpUtils.post(proConText, HttpUrlW.earnestBill(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                ptrlDjList.finishRefresh();
                ptrlDjList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("定金账单  = "+result);
                // The indicators stop before parsing, so they also stop when the response is
                // rejected below.
                ptrlDjList.finishRefresh();
                ptrlDjList.finishLoadMore();
                EarnestBillVOmodel model= GsonUtils.parseFromJson(result,EarnestBillVOmodel.class);
                if (model==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The response code is compared as the string "200". Any other code shows the
                // server message and leaves the list unchanged.
                if (!"200".equals(model.getCode())){
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (pageDj==1){
                    decZdxxDjList.clear();
                }
                // The empty view appears while the list holds no rows.
                decZdxxDjAdapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
                decZdxxDjList.addAll(model.getData());
                decZdxxDjAdapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                // The progress dialog is skipped when the hosting activity is gone or finishing.
                if (getActivity()==null || getActivity().isFinishing()){
                    return;
                }
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zdxx_jl;
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) { // 定金账单刷新
        pageDj=1;
        earnestBill();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) { // 定金账单加载
        // Moves to the next page. For example, after page 2 has loaded, this requests page 3 and
        // its rows are appended.
        pageDj=pageDj+1;
        earnestBill();
    }

    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO item, int pos) {

    }

    @Override
    public void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO item, int pos, String payStatus) {

    }

    @Override
    public void updateEarnestBeforeListener(EarnestBillVO item, int pos) { // 定金收款
        // Without the bookkeeping permission the user only sees the authorization tip and no
        // request is sent.
        if (AuthUtils.isAuth(getActivity(),"|finance_button_bookkeeping|")){
            earnestPayBefore(item.getEarnestId(),item.getPayStatus());
        }else {
            ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
        }
    }

    // 定金收款获取默认数据接口
    private void earnestPayBefore(String earnId, int payStatus) {
        // Sends the earnest id as form parameters rather than a JSON body. The returned defaults
        // fill the dialog, together with the bill's payStatus.
        HttpParams params= HttpUtils.getHttpParams();
        params.put("earnestId",earnId);
        HttpUtils.post(proConText, HttpUrlW.earnestPayBefore(),params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("定金收款获取默认数据 = "+result);
                EarnestPayVomodel model=GsonUtils.parseFromJson(result,EarnestPayVomodel.class);
                if (model==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The dialog is shown through the child fragment manager, so it belongs to this
                // fragment.
                new ZdxxDjTipDialog(proConText, model.getData(), new ZdxxDjTipDialogListener() {
                    @Override
                    public void onSave(EarnestPayVO vo) { // 进入定金走账页面
                        CommonEditorFinanceDTO dto=new CommonEditorFinanceDTO();
                        // The business type comes from the room details, and the other fields come
                        // from the value confirmed in the dialog.
                        dto.setBusinessType(listDecModel.getHouse().getHouseInfo().getBusinessType());
                        dto.setHousingId(vo.getHousingId());
                        dto.setMoney(vo.getEarnestMoney());
                        dto.setPayStatus(3);
                        dto.setRoomId(vo.getRoomId());
                        dto.setSourceId(vo.getEarnestId());
                        dto.setSourceType(1);
                        if (isFinance==1){
                            startActivity(new Intent(proConText, QtgTenantPipelineActivity.class)
                                    .putExtra("CommonEditorFinanceDTO",dto)
                                    .putExtra("housingId",vo.getHousingId())
                                    .putExtra("roomId",vo.getRoomId())
                                    .putExtra("isFinance",isFinance)
                                    .putExtra("msg","定金账单"));
                        }
                    }
                },payStatus).show(getChildFragmentManager(),"ZdxxDjTipDialog");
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
     * Has no thread mode, so it runs on the thread that posted the event. A "refresh" event
     * reloads page one.
     */
    @Subscribe
    public void sentParsms(QrCodeEvent qrCodeEvent) {
        if (qrCodeEvent.getType().equals("refresh")){
            pageDj=1;
            earnestBill();
        }
    }

    @Override
    public void toQrCode(String id) {
        // Long.parseLong throws NumberFormatException for a non-numeric id before any request is
        // sent.
        QrCodeBody body=new QrCodeBody(Long.parseLong(id),2,"android");
        HttpUtils.post(getContext(), HttpUrlAll.qrCodePay(),new Gson().toJson(body),new HttpCallBack(){

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
               // Parsed with plain Gson, and the code is checked as the string "200" before the QR
               // URL is read.
               QrCodeBean mdoel=new Gson().fromJson(result,QrCodeBean.class);
               if (mdoel==null){
                   ToasterUtils.show("网络访问失败");
                   return;
               }
               if (!"200".equals(mdoel.getCode())){
                   ToasterUtils.show(mdoel.getMessage());
                   return;
               }
                // The returned QR code URL is handed to PayCodeActivity as the "url" extra.
                getContext().startActivity(new Intent(getContext(), PayCodeActivity.class).putExtra("url",mdoel.getData().getQrCodeUrl()));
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

}
