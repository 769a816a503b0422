/*
 * Lets the user type a phone number to search clues, keeps earlier searches as a JSON list in
 * preferences shown in a flow layout, and hands the entered number back through EventBus before
 * closing the host activity. initView binds the adapter to historyList, then getHistory fills that
 * same list from storage. Submitting appends to the list, rewrites the whole stored list, posts
 * the entry and finishes.
 */
package com.velvorio.module_zz.business.clue.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.ClueHistoryAdapter;
import com.velvorio.module_all.dialog.TipsMessageDialog;
import com.velvorio.module_zz.model.ClueHistory;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.FlowLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClueSearchPhoneFragment extends BaseFragment{
    private RecyclerView linearMpRv;
    private EditText etPhone;
    private ClueHistoryAdapter searchHistoryAdapter;
    ClueHistory clueHistory = new ClueHistory();
    List<ClueHistory> historyList = new ArrayList<>();
    /**
     * Preference key under which the history JSON is both saved and cleared.
     */
    final String historySpKey = "clue_search_phone";
    @Override
    protected void initView() {
        linearMpRv= findViewById(R.id.linear_mp_rv);
        etPhone= findViewById(R.id.etPhone);
        linearMpRv.setLayoutManager(new FlowLayoutManager());
        // The adapter is given historyList itself, so later additions to it only need a notify to
        // appear.
        searchHistoryAdapter = new ClueHistoryAdapter(historyList);
        linearMpRv.setAdapter(searchHistoryAdapter);
        findViewById(R.id.search_one_rl).setOnClickListener(v->{
            String name = etPhone.getText().toString();
            // Empty input only shows a prompt toast; nothing is stored or posted.
            if (TextUtils.isEmpty(name)){
                ToasterUtils.show("请输入手机号");
                return;
            }

            clueHistory.phone=name;
            historyList.add(clueHistory);
            // The whole list is reserialized over the previous value; entries are appended with no
            // duplicate check.
            PreferencesUtils.putString(proConText, historySpKey, new Gson().toJson(historyList));
            EventBus.getDefault().post(clueHistory);
            getActivity().finish();
        });
        findViewById(R.id.ivClearHistory).setOnClickListener(v->{
            new TipsMessageDialog().message("是否清空历史记录")
                    .onConfirm(v1->{
                        // Removes the stored key and empties the adapter's data so both storage
                        // and screen are cleared.
                        PreferencesUtils.removeKey(proConText,historySpKey);
                        searchHistoryAdapter.getData().clear();
                        searchHistoryAdapter.notifyDataSetChanged();
                    }).show(getFragmentManager(),"");
        });
        // Runs after the adapter is attached so the notify in getHistory refreshes it.
        getHistory();
    }

    private void getHistory() {
        String json= PreferencesUtils.getString(proConText,historySpKey);
        // With nothing stored the list stays empty.
        if (TextUtils.isEmpty(json))return;
        List<ClueHistory> list = GsonUtils.parseFromJson(json, new TypeToken<List<ClueHistory>>(){}.getType());
        historyList.addAll(list);
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_search_phone;
    }
}
