/*
 * Shows income and expense statistics for a housing, or for one room of it, as two bar lists side
 * by side. Each side is filled by its own request to the same census endpoint, told apart by a
 * nature parameter. Both requests share one FlowAnalysisModel, whose queryType comes from the two
 * tabs. initView builds both lists and requests both sides once. A tab click restyles the tabs,
 * moves the indicator and requests both sides again with the new queryType. Each response rebuilds
 * its side's list in place, scales the bars against the largest value and shows the total.
 */
package com.velvorio.module_zz.business.finance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisBean;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisModel;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisMonthListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务收支原因/种类统计分析
 */
public class FinanceJIAnalysisFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Views of the two tabs: the clickable rows, their titles and their indicator lines.
     */
    private RelativeLayout oneRl, twoRl;
    private TextView oneTv;
    private TextView twoTv;
    private View oneView;
    private View twoView;
    /**
     * Total labels and bar lists, left for income and right for expense.
     */
    private TextView lPrice;
    private TextView rPrice;
    private RecyclerView lRecyclerView;
    private RecyclerView rRecyclerView;

    private RBaseAdapter lAdapter;
    private RBaseAdapter rAdapter;

    /**
     * Empty until set by newInstance or read back from the arguments.
     */
    private String housingId = "";

    /**
     * The ids are set on the new instance and kept in its arguments, so a recreated fragment
     * reads them back. roomId may be empty, which means the whole housing is queried.
     */
    public static FinanceJIAnalysisFragment newInstance(String housingId, String roomId) {
        FinanceJIAnalysisFragment fragment = new FinanceJIAnalysisFragment();
        // The fields are set directly as well as through the arguments, and initView reads the
        // arguments with these fields as defaults.
        fragment.setId(housingId, roomId);
        Bundle args = new Bundle();
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setId(String housingId, String roomId) {
        this.housingId = housingId;
        this.roomId = roomId;
    }

    /**
     * Index in this list equals the tab position passed to setTextViewTab, so oneTv must stay
     * first.
     */
    private List<TextView> textViewList = new ArrayList<>();

    /**
     * Backing lists of the two adapters; responses clear and refill them rather than replacing
     * them, so the adapters keep the same list objects.
     */
    private List<FlowAnalysisBean> lList = new ArrayList<>();
    private List<FlowAnalysisBean> rList = new ArrayList<>();

    /**
     * Shared request state: nature is rewritten before every request and queryType on every tab
     * change.
     */
    private FlowAnalysisModel analysisModel = new FlowAnalysisModel();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_jl_analysis;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            housingId = args.getString("housingId", housingId);
            roomId = args.getString("roomId", roomId);
        }
        oneRl = (RelativeLayout) findViewById(R.id.one_rl);
        oneTv = (TextView) findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);

        twoRl = (RelativeLayout) findViewById(R.id.two_rl);
        twoTv = (TextView) findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);

        lPrice = (TextView) findViewById(R.id.lPrice);
        rPrice = (TextView) findViewById(R.id.rPrice);
        lRecyclerView = (RecyclerView) findViewById(R.id.lRecyclerView);
        rRecyclerView = (RecyclerView) findViewById(R.id.rRecyclerView);

        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);

        // Each bar's maximum is the row's scaled max and its progress the row's price, both cast
        // to int. For example, price 250.7 with max 300.84 gives progress 250 of 300, and a zero
        // or negative price gives an empty bar.
        lAdapter = new RBaseAdapter<FlowAnalysisBean>(R.layout.item_finance_jl_analysis,lList) {
            @Override
            protected void convert(BaseViewHolder helper, FlowAnalysisBean item) {
                super.convert(helper,item);
                ProgressBar view = (ProgressBar) helper.getView(R.id.item_progressBar);
                helper.setText(R.id.item_name, item.getTitle());
                helper.setText(R.id.item_price, TextStringUtils.subZeroAndDot(item.getPrice() + ""));
                view.setMax((int) item.getMax());
                view.setProgress(item.getPrice() <= 0d ? 0 : (int) item.getPrice());
            }
        };

        // Same binding as the income list, applied to the expense rows.
        rAdapter = new RBaseAdapter<FlowAnalysisBean>(R.layout.item_finance_jl_analysis,rList) {
            @Override
            protected void convert(BaseViewHolder helper, FlowAnalysisBean item) {
                super.convert(helper,item);
                ProgressBar view = (ProgressBar) helper.getView(R.id.item_progressBar);
                helper.setText(R.id.item_name, item.getTitle());
                helper.setText(R.id.item_price, TextStringUtils.subZeroAndDot(item.getPrice() + ""));
                view.setMax((int) item.getMax());
                view.setProgress(item.getPrice() <= 0d ? 0 : (int) item.getPrice());
            }
        };

        lRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));
        rRecyclerView.setLayoutManager(new LinearLayoutManager(proConText));

        lRecyclerView.setAdapter(lAdapter);
        rRecyclerView.setAdapter(rAdapter);

        setOnclickListeners(this,oneRl,twoRl);

        // The first load uses whatever queryType the model already holds, since no tab has been
        // chosen yet.
        eventPostData(0);
        eventPostData(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_rl) {
            setTextViewTab(0);
        } else if (id == R.id.two_rl) {
            setTextViewTab(1);
        }
    }

    /**
     * 设置tab选择状态
     * @param pos
     */
    private void setTextViewTab(final int pos) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            // The selected tab is drawn bold in the selected colour, and every other tab plain in
            // the unselected colour.
            textView.getPaint().setFakeBoldText((i == pos));
            textViewList.get(i).setTextColor(getResources().getColor((i == pos) ? R.color.sc_new_text_color : R.color.unselect_text_color));
        }
        setView(pos);
    }

    private String roomId = "";

    /**
     * 设置view 显示隐藏
     * @param pos
     */
    private void setView(int pos) {
        // Both indicators are hidden first, so only the chosen one stays visible; a position other
        // than 0 or 1 leaves both hidden.
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);

        if (pos == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            twoView.setVisibility(View.VISIBLE);
        }

        // Both sides are requested again because queryType applies to income and expense alike.
        analysisModel.setQueryType(pos);
        eventPostData(0);
        eventPostData(1);
    }


    /**
     * #####################################net更新
     *
     * @param type 0 收入;1 支出
     */
    private void eventPostData(final int type) {
        // Maps the UI side to the server's nature value: type 0 (income) sends 1 and type 1
        // (expense) sends 0. The value is copied into params at once, so the second call rewriting
        // nature does not change the first request.
        analysisModel.setNature(type == 1 ? 0 : 1);
        HttpParams params = new HttpParams();
        params.put("nature", analysisModel.getNature(), new boolean[0]);
        params.put("queryType", analysisModel.getQueryType(), new boolean[0]);

        params.put("housingId", housingId, new boolean[0]);
        // An empty roomId is left out, so the query covers the whole housing.
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId, new boolean[0]);
        }
        params.put("housingId", housingId, new boolean[0]);
        HttpUtils.get(proConText, HttpUrl.getHousingOrRoomCensus(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("财务收支原因/种类统计分析(月度) >" + s);
                final FlowAnalysisMonthListModel model = GsonUtils.parseFromJson(s, FlowAnalysisMonthListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                // The list is cleared before refilling, so an empty yaxis leaves this side with no
                // rows.
                if (type == 0) {
                    lList.clear();
                } else {
                    rList.clear();
                }

                // max starts at 0, so if every value is zero or negative the bars all get a
                // maximum of 0.
                double max = 0d;
                List<Double> yaxis = model.getData().getYaxis();

                if (yaxis.size() > 0) {
                    for (double temp : yaxis) {
                        if (temp > max) {
                            max = temp;
                        }
                    }
                    List<String> xaxis = model.getData().getXaxis();
                    // Adds 20% headroom so the largest bar is not full: with values 100 and 250,
                    // max becomes 300, giving bars at 100/300 and 250/300.
                    max = max * 1.2;
                    // Labels and values are paired by index, one row per xaxis entry, which needs
                    // yaxis to have at least as many entries as xaxis.
                    for (int i = 0; i < xaxis.size(); i++) {
                        double value = yaxis.get(i);
                        if (type == 0) {
                            lList.add(new FlowAnalysisBean(xaxis.get(i), 0, max, value));
                        } else {
                            rList.add(new FlowAnalysisBean(xaxis.get(i), 0, max, value));
                        }
                    }
                }

                // The total comes from the response's totalMoney rather than from summing the
                // rows.
                if (type == 0) {
                    lPrice.setText("合计收入：" + TextStringUtils.subZeroAndDot(String.valueOf(model.getData().getTotalMoney())));
                    lAdapter.notifyDataSetChanged();
                } else {
                    rPrice.setText("合计支出：" + TextStringUtils.subZeroAndDot(String.valueOf(model.getData().getTotalMoney())));
                    rAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void Before() {
                // Both requests show and remove the progress dialog through these callbacks.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
