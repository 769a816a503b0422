/*
 * Search page for repairs. Typing in the property field starts a debounced lookup that fetches a
 * full list from the server, filters it by name on the client and shows the matches in a
 * RecyclerView. Each keystroke cancels the pending runnable and re-posts it with a 500 ms delay,
 * so only a pause in typing reaches mHandler, which picks getProperties or getUserList according
 * to title. Tapping a match copies its name into the property field and its id into propertyAdrr.
 * The confirm row then posts a RepairSearchEndEvent with that id and the door-number text, and
 * closes the page.
 */
package com.velvorio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.LandlordAndRoomSearchHistoryAllAdapter;
import com.velvorio.module_all.event.RepairSearchEndEvent;
import com.velvorio.module_zz.business.cxroom.model.CxLandlordAndRoomSearchModel;
import com.velvorio.module_zz.model.PropertiesModel;
import com.velvorio.module_zz.model.SearchAllModel;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 维修查询页面
 */
public class RepairSearchActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout searchTitleTwoLl;
    private ImageView searchWyIv;
    private EditText searchWyEdit;
    private ImageView etDeleteWyIv;
    private ImageView searchMpIv;
    private EditText searchMpEdit;
    private ImageView etDeleteMpIv;
    private RoundLinearLayout searchOneRl;
    private LinearLayout searchContentMpLl;
    private RecyclerView linearContentRv;
    private String msg;
    private List<User> userList;
    private int posType = 0;
    /**
     * Chooses which list the debounced lookup fetches: "门牌号" loads properties and "业务员" loads
     * users; any other value makes the handler do nothing.
     */
    private String title = "门牌号";
    private int posTitle = 0;
    /**
     * Backing list shared with searchResultAdapter; both fetchers clear and refill it in place, so
     * the adapter sees the changes through notifyDataSetChanged without being given a new list.
     */
    private List<SearchAllModel> resultList = new ArrayList<>();
    private LandlordAndRoomSearchHistoryAllAdapter searchResultAdapter;
    private String salesmanId = "";// 业务员id
    /**
     * Id of the property picked from the result list, empty until a pick; it is posted in
     * RepairSearchEndEvent and required by setSearchOne whenever property text is present.
     */
    private String propertyAdrr = "";// 楼盘id
    private int posStatusType = 0;

    private CxLandlordAndRoomSearchModel searchModel1 = new CxLandlordAndRoomSearchModel();// 搜索1 需要
    private String msgResult = "";
    private ImageView searchIv;
    private String msgEdit = "";
    /**
     * Message code that ties mRunnable to mHandler; the handler ignores messages with any other
     * what value.
     */
    private int EDIT_OK = 101;
    private TextWatcher txtWatcher;
    /**
     * Name of the last picked result; the text watcher compares the field against it so that the
     * setText from a pick does not start another lookup.
     */
    private String msgEditResult = "";

    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread's looper and may touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                // 输入停顿后按标题类型筛选
                if (title.equals("业务员")) {
                    // msgEdit is read when the message arrives, not when it was posted, so it
                    // holds the text from the last keystroke that scheduled the run.
                    if (!TextUtils.isEmpty(msgEdit)) {
                        getUserList(msgEdit);
                    }
                } else if (title.equals("门牌号")) {
                    if (!TextUtils.isEmpty(msgEdit)) {
                        getProperties(msgEdit);
                    }
                }
            }
        }
    };
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_repair_search;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("维修查询");
        searchIv = findViewById(R.id.search_iv);
        searchTitleTwoLl = findViewById(R.id.search_title_two_ll);
        searchWyIv = findViewById(R.id.search_wy_iv);
        searchWyEdit = findViewById(R.id.search_wy_edit);
        etDeleteWyIv = findViewById(R.id.et_delete_wy_iv);
        searchMpIv = findViewById(R.id.search_mp_iv);
        searchMpEdit = findViewById(R.id.search_mp_edit);
        etDeleteMpIv = findViewById(R.id.et_delete_mp_iv);
        searchOneRl = findViewById(R.id.search_one_rl);
        searchContentMpLl = findViewById(R.id.search_content_mp_ll);
        linearContentRv = findViewById(R.id.linear_content_rv);

        initData();
    }

    private void initData() {
        setOnclickListeners(this, searchOneRl);
        initAdapter();
        msg = getIntent().getStringExtra("msg");
        initEditClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_one_rl:
                onEndActivity();
                break;
        }
    }

    /**
     * 第一行 业务搜索
     */
    private void setSearchOne() {
        // Acts only in door-number mode and builds msgResult as the property text followed by the
        // door number: property "A" and door "101" give "A101". If property text is present but no
        // property was picked, it shows a toast and returns, leaving searchModel1 with the door
        // number already set.
        if (title.equals("门牌号")) {
            if (!TextUtils.isEmpty(searchMpEdit.getText().toString())) {
                searchModel1.setDoorNumber(searchMpEdit.getText().toString());
                msgResult = searchMpEdit.getText().toString();
            }
            if (!TextUtils.isEmpty(searchWyEdit.getText().toString())) {
                if (propertyAdrr.equals("")) {
                    ToasterUtils.show("请选择楼盘名称");
                    return;
                }
                searchModel1.setPropertyAdrr(propertyAdrr);
                msgResult = searchWyEdit.getText().toString() + msgResult;
            }
        }
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        linearContentRv.setLayoutManager(new LinearLayoutManager(this));
        // resultList is the adapter's data, so getData() in the click handler below reads the same
        // objects the fetchers fill.
        searchResultAdapter = new LandlordAndRoomSearchHistoryAllAdapter(R.layout.adapter_landlord_and_room_search_sam_item, resultList, "列表");
        linearContentRv.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stored before setText so that the onTextChanged fired by setText finds the text
                // equal to msgEditResult and skips scheduling a lookup.
                msgEditResult = searchResultAdapter.getData().get(position).getName();
                searchWyEdit.setText(searchResultAdapter.getData().get(position).getName());
                propertyAdrr = searchResultAdapter.getData().get(position).getId();
                linearContentRv.setVisibility(View.GONE);
            }
        });
    }

    private void onEndActivity() {
        // Sends whatever is current: propertyAdrr may still be empty and the door-number text may
        // be empty; the event is posted before finish.
        EventBus.getDefault().post(new RepairSearchEndEvent(propertyAdrr, searchMpEdit.getText().toString()));
        finish();
    }


    private void initEditClick() {
        txtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field schedules nothing and leaves any pending run and the current
                // results in place.
                if (!TextUtils.isEmpty(s.toString())) {
                    if(msgEditResult.equals(searchWyEdit.getText().toString())){

                    }else{
                        msgEdit = s.toString().trim();
                        // Removing the runnable before re-posting it is what makes this a
                        // debounce: typing "a", "b" and "c" less than 500 ms apart leaves one run,
                        // 500 ms after "c", with msgEdit "abc".
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, 500);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        searchWyEdit.addTextChangedListener(txtWatcher);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops the pending debounce runnable and any queued EDIT_OK message so that no
            // request starts after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //=====获取业务员==
    private void getUserList(String message) {
        // Each call fetches the full user list with default params; filtering by message happens
        // on the client in the success callback.
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getUsers(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                WorkUserModel responseModel = GsonUtils.parseFromJson(response, WorkUserModel.class);
                if (responseModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // An empty user list shows a toast and returns before resultList is cleared, so
                // earlier matches stay visible.
                if (responseModel.getData() == null || responseModel.getData().size() == 0) {
                    ToasterUtils.show("暂无可选人员");
                    return;
                }
                userList = responseModel.getData();
                if (userList == null || userList.size() <= 0) {
                    return;
                }
                resultList.clear();
                for (int i = 0; i < userList.size(); i++) {
                    // contains is a case-sensitive substring match: with users "Lin" and "Li" and
                    // message "Li", both match, while message "li" matches neither.
                    if (userList.get(i).getName().contains(message)) {
                        SearchAllModel model = new SearchAllModel();
                        model.setId(userList.get(i).getId());
                        model.setName(userList.get(i).getName());
                        resultList.add(model);
                    }
                }

                // When nothing matches, the cleared list is redrawn and hidden.
                if (resultList == null || resultList.size() <= 0) {
                    searchResultAdapter.notifyDataSetChanged();
                    linearContentRv.setVisibility(View.GONE);
                    return;
                }
                linearContentRv.setVisibility(View.VISIBLE);
                searchResultAdapter.setKeyword(message);
                searchResultAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

        });
    }

    //====获取楼盘列表===
    private void getProperties(String message) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getAllProperty(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                PropertiesModel responseModel = GsonUtils.parseFromJson(response, PropertiesModel.class);
                if (responseModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The properties response must carry code "200"; otherwise the server message is
                // shown and the list is left as is.
                if (!"200".equals(responseModel.getCode())) {
                    ToasterUtils.show(responseModel.getMessage());
                    return;
                }
                // An empty property list returns silently without clearing, so the previous
                // matches remain on screen.
                if (responseModel.getData() == null || responseModel.getData().size() == 0) {
                    return;
                }
                if (responseModel.getData() == null || responseModel.getData().size() <= 0) {
                    return;
                }
                resultList.clear();
                for (int i = 0; i < responseModel.getData().size(); i++) {
                    // Uses the same client-side substring filter as for users; ids and names are
                    // copied into new SearchAllModel objects, so the adapter works with one model
                    // type for both sources.
                    if (responseModel.getData().get(i).getName().contains(message)) {
                        SearchAllModel model = new SearchAllModel();
                        model.setId(responseModel.getData().get(i).getId());
                        model.setName(responseModel.getData().get(i).getName());
                        resultList.add(model);
                    }
                }

                if (resultList == null || resultList.size() <= 0) {
                    searchResultAdapter.notifyDataSetChanged();
                    linearContentRv.setVisibility(View.GONE);
                    return;
                }
                linearContentRv.setVisibility(View.VISIBLE);
                searchResultAdapter.setKeyword(message);
                searchResultAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

        });
    }
}
