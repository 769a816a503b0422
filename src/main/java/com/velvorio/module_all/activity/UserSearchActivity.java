/*
 * Lets the user pick one staff member from a list grouped by position, filtered live by name.
 * initView reads the "type" and "location" extras, binds the views, and shows an empty adapter. It
 * then calls getList, which stores the full list in mList and gives it to the adapter, and
 * setSearch, which refilters on every text change. Filtering always rebuilds the adapter's data
 * from mList, so mList serves as the unfiltered source. Picking a user posts an EventBus event
 * carrying type and the user, then closes the screen. Collapse-state changes are copied back into
 * mList so they survive later filtering.
 */
package com.velvorio.module_all.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.UserVOSelectListener;
import com.velvorio.module_all.adapter.UserSearchPositionAdapter;
import com.velvorio.module_all.event.AddUserSelectEvent;
import com.velvorio.module_all.event.UserSelectEvent;
import com.velvorio.module_all.listeners.UserSearchActivityController;
import com.velvorio.module_zz.model.PositionUserVO;
import com.velvorio.module_zz.model.PositionUserVOListModer;
import com.velvorio.module_zz.model.UserVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 员工搜索
 * */
public class UserSearchActivity extends BaseActivity implements UserSearchActivityController{

    /**
     * Set to this activity in initView. The setup and search steps are called through the
     * interface rather than directly.
     */
    private UserSearchActivityController controller;

    private EditText etUserName;
    private RecyclerView rvPositions;

    private UserSearchPositionAdapter positionAdapter;

    /**
     * Defaults to 0 when the extra is missing. It is not interpreted here, only passed unchanged
     * in the posted event.
     */
    private int type;
    /**
     * Only the value "add" changes which event is posted. Null or any other value falls back to
     * UserSelectEvent.
     */
    private String location;

    /**
     * Full grouped list from the server. It stays null until getList succeeds, and filtering reads
     * from it but never adds groups to it.
     */
    private List<PositionUserVO> mList;
    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type",0);
        location = getIntent().getStringExtra("location");

        controller = this;

        setUseCommonHeadLayout(true);
        setTitle("人员选择");
        controller.findViews();

        rvPositions.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty, so nothing shows until getList returns.
        positionAdapter = new UserSearchPositionAdapter(selectListener,new ArrayList<>(),this,R.layout.adapter_user_search_position);
        rvPositions.setAdapter(positionAdapter);

        controller.getList();
        controller.setSearch();
    }

    @Override
    public void findViews() {
        etUserName = findViewById(R.id.et_user_name);
        rvPositions = findViewById(R.id.rv_positions);
    }

    /**
     * 获取所有成员
     */
    @Override
    public void getList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(UserSearchActivity.this, HttpUrl.positionAndUser(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                PositionUserVOListModer model = GsonUtils.parseFromJson(result, PositionUserVOListModer.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if (!("200".equals(model.getCode()))) {
                        ToasterUtils.show(model.getMessage());
                    } else {
                        mList = model.getData();
                        // Missing data becomes an empty list, so the search guard sees size 0
                        // instead of null.
                        if (mList == null) {
                            mList = new ArrayList<>();
                        }
                        positionAdapter.setData(mList);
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
     * 设置action
     */
    @Override
    public void setSearch() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the whole filter on every change, including deletions, so clearing the
                // field restores the full list.
                controller.setSearchPositionAndUser(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 搜索员工
     * @param userName 员工名字
     */
    @Override
    public void setSearchPositionAndUser(String userName) {
        // Typing before the list has loaded, or when it is empty, does nothing.
        if (mList == null || mList.size() == 0) {
            return;
        }

        // The adapter's rows are rebuilt from scratch on each call. Results therefore reflect only
        // the current text, never an earlier filter.
        positionAdapter.getData().clear();

        if (TextUtils.isEmpty(userName)) {
            positionAdapter.getData().addAll(mList);
        } else {
            for (PositionUserVO p : mList) {
                boolean is = false;
                List<UserVO> voList = new ArrayList<>();
                if (p.getList() != null && p.getList().size() != 0) {
                    for (UserVO u : p.getList()) {
                        // Matching uses String.contains, which is case-sensitive: "Li" matches
                        // "Lin" but not "lin".
                        if (u.getUserName().contains(userName)) {
                            is = true;
                            voList.add(u);
                        }
                    }
                    // Groups with no match are dropped. A matching group is copied with only its
                    // matching users, and num is set to their count. For example, a group of 5
                    // with 2 matches shows num 2, while the original group in mList keeps all 5.
                    if (is) {
                        PositionUserVO positionUserVO = new PositionUserVO();
                        positionUserVO.setPositionId(p.getPositionId());
                        positionUserVO.setPositionName(p.getPositionName());
                        // Carries the group's collapse state into the copy so filtering does not
                        // reopen or close it.
                        positionUserVO.setZhedieState(p.getZhedieState());
                        positionUserVO.setList(voList);
                        positionUserVO.setNum(voList.size());
                        positionAdapter.getData().add(positionUserVO);
                    }
                }
            }

        }
        positionAdapter.notifyDataSetChanged();

    }





    @Override
    public int getLayoutResource() {
        return R.layout.activity_user_search;
    }


    /**
     * 人员使用的回调
     */
    private UserVOSelectListener selectListener = new UserVOSelectListener() {
        @Override
        public void onUserSelect(UserVO user) {
            // Two different event types let the screen that opened this one in "add" mode be told
            // apart from other callers.
            if (location != null && location.equals("add")) {
                EventBus.getDefault().post(new AddUserSelectEvent(type, user));

            } else {
                EventBus.getDefault().post(new UserSelectEvent(type, user));
            }
            // Closes right after posting, so one pick ends the search.
            finish();
        }

        @Override
        public void onZhedieChanged(PositionUserVO vo) {
            // Finds the group in mList by positionId and saves the new collapse state there. The
            // filtered copies are rebuilt from mList, so without this the state would be lost on
            // the next keystroke.
            for (PositionUserVO v : mList) {
                if (v.getPositionId().equals(vo.getPositionId())) {
                    v.setZhedieState(vo.getZhedieState());
                    break;
                }
            }
        }
    };
}
