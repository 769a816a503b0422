/*
 * findViews runs first in initView because each later step uses the views it assigns. After that,
 * setSearchView wires the search box, setTab builds the lists, and getNewsTypes starts the type
 * request, whose callback filters through the adapter that setSearchView created. Three pieces of
 * shared state drive the screen. currentTab, readListType and isFiltered are read by showTab,
 * showListMode and setSearchStatus to decide what is visible. onNewsTypeSelect sets isFiltered,
 * setTab clears it and resets readListType, and noDataSet reacts to DaibanNoDataEvent posted
 * elsewhere. newsTypes is the full source list that each keystroke filters into the adapter.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.DaibanFragmentController;
import com.velvorio.listeners.NewsTypeListener;
import com.velvorio.module_all.adapter.NewsTypeAdapter;
import com.velvorio.module_all.event.DaibanNoDataEvent;
import com.velvorio.module_zz.model.NewsType;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办
 * The to-do centre hosted by DbActivity: two tabs, 未读 (newsStatus 0) and 已读 (newsStatus 1),
 * each a DaibanListFragment. The 已读 tab switches between the list by message type and the list
 * by date. The search box filters the news types (HttpUrl.getNewsSelect); picking one filters the
 * shown list to that type, and 取消 leaves the search and drops the filter.
 */
public class DaibanFragment extends BaseFragment implements DaibanFragmentController, NewsTypeListener {

    /**
     * Tab indices; they equal the newsStatus values 0 and 1 that setTab passes to newInstance for
     * the unread and read lists.
     */
    private static final int TAB_UNREAD = 0;
    private static final int TAB_READ = 1;

    private EditText etSearch;
    private TextView tvSearchCancel;
    private RecyclerView rvNewsType;
    private LinearLayout llTab;
    private TextView tvTabUnread;
    private TextView tvTabRead;
    private TextView tvListMode;
    private FrameLayout flDaibanContent;

    private NewsTypeAdapter newsTypeAdapter;
    /** 全部消息类型，搜索时从中筛选 */
    private List<NewsType> newsTypes = new ArrayList<>();
    /**
     * Both lists stay added to fl_daiban_content together. showTab only toggles which one is
     * visible, and setTab replaces both.
     */
    private DaibanListFragment unreadFragment;
    private DaibanListFragment readFragment;
    /**
     * setTab does not reset this, so rebuilding the lists after 取消 reopens the tab the user was
     * on.
     */
    private int currentTab = TAB_UNREAD;
    /** 已读列表的展示方式：0 按消息类型，1 按日期 */
    private int readListType = 0;
    /**
     * Set when a news type is picked. It keeps 取消 visible once the search closes and makes 取消
     * rebuild the lists; only setTab clears it.
     */
    private boolean isFiltered = false;
    /**
     * Makes the jump in noDataSet happen at most once per fragment instance. setTab does not reset
     * it, so a later empty unread result leaves the user where they are.
     */
    private boolean noDataHandled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daiban;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; noDataSet only receives events while this
        // registration holds.
        EventBus.getDefault().register(this);
        findViews();
        setSearchView();
        setTab();
        getNewsTypes();
    }

    @Override
    public void findViews() {
        etSearch = findViewById(R.id.et_search);
        tvSearchCancel = findViewById(R.id.tv_search_cancel);
        rvNewsType = findViewById(R.id.rv_news_type);
        llTab = findViewById(R.id.ll_tab);
        tvTabUnread = findViewById(R.id.tv_tab_unread);
        tvTabRead = findViewById(R.id.tv_tab_read);
        tvListMode = findViewById(R.id.tv_list_mode);
        flDaibanContent = findViewById(R.id.fl_daiban_content);
    }

    /**
     * Loads every news type once; the search list filters this copy.
     */
    @Override
    public void getNewsTypes() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.post(proConText, HttpUrl.getNewsSelect(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                // A null parse result only shows a toast; newsTypes keeps its previous contents.
                NewsTypeListModel listModel = GsonUtils.parseFromJson(result, NewsTypeListModel.class);
                if (listModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any code other than the text "200" shows the server message and leaves newsTypes
                // unchanged.
                if (!"200".equals(listModel.getCode())) {
                    ToasterUtils.show(listModel.getMessage());
                    return;
                }
                // A null data field becomes an empty list, so searchNewsType can loop without a
                // null check.
                newsTypes = listModel.getData() == null ? new ArrayList<>() : listModel.getData();
                // Re-applies whatever is already typed, so a search begun before the response
                // arrives is filtered once the types land.
                searchNewsType(etSearch.getText().toString());
            }

            @Override
            public void Before() {
            }

            @Override
            public void Finished() {
            }
        });
    }

    /**
     * Builds both tab lists anew (so any type filter is dropped) and shows the current tab.
     */
    @Override
    public void setTab() {
        // Old fragments are removed in the same transaction that adds the new pair, so repeated
        // calls do not stack lists in the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (unreadFragment != null) {
            transaction.remove(unreadFragment);
        }
        if (readFragment != null) {
            transaction.remove(readFragment);
        }
        unreadFragment = DaibanListFragment.newInstance(0);
        readFragment = DaibanListFragment.newInstance(1);
        transaction.add(R.id.fl_daiban_content, unreadFragment);
        transaction.add(R.id.fl_daiban_content, readFragment);
        // Runs synchronously, so showTab below finds both fragments already added. The
        // AllowingStateLoss variant does not throw if the state has already been saved.
        transaction.commitNowAllowingStateLoss();
        // A fresh read list starts in by-type mode, so the flag goes back to 0 to match it.
        readListType = 0;
        isFiltered = false;
        // Listeners are reassigned on each call; each replaces the previous one, so a click is
        // handled once.
        tvTabUnread.setOnClickListener(v -> showTab(TAB_UNREAD));
        tvTabRead.setOnClickListener(v -> showTab(TAB_READ));
        tvListMode.setOnClickListener(v -> {
            // Flips between 0 and 1 and passes the new mode to the read list before showListMode
            // relabels the button.
            readListType = readListType == 0 ? 1 : 0;
            readFragment.setNewType(readListType);
            showListMode();
        });
        showTab(currentTab);
    }

    private void showTab(int tab) {
        currentTab = tab;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (tab == TAB_UNREAD) {
            transaction.show(unreadFragment).hide(readFragment);
        } else {
            transaction.show(readFragment).hide(unreadFragment);
        }
        transaction.commitNowAllowingStateLoss();
        tvTabUnread.setTextColor(tab == TAB_UNREAD ? Color.parseColor("#24AD9D") : Color.parseColor("#526663"));
        tvTabRead.setTextColor(tab == TAB_READ ? Color.parseColor("#24AD9D") : Color.parseColor("#526663"));
        tvTabUnread.getPaint().setFakeBoldText(tab == TAB_UNREAD);
        tvTabRead.getPaint().setFakeBoldText(tab == TAB_READ);
        showListMode();
    }

    private void showListMode() {
        // The mode switch applies only to the read tab, so it is hidden on unread.
        tvListMode.setVisibility(currentTab == TAB_READ ? View.VISIBLE : View.GONE);
        // The label names the mode a click switches to. For example, with readListType 0 (by type)
        // it reads 按日期.
        tvListMode.setText(readListType == 0 ? "按日期" : "按类型");
    }

    @Override
    public void setSearchView() {
        rvNewsType.setLayoutManager(new LinearLayoutManager(proConText));
        // Starts empty; searchNewsType fills it when the types arrive and on each edit.
        newsTypeAdapter = new NewsTypeAdapter(new ArrayList<>(), proConText, R.layout.adapter_daiban_search, this);
        newsTypeAdapter.setNewTOnClickListner(pos -> {
        });
        rvNewsType.setAdapter(newsTypeAdapter);
        // Focus and click both open the type list. The click covers a tap when the field already
        // has focus, which fires no focus change.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setSearchStatus(1);
            }
        });
        etSearch.setOnClickListener(v -> setSearchStatus(1));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the full newsTypes list, not the previous result, so deleting
                // characters widens the list again.
                searchNewsType(s.toString());
            }
        });
        tvSearchCancel.setOnClickListener(v -> {
            // setText("") fires afterTextChanged, which puts every type back in the adapter before
            // the list is hidden.
            etSearch.setText("");
            setSearchStatus(0);
            // Only a picked type needs the lists rebuilt; cancelling a plain search leaves both
            // lists as they were.
            if (isFiltered) {
                setTab();
            }
        });
        // Starts with the tabs shown and the type list hidden.
        setSearchStatus(0);
    }

    /**
     * 1 shows the news type list over the tabs, 0 shows the tabs.
     */
    @Override
    public void setSearchStatus(int isSearch) {
        boolean searching = isSearch == 1;
        rvNewsType.setVisibility(searching ? View.VISIBLE : View.GONE);
        // While a type filter is active, 取消 stays visible after the search closes, as the way to
        // clear the filter.
        tvSearchCancel.setVisibility(searching || isFiltered ? View.VISIBLE : View.GONE);
        llTab.setVisibility(searching ? View.GONE : View.VISIBLE);
        flDaibanContent.setVisibility(searching ? View.GONE : View.VISIBLE);
        if (searching) {
            tvListMode.setVisibility(View.GONE);
        } else {
            // Drops focus once the tabs are back, so the next focus gain fires the focus listener
            // and reopens the list.
            etSearch.clearFocus();
            showListMode();
        }
    }

    /**
     * Keeps the news types whose name contains the keyword; an empty keyword keeps them all.
     */
    @Override
    public void searchNewsType(String keyword) {
        List<NewsType> result = new ArrayList<>();
        for (NewsType type : newsTypes) {
            // A case-sensitive substring test. Keyword "fee" keeps "Late fee" but not "Fee due",
            // and a type with a null name is kept only when the keyword is empty.
            if (TextUtils.isEmpty(keyword) || (type.getName() != null && type.getName().contains(keyword))) {
                result.add(type);
            }
        }
        newsTypeAdapter.setData(result);
    }

    @Override
    public void onNewsTypeSelect(NewsType type) {
        isFiltered = true;
        // Only the list on the tab now showing gets the filter; the other tab's list stays
        // unfiltered.
        DaibanListFragment fragment = currentTab == TAB_UNREAD ? unreadFragment : readFragment;
        fragment.setNewsType(type);
        // 已读按类型展示时不区分类型，改为按日期列表才能看到筛选结果
        if (currentTab == TAB_READ && readListType == 0) {
            // setSearchStatus(0) below calls showListMode, which relabels the button 按类型 to match
            // the new mode 1.
            readListType = 1;
            fragment.setNewType(readListType);
        }
        setSearchStatus(0);
    }

    /**
     * The first time the unread list comes back empty, the read tab is shown instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noDataSet(DaibanNoDataEvent event) {
        // Only an empty unread (newsStatus 0) result counts, and only while the unread tab is
        // showing, so a user already on 已读 is not moved.
        if (event.getNewsStatus() == 0 && !noDataHandled && currentTab == TAB_UNREAD) {
            noDataHandled = true;
            showTab(TAB_READ);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Response of HttpUrl.getNewsSelect: code, message and the news types.
     */
    public static class NewsTypeListModel {
        private String code;
        private String message;
        private List<NewsType> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<NewsType> getData() {
            return data;
        }

        public void setData(List<NewsType> data) {
            this.data = data;
        }
    }
}
