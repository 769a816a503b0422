/*
 * Shows one room remark passed in by the launching intent, with its text, creator and time, and
 * lets the user edit or delete it from a bubble menu on the title bar's right button. The remark
 * object read in initData is the shared state: the edit and delete paths both use its ids. Editing
 * opens RemarkDialog and only rewrites the text shown here. Deleting asks for confirmation, calls
 * the delete endpoint, posts an EventBus event for the list page and closes this page on success.
 */
package com.velvorio.module_qtg.business.room.remark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_qtg.business.room.remark.dialog.BubbleRemarkDetailDialog;
import com.velvorio.module_qtg.business.room.remark.dialog.RemarkDialog;
import com.velvorio.module_qtg.business.room.remark.listener.RemarkListener;
import com.velvorio.module_qtg.business.room.remark.model.AgentRoomRemarkVO;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间备注详情页面
 * */
public class RemarkDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView czrTv;
    private TextView czsjTv;
    private TextView titleTv;
    private TextView contentTv;

    /**
     * Set once in initData from the intent extra and never replaced, so the edit and delete paths
     * always use the ids of the remark this page was opened with.
     */
    private AgentRoomRemarkVO remarkVO = null;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("备注详情");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        czrTv = findViewById(R.id.czr_tv);
        czsjTv = findViewById(R.id.czsj_tv);
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        // Runs after every view lookup above, because initData writes into contentTv, czrTv,
        // czsjTv and the right button.
        initData();
    }

    private void initData() {
        // The intent must carry this extra; if it is missing, remarkVO stays null and the
        // getRemark call below throws before the page can show anything.
        remarkVO = (AgentRoomRemarkVO) getIntent().getSerializableExtra("AgentRoomRemarkVO");

        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);

        ivRightBotton.setImageResource(R.mipmap.black_more);
        // Only the right button gets this listener, so onClick's switch handles that single id.
        setOnclickListeners(this, llRightButton);


        contentTv.setText(remarkVO.getRemark());
        czrTv.setText("操作人：" + remarkVO.getCreaterName());
        czsjTv.setText("操作时间：" + remarkVO.getCreateTime());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_right_button:
                setRemarkDetailDialog();
                break;
        }
    }

    private void setRemarkDetailDialog() {
        // The cast restores the concrete dialog type after setClickedView, so setClickListener can
        // be called; the clicked view is passed so the bubble can be placed against the right
        // button.
        BubbleRemarkDetailDialog dialog = (BubbleRemarkDetailDialog) new BubbleRemarkDetailDialog(this)
                .setClickedView(llRightButton);
        dialog.setClickListener(new BubbleRemarkDetailDialog.OnClickCustomButtonListener() {
                    @Override
                    public void updateTv() {

                        // Takes the current text from contentTv rather than from remarkVO, so a
                        // second edit starts from the last saved result, not from the text the
                        // page opened with.
                        RemarkDialog kfdh = new RemarkDialog(remarkVO.getHousingId(),
                                remarkVO.getRoomId(),
                                remarkVO.getId(),
                                contentTv.getText().toString(),
                                new RemarkListener() {
                                    @Override
                                    public void endActivity(String remarkResult) {

                                        // Only the text on this page is refreshed after an edit;
                                        // a later edit opens pre-filled from this text.
                                        contentTv.setText(remarkResult);

                                    }
                                });
                        kfdh.show(getSupportFragmentManager(), "RemarkDialog");
                    }

                    @Override
                    public void deleteTv() {

                        //删除备注
                        TenantDialogOne tenantDialogOne = new TenantDialogOne(39, new TenantDialogOneListener() {
                            @Override
                            public void setOnClickDialogListener(int code, Boolean chooseCondition) {
                                // Nothing happens unless the confirmation dialog reports a
                                // positive choice; cancelling leaves the remark and the page as
                                // they are.
                                if (chooseCondition){
                                    //删除备注
                                    deleteRemark();
                                }
                            }
                        });
                        tenantDialogOne.show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                });
        // Touching outside does not close the bubble; the user must pick an action or back out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void deleteRemark() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Only the remark id is sent; the room and housing ids are not needed to delete.
        httpParams.put("remarkId", remarkVO.getId());
        HttpUtils.get(mContext, HttpUrlAll.deleteRemark(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("删除备注 = " + json);
                CommonDataResult cdr = GsonUtils.parseFromJson(json, CommonDataResult.class);
                // A body that cannot be parsed is reported as a failure, and the page stays open.
                if (cdr == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // The server message is shown for every parsed reply, whether or not the
                    // delete succeeded.
                    ToasterUtils.show(cdr.getMessage());
                    // The code is compared as the string "200"; any other code leaves the page
                    // open, and no event is posted.
                    if ("200".equals(cdr.getCode())) {

                        // Posted before finish with the same two strings that
                        // RemarkJlActivity.sentParsms matches on, so the list reloads page 1 and
                        // drops the deleted row.
                        EventBus.getDefault().post(new EventBusModel("deleteRemark","RemarkDetailActivity"));
                        //关闭页面
                        finish();
                    }
                }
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

    @Override
    public int getLayoutResource() {
        return R.layout.activity_remark_detail;
    }
}
