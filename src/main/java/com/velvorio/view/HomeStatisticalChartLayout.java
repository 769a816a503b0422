/*
 * Fetches overdue bill totals for six day buckets and shows each one as a number and as a vertical
 * bar built from RecyclerView rows. Two string fields hold the request state. overdue is switched
 * by the radio tabs and type by the two time-basis toggles, and each change sends a new request
 * with both values. Nothing loads until the host calls start(). Bars are scaled against the
 * largest bucket, so the tallest bar is eight rows of itemHeight pixels.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.MainApplication;
import com.velvorio.R;
import com.velvorio.module_all.adapter.ZhuzhuangtuAdapter;
import com.velvorio.module_zz.model.OverdueTotalVO;
import com.velvorio.module_zz.model.OverdueTotalVOModel;
import com.velvorio.module_zz.model.TotalVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class HomeStatisticalChartLayout extends RoundLinearLayout implements  View.OnClickListener
{
    /**
     * Is "2" while rb0 is checked and "1" while rb1 is checked. It is sent as the "overdue"
     * request parameter.
     */
    private String overdue="2";
    /**
     * Is set to "1" or "2" by setYStyle. It is sent as the "type" parameter unless empty and is
     * parsed to an int for the more screen.
     */
    private String type="1";
    private TextView schMore;
    private RadioGroup group;
    private RadioButton rb0,rb1;
    private RoundTextView tvYS,tvYXTime;
    private TextView tvTotal,tvShou1,tvShou2,tvShou3,tvShou4;
    private TextView tvFu1,tvFu2,tvFu3,tvFu4,tvFu5,tvFu6;
    private RecyclerView rvShou1,rvShou2,rvShou3,rvShou4;
    private RecyclerView rvFu1,rvFu2,rvFu3,rvFu4,rvFu5,rvFu6;
    private LinearLayout llTu;
    private TotalVO totalVO;


    public HomeStatisticalChartLayout(Context context , AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_statistical_chart_home,this,true);
        // itemHeight is already set at this point. Field initializers run before the rest of the
        // constructor body, even though the field is declared near the end of the class.
        initUI();
    }

    private void initUI(){
        schMore = findViewById(R.id.schMore);
        group = findViewById(R.id.group);
        rb0 = findViewById(R.id.rb0);
        rb1 = findViewById(R.id.rb1);
        tvYS = findViewById(R.id.tvYS);
        tvYXTime = findViewById(R.id.tvYXTime);
        tvTotal = findViewById(R.id.tv_total);

        tvFu1 = findViewById(R.id.tv_fu_1);
        tvFu2 = findViewById(R.id.tv_fu_2);
        tvFu3 = findViewById(R.id.tv_fu_3);
        tvFu4 = findViewById(R.id.tv_fu_4);
        tvFu5 = findViewById(R.id.tv_fu_5);
        tvFu6 = findViewById(R.id.tv_fu_6);


        rvShou1 = findViewById(R.id.rv_shou_1);
        rvFu1 = findViewById(R.id.rv_fu_1);

        rvShou2 = findViewById(R.id.rv_shou_2);
        rvFu2 = findViewById(R.id.rv_fu_2);

        rvShou3 = findViewById(R.id.rv_shou_3);
        rvFu3 = findViewById(R.id.rv_fu_3);

        rvShou4 = findViewById(R.id.rv_shou_4);
        rvFu4 = findViewById(R.id.rv_fu_4);

        llTu = findViewById(R.id.ll_tu);

        rvFu5 = findViewById(R.id.rv_fu_5);
        rvFu6 = findViewById(R.id.rv_fu_6);

        // Both time-basis toggles are handled in onClick.
        tvYS.setOnClickListener(this);
        tvYXTime.setOnClickListener(this);
        // The tab is checked before the change listener is attached, so this default selection
        // sends no request. It matches the initial overdue value of "2".
        rb0.setChecked(true);
        // Relabels tvYS, bolds the chosen tab, stores its overdue value and reloads with the
        // current type.
        group.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb0) {
                tvYS.setText("应收时间");
                rb0.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                rb1.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                overdue="2";
                getOverdueBill(overdue,type);
            } else if (checkedId == R.id.rb1) {
                tvYS.setText("应付时间");
                rb1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                rb0.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                overdue="1";
                getOverdueBill(overdue,type);
            }
        });

        // Reserves room for a full eight-row bar, so the chart area keeps its height even when
        // every bar is short.
        llTu.setMinimumHeight(itemHeight*8);

        // Maps overdue "1" to 1 and any other value to 0, then passes that value and the numeric
        // type to the more screen.
        schMore.setOnClickListener(v -> {
            int over=1;
            if (overdue.equals("1")){
                over=1;
            }else over=0;
            // This class only ever stores the text of an int in type, so parseInt receives a
            // number.
            int types = Integer.parseInt(type);
            MdUtils.getInstance().toMoreActivity(getContext(),over,types);
        });
    }

    /**
     * Performs the first load with the default tab and type. The constructor does not fetch
     * anything.
     */
    public void start(){
        getOverdueBill(overdue,type);

    }

    /**
     * The parameters shadow the fields, so callers choose which values are sent. An empty type
     * leaves the "type" parameter out of the request.
     */
    public void getOverdueBill(String overdue,String type){
        HttpParams params =new HttpParams();
        params.put("overdue"  ,overdue);
        if (!TextUtils.isEmpty(type)) params.put("type",type);
        HttpUtils.get(getContext(), HttpUrlC.getOverdueBill(), params, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String s) {
                OverdueTotalVOModel overdueTotalVOModel = GsonUtils.parseFromJson(s,OverdueTotalVOModel.class);
                // Putting the literal first means a null code does not throw. Any code other than
                // "200" is ignored silently.
                if ("200".equals(overdueTotalVOModel.getCode())){

                    // Only when no type was sent are the toggles restyled to the type the server
                    // reports. http is false, so this triggers no second request.
                    if (TextUtils.isEmpty(type)) HomeStatisticalChartLayout.this.setYStyle(overdueTotalVOModel.getData().getType(),false);
                    HomeStatisticalChartLayout.this.setData(overdueTotalVOModel.getData());
                }
            }

            @Override
            public void OnFailed() {
                // A failed request only shows a toast and leaves the previous figures on screen.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {

            }
        });
    }


    /**
     * Each bucket's text is rounded with ConvertUtil.roundOne at 0 and then passed through
     * subZeroAndDot.
     */
    public void setData(OverdueTotalVO overdueTotalVO){
        tvFu1.setText(TextStringUtils.subZeroAndDot(""+ ConvertUtil.roundOne(overdueTotalVO.getToday(),0)));
        tvFu2.setText(TextStringUtils.subZeroAndDot(""+ ConvertUtil.roundOne(overdueTotalVO.getThree(),0)));
        tvFu3.setText(TextStringUtils.subZeroAndDot(""+ ConvertUtil.roundOne(overdueTotalVO.getTen(),0)));
        tvFu4.setText(TextStringUtils.subZeroAndDot(""+ ConvertUtil.roundOne(overdueTotalVO.getTwenty(),0)));
        tvFu5.setText(TextStringUtils.subZeroAndDot(""+ ConvertUtil.roundOne(overdueTotalVO.getThirty(),0)));
        tvFu6.setText(TextStringUtils.subZeroAndDot(""+ ConvertUtil.roundOne(overdueTotalVO.getTenUp(),0)));


        // New layout managers are created on every call, replacing those from the previous load.
        rvFu1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu3.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu4.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu5.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFu6.setLayoutManager(new LinearLayoutManager(getContext()));

        List<Double> list = new ArrayList<>();
        list.add(overdueTotalVO.getToday());
        list.add(overdueTotalVO.getThree());
        list.add(overdueTotalVO.getTen());
        list.add(overdueTotalVO.getTwenty());
        list.add(overdueTotalVO.getThirty());
        list.add(overdueTotalVO.getTenUp());
        // Every bar height below is the bucket divided by this value, times 8 rows.
        double max= YjwTools.getInstance().getMAXD(list);

        // Example: with max 40, a bucket of 25 gives 5.0, so 5 rows. A bucket of 3 gives 0.6,
        // which getZhuzhaungtuData2 turns into 1 row.
        double todayH = overdueTotalVO.getToday()/max*8;  //小数
        double threeH = overdueTotalVO.getThree()/max*8;  //小数
        double tenH = overdueTotalVO.getTen()/max*8;  //小数
        double twentyH = overdueTotalVO.getTwenty()/max*8;  //小数
        double thirtyH = overdueTotalVO.getThirty()/max*8;  //小数
        double tenupH = overdueTotalVO.getTenUp()/max*8;  //小数


        // Each adapter gets one identical string per row. Its item count is therefore the bar's
        // height in rows.
        rvFu1.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(todayH,"应收"),getContext(),1));
        rvFu2.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(threeH,"应收"),getContext(),1));
        rvFu3.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(tenH,"应收"),getContext(),1));
        rvFu4.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(twentyH,"应收"),getContext(),1));
        rvFu5.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(thirtyH,"应收"),getContext(),1));
        rvFu6.setAdapter(new ZhuzhuangtuAdapter(getZhuzhaungtuData2(tenupH,"应收"),getContext(),1));


        // The list is rebuilt only to read its size. The size matches the adapter's item count, so
        // each RecyclerView is exactly as tall as its rows.
        setRecyclerViewLayoutParams(rvFu1,getZhuzhaungtuData2(todayH,"应收").size());
        setRecyclerViewLayoutParams(rvFu2,getZhuzhaungtuData2(threeH,"应收").size());
        setRecyclerViewLayoutParams(rvFu3,getZhuzhaungtuData2(tenH,"应收").size());
        setRecyclerViewLayoutParams(rvFu4,getZhuzhaungtuData2(twentyH,"应收").size());
        setRecyclerViewLayoutParams(rvFu5,getZhuzhaungtuData2(thirtyH,"应收").size());
        setRecyclerViewLayoutParams(rvFu6,getZhuzhaungtuData2(tenupH,"应收").size());
    }

    /**
     * Truncates the scaled height to whole rows but raises any value strictly between 0 and 1 to
     * one row, so a small nonzero bucket stays visible. Examples: 7.9 gives 7, 0.3 gives 1, and 0
     * or a negative value gives an empty list.
     */
    public List<String> getZhuzhaungtuData2(double baifenbi,String type)
    {
        List<String> list = new ArrayList<>();
        int loop = (int)baifenbi;

        if (baifenbi>0.0 && baifenbi<1.0) loop=1;

        for (int i=0;i<loop;i++)
            list.add(type);

        return list;
    }


    public List<String> getZhuzhaungtuData(double shuliang,String type)
    {
        List<String> data = new ArrayList<>();

        // The cast binds before the division, so 25.7 becomes 25 and then 25/10 = 2 rows.
        int sl = (int) shuliang/10;
        // Values above 0 but under 10 still get one row. Zero and negative values get none.
        if (sl <= 0)
        {
            if (shuliang>0) sl=1;
            else sl=0;
        }

        for (int i=0;i<sl;i++)
            data.add(type);

        return data;
    }

    /**
     * A bar row is 9dp, converted to pixels with the application context.
     */
    private int itemHeight = CommonUtils.dip2px(MainApplication.getContext(), 9);


    /**
     * The view's parent must be a LinearLayout, or the cast to LinearLayout.LayoutParams throws.
     */
    private void setRecyclerViewLayoutParams(View recyclerView, int listSize) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // For example, 5 rows give a height of 5 × itemHeight pixels.
        layoutParams.height =listSize *itemHeight;
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * tvYS selects type 1 and tvYXTime selects type 2. Both reload the data.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tvYS){
            setYStyle(1,true);
        }else if (v.getId()==R.id.tvYXTime){
            setYStyle(2,true);
        }
    }

    /**
     * Colours the chosen toggle as active and the other as inactive through the RoundTextView
     * delegates. A type other than 1 or 2 changes no colours but is still stored.
     */
    private void setYStyle(int type,boolean http){
        if (type == 1){
            tvYS.setTextColor(Color.parseColor("#ffffff"));
            tvYS.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            tvYXTime.setTextColor(Color.parseColor("#5C6665"));
            tvYXTime.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
        }else if (type==2) {
            tvYXTime.setTextColor(Color.parseColor("#ffffff"));
            tvYXTime.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            tvYS.setTextColor(Color.parseColor("#5C6665"));
            tvYS.getDelegate().setBackgroundColor(Color.parseColor("#F7F8FA"));
        }
        // this is needed because the int parameter shadows the String field. For example, 2 is
        // stored as "2".
        this.type = type+"";
        if (http) getOverdueBill(overdue,this.type);
    }
}
