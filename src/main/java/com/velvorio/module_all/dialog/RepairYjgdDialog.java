/*
 * Lets the user pick a new repair person and edit the repair details, then passes both to a
 * RepairYjgdListener. Tapping the person row opens UserSearchActivity; the chosen user comes back
 * as a UserSelectEvent through EventBus, and getUser turns it into managerUser and shows its name.
 * The dialog registers with EventBus in initView and unregisters in onDestroyView, so picks arrive
 * only while its view exists. A wheel path, selectUser over userList filled by getUserList, also
 * writes managerUser through managerUserOnSelectListener.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.RepairYjgdListener;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.event.UserSelectEvent;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择新的维修人弹窗
 */
public class RepairYjgdDialog extends CustomToBeDialog implements View.OnClickListener {

    private TextView tvTitle,wxrTv;
    private RoundLinearLayout wxrLl;//维修人
    private EditText wxxqEt;//维修详情

    private RoundTextView tvCancel,tvSure;

    private Context context;
    /**
     * Prefilled into the details field in initView, so a non-empty value passes the details check
     * without any typing.
     */
    private String remarks;

    private RepairYjgdListener listener;

    /**
     * 选择维修人
     */
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener
            = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User result) {
            // Keeps the whole User so its id can be sent on confirm; the wheel path and the search
            // path both overwrite this same field.
            managerUser = result;
            wxrTv.setText(result.getName());
        }
    };

    public RepairYjgdDialog(Context context, String remarks,RepairYjgdListener listener){
        this.context = context;
        this.remarks = remarks;
        this.listener = listener;

    }

    @Override
    protected void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);

        wxrLl = v.findViewById(R.id.wxr_ll);//维修人
        wxrTv = v.findViewById(R.id.wxr_tv);//维修人
        wxxqEt = v.findViewById(R.id.wxxq_et);//维修详情

        tvCancel = v.findViewById(R.id.tv_cancel);
        tvSure = v.findViewById(R.id.tv_sure);

        //事件监听
        setOnclickListeners(RepairYjgdDialog.this,
                wxrLl,
                tvCancel,tvSure);

        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber, which would happen if initView ran again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//EventBus注册
        }
        wxxqEt.setText(remarks);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (checkRequired()){
                    // checkRequired guarantees managerUser is not null here; this branch does not
                    // call dismiss().
                    listener.updateDeliverResult(managerUser.getId(),wxxqEt.getText().toString());
                }

                break;
            case R.id.wxr_ll:  //维修人
                // Passes 1 to the search activity as the "type" extra.
                chooseUser(1);
                break;

        }
    }




    private List<User> userList;

    /**
     * 获取可选人员列表
     */
    private void getUserList() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(context, HttpUrl.getUsers(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String res) {
                WorkUserModel commonResult = GsonUtils.parseFromJson(res, WorkUserModel.class);
                if (commonResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A null or empty list shows a toast and leaves userList as it was.
                if (commonResult.getData()==null||commonResult.getData().size()==0){
                    ToasterUtils.show("暂无可选人员");
                    return;
                }
                userList = commonResult.getData();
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

    private User managerUser = null;
    private void selectUser(){
        // 选择器弹窗 单项 含UserItem自定义类
        SelectUserDialog dialog = new SelectUserDialog(managerUserOnSelectListener,
                "请选择维修人员");
        dialog.show(getChildFragmentManager(),"SelectUserDialog");

        int index = 0;
        // Opens the wheel on the current pick; for example, a managerUser whose id matches
        // userList entry 3 starts at index 3, while no pick or no match starts at 0.
        if (null!=managerUser){
            for (int i=0; i< userList.size(); i++){
                if (managerUser.getId().equals(userList.get(i).getId())){
                    index = i;
                }
            }
        }
        dialog.setData(userList, index);
    }

    public void chooseUser(int type) {
        // Uses the base dialog's mContext, not the context passed to the constructor.
        Intent intent = new Intent(mContext, UserSearchActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Subscribe
    public void getUser(UserSelectEvent event) {
        // Copies only the id and the user name into a new User, replacing any earlier choice.
        User user = new User();
        user.setId(event.getUserVO().getId());
        user.setName(event.getUserVO().getUserName());
        Logger.e("getUser:" + new Gson().toJson(event));
        managerUser = user;
        wxrTv.setText(managerUser.getName());
    }

    private boolean checkRequired() {
        // Both the shown name and the stored User must be present, because confirm sends
        // managerUser's id.
        if (TextUtils.isEmpty(wxrTv.getText().toString())||managerUser==null) {
            ToasterUtils.show("请选择新的维修人");
            return false;
        }

        if (TextUtils.isEmpty(wxxqEt.getText().toString())) {
            ToasterUtils.show("请输入维修详情");
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_repair_yjgd;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so that no event reaches views being torn down; this pairs with
        // the registration in initView.
        EventBus.getDefault().unregister(this);//EventBus注销
        super.onDestroyView();
    }
}
