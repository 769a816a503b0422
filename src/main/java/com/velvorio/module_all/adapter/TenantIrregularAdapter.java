/*
 * Edits a tenancy's irregular payment schedule, one row per payment period with a date range and a
 * pay type. Choosing a type in the dialog works out the row's end date through setCalendar, which
 * checks it against the contract end date from setTimeLong. setValidStartDate then re-chains every
 * later row to start the day after the one before and removes rows that no longer fit. Deleting a
 * row runs the same chaining from the deleted row's start date, and after either change the
 * AttentionClickListener gets the date the next period would start. The field calendar is shared:
 * setCalendar writes it and callers read its end date right after.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.activity.TenantIrregularActivity;
import com.velvorio.module_all.dialog.PaytypeDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantInrregularModel;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.NumberCastUtil;
import com.velvorio.tools.ToasterUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TenantIrregularAdapter extends BaseReclerAdapter<TenantInrregularModel.DataDTO> {

    /**
     * Pay types by month count: 1, 2, 3, 4, 6 and 12, offered on every row except the first.
     */
    private List<PayType> payTypeList=new ArrayList<>();
    /**
     * Contract end date: every setCalendar check compares against it, and a deposit row takes it
     * as its end date. It stays empty until setTimeLong is called.
     */
    private String timeLong="";
    private String validStartDate="";
    /**
     * Receives the start date for a following period after deletes and re-chaining.
     */
    private AttentionClickListener mAttentionClickListener;
    /**
     * Output of the last setCalendar call, holding that period's inclusive end date; callers read
     * it right after the call.
     */
    private Calendar calendar = null;
    /**
     * payTypeList plus the deposit type -2, offered only on the first row.
     */
    private List<PayType> payTypeListAll=new ArrayList<>();
    /**
     * Kept as the activity so the pay-type dialog can use its fragment manager.
     */
    private TenantIrregularActivity context;

    public TenantIrregularAdapter(List<TenantInrregularModel.DataDTO> mData, TenantIrregularActivity context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeListAll.addAll(payTypeList);
        payTypeListAll.add(new PayType(-2, "押金", false));
        this.context=context;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_irregular_item, parent, false);
        return new TenantIrregularVh(view);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final TenantInrregularModel.DataDTO dataDTO) {
        TenantIrregularVh vh = (TenantIrregularVh) holder;
        // Only the first row hides its delete button, so the first payment cannot be removed.
        if (position == 0) {
            vh.irDelete.setVisibility(View.GONE);
        } else {
            vh.irDelete.setVisibility(View.VISIBLE);
        }

        // The label counts from position + 1, so row 0 reads as the first payment.
        String numberText = new NumberCastUtil().getD(position + 1);

        vh.irPayTv.setText("第" + numberText + "次付款");
        if (dataDTO != null) {
            if (dataDTO.getValidStartDate() != null && dataDTO.getValidEndDate() != null) {
                vh.irTime.setText(dataDTO.getValidStartDate() + " 至 " + dataDTO.getValidEndDate());
            }else {
                vh.irTime.setText("");
            }
            if (dataDTO.getPayMethod() != null) {
                // -2 is the deposit code; it is not in payTypeList, so its name is set here
                // directly.
                if (dataDTO.getPayMethod() == -2) {
                    vh.irPayType.setText("押金");
                } else {
                    for (int i = 0; i < payTypeList.size(); i++) {
                        if (payTypeList.get(i).getType() == dataDTO.getPayMethod()) {
                            vh.irPayType.setText(payTypeList.get(i).getName());
                        }
                    }
                }
            }else {
                vh.irPayType.setText("");
            }

        }

        //删除按钮
        vh.irDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Integer> list = new ArrayList<>();
                // Later rows are re-chained from the deleted row's start date, so the next row
                // takes over its place in time.
                String time = getData().get(position).getValidStartDate();
                for (int i = 0; i < getData().size(); i++) {
                    if(i>position&&(getData().get(i).getPayMethod()!=null)) {
                        //获取距离当前录入的合同到期时间
                        if ((setCalendar(getData().get(i).getPayMethod(), time,"true"))){
                            getData().get(i).setValidStartDate(time);
                            // calendar here is the field that setCalendar has just set.
                            getData().get(i).setValidEndDate(getTime(calendar.getTime()));
                            //下一个时间自增
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTime(DateUtils.string2Date(getData().get(i).getValidEndDate(), "yyyy-MM-dd"));
                            calendar1.add(Calendar.DAY_OF_MONTH, 1);
                            time = getTime(calendar1.getTime());
                        }else {
                            // A row whose period no longer fits before the contract end is marked
                            // for removal; rows with no pay method are neither re-chained nor
                            // removed.
                            list.add(i);
                        }
                    }
                }
                //删除不合规的数据
                if (list.size() > 0) {
                    // Removing from the highest index down keeps the remaining marked indices
                    // valid.
                    for (int i = list.size()-1; i >-1; i--) {
                        removeItem(list.get(i));
                    }
                }
                // The clicked row is removed last; every marked index is above it, so position
                // still points at it.
                removeItem(position);
                if (getData().size() > 0) {
                    // aa is the last row. equals on a boxed -2 also copes with a null pay method,
                    // and a deposit last row reports its own start date instead of the day after
                    // its end.
                    int aa = getData().size() - 1;
                    //获取押金日期
                    if(Integer.valueOf(-2).equals(getData().get(aa).getPayMethod())){
                        mAttentionClickListener.callBack(getData().get(aa).getValidStartDate());
                    }else if (getData().get(aa).getValidEndDate() != null) {
                        //自增
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(DateUtils.string2Date(getData().get(aa).getValidEndDate(), "yyyy-MM-dd"));
                        calendar1.add(Calendar.DAY_OF_MONTH, 1);
                        mAttentionClickListener.callBack(getTime(calendar1.getTime()));
                    }
                }

            }
        });
        //选择按钮
        vh.irPayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaytypeDialog dialog = new PaytypeDialog(new WheelSelectOneDialog.OnSelectListener<PayType>() {
                    @Override
                    public void selected(PayType item) {
                        if (item.getName().equals("押金")) {
                            // A deposit runs up to the contract end date.
                            dataDTO.setValidEndDate(timeLong);
                            dataDTO.setPayMethod(-2);
                            // Passing "押金" keeps setValidStartDate from adding a day, so later
                            // rows restart on the deposit's own start date.
                            setValidStartDate(dataDTO.getValidStartDate(), position,"押金");
                        } else { //其他时间
                            // A row with no start yet follows the row above: the same start if
                            // that row is a deposit, otherwise the day after its end.
                            if (dataDTO.getValidStartDate() == null) {
                                if(getData().get(position-1).getPayMethod()==-2){
                                    dataDTO.setValidStartDate(getData().get(position-1).getValidStartDate());
                                }else {
                                    //自增
                                    Calendar calendar1 = Calendar.getInstance();
                                    calendar1.setTime(DateUtils.string2Date(getData().get(position-1).getValidEndDate(), "yyyy-MM-dd"));
                                    calendar1.add(Calendar.DAY_OF_MONTH, 1);
                                    dataDTO.setValidStartDate(getTime(calendar1.getTime()));
                                }
                            }
                            int type = item.getType();
                            // An empty last argument makes setCalendar show a toast on failure;
                            // the row then stays unchanged.
                            if (setCalendar(type, dataDTO.getValidStartDate(),"")) {
                                // The end date stored is setCalendar's inclusive end;
                                // setValidStartDate then adds one day for the next row.
                                dataDTO.setValidStartDate(dataDTO.getValidStartDate());
                                dataDTO.setValidEndDate(getTime(calendar.getTime()));
                                dataDTO.setPayMethod(item.getType());
                                // payNumber is the zero-based row index.
                                dataDTO.setPayNumber(position);
                                setValidStartDate(dataDTO.getValidEndDate(),position,"");
                            }
                        }
                    }
                }, "请选择付租方式");
                dialog.show(context.getSupportFragmentManager(), "PaytypeDialog");
                // Only the first row may choose the deposit.
                if(position==0){
                    dialog.setData(payTypeListAll,3);
                }else {
                    dialog.setData(payTypeList,3);
                }
            }
        });
    }

    //合同截至日判断
    public void setTimeLong(String timeLong,String s) {
        // Stores the contract end date used by setCalendar and by the deposit choice; rows already
        // filled in are not recomputed here.
        this.timeLong = timeLong;
    }

    //时间格式必须是  “yyyy-MM-dd”
    public String getTime(Date date) {
        // Formats with the default locale in yyyy-MM-dd, the pattern passed to
        // DateUtils.string2Date throughout this class, so the strings parse back.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public void setAttentionClickListener(AttentionClickListener listener) {
        this.mAttentionClickListener = listener;
    }

    //重新计算后续付款的起止日期
    public void setValidStartDate(String s, int number,String s2) {
        // This local calendar shadows the field, which is why the loop below reads this.calendar
        // for setCalendar's result.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.string2Date(s, "yyyy-MM-dd"));
        // An empty s2 means s is an end date, so the next period starts a day later; "押金" passes a
        // start date that is used as it is.
        if(s2.equals("")){
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        String time = getTime(calendar.getTime());
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if(i>number&&(getData().get(i).getPayMethod()!=null)) {
                //获取距离当前录入的合同到期时间
                if ((setCalendar(getData().get(i).getPayMethod(), time,"true"))){
                    getData().get(i).setValidStartDate(time);
                    getData().get(i).setValidEndDate(getTime(this.calendar.getTime()));
                    //下一个时间自增
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(DateUtils.string2Date(getData().get(i).getValidEndDate(), "yyyy-MM-dd"));
                    calendar1.add(Calendar.DAY_OF_MONTH, 1);
                    time = getTime(calendar1.getTime());
                }else {
                    list.add(i);
                }
            }
        }
        //删除不合规的数据
        if (list.size() > 0) {
            for (int i = list.size()-1; i >-1; i--) {
                removeItem(list.get(i));
            }
        }

        // Unlike the delete path, this reports the last row's end date plus one day even when that
        // row is a deposit.
        if (getData().size() > 0) {
            int aa = getData().size() - 1;
            if (getData().get(aa).getValidEndDate() != null) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(DateUtils.string2Date(getData().get(aa).getValidEndDate(), "yyyy-MM-dd"));
                calendar1.add(Calendar.DAY_OF_MONTH, 1);
                mAttentionClickListener.callBack(getTime(calendar1.getTime()));
            }
        }
        // One full refresh after all edits and removals.
        notifyDataSetChanged();
    }

    /**
     * Builds the period from the type: above 6 it counts whole years as type / 12, so 12 is one
     * year; otherwise type is a month count, so 4 is four months. The end date is the start plus
     * that period minus one day, kept in the field calendar. It returns false when
     * DateUtils.getDistanceTime from that end date to timeLong is zero or more, showing a toast
     * only when s is empty, and true otherwise.
     */
    public Boolean setCalendar(int type, String time,String s) {
        ContractTime contractTime;
        if (type > 6) {
            contractTime = new ContractTime(type / 12, 0, 0);
        } else {
            contractTime = new ContractTime(0, type, 0);
        }
        calendar = Calendar.getInstance();

        calendar.setTime(DateUtils.string2Date(time, "yyyy-MM-dd"));
        if (contractTime.getYear() > 0) {
            calendar.add(Calendar.YEAR, contractTime.getYear());
        }
        if (contractTime.getMonth() > 0) {
            calendar.add(Calendar.MONTH, contractTime.getMonth());
        }
        if (contractTime.getDay() > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, contractTime.getDay());
        }
        // Example: type 3 starting on the 15th of a month ends on the 14th three months later, and
        // the next row then starts on the 15th.
        calendar.add(Calendar.DAY_OF_MONTH, -1);//本期起止时间

        long distanceTime = DateUtils.getDistanceTime(getTime(calendar.getTime()), timeLong);
        if (distanceTime >= 0) {
            if(s.equals("")){
                ToasterUtils.show("所选付费方式与合同期限不一致");
            }
            return false;
        }else {
            return true;
        }
    }

    class TenantIrregularVh extends BaseViewHolder {
        TextView irPayTv;
        TextView irDelete;
        RelativeLayout irPayLl;
        TextView irPayType;
        TextView irTime;
        ImageView irIv;

        public TenantIrregularVh(View itemView) {
            super(itemView);
            irPayTv = itemView.findViewById(R.id.irregular_pay_tv);
            irDelete = itemView.findViewById(R.id.irregular_delete);
            irPayLl = itemView.findViewById(R.id.irregular_pay_ll);
            irPayType = itemView.findViewById(R.id.irregular_pay_type);
            irTime = itemView.findViewById(R.id.irregular_time);
            irIv = itemView.findViewById(R.id.direct_iv);

        }
    }

    /**
     * callBack gets a yyyy-MM-dd date: the day after the last row's end or, on deletion with a
     * deposit as the last row, that row's start.
     */
    public interface AttentionClickListener {
        void callBack(String s);
    }
}
