/*
 * Shows the detail of one finance record fetched from the server and lets the user delete it,
 * leave, or step to the next entry of a list passed in by the caller. initView reads the intent
 * extras, binds the views, then loads the record named by the "vo" extra. Each successful load
 * stores the response in detail, remembers its id in currFinanceId and renders it through
 * showData. The next button walks listCarr from currPos, reloading in place or handing off to
 * ChangeOrderDetailActivity. Deletion targets whichever record was last loaded successfully.
 */
package com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.DeleteOrderDetailAdapter;
import com.velvorio.module_all.listeners.ChangeOrderDetailActivityController;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.FinanceDetail;
import com.velvorio.module_zz.model.FinanceDetailModel;
import com.velvorio.module_zz.model.ListCarr;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DeleteOrderDetailActivity extends BaseActivity implements ChangeOrderDetailActivityController, View.OnClickListener {
    /**
     * Last successfully loaded record; it is replaced only when a response has code "200" and
     * non-null data.
     */
    private FinanceDetail detail;

    private TextView tvStartTime; //账单日期
    private TextView tvStoreName; //商家
    private TextView tvLoginDate; //记录日期
    private TextView tvAddress;  //地址
    private TextView tvNature; //费用性质
    private TextView tvClassifyName; //费用分类
    private TextView tvCauseName;  //事由
    private TextView tvMoney; //费用金额
    private TextView tvMethod; //收支交易方式
    private TextView tvAccount;  //账号
    private TextView tvPayMonth; //涉及月份
    private TextView tvRemark; //备注
    private TextView tvArrearMoney; //欠费金额
    private TextView tvRepayTime; //约定还款时间
    private TextView tvArrearTypeMame; //欠费类型名称
    private TextView tvArrearIdentityName; //欠费身份名称
    private TextView tvArrearNote; //欠费备注
    private RecyclerView imgRecyclerView;
    private TextView dodNext;

    private DeleteOrderDetailAdapter imgAdapter;

    private String newsId;
    /**
     * Stays null until the first successful load, so a delete issued before then falls back to the
     * business id from vo.
     */
    private String currFinanceId;
    private ListCarr listCarr;
    private AgencyNewsRecordVO vo;
    /**
     * Guards the next button so repeated taps move currPos only once per rendered record; showData
     * clears it.
     */
    private boolean isOk = false;
    private int currPos = 0;
    private int type = 0;
    @Override
    protected void initView() {
        newsId = getIntent().getStringExtra("newsId");
        vo = (AgencyNewsRecordVO) getIntent().getSerializableExtra("vo");
        // Must be read before findViews, which uses it to decide whether the cancel and confirm
        // buttons show.
        type = getIntent().getIntExtra("type", 0);
        listCarr = (ListCarr) getIntent().getSerializableExtra("datalist");
        currPos = getIntent().getIntExtra("currData", 0);
        setUseCommonHeadLayout(true);
        setTitle("详情");
        findViews();
        getFinanceDetail();
    }

    @Override
    public void findViews() {
        tvStartTime = findViewById(R.id.tvStartTime);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvLoginDate = findViewById(R.id.tvLoginDate);
        tvAddress = findViewById(R.id.tvAddress);
        tvNature = findViewById(R.id.tvNature);
        tvClassifyName = findViewById(R.id.tvClassifyName);
        tvCauseName = findViewById(R.id.tvCauseName);
        tvMoney = findViewById(R.id.tvMoney);
        tvMethod = findViewById(R.id.tvMethod);
        tvAccount = findViewById(R.id.tvAccount);
        dodNext = findViewById(R.id.dodNext);
        tvRemark = findViewById(R.id.tvRemark);
        tvArrearMoney = findViewById(R.id.tvArrearMoney);
        tvRepayTime = findViewById(R.id.tvRepayTime);
        tvArrearTypeMame = findViewById(R.id.tvArrearTypeMame);
        tvArrearIdentityName = findViewById(R.id.tvArrearIdentityName);
        tvArrearNote = findViewById(R.id.tvArrearNote);
        tvPayMonth = findViewById(R.id.tvPayMonth);
        imgRecyclerView = findViewById(R.id.imgRecyclerView);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        dodNext.setOnClickListener(this);
        // For these two type values the record can only be viewed and stepped through, not
        // deleted.
        if(type == 68 || type == 36){
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        }else{
            findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_confirm).setVisibility(View.VISIBLE);
        }

        initRecyclerView();
    }

    private void initRecyclerView(){
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        imgRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spanCount = 4;//列数
                // Offsets depend on the adapter position, so column index is position modulo 4 and
                // rows need no tracking.
                int position = parent.getChildLayoutPosition(view);
                int spanIndex = position % spanCount;//所在的列
                //根据 左中右间距来调整
                if (spanIndex == 1 || spanIndex == 2 || spanIndex == 3) {
                    //计算一个item的宽度
                    int itemWidth = (CommonUtils.getWidth(mContext) - CommonUtils.dip2px(mContext, 70.0F)) / spanCount;
                    // Columns 1 to 3 get the leftover width split three ways; if the screen is
                    // 1080px and 70dp comes to 210px, itemWidth is 870/4 = 217, and each gap is
                    // (1080 - 868)/3 = 70px.
                    outRect.left = (CommonUtils.getWidth(mContext) - itemWidth * spanCount) / (spanCount - 1);
                } else {
                    // The first column keeps no left gap, so the row starts flush with the list
                    // edge.
                    outRect.left = 0;
                }
            }
        });
        imgRecyclerView.setAdapter(imgAdapter = new DeleteOrderDetailAdapter());
    }

    private void showData(){
        tvStartTime.setText(detail.getVo().getAccountDate());
        tvStoreName.setText(""+detail.getVo().getStoreName());
        tvLoginDate.setText(""+detail.getVo().getCreateTime());
        tvAddress.setText(""+detail.getVo().getPropertyName());
        // Any nature other than 0 or 1 leaves the previous text in place.
        if (detail.getVo().getNature() == 0){
            tvNature.setText("支出");
        }else if (detail.getVo().getNature() == 1){
            tvNature.setText("收入");
        }
        tvClassifyName.setText(""+detail.getVo().getClassifyName());
        tvCauseName.setText(""+detail.getVo().getCauseName());
        // The money keeps its fractional part; trailing zeros are dropped, so 12.9 shows as 12.9
        // and 3000.0 as 3000.
        tvMoney.setText(TextStringUtils.subZeroAndDot(""+detail.getVo().getMoney()));
        tvMethod.setText(detail.getVo().getMethodName());
        tvAccount.setText(YjwTools.getInstance().judenTxtEmpty(detail.getVo().getAccount(),""));
        tvPayMonth.setText(TextUtils.isEmpty(detail.getPayMonth()) ? "" : detail.getPayMonth());
        tvRemark.setText(YjwTools.getInstance().judenTxtEmpty(detail.getVo().getRemark(),""));
        if (TextUtils.isEmpty(detail.getVo().getRemark())){
            tvRemark.setVisibility(View.GONE);
        }
        // The arrears amount is formatted and given the yuan suffix, unlike the record money
        // above.
        tvArrearMoney.setText(CommonUtils.formatEffectivePrice(""+detail.getArrearsVO().getArrearMoney())+"元");
        tvRepayTime.setText(""+detail.getArrearsVO().getRepayTime());
        tvArrearTypeMame.setText(""+detail.getArrearsVO().getArrearTypeMame());
        tvArrearIdentityName.setText(""+detail.getArrearsVO().getArrearIdentityName());
        tvArrearNote.setText(""+detail.getArrearsVO().getArrearNote());
        // Cashier images come first, then the record's own images, in one combined grid; either
        // list may be absent.
        List<String> list  = new ArrayList<>();
        if (detail.getCashierImgs() != null){
            list.addAll(detail.getCashierImgs());
        }
        if (detail.getImgs() != null){
            list.addAll(detail.getImgs());
        }
        imgAdapter.setNewInstance(list);
        // Clearing the flag lets the next tap on the next button advance past the record just
        // shown.
        isOk = false;
    }

    /**
     * 获得财务详情
     * @param id
     */
    public void getFinanceDetail(String id){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("financeId",id);
        HttpUtils.get(this, HttpUrl.getFinance(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("财务详情===="+json);
                FinanceDetailModel model = GsonUtils.parseFromJson(json,FinanceDetailModel.class);
                if (model == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }else if (!"200".equals(model.getCode())){
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                detail = model.getData();
                if (detail == null)
                { return;}
                // The id is stored only after a valid response, keeping currFinanceId in step with
                // what is on screen.
                currFinanceId = id;
                showData();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    public void getFinanceDetail(){
        // Entry load from initView; it runs after findViews so showData finds its views bound.
        getFinanceDetail(vo.getBusinessId());
    }
    /**
     *  删除财务记录
     */
    public void news24Delete(){
        HttpParams params = HttpUtils.getHttpParams();
        // Uses the record currently shown, which after stepping with the next button differs from
        // the one in vo.
        params.put("financeId",currFinanceId == null ? vo.getBusinessId() : currFinanceId);
        params.put("businessType",2);
        HttpUtils.get(this, HttpUrl.deleteCaiwuJilu(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json,CommonWorkResult.class);
                if (commonWorkResult == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code; only code "200" closes the
                // screen.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())){
                    finish();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();

            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_delete_order_detail;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.tv_cancel){
            finish();
        }else if (v.getId() ==R.id.tv_confirm){
            news24Delete();
        }else if(v.getId() == R.id.dodNext){
            // The dialog is shown before the bounds check, so the last-entry branch must remove it
            // itself.
            showProgressDialog();
            // currPos equal to the last index means there is nothing after it; a list with one
            // entry at position 0 stops here.
            if (currPos == listCarr.getDatalist().size() -1){
                removeProgressDialog();
                ToasterUtils.show("当前已经是最后一条了");
                return;
            }
            // If an earlier tap already advanced and its load has not rendered or failed, this tap
            // retries the same position instead of skipping one.
            if (!isOk) {
                currPos++;
                isOk = true;
            }
            // Entries of news type 19 open in ChangeOrderDetailActivity; every other type is
            // reloaded into this screen by its business id.
            if (listCarr.getDatalist().get(currPos).getNewsType() != 19){
                getFinanceDetail(listCarr.getDatalist().get(currPos).getBusinessId());
            }else{
                Intent intent = new Intent(this,ChangeOrderDetailActivity.class);
                // The other screen receives the entry's news id, plus the whole list and the
                // advanced position, so stepping can continue from there.
                intent.putExtra("bussId",listCarr.getDatalist().get(currPos).getNewsId());
                intent.putExtra("datalist",listCarr);
                intent.putExtra("currData",currPos);
                startActivity(intent);
                // This screen closes so the back stack holds only the record now shown.
                finish();
            }
        }
    }
}
