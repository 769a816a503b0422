/*
 * Shows and edits a company's approval switches for five business actions, each row holding one or
 * two sub-switches plus a description. The rows are built locally first, then the server settings
 * (a list of type/open/level records) are loaded and mapped onto row and sub-switch positions by
 * type code. Before a sub-switch is toggled, the server is asked for pending approvals, and
 * matching ones block the change; turning a switch on first asks for one or two levels in a
 * dialog. Saving writes the switches back into the loaded records in a fixed order and posts the
 * whole list as JSON.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_qtg.approve.adapter.QtgOpenApproveAdapter;
import com.velvorio.module_qtg.approve.dialog.QtgOneOrTwoSpDialog;
import com.velvorio.module_qtg.approve.mode.QtgApproveModel;
import com.velvorio.module_qtg.approve.mode.QtgOpenApprove;
import com.velvorio.module_qtg.approve.mode.QtgOpenApproveCheck;
import com.velvorio.module_qtg.approve.mode.QtgOpenApproveCheckModel;
import com.velvorio.module_qtg.approve.mode.QtgOpenApproveModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlQtg;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 审批中心-》启用审批中心
 */
public class QtgOpenApproveFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView mRecycler;
    private TextView saveBtn;
    /**
     * Built over the same list as the field below, so edits to list items show after
     * notifyDataSetChanged.
     */
    private QtgOpenApproveAdapter adapter;
    //所有项目展示数据
    private List<QtgOpenApproveModel> list = new ArrayList<>();
    //保存服务器返回数据
    private List<QtgOpenApprove> modelData = null;

    private String companyId;

    public QtgOpenApproveFragment() {
    }

    public static QtgOpenApproveFragment newInstance() {
        return new QtgOpenApproveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_approve;
    }

    /**
     * Binds the list and save button, then initData builds the rows and starts the server load.
     */
    @Override
    protected void initView() {
        mRecycler = (RecyclerView) findViewById(R.id.mRecycler);
        saveBtn = (TextView) findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);
        initData();
    }

    private void initData() {
        list = new ArrayList<>();

        // Row order is fixed: checkList, checkParameters and the save path all address rows by
        // index 0 to 4 and sub-switches by 0 or 1, so reordering rows breaks the type mapping.
        list.add(getTestData("启用新出房审批", "启用新收房审批", "在员工录入房东或租客信息后，为了预防员工填错信息或计算错应收应支房租，所以需要上级审核过后才能进行下一步的签约或付款，启用本功能后，在未审核通过的情况下 ，该房源或租客只出现在审批版块中，审核通过后才会出现在房源界面。审核还有另一个作用，登记人在审核未通过或驳回情况下是可以在本版块“我的发起”详情界面修改录入的信息的，审核通过后则不能修改，有些员工不熟悉业务，经常录入错误，上级无需帮他修改，直接驳回他就可以自行修改，更加灵活。"));
        list.add(getTestData("启用租客续约审批", "启用房东续约审批", "同上道理，租客或房东续租后数据会进入审批管理，只有在这边审核通过后房源那边才会变为续约后的数据。同样的，在未审核或者驳回状态下，录入人允许修改数据。"));
        list.add(getTestData("启用租客退房审批", "启用房东退房审批", "很多员工在操作退房结算时由于不熟练，会出现少算、漏算等情况，会为公司带来损失，启用退房审批后，员工点击退房后该房屋仍然为出租状态，审批人查看结算没有问题后点击审核通过，该房才会变为退房状态。这里比较关键，建议开启。"));
        // An empty second title marks a row with a single real sub-switch; the save path skips
        // entries with empty titles, which leaves 8 saved entries in all.
        list.add(getTestData("启用收取定金审批", "", "员工录入定金时有可能录入的价格或者其他条件和公司要求的不对，增加审核流程更安全。"));
        list.add(getTestData("启用交割单审批", "", ""));
        adapter = new QtgOpenApproveAdapter(R.layout.item_qtg_open_approve, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(adapter);

        // Only these four child views deliver clicks; the two checkbox ids pick sub-switch 0 or 1
        // of the clicked row.
        adapter.addChildClickViewIds(R.id.item_open_approve_open, R.id.item_open_approve_arrows, R.id.item_open_approve_ckeckBox1, R.id.item_open_approve_ckeckBox2);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapte, View view, int position) {
                QtgOpenApproveModel model = list.get(position);
                int id = view.getId();
                // Passing true always toggles the row flag, so the arrow switches it both ways.
                if (id == R.id.item_open_approve_arrows) {
                    checkBottomView(adapte, position, model, true);
                } else if (id == R.id.item_open_approve_open) {
                    // Passing the negated flag means this view toggles only when the row flag is
                    // false, so it can set the flag but never clear it.
                    checkBottomView(adapte, position, model, !model.isCheck());
                } else if (id == R.id.item_open_approve_ckeckBox1) {
                    // Goes through a server check first; the switch changes only in
                    // checkParameters after the reply.
                    checkTopView(adapter, position, 0);
                } else if (id == R.id.item_open_approve_ckeckBox2) {
                    checkTopView(adapter, position, 1);
                }
            }
        });
        // Started after the adapter is attached, because checkList ends with
        // adapter.notifyDataSetChanged.
        getOpenApproveInfo();
    }

    /**
     * Fetches the stored approval settings and, on a non-empty "200" reply, copies them into the
     * rows; other codes and empty data leave the defaults and modelData stays as parsed.
     */
    private void getOpenApproveInfo() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(getContext(), HttpUrlQtg.getOpenApproveInfo(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String bodyName) {
                Logger.d("获取轻托管审批中心设置数据 = " + bodyName);
                QtgApproveModel model = GsonUtils.parseFromJson(bodyName, QtgApproveModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    //轻托管审批中心数据
                    modelData = model.getData();
                    if (modelData != null && modelData.size() > 0) {
                        checkList(modelData);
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
     * Maps each server record by type code onto a sub-switch: 1 and 2 to row 0, 3 and 4 to row 1,
     * 5 and 6 to row 2, 7 to row 3, 10 to row 4; other types are ignored. Open equal to 1 means
     * checked.
     */
    private void checkList(List<QtgOpenApprove> modelData) {
        for (QtgOpenApprove item : modelData) {
            //启用新出房审批
            if (item.getType() == 1) {
                list.get(0).getCheckModel().get(0).setCheck(item.getOpen() == 1);
                // Level 1 gives the first-level mark, 2 the second-level mark, anything else an
                // empty mark; the raw level is stored too so the save path can send it back.
                list.get(0).getCheckModel().get(0).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(0).getCheckModel().get(0).setLevel(item.getLevel());
            } else if (item.getType() == 2) {
                //启用新收房审批
                list.get(0).getCheckModel().get(1).setCheck(item.getOpen() == 1);
                list.get(0).getCheckModel().get(1).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(0).getCheckModel().get(1).setLevel(item.getLevel());

            } else if (item.getType() == 3) {
                //启用租客续约审批
                list.get(1).getCheckModel().get(0).setCheck(item.getOpen() == 1);
                list.get(1).getCheckModel().get(0).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(1).getCheckModel().get(0).setLevel(item.getLevel());

            } else if (item.getType() == 4) {
                //启用房东续约审批
                list.get(1).getCheckModel().get(1).setCheck(item.getOpen() == 1);
                list.get(1).getCheckModel().get(1).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(1).getCheckModel().get(1).setLevel(item.getLevel());

            } else if (item.getType() == 5) {
                //启用租客退房审批
                list.get(2).getCheckModel().get(0).setCheck(item.getOpen() == 1);
                list.get(2).getCheckModel().get(0).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(2).getCheckModel().get(0).setLevel(item.getLevel());

            } else if (item.getType() == 6) {
                //启用房东退房审批
                list.get(2).getCheckModel().get(1).setCheck(item.getOpen() == 1);
                list.get(2).getCheckModel().get(1).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(2).getCheckModel().get(1).setLevel(item.getLevel());

            } else if (item.getType() == 7) {
                //启用收取定金审批
                list.get(3).getCheckModel().get(0).setCheck(item.getOpen() == 1);
                list.get(3).getCheckModel().get(0).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(3).getCheckModel().get(0).setLevel(item.getLevel());

            } else if (item.getType() == 10) {
                //启用交割单审批
                list.get(4).getCheckModel().get(0).setCheck(item.getOpen() == 1);
                list.get(4).getCheckModel().get(0).setMark(item.getLevel() == 1 ? "一级审核" : (item.getLevel() == 2 ? "二级审核" : ""));
                list.get(4).getCheckModel().get(0).setLevel(item.getLevel());
            }
        }
        Log.d(EventBus.TAG, "checkList: " + list.toString());
        // One full refresh after all records are applied, instead of one per record.
        adapter.notifyDataSetChanged();
    }

    /**
     * True only for the exact string "1"; null or any other text gives false.
     */
    private static boolean checkParameter(String chekId) {
        return chekId != null && chekId.equals("1");
    }

    /**
     * Builds one row whose two sub-switches are titled s and s2, with s3 as the row description;
     * an empty s2 yields a placeholder sub-switch.
     */
    private QtgOpenApproveModel getTestData(String s, String s2, String s3) {
        QtgOpenApproveModel model = new QtgOpenApproveModel();
        List<QtgOpenApproveModel.checkModel> list = new ArrayList<>();
        list.add(new QtgOpenApproveModel.checkModel(s));
        list.add(new QtgOpenApproveModel.checkModel(s2));
        model.setCheckModel(list);
        model.setMark(s3);
        return model;
    }

    /**
     * Asks the server which approval types still have unfinished approvals before letting
     * sub-switch pos of row position change, for both switching on and off.
     */
    private void checkTopView(QtgOpenApproveAdapter adapter, int position, int pos) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(getContext(), HttpUrl.getCompanyApprovalCount(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String bodyName) {
                Logger.d("获取该公司是否尚有未通过审批数据 = " + bodyName);
                QtgOpenApproveCheckModel model = GsonUtils.parseFromJson(bodyName, QtgOpenApproveCheckModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only a "200" reply reaches checkParameters; other codes show the server message
                // and leave the switch as it was.
                if ("200".equals(model.getCode())) {
                    checkParameters(model.getData(), adapter, position, pos);
                } else {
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

    /**
     * 检查需要检查的项目是否尚有未通过审批数据
     */
    private void checkParameters(List<QtgOpenApproveCheck> data, QtgOpenApproveAdapter adapter, int position, int pos) {
        // flag becomes true when any pending type matches the clicked slot, using the same
        // type-to-slot table as checkList. For example type 4 blocks only row 1, sub-switch 1.
        boolean flag = false;
        if (data.size() > 0) {
            for (QtgOpenApproveCheck item : data) {
                int type = item.getType();
                if ((type == 1 && position == 0 && pos == 0) || (type == 2 && position == 0 && pos == 1) ||
                        (type == 3 && position == 1 && pos == 0) || (type == 4 && position == 1 && pos == 1) ||
                        (type == 5 && position == 2 && pos == 0) || (type == 6 && position == 2 && pos == 1) ||
                        (type == 7 && position == 3 && pos == 0) || (type == 10 && position == 4 && pos == 0)) {
                    flag = true;
                    break;
                }
            }
        }
        // Reads from the adapter's data, which is the same list the fragment fills.
        QtgOpenApproveModel qtgOpenApproveModel = adapter.getData().get(position);
        List<QtgOpenApproveModel.checkModel> data1 = qtgOpenApproveModel.getCheckModel();
        QtgOpenApproveModel.checkModel checkModel = data1.get(pos);
        boolean isCheck = checkModel.isCheck();
        // Not blocked: an unchecked switch is turned on only after a level is chosen, and a
        // checked switch is turned off at once.
        if (!flag) {
            if (!isCheck) {
                // The switch, mark and level change only inside selectPos, so closing the dialog
                // some other way leaves the switch off. Choosing one level stores 1, two levels
                // stores 2.
                QtgOneOrTwoSpDialog qtgOneOrTwoSpDialog = new QtgOneOrTwoSpDialog(new QtgOneOrTwoSpDialog.onCheckListener() {
                    @Override
                    public void selectPos(boolean isOne) {
                        checkModel.setCheck(!isCheck);
                        checkModel.setMark(isOne ? "当前为一级审批" : "当前为二级审批");
                        checkModel.setLevel(isOne ? 1 : 2);
                        adapter.notifyDataSetChanged();
                    }
                });
                qtgOneOrTwoSpDialog.show(getChildFragmentManager(), "QtgOneOrTwoSpDialog");
            } else {
                // Switching off clears the mark but keeps the stored level, which is then saved
                // together with open 0.
                checkModel.setCheck(!isCheck);
                checkModel.setMark("");
                adapter.notifyDataSetChanged();
            }
        } else {
            // Blocked: the message depends on whether the user tried to turn the switch off or on.
            if (isCheck) {
                ToasterUtils.show("该项还有审批未处理，不能操作");
            } else {
                ToasterUtils.show("对应审批无法选中！");
            }
        }
    }

    /**
     * Flips the row-level flag only when flag is true, then refreshes the whole list.
     */
    private void checkBottomView(BaseQuickAdapter adapter, int position, QtgOpenApproveModel qtgOpenApproveModel, boolean flag) {
        if (flag) {
            qtgOpenApproveModel.setCheck(!qtgOpenApproveModel.isCheck());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.saveBtn) {
            //保存
            if (modelData == null) {
                return;
            }
            // Collects sub-switches in row order, skipping empty titles, giving 8 entries whose
            // indices 0 to 7 line up with types 1 to 7 and 10 in checkSave.
            List<miniMode> checkList = new ArrayList<>();
            for (QtgOpenApproveModel model : list) {
                for (QtgOpenApproveModel.checkModel item : model.getCheckModel()) {
                    // getTitle is compared with equals, so every sub-switch needs a non-null
                    // title; getTestData passes empty strings rather than null for missing ones.
                    if (!item.getTitle().equals("")) {
                        checkList.add(new miniMode(item.isCheck(), item.getLevel()));
                    }
                }
            }
            Log.e(EventBus.TAG, "onClick: " + checkList.toString());
            Log.e(EventBus.TAG, "onClick: " + checkList.size());
            // The records are changed in place first, then the whole list is posted.
            saveOpenApprove(checkSave(checkList, modelData));
        }
    }

    /**
     * 反选数据保存到服务器数据中
     */
    private List<QtgOpenApprove> checkSave(List<miniMode> checkList, List<QtgOpenApprove> qtgOpenApprove) {
        // Writes each switch into the record of the matching type, for example type 10 takes index
        // 7 and type 5 takes index 4; records of other types keep their values, and a checkList
        // shorter than 8 entries throws on the higher indices.
        for (QtgOpenApprove item : qtgOpenApprove) {
            if (item.getType() == 1) {
                item.setOpen(checkList.get(0).isCheck ? 1 : 0);
                item.setLevel(checkList.get(0).level);
            } else if (item.getType() == 2) {
                item.setOpen(checkList.get(1).isCheck ? 1 : 0);
                item.setLevel(checkList.get(1).level);
            } else if (item.getType() == 3) {
                item.setOpen(checkList.get(2).isCheck ? 1 : 0);
                item.setLevel(checkList.get(2).level);
            } else if (item.getType() == 4) {
                item.setOpen(checkList.get(3).isCheck ? 1 : 0);
                item.setLevel(checkList.get(3).level);
            } else if (item.getType() == 5) {
                item.setOpen(checkList.get(4).isCheck ? 1 : 0);
                item.setLevel(checkList.get(4).level);
            } else if (item.getType() == 6) {
                item.setOpen(checkList.get(5).isCheck ? 1 : 0);
                item.setLevel(checkList.get(5).level);
            } else if (item.getType() == 7) {
                item.setOpen(checkList.get(6).isCheck ? 1 : 0);
                item.setLevel(checkList.get(6).level);
            } else if (item.getType() == 10) {
                item.setOpen(checkList.get(7).isCheck ? 1 : 0);
                item.setLevel(checkList.get(7).level);
            }
        }
        // Returns the same list it received, now changed, which is also the modelData field.
        return qtgOpenApprove;
    }

    /**
     * 保存审批中心数据
     */
    private void saveOpenApprove(List<QtgOpenApprove> qtgOpenApprove) {
        // Sends every loaded record, including those this screen does not show, as one JSON array
        // body.
        String gson = new Gson().toJson(qtgOpenApprove);
        Logger.d("轻托管保存审批中心设置 bodyName= " + gson);
        HttpUtils.post(getContext(), HttpUrlQtg.saveOpenApprove(), gson, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String bodyName) {
                Logger.d("轻托管保存审批中心设置 = " + bodyName);
                CommonDataResult result = GsonUtils.parseFromJson(bodyName, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Both outcomes only show the server message; nothing is reloaded, so the screen
                // keeps its local state.
                if ("200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                } else {
                    ToasterUtils.show(result.getMessage());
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
     * Holds one sub-switch's state for saving, in the order built in onClick; checkSave reads it
     * by index.
     */
    public static class miniMode {
        public miniMode(boolean isCheck, int level) {
            this.isCheck = isCheck;
            this.level = level;
        }

        //开关是否打开
        public boolean isCheck;
        //审批级别
        public int level;

    }

}
