/*
 * Shows the current user's own finance records as a paged list and lets each row open a detail
 * screen, open an edit screen or be deleted. getData requests the page held in the base class's
 * page field with selectType 1. Page 1 replaces the adapter's rows and any later page is appended.
 * The adapter's load listener drives paging: loadMore advances page before requesting, and
 * loadAgain repeats the current page. A confirmed delete goes through deleteFinance, and a success
 * reloads the list from page 1.
 */
package com.velvorio.module_zz.business.finance;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.velvorio.R;
import com.velvorio.listeners.LoadListener;
import com.velvorio.module_all.activity.ScanFinancyDetailActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.FinancyRecordOfMeAdapter;
import com.velvorio.module_all.fragment.BaseListFragment;
import com.velvorio.module_all.listeners.FinancyRecordOfMeListFragmentController;
import com.velvorio.module_zz.model.FinancePageListVO;
import com.velvorio.module_zz.model.FinancePageListVOListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonChoiceDialog;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收支fragment
 */
public class FinancyRecordOfMeListFragment extends BaseListFragment<FinancePageListVO> implements FinancyRecordOfMeListFragmentController{


    /**
     * Row callbacks handed to the adapter in createAdapter; each gets the tapped position and the
     * row's record.
     */
    private final FinancyRecordOfMeAdapter.ActionListener actionListener = new FinancyRecordOfMeAdapter.ActionListener() {
        @Override
        public void toDetail(int position, FinancePageListVO financePageListVO) {
            // Opens the detail activity with the record id and a fixed "详情" label as financeType.
            Intent intent = new Intent(proConText, ScanFinancyDetailActivity.class);
            intent.putExtra("financeId", financePageListVO.getId());
            intent.putExtra("financeType", "详情");
            startActivity(intent);
        }

        @Override
        public void tochange(int position, FinancePageListVO financePageListVO) {
            // The edit screen gets only the record id.
            Intent intent = new Intent(proConText, ScanChangeFinancyActivity.class);
            intent.putExtra("financeId", financePageListVO.getId());
            startActivity(intent);
        }

        @Override
        public void toDelete(int position, FinancePageListVO financePageListVO) {

            // Without the delete permission the user only sees a toast and no confirmation dialog
            // opens.
            if (!checkPermission("|finance_delete|")) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }

            // The tag is built from the current time in milliseconds, so each shown dialog gets
            // its own tag. The dialog is dismissed whichever button is pressed, and only which ==
            // 1 deletes.
            new CommonChoiceDialog("提示", "是否确定删除该条财务？", "取消", "确定删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 1 确定  0 取消
                    if (which == 1) {
                        deleteFinance(financePageListVO);
                    }
                    dialog.dismiss();
                }
            }).show(getChildFragmentManager(), System.currentTimeMillis() + "");
        }
    };

    @Override
    protected void refreshData() {
        // Resetting page to 1 makes the success handler replace the whole list instead of
        // appending.
        page = 1;
        getData();
    }

    @Override
    protected BaseReclerAdapter<FinancePageListVO> createAdapter() {
        FinancyRecordOfMeAdapter adapter = new FinancyRecordOfMeAdapter(
                new ArrayList<FinancePageListVO>(),proConText, R.layout.adapter_scan_financy_record, actionListener);
        // loadAgain retries the same page after an error; loadMore increments page first, so a
        // page number that fails stays advanced until retried.
        adapter.setLoadListener(new LoadListener() {
            @Override
            public void loadAgain() {
                getData();
            }

            @Override
            public void loadMore() {
                page++;
                getData();
            }
        });
        return adapter;
    }

    @Override
    public void getData() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // 查询类型(1:我的)
        httpParams.put("selectType", 1,new boolean[0]);
        // page is read when the request is built, so a request always uses the value set just
        // before getData.
        httpParams.put("pageNum", page, new boolean[0]);
        HttpUtils.get(proConText, HttpUrl.getFinanceList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // A network failure puts the adapter in its error state and redraws, which is
                // where loadAgain can be triggered.
                adapter.setStateError();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                FinancePageListVOListModel model = GsonUtils.parseFromJson(s, FinancePageListVOListModel.class);
                // An unparseable response is handled like a network failure.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    adapter.setStateError();
                    adapter.notifyDataSetChanged();
                    return;
                }
                if ("200".equals(model.getCode())) {

                    List<FinancePageListVO> data = model.getData();

                    // A null list is treated as empty, so page 1 then clears the rows and a later
                    // page adds nothing.
                    if (data == null) {
                        data = new ArrayList<>();
                    }

                    // Page 1 replaces the list; a later page is appended to it.
                    if (page == 1) {
                        adapter.setData(data);
                    } else {
                        adapter.addData(data);
                    }

                } else {
                    ToasterUtils.show(model.getMessage());
                    adapter.setStateError();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void Before() {
                // The progress dialog brackets every list request and is removed in Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void deleteFinance(FinancePageListVO financePageListVO) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The delete request carries the record's business type along with its id.
        httpParams.put("businessType", financePageListVO.getBusinessType(), new boolean[0]);
        httpParams.put("financeId", financePageListVO.getId(), new boolean[0]);
        HttpUtils.get(proConText, HttpUrlW.financeDelete(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("充红删除 = " + s);

                // An empty result text ends the callback with no toast and no reload; otherwise
                // the text is shown and the list is refetched from page 1.
                String s1 = GsonUtils.parseCommonWorkResult(s);
                if (TextUtils.isEmpty(s1)) {
                    return;
                }
                ToasterUtils.show(s1);

                refreshData();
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
