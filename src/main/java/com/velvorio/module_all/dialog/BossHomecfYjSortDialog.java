/*
 * Shows a ranking list in a custom dialog whose title comes from the caller's message. initView
 * binds the views, builds the adapter over the shared list and then starts getStatus. Only when
 * that status request returns code "200" does getAllRank run; when the ranking reply carries data,
 * that data replaces the contents of the list and the adapter is notified. Both requests show the
 * progress dialog in Before and remove it in Finished, and both report failures through toasts
 * while the dialog stays open.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.BossHomecfYjSortAdapter;
import com.velvorio.module_zz.model.AllRankModel;
import com.velvorio.module_zz.model.CommonResponseModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BossHomecfYjSortDialog extends CustomToBeDialog implements View.OnClickListener {
    private RecyclerView yj_rv;
    private ImageView rl_xx;
    private TextView ggTitle;
    private TextView dm_tv;
    /**
     * Sent as the "type" parameter of the status request and handed to the adapter; the exact
     * value "1" also makes dm_tv visible. The constructor always overwrites this default.
     */
    private String queryType="1";
    /**
     * getAllRank clears and refills this same instance in place, then notifies the adapter that
     * was built over it.
     */
    private List<AllRankModel.DataDTO> list = new ArrayList<>();
    private BossHomecfYjSortAdapter adapter;
    private
    Context context;
    /**
     * Serves both as the title text and as the key that getAllRank compares against exact strings
     * to choose the ranking URL.
     */
    private String msg;
    public BossHomecfYjSortDialog(Context context,String type,String msg){
        this.context=context;
        this.queryType=type;
        this.msg=msg;
    }
    @Override
    protected void initView(View view) {
        rl_xx=view.findViewById(R.id.rl_xx);
        ggTitle=view.findViewById(R.id.title_tv);
        dm_tv=view.findViewById(R.id.dm_tv);
        yj_rv=view.findViewById(R.id.yj_rv);
        rl_xx.setOnClickListener(this);
        // A null or empty message leaves the title from the layout in place.
        if(!TextUtils.isEmpty(msg)){
            ggTitle.setText(msg);
        }
        // The adapter must exist before getStatus starts, because the ranking callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        getStatus();

    }
    private void initAdapter() {

        yj_rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BossHomecfYjSortAdapter(R.layout.dialog_cfyj_ywy_item, list,queryType);
        yj_rv.setAdapter(adapter);
        DividerItemDecoration itemDivider=new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        itemDivider.setDrawable(context.getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        yj_rv.addItemDecoration(itemDivider);
        // Only the exact string "1" shows dm_tv; any other type, such as "2", hides it.
        if(queryType.equals("1")){
            dm_tv.setVisibility(View.VISIBLE);
        }else{
            dm_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_cfyj_ywy;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_xx:
               dismiss();
                break;
        }
    }
    /**
     * Asks the achievement status endpoint about the dialog's type and chains into the ranking
     * request on a "200" reply; any other code only shows the server message when one is present.
     */
    private void getStatus() {
        HttpParams params = new HttpParams();
        params.put("type", queryType);

        HttpUtils.get(context, HttpUrlC.getAchievementStatus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {


                // The parsed model is checked for null before its code is read, as in the
                // ranking callback.
                CommonResponseModel commonResponseModel = GsonUtils.parseFromJson(s, CommonResponseModel.class);
                if (commonResponseModel == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }
                if ("200".equals(commonResponseModel.getCode())) {
                    // The status passed on is the constant 2, not a value read from the status
                    // reply.
                    getAllRank(2);
                } else {
                    if (!TextUtils.isEmpty(commonResponseModel.getMessage())) {
                        ToastUtils.show(mContext, commonResponseModel.getMessage());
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

    /**
     * 排名
     */
    private void getAllRank(int status) {
        // msg chooses the endpoint: the first company title maps to getIntoRank and the second to
        // getRentRank; any other title leaves url as the empty string.
        String url="";
        if(msg.equals("收房排名（公司）")){
            url= HttpUrl.getIntoRank();
        }else if(msg.equals("出房排名（公司）")){
            url= HttpUrl.getRentRank();
        }
        // Starts from HttpUtils.getHttpParams() rather than a new HttpParams, unlike getStatus.
        // queryType and totalType are fixed at 1 whatever the dialog's queryType field holds, and
        // type carries the status argument.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("queryType",1);
        httpParams.put("totalType",1);
        httpParams.put("type",status);
        HttpUtils.get(context, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("公告详情 = " + s);
                AllRankModel model = GsonUtils.parseFromJson(s, AllRankModel.class);

                if (model == null) {
                    ToasterUtils.show("网络连接出错");
                    return;
                }

                if ("200".equals(model.getCode())) {
                    List<AllRankModel.DataDTO> data = model.getData();
                    // A "200" reply with null data keeps the rows already shown. Non-null data
                    // replaces them, so an empty list clears the dialog.
                    if (data != null) {
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Non-200 codes show the server message directly, without the empty check used
                    // in getStatus.
                    ToasterUtils.show(model.getMessage());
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
}
