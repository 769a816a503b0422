/*
 * Shows the approval detail of a lease renewal: it loads the renewal record by id, fills paired
 * before/after text rows and a grid of contract images, and draws an approval-status block from an
 * ApprovalBusinessVO. newInstance stores its inputs both in fields and in the argument Bundle, and
 * initView reloads them from the Bundle when the fields are empty. initView then binds the views,
 * builds the image adapter, starts the detail request and draws the status. A successful response
 * stores dataDTO and calls initData, while "Approval" events on EventBus replace businessVO and
 * redraw only the status block.
 */
package com.velvorio.module_zz.approve.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecThzXyAModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批详情
 */
public class SpTenantXyInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Sent as the only query value of the detail request.
     */
    private String renewalId;
    private int businessType;
    /**
     * setInitView reads this without a null check, so it must be set through newInstance,
     * setRoomDecData or the arguments before initView runs.
     */
    private ApprovalBusinessVO businessVO = null;

    /**
     * Stays null until a response with code "200" arrives; initData does nothing while it is null,
     * and setTimeLong is only reached from inside that guard.
     */
    private LandRoomDecThzXyAModel.DataDTO dataDTO = null;

    // 租户姓名,入住时间,证件类型,证件号,起租时间,时间段,截至时间,付款方式,押金,租金,递增
    private TextView tvTenantName,tvCreateTime,tvCardType,tvCard,tvStartTime,tvTimeLong,tvTimeStop,tvPayType,
            tvYajin,tvPrice,tvDizeng,
            tvManager,tvCreate,tvTenantNameH,tvCreateTimeH,tvCardTypeH,tvCardH,tvStartTimeH,tvTimeLongH,tvTimeStopH,tvPayTypeH,
            tvYajinH,tvPriceH,tvDizengH,
            tvManagerH,tvCreateH;
    /**
     * Indicator views next to the two increase rows, hidden when the matching add type is 0.
     */
    private View tvDizengView,tvDizengHView;
    private RecyclerView xyRv;
    private TextView emptyTv;
    /**
     * Status block: spContentLl wraps the status line, and bhYyLl holds the reject reason.
     */
    private LinearLayout spContentLl,spStateLl,bhYyLl;
    private TextView spStateTitle,spStateContent,bhYyTitle,bhYyContent;
    /**
     * Sets fields only; these do not outlive the fragment instance, which is why newInstance also
     * writes the Bundle.
     */
    public void setRoomDecData( String renewalId,int businessType,ApprovalBusinessVO businessVO){
        this.renewalId=renewalId;
        this.businessType=businessType;
        this.businessVO=businessVO;
    }
    /**
     * Writes the same three values twice: into the fields for immediate use and into the arguments
     * so that a recreated fragment can restore them in initView.
     */
    public static SpTenantXyInfoFragment newInstance( String renewalId,int businessType,ApprovalBusinessVO businessVO) {

        SpTenantXyInfoFragment fragment = new SpTenantXyInfoFragment();
        fragment.setRoomDecData(renewalId, businessType,businessVO);
        Bundle args = new Bundle();
        args.putString("renewalId", renewalId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Only businessVO is checked; when it is null, all three values are reloaded from the keys
        // written by newInstance.
        if (businessVO == null && getArguments() != null) {
            setRoomDecData(getArguments().getString("renewalId"), getArguments().getInt("businessType"),
                    (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        tvTenantName =  findViewById(R.id.tv_tenant_name);
        tvCreateTime =  findViewById(R.id.tv_create_time);
        tvCardType =  findViewById(R.id.tv_card_type);
        tvCard =  findViewById(R.id.tv_card);
        tvStartTime =  findViewById(R.id.tv_start_time);
        tvTimeLong =  findViewById(R.id.tv_time_long);
        tvTimeStop =  findViewById(R.id.tv_time_stop);
        tvPayType =  findViewById(R.id.tv_pay_type);
        tvYajin =  findViewById(R.id.tv_yajin);
        tvPrice =  findViewById(R.id.tv_price);
        tvDizeng =  findViewById(R.id.tv_dizeng);
        tvDizengView =  findViewById(R.id.tv_dizeng_view);
        tvManager =  findViewById(R.id.tv_manager);
        tvCreate =  findViewById(R.id.tv_create);

        tvTenantNameH =  findViewById(R.id.tv_tenant_name_h);
        tvCreateTimeH =  findViewById(R.id.tv_create_time_h);
        tvCardTypeH =  findViewById(R.id.tv_card_type_h);
        tvCardH =  findViewById(R.id.tv_card_h);
        tvStartTimeH =  findViewById(R.id.tv_start_time_h);
        tvTimeLongH =  findViewById(R.id.tv_time_long_h);
        tvTimeStopH =  findViewById(R.id.tv_time_stop_h);
        tvPayTypeH =  findViewById(R.id.tv_pay_type_h);
        tvYajinH =  findViewById(R.id.tv_yajin_h);
        tvPriceH =  findViewById(R.id.tv_price_h);
        tvDizengH =  findViewById(R.id.tv_dizeng_h);
        tvDizengHView =  findViewById(R.id.tv_dizeng_h_view);
        tvManagerH =  findViewById(R.id.tv_manager_h);
        tvCreateH =  findViewById(R.id.tv_create_h);

        xyRv =  findViewById(R.id.xy_rv);
        emptyTv =  findViewById(R.id.empty_tv);

        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);

        setOnclickListeners( this,tvDizeng,tvDizengH);
        // The adapter must exist before the response arrives, because initData hands the image
        // list to adapterTfSdq.
        initAdapter();
        getRenewalDetails();
        // Independent of the request: the status block uses only businessVO, so it is drawn at
        // once while the detail is still loading.
        setInitView();

        // 注册EventBus
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Status 1 shows the approver and audit time in blue; status 2 shows the rejecter, time and
     * reason in red. Any other status shows a red "previously rejected" line with the reason only
     * when a reject remark exists, otherwise it hides both sections. Example: status 0 with remark
     * "x" shows bhYyLl and hides spStateTitle.
     */
    private void setInitView(){
         //1审核通过，2驳回
        if (businessVO.getStatus()==1){
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【"+businessVO.getRealAuditName()+"，"+businessVO.getAuditTime()+"】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        }else if (businessVO.getStatus()==2){
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【"+businessVO.getRejectName()+"，"+businessVO.getRejectTime()+"】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(businessVO.getRejectRemark());
        }else{
            if (!TextUtils.isEmpty(businessVO.getRejectRemark())){
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 "+businessVO.getRejectName()+"，"+businessVO.getRejectTime());
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(businessVO.getRejectRemark());
            }else{
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs with the guarded register in initView so the bus keeps no reference to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    // 接收流程改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if(model.getResult().equals("Approval")){
            if (!model.getMsg().equals("删除")){
                businessVO = model.getBusinessVO();
                setInitView();
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Plain views show the pre-renewal values (the getBefore... getters) and the views ending in H
     * show the current ones; name, ID type and ID number have no before value, so both sides show
     * the same text. Money is rounded by ConvertUtil.roundOne with 2 as its second argument and
     * suffixed with "元".
     */
    private void initData() {
        if (dataDTO != null) {

            // 租户姓名,入住时间,证件类型,证件号,起租时间,时间段,截至时间,付款方式,押金,租金,递增
            tvTenantName.setText(dataDTO.getTenantsName());
            tvTenantNameH.setText(dataDTO.getTenantsName());
            tvCreateTime.setText(dataDTO.getBeforeEntryTime());
            tvCreateTimeH.setText(dataDTO.getEntryTime());
            tvCardType.setText(dataDTO.getIdTypeStr());
            tvCardTypeH.setText(dataDTO.getIdTypeStr());
            tvCard.setText(dataDTO.getIdCard());
            tvCardH.setText(dataDTO.getIdCard());
            tvStartTime.setText(dataDTO.getBeforeLeaseStarttime());
            tvStartTimeH.setText(dataDTO.getLeaseStarttime());
            tvTimeLong.setText(setTimeLong("续后"));
            tvTimeLongH.setText(setTimeLong("续前"));
            tvTimeStop.setText(dataDTO.getBeforeLeaseEndtime());
            tvTimeStopH.setText(dataDTO.getLeaseEndtime());
            tvPayType.setText(dataDTO.getBeforePaymentMethodStr());
            tvPayTypeH.setText(dataDTO.getPaymentMethodStr());
            tvYajin.setText(ConvertUtil.roundOne(dataDTO.getBeforeDepositMoney(),2)+"元");
            tvYajinH.setText(ConvertUtil.roundOne(dataDTO.getDepositMoney(),2)+"元");
            tvPrice.setText(ConvertUtil.roundOne(dataDTO.getBeforeLeasePrice(),2)+"元");
            tvPriceH.setText(ConvertUtil.roundOne(dataDTO.getLeasePrice(),2)+"元");
            // Type 0 only darkens the text and hides the indicator; nothing here restores them for
            // other types, so the layout defaults apply then.
            if (dataDTO.getBeforeAddType()==0){
                tvDizeng.setTextColor(Color.parseColor("#00332C"));
                tvDizengView.setVisibility(View.GONE);
            }
            tvDizeng.setText(dataDTO.getBeforeAddTypeStr());
            if (dataDTO.getAddType()==0){
                tvDizengH.setTextColor(Color.parseColor("#00332C"));
                tvDizengHView.setVisibility(View.GONE);
            }
            tvDizengH.setText(dataDTO.getAddTypeStr());

            // A null name leaves the layout's default text in place instead of setting null.
            if (dataDTO.getBeforeSalesmanName()!=null){
                tvManager.setText(dataDTO.getBeforeSalesmanName());
            }
            if (dataDTO.getBeforeCreaterName()!=null){
                tvCreate.setText(dataDTO.getBeforeCreaterName());
            }

            if (dataDTO.getSalesmanName()!=null){
                tvManagerH.setText(dataDTO.getSalesmanName());
            }
            if (dataDTO.getCreaterName()!=null){
                tvCreateH.setText(dataDTO.getCreaterName());
            }
            // Each picture path becomes a LocalMedia carrying its index and a fixed "image/jpeg"
            // type, which the click handler checks before opening a preview. A null or empty list
            // hides the grid and shows emptyTv instead.
            if (dataDTO.getRenewalPic() != null && dataDTO.getRenewalPic().size() > 0) {
                List<LocalMedia> imgDatas = new ArrayList<>();
                for (int i = 0; i < dataDTO.getRenewalPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i); //位置
                    localMedia.setPath(dataDTO.getRenewalPic().get(i)); //路径
                    localMedia.setMimeType("image/jpeg"); //图片格式
                    imgDatas.add(localMedia);
                }
                adapterTfSdq.setData(imgDatas);
                xyRv.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
            } else {
                xyRv.setVisibility(View.GONE);
                emptyTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * "续前" selects the current limits; any other string selects the before limits. Parts with a
     * value of 0 are skipped, so year 1, month 0, day 15 gives "1年15天" and all zeros give an empty
     * string.
     */
    private String setTimeLong(String msg){
        String timeStr = "";
        if (msg.equals("续前")){
            if (dataDTO.getLimitYear()>0){
                timeStr=dataDTO.getLimitYear()+"年";
            }
            if (dataDTO.getLimitMonth()>0){
                timeStr=timeStr+dataDTO.getLimitMonth()+"月";
            }
            if (dataDTO.getLimitDay()>0){
                timeStr=timeStr+dataDTO.getLimitDay()+"天";
            }
        }else{
            if (dataDTO.getBeforeLimitYear()>0){
                timeStr=dataDTO.getBeforeLimitYear()+"年";
            }
            if (dataDTO.getBeforeLimitMonth()>0){
                timeStr=timeStr+dataDTO.getBeforeLimitMonth()+"月";
            }
            if (dataDTO.getBeforeLimitDay()>0){
                timeStr=timeStr+dataDTO.getBeforeLimitDay()+"天";
            }
        }
        return timeStr;

    }

    private GridImageUpdateOneAdapter adapterTfSdq;

    /**
     * Starts with an empty list that initData replaces, laid out in a four-column grid.
     */
    private void initAdapter() {
        List<LocalMedia> list = new ArrayList<>();
        adapterTfSdq = new GridImageUpdateOneAdapter(list, proConText, R.layout.gv_filter_image);
        xyRv.setAdapter(adapterTfSdq);
        GridLayoutManager layoutManager = new GridLayoutManager(proConText, 4);
        xyRv.setLayoutManager(layoutManager); //配置布局管理器
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener); //添加监听
    }

    // 图片点击事件
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemTfSdqClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
            // Previews the whole list opened at the tapped index, not just the tapped item.
            List<LocalMedia> mData = adapterTfSdq.getData();
            if (mData.size() > 0) { //当前有图片
                if (PictureMimeType.getMimeType(mData.get(position).getMimeType()) == 1) { //1为图片类型
                    //预览图片
                    MdUtils.getInstance().openPreviewPhoto(proConText,position,mData);
                }
            }
        }
    };

    //====================================接口调用===========================================
    /**
     * 获取续约详情
     */
    private void getRenewalDetails() {
        // GET request with renewalId; Before and Finished show and remove the progress dialog
        // around it.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("renewalId", renewalId);
        HttpUtils.get(proConText, HttpUrlW.getRenewalDetails(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }
            @Override
            public void OnSucceess(String result) {
                Logger.d("续约详情 = " + result);
                LandRoomDecThzXyAModel model =
                        GsonUtils.parseFromJson(result, LandRoomDecThzXyAModel.class);
                if (model != null) {
                    // The code is compared as the string "200"; any other code shows the server's
                    // message and leaves dataDTO unchanged.
                    if ("200".equals(model.getCode())) {
                        dataDTO=model.getData();
                        initData();
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                } else {
                    // A response that GsonUtils cannot parse into the model ends here.
                    ToasterUtils.show("网络访问失败");
                }
            }
            @Override
            public void Finished() {
                removeProgressDialog();
            }
            @Override
            public void OnFailed() {
                // Transport failures only show a toast; the screen keeps its empty rows.
                ToasterUtils.show("网络连接出错");
            }
        });
    }

    /**
     * Layout that holds every view id looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_xy_info;
    }

}
