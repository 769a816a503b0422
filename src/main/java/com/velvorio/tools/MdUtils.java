/*
 * Bundles app-wide helpers that screens reach either through a lazily created shared instance or
 * through static methods. getInstance refills the public static list of '|'-wrapped clue
 * permission keys on every call, so that list is shared state that is reset each time. Approval
 * records are routed to a detail screen chosen by their numeric type, with the record and its
 * display strings passed as Intent extras. Permission checks read the stored "authList",
 * "menuList" and "userType" preference strings on each call instead of caching them. The remaining
 * helpers launch photo preview, detect unfinished uploads, request report and security settings
 * over HTTP, and adjust view and input state.
 */
package com.velvorio.tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.activity.LookPhotoAcitivity;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantCheckOutlApprovalActivity;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantNewHouseApprovalActivity;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantRenewalApprovalActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantCheckOutApprovelActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDeliverApprovelActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDepositApprovelActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDiscountApprovelActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantNewRoomApprovelActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantRenewalApprovelActivity;
import com.velvorio.module_zz.approve.activity.LordTenantCheckOutlApprovalActivity;
import com.velvorio.module_zz.approve.activity.LordTenantNewHouseApprovalActivity;
import com.velvorio.module_zz.approve.activity.LordTenantRenewalApprovalActivity;
import com.velvorio.module_zz.approve.activity.SpTenantCheckOutApprovelActivity;
import com.velvorio.module_zz.approve.activity.SpTenantDeliverApprovelActivity;
import com.velvorio.module_zz.approve.activity.SpTenantDepositApprovelActivity;
import com.velvorio.module_zz.approve.activity.SpTenantDiscountApprovelActivity;
import com.velvorio.module_zz.approve.activity.SpTenantNewRoomApprovelActivity;
import com.velvorio.module_zz.approve.activity.SpTenantRenewalApprovelActivity;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.PropertyPeripheryVO;
import com.velvorio.module_zz.model.SecurityConfig;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MdUtils {
    /**
     * Holds the ten clue permission keys, each wrapped in '|' characters. Because getInstance
     * clears and refills the list, anything another class adds is dropped at the next getInstance
     * call.
     */
    public static  List<String> authClueList = new ArrayList<>();
    private static MdUtils instans;
    /**
     * Creation is checked twice, outside and inside the class lock, so only one instance is built
     * when threads race. initData still runs on every call after the lock, so the list is rebuilt
     * each time.
     */
    public static MdUtils getInstance(){
        if (instans == null) {
            synchronized (MdUtils.class) {
                if (instans == null) {
                    instans = new MdUtils();
                }
            }
        }
        initData();
        return instans;
    }
    private static void initData() {
        // Clearing first keeps repeated refills from stacking duplicates, so the list always ends
        // with exactly these ten entries in this order.
        authClueList.clear();
        authClueList.add("|clues_select_page|");            //页面查看权限
        authClueList.add("|clues_select_all_data|");        //是否可查看所有人的数据
        authClueList.add("|clues_export|");                //导出权限
        authClueList.add("|clues_type_conversion|");       //线索转化权限
        authClueList.add("|clues_pic_update_delete|");      // 图片上传，删除权限
        authClueList.add("|clues_batch_update_saleman|");   // 批量转移权限
        authClueList.add("|clues_confing_set|");    // 设置权限
        authClueList.add("|clues_update_housing|");       //修改房源权限
        authClueList.add("|clues_delete_voide|");            //线索删除权限
        authClueList.add("|clues_delete_housing|");      //线索删除房源权限
    }

    /**
     * Annotation type used only as a namespace: its fields are implicitly public static final
     * Strings. Their Chinese identifiers label menu entries and their values are the key strings,
     * so changing a value changes the key for every user of that constant.
     */
    public @interface MenuIconType {
        String 业务 = "business_page";
        String 统计 = "menu_total";
        String 线索 = "clues_page";
        String 安逸租 = "mediator_manage";
        String 合租 = "joint_manage";
        String 整租 = "whole_manage";
        String 客源线索 = "customers_manage";
        String 收房线索 = "reserve_housing";
        String 在线投诉 = "online_complaints";
        /** 在线反馈 */
        String 在线反馈 = "online_feedback_toc";
        String 在线表扬 = "online_praise";
        String 审批 = "approval_page";
        String 商业 = "business_manage";
        String 运营统计 = "operating_statistics";
        String 业绩报表 = "performance_report";
        String 财务 = "financ_page";
        String 流水账 = "flowing_account";
        String 财务报表 = "financial_report";
        String 维修 = "maintain_order";
        //设置菜单
        String 设置 = "set_page";
        /** 支付设置*/
        String 支付设置 = "pay_set_page";
        String 居间服务 = "order_payment";
        /** 电子合同*/
        String 电子合同 = "recycling_contract";
        /** 店面设置  店铺设置*/
        String 店面设置 = "store_set_page";
        /**合同设置*/
        String 合同设置 = "contract_set_page";
        /**欠款统计*/
        String 欠款统计 = "flowing_arrearage";
        /** 提现审批*/
        String 提现审批 = "agent_cash_apply";
        String 在线续约 = "online_renew";
        /**权限设置*/
        String 权限设置 = "permissions_set_page";
        /**审批层级设置*/
        String 审批层级设置 = "approval_level_set_page";
        /** 退房报表*/
        String 退房报表 = "checkout_report";
        /** 在线退房*/
        String 在线退房 = "online_check_out";
        /** 房东退房*/
        String 房东退房 = "system_recycle";
        /** 线上收款统计*/
        String 线上收款统计 = "online_pay";
        /** 其他报表*/
        String 其他报表 = "other_report";
        /** 充值缴费*/
        String 充值缴费 = "business_recharge";
        /** 业务审批*/
        String 业务审批 = "approval_center_business";
        /** 新居间*/
        String 新居间= "intermediation_manage";
        /** 轻托管*/
        String 轻托管= "agent_manage";
        /** 轻托管审批*/
        String 轻托管审批= "agent_approval";
        /** 集中管理*/
        String 集中= "focus_manage";
        /** 财务流水*/
        String 财务流水= "recycling_finance_flow";
        /** 售后*/
        String 售后= "after_sales_page";
    }
    /** 租住类型 整租*/
    public static final int TYPE_ZHENGZU = 1;
    /** 租住类型 合租*/
    public static final int TYPE_HEZU = 2;
    /**
     * 初始化地铁（当前直接隐藏地铁列表）
     * @param ll_subway_list
     * @param context
     * @param propertyPeripheryVOList
     */
    public void initSubwayList(LinearLayout ll_subway_list, Context context,
                               List<PropertyPeripheryVO> propertyPeripheryVOList) {
        ll_subway_list.setVisibility(View.GONE);
    }

    public void getSecurityConfigInfo(Context mContext, String type, ResultCallback<SecurityConfig> callback){
        // Starts from the shared base parameters from HttpUtils, adds the type and issues a GET to
        // the security config URL. The outcome reaches the caller only through callback, since the
        // method itself returns nothing.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("type", type);
        HttpUtils.get(mContext, HttpUrl.getSecurityConfigInfo(), params, callback);
    }
    /** 不同待审批的类型的去向*/
    public void setApprovalStartActivity(Context context,String approvalStatus,String user,String time,
                                         String storeId, String type,
                                         ApprovalBusinessVO actionItem,ApprovalBusinessVO json){
        //租客新签
        if (json.getType() == 1) {
            // Dispatches on json.getType(): 1 to 6 each open their own screen, 7 and 8 share the
            // deposit screen, and 9 and 10 open the discount and delivery screens. Any other value
            // matches no branch and nothing is started. Every Intent carries approvalStatus, user,
            // time and the record under "ApprovalBusinessVO", so the record's type must fit one of
            // Intent's putExtra overloads, such as Serializable or Parcelable.
            context.startActivity(new Intent(context, SpTenantNewRoomApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //业主入住
        else if (json.getType() == 2) {
            context.startActivity(new Intent(context, LordTenantNewHouseApprovalActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //租客续约
        else if (json.getType() == 3) {
            context.startActivity(new Intent(context, SpTenantRenewalApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //业主续约
        else if (json.getType() == 4) {
            context.startActivity(new Intent(context, LordTenantRenewalApprovalActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //租客退房
        else if (json.getType() == 5) {
            context.startActivity(new Intent(context, SpTenantCheckOutApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //业主退房
        else if (json.getType() == 6) {
            context.startActivity(new Intent(context, LordTenantCheckOutlApprovalActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //押金
        else if (json.getType() == 7 || json.getType() ==8) {
            context.startActivity(new Intent(context, SpTenantDepositApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //优惠
        else if (json.getType() == 9) {
            context.startActivity(new Intent(context, SpTenantDiscountApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //交付
        else if (json.getType() == 10) {
            context.startActivity(new Intent(context, SpTenantDeliverApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
    }

    /** 不同待审批的类型的去向*/
    public void setQtgApprovalStartActivity(Context context,String approvalStatus,String user,String time,
                                         String storeId, String type,
                                          ApprovalBusinessVO json){
        // Renewal records (types 3 and 4) are stopped before routing when either the first-level
        // status or the overall status equals 2: a toast is shown and no screen opens. For
        // example, type 4 with firstStatus 1 and status 2 ends here, while type 5 with status 2
        // passes on. This check must stay ahead of the chain so the renewal branches below only
        // see records that passed it.
        if((json.getType() == 3 ||json.getType() ==4) &&
                (json.getFirstStatus() == 2 || json.getStatus() == 2)){
            ToasterUtils.show("该续约已被驳回，请重新提交。");
            return;
        }
        //租客新签
        if (json.getType() == 1) {
            // Unlike setApprovalStartActivity, this routing forwards the type argument as an
            // extra, but only for types 1 and 2. The remaining screens get the same four extras as
            // there, and 7 and 8 again share the deposit screen.
            context.startActivity(new Intent(context, QtgSpTenantNewRoomApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("type", type)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //业主入住
        else if (json.getType() == 2) {
            context.startActivity(new Intent(context, QtgLordTenantNewHouseApprovalActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("type", type)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //租客续约
        else if (json.getType() == 3) {
            context.startActivity(new Intent(context, QtgSpTenantRenewalApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //业主续约
        else if (json.getType() == 4) {
            context.startActivity(new Intent(context, QtgLordTenantRenewalApprovalActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //租客退房
        else if (json.getType() == 5) {
            context.startActivity(new Intent(context, QtgSpTenantCheckOutApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //业主退房
        else if (json.getType() == 6) {
            context.startActivity(new Intent(context, QtgLordTenantCheckOutlApprovalActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //押金
        else if (json.getType() == 7 || json.getType() ==8) {
            context.startActivity(new Intent(context, QtgSpTenantDepositApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //优惠
        else if (json.getType() == 9) {
            context.startActivity(new Intent(context, QtgSpTenantDiscountApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
        //交付
        else if (json.getType() == 10) {
            context.startActivity(new Intent(context, QtgSpTenantDeliverApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO",json));
        }
    }

    public TenantDialogOneListener getQtgSpJumpListener(Context proConText, String msg) {
        return new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int switchType, Boolean flagApproveDetailAllotCase) {
                // Opens SpMainActivity only for switch type 33 with the flag set, and any other
                // click does nothing. The flag is a boxed Boolean, so when switchType is 33 it is
                // unboxed and must not be null. For other types the && short-circuits and the flag
                // is never read.
                if (switchType == 33 &&
                        flagApproveDetailAllotCase) {
                    Intent intent = new Intent(proConText, SpMainActivity.class);
                    proConText.startActivity(intent);
                }
            }
        };
    }

    /**
     * Same behaviour as getQtgSpJumpListener: the returned listener opens SpMainActivity from
     * proConText only on switch type 33 with a true flag.
     */
    public TenantDialogOneListener getJjSpJumpListener(Context proConText,String msg) {
        return new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int switchType, Boolean flagApproveDetailAllotCase) {
                if(switchType == 33
                        && flagApproveDetailAllotCase ){
                    Intent intent = new Intent(proConText, SpMainActivity.class);
                    proConText.startActivity(intent);
                }
            }
        };
    }

    /**
     * True while any item of the grids (a null grid is skipped) is not yet marked uploaded: an
     * item is checked once its upload has finished.
     */
    @SafeVarargs
    public static boolean hasPendingUpload(List<LocalMedia>... grids) {
        // Stops at the first unchecked item across all grids. With no grids, only null grids or
        // only empty ones, it returns false. Example: (null, [checked, unchecked]) skips the null
        // grid and returns true at the second item.
        for (List<LocalMedia> grid : grids) {
            if (grid == null) {
                continue;
            }
            for (LocalMedia media : grid) {
                if (!media.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 跳转预览
     * @param context
     * @param picIndex
     * @param selectList
     */
    public void openPreviewPhoto(Context context, int picIndex, List<LocalMedia> selectList) {
        // Returns without opening anything when the list is empty or picIndex is past its end, for
        // example picIndex 3 with three items.
        if(selectList.size()<=0){
            return;
        }if(selectList.size()<=picIndex){
            return;
        }

        //选择图片预览
        //压缩图片压缩和裁剪路径不一样，所以要做特殊处理
        List<String> pathList=new ArrayList<>();
        // Produces one path per item, in list order, so picIndex still points at the tapped photo.
        // A cropped but uncompressed item uses its crop path, and any compressed item uses its
        // compressed path, so cropped-and-compressed resolves to the compressed file. Otherwise
        // the real path is used, falling back to getPath when the real path is empty.
        for(LocalMedia media:selectList){
            if(media.isCut()&&!media.isCompressed()){//裁剪过
                pathList.add(media.getCutPath());
            }else if(media.isCompressed() || (media.isCut() && media.isCompressed())){//压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                pathList.add(media.getCompressPath());
            }else{//原图
                pathList.add(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
            }
        }

        Intent intent = new Intent(context, LookPhotoAcitivity.class);
        intent.putExtra("picIndex",picIndex);
        // The cast holds because pathList was created as an ArrayList.
        intent.putStringArrayListExtra("pathList", (ArrayList<String>) pathList);
        context.startActivity(intent);
    }
    /**
     * 检查有无权限
     * @param auth
     * @return
     */
    public static boolean checkPermission(String auth, BaseActivity proConText){
        // Reads userType with an empty-string default so the equals calls below have a value to
        // compare.
        String userType = PreferencesUtils.getString(proConText, "userType","");
        // An empty or absent authList yields false before userType is looked at, so even user type
        // 2 or 3 is refused when no list is stored.
        if (TextUtils.isEmpty(PreferencesUtils.getString(proConText,"authList"))) {
            return  false;
        }else {
            // The match is a substring test on the raw stored string. "clues_export" is found in a
            // list holding "|clues_export|", and any auth that is part of a longer key is found
            // too.
            boolean isEquals =  PreferencesUtils.getString(proConText,"authList").contains(auth);
            //如果包含权限或者用户类型为2、3 就可以查看对应的操作
            return isEquals || userType.equals("2") || userType.equals("3");
        }
    }
    /**
     * 检查有无权限
     * @param auth
     * @return
     */
    public static boolean checkPermission(String auth, BaseFragment proConText){
        // Same decision as the activity overload, reading preferences through the fragment's
        // context.
        String userType = PreferencesUtils.getString(proConText.getContext(), "userType","");
        if (TextUtils.isEmpty(PreferencesUtils.getString(proConText.getContext(),"authList"))) {
            return  false;
        }else {
            //如果包含权限或者用户类型为2、3 就可以查看对应的操作
            boolean isEquals =   PreferencesUtils.getString(proConText.getContext(),"authList").contains(auth);
            return isEquals || userType.equals("2") || userType.equals("3");
        }
    }
    /**
     * Context overload, which checkActionPermission calls, with identical rules: an empty authList
     * gives false, otherwise a substring hit or user type "2" or "3" gives true.
     */
    public static boolean checkPermission(String auth, Context proConText){
        String userType = PreferencesUtils.getString(proConText, "userType","");
        if (TextUtils.isEmpty(PreferencesUtils.getString(proConText,"authList"))) {
            return  false;
        }else {
            boolean isEquals =  PreferencesUtils.getString(proConText,"authList").contains(auth);
            //如果包含权限或者用户类型为2、3 就可以查看对应的操作
            return isEquals || userType.equals("2") || userType.equals("3");
        }
    }
    /**
     * 检查有无菜单权限
     * @param auth
     * @return
     */
    public static boolean checkMenuPermission(String auth,Context proConText){
        // Unlike checkPermission, no user type grants access here: only a substring hit in the
        // stored menuList counts, and an empty list means false.
        if (TextUtils.isEmpty(PreferencesUtils.getString(proConText,"menuList"))) {
            return  false;
        }else {
            return PreferencesUtils.getString(proConText,"menuList").contains(auth);
        }
    }

    /**
     * 检查有无操作项权限，无权限时提示并返回true
     * @param
     */
    public static boolean checkActionPermission(Context context, String action) {
        // The result is inverted relative to checkPermission: true means the action is denied and
        // a no-auth toast has already been shown. User types "2" and "3" skip the check and get
        // false. Example: userType "1" with an authList lacking the action shows the toast and
        // returns true.
        boolean isCheck = false;
        if(!PreferencesUtils.getString(context,"userType").equals("2") && !PreferencesUtils.getString(context,"userType").equals("3")){
            isCheck = checkPermission(action,context);
            if(!isCheck){
                ToasterUtils.showHasNoAuth(null);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取统计的时间类型
     * @param context
     * @param Select  为2时报表类型为4，否则为2
     */
    public void toMoreActivity(Context context, int Select, int typess) {
        HttpParams loginParams = HttpUtils.getHttpParams();
        // Sends module 1 and maps Select to reportType: Select 2 gives 4, and any other value,
        // such as 1 or 3, gives 2.
        loginParams.put("module",1);
        loginParams.put("reportType",Select==2? 4: 2);
        // The first lambda handles the response text, and the two trailing lambdas do nothing.
        ConnIntegrateUtils.getInstance().getSzType(context, loginParams, result -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString turns a numeric 200 into "200" too, so either form passes. A non-200
                // code shows the response's message. A missing data object or unparsable text
                // throws into the catch, where it is only printed.
                if (jsonObject.optString("code").equals("200")) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    int timeType = data.optInt("timeType");
                } else {
                    ToasterUtils.show(jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, () -> {
        }, () -> {
        });
    }
    /**
     * 控制view是否可点击状态
     *
     * @param view 要控制的view
     * @param flag true 可点击，否则置灰不可点击
     */

    public static void checkViewEnable(View view,boolean flag){
        view.setEnabled(flag);
        // Disabled views drop to half opacity so the grey-out is visible, and enabled ones return
        // to full opacity.
        view.setAlpha(flag ? 1f : 0.5f);
    }
    /**
     * 控制多个输入框值的依赖清空
     */
    public void cleanValue(int nextIndex, EditText... editTexts){
        // This clears from nextIndex up to and including the last field. For example, with 4
        // fields and nextIndex 1, fields 1, 2 and 3 are emptied. Null
        // entries are skipped, but the recursion still continues past them.
        if(nextIndex<editTexts.length){
            if(editTexts[nextIndex]!=null) editTexts[nextIndex].setText("");
            // Recursion depth equals the number of fields from nextIndex onward, and a nextIndex
            // at or past the array length clears nothing.
            cleanValue(nextIndex+1, editTexts);
        }
    }
}
