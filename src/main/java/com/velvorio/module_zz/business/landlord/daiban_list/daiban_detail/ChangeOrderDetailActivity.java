/*
 * Shows a before-and-after comparison of one changed order, then lets the user step forward
 * through a list of pending records passed in the Intent. `initView` reads the extras and calls
 * `findViews` to bind views and adapters, then loads one detail by type: 19 (order change), 30
 * (income) or 31 (expense). Each loader hides all three panels, sends a GET with the id as
 * `agencyId`, checks for code "200" and hands the model to its show method. The show method fills
 * both sides, colours every field that differs, clears `isOk` and reveals its panel. The next
 * button advances `currPos` and either reloads in place or hands other record types to
 * `DeleteOrderDetailActivity`.
 */
package com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.BaseViewHolder;
import com.velvorio.module_all.listeners.ChangeOrderDetailActivityController;
import com.velvorio.module_zz.business.landlord.daiban_list.ChangeOrderDetailModel;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;
import com.velvorio.module_zz.model.ExpendDetailsModel;
import com.velvorio.module_zz.model.FinanceUpdateDetailsModel;
import com.velvorio.module_zz.model.IncomeDetailsModel;
import com.velvorio.module_zz.model.ListCarr;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChangeOrderDetailActivity extends BaseActivity implements ChangeOrderDetailActivityController {
    /**
     * Index into `listCarr.getDatalist()` of the record being shown. It starts from the "currData"
     * extra and only grows, one step per honoured click on `dodNext`.
     */
    private int currPos = 0;
    /**
     * Record type from the "type" extra, defaulting to 30. It is read only in `initView` to pick
     * the first loader; later records are dispatched by their own `getNewsType()`.
     */
    private int type = 30;

    /**
     * Set when the next button has advanced currPos and not yet been cleared. Each shown detail
     * (type 19, 30 or 31) clears it, so another advance happens only after a detail has been shown.
     */
    private boolean isOk = false;

    /**
     * Filled from the "bussId" extra and used only for the first load in `initView`; later records
     * are loaded by their `getNewsId()` instead.
     */
    private String agencyId;//当前详情的id

    /**
     * The whole record list from the "datalist" extra. The next button reads it, and it is passed
     * on unchanged when handing over to `DeleteOrderDetailActivity`.
     */
    private ListCarr listCarr;

    // 1.通用标题

    // 后退箭头
    private LinearLayout commenBackBtn;
    /**
     * One panel per supported type. `hideAllView` hides all three before each request, and the
     * matching show method makes one visible again, so at most one panel is shown once a load
     * succeeds.
     */
    private LinearLayout orderInfo19;
    private LinearLayout orderInfo30;
    private LinearLayout orderInfo31;

    private TextView activityTitle;

    private LinearLayout llRightButton;

    private ImageView ivRightBotton;

    private TextView tvRightButton;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("详情");

        listCarr = (ListCarr) getIntent().getSerializableExtra("datalist");
        currPos = getIntent().getIntExtra("currData", 0);

        type = getIntent().getIntExtra("type", 30);
        agencyId = getIntent().getStringExtra("bussId");

        findViews();

        Logger.d(type);
        if (type == 30) {
            getIncomeDetails(agencyId);
        }
        // 支出修改
        else if (type == 31) {
            getExpendDetails(agencyId);
        }
        // 房东订单修改
        else if (type == 19) {
            getFinanceUpdateDetails(agencyId);
        }

    }

    /**
     * Left-hand (before) fields of the type 19 panel. Each is paired with the after field of the
     * same suffix in `showNewsDetail`.
     */
    private TextView beforeTvCreaterName, beforeTvCreateTime, beforeTvPayChannel;
    private TextView beforeTvHouseCode, beforeTvArea, beforeTvPropertyAddress;
    private TextView beforeTvStoreName, beforeTvPayRoom, beforeTvPayType;
    private TextView beforeTvPayMoney, beforeTvPayReason, beforeTvNote;
    private TextView beforeTvOrderTime;
    /**
     * Right-hand (after) fields of the type 19 panel.
     */
    private TextView afterTvCreaterName, afterTvCreateTime, afterTvPayChannel;
    private TextView afterTvHouseCode, afterTvArea, afterTvPropertyAddress;
    private TextView afterTvStoreName, afterTvPayRoom, afterTvPayType;
    private TextView afterTvPayMoney, afterTvPayReason, afterTvNote;
    private TextView afterTvOrderTime;

    /**
     * Expense (type 31) fields: t1 to t5 hold the before values and t6 to t10 the after values,
     * paired by offset 5 (t1 with t6 and so on).
     */
    private TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10;
    /**
     * Income (type 30) fields: t21 to t25 hold the before values and t26 to t30 the after values,
     * paired by offset 5. `dodNext` is the next-record button.
     */
    private TextView t21, t22, t23, t24, t25, t26, t27, t28, t29, t30, dodNext;

    private AgencyNewsRecordVO vo;

    /**
     * Fee grids. The qtc and qtf grids hold the expense cost and pay lists, and the qt grids hold
     * the income other-fee list; suffix 1 is the before side and 2 the after side.
     */
    private RecyclerView qtcRecyclerView1, qtfRecyclerView1, qtRecyclerView1, qtRecyclerView2, qtfRecyclerView2,
            qtcRecyclerView2;
    /**
     * Backing lists for the grids above. They are created once and refilled in place by the show
     * methods, which then notify the matching adapter.
     */
    private List<ChangeOrderDetailModel> qtc1Models = new ArrayList<>(), qtf1Models = new ArrayList<>(),
            qt1Models = new ArrayList<>(), qtf2Models = new ArrayList<>(), qtc2Models = new ArrayList<>(),
            qt2Models = new ArrayList<>();
    /**
     * One adapter per list, built in `findViews` by `getBaseAdapter`.
     */
    private BaseReclerAdapter qtc1Adapter, qtf1Adapter, qt1Adapter, qt2Adapter, qtf2Adapter, qtc2Adapter;

    /**
     * Builds a single-section adapter for a list of name/value pairs. Every row uses
     * `item_change_order_detail` and the `Vh` holder. No header holder is ever created, and
     * load-more is switched off so the list shows only the pairs it is given.
     */
    private BaseReclerAdapter getBaseAdapter(List<ChangeOrderDetailModel> list) {

        BaseReclerAdapter baseReclerAdapter = new BaseReclerAdapter(list, mContext, R.layout.item_change_order_detail) {
            @Override
            protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context context) {

                View inflate = LayoutInflater.from(context).inflate(R.layout.item_change_order_detail, parent, false);
                return new Vh(inflate);

            }

            @Override
            protected void bindCommonViewHolder(BaseViewHolder holder, int position, Object dataBean) {
                Vh vh = (Vh) holder;
                ChangeOrderDetailModel m = (ChangeOrderDetailModel) dataBean;
                // Appends a full-width colon to the name, so a fee named "水费" shows as "水费：".
                vh.tvName.setText(m.getName() + "：");
                vh.tvValue.setText(m.getValue());
                // A fee whose value differs on the other side is marked like the changed fields.
                setTextColor(vh.tvValue, m.isCheck());

            }

            @Override
            protected BaseViewHolder creatHeadViewHolder(int headType, ViewGroup parent, Context context) {
                // No header type is used by this adapter, so no header holder is needed.
                return null;
            }

            @Override
            protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

            }

        };
        baseReclerAdapter.setUseLoadMore(false);
        return baseReclerAdapter;
    }

    /**
     * Row holder that caches the name and value text views of one fee row.
     */
    class Vh extends BaseViewHolder {
        TextView tvName, tvValue;

        public Vh(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);

        }
    }

    @Override
    public void findViews() {
        // 后退箭头
        commenBackBtn = findViewById(R.id.commen_back_btn);
        // Each panel must be found before any loader runs, because every loader begins with
        // `hideAllView`; that is why `initView` calls `findViews` ahead of the first request.
        orderInfo19 = findViewById(R.id.orderInfo19);
        orderInfo30 = findViewById(R.id.orderInfo30);
        orderInfo31 = findViewById(R.id.orderInfo31);
        // 标题
        activityTitle = findViewById(R.id.activity_title);

        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        beforeTvCreaterName = (TextView) findViewById(R.id.before_tv_creater_name);
        beforeTvCreateTime = (TextView) findViewById(R.id.before_tv_create_time);
        beforeTvOrderTime = (TextView) findViewById(R.id.before_tv_order_time);
        beforeTvPayChannel = (TextView) findViewById(R.id.before_tv_pay_channel);
        beforeTvHouseCode = (TextView) findViewById(R.id.before_tv_house_code);
        beforeTvArea = (TextView) findViewById(R.id.before_tv_area);
        dodNext = (TextView) findViewById(R.id.dodNext);
        beforeTvPropertyAddress = (TextView) findViewById(R.id.before_tv_property_address);
        beforeTvStoreName = (TextView) findViewById(R.id.before_tv_store_name);
        beforeTvPayRoom = (TextView) findViewById(R.id.before_tv_pay_room);
        beforeTvPayType = (TextView) findViewById(R.id.before_tv_pay_type);
        beforeTvPayMoney = (TextView) findViewById(R.id.before_tv_pay_money);
        beforeTvPayReason = (TextView) findViewById(R.id.before_tv_pay_reason);
        beforeTvNote = (TextView) findViewById(R.id.before_tv_note);
        afterTvCreaterName = (TextView) findViewById(R.id.after_tv_creater_name);
        afterTvCreateTime = (TextView) findViewById(R.id.after_tv_create_time);
        afterTvOrderTime = (TextView) findViewById(R.id.after_tv_order_time);
        afterTvPayChannel = (TextView) findViewById(R.id.after_tv_pay_channel);
        afterTvHouseCode = (TextView) findViewById(R.id.after_tv_house_code);
        afterTvArea = (TextView) findViewById(R.id.after_tv_area);
        afterTvPropertyAddress = (TextView) findViewById(R.id.after_tv_property_address);
        afterTvStoreName = (TextView) findViewById(R.id.after_tv_store_name);
        afterTvPayRoom = (TextView) findViewById(R.id.after_tv_pay_room);
        afterTvPayType = (TextView) findViewById(R.id.after_tv_pay_type);
        afterTvPayMoney = (TextView) findViewById(R.id.after_tv_pay_money);
        afterTvPayReason = (TextView) findViewById(R.id.after_tv_pay_reason);
        afterTvNote = (TextView) findViewById(R.id.after_tv_note);

        t1 = findViewById(R.id.tv_1);
        t2 = findViewById(R.id.tv_2);
        t3 = findViewById(R.id.tv_3);
        t4 = findViewById(R.id.tv_4);
        t5 = findViewById(R.id.tv_5);
        t6 = findViewById(R.id.tv_6);
        t7 = findViewById(R.id.tv_7);
        t8 = findViewById(R.id.tv_8);
        t9 = findViewById(R.id.tv_9);
        t10 = findViewById(R.id.tv_10);

        t21 = findViewById(R.id.tv_21);
        t22 = findViewById(R.id.tv_22);
        t23 = findViewById(R.id.tv_23);
        t24 = findViewById(R.id.tv_24);
        t25 = findViewById(R.id.tv_25);
        t26 = findViewById(R.id.tv_26);
        t27 = findViewById(R.id.tv_27);
        t28 = findViewById(R.id.tv_28);
        t29 = findViewById(R.id.tv_29);
        t30 = findViewById(R.id.tv_30);

        qtcRecyclerView1 = findViewById(R.id.qtc_RecyclerView1);
        qtfRecyclerView1 = findViewById(R.id.qtf_RecyclerView1);
        qtRecyclerView1 = findViewById(R.id.qt_RecyclerView1);

        qtRecyclerView2 = findViewById(R.id.qt_RecyclerView2);
        qtfRecyclerView2 = findViewById(R.id.qtf_RecyclerView2);
        qtcRecyclerView2 = findViewById(R.id.qtc_RecyclerView2);

        // Two columns per fee grid, so fees are laid out in pairs.
        qtcRecyclerView1.setLayoutManager(
                new FullyGridLayoutManager(mContext, 2));
        qtcRecyclerView2.setLayoutManager(
                new FullyGridLayoutManager(mContext, 2));
        qtfRecyclerView1.setLayoutManager(
                new FullyGridLayoutManager(mContext, 2));
        qtfRecyclerView2.setLayoutManager(
                new FullyGridLayoutManager(mContext, 2));
        qtRecyclerView1.setLayoutManager(
                new FullyGridLayoutManager(mContext, 2));
        qtRecyclerView2.setLayoutManager(
                new FullyGridLayoutManager(mContext, 2));

        // The adapters must exist before a show method runs, since each one ends by notifying
        // them.
        qtc1Adapter = getBaseAdapter(qtc1Models);
        qtf1Adapter = getBaseAdapter(qtf1Models);
        qt1Adapter = getBaseAdapter(qt1Models);

        qt2Adapter = getBaseAdapter(qt2Models);
        qtf2Adapter = getBaseAdapter(qtf2Models);
        qtc2Adapter = getBaseAdapter(qtc2Models);

        qtcRecyclerView1.setAdapter(qtc1Adapter);
        qtcRecyclerView2.setAdapter(qtc2Adapter);


        qtfRecyclerView1.setAdapter(qtf1Adapter);
        qtfRecyclerView2.setAdapter(qtf2Adapter);

        qtRecyclerView1.setAdapter(qt1Adapter);
        qtRecyclerView2.setAdapter(qt2Adapter);

        // Next-record handler. It stops at the last position; otherwise it advances at most once
        // per successful display and dispatches on the type of the record now at `currPos`.
        dodNext.setOnClickListener(view -> {

            // The dialog is shown at once, so the stop-at-end branch has to dismiss it before
            // returning.
            showProgressDialog();

            // Example: with 5 records, clicking at `currPos` 4 only shows the toast; clicking at 3
            // moves to 4.
            if (currPos == listCarr.getDatalist().size() - 1) {
                removeProgressDialog();
                ToasterUtils.show("当前已经是最后一条了");
                return;
            }
            // The guard stops repeated clicks from skipping records while isOk is still set. Each
            // shown detail clears it, so until then repeated clicks reload the same position.
            if (!isOk) {

                currPos = currPos + 1;
                isOk = true;

            }
            // The record is read only after the possible advance, so a click while `isOk` is still
            // set reloads the record already at `currPos`.
            AgencyNewsRecordVO recordVO = listCarr.getDatalist().get(currPos);

            // Types 19, 30 and 31 reload in this screen from the record's news id; any other type
            // leaves this screen.
            if (recordVO.getNewsType() == 19) {
                getFinanceUpdateDetails(listCarr.getDatalist().get(currPos).getNewsId());
            } else {
                if (recordVO.getNewsType() == 30) {
                    getIncomeDetails(listCarr.getDatalist().get(currPos).getNewsId());
                } else {
                    if (recordVO.getNewsType() == 31) {
                        getExpendDetails(listCarr.getDatalist().get(currPos).getNewsId());
                    } else {

                        // Hands over to the delete-detail screen with the same list and position.
                        // The record's business id goes in the "newsId" extra, and this screen
                        // finishes so the two do not stack.
                        Intent intent = new Intent(ChangeOrderDetailActivity.this, DeleteOrderDetailActivity.class);
                        intent.putExtra("vo", vo);
                        intent.putExtra("newsId", listCarr.getDatalist().get(currPos).getBusinessId());
                        intent.putExtra("type", listCarr.getDatalist().get(currPos).getNewsType());
                        intent.putExtra("datalist", listCarr);
                        intent.putExtra("currData", currPos);

                        startActivity(intent);
                        finish();

                    }

                }
            }

        });
    }

    @Override
    protected int setStatusBarColor() {
        // White status bar to match the white header.
        return getResources().getColor(R.color.white);
    }

    // 改单详情
    public void getFinanceUpdateDetails(String newsId) {
        // Hiding first means a failed or non-200 response leaves no panel visible, instead of
        // keeping the previous record's data on screen.
        hideAllView();
        HttpParams params = HttpUtils.getHttpParams();
        // The server takes the id under the name `agencyId`, whichever list field supplied it.
        params.put("agencyId", newsId);
        HttpUtils.get(this, HttpUrlC.getFinanceUpdateDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                // A null model covers an unparseable response. In every failure path `isOk` stays
                // set, so the next click retries the same record instead of skipping it.
                FinanceUpdateDetailsModel model = GsonUtils.parseFromJson(result, FinanceUpdateDetailsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Any code other than the string "200" is a business error, and the server's own
                // message is shown.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                // 展示详情
                showNewsDetail(model);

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

    // 支出详情
    public void getExpendDetails(String newsId) {
        // Same request and response flow as `getFinanceUpdateDetails`, but against the expense
        // endpoint; it ends in `showNewsDetail31`.
        hideAllView();
        HttpParams params = HttpUtils.getHttpParams();
        params.put("agencyId", newsId);
        HttpUtils.get(this, HttpUrlC.getExpendDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                ExpendDetailsModel model = GsonUtils.parseFromJson(result, ExpendDetailsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                // 展示详情
                showNewsDetail31(model);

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
     * 提前隐藏所有View组件
     */
    private void hideAllView() {
        // GONE rather than INVISIBLE, so hidden panels take no space while a request is pending.
        orderInfo19.setVisibility(View.GONE);
        orderInfo30.setVisibility(View.GONE);
        orderInfo31.setVisibility(View.GONE);
    }

    /**
     * 收入详情
     */
    public void getIncomeDetails(String newsId) {
        // Same request and response flow as the other loaders, against the income endpoint; it
        // ends in `showNewsDetail30`.
        hideAllView();
        HttpParams params = HttpUtils.getHttpParams();
        params.put("agencyId", newsId);
        HttpUtils.get(this, HttpUrlC.getIncomeDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                IncomeDetailsModel model = GsonUtils.parseFromJson(result, IncomeDetailsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                // 展示详情
                showNewsDetail30(model);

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

    private void showNewsDetail31(ExpendDetailsModel model) {
        // Both sides come from one response; the fields below are compared only after all ten text
        // views are filled.
        ExpendDetailsModel.DataDTO.BeforeDTO before = model.getData().getBefore();
        ExpendDetailsModel.DataDTO.AfterDTO after = model.getData().getAfter();

        // Pay count is appended to an empty string so the number is shown as text.
        t1.setText(before.getPayCount() + "");
        t2.setText(before.getPayDate());
        // The validity period is shown as one string, for example "2024-01-01 至 2024-12-31", so a
        // change to either end marks the whole field.
        t3.setText(before.getValidStartTime() + " 至 " + before.getValidEndTime());
        t4.setText(before.getFinalMoney() + "元");
        t5.setText(before.getPayMoney() + "元");
        t6.setText(after.getPayCount() + "");
        t7.setText(after.getPayDate());
        t8.setText(after.getValidStartTime() + " 至 " + after.getValidEndTime());
        t9.setText(after.getFinalMoney() + "元");
        t10.setText(after.getPayMoney() + "元");

        // Only the four expense lists are cleared; the income lists belong to the type 30 panel.
        // Clearing stops rows from a previous record being kept alongside the new ones.
        qtc1Models.clear();
        qtc2Models.clear();
        qtf1Models.clear();
        qtf2Models.clear();

        // Each cost or pay entry becomes one name/value row; the before and after sides fill
        // separate lists.
        for (ExpendDetailsModel.DataDTO.BeforeDTO.CostDTO c : before.getCost()) {
            qtc1Models.add(new ChangeOrderDetailModel(c.getDicName(), c.getCostMoney()));
        }

        for (ExpendDetailsModel.DataDTO.BeforeDTO.PayDTO c : before.getPay()) {

            qtf1Models.add(new ChangeOrderDetailModel(c.getDicName(), c.getCostMoney()));
        }

        for (ExpendDetailsModel.DataDTO.AfterDTO.CostDTO c : after.getCost()) {

            qtc2Models.add(new ChangeOrderDetailModel(c.getDicName(), c.getCostMoney()));
        }

        for (ExpendDetailsModel.DataDTO.AfterDTO.PayDTO c : after.getPay()) {

            qtf2Models.add(new ChangeOrderDetailModel(c.getDicName(), c.getCostMoney()));
        }

        // Marks same-named costs whose values differ on both sides. Example: before 水费 50 and
        // after 水费 60 sets check on both rows, while equal values or a name present on only one
        // side are not marked by this loop. With duplicate names, every same-named pair is
        // compared.
        for (ChangeOrderDetailModel m2 : qtc2Models) {
            for (ChangeOrderDetailModel m1 : qtc1Models) {
                if (m2.getName().equals(m1.getName())) {
                    if (!m2.getValue().equals(m1.getValue())) {
                        m2.setCheck(true);
                        m1.setCheck(true);

                    }
                }
            }

        }

        // Same name-based marking for the pay lists.
        for (ChangeOrderDetailModel m2 : qtf2Models) {
            for (ChangeOrderDetailModel m1 : qtf1Models) {
                if (m2.getName().equals(m1.getName())) {
                    if (!m2.getValue().equals(m1.getValue())) {
                        m2.setCheck(true);
                        m1.setCheck(true);

                    }
                }
            }

        }

        // Colouring reads the text already set in the views, so it must run after all the setText
        // calls above.
        setTextColor(t1, t6);
        setTextColor(t2, t7);
        setTextColor(t3, t8);
        setTextColor(t4, t9);
        setTextColor(t5, t10);

        // The lists were changed in place, so each adapter has to be told to rebind its rows.
        qtc1Adapter.notifyDataSetChanged();
        qtf1Adapter.notifyDataSetChanged();
        qtc2Adapter.notifyDataSetChanged();
        qtf2Adapter.notifyDataSetChanged();
        // Clearing here lets the next click on `dodNext` advance again.
        isOk = false;


        // The panel is shown last, only once every field and grid holds the new record.
        orderInfo31.setVisibility(View.VISIBLE);
    }

    private void showNewsDetail30(IncomeDetailsModel model) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Same fill-compare-colour sequence as `showNewsDetail31`, with five text fields and one
        // fee list per side.
        IncomeDetailsModel.DataDTO data = model.getData();
        IncomeDetailsModel.DataDTO.BeforeDTO before = data.getBefore();
        IncomeDetailsModel.DataDTO.AfterDTO after = data.getAfter();
        // Numbers are appended to an empty string, so they are compared as their displayed text.
        t21.setText(before.getCollectionDate());
        t22.setText(before.getFinalMoney() + "");
        t23.setText(before.getPayMoney() + "");
        t24.setText(before.getOtherCost() + "");
        t25.setText(before.getOtherCostDesc() + "");

        t26.setText(after.getCollectionDate());
        t27.setText(after.getFinalMoney() + "");
        t28.setText(after.getPayMoney() + "");
        t29.setText(after.getOtherCost() + "");
        t30.setText(after.getOtherCostDesc() + "");

        // The income lists are refilled from scratch on each load, so rows from an earlier record
        // do not remain.
        qt1Models.clear();
        qt2Models.clear();
        for (IncomeDetailsModel.DataDTO.BeforeDTO.OtherListDTO c : before.getOtherList()) {
            qt1Models.add(new ChangeOrderDetailModel(c.getCostName(), c.getCostMoney()));
        }

        for (IncomeDetailsModel.DataDTO.AfterDTO.OtherListDTO c : after.getOtherList()) {
            qt2Models.add(new ChangeOrderDetailModel(c.getCostName(), c.getCostMoney()));
        }

        // A row is marked only when a fee of the same name exists on the other side with a
        // different value.
        for (ChangeOrderDetailModel m2 : qt2Models) {
            for (ChangeOrderDetailModel m1 : qt1Models) {
                if (m2.getName().equals(m1.getName())) {
                    if (!m2.getValue().equals(m1.getValue())) {
                        m2.setCheck(true);
                        m1.setCheck(true);
                    }

                }
            }
        }
        // The same offset-5 pairing as the expense panel: t21 against t26 up to t25 against t30.
        setTextColor(t21, t26);
        setTextColor(t22, t27);
        setTextColor(t23, t28);
        setTextColor(t24, t29);
        setTextColor(t25, t30);
        qt1Adapter.notifyDataSetChanged();
        qt2Adapter.notifyDataSetChanged();
        // Re-enables advancing on the next click.
        isOk = false;

        // The income panel becomes visible only after a fully successful load.
        orderInfo30.setVisibility(View.VISIBLE);
    }

    /**
     * 展示改单详情
     */
    private void showNewsDetail(FinanceUpdateDetailsModel model) {
        // 下面对照数据展示即可
        // 改单后-创建人
        afterTvCreaterName.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getHousingName(), "无"));
        // 改单后-创建时间
        if ((model.getData().getAfter().getVo().getCashierTime() == null)
                || model.getData().getAfter().getVo().getCashierTime().equals("")) {
            // A null or empty time is shown as "无" without going through `judenTxtEmpty`.
            afterTvCreateTime.setText("无");
        } else {
            afterTvCreateTime.setText(
                    YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getCashierTime(), "无"));
        }
        // 改单后-结单时间
        if ((model.getData().getAfter().getVo().getCreateTime() == null)
                || (model.getData().getAfter().getVo().getCreateTime().equals(""))) {
            // The same null-or-empty fallback applies to this time field.
            afterTvOrderTime.setText("无");
        } else {
            afterTvOrderTime.setText(
                    YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getCreateTime(), "无"));
        }
        // 改单后-收取渠道

        afterTvPayChannel.setText(
                YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getClassifyName(), "无"));
        // 改单后-寓号
        afterTvHouseCode
                .setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getHouseCode(), "无"));
        // 改单后-区域
        afterTvArea.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getAreaName(), "无"));
        // 改单后-物业地址
        afterTvPropertyAddress
                .setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getPropertyName(), "无"));
        // 改单后-门店
        afterTvStoreName.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getStoreName(), "无"));
        // 改单后-门牌号
        afterTvPayRoom.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getDoorNumber(), "无"));
        // 改单后-收取方式
        afterTvPayType.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getMethodName(), "无"));
        // 改单后-收取金额
        afterTvPayMoney.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getMoney() + "", "无")
                + "元");
        // 改单后-修改理由
        afterTvPayReason
                .setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getAuditIntroduction() + "", "无"));
        // 改单后-备注
        afterTvNote.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getAfter().getVo().getRemark() + "", "无"));

        /* ------------------------------------------------改单前------------------------------------------------ */
        // 改单前-创建人
        beforeTvCreaterName.setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getHousingName(), "无"));
        // 改单前-创建时间
        if ((model.getData().getBefore().getVo().getCashierTime() == null)
                || model.getData().getBefore().getVo().getCashierTime().equals("")) {
            // The before side handles its times the same way as the after side, so two missing
            // times both read "无" and compare as equal.
            beforeTvCreateTime.setText("无");
        } else {
            beforeTvCreateTime
                    .setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getCashierTime(), "无"));
        }
        // 改单前-结单时间
        if ((model.getData().getBefore().getVo().getCreateTime() == null)
                || (model.getData().getBefore().getVo().getCreateTime().equals(""))) {
            beforeTvOrderTime.setText("无");
        } else {
            beforeTvOrderTime
                    .setText(YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getCreateTime(), "无"));
        }
        // 改单前-收取渠道

        String beforeTvPayChannelStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getClassifyName(), "无");
        // The before values are built into local strings first, then set; the comparison below
        // still reads the text of the views.
        beforeTvPayChannel.setText(beforeTvPayChannelStr);
        // 改单前-寓号
        String beforeTvHouseCodeStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getHouseCode(), "无");
        beforeTvHouseCode.setText(beforeTvHouseCodeStr);
        // 改单前-区域
        String beforeTvAreaStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getAreaName(), "无");
        beforeTvArea.setText(beforeTvAreaStr);
        // 改单前-物业地址
        String beforeTvPropertyAddressStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getPropertyName(), "无");
        beforeTvPropertyAddress.setText(beforeTvPropertyAddressStr);
        // 改单前-门店
        String beforeTvStoreNameStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getStoreName(), "无");
        beforeTvStoreName.setText(beforeTvStoreNameStr);
        // 改单前-门牌号
        String beforeTvPayRoomStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getDoorNumber(), "无");
        beforeTvPayRoom.setText(beforeTvPayRoomStr);
        // 改单前-收取方式
        String beforeTvPayTypeStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getMethodName(), "无");
        beforeTvPayType.setText(beforeTvPayTypeStr);
        // 改单前-收取金额
        String beforeTvPayMoneyStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getMoney() + "", "无");
        // The "元" suffix is added to both money fields, so it does not affect whether they match.
        beforeTvPayMoney.setText(beforeTvPayMoneyStr + "元");
        // 改单前-修改理由
        String beforeTvPayReasonStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getAuditIntroduction() + "", "无");
        beforeTvPayReason.setText(beforeTvPayReasonStr);
        // 改单前-备注
        String beforeTvNoteStr = YjwTools.getInstance().judenTxtEmpty(model.getData().getBefore().getVo().getRemark() + "", "无");
        beforeTvNote.setText(beforeTvNoteStr);

        // 改单后-创建人，对照创建人一样
        setTextColor(beforeTvCreaterName, afterTvCreaterName);
        // 创建时间
        setTextColor(beforeTvCreateTime, afterTvCreateTime);
        // 收取渠道
        setTextColor(beforeTvPayChannel, afterTvPayChannel);
        // 寓号
        setTextColor(beforeTvHouseCode, afterTvHouseCode);
        // 区域
        setTextColor(beforeTvArea, afterTvArea);
        // 物业地址
        setTextColor(beforeTvPropertyAddress, afterTvPropertyAddress);
        // 门店
        setTextColor(beforeTvStoreName, afterTvStoreName);
        // 门牌号
        setTextColor(beforeTvPayRoom, afterTvPayRoom);
        // 收取方式
        setTextColor(beforeTvPayType, afterTvPayType);
        // 收取金额
        setTextColor(beforeTvPayMoney, afterTvPayMoney);
        // 修单理由
        setTextColor(beforeTvPayReason, afterTvPayReason);
        // 备注
        setTextColor(beforeTvNote, afterTvNote);

        // Clearing `isOk` only after every field is set lets the next click advance.
        isOk = false;

        // The order-change panel is shown only after both sides are filled and coloured.
        orderInfo19.setVisibility(View.VISIBLE);
    }

    /**
     * 对照订单时 变色使用
     */
    public void setTextColor(TextView textView, TextView otherTextView) {
        // Both views always end up the same colour: `irregular_item_o_text_color` when their
        // trimmed texts match, `irregular_text_color` when they differ. For example, "100元"
        // against "120元" gives both views `irregular_text_color`.
        textView.setTextColor(getResources().getColor(
                (textView.getText().toString().trim().equals(otherTextView.getText().toString().trim()))
                        ? R.color.irregular_item_o_text_color
                        : R.color.irregular_text_color));
        // Same test as above with the branches swapped, so the paired view gets the same colour as
        // the first.
        otherTextView.setTextColor(getResources().getColor(
                (!textView.getText().toString().trim().equals(otherTextView.getText().toString().trim()))
                        ? R.color.irregular_text_color
                        : R.color.irregular_item_o_text_color));

    }

    public void setTextColor(TextView textView, boolean isHaveText) {

        // Used for fee rows: a marked row gets the same colour as a mismatched field pair, and an
        // unmarked row gets the matching colour.
        textView.setTextColor(getResources().getColor(
                (isHaveText)
                        ? R.color.irregular_text_color
                        : R.color.irregular_item_o_text_color));

    }

    @Override
    public int getLayoutResource() {
        // Layout that holds the three panels, the six fee grids and the next button looked up in
        // `findViews`.
        return R.layout.activity_change_order_detail;
    }
}
