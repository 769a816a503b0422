/*
 * Shows a follow-up form for one repair record and submits it to the visit-add endpoint. initView
 * binds the views, then initData fills the choice lists and the defaults: current time, the stored
 * user name, and "是"/"否" for the three yes/no rows. Tapping a row records that row's key in
 * msgResult and opens a wheel picker, and the picker's shared listener writes the chosen text back
 * into that row's TextView. Saving checks the five rows, turns their texts into numeric codes and
 * sends them with reparId; a "200" reply posts an EventBus event with the visit status and closes
 * the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RepairHfAdapter;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 维修回访弹窗
 */
public class RepairHfDialog extends CustomToBeDialog implements View.OnClickListener {
    /**
     * Stored from the constructor and read only in setPop, where it builds the drop-down window.
     */
    private Context context;
    private String reparId; //维修id

    private TextView titleTv,hfrTv,hfTimeTv,hfJgTv,fwtdTv,aswcTv,szgmTv,sxsfTv;
    private RoundLinearLayout hfJgLl,fwtdLl,aswcLl,szgmLl,sxsfLl,bzLl;
    private EditText bzEt;
    private RoundTextView cancelRt,saveRt;

    /**
     * Order matters in these lists because positions become codes: fwtdList index plus one is sent
     * as serviceState, and initAdapter maps click positions back into these lists.
     */
    private List<String> hfjgList = new ArrayList<>();//回访结果
    private List<String> fwtdList = new ArrayList<>();//服务态度
    private List<String> sfList = new ArrayList<>();//是否

    private RepairHfAdapter adapter;
    private RepairHfWindow repairHfWindow;
    private int popWidth;
    /**
     * Key of the row whose picker is open ("hfjg", "fwtd", "aswc", "szgm" or "sxsf"). onClick sets
     * it before showList so that both the wheel listener and the list click handler know which
     * TextView to fill; while it is empty, every selection is ignored.
     */
    private String msgResult = "";//选择是哪个item
    /**
     * 选择
     */
    WheelSelectOneDialog.OnSelectListener<String> yxdkTypeOnSelectListener
            = new WheelSelectOneDialog.OnSelectListener<String>() {
        @Override
        public void selected(String result) {
            // One listener instance serves all five rows, so it depends on msgResult having been
            // set by the tap that opened the picker; an unknown key drops the result.
            if (!TextUtils.isEmpty(msgResult)){
                switch (msgResult){
                    case "hfjg":
                        hfJgTv.setText(result);
                        break;
                    case "fwtd":
                        fwtdTv.setText(result);
                        break;
                    case "aswc"://按时完成
                        aswcTv.setText(result);
                        break;
                    case "szgm"://私自购买配件
                        szgmTv.setText(result);
                        break;
                    case "sxsf"://私下收费
                        sxsfTv.setText(result);
                        break;
                }
            }
        }
    };

    /**
     * Only stores the arguments; the views do not exist until the base dialog calls initView.
     */
    public RepairHfDialog(Context context,String reparId){
        this.context = context;
        this.reparId = reparId;
    }

    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        hfrTv = view.findViewById(R.id.hfr_tv);
        hfTimeTv = view.findViewById(R.id.hf_time_tv);
        hfJgLl = view.findViewById(R.id.hf_jg_ll);
        hfJgTv = view.findViewById(R.id.hf_jg_tv);
        fwtdLl = view.findViewById(R.id.fwtd_ll);
        fwtdTv = view.findViewById(R.id.fwtd_tv);
        aswcLl = view.findViewById(R.id.aswc_ll);
        aswcTv = view.findViewById(R.id.aswc_tv);
        szgmLl = view.findViewById(R.id.szgm_ll);
        szgmTv = view.findViewById(R.id.szgm_tv);
        sxsfLl = view.findViewById(R.id.sxsf_ll);
        sxsfTv = view.findViewById(R.id.sxsf_tv);
        bzLl = view.findViewById(R.id.bz_ll);
        bzEt = view.findViewById(R.id.bz_et);
        cancelRt = view.findViewById(R.id.cancel_rt);
        saveRt = view.findViewById(R.id.save_rt);
        // initData must run after every findViewById above, because it registers listeners on
        // these views and writes text into them.
        initData();
    }

    private void initData() {
        // Routes the five choice rows and both buttons to onClick, which tells them apart by view
        // id.
        setOnclickListeners(RepairHfDialog.this,
                hfJgLl,fwtdLl,aswcLl,szgmLl,sxsfLl,cancelRt,saveRt);

        hfjgList.clear();
        hfjgList.add("已修好");
        hfjgList.add("未修好");
        hfjgList.add("未接电话");

        fwtdList.clear();
        fwtdList.add("非常好");
        fwtdList.add("好");
        fwtdList.add("一般");
        fwtdList.add("差");
        fwtdList.add("特别差");

        sfList.clear();
        sfList.add("是");
        sfList.add("否");

        // The open time is shown as the visit time and is not refreshed before saving; visitAdd
        // does not send it.
        Calendar c = Calendar.getInstance();
        hfTimeTv.setText(getTime(c.getTime()));
        // Display only, read from stored preferences under "userName".
        hfrTv.setText(PreferencesUtils.getString(getActivity(),"userName"));

        // These defaults let the three yes/no rows pass checkRequired without a tap, while the
        // result and attitude rows start empty and must be picked.
        aswcTv.setText("是");
        szgmTv.setText("否");
        sxsfTv.setText("否");
    }

    /**
     * A field rather than a local so the success callback can read it. It starts at 0, keeps its
     * last value between saves, and stays unchanged if the result text matches none of the three
     * options.
     */
    int visitStatus = 0; //回访结果 1-未修好 2-已修好 3-未接电话
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt://保存

                // visitAdd runs only when all five required rows have text; otherwise
                // checkRequired shows a toast for the first empty row.
                if (checkRequired()){
                    visitAdd();
                }
                break;
            case R.id.hf_jg_ll:
                msgResult = "hfjg";
                showList(hfjgList,hfJgTv.getText().toString());
                break;
            case R.id.fwtd_ll:
                msgResult = "fwtd";
                showList(fwtdList,fwtdTv.getText().toString());
                break;
            case R.id.aswc_ll:
                msgResult = "aswc";//按时完成
                showList(sfList,aswcTv.getText().toString());
                break;
            case R.id.szgm_ll:
                msgResult = "szgm";//私自购买配件
                showList(sfList,szgmTv.getText().toString());
                break;
            case R.id.sxsf_ll:
                msgResult = "sxsf";//私下收费
                showList(sfList,sxsfTv.getText().toString());
                break;
        }
    }

    private void showList(List<String> mList,String result){
        // 选择器弹窗 单项 含string
        RepairHfOneDialog dialog = new RepairHfOneDialog(yxdkTypeOnSelectListener,
                "请选择"+msgResult);
        dialog.show(getChildFragmentManager(),"RepairHfOneDialog");

        // Preselects the row's current text, searching from 0. For example, fwtdTv showing "一般"
        // gives index 2; an empty text or one not in the list leaves index 0.
        int index = 0;
        if (!TextUtils.isEmpty(result)){
            for (int i=0; i< mList.size();i++){
                if (result.equals(mList.get(i))){
                    index = i;
                }
            }
        }
        dialog.setData(mList, index);
    }

    //recyclerview适配器
    private void initAdapter() {
        // Created with an empty list; setPop later swaps in the list for the active row.
        adapter = new RepairHfAdapter(R.layout.adapter_hf_item,new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the list that belongs to msgResult, so the adapter must be
                // showing that same list. After the text is written, the drop-down is closed.
                if (!TextUtils.isEmpty(msgResult)){
                    switch (msgResult){
                        case "hfjg":
                            hfJgTv.setText(hfjgList.get(position));
                            break;
                        case "fwtd":
                            fwtdTv.setText(fwtdList.get(position));
                            break;
                        case "aswc"://按时完成
                            aswcTv.setText(sfList.get(position));
                            break;
                        case "szgm"://私自购买配件
                            szgmTv.setText(sfList.get(position));
                            break;
                        case "sxsf"://私下收费
                            sxsfTv.setText(sfList.get(position));
                            break;
                    }
                    if (repairHfWindow!=null&&repairHfWindow.isShowing()){
                        repairHfWindow.dismiss();
                    }
                }

            }
        });

    }

    //下拉框
    private void setPop(List<String> mList, final TextView mText){

        // Any open drop-down is closed first so that only one window exists; the shared adapter
        // then gets the new list, and a new window is anchored below mText at width popWidth.
        if (repairHfWindow!=null&&repairHfWindow.isShowing()){
            repairHfWindow.dismiss();
        }
        adapter.setList(mList);
        repairHfWindow = new RepairHfWindow(context,adapter,popWidth);
        repairHfWindow.showAsDropDown(mText);
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats to minute precision with the default locale and time zone; for example, a time
        // of 14:05 ends in "14:05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_repair_hf;
    }

    /**
     * 检查
     * @return true 通过
     */
    private boolean checkRequired(){
        // Checks run in screen order and stop at the first empty row, so each save attempt shows
        // at most one toast.
        if (TextUtils.isEmpty(hfJgTv.getText().toString())) {
            ToasterUtils.show("请选择回访结果");
            return false;
        }
        if (TextUtils.isEmpty(fwtdTv.getText().toString())) {
            ToasterUtils.show("请选择服务态度");
            return false;
        }
        if (TextUtils.isEmpty(aswcTv.getText().toString())) {
            ToasterUtils.show("请选择是否按时完成");
            return false;
        }
        if (TextUtils.isEmpty(szgmTv.getText().toString())) {
            ToasterUtils.show("请选择是否私自购买配件");
            return false;
        }
        if (TextUtils.isEmpty(sxsfTv.getText().toString())) {
            ToasterUtils.show("是否私下收费");
            return false;
        }
        return true;
    }

    //添加回访
    private void visitAdd(){
        // Each yes/no row sends "1" for "是" and "0" for any other text.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("isFees", "是".equals(sxsfTv.getText().toString()) ? "1" : "0");//是否私下收费 0-否 1是
        params.put("isParts", "是".equals(szgmTv.getText().toString()) ? "1" : "0");//是否私自购买配件 0-否 1是
        params.put("isTime", "是".equals(aswcTv.getText().toString()) ? "1" : "0");//是否按时完成 0-否 1是
        // An empty note leaves the "remarks" key out of the request entirely.
        if (!TextUtils.isEmpty(bzEt.getText().toString())){
            params.put("remarks",bzEt.getText().toString());//备注
        }
        params.put("reparId",reparId);//维修id
        // serviceState is the 1-based position in fwtdList; for example, "一般" at index 2 sends 3,
        // and a text that is not in the list sends no serviceState.
        for (int i = 0; i < fwtdList.size(); i++) {
            if (fwtdTv.getText().toString().equals(fwtdList.get(i))) {
                params.put("serviceState", i + 1);//服务态度 1非常好 2好 3一般 4差 5特别差
                break;
            }
        }
        // Example: "未接电话" sets 3. An unmatched text keeps the previous visitStatus, which may
        // still be 0.
        if (hfJgTv.getText().toString().equals("已修好")) {
            visitStatus = 2;
        } else if (hfJgTv.getText().toString().equals("未修好")) {
            visitStatus = 1;
        } else if (hfJgTv.getText().toString().equals("未接电话")) {
            visitStatus = 3;
        }
        params.put("visitState", visitStatus);//回访状态 1-未修好 2已修好 3-未接电话

        // Sent as a GET, with every field above passed as query parameters.
        HttpUtils.get(getActivity(), HttpUrlW.visitAdd(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String res) {
                Logger.d("添加回访 = " + res);
                // A reply that does not parse as CommonWorkResult shows a toast and stops.
                CommonWorkResult commonResult = GsonUtils.parseFromJson(res, CommonWorkResult.class);
                if (commonResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed reply, whether it succeeded or not.
                ToasterUtils.show(commonResult.getMessage());
                if ("200".equals(commonResult.getCode())) {
                    // The event is posted and the dialog closed only for code "200" and a known
                    // status; otherwise the form stays open so the user can retry.
                    if (visitStatus != 0) {
                        EventBus.getDefault().post(new EventBusModel("dismiss","RepairHfDialog",visitStatus));
                        dismiss();
                    }
                }

            }

            @Override
            public void Before() {
                // The progress dialog shown here is removed in Finished.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
