/*
 * Drives the account page: it binds the layout's rows and labels, loads the signed-in user and
 * then the company's settings, and routes row taps to the password, wallet, agreement and sign-out
 * screens. The fragment registers itself as its own MyFragmentConttroller, so every controller
 * call lands back on its own methods. Data flows getUserInfo, then showUserInfo, then
 * setHetongEndTime: the user record is kept in vo and copied into preferences, and only after that
 * does the company request run. A separate permission lookup fills zhiweiList, and the home-page
 * switch dialog saves an index into that list.
 */
package com.velvorio.module_all.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.LoginMyActivity;
import com.velvorio.activity.SettingPwdActivity;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.dialog.ExitLoginDialog;
import com.velvorio.module_all.dialog.QiehuanShouyeDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.UploadImgDialog;
import com.velvorio.module_all.listeners.MyFragmentConttroller;
import com.velvorio.module_zz.business.room.wallet.WalletMyNewActivity;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LoginUserBaseInfoVO;
import com.velvorio.module_zz.model.LoginUserModel;
import com.velvorio.module_zz.model.MyCompanyInfoVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.LoginUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFragment extends BaseFragment implements View.OnClickListener, MyFragmentConttroller {
    /**
     * Set to this fragment in initView; click paths go through it, so they all use the interface
     * methods.
     */
    private MyFragmentConttroller conttroller;
    private LinearLayout myQiehuanShouye,dfgnLl,zffzLl,qbgnLl,wxgnLl,llLoginSetting,llLoginOut,yhxyLl,llSetPwd,llQb,ll_current_version,qbLl,llZz;
    private TextView tvLoginOut,tvUrl,tvCompanyName,gsBanben,tvName,tvPositionName,tv_current_version,tv_version;
    private ImageView gongsiLogo;
    private RoundTextView wxgnRt,qbgnRt,zffzRt,dfgnRt;
    private MainActivity mMain;
    /**
     * Set through newInstance; it is forwarded to the agreement screen and the exit dialog, and
     * compared against "xk" and "qgf" in showUserInfo.
     */
    private String msgContent;

    /**
     * Null until the success branch of getUserInfo; showUserInfo reads it without a check, so it
     * must only be called from there.
     */
    private LoginUserBaseInfoVO vo;
    /**
     * Home-page labels granted to the user, in the fixed order of the checks in initView; a
     * label's index here is what gets saved under "ShouyeType".
     */
    private List<String> zhiweiList=new ArrayList<>();
    public void setMsgContent(String msgContent) {
        this.msgContent=msgContent;
    }

    /**
     * The string becomes msgContent and is kept only in this instance field.
     */
    public static MyFragment newInstance(String param1) {
        MyFragment fragment = new MyFragment();
        fragment.setMsgContent(param1);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void initView() {
        conttroller = this;
        tvCompanyName = findViewById(R.id.tv_company_name);
        gsBanben=findViewById(R.id.gsBanben);
        tvName = findViewById(R.id.tv_name);
        tvPositionName = findViewById(R.id.tv_position_name);
        tvUrl = findViewById(R.id.tv_url);
        gongsiLogo=findViewById(R.id.gongsiLogo);
        wxgnLl=findViewById(R.id.wxgn_ll);
        wxgnRt=findViewById(R.id.wxgn_rt);
        qbgnLl=findViewById(R.id.qbgn_ll);
        qbgnRt=findViewById(R.id.qbgn_rt);
        zffzLl=findViewById(R.id.zffz_ll);
        zffzRt=findViewById(R.id.zffz_rt);
        dfgnLl=findViewById(R.id.dfgn_ll);
        dfgnRt=findViewById(R.id.dfgn_rt);
        qbLl=findViewById(R.id.qb_ll);
        llQb=findViewById(R.id.ll_qb);
        llSetPwd = findViewById(R.id.ll_set_pwd);
        llLoginSetting = findViewById(R.id.ll_login_setting);
        myQiehuanShouye=findViewById(R.id.myQiehuanShouye);
        yhxyLl = findViewById(R.id.yhxy_ll);
        llLoginOut = findViewById(R.id.ll_login_out);
        ll_current_version = findViewById(R.id.ll_current_version);
        tvLoginOut = findViewById(R.id.tv_login_out);
        tv_current_version = findViewById(R.id.tv_current_version);
        tv_version = findViewById(R.id.tv_version);
        llZz = findViewById(R.id.zx_ll);


        // The cancellation row is shown only when the stored "account" preference equals this
        // exact value; every other account has it hidden.
        if (PreferencesUtils.getString(getActivity(),"account").equals("13000000000")) {
            llZz.setVisibility(View.VISIBLE);
        }else {
            llZz.setVisibility(View.GONE);
        }
        // This fragment is the one listener for all seven rows, and onClick tells them apart by
        // view id; the logo and the home-switch row get their own lambdas in clicks().
        setOnclickListeners(this, llLoginSetting,llSetPwd,llLoginOut,yhxyLl, llQb, ll_current_version, llZz);
        // Starts the chain that fills vo, then the profile text, then the company status labels.
        conttroller.getUserInfo();

        // The check order sets the list indices: with only |financ_hone_page| and
        // |salesman_home_page| granted, the list is [财务首页, 业务员首页], so picking 业务员首页 later saves 1.
        ConnIntegrateUtils.getInstance().findAuth(getContext(),auth->{
            if (checkPermission("|boss_home_page|"))
                zhiweiList.add("管理员首页");
            if (checkPermission("|financ_hone_page|"))
                zhiweiList.add("财务首页");
            if (checkPermission("|salesman_home_page|"))
                zhiweiList.add("业务员首页");
            if (checkPermission("|sales_manager_home_page|"))
                zhiweiList.add("店长首页");
        });

        tv_current_version.setText("V  " + YjwTools.getInstance().getVer(getActivity()));

        clicks();
    }

    private void clicks() {
        // vo is set only after getUserInfo succeeds. Tapping the logo before that, or after a
        // failed load, does nothing.
        gongsiLogo.setOnClickListener(v -> {//修改个人头像
            if (vo == null) return;
            UploadImgDialog tDialog = new UploadImgDialog();
            tDialog.setUserId(vo.getId());
            tDialog.setCurrUserHead(vo.getUserHead());
            tDialog.setShuaxin(() -> getUserInfo());
            tDialog.show(getChildFragmentManager());
        });
       
        // Nothing opens while no home-page permission has been added, which includes the time
        // before the findAuth callback has run.
        myQiehuanShouye.setOnClickListener(v->{
            if (zhiweiList!=null&&zhiweiList.size()>0) {
                QiehuanShouyeDialog dialog=new QiehuanShouyeDialog(content -> {
                    // Maps the chosen label back to its position; the first match wins, its index
                    // is stored, and an EventBusModel tagged "MyFragment" carries the label to
                    // subscribers. A label not in the list saves and posts nothing.
                    for (int i = 0; i < zhiweiList.size(); i++) {
                        if (zhiweiList.get(i).equals(content)){
                            PreferencesUtils.putInt(getContext(),"ShouyeType",i);
                            EventBus.getDefault().post(new EventBusModel(content,"MyFragment"));
                            return;
                        }
                    }
                },"QiehuanShouyeDialog");
                // Passes the saved index so the dialog can mark the current choice.
                dialog.setData(zhiweiList,PreferencesUtils.getInt(getContext(),"ShouyeType"));
                dialog.show(getChildFragmentManager());
            }
        });
    }


    /**
     * Fetches company info and fills the version badge, the abbreviation and the four
     * feature-status chips. Both trailing callbacks are empty, so a failed request leaves those
     * views as they were.
     */
    private void setHetongEndTime() {
        HttpParams httpParams=HttpUtils.getHttpParams();
        ConnIntegrateUtils.getInstance().getMyCompanyInfo(getContext(),httpParams,data->{
            MyCompanyInfoVO vo=GsonUtils.parseFromJson(data,MyCompanyInfoVO.class);
            // A code other than "200" shows the server message and stops before any view is
            // touched.
            if (!vo.getCode().equals("200")){
                ToasterUtils.show(vo.getMessage());
                return;
            }
            gsBanben.setText("【"+vo.getData().getAuthVersion()+"】");
            // Overwrites the company name that showUserInfo has just set from the user record.
            tvCompanyName.setText(vo.getData().getCompanyAbbreviation());

            setRtText(wxgnRt,vo.getData().getWechatFunction());
            setRtText(zffzRt,vo.getData().getPayAllocation());
            setRtText(qbgnRt,vo.getData().getWalletStatus());
            setRtText(dfgnRt,vo.getData().getGenerationStatus());
        }, () -> {

        }, () -> {

        });

    }

    /**
     * Only 1 counts as on and gets the green label; 0 or any other value gets the grey off label.
     */
    private void setRtText(RoundTextView rtText,  int isOpen) {//1已开
        if (isOpen==1) {
            rtText.setText("已开启");
            rtText.getDelegate().setBackgroundColor(Color.parseColor("#63D7C7"));
        }else {
            rtText.setText("未开启");
            rtText.getDelegate().setBackgroundColor(Color.parseColor("#CBCBCB"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // loginSetting has an empty body, so tapping this row has no effect.
            case R.id.ll_login_setting:
                conttroller.loginSetting();
                break;
            case R.id.ll_qb:
                // Without the withdraw-query permission the wallet screen is not opened; a
                // SetLockListErrorDialog for that permission is shown instead.
                if (checkPermission("|home_page_withdraw_query|"))
                    startActivity(new Intent(proConText, WalletMyNewActivity.class));
                else new SetLockListErrorDialog(proConText,"|home_page_withdraw_query|").show(getChildFragmentManager(), "SetLockListErrorDialog");
                break;
            case R.id.ll_set_pwd:
                conttroller.setPwd();
                break;
            case R.id.ll_login_out:
                conttroller.showLoginOutDialog();
                break;
            case R.id.yhxy_ll:
                // 用户协议
                startActivity(new Intent(proConText, LoginMyActivity.class).putExtra("msgContent",msgContent));
                break;
            // Unlike the sign-out row, this calls loginOut directly, with no confirmation dialog.
            case R.id.zx_ll:
                //注销
                conttroller.loginOut();
                break;

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mMain stays null when the host is any other activity.
        if (context instanceof MainActivity)
            mMain = (MainActivity) context;
    }


    @Override
    public void setPwd() {//设置密码
        // Opens the password screen only for a signed-in user; otherwise the tap is ignored.
        if (LoginUtils.isLogined(proConText))
            startActivity(new Intent(proConText, SettingPwdActivity.class));
    }



    @Override
    public void loginOut() {//注销
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The local sign-out is placed in Finished, not in OnSucceess, so it does not wait on a
        // successful reply; the reply body is only logged.
        HttpUtils.get(proConText, HttpUrl.loginOut(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("退出登录 = " + data);
            }

            @Override
            public void Finished() {
                LoginUtils.loginOut(proConText, "");
            }

            @Override
            public void Before() {

            }
        });
    }

    @Override
    public void loginSetting() {
    }

    @Override
    public void showLoginOutDialog() {
        // Confirming this dialog reaches loginOut through confirmListener.
        new ExitLoginDialog(confirmListener, msgContent).show(getFragmentManager(), "ExitLoginDialog");
    }

    private ConfirmListener confirmListener = new ConfirmListener() {
        @Override
        public void confirm(Object data) {
            conttroller.loginOut();
        }
    };

    @Override
    public void getUserInfo() {
        // Before and Finished bracket the request with the progress dialog.
        HttpUtils.get(proConText, HttpUrl.getLoginUser(), HttpUtils.getHttpParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("getUserInfo = " + data);
                LoginUserModel model = GsonUtils.parseFromJson(data, LoginUserModel.class);
                // A body that does not parse gives the same toast as a network failure.
                if (model == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                // The constant comes first in equals, so a missing code counts as a failure
                // instead of throwing.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // vo must be set before showUserInfo runs, since that method reads it without a
                // check.
                vo = model.getData();
                conttroller.showUserInfo();
                // Glide is skipped for a null or empty head URL, so the logo view keeps whatever
                // image it already shows.
                if (vo.getUserHead()!=null&&!vo.getUserHead().equals(""))
                    GlideUtils.loadCommonImage(proConText,vo.getUserHead(),gongsiLogo);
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
    public void showUserInfo() {
        // Nullable strings are saved as "" and the nullable isHead and headType as -1, so readers
        // of these keys always find a value; for example, a headId of 42 is saved as "42" and a
        // null one as "".
        PreferencesUtils.putString(proConText,"companyId",vo.getCompanyId());
        PreferencesUtils.putString(proConText,"companyName",TextUtils.isEmpty(vo.getCompanyName())?"":vo.getCompanyName());
        PreferencesUtils.putString(proConText,"userType",TextUtils.isEmpty(vo.getUserType())?"":vo.getUserType());
        PreferencesUtils.putInt(proConText,"isHead",vo.isHead==null?-1:vo.isHead);
        PreferencesUtils.putInt(proConText,"headType",vo.headType==null?-1:vo.headType);
        PreferencesUtils.putString(proConText,"headId",vo.headId==null?"":vo.headId+"");
        tvCompanyName.setText(TextUtils.isEmpty(vo.getCompanyName()) ? "" : vo.getCompanyName());
        tvName.setText(TextUtils.isEmpty(vo.getUserName()) ? "" : vo.getUserName());
        tvPositionName.setText(TextUtils.isEmpty(vo.getPositionName()) ? "" : vo.getPositionName());
        PreferencesUtils.putString(proConText,"MyPos",vo.getPositionName());
        if (!TextUtils.isEmpty(msgContent)){
            if (msgContent.equals("xk"))
                tvUrl.setText("系统域名：https://portal-one.example");
            else if (msgContent.equals("qgf")) {
                tvUrl.setText("系统域名：https://portal-two.example");
            }
        }
        // Whatever text was chosen above, the URL label ends up invisible while still taking its
        // layout space.
        tvUrl.setVisibility(View.INVISIBLE);
        tv_version.setText("v" + YjwTools.getInstance().getVer(proConText));

        // The company request starts only after the user record has loaded, so it runs again on
        // every successful getUserInfo, including the refresh after a head upload.
        setHetongEndTime();

        PreferencesUtils.putString(getContext(),"MyMsg-name",vo.getUserName());
        PreferencesUtils.putString(getContext(),"MyMsg-phone",vo.getPhone());
        PreferencesUtils.putString(getContext(),"MyMsg-city",vo.getCity()!=null?vo.getCity():"");
    }


    /**
     * Layout whose ids initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }
}
