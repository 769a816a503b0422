/*
 * Lets the user choose a property and a door number for a clue search. Typing in the property box
 * is debounced, then fetches all properties and filters them locally by name into a suggestion
 * list. Tapping a suggestion, or typing a name that matches one exactly, fills the shared
 * clueHistory. The search button adds entries to a history list saved as JSON in preferences,
 * posts clueHistory on EventBus and finishes the activity. Saved history is loaded at start and
 * can be cleared after confirmation.
 */
package com.velvorio.module_zz.business.clue.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.ClueHistoryAdapter;
import com.velvorio.module_all.adapter.ClueSearchAdapter;
import com.velvorio.module_all.dialog.TipsMessageDialog;
import com.velvorio.module_zz.model.ClueHistory;
import com.velvorio.module_zz.model.PropertiesModel;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.view.FlowLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 *@className ClueSearchDoorFragment
 */
public class ClueSearchDoorFragment extends BaseFragment {

    private ClueSearchAdapter searchResultAdapter;
    List<ClueHistory> resultList = new ArrayList<>();
    List<ClueHistory> historyList = new ArrayList<>();
    private ClueHistoryAdapter searchHistoryAdapter;
    private RecyclerView rvTips, linearMpRv;
    private EditText search_wy_edit, search_mp_edit;

    /**
     * One shared instance is filled in and posted; a chosen suggestion, or a typed name that matches
     * one exactly, writes its address here, and search adds it to the history.
     */
    ClueHistory clueHistory = new ClueHistory();
    /**
     * Bound to the thread that creates the fragment, and used only to delay searchWyRunnable for
     * the typing debounce.
     */
    Handler handler = new Handler();
    /**
     * Preferences key that holds the whole history list as one JSON string.
     */
    final String historySpKey = "clue_search_door";

    @Override
    protected void initView() {
        search_wy_edit = (EditText) findViewById(R.id.search_wy_edit);
        search_mp_edit = (EditText) findViewById(R.id.search_mp_edit);
        rvTips = (RecyclerView) findViewById(R.id.rvTips);
        linearMpRv = (RecyclerView) findViewById(R.id.linear_mp_rv);
        rvTips.setLayoutManager(new LinearLayoutManager(proConText));

        search_wy_edit.addTextChangedListener(wyTextWatcher);
        searchResultAdapter = new ClueSearchAdapter(resultList);
        rvTips.setAdapter(searchResultAdapter);

        linearMpRv.setLayoutManager(new FlowLayoutManager());
        searchHistoryAdapter = new ClueHistoryAdapter(historyList);
        linearMpRv.setAdapter(searchHistoryAdapter);

        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClueHistory clueHistory1 = resultList.get(position);
            clueHistory.propertyAdrr = clueHistory1.propertyAdrr;
            clueHistory.propertyAdrrStr = clueHistory1.propertyAdrrStr;
            // The watcher is detached while the text is set from code, so picking a suggestion
            // does not start another search.
            search_wy_edit.removeTextChangedListener(wyTextWatcher);
            search_wy_edit.setText(clueHistory1.propertyAdrrStr);
            rvTips.setVisibility(View.GONE);
            search_wy_edit.addTextChangedListener(wyTextWatcher);
        });

        getHistory();
        findViewById(R.id.search_one_rl).setOnClickListener(view -> {
            String door = search_mp_edit.getText().toString();
            String wy = search_wy_edit.getText().toString();
            if (!TextUtils.isEmpty(door)) {
                clueHistory.doorNumber = door;
                // The shared instance itself is added, so the address changes made below still
                // reach this entry before the list is saved.
                historyList.add(clueHistory);
            }
            // If the box no longer shows the picked suggestion's text, the address fields go back
            // to a new ClueHistory's defaults, so the old id is not posted.
            if (!wy.equals(clueHistory.propertyAdrrStr)) {
                ClueHistory empty = new ClueHistory();
                clueHistory.propertyAdrr = empty.propertyAdrr;
                clueHistory.propertyAdrrStr = empty.propertyAdrrStr;
            }
            // The first suggestion whose name equals the typed text exactly adds a copy to history
            // and sets the posted address. A partial match sets nothing.
            if (!TextUtils.isEmpty(wy)) {
                for (int i = 0; i < resultList.size(); i++) {
                    ClueHistory clueHistory = resultList.get(i);
                    if (clueHistory.propertyAdrrStr.equals(wy)) {
                        ClueHistory clueHistory1 = new ClueHistory();
                        clueHistory1.propertyAdrr = clueHistory.propertyAdrr;
                        clueHistory1.propertyAdrrStr = clueHistory.propertyAdrrStr;
                        historyList.add(clueHistory1);
                        this.clueHistory.propertyAdrr = clueHistory.propertyAdrr;
                        this.clueHistory.propertyAdrrStr = clueHistory.propertyAdrrStr;
                        break;
                    }
                }
            }

            // The whole list, including entries loaded at start, overwrites the stored JSON each
            // time.
            PreferencesUtils.putString(proConText, historySpKey, new Gson().toJson(historyList));

            // Posts the same instance, carrying the door number and whatever address was settled
            // above.
            EventBus.getDefault().post(clueHistory);
            getActivity().finish();
        });
        findViewById(R.id.ivClearHistory).setOnClickListener(v -> {
            new TipsMessageDialog()
                    .message("是否清空历史记录")
                    .onConfirm(view -> {
                        // Only after confirmation is the stored key removed and the shown list
                        // emptied.
                        PreferencesUtils.removeKey(proConText, historySpKey);
                        searchHistoryAdapter.getData().clear();
                        searchHistoryAdapter.notifyDataSetChanged();
                    })
                    .show(getFragmentManager(), "");
        });
    }

    /**
     * Appends saved entries to historyList; a missing or empty value leaves it empty. The
     * TypeToken keeps the element type, so Gson builds ClueHistory objects rather than maps.
     */
    private void getHistory() {
        String json = PreferencesUtils.getString(proConText, historySpKey);
        if (TextUtils.isEmpty(json)) return;
        Type type = new TypeToken<List<ClueHistory>>() {
        }.getType();
        List<ClueHistory> history = (List<ClueHistory>) GsonUtils.parseFromJson(json, type);
        historyList.addAll(history);
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops text changes from scheduling more searches after the fragment is destroyed.
        search_wy_edit.removeTextChangedListener(wyTextWatcher);
    }

    TextWatcher wyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change cancels the pending search and schedules a new one 500 ms later, so
            // typing "abc" quickly sends a single request for "abc" after the last key.
            handler.removeCallbacks(searchWyRunnable);
            handler.postDelayed(searchWyRunnable, 500);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    Runnable searchWyRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is read when the runnable runs, not when the key was pressed, so the search
            // uses the latest input.
            getProperties(search_wy_edit.getText().toString());
        }
    };

    public void getProperties(String msgEdit) {
        HttpParams mhttpParams = HttpUtils.getHttpParams();
        // The request carries no search term; all properties are fetched and then filtered here.
        HttpUtils.get(proConText, HttpUrl.getAllProperty(), mhttpParams, new ResultCallback<List<PropertiesModel.Property>>(proConText) {

            @Override
            public void onResult(List<PropertiesModel.Property> propertiesData) {
                // An empty response hides the suggestions but leaves resultList with its earlier
                // entries, which the search button still scans.
                if (propertiesData == null || propertiesData.size() == 0) {
                    rvTips.setVisibility(View.GONE);
                    return;
                }
                rvTips.setVisibility(View.GONE);
                if (propertiesData != null && propertiesData.size() > 0) {
                    resultList.clear();
                    for (int i = 0; i < propertiesData.size(); i++) {
                        PropertiesModel.Property property = propertiesData.get(i);
                        // The match is a case-sensitive substring test, and an empty input matches
                        // every property.
                        if (property.getName().contains(msgEdit)) {
                            ClueHistory clueHistory = new ClueHistory();
                            clueHistory.propertyAdrr = property.getId();
                            clueHistory.propertyAdrrStr = property.getName();
                            resultList.add(clueHistory);
                        }
                    }
                    // The input is passed to the adapter as keyword and the list shown only when
                    // at least one name matches; otherwise it stays hidden.
                    if (resultList != null && resultList.size() > 0) {
                        rvTips.setVisibility(View.VISIBLE);
                        searchResultAdapter.setKeyword(msgEdit);
                        searchResultAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_search_door;
    }
}
