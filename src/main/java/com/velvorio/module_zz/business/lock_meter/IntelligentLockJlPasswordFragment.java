/*
 * Shows a paged list of password records for one lock and offers two actions: a dynamic-password
 * dialog and granting lock access to a tenant. newInstance stores the arguments in fields and a
 * Bundle, and initView reads them back before initData wires the clicks, builds the adapter and
 * loads page 1. One loader, pwdLogListYd, serves the first load, pull-to-refresh, load-more and
 * EventBus reload events, and they all share the page counter and the list behind the adapter. A
 * row click records its position, which a later "delete" event uses to remove that row. lockBrand
 * 3 or 2 selects which set of endpoints is called.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LockJlRoomSelectListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.LockJlPasswordDtDialog;
import com.velvorio.module_all.dialog.LockJlRoomSelectDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.HousingTenantsVOModel;
import com.velvorio.module_zz.model.PwdListVO;
import com.velvorio.module_zz.model.PwdListVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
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

/**
 * Receives its own button clicks and the SmartRefreshLayout refresh and load-more callbacks, so
 * there are no separate listener objects.
 */
public class IntelligentLockJlPasswordFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * 1 and 7 each get their own permission codes, and any other value takes the default branch of
     * every switch.
     */
    private int businessType;
    /**
     * Sent as a query parameter to both the record-list and tenant-list requests, and passed on to
     * the dialogs and activities.
     */
    private String housingId;
    /**
     * When null or empty, the record request sends an empty roomId rather than leaving the
     * parameter out.
     */
    private String roomId;
    /**
     * Sent as a request parameter. When it is 1, the dynamic-password permission code changes for
     * business types other than 1. It is also passed to the grant activity as ascriptionType.
     */
    private int lockType;
    /**
     * Empty or null means the room has no tenant. That chooses the rent-before permission code and
     * title, and blocks the room grant path.
     */
    private String tenantsId;
    /**
     * 3 and 2 choose the endpoint pair. Any other value leaves the request URL empty.
     */
    private int lockBrand;
    /**
     * Compared against "房东" and "房间" to choose the title text and the grant branch in onClick.
     */
    private String msgResult;
    /**
     * 2 makes the grant button show a notice that access was already granted. A delete event sets
     * it back to 1.
     */
    private int door;
    /**
     * Only handed to LockJlPasswordDtDialog.
     */
    private String title;

    public IntelligentLockJlPasswordFragment() {
    }

    /**
     * Assigns all nine values without touching any view or request. initView calls it before
     * initData, so the first load already uses these values.
     */
    public void setListLandRoom(int businessType, String housingId, String roomId, int lockType, String tenantsId, int lockBrand, String msgResult, int door, String title) {
        this.businessType = businessType;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.tenantsId = tenantsId;
        this.lockBrand = lockBrand;
        this.msgResult = msgResult;
        this.door = door;
        this.title = title;
    }

    /**
     * The arguments are copied into fields and also kept in a Bundle, so they are restored if the
     * system recreates the fragment.
     */
    public static IntelligentLockJlPasswordFragment newInstance(int businessType, String housingId, String roomId, int lockType, String tenantsId, int lockBrand,String msgResult, int door, String title){
        IntelligentLockJlPasswordFragment fragment = new IntelligentLockJlPasswordFragment();
        fragment.setListLandRoom(businessType,housingId,roomId,lockType,tenantsId,lockBrand,msgResult,door,title);
        Bundle args = new Bundle();
        args.putInt("businessType", businessType);
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        args.putInt("lockType", lockType);
        args.putString("tenantsId", tenantsId);
        args.putInt("lockBrand", lockBrand);
        args.putString("msgResult", msgResult);
        args.putInt("door", door);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound once in initView. Every later method assumes they are set, so initData must run after
     * binding.
     */
    private RoundFrameLayout zqdtFl;
    private TextView zqdtTitleTv;
    private RoundTextView zqdtRt;
    private ImageView zqdtPasswordIv;
    private RoundFrameLayout cxFl;
    private TextView cxTitltTv;
    private RoundTextView cxRt;
    private ImageView cxPasswordIv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView passwordRv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_lock_jl_password;
    }

    @Override
    protected void initView() {
        zqdtFl = findViewById(R.id.zqdt_fl);
        zqdtTitleTv = findViewById(R.id.zqdt_title_tv);
        zqdtRt = findViewById(R.id.zqdt_rt);
        zqdtPasswordIv = findViewById(R.id.zqdt_password_iv);
        cxFl = findViewById(R.id.cx_fl);
        cxTitltTv = findViewById(R.id.cx_titlt_tv);
        cxRt = findViewById(R.id.cx_rt);
        cxPasswordIv = findViewById(R.id.cx_password_iv);
        ptrlList = findViewById(R.id.ptrl_list);
        passwordRv = findViewById(R.id.password_rv);
        // If arguments exist, their values overwrite the fields. A fragment built with the
        // no-argument constructor and then setListLandRoom keeps its directly set fields, because
        // getArguments returns null.
        Bundle args = getArguments();
        if (args != null) {
            setListLandRoom(args.getInt("businessType"), args.getString("housingId"), args.getString("roomId"),
                    args.getInt("lockType"), args.getString("tenantsId"), args.getInt("lockBrand"),
                    args.getString("msgResult"), args.getInt("door"), args.getString("title"));
        }
        // Must come after the view binding and the argument restore, because it registers
        // listeners on these views and sends the first request with the restored fields.
        initData();
        // The check avoids registering twice if initView runs again for the same instance.
        // EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events no longer reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because both branches touch the adapter or start a request that
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // getResult names the sending screen. A "delete" from the detail screen removes the row
        // last opened, and a "finish" from the grant screen reloads from page 1.
        if (eventBusModel.getResult().equals("IntelligentLockJlPasswordDetailActivity")){
            if (eventBusModel.getMsg().equals("delete") && posResult != -1){
                // Clearing door to 1 lets the grant button open the grant screen again instead of
                // the already-granted notice.
                door = 1;
                passwordAdapter.getData().remove(posResult);
                passwordAdapter.notifyItemRemoved(posResult);
                // Rebinds the rows after the removed one so their positions stay correct. For
                // example, with 5 rows, removing position 2 leaves 4, so rows from 2 onward are
                // rebound.
                passwordAdapter.notifyItemRangeChanged(posResult, passwordAdapter.getData().size());
            }
        }else if (eventBusModel.getResult().equals("IntelligentLockJlPasswordCxActivity")){
            if (eventBusModel.getMsg().equals("finish")){
                page = 1;
                pwdLogListYd();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Holds a permission code wrapped in pipes. The same string goes to checkPermission and,
        // on refusal, to the error dialog.
        String msg = "";
        switch (v.getId()) {
            case R.id.zqdt_fl: //租期动态密码
                // 按租前/租后、业务类型和锁类型选择所需权限
                if (!TextUtils.isEmpty(tenantsId)){
                    switch (businessType){
                        case 1: // 整租
                            msg = "|focus_housing_rent_after_password|";
                            break;
                        case 7: // 代理
                            msg = "|agent_housing_rent_after_password|";
                            break;
                        default: //合住
                            msg = "|joint_housing_rent_after_password|";
                            break;
                    }
                    // lockType 1 replaces the rent-specific code with a general password code for
                    // agent and default business types, while type 1 keeps its rent code. For
                    // example, type 3 with a tenant and lockType 1 ends as
                    // "|joint_housing_password|".
                    if (lockType == 1) {
                        switch (businessType){
                            case 1: // 整租
                                break;
                            case 7: // 代理
                                msg = "|agent_housing_password|";
                                break;
                            default: //合住
                                msg = "|joint_housing_password|";
                                break;
                        }
                    }
                }else {
                    switch (businessType){
                        case 1: // 整租
                            msg = "|focus_housing_rent_before_password|";
                            break;
                        case 7: // 代理
                            msg = "|agent_housing_rent_before_password|";
                            break;
                        default: //合住
                            msg = "|joint_housing_rent_before_password|";
                            break;
                    }
                    if (lockType == 1) {
                        switch (businessType){
                            case 1: // 整租
                                break;
                            case 7: // 代理
                                msg = "|agent_housing_password|";
                                break;
                            default: //合住
                                msg = "|joint_housing_password|";
                                break;
                        }
                    }
                }
                // Permission decides between the dynamic-password dialog, which receives the lock
                // and room context, and an error dialog naming the missing code.
                if (checkPermission(msg)) {
                    new LockJlPasswordDtDialog(proConText,businessType,housingId,roomId,lockBrand,lockType,title).show(getChildFragmentManager(), "LockJlPasswordDtDialog");
                } else {
                    new SetLockListErrorDialog(proConText,msg).show(getChildFragmentManager(), "SetLockListErrorDialog");
                }
                break;
            case R.id.cx_fl: //密码授权
                switch (businessType){
                    case 1:// 整租
                        msg = "|focus_housing_send_impower_lock|";
                        break;
                    case 7: // 代理
                        msg = "|agent_housing_send_impower_lock|";
                        break;
                    default://集中合住
                        msg = "|joint_housing_send_impower_lock|";
                        break;
                }
                if (checkPermission(msg)) {
                    // "房东" loads the tenant list for a selection dialog, and "房间" checks the
                    // granted flag and the tenant. Any other value does nothing once permission
                    // passes.
                    if (msgResult.equals("房东")) {
                        housingTenantsList();
                    } else if (msgResult.equals("房间")) {
                        if (door == 2) {
                            new TenantDialog(42, "你已授权,不可重复授权", "确定", "提示", Color.parseColor("#FF6767"))
                                    .show(getChildFragmentManager(), "TenantDialog");
                        } else {
                            if (!TextUtils.isEmpty(tenantsId)) {
                                // The grant screen receives lockType twice, once as ascriptionType
                                // and once as lockType. When it reports "finish", the list reloads
                                // through sentParsms.
                                startActivity(new Intent(proConText, IntelligentLockJlPasswordCxActivity.class)
                                        .putExtra("ascriptionType", lockType)
                                        .putExtra("businessType", businessType)
                                        .putExtra("housingId", housingId)
                                        .putExtra("lockBrand", lockBrand)
                                        .putExtra("lockType", lockType)
                                        .putExtra("roomId", roomId)
                                        .putExtra("tenantsId", tenantsId)
                                );
                            } else {
                                new TenantDialog(42, "该房间无租客不能授权开锁", "确定", "提示", Color.parseColor("#FF6767"))
                                        .show(getChildFragmentManager(), "TenantDialog");
                            }
                        }
                    }
                } else {
                    new SetLockListErrorDialog(proConText,msg).show(getChildFragmentManager(), "SetLockListErrorDialog");
                }

                break;
        }
    }


    /**
     * Built in initAdapter over pwdListVOS itself, so adding to or clearing that list and then
     * notifying the adapter is what changes the display.
     */
    private RBaseAdapter<PwdListVO> passwordAdapter = null;
    private List<PwdListVO> pwdListVOS = new ArrayList<>();
    /**
     * 1-based page number sent as pageNo, with 20 records per page. Refresh and the "finish" event
     * reset it to 1, and load-more raises it.
     */
    private int page = 1;
    /**
     * Stays -1 until a row is clicked, and a delete event is ignored while it is -1.
     */
    private int posResult = -1;

    /**
     * Clicks and refresh are wired before the first request, and the title is set right after it
     * is sent, using the restored msgResult and tenantsId.
     */
    private void initData() {
        setOnclickListeners(this, zqdtFl, cxFl);
        ptrlList.setOnRefreshLoadMoreListener(this);
        initAdapter();
        pwdLogListYd();

        // The landlord view shows a plain title. Otherwise the title says whether the room is
        // before or after renting, depending on tenantsId.
        if (msgResult.equals("房东")) {
            zqdtTitleTv.setText("动态密码");
        } else {
            if (!TextUtils.isEmpty(tenantsId)) {
                zqdtTitleTv.setText("租后动态密码");
            } else {
                zqdtTitleTv.setText("租前动态密码");
            }
        }
    }

    /**
     * Each row shows the user name, the phone and the validity period as start "至" end. Tapping a
     * row opens its detail screen by record id.
     */
    private void initAdapter() {
        passwordRv.setLayoutManager(new LinearLayoutManager(proConText));
        (passwordAdapter = new RBaseAdapter<PwdListVO>(R.layout.adapter_lock_jl_password_item, pwdListVOS) {
            @Override
            protected void convert(BaseViewHolder helper, PwdListVO dataDTO) {
                helper.setText(R.id.tv_user_name, dataDTO.getUserName());
                helper.setText(R.id.tv_send, dataDTO.getUserPhone());
                helper.setText(R.id.tv_password_time, dataDTO.getStartTime() + "至" + dataDTO.getEndTime());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is stored before the detail screen opens, so a "delete" event sent
                // back from that screen can remove this row.
                posResult = position;
                startActivity(new Intent(proConText, IntelligentLockJlPasswordDetailActivity.class)
                        .putExtra("id", passwordAdapter.getData().get(position).getId())
                        .putExtra("lockBrand", lockBrand)
                        .putExtra("businessType", businessType)

                );
            }
        });
        passwordRv.setAdapter(passwordAdapter);
    }

    /**
     * Loads one page of records for the current page value and merges it into pwdListVOS. The
     * shared progress dialog is shown in Before and removed in Finished.
     */
    private void pwdLogListYd() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        httpParams.put("pageNo", page);
        httpParams.put("pageSize", 20);
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }

        // lockBrand 3 uses the Yd list endpoint and 2 uses the Gj one.
        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.pwdLogListYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.pwdLogListGj();
        }

        HttpUtils.get(proConText, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both indicators are stopped, since this request may have been started by either
                // a refresh or a load-more.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the page that failed is asked for
                // again. Page 1 is never lowered.
                if (page > 1) page--;
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("密码记录 = " + result);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // A response that cannot be parsed only shows a toast. The indicators were already
                // stopped, and the list is left as it was.
                PwdListVOModel pwdListVOModel = GsonUtils.parseFromJson(result, PwdListVOModel.class);
                if (pwdListVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code only shows the server message. The list update below still runs,
                // and a missing data field adds no rows.
                if (!"200".equals(pwdListVOModel.getCode())) {
                    ToasterUtils.show(pwdListVOModel.getMessage());
                }
                // Page 1 replaces the list, and later pages are appended to it. For example, after
                // two loads of 20 rows, a third page adds rows 41 to 60.
                if (page == 1) pwdListVOS.clear();
                // Shown by the adapter whenever the list ends up empty, for example when page 1
                // returns no data.
                passwordAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (pwdListVOModel.getData() != null) {
                    pwdListVOS.addAll(pwdListVOModel.getData());
                }
                passwordAdapter.notifyDataSetChanged();
                // A page the server refused is asked for again by the next load-more.
                if (!"200".equals(pwdListVOModel.getCode()) && page > 1) page--;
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
     * Fetches the tenants the landlord can grant to, using the same lockBrand endpoint choice as
     * the record list. A parsed 200 response with at least one entry opens the selection dialog,
     * and an empty list shows the no-tenant notice.
     */
    private void housingTenantsList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.housingTenantsListYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.housingTenantsListGj();
        }
        HttpUtils.get(proConText, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取租客/房东下拉选择信息 = " + result);
                HousingTenantsVOModel vomodel = GsonUtils.parseFromJson(result, HousingTenantsVOModel.class);
                if (vomodel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(vomodel.getCode())) {
                    if (vomodel.getData() != null && vomodel.getData().size() > 0) {
                        // 显示房东下拉名称
                        new LockJlRoomSelectDialog(proConText,businessType, housingId, lockBrand,lockType, vomodel.getData(), new LockJlRoomSelectListener() {
                            @Override
                            public void endDialog() {
                                new TenantDialog(42, "该房间无租客不能授权开锁", "确定", "提示", Color.parseColor("#FF6767"))
                                        .show(getChildFragmentManager(), "CommitAllowingStateLoss");
                            }
                        }).show(getChildFragmentManager(), "LockJlRoomSelectDialog");
                    } else {
                        new TenantDialog(42, "该房间无租客不能授权开锁", "确定", "提示", Color.parseColor("#FF6767"))
                                .show(getChildFragmentManager(), "TenantDialog");
                    }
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only resets the page. The old rows are cleared when the response arrives, because page
        // is 1 then.
        page = 1;
        pwdLogListYd();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is increased before the request is sent. A failed load-more moves it
        // back, so the next attempt asks for the same page again.
        page++;
        // Uses the page value just raised, so the request asks for the next page and its rows are
        // appended.
        pwdLogListYd();
    }



}
