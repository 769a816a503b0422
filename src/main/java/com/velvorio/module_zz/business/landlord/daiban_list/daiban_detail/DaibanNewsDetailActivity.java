/*
 * Shows one pending-task message in detail and lets the user step forward through the list it came
 * from. The launching intent supplies the whole list (a ListCarr under "datalist"), the current
 * index, the message id and a status. getNewsDetail loads the record, and its success callback
 * hands off to showNewsDetail, which picks the action-row label and the content text from the list
 * entry's news type. The action button routes through news31Detail to one of several screens by
 * type, and the delete button asks for confirmation in a dialog before deleteNews runs. EventBus
 * events are posted after each loaded detail, on delete and on leaving, for other screens to react
 * to.
 */
package com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.bean.AppMsg;
import com.velvorio.module_all.dialog.DeleteDaibanDialog;
import com.velvorio.module_all.event.DaibanNoDataEvent;
import com.velvorio.module_all.event.DeleteDaibanEvent;
import com.velvorio.module_all.listeners.DaibanNewsDetailActivityController;
import com.velvorio.module_zz.business.landlord.daiban_list.ChaoqiActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.DingjinMsgAcivity;
import com.velvorio.module_zz.business.landlord.daiban_list.TousuchuliActivity;
import com.velvorio.module_zz.business.repair.RepairAddShActivity;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;
import com.velvorio.module_zz.model.AgencyNewsRecordVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.ListCarr;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DaibanNewsDetailActivity extends BaseActivity implements View.OnClickListener, DaibanNewsDetailActivityController {
    private LinearLayout commenBackBtn;
    private RelativeLayout commendTitle;
    private ImageView commendTitleIv;
    private TextView activityTitle;
    private TextView dndNext; //下一页
    private LinearLayout llLayoutNews24;
    private RoundTextView news24Delete; //删除按钮
    private LinearLayout llLayoutNews31;
    private RoundTextView news31Detail; //点此处理按钮
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private String newsId;
    private String bussId;
    private int newType = 0;
    private AgencyNewsRecordVO vo;
    private int status;
    /**
     * Full message list from the launching screen; currPos indexes into its getDatalist(), and
     * every step, type lookup and hand-off below assumes both are present and that the index is in
     * range.
     */
    private ListCarr listCarr;
    private int currPos = 0;
    private int isMain = 0;  //判断是从首页过来的还是从消息-》待办消息过来的
    /**
     * Guards the next button: it is set when currPos is advanced and cleared only at the end of
     * showNewsDetail, so repeated taps before a reply arrives advance at most one entry.
     */
    private boolean isOk = false;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_daiban_news_detail;
    }

    @Override
    protected void initView() {
        listCarr = (ListCarr) getIntent().getSerializableExtra("datalist");
        currPos = getIntent().getIntExtra("currData", 0);
        newsId = getIntent().getStringExtra("newsId");
        bussId = getIntent().getStringExtra("bussId");
        isMain = getIntent().getIntExtra("isMain", 0);
        // Defaults to -1 when the caller passes no status; it is sent as is with the first detail
        // request, while later requests take the status from the list entry.
        status = getIntent().getIntExtra("status", -1);
        setUseCommonHeadLayout(true);
        setTitle("待办详情");
        findViews();
        commendTitle.setBackgroundColor(getResources().getColor(R.color.white));
        commendTitleIv.setImageResource(R.mipmap.back_logo_black);
        activityTitle.setTextColor(getResources().getColor(R.color.black));
        getNewsDetail();
    }

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public void onClick(View v) {
        if (null == v) {
            return;
        }
        switch (v.getId()) {
            case R.id.news_24_delete:
                //删除功能
                DeleteDaibanDialog deleteDaibanDialog = new DeleteDaibanDialog((o)->{
                    deleteNews();
                });
                deleteDaibanDialog.show(getSupportFragmentManager(),"DeleteDaibanDialog");
                break;
            case R.id.news_31_detail:
                news31Detail();
                break;
            default:
                break;
        }
    }

    @Override
    public void findViews() {
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commendTitleIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        dndNext = (TextView) findViewById(R.id.dndNext);
        llLayoutNews24 = (LinearLayout) findViewById(R.id.ll_layout_news_24);
        news24Delete = (RoundTextView) findViewById(R.id.news_24_delete);
        llLayoutNews31 = (LinearLayout) findViewById(R.id.ll_layout_news_31);
        news31Detail = (RoundTextView) findViewById(R.id.news_31_detail);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        setOnclickListeners(this, news24Delete, news31Detail);
        dndNext.setOnClickListener((view)->{
            showProgressDialog();
            // At the last index the spinner shown just above is removed again and nothing is
            // requested; with 5 entries this happens at currPos 4.
            if (currPos == listCarr.getDatalist().size() - 1) {
                removeProgressDialog();
                ToasterUtils.show("当前已经是最后一条了");
                return;
            }
            if(!isOk){
                currPos++;
                isOk=true;
            }
            // newsId is updated here so that delete and the action button act on the entry now
            // being shown, even before its detail arrives.
            newsId = listCarr.getDatalist().get(currPos).getNewsId();
            newType = listCarr.getDatalist().get(currPos).getNewsType();
            getNewsDetail(listCarr.getDatalist().get(currPos).getNewsId(), listCarr.getDatalist().get(currPos).getNewsStatus());
        });
    }

    @Override
    public void getNewsDetail() {
        getNewsDetail(newsId, status);
    }

    /**
     * Kept apart from the no-argument form so the next button can pass another entry's id and
     * status; the status parameter shadows the field, which keeps the value from the intent.
     */
    public void getNewsDetail(String newsIds, int status) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("newsId", newsIds);
        httpParams.put("status", status);
        HttpUtils.get(this, HttpUrl.getNewsDetail(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                AgencyNewsRecordVOModel model = GsonUtils.parseFromJson(result, AgencyNewsRecordVOModel.class);
                // Posted before the reply is checked, so the "updateRed" event fires on every
                // successful HTTP response, including ones carrying an error code or empty data.
                EventBus.getDefault().post(new EventBusModel("updateRed", "DaibanNewsDetailActivity"));
                if (null == model) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                vo = model.getData();
                if (vo == null) {
                    return;
                }
                // The type always comes from the list entry at currPos rather than from the reply,
                // so the intent's currData must point at the entry whose newsId was passed.
                newType = listCarr.getDatalist().get(currPos).getNewsType();
                showNewsDetail();

                // Once the last entry is shown, the next button is greyed out and disabled;
                // nothing in this class enables it again.
                if (currPos == listCarr.getDatalist().size() - 1) {
                    dndNext.setBackgroundColor(Color.parseColor("#bfbfbf"));
                    dndNext.setTextColor(Color.parseColor("#ffffff"));
                    dndNext.setEnabled(false);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isMain!=1){
            //列表只剩一条时，退出后通知跳转到待办消息
            int total=listCarr.getDatalist().size();
            // With total 1 and currPos 0 the user has just seen the only item, so the "tiaozhuan"
            // event is posted; with total 3 and currPos 2 nothing is posted because total is not
            // 1.
            if(total==1&&currPos==total-1){
                EventBus.getDefault().post(new EventBusModel("tiaozhuan", "daibanxiaoxi"));
            }
        }

    }

    @Override
    public void showNewsDetail() {
        // news24 and news31 together decide whether the action row shows.
        List<Integer> news24 = new ArrayList<>();
        news24.add(23);
        news24.add(24);
        List<Integer> news31 = new ArrayList<>();
        news31.add(18);
        news31.add(19);
        news31.add(30);
        news31.add(31);
        news31.add(63);
        news31.add(64);
        news31.add(36);
        news31.add(68);
        news31.add(69);
        news31.add(70);
        news31.add(72);
        news31.add(87);
        news31.add(71);
        //根据消息来源设置不同的消息内容
        if (news31.contains(newType) || news24.contains(newType)) {
            if (newType == 18 || newType == 23 || newType == 24) {
                news31Detail.setText("点此操作");
            } else if (newType == 69) {
                news31Detail.setText("点此处理");
            } else if (newType == 70 || newType == 72 || newType == 87) {
                news31Detail.setText("查看详情");
            } else if (newType == 71) {
                news31Detail.setText("点此处理");
            }
            llLayoutNews31.setVisibility(View.VISIBLE);
        } else {
            llLayoutNews31.setVisibility(View.GONE);
        }
        tvTitle.setText(vo.getNewsTypeName());
        tvTime.setText(vo.getCreateTime());
        // The settings hint is appended only for types 18, 19, 23 and 24; the title and time come
        // from the reply, while the type comes from the list entry.
        tvContent.setText(newType == 18 || newType == 19 || newType == 23 ||
                newType == 24 ? vo.getNewsContent() +
                "\n如果你想取消本提示，请到“设置-管理员设置”中取消即可。"
                : vo.getNewsContent());
        //更新待办模块刷新列表
        EventBus.getDefault().post(new DaibanNoDataEvent(1154));
        // Clearing isOk here re-arms the next button, so its following tap advances currPos again.
        isOk=false;
    }

    @Override
    public void deleteNews() {
        List<String> ids = new ArrayList<>();
        ids.add(newsId);
        HttpUtils.getHttpParams().putUrlParams("newsId", ids);
        // The single-id list is serialized with Gson as the POST body; on code "200" the removed
        // newsId is broadcast in a DeleteDaibanEvent and the screen closes, otherwise only the
        // server message is shown.
        HttpUtils.post(this, HttpUrl.deleteAgencyNews(), new Gson().toJson(ids), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (null == model) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    EventBus.getDefault().post(new DeleteDaibanEvent(newsId));
                    finish();
                }
            }
        });
    }

    @Override
    public void news24Delete() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("newsId", newsId);
        // Sends the id as a form parameter to a different endpoint than deleteNews does, and
        // closes the screen only on code "200" without posting any event.
        HttpUtils.post(this, HttpUrl.deleteNewsBusiness(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (null == model) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    finish();
                }
            }
        });
    }

    @Override
    public void news31Detail() {
        // Routing by type: each branch passes the entry's ids on to its target screen, and any
        // type not named here falls through to ChangeOrderDetailActivity.
        if (newType == 18 || newType == 23 || newType == 24 || newType == 68 || newType == 36) {
            Intent intent = new Intent(this, DeleteOrderDetailActivity.class);
            intent.putExtra("vo", vo);
            intent.putExtra("newsId", newsId);
            intent.putExtra("type", newType);
            intent.putExtra("datalist", listCarr);
            intent.putExtra("currData", currPos);
            startActivity(intent);
        } else if (newType == 72 || newType == 70) {
            // 72 maps to type "1" and 70 to "2", passed along with the current entry's business
            // id.
            String type=newType==72?"1":(newType==70?"2":"1");
            startActivity(new Intent(getApplicationContext(), DingjinMsgAcivity.class)
            .putExtra("ids",listCarr
                    .getDatalist().get(currPos).getBusinessId())
                    .putExtra("type", type)
            );
        } else if (newType == 69) {
            startActivity(new Intent(getApplicationContext(), RepairAddShActivity.class)
                    .putExtra("repairId",
                            listCarr
                                    .getDatalist().get(currPos).getBusinessId())
                    .putExtra("msgTitle",
                            "审核维修")
            );
        }else if(newType==87){
            startActivity(new Intent(getApplicationContext(), ChaoqiActivity.class)
            .putExtra("ids",listCarr
            .getDatalist().get(currPos).getBusinessId())
            .putExtra("type", "1")
            );
        }else if(newType==71){/***投诉处理***/
            // Type 71 first checks that the complaint exists, using the same request
            // TousuchuliActivity makes, and opens that screen only when the reply parses and has
            // code "200"; otherwise a not-found toast is shown.
            ConnIntegrateUtils.getInstance().getAppMsg(getApplicationContext(),listCarr
                    .getDatalist().get(currPos).getBusinessId(),(data)->{
                AppMsg model = GsonUtils.parseFromJson(data, AppMsg.class);
                if(model == null || !"200".equals(model.getCode())){
                    ToasterUtils.show("未查找到投诉信息");
                    return;
                }
                Intent intent = new Intent(this, TousuchuliActivity.class);
                intent.putExtra("bussId",listCarr
                .getDatalist().get(currPos).getBusinessId());
                intent.putExtra("datalist", listCarr);
                intent.putExtra("currData", currPos);
                startActivity(intent);
            },this::showProgressDialog,this::removeProgressDialog);
        }
        else {
            // Fallback for all remaining types; here "bussId" carries the message id, not the
            // entry's business id.
            Intent intent = new Intent(this, ChangeOrderDetailActivity.class);
            intent.putExtra("bussId",newsId);
            intent.putExtra("datalist", listCarr);
            intent.putExtra("type", newType);
            intent.putExtra("currData", currPos);
            startActivity(intent);
        }
    }

}
