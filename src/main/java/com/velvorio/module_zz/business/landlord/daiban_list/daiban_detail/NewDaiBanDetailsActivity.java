/*
 * Displays a server-fetched list of pending-task records and routes each record to a follow-up
 * screen chosen by its numeric type. It also offers a selection mode in which several records can
 * be deleted in one request. initView builds the adapter over the shared list field and triggers
 * the first load. The isCheck flag, flipped by the header buttons, changes how rows are drawn and
 * what a tap on the row or its action button does. A successful delete leaves selection mode,
 * posts an EventBus event and reloads the list.
 */
package com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.bean.AppMsg;
import com.velvorio.module_all.event.DaibanNoDataEvent;
import com.velvorio.module_zz.business.landlord.daiban_list.ChaoqiActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.DingjinMsgAcivity;
import com.velvorio.module_zz.business.landlord.daiban_list.TousuchuliActivity;
import com.velvorio.module_zz.business.repair.RepairAddShActivity;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;
import com.velvorio.module_zz.model.AgencyNewsRecordVOListModel;
import com.velvorio.module_zz.model.ListCarr;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewDaiBanDetailsActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter by reference and mutated in place, so notify calls show
     * its current contents; the same list is also wrapped in ListCarr and passed to follow-up
     * screens.
     */
    private List<AgencyNewsRecordVO> list = new ArrayList<>();
    private RBaseAdapter adapter;
    private RoundTextView cancel_btn,del_btn,set_btn;
    /**
     * Taken from the "newsType" intent extra; it may be null or empty, and then no type filter is
     * sent.
     */
    private String newsType = "";
    /**
     * Sent as pageNum; page 1 replaces the list on success, any other page appends, and a failure
     * steps it back by one unless it is already 1.
     */
    private int page = 1;
    private int newsStatus = 1;
    /**
     * Selection-mode flag read by convert and by both click handlers; set by set_btn and cleared
     * by cancel_btn or a successful delete.
     */
    private boolean isCheck = false;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("待办详情");
        cancel_btn = findViewById(R.id.cancel_btn);
        del_btn = findViewById(R.id.del_btn);
        set_btn = findViewById(R.id.set_btn);
        // TextUtils.isEmpty in getNewsList tolerates the null returned when the extra is absent.
        newsType = getIntent().getStringExtra("newsType");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        setOnclickListeners(this, cancel_btn, del_btn, set_btn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RBaseAdapter<AgencyNewsRecordVO>(R.layout.item_new_daiban_details, list) {
            @Override
            protected void convert(BaseViewHolder helper, AgencyNewsRecordVO item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_title, item.getNewsTypeName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                // Fetched with getViewOrNull, so the item layout must contain check_img or the
                // calls below throw.
                ImageView check_img = helper.getViewOrNull(R.id.check_img);
                // In selection mode the radio image mirrors the record's own check state; outside
                // it the image is removed from layout with GONE.
                if (isCheck) {
                    if (item.isCheck()) {
                        check_img.setImageResource(R.mipmap.circle_radio_select);
                    } else {
                        check_img.setImageResource(R.mipmap.circle_radio_unselect);
                    }
                    check_img.setVisibility(View.VISIBLE);
                } else {
                    check_img.setVisibility(View.GONE);
                }

                int newType = item.getNewsType();

                String newsContent = item.getNewsContent();
                // Types 18, 19, 23 and 24 get an extra hint line appended to their content; every
                // other type shows the content unchanged.
                helper.setText(R.id.tv_content, newType == 18 || newType == 19 || newType == 23 || newType == 24 ? newsContent + "\n如果你想取消本提示，请到“设置-管理员设置”中取消即可。" : newsContent);

                RoundTextView detailText = helper.getViewOrNull(R.id.news_31_detail);
                LinearLayout detailLayout = helper.getViewOrNull(R.id.ll_layout_news_31);
                showNewsDetail(newType, detailText, detailLayout);
                // In selection mode this toggles the record and swaps the radio image directly
                // rather than rebinding the row; otherwise it routes by type. getAdapterPosition
                // is read at click time, so it reflects the row's current position.
                detailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isCheck){
                            if(item.isCheck()){
                                item.setCheck(false);
                                check_img.setImageResource(R.mipmap.circle_radio_unselect);
                            }else{
                                item.setCheck(true);
                                check_img.setImageResource(R.mipmap.circle_radio_select);
                            }
                        }else{
                            news31Detail(newType, item, item.getNewsId(), helper.getAdapterPosition());
                        }

                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the field list directly, because the adapter renders that
                // same list.
                AgencyNewsRecordVO vo = list.get(position);
                // Outside selection mode a tap on the row body does nothing; only the action
                // button navigates.
                if(isCheck) {
                    if (vo.isCheck()) {
                        vo.setCheck(false);
                    } else {
                        vo.setCheck(true);
                    }
                    // Only the tapped row is rebound, which redraws its radio image from the
                    // toggled state.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
        // Initial load; until it succeeds the adapter shows the empty list with no empty view.
        getNewsList();
    }

    /**
     * Shows the action button only for types in typesAll or typesPrimary and sets its label by type; types in the
     * list without their own branch keep whatever text the layout or an earlier bind left.
     */
    public void showNewsDetail(int newType, RoundTextView news31Detail, LinearLayout llLayoutNews31) {
        // Both type lists are rebuilt on every row bind; they are only used for membership tests
        // below.
        List<Integer> typesPrimary = new ArrayList<>();
        typesPrimary.add(23);
        typesPrimary.add(24);
        List<Integer> typesAll = new ArrayList<>();
        typesAll.add(18);
        typesAll.add(19);
        typesAll.add(30);
        typesAll.add(31);
        typesAll.add(63);
        typesAll.add(64);
        typesAll.add(36);
        typesAll.add(68);
        typesAll.add(69);
        typesAll.add(70);
        typesAll.add(72);
        typesAll.add(87);
        typesAll.add(71);
        // typesAll and typesPrimary together decide visibility.
        if (typesAll.contains(newType) || typesPrimary.contains(newType)) {
            if (newType == 18 || newType == 23 || newType == 24) {
                news31Detail.setText("点此操作");
            } else if (newType == 69) {
                news31Detail.setText("点此处理");
            } else if (newType == 70 || newType == 72 || newType == 87) {
                news31Detail.setText("查看详情");
            } else if (newType == 71) {
                news31Detail.setText("点此处理");
            }
            llLayoutNews31.setVisibility(View.VISIBLE);
        } else {
            llLayoutNews31.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the screen for a record type; carr wraps the whole list so detail screens receive
     * every record plus currPos as the current index.
     */
    public void news31Detail(int newType, AgencyNewsRecordVO vo,
                             String newsId, int currPos) {
        ListCarr carr = new ListCarr();
        carr.setDatalist(list);

        // Types 18, 23, 24, 68 and 36 open DeleteOrderDetailActivity and receive the record itself
        // as well as its id and type.
        if (newType == 18 || newType == 23 ||
                newType == 24 || newType == 68 ||
                newType == 36) {
            Intent intent = new Intent(this, DeleteOrderDetailActivity.class);
            intent.putExtra("vo", vo);
            intent.putExtra("newsId", newsId);
            intent.putExtra("type", newType);
            intent.putExtra("datalist", carr);
            intent.putExtra("currData", currPos);
            startActivity(intent);
            return;
        } else if (newType == 72 || newType == 70) {
            // Type 72 maps to "1" and type 70 to "2"; the initial "1" is overwritten in both
            // cases.
            String dingjinType = "1";
            if (newType == 72) {
                dingjinType = "1";
            } else if (newType == 70) {
                dingjinType = "2";
            }
            // The business id is read from the list at currPos rather than from vo; both name the
            // same record while the position matches the list.
            startActivity(new Intent(getApplicationContext(), DingjinMsgAcivity.class)
                    .putExtra("ids", carr.getDatalist().get(currPos).getBusinessId())
                    .putExtra("type", dingjinType));
            return;
        } else if (newType == 69) {
            startActivity(new Intent(getApplicationContext(), RepairAddShActivity.class)
                    .putExtra("repairId", carr.getDatalist().get(currPos).getBusinessId())
                    .putExtra("msgTitle", "审核维修"));
            return;
        } else if (newType == 87) {
            startActivity(new Intent(getApplicationContext(),
                    ChaoqiActivity.class)
                    .putExtra("ids",
                            carr.getDatalist().get(currPos).getBusinessId())
                    .putExtra("type", "1"));
            return;
        } else if (newType == 71) {
            // Type 71 first fetches the message by business id, with the two trailing lambdas
            // showing and removing the progress dialog. It opens the complaint screen only when
            // the parsed code is "200" and otherwise shows a toast.
            ConnIntegrateUtils.getInstance().getAppMsg(getApplicationContext(), carr.getDatalist().get(currPos).getBusinessId(), data -> {
                AppMsg vb = GsonUtils.parseFromJson(data, AppMsg.class);
                if (vb != null && "200".equals(vb.getCode())) {
                    Intent tousuIntent = new Intent(this, TousuchuliActivity.class);
                    tousuIntent.putExtra("bussId", carr.getDatalist().get(currPos).getBusinessId());
                    tousuIntent.putExtra("datalist", carr);
                    tousuIntent.putExtra("currData", currPos);
                    startActivity(tousuIntent);
                } else {
                    ToasterUtils.show("未查找到投诉信息");
                }
            }, () ->
                    showProgressDialog(), () ->
                    removeProgressDialog());
            // Each routed branch returns so execution never reaches the fallback screen below.
            return;
        }
        // Fallback for every other type, including 19, 30, 31, 63 and 64, which show a button;
        // here the news id, not the business id, is passed as bussId.
        Intent intent = new Intent(this, ChangeOrderDetailActivity.class);
        intent.putExtra("bussId", newsId);
        intent.putExtra("datalist", carr);
        intent.putExtra("type", newType);
        intent.putExtra("currData", currPos);
        startActivity(intent);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_new_dai_ban_details;
    }

    @Override
    public void onClick(View v) {
        // Leaving selection mode does not reset each record's check flag, so earlier selections
        // show again the next time set_btn is pressed.
        if(v.getId() == R.id.cancel_btn){
            cancel_btn.setVisibility(View.GONE);
            del_btn.setVisibility(View.GONE);
            set_btn.setVisibility(View.VISIBLE);
            isCheck = false;
            adapter.notifyDataSetChanged();
        }else if(v.getId() == R.id.del_btn){
            // This local list shadows the field; this.list is the record list being scanned.
            List<String> list = new ArrayList<>();
            for(AgencyNewsRecordVO vo : this.list){
                if(vo.isCheck()){
                    list.add(vo.getNewsId());
                }
            }
            // With nothing selected no request is made.
            if(list.size() > 0){
                delNewsList(list);
            }
        }else if(v.getId() == R.id.set_btn){
            set_btn.setVisibility(View.GONE);
            cancel_btn.setVisibility(View.VISIBLE);
            del_btn.setVisibility(View.VISIBLE);
            isCheck = true;
            // Rebinding every row makes the radio images appear.
            adapter.notifyDataSetChanged();
        }
    }

    public void getNewsList() {
        // Starts from the shared base parameters that HttpUtils provides and adds the filters to
        // them.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("newsStatus", newsStatus);
        httpParams.put("pageNum", page);//页数
        // Up to 300 records are requested in a single page.
        httpParams.put("pageSize", 300);//条数
        if(!TextUtils.isEmpty(newsType)) {
            httpParams.put("newsType", newsType);//类型(传一个类型)
        }
        HttpUtils.post(mContext, HttpUrl.getNewsTableList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                adapter.notifyDataSetChanged();
                // Example: a failure on page 3 leaves page at 2, while page 1 stays 1.
                page = page == 1 ? page : page - 1;
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("待办列表页数===" + page + "====" + newsStatus + "===" + s);
                AgencyNewsRecordVOListModel model = GsonUtils.parseFromJson(s, AgencyNewsRecordVOListModel.class);

                // parseFromJson may return null on an unparseable body, which is treated like a
                // network failure.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    adapter.notifyDataSetChanged();
                    page = page == 1 ? page : page - 1;
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    adapter.notifyDataSetChanged();
                    page = page == 1 ? page : page - 1;
                    return;
                }
                // The empty view is attached only after a successful response, so it never shows
                // during or after a failed load.
                adapter.setEmptyView(getEmpeyViews(NewDaiBanDetailsActivity.this,"暂无数据"));

                // Page 1 replaces the contents, which also drops records deleted on the server;
                // other pages append.
                if (page == 1) {
                    list.clear();
                    list.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    list.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            // Before and Finished bracket the request with the progress dialog.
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

    public void delNewsList(List<String> ids) {
        HttpUtils.getHttpParams().putUrlParams("newsId",ids);
        // The request body is the id list serialized as a JSON array, e.g. ["a","b"] for two
        // selected records.
        HttpUtils.post(mContext, HttpUrl.deleteAgencyNews(),new Gson().toJson(ids), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("待办列表页数===" + page + "====" + newsStatus + "===" + s);
                // The response is parsed with the list model, but only its code and message are
                // used.
                AgencyNewsRecordVOListModel model = GsonUtils.parseFromJson(s, AgencyNewsRecordVOListModel.class);

                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // On success the header returns to its normal state and selection mode ends; rows
                // are rebound by the reload below rather than by a notify here.
                cancel_btn.setVisibility(View.GONE);
                del_btn.setVisibility(View.GONE);
                set_btn.setVisibility(View.VISIBLE);
                isCheck = false;

                // Subscribers registered on the default EventBus receive this event with the value
                // 369.
                EventBus.getDefault().post(new DaibanNoDataEvent(369));

                // Reloads at the current page number; at page 1 the list is replaced, so deleted
                // records disappear.
                getNewsList();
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
