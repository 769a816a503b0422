/*
 * Binds each voucher record into a card whose look depends on two codes. vouchersType 3 cards show
 * a duration, the issuer and a muted style; other types show a money face value, styled by
 * couponState. checkState picks the review tag and the reviewer line. setHtQx builds the large
 * face text as spans into the price view. Tapping the review area of an unreviewed card reports
 * its position, vid and a title to the LandRoomDecQtDjqListener given at construction.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecQtDjqListener;
import com.velvorio.module_zz.model.VouchersTableVO;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.SpanUtil;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandRoomDecQtDjqAdapter extends RBaseAdapter<VouchersTableVO> {
    /**
     * Receives taps on unreviewed cards. It is called only from the review area's click handler,
     * so it must be non-null by the time such a card is tapped.
     */
    private LandRoomDecQtDjqListener listener;

    public LandRoomDecQtDjqAdapter(int layoutResId, List<VouchersTableVO> data, LandRoomDecQtDjqListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersTableVO item) {
        TextView xyjlTv = helper.getView(R.id.xyjl_tv);
        TextView priceTv = helper.getView(R.id.price_tv);
        // Every branch of this block sets the background image, both status icons, the price,
        // title and time colors and the title size. A recycled row therefore never keeps its
        // previous card's look. Type 3 hides money_tv; other types show it, and cards with
        // couponState 1 are greyed out.
        if (item.getVouchersType() == 3) {
            helper.setImageResource(R.id.sy_iv, R.mipmap.djq_zqzs_bg);
            helper.setGone(R.id.ysy_iv, true);
            helper.setGone(R.id.money_tv, true);
            priceTv.setTextColor(Color.parseColor("#8A8B8B"));
            helper.setTextColor(R.id.xyjl_tv, Color.parseColor("#8A8B8B"));
            helper.setGone(R.id.wsy_iv, true);
            xyjlTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            helper.setTextColor(R.id.dk_time_tv, Color.parseColor("#666666"));
        } else {
            helper.setGone(R.id.money_tv, false);
            xyjlTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            if (item.getCouponState() == 1) {
                helper.setImageResource(R.id.sy_iv, R.mipmap.djq_ysy_bg);
                helper.setGone(R.id.ysy_iv, false);
                helper.setTextColor(R.id.money_tv, Color.parseColor("#8A8B8B"));
                priceTv.setTextColor(Color.parseColor("#8A8B8B"));
                xyjlTv.setTextColor(Color.parseColor("#8A8B8B"));
                helper.setGone(R.id.wsy_iv, true);
                helper.setTextColor(R.id.dk_time_tv, Color.parseColor("#999999"));
            } else {
                helper.setImageResource(R.id.sy_iv, R.mipmap.djq_wsy_bg);
                helper.setGone(R.id.ysy_iv, true);
                helper.setTextColor(R.id.money_tv, Color.parseColor("#AB9475"));
                priceTv.setTextColor(Color.parseColor("#AB9475"));
                xyjlTv.setTextColor(Color.parseColor("#AB9475"));
                helper.setGone(R.id.wsy_iv, false);
                helper.setTextColor(R.id.dk_time_tv, Color.parseColor("#666666"));
            }
        }
        // Type 3 titles show the issuer, type 1 uses the fixed 房租单次优惠 title, and other types use
        // vouchersName; every type shows the issue time.
        if (item.getVouchersType() == 3) {
            xyjlTv.setText("发放人：" + item.getCreaterName());
            helper.setText(R.id.dk_time_tv, "发放时间：" + item.getCreateTime());
        } else {
            if (item.getVouchersType() == 1) {
                xyjlTv.setText("房租单次优惠");
                helper.setText(R.id.dk_time_tv, "发放时间：" + item.getCreateTime());
            } else {
                xyjlTv.setText(item.getVouchersName());
                helper.setText(R.id.dk_time_tv, "发放时间：" + item.getCreateTime());
            }
        }
        // priceTv is passed in as setHtQx's text view, so the face value or duration lands in the
        // price field, not in the title.
        setHtQx(item, priceTv);

        TextView shTv = helper.getView(R.id.sh_tv);
        RoundTextView shStateTv = helper.getView(R.id.sh_state_tv);
        // State 0 shows an 未审核 (unreviewed) tag and hides the reviewer line. States 1 (驳回,
        // rejected) and 2 (已审核, reviewed) show the tag plus 【name time】. State 3 hides the tag and
        // says no review is needed.
        if (item.getCheckState() == 0) {
            shStateTv.setText("未审核");
            shStateTv.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            shStateTv.setTextColor(Color.parseColor("#FF6767"));
            shTv.setVisibility(View.GONE);
            shStateTv.setVisibility(View.VISIBLE);
        } else if(item.getCheckState() == 1) {
            shStateTv.getDelegate().setStrokeColor(Color.parseColor("#0066B3"));
            shStateTv.setTextColor(Color.parseColor("#0066B3"));
            shTv.setTextColor(Color.parseColor("#0066B3"));
            shTv.setVisibility(View.VISIBLE);
            shTv.setText("【"+item.getCheckName()+" "+item.getCheckTime()+"】");
            shStateTv.setText("驳回");
            shStateTv.setVisibility(View.VISIBLE);
        }else if(item.getCheckState() == 2) {
            shStateTv.getDelegate().setStrokeColor(Color.parseColor("#0066B3"));
            shStateTv.setTextColor(Color.parseColor("#0066B3"));
            shTv.setTextColor(Color.parseColor("#0066B3"));
            shTv.setVisibility(View.VISIBLE);
            shTv.setText("【"+item.getCheckName()+" "+item.getCheckTime()+"】");
            shStateTv.setText("已审核");
            shStateTv.setVisibility(View.VISIBLE);
        } else if(item.getCheckState() == 3){
            shTv.setTextColor(Color.parseColor("#0066B3"));
            shTv.setVisibility(View.VISIBLE);
            shTv.setText("管理员添加，无需审核。");
            shStateTv.setVisibility(View.GONE);
        }
        // The handler is reattached on every bind and reads item and the position when clicked, so
        // a tap reports the row's current layout position.
        helper.getView(R.id.sh_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only unreviewed cards react. For type 3 the title is the tenant name; otherwise
                // it is whatever the title view currently shows, e.g. 房租单次优惠 for type 1.
                if (item.getCheckState() == 0) {
                    String title = "";
                    if (item.getVouchersType() == 3) {
                        title = item.getTenantsName();
                    } else {
                        title = xyjlTv.getText().toString();
                    }
                    listener.setPosition(helper.getLayoutPosition(), item.getVid(), title);

                }
            }
        });
    }

    /**
     * For type 3, joins each positive year, month and day count with its unit, sizing numbers at
     * 25dp and units at 15dp; e.g. 1, 0, 15 gives 1年15天. Other types show faceValue rounded to two
     * decimals.
     */
    private void setHtQx(VouchersTableVO item, TextView xyjlTv) {
        SpanUtil spanUtil = new SpanUtil();
        if (item.getVouchersType() == 3) {
            if (item.getFaceYear() > 0) {
                spanUtil.appendText(item.getFaceYear() + "").setTextSize(CommonUtils.dip2px(getContext(), 25))
                        .appendText("年")
                        .setTextSize(CommonUtils.dip2px(getContext(), 15));
            }
            if (item.getFaceMonth() > 0) {
                spanUtil.appendText(item.getFaceMonth() + "").setTextSize(CommonUtils.dip2px(getContext(), 25))
                        .appendText("月")
                        .setTextSize(CommonUtils.dip2px(getContext(), 15));
            }
            if (item.getFaceDay() > 0) {
                spanUtil.appendText(item.getFaceDay() + "").setTextSize(CommonUtils.dip2px(getContext(), 25))
                        .appendText("天")
                        .setTextSize(CommonUtils.dip2px(getContext(), 15));
            }
        } else {
            spanUtil.appendText("" + ConvertUtil.roundOne(item.getFaceValue(), 2)).setTextSize(CommonUtils.dip2px(getContext(), 25));
        }
        // A type 3 card with no positive count builds empty spans, so the view is given a plain
        // empty string instead.
        if ("".equals(spanUtil.build().toString())) {
            xyjlTv.setText("");
        } else {
            xyjlTv.setText(spanUtil.build());
        }
    }
}
