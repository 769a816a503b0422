/*
 * Shows the electronic contracts of one house as a paged list that supports pull-to-refresh and
 * load-more, and opens existing contracts or starts signing a new one. The list comes from
 * getData, which reads pageNum and also parses the house JSON into detail. The bottom bar sends a
 * pre-check request whose response code picks a dialog, a toast or direct signing. A contract
 * dialog can call confirmClickListener, which stores the chosen id and re-enters eContractSign.
 * Tapping a list item fetches the seal use type first and then routes by contract nature, and a
 * type 1 event bus message removes a contract from the list.
 */
package com.velvorio.module_all.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.module_all.adapter.LandlordDetailEContractAdapter;
import com.velvorio.module_all.bean.HouseDetailsBean;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.event.LandlordContractEvent;
import com.velvorio.module_all.listeners.LandlordDetailEContractFragmentController;
import com.velvorio.module_zz.business.landlord.lord_hetong.EContractActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverCheckActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CheckContractDTO;
import com.velvorio.module_zz.model.ContractPhoneFddVO;
import com.velvorio.module_zz.model.ContractPhoneFddVOListModel;
import com.velvorio.module_zz.model.SealUseTypeVO;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.net.callback.EventBusUtil;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MBUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WxUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the list controller through getData, as the refresh and load-more listener, and as the
 * ETenantContractListener that ETenantContractDialog calls back with a chosen contract id.
 */
public class LandlordDetailEContractFragment extends BaseFragment implements LandlordDetailEContractFragmentController, OnRefreshLoadMoreListener, ETenantContractListener {
    private RecyclerView rvList;
    private SmartRefreshLayout ptrlList;

    private LandlordDetailEContractAdapter adapter;
    //合同id
    private String contractIdResult = "";
    private String housingId;
    private int businessType;
    /**
     * Page numbers start at 1. Refresh and resume reset it to 1, load-more increments it, and page
     * 1 replaces the list instead of appending.
     */
    private int pageNum = 1;
    /**
     * The adapter holds this same list, so getData changes it in place and then notifies the
     * adapter instead of handing over a new list.
     */
    private final List<ContractPhoneFddVO> contractPhoneFddVOList = new ArrayList<>();
    /**
     * Stays null until getLandlord parses houseData. The no-argument getDefaultTemplate and
     * eContractSign dereference it without a check, so they rely on getData having run first, as
     * onResume does.
     */
    private HouseDetailsBean.DataBean detail;
    private String houseData;
    private RelativeLayout relBottom;
    /**
     * Chooses the screen that signing opens: 1 opens EContractActivity and 2 opens
     * ETenantContractNewOneActivity. Both the pre-check response and the WxUtils lookup overwrite
     * it, and the last one to write it is used by whichever signing path runs next.
     */
    private int sealUseType = 1;

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setHouseData(String houseData) {
        this.houseData = houseData;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * The house id, business type and house JSON are set through setters and also stored as
     * fragment arguments, so they are restored if the system recreates the fragment.
     */
    public static LandlordDetailEContractFragment newInstance(String housingId, int businessType, String houseData) {
        LandlordDetailEContractFragment landlordDetailEContractFragment = new LandlordDetailEContractFragment();
        landlordDetailEContractFragment.setHousingId(housingId);
        landlordDetailEContractFragment.setBusinessType(businessType);
        landlordDetailEContractFragment.setHouseData(houseData);
        Bundle args = new Bundle();
        args.putString("housingId", housingId);
        args.putInt("businessType", businessType);
        args.putString("houseData", houseData);
        landlordDetailEContractFragment.setArguments(args);
        return landlordDetailEContractFragment;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // When newInstance built the fragment, the setters already filled houseData, so the
        // arguments are skipped. After the system recreates the fragment the fields are empty and
        // are read back from the arguments.
        if (args != null && houseData == null) {
            housingId = args.getString("housingId");
            businessType = args.getInt("businessType");
            houseData = args.getString("houseData");
        }
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        relBottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        ptrlList.setOnRefreshLoadMoreListener(this);
        // Pairs with the unregister in onDestroy, so onContractChanged only receives events
        // between these two calls.
        EventBusUtil.eventBusRegister(this);
        relBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when isFastClick reports a rapid repeat tap, so one tap sends at
                // most one pre-check request.
                if (new MBUtils().isFastClick())
                    return;
                getDefaultTemplate();
            }
        });
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycler_rv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads on returning from a contract screen; pageNum
        // is reset here, so the list is reloaded from the first page.
        pageNum = 1;
        getData();
    }

    /**
     * Builds the pre-check body from detail and always sends contractType 1, then acts on the
     * response code in OnSucceess.
     */
    private void getDefaultTemplate() {

        CheckContractDTO checkContractDTO = new CheckContractDTO();
        checkContractDTO.setHousingId(detail.getId());
        checkContractDTO.setStoreId(detail.getHouseInfo().getStoreId());
        checkContractDTO.setHouseType(detail.getHouseInfo().getHouseTypeId());
        checkContractDTO.setBusinessType(detail.getHouseInfo().getBusinessType());
        checkContractDTO.setContractType(1);
        String url = HttpUrl.beforeAuditLandlordEleContract();
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                LoggerUtil.d(string);
                // A null parse result shows a toast and stops here, so nothing below has to
                // null-check the model itself.
                TenantEleContractModel tenantEleContractModel = GsonUtils.parseFromJson(string, TenantEleContractModel.class);
                if (tenantEleContractModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The seal type is updated before the code branches, so the code 200 path signs
                // with the server's value. When data or contracttype is missing, the previous
                // value is kept.
                if (tenantEleContractModel.getData() != null && tenantEleContractModel.getData().getContracttype() != null)
                    sealUseType = tenantEleContractModel.getData().getContracttype();
                // Each known code opens its own dialog, toast or signing path, and any other code
                // does nothing. Codes 70004 and 70005 hand the returned contract id to
                // ETenantContractDialog with this fragment as its listener, so confirming there
                // continues in confirmClickListener.
                if ("70008".equals(tenantEleContractModel.getCode())) {
                    TenantDialog tenantDialog = new TenantDialog(11);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                } else if ("70009".equals(tenantEleContractModel.getCode())) {
                    TenantDialog tenantDialog = new TenantDialog(12);
                    tenantDialog.show(getChildFragmentManager(), "TenantDialog");
                } else if ("70004".equals(tenantEleContractModel.getCode())) {
                    ETenantContractDialog manageDialog = new ETenantContractDialog(getActivity(),
                            detail.getHouseInfo().getBusinessType(), 17,
                            tenantEleContractModel.getData().getContractId(), LandlordDetailEContractFragment.this);
                    manageDialog.show(getChildFragmentManager(), "ETenantContractDialog");
                } else if ("70005".equals(tenantEleContractModel.getCode())) {
                    ETenantContractDialog manageDialog = new ETenantContractDialog(getActivity(),
                            detail.getHouseInfo().getBusinessType(), 18,
                            tenantEleContractModel.getData().getContractId(), LandlordDetailEContractFragment.this);
                    manageDialog.show(getChildFragmentManager(), "ETenantContractDialog");
                } else if ("70011".equals(tenantEleContractModel.getCode())) {
                    TipNewDialog tipNewDialog = new TipNewDialog(getActivity(), "电子合同");
                    tipNewDialog.show(getChildFragmentManager(), "TipNewDialog");
                } else if ("300".equals(tenantEleContractModel.getCode())) {
                    ToasterUtils.show(tenantEleContractModel.getMessage());
                } else if ("200".equals(tenantEleContractModel.getCode())) {
                    // Clears any id left over from an earlier dialog choice, so eContractSign
                    // takes the new-contract path.
                    contractIdResult = "";
                    eContractSign();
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
        };

        // The DTO is serialized with Gson and posted as the JSON body. Before and Finished show
        // and hide the progress dialog around the request.
        HttpUtils.post(getActivity(), url, new Gson().toJson(checkContractDTO), httpCallBack);
    }

    // sealUseType 1 opens EContractActivity, 2 opens ETenantContractNewOneActivity
    public void eContractSign() {
        // A sealUseType other than 1 or 2 starts no activity.
        if (sealUseType == 1) {
            Intent intent = new Intent(getActivity(), EContractActivity.class);
            intent.putExtra("houseType", detail.getHouseInfo().getHouseTypeId());
            intent.putExtra("storeId", detail.getHouseInfo().getStoreId());
            intent.putExtra("businessType", detail.getHouseInfo().getBusinessType());
            intent.putExtra("contractType", 1);
            intent.putExtra("type", 2);
            intent.putExtra("housingId", detail.getId());
            // The contractId extra is added only when a dialog supplied an id. Otherwise
            // EContractActivity receives only the house fields.
            if (!TextUtils.isEmpty(contractIdResult)) {
                intent.putExtra("contractId", contractIdResult);
            }
            startActivity(intent);
        } else if (sealUseType == 2) {
            // With a chosen contract id, the detail screen opens contractIdResult.
            if(!TextUtils.isEmpty(contractIdResult)){
                Intent intent = new Intent(getActivity(), ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "合同详情");
                intent.putExtra("contractType", 1);
                intent.putExtra("businessType", detail.getHouseInfo().getBusinessType());
                intent.putExtra("contractId", contractIdResult);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "签署合同");
                intent.putExtra("houseType", detail.getHouseInfo().getHouseTypeId());
                intent.putExtra("storeId", detail.getHouseInfo().getStoreId());
                intent.putExtra("businessType", detail.getHouseInfo().getBusinessType());
                intent.putExtra("contractType", 1);
                intent.putExtra("type", 2);
                intent.putExtra("housingId", detail.getId());
                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void onContractChanged(LandlordContractEvent landlordContractEvent) {
        // Events of other types are ignored. Only the first item with a matching id is removed,
        // and the loop then stops, which also keeps the index valid after the removal.
        if (landlordContractEvent.getType() == 1) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getId().equals(landlordContractEvent.getContractId())) {
                    adapter.getData().remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtil.eventBusUnRegister(this);
        super.onDestroy();
    }

    private void initAdapter() {
        // The adapter's item callback checks the agent_look_contract permission before opening
        // anything. Without it, a toast is shown and the item is not opened.
        rvList.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new LandlordDetailEContractAdapter(R.layout.adapte_landlord_detail_e_contract,
                contractPhoneFddVOList, (position, contractPhoneFddVO) -> {
            if (!checkPermission("|agent_look_contract|")) {
                ToasterUtils.show("无操作权限，请联系管理员");
                return;
            }
            getDefaultTemplate(contractPhoneFddVO);
        });
        rvList.setAdapter(adapter);
    }

    /**
     * Item taps come here instead of the pre-check. The seal use type is fetched from WxUtils and
     * stored in the shared field before the item is opened.
     */
    private void getDefaultTemplate(final ContractPhoneFddVO contractPhoneFddVO) {
        WxUtils.getInstance().getDefaultTemplate(getActivity(), new ResultCallback<SealUseTypeVO.DataDTO>(getActivity()) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO result) {
                sealUseType = result.getSealUseType();
                eContractSign(contractPhoneFddVO);
            }
        });
    }

    // Delivery notes (contractNature 5) open the delivery check; other contracts follow sealUseType
    public void eContractSign(final ContractPhoneFddVO contractPhoneFddVO) {
        // Only contractNature 5 goes to the delivery check. Every other nature is routed by
        // sealUseType, using fields from the list item rather than from detail.
        if (contractPhoneFddVO.getContractNature() == 5) {
            //交割单时
            if (detail == null) {
                // detail is needed for the fallback title, so when it is null houseData is parsed
                // first, and getLandlord then opens the delivery check itself.
                getLandlord(false, contractPhoneFddVO);
            } else
                setJgdQs(contractPhoneFddVO);
        } else {
            if (sealUseType == 1) {
                // The store, lease type, contract type and house id all come from the tapped item,
                // and the item is also passed whole.
                Intent intent = new Intent(proConText, EContractActivity.class);
                intent.putExtra("storeId", contractPhoneFddVO.getStore());
                intent.putExtra("businessType", contractPhoneFddVO.getLeasetype());
                intent.putExtra("contractType", contractPhoneFddVO.getContracttype());
                intent.putExtra("type", 2);
                intent.putExtra("housingId", contractPhoneFddVO.getHouseid());
                intent.putExtra("contractId", contractPhoneFddVO.getId());
                intent.putExtra("contractPhoneFddVO", contractPhoneFddVO);
                startActivity(intent);
            } else if (sealUseType == 2) {
                Intent intent = new Intent(getContext(), ETenantContractNewOneActivity.class);
                intent.putExtra("contractType", 1);
                intent.putExtra("pos", "合同详情");
                intent.putExtra("businessType", contractPhoneFddVO.getLeasetype());
                intent.putExtra("contractId", contractPhoneFddVO.getId());
                startActivity(intent);
            }
        }

    }

    /**
     * With init true it only refreshes detail, which is how getData calls it. With false it also
     * opens the delivery check for the given item. A null houseData makes Gson return null, so
     * detail stays null.
     */
    private void getLandlord(final boolean init, final ContractPhoneFddVO contractPhoneFddVO) {
        detail = new Gson().fromJson(houseData, HouseDetailsBean.DataBean.class);
        if (!init)
            setJgdQs(contractPhoneFddVO);
    }

    /**
     * Opens the delivery check for one item. The title is the item's address, or the address built
     * from detail when that is empty.
     */
    private void setJgdQs(final ContractPhoneFddVO contractPhoneFddVOTemp) {
        Intent intent = new Intent(getContext(), EcontractDeliverCheckActivity.class);
        intent.putExtra("housingId", contractPhoneFddVOTemp.getHouseid());
        intent.putExtra("roomId", contractPhoneFddVOTemp.getRoomid());
        intent.putExtra("storeId", contractPhoneFddVOTemp.getStore());
        intent.putExtra("deliveryId", contractPhoneFddVOTemp.getId());
        intent.putExtra("title", TextUtils.isEmpty(contractPhoneFddVOTemp.getAddr()) ? getTitleResult(detail) : contractPhoneFddVOTemp.getAddr());
        intent.putExtra("businessType", contractPhoneFddVOTemp.getLeasetype());

        // The signed flag is 1 only when the item has an id and issign is 1. Every other case
        // sends 0.
        if (contractPhoneFddVOTemp.getId() != null && contractPhoneFddVOTemp.getIssign() == 1)
            //是否已签
            intent.putExtra("signed", 1);
        else
            intent.putExtra("signed", 0);
        getContext().startActivity(intent);
    }


    /**
     * Joins the non-empty house parts, each followed by its unit word. For example,
     * propertyAddress "P", building "3", unitName "2" and doorNumber "501" give "P3幢2单元501号".
     * Without houseInfo, property is used, and a null bean gives "".
     */
    private String getTitleResult(HouseDetailsBean.DataBean houseInfoData) {
        String address = "";
        if (houseInfoData != null) {
            if (houseInfoData.getHouseInfo() != null) {
                if (!TextUtils.isEmpty(houseInfoData.getHouseInfo().getPropertyAddress()))
                    address += houseInfoData.getHouseInfo().getPropertyAddress();
                if (!TextUtils.isEmpty(houseInfoData.getHouseInfo().getBuilding()))

                    address += houseInfoData.getHouseInfo().getBuilding() + "幢";
                if (!TextUtils.isEmpty(houseInfoData.getHouseInfo().getUnitName()))
                    address += houseInfoData.getHouseInfo().getUnitName() + "单元";
                if (!TextUtils.isEmpty(houseInfoData.getHouseInfo().getDoorNumber()))
                    address += houseInfoData.getHouseInfo().getDoorNumber() + "号";
            } else if (houseInfoData.getProperty() != null) {
                address += houseInfoData.getProperty();
            }
        }
        return address;
    }

    @Override
    public void getData() {
        // Requests one page of 20 contracts. The house id is sent both as housingId and as
        // tenantsid, with userType 1.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", housingId);
        httpParams.put("businessType", businessType);
        httpParams.put("tenantsid", housingId);
        httpParams.put("userType", 1);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        HttpUtils.get(proConText, HttpUrl.getEleList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                LoggerUtil.d(string);
                // The refresh and load-more animations are stopped on both success and failure, so
                // the layout never stays in a loading state.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ContractPhoneFddVOListModel contractPhoneFddVOListModel = GsonUtils.parseFromJson(string, ContractPhoneFddVOListModel.class);
                if (contractPhoneFddVOListModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(contractPhoneFddVOListModel.getCode())) {
                    List<ContractPhoneFddVO> list = contractPhoneFddVOListModel.getData();
                    // A missing data field is treated as an empty page, so page 1 still clears the
                    // list and the empty view can show.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    LoggerUtil.d("合同=====" + list.size());
                    // Page 1 replaces the list, while later pages are appended. For example,
                    // pageNum 2 adds up to 20 items after the first 20.
                    if (pageNum == 1) {
                        contractPhoneFddVOList.clear();
                    }
                    adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                    contractPhoneFddVOList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToasterUtils.show(contractPhoneFddVOListModel.getMessage());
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
        // Runs right after the request is sent rather than in its callback, and parses houseData
        // synchronously. detail is therefore set even when the request fails.
        getLandlord(true, null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so getData fetches the next page and appends it.
        pageNum++;
        getData();
    }

    @Override
    public void confirmClickListener(String contractId) {
        contractIdResult = contractId;
        eContractSign();
    }
}
